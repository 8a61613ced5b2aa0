/*
 * Before each test, setUp opens a loopback server socket on a free port, points a NetPort at it in
 * Passivity mode, and reseeds the static tag field of com.zenmelio.Reader with EPC1 and then EPC2.
 * Every test therefore starts with those two tags, in that order. Reader.Create picks the reader
 * class from the Communication_module parameter. The tests then cover reads, async delivery,
 * parameters, tag memory and error mapping. tearDown disconnects any reader still held and closes
 * the socket.
 */
package com.norrilin;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.drarilor.imp.NetPort;
import com.drarilor.inf.CommunicationException;
import com.drarilor.inf.CommunicationType;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Readers made by Reader.Create over a TCP transport to a local socket, with the module
 * stand-in (stubs/) behind them and tags put in its field.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderTest {
    static final byte[] EPC1 = {0x30, 0x00, 0x11, 0x22};
    static final byte[] EPC2 = {(byte) 0xE2, 0x00, 0x33, 0x44, 0x55, 0x66};
    ServerSocket server;
    NetPort comm;
    Reader reader;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port; the backlog is 5, and only the loopback
        // address is bound.
        server = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        comm = new NetPort(InetAddress.getLoopbackAddress().getHostAddress(), server.getLocalPort());
        comm.Comm_SetParam(ParamNames.Communication_mode, CommunicationType.EMode.Passivity.value());
        // The field is static, so it is cleared first; otherwise tags put in by an earlier test
        // would remain.
        com.zenmelio.Reader.field.clear();
        com.zenmelio.Reader.putTag(EPC1);
        com.zenmelio.Reader.putTag(EPC2);
    }

    @After
    public void tearDown() throws Exception {
        // The reader is null when Create threw, or when the test already disconnected it and
        // cleared the reference.
        if (reader != null) reader.DisConnect();
        server.close();
    }

    static Gen2.Gen2TagFilter epcFilter(byte[] epc) {
        // Gen2 EPC memory starts with the CRC and PC words, so the EPC itself begins at bit 32.
        // The length covers the whole EPC, for example 48 bits for EPC2.
        return new Gen2.Gen2TagFilter(Gen2.MemBankE.EPC, 32, epc, epc.length * 8);
    }

    @Test
    public void createPicksTheReaderByModule() throws Exception {
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        assertTrue(reader instanceof ZenmeLioReader);
        // The first reader is disconnected before the module parameter changes and a second reader
        // is created.
        reader.DisConnect();

        comm.Comm_SetParam(ParamNames.Communication_module, HardWareDetector.Module_Type.MODOULE_R902_M1S);
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        assertTrue(reader instanceof R902Reader);
        assertEquals(2, reader.Read(100).length);
    }

    @Test
    public void paramsReachTheModuleWhateverTheKeyCase() throws Exception {
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        reader.paramSet(ParamNames.Reader_Radio_ReadPower, 2500);
        // The value is read back under an upper-cased key, so parameter names match regardless of
        // case.
        assertEquals(2500, reader.paramGet(ParamNames.Reader_Radio_ReadPower.toUpperCase()));
    }

    @Test
    public void readReturnsTheTagsInTheField() throws Exception {
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        TagReadData[] reads = reader.Read(100);
        assertEquals(2, reads.length);
        // Reads come back in the order the tags were put in the field.
        assertEquals("30001122", reads[0].EPCHexstr());
        assertArrayEquals(EPC2, reads[1].EPCbytes());
    }

    @Test
    public void asyncReadingDeliversTagsToDataListeners() throws Exception {
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        assertAsyncReadingDeliversTheField();
    }

    @Test
    public void r902AsyncReadingDeliversTheFieldsTags() throws Exception {
        comm.Comm_SetParam(ParamNames.Communication_module, HardWareDetector.Module_Type.MODOULE_R902_M1S);
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        assertAsyncReadingDeliversTheField();
    }

    /**
     * Delivery happens on another thread. The latch waits for the first batch, and the
     * AtomicReference carries that batch back to the test thread.
     */
    void assertAsyncReadingDeliversTheField() throws Exception {
        CountDownLatch latch = new CountDownLatch(1);
        AtomicReference<TagReadData[]> got = new AtomicReference<>();
        DataListener listener = tags -> {
            got.set(tags);
            latch.countDown();
        };
        reader.addDataListener(listener);
        try {
            // Zero is the success result for both start and stop.
            assertEquals(0, reader.AsyncStartReading(0));
            assertTrue(latch.await(3, TimeUnit.SECONDS));
            assertEquals(0, reader.AsyncStopReading());
        } finally {
            // The listener is removed even when an assertion fails, so it does not outlive the
            // test.
            reader.removeDataListener(listener);
        }
        assertEquals(2, got.get().length);
        assertEquals("E20033445566", got.get()[1].EPCHexstr());
    }

    @Test
    public void userMemoryWrittenIsReadBack() throws Exception {
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        // 0xABCD exceeds Short.MAX_VALUE, so it needs the cast.
        short[] words = {0x1234, (short) 0xABCD};
        reader.WriteTagMemWords(epcFilter(EPC2), Gen2.MemBankE.USER, 4, words);
        assertArrayEquals(words, reader.ReadTagMemWords(epcFilter(EPC2), Gen2.MemBankE.USER, 4, 2));
        // Only the tag that matches the filter was written; the same words on EPC1 still read as
        // zero.
        assertArrayEquals(new short[2], reader.ReadTagMemWords(epcFilter(EPC1), Gen2.MemBankE.USER, 4, 2));
    }

    @Test
    public void twoGpioAntennasKeepTheirOwnPowerEntries() throws Exception {
        comm.Comm_SetParam(ParamNames.Communication_isGpioCtrant, true);
        // GPIO antenna control is turned on with two antennas, matching the TWO_ANTS type used
        // below.
        comm.Comm_SetParam(ParamNames.Communication_Gpioctrants, 2);
        reader = Reader.Create(ReaderType.AntTypeE.TWO_ANTS, comm);
        reader.paramSet(ParamNames.Reader_Radio_PortPowerList, new AntPower[] {new AntPower(1, 2500, 2400), new AntPower(2, 2500, 2400)});
        AntPower[] powers = (AntPower[]) reader.paramGet(ParamNames.Reader_Radio_PortPowerList);
        // Each antenna keeps its own entry: ids 1 and 2, each with read power 2500 and write power
        // 2400.
        assertEquals(1, powers[0].Antid());
        assertEquals(2, powers[1].Antid());
        assertEquals(2500, powers[1].Readpower());
        assertEquals(2400, powers[1].Writepower());
    }

    @Test
    public void moduleErrorsBecomeTheMatchingReaderExceptions() throws Exception {
        reader = Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
        try {
            // A two-byte EPC matches no tag, which maps to OPFAILED_EORROR with the module's
            // NO_TAG_FOUND code.
            reader.ReadTagMemWords(epcFilter(new byte[] {1, 2}), Gen2.MemBankE.USER, 0, 2);
            fail();
        } catch (OpFailedException ex) {
            assertEquals(ReaderException.ERROR.OPFAILED_EORROR, ex.GetERROR());
            assertEquals(com.zenmelio.Reader.NO_TAG_FOUND, ex.GetInternalErrorCode());
        }
        try {
            // This read of four words from word 30 of a tag in the field is reported as TAG_EORROR
            // instead.
            reader.ReadTagMemWords(epcFilter(EPC1), Gen2.MemBankE.USER, 30, 4);
            fail();
        } catch (OpFailedException ex) {
            assertEquals(ReaderException.ERROR.TAG_EORROR, ex.GetERROR());
        }
        reader.DisConnect();
        // The reference is cleared so tearDown does not disconnect the reader a second time.
        reader = null;
        // With the socket closed, Create fails with PORT_OP_EORROR; when tearDown closes the
        // socket again, that has no effect.
        server.close();
        try {
            Reader.Create(ReaderType.AntTypeE.ONE_ANT, comm);
            fail();
        } catch (CommunicationException ex) {
            assertEquals(ReaderException.ERROR.PORT_OP_EORROR, ex.GetERROR());
        }
    }
}
