/*
 * Drives a Gen2 RFID reader module over a Communication link by building frames with r902Command
 * and reading replies through R902DataCmdReturn. connect must run first: it creates and opens the
 * command object, sends CarrytoProgram, picks power limits and antenna ports by reader type,
 * registers every parameter and then stores a region and a hop table through those parameters. The
 * parameter converters turn gets and sets into module commands and keep shared fields up to date:
 * filter, writeWay, radioPowerOn, antennaIds and currentRegion. The tag operations and inventory
 * read those fields and the timeout and password parameters. startReading runs readTags on a
 * thread and hands each round's tags to eventSource.
 */
package com.norrilin;

import com.drarilor.inf.Communication;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Vector;

import lombok.SneakyThrows;

public class R902Reader extends Reader {
    /**
     * Created in connect and used by nearly every other method, so nothing else works before
     * connect.
     */
    r902Command command;
    /**
     * Kept so the read-plan converter can tell whether the reader is MT200_TWOANTS.
     */
    ReaderType.ReaderTypeE readerType2;
    /**
     * Set only through the Reader_Read_Filter parameter and passed to each inventory in readTags;
     * the tag operations take their own filter argument instead.
     */
    r902Command.R902Filter filter = null;
    /**
     * Chosen by the Reader_Gen2_WriteMode parameter and passed into the EPC and memory write
     * frames.
     */
    r902Command.WriteWayE writeWay = r902Command.WriteWayE.WordWrite;
    /**
     * Region last stored through Reader_Region_Id; it is returned when the module reports Custom,
     * and it stays null until a region has been stored.
     */
    r902Command.R902Region currentRegion;
    private String address2;
    /**
     * State as this class last set it; the radio-power converter compares against it so that it
     * only sends a command when the state changes.
     */
    boolean radioPowerOn;
    boolean initialized;
    /**
     * powerMax, powerMin and antennaPorts are set in connect before registerParams, because
     * registerParams takes them as parameter defaults.
     */
    int powerMax;
    int powerMin;
    int[] antennaPorts;
    /**
     * Metadata requested with every FetchTag: antenna, frequency, RSSI and read count, ORed into
     * one mask.
     */
    int metadataFlags = r902Command.MetadataFlagE.MetadataFlag_AntenaID.value |
            r902Command.MetadataFlagE.MetadataFlag_Frequency.value |
            r902Command.MetadataFlagE.MetadataFlag_RSSI.value |
            r902Command.MetadataFlagE.MetadataFlag_TagReadCount.value;
    /**
     * Antenna IDs from the last read plan stored on a two-antenna reader; the read-plan getter
     * rebuilds its plan from this list.
     */
    List antennaIds = new ArrayList();
 
    /**
     * Order matters here: command must exist and be open before any frame is built, the power and
     * port fields must be set before registerParams takes them as defaults, and the two paramSet
     * calls come last because they need registered parameters whose converters send frames.
     */
    @Override
    @SneakyThrows
    protected void connect(ReaderType.ReaderTypeE readerType,Communication communication) {

        this.initialized = false;
        this.command = new r902Command();
        this.address2 = communication.Comm_GetAddr();
        this.readerType2=readerType;
        this.command.init(readerType, communication);
        this.command.Open();
        // One reply holder serves both the first attempt and the retry.
        r902Command.R902DataCmdReturn rdcr = this.command.new R902DataCmdReturn();
        try
        {

            // CarrytoProgram is the first exchange, so a dead link shows up here as a
            // ReaderException.
            byte[] cmd = this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.CarrytoProgram);
            rdcr.GetData(cmd);
        }
        catch (ReaderException ex)
        {
            // over a network connection, reopen once and retry
            byte[] cmd;
            // Only a link for which NetSet is true gets one close, reopen and retry; if the retry
            // fails that exception escapes, and any other link rethrows the first error.
            if (this.command.NetSet())
            {
                this.command.Close();
                this.command.Open();
                cmd = this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.CarrytoProgram);
                rdcr.GetData(cmd);
            }
            else
            {
                throw ex;
            }
        }
        // Treated as on after connect, so storing true for Reader_Radio_Power_On later sends
        // nothing.
        this.radioPowerOn = true;

        // MT100_ONEANTS gets power 500 to 2300 and port 1; every other type gets 2000 to 3300 and
        // ports 1 and 2.
        if(readerType== ReaderType.ReaderTypeE.MT100_ONEANTS)
        {
            this.powerMax = 2300;
            this.powerMin = 500;
            this.antennaPorts = new int[]{1};
        }
        else
        {
            this.powerMax =3300;
            this.powerMin = 2000;
            this.antennaPorts = new int[]{1, 2};

        }
        registerParams();
        paramSet(ParamNames.Reader_Region_Id, Region.RegionE.NA);
        // Five hop frequencies, 913750 to 915750 in steps of 500, sent with CustomFrequencySelect
        // after the region has been chosen.
        paramSet(ParamNames.Reader_Region_HopTable, new int[]{913750, 914250, 914750, 915250, 915750});
    }

    /**
     * Writes tagData's EPC to the tag that matches the filter, using the stored access password
     * and writeWay. An OpFailedException is retried until the command timeout runs out; any other
     * exception escapes at once.
     */
    @Override
    @SneakyThrows
    protected void initTag(TagFilter tagFilter,TagData tagData) {
        // Only Gen2 filters are accepted; any other TagFilter subtype throws ClassCastException
        // here.
        Gen2.Gen2TagFilter gen2filter = ((Gen2.Gen2TagFilter) tagFilter);
        r902Command.R902Filter f = this.command.new R902Filter(gen2filter);

        int timeout = ((int)getParam(ParamNames.Reader_CommandTimeout));
        // AccessPasswordConverter maps an unset password to 0 when it is read.
        int password=(int) this.getParam(ParamNames.Reader_Gen2_AccessPassword);
        r902Command.R902PassWord p = this.command.new R902PassWord(password);

        r902Command.R902OpSendData writeepc= this.command.new R902OpSendData(timeout, tagData.Epc(), f, null, p.PassWord(), this.writeWay);

        byte[] cmd;
        r902Command.R902DataCmdReturn rdcr=this.command.new R902DataCmdReturn();
        OpFailedException lastError=null;
        // Deadline in milliseconds: with timeout 1000 the frame is resent after each
        // OpFailedException for about one second.
        int end = (int) (System.currentTimeMillis() + timeout);
        while ((int) System.currentTimeMillis() < end) {
            try
            {
                cmd = this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.WriteEPC, writeepc.To_CmdData());
                rdcr.GetData(cmd);
                // The first reply without OpFailedException ends the retries.
                break;
            }
            catch (OpFailedException ex)
            {
                lastError = ex;
            }
        }
        // No stored reply means no attempt got through; the last failure is thrown, or a generic
        // "Failed" when there was none, e.g. timeout 0 makes end equal to now so the loop never
        // runs.
        if (rdcr.Data()==null)
        {
            if(lastError==null) throw new OpFailedException(ReaderException.ERROR.UNDEFINE_EORROR,"Failed");
            throw lastError;
        }

        r902Command.R902WriteOpRevData eRevData =  this.command.new R902WriteOpRevData(rdcr.Data());
    }

    /**
     * Kills the matching tag with the given kill password in a single attempt without retries; a
     * failure escapes through SneakyThrows.
     */
    @Override
    @SneakyThrows
    protected void killTag(TagFilter tagFilter,int killPassword) {
        Gen2.Gen2TagFilter gen2filter = ((Gen2.Gen2TagFilter) tagFilter);
        r902Command.R902Filter f = this.command.new R902Filter(gen2filter);

        // The timeout goes into the frame as a short, so values over 32767 do not fit.
        short timeout = ((short)(int)getParam( ParamNames.Reader_CommandTimeout));
        r902Command.R902PassWord p = this.command.new R902PassWord(killPassword);

        r902Command.R902OpSendData data=this.command.new R902OpSendData(timeout, f, p.PassWord());
        byte[] cmd = this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.KillTag, data.To_CmdData());

        this.command.new R902DataCmdReturn().GetData(cmd);
    }

    /**
     * Sends the lock mask and action from the Gen2LockAction unchanged, with the access password,
     * in one attempt; lockAction must be a Gen2LockAction or the cast throws.
     */
    @Override
    @SneakyThrows
    protected void lockTag(TagFilter tagFilter,TagLockAction lockAction) {
        Gen2.Gen2TagFilter gen2filter = ((Gen2.Gen2TagFilter) tagFilter);
        r902Command.R902Filter f = this.command.new R902Filter(gen2filter);

        int timeout = ((int)this.getParam( ParamNames.Reader_CommandTimeout));
        int password=(int) this.getParam(ParamNames.Reader_Gen2_AccessPassword);
        r902Command.R902PassWord p = this.command.new R902PassWord(password );

        Gen2.Gen2LockAction action = (Gen2.Gen2LockAction) lockAction;
        r902Command.R902OpSendData data =this.command.new R902OpSendData(timeout, f, p.PassWord(),
                action.mask, action.action);
        byte[] cmd = this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.LockTag, data.To_CmdData());

        this.command.new R902DataCmdReturn().GetData(cmd);
    }

    /**
     * Reads wordCount words from bank at wordAddress, using the same resend-until-timeout loop as
     * initTag, and returns the words parsed from the reply by R902ReadMemOpRevData.
     */
    @Override
    @SneakyThrows
    protected short[] readTagMemWords(TagFilter tagFilter,Gen2.MemBankE bank,int wordAddress,int wordCount) {

        Gen2.Gen2TagFilter gen2filter = ((Gen2.Gen2TagFilter) tagFilter);
        r902Command.R902Filter f = this.command.new R902Filter(gen2filter);
        int timeout = ((int)this.getParam( ParamNames.Reader_CommandTimeout));
        int password=(int) this.getParam(ParamNames.Reader_Gen2_AccessPassword);
        r902Command.R902PassWord p =this.command.new R902PassWord(password);

        r902Command.R902OpSendData data=this.command.new R902OpSendData(timeout, bank, wordAddress, wordCount, f, null, p.PassWord());
        byte[] cmd ;

        r902Command.R902DataCmdReturn rdcr=this.command.new R902DataCmdReturn();
        OpFailedException lastError=null;
        int end = (int) (System.currentTimeMillis() + timeout);
        while ((int) System.currentTimeMillis() < end) {
            try
            {
                cmd = this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.ReadTagMem, data.To_CmdData());
                rdcr.GetData(cmd);
                break;
            }
            catch (OpFailedException ex)
            {
                lastError = ex;
            }
        }
        // As in initTag, the last OpFailedException or a generic failure is thrown when no reply
        // was stored.
        if (rdcr.Data()==null)
        {
            if(lastError==null) throw new OpFailedException(ReaderException.ERROR.UNDEFINE_EORROR,"Failed");
            throw lastError;
        }


        return this.command.new R902ReadMemOpRevData(rdcr.Data()).To_UReadData();
    }

    @Override
    @SneakyThrows
    protected void writeTagMemWords(TagFilter tagFilter,Gen2.MemBankE bank,int wordAddress,short[] words) {

        Gen2.Gen2TagFilter gen2filter = ((Gen2.Gen2TagFilter) tagFilter);
        r902Command.R902Filter f = this.command.new R902Filter(gen2filter);
        int timeout = ((int)this.getParam(ParamNames.Reader_CommandTimeout));
        int password=(int) this.getParam(ParamNames.Reader_Gen2_AccessPassword);
        r902Command.R902PassWord p=this.command.new R902PassWord(password);
        // Two bytes per word, high byte first.
        byte[] writedata = new byte[words.length * 2];

        for (int i = 0; i < words.length; i++)
        {


            // Big-endian: word 0x1234 gives 0x12 then 0x34; for a negative short such as 0xABCD
            // the sign bits from the shift are cut off by & 0xFF, leaving 0xAB.
            writedata[i * 2] = (byte) ((words[i] >> 8) & 0xFF);
            writedata[i * 2 + 1] = (byte) (words[i] & 0xFF);
        }
        r902Command.R902DataCmdReturn rdcr=this.command.new R902DataCmdReturn();
        r902Command.R902OpSendData data=this.command.new R902OpSendData(timeout, bank, wordAddress, writedata, f, null, p.PassWord(), this.writeWay);
        byte[] cmd ;
        OpFailedException lastError=null;
        int end = (int) (System.currentTimeMillis() + timeout);
        while ((int) System.currentTimeMillis() < end) {
            try
            {
                cmd = this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.WriteTagMem, data.To_CmdData());
                rdcr.GetData(cmd);
                break;
            }
            catch (OpFailedException ex)
            {
                lastError = ex;
            }
        }
        // Success here is judged by the reply status being OK, not by reply data as in the read.
        if (rdcr.Status()==r902Command.StatusE.OK)
        {
            return;
        }
        if(lastError==null) throw new OpFailedException(ReaderException.ERROR.UNDEFINE_EORROR,"Failed");
        throw lastError;
    }

    /**
     * One inventory round of readTime ms, then FetchTag calls until as many tags have been fetched
     * as the round counted. The link read timeout is raised by readTime for the call so the module
     * has time to answer the round, and it is put back before each return.
     */
    @Override
    @SneakyThrows
    protected TagReadData[] readTags(long readTime) {
        // Collects tags from every FetchTag reply in arrival order.
        List list = new Vector();
        int oldTimeout =  this.command.GetReadTimeout();
        try
        {
            // For example, an old timeout of 1000 and readTime 100 make 1100 ms while this call
            // runs.
            this.command.SetReadTimeout(
                    (int) (oldTimeout + readTime));
            r902Command.R902DataCmdReturn rdcr=this.command.new R902DataCmdReturn();
            r902Command.R902InventorySendData data=this.command.new R902InventorySendData(((int) readTime), this.filter);
            byte[] cmd = this.command.Build_ToOp_Cmds( r902Command.R902CmdCodeE.MuliteTagInventry, data.To_CmdData());
            rdcr.GetData(cmd);
            r902Command.R902InventoryRevData invendata = this.command.new R902InventoryRevData(rdcr.Data());
            int get_tag_count = 0;
            // One fetch may return only part of the counted tags, so the running total from Count
            // is compared to TagCount and fetching repeats.
            while (invendata.TagCount() > get_tag_count)
            {




                r902Command.R902FetTags idata=this.command.new R902FetTags(this.metadataFlags);
                cmd = this.command.Build_ToOp_Cmds( r902Command.R902CmdCodeE.FetchTag,idata.To_CmdData());
                rdcr.GetData(cmd);


                r902Command.R902TagsInvenInfo itagdata= this.command.new R902TagsInvenInfo(rdcr.Data());
                TagReadData[] tagdata = itagdata.ToTagReadData();
                list.addAll(Arrays.asList(tagdata));

                get_tag_count += itagdata.Count();



                try
                {
                    // 30 ms pause between fetches; an interrupt is printed and fetching goes on.
                    Thread.sleep(30);
                }
                catch (InterruptedException ex) { ex.printStackTrace(); }

            }
        }
        catch (OpFailedException ex){
            // NO_TAG_FOUND becomes an empty result instead of an error; any other failure is
            // rethrown.
            if(ex.GetInternalErrorCode()==r902Command.StatusE.NO_TAG_FOUND.value)
            {
                this.command.SetReadTimeout(oldTimeout);
                return new TagReadData[0];
            }
            else throw ex ;
        }

        this.command.SetReadTimeout(oldTimeout);
        return (TagReadData[])list.toArray(new TagReadData[0]);
    }

    /**
     * volatile so the running thread sees stopReading's null, or a newer thread, on its next loop
     * check.
     */
    private volatile Thread readThread;

    /**
     * Inventory rounds of 100 ms on a thread until stopReading: each round's tags go to the data
     * listeners as one DataEvent, as ZenmeLioReader's do; an error goes out as a status event and
     * ends reading.
     */
    @Override
    protected void startReading(int interval) {
        readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each round runs until this thread is no longer the current reader thread; a
                    // round already started finishes first.
                    while (readThread == Thread.currentThread()) {
                        TagReadData[] tags = readTags(100);
                        // Rounds with no tags send no event.
                        if (tags.length > 0) {
                            eventSource.notifies(new DataEvent(tags));
                        }
                    }
                } catch (Exception ex) {
                    // String.valueOf turns a null message into the text "null".
                    eventSource.notifies_status(new DataEvent(String.valueOf(ex.getMessage())));
                }
            }
        });
        readThread.start();
    }

    @Override
    protected void stopReading() {
        // The thread is not joined; it exits after finishing its current round.
        readThread = null;
    }

    /**
     * Closes the link; a ReaderException on close is printed instead of thrown.
     */
    @Override
    public void DisConnect() {
        r902Command.R902DataCmdReturn ret = this.command.new R902DataCmdReturn();


        try
        {
            this.command.Close();
        }
        catch (ReaderException ex) { ex.printStackTrace(); }
    }

    /**
     * Clears all parameters and declares each one with its type, default, a flag and an optional
     * converter. Converters that send frames set module state in toStored and read it back in
     * toExternal, so those gets go to the module and can throw ReaderException.
     */
    private void registerParams() {
        this.clearParams();
        this.declareParam(ParamNames.Reader_Version_Software, String.class, null, false, new SoftwareVersionConverter(this));
        // The IP info goes to command.SetUrlAddr on set and is read from command.GetUrlAddr on
        // get.
        this.declareParam(ParamNames.Reader_Ipinfo, ReaderIpInfo.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object value) throws ReaderException {
                R902Reader.this.command.SetUrlAddr((ReaderIpInfo) value);
                return value;
            }

            @Override
            public Object toExternal(Object value) throws ReaderException {
                return R902Reader.this.command.GetUrlAddr();
            }
        });
        // Getting the plan always returns a Gen2 plan over antennaIds; only an MT200_TWOANTS
        // reader sends SetAnt on set, and on other types antennaIds is left as it was.
        this.declareParam(ParamNames.Reader_Read_Plan, ReadPlan.class, new SimpleReadPlan(new int[0]), true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object value) {
                int[] ant= r902Command.CollectionTointArray(R902Reader.this.antennaIds);
                return new SimpleReadPlan(ant, TagProtocol.TagProtocolE.Gen2);
            }

            @Override
            public Object toStored(Object value) throws ReaderException {

                if (R902Reader.this.readerType2 == ReaderType.ReaderTypeE.MT200_TWOANTS)
                {

                    SimpleReadPlan p = (SimpleReadPlan) value;
                    // The list is replaced by the new plan's antennas rather than merged.
                    R902Reader.this.antennaIds.clear();
                    for (int i = 0; i < p.Ants().length; i++)
                    {
                        R902Reader.this.antennaIds.add(p.Ants()[i]);
                    }
                    r902Command.R902AntsUse u =R902Reader.this.command.new R902AntsUse(p.Ants());
                    byte[] cmd = R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.SetAnt, u.To_CmdData());
                    R902Reader.this.command.new R902DataCmdReturn().GetData(cmd);
                }
                return value;
            }
        });
        this.declareParam(ParamNames.Reader_Gen2_AccessPassword, Password.class, (Object) null, false, new AccessPasswordConverter(this));
        this.declareParam(ParamNames.Reader_Gpio_InputList, int[].class, null, false, null);
        this.declareParam(ParamNames.Reader_Gpio_OutputList, int[].class, null, false, null);
        this.declareParam(ParamNames.Reader_Version_Hardware, String.class, null, false, null);
        this.declareParam(ParamNames.Reader_Antenna_CheckPort, Boolean.class, null, true, null);
        // Power mode stores null and reads back null whatever is set.
        this.declareParam(ParamNames.Reader_PowerMode, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object value) {
                return null;
            }

            @Override
            public Object toExternal(Object value) {
                return null;
            }
        });
        this.declareParam(ParamNames.Reader_Radio_Temperature, Integer.class, null, false, null);
        this.declareParam(ParamNames.Reader_Antenna_PortList, int[].class, this.antennaPorts, false, null);
        // WORD_ONLY maps to WordWrite and any other mode to BlockWrite, so a get returns only
        // WORD_ONLY or BLOCK_ONLY.
        this.declareParam(ParamNames.Reader_Gen2_WriteMode, Gen2.WriteModeE.class, Gen2.WriteModeE.WORD_ONLY, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object value) {
                if ((Gen2.WriteModeE)value == Gen2.WriteModeE.WORD_ONLY){
                    R902Reader.this.writeWay = r902Command.WriteWayE.WordWrite;
                }else {
                    R902Reader.this.writeWay = r902Command.WriteWayE.BlockWrite;
                }
                return value;
            }

            @Override
            public Object toExternal(Object value) {

                if (  R902Reader.this.writeWay == r902Command.WriteWayE.WordWrite) return Gen2.WriteModeE.WORD_ONLY;
                else return Gen2.WriteModeE.BLOCK_ONLY;
            }
        });
        // Write power and read power use the same GetRFPower and RFPwdSet commands, so setting
        // either one changes what both read back.
        this.declareParam(ParamNames.Reader_Radio_WritePower, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object value) throws ReaderException {

                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.GetRFPower);
                ret.GetData(cmd);
                r902Command.R902Power p= R902Reader.this.command.new R902Power(ret.SData());
                return p.Power();
            }

            @Override
            public Object toStored(Object value) throws ReaderException {

                r902Command.R902Power p= R902Reader.this.command.new R902Power(((int)value));
                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.RFPwdSet,p.To_CmdData());
                ret.GetData(cmd);

                return value;
            }
        });
        this.declareParam(ParamNames.Reader_Radio_ReadPower, Integer.class, (Object)null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object value) throws ReaderException {
                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.GetRFPower);
                ret.GetData(cmd);
                r902Command.R902Power p= R902Reader.this.command.new R902Power(ret.SData());
                return p.Power();
            }

            @Override
            public Object toStored(Object value) throws ReaderException {

                r902Command.R902Power p= R902Reader.this.command.new R902Power(((int)value));
                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.RFPwdSet,p.To_CmdData());
                ret.GetData(cmd);

                return value;
            }
        });

        // The filter is kept as an R902Filter for readTags and converted back with
        // To_ModuleTech_Type on get; a null field reads back as null.
        this.declareParam(ParamNames.Reader_Read_Filter, TagFilter.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object value) {
                return R902Reader.this.filter == null ? null : R902Reader.this.filter.To_ModuleTech_Type();
            }

            @Override
            public Object toStored(Object value) throws OpFailedException {
                Gen2.Gen2TagFilter gtf =((Gen2.Gen2TagFilter) value);
                R902Reader.this.filter = R902Reader.this.command.new R902Filter(gtf);
                return value;
            }
        });
        // Timeout in milliseconds that the tag operations use as their retry deadline; it has no
        // converter.
        this.declareParam(ParamNames.Reader_CommandTimeout, Integer.class, 1000, true, (Reader.ParamConverter)null);
        this.declareParam(ParamNames.Reader_Antenna_ConnectedPortList, int[].class, new int[]{0}, false, new ConnectedPortListConverter(this));
        // The session's ordinal goes to the module as one byte, and the byte read back is mapped
        // to a SessionE through IntConvertToE.
        this.declareParam(ParamNames.Reader_Gen2_Session, Gen2.SessionE.class, Gen2.SessionE.Session0, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object value) throws ReaderException {

                byte[] snd =new byte[] {(byte) ((Gen2.SessionE)value).ordinal()};
                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.SetSession,snd);
                ret.GetData(cmd);

                return value;
            }

            @Override
            public Object toExternal(Object value) throws ReaderException {

                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.GetCurrentSession);
                ret.GetData(cmd);
                return (Gen2.SessionE)Functional.IntConvertToE(Gen2.SessionE.values(),Byte.valueOf(ret.SData()).byteValue());
            }
        });
        // currentRegion is updated only after FrequencySelect has succeeded, so a failed set
        // leaves the remembered region unchanged.
        this.declareParam(ParamNames.Reader_Region_Id, Region.RegionE.class, (Object)null, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object value) throws ReaderException {
                r902Command.R902Region rg= R902Reader.this.command.new R902Region(((Region.RegionE)value));
                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.FrequencySelect,rg.To_CmdData());
                ret.GetData(cmd);
                R902Reader.this.currentRegion=rg;
                return value;
            }

            @Override
            public Object toExternal(Object value) throws ReaderException {

                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.GetCurrentFrequency);
                ret.GetData(cmd);
                r902Command.R902Region rg= R902Reader.this.command.new R902Region(ret.SData());
                // When the module reports Custom, the last stored region is returned in its place.
                if(rg.Region()==r902Command.R902_RegionE.Custom) {
                    return R902Reader.this.currentRegion.To_ModuleTech_Type();
                }
                return rg.To_ModuleTech_Type();
            }
        });
        // Opening or closing is sent only when the value differs from radioPowerOn, and the field
        // changes only after the command has succeeded.
        this.declareParam(ParamNames.Reader_Radio_Power_On, Boolean.class, (Object)null, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object value) throws ReaderException {

                boolean vr=((boolean)value);
                if (vr)
                {
                    if (R902Reader.this.radioPowerOn != vr)
                    {
                        R902Reader.this.command.new R902DataCmdReturn().GetData(R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.OpenPwdElarger));
                        R902Reader.this.radioPowerOn = vr;
                    }
                }
                else
                {
                    if (R902Reader.this.radioPowerOn != vr)
                    {
                        R902Reader.this.command.new R902DataCmdReturn().GetData(R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.ClosePwdElarger));
                        R902Reader.this.radioPowerOn = (boolean)value;
                    }
                }
                return value;
            }

            @Override
            public Object toExternal(Object value) {
                return R902Reader.this.radioPowerOn;
            }
        });
        // Power limits come from the values connect chose for the reader type.
        this.declareParam(ParamNames.Reader_Radio_PowerMax, Integer.class, this.powerMax, true, null);
        this.declareParam(ParamNames.Reader_Radio_PowerMin, Integer.class, this.powerMin, true, null);
        Class protocolClass = TagProtocol.TagProtocolE.class;
        TagProtocol.TagProtocolE protocol = TagProtocol.TagProtocolE.Gen2;
        this.declareParam(ParamNames.Reader_Version_SupportedProtocols, protocolClass, protocol, true, (Reader.ParamConverter)null);
        // Regions offered: China, Europe3, Korea and NA.
        this.declareParam(ParamNames.Reader_Region_SupportedRegions, Region.RegionE[].class, new Region.RegionE[]{Region.RegionE.China, Region.RegionE.Europe3, Region.RegionE.Korea, Region.RegionE.NA}, true, null);
        this.declareParam(ParamNames.Reader_Tagop_Antenna, Integer.class, 1, true, null);
        this.declareParam(ParamNames.Reader_Tagop_Protocol, TagProtocol.TagProtocolE.class, protocol, true, null);
        // Hop table set sends the frequencies with CustomFrequencySelect; get parses the
        // GetCurrentFrequency reply as a full data block when it is longer than one byte, else as
        // a single value.
        this.declareParam(ParamNames.Reader_Region_HopTable, int[].class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object value) throws ReaderException {
                r902Command.R902Frequency f=R902Reader.this.command.new R902Frequency((int[])value);
                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.CustomFrequencySelect,f.To_CmdData());
                ret.GetData(cmd);

                return value;
            }

            @Override
            public Object toExternal(Object value) throws ReaderException {

                r902Command.R902DataCmdReturn ret= R902Reader.this.command.new R902DataCmdReturn();
                byte[] cmd= R902Reader.this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.GetCurrentFrequency);
                ret.GetData(cmd);
                if(ret.DataLength()>1)
                {
                    r902Command.R902Region rg= R902Reader.this.command.new R902Region(ret.Data());
                    return rg.Frequencys();
                }
                else
                {
                    r902Command.R902Region rg= R902Reader.this.command.new R902Region(ret.SData());
                    return rg.Frequencys();
                }
            }
        });
    }

    /**
     * Custom commands return null on this reader.
     */
    @Override
    protected Custom.CustomResult customCmd(TagFilter tagFilter,Custom.CustomCmdType cmdType,Custom.CustomPara para) {
        return null;
    }

    /**
     * Tag events cannot be started or stopped here; both calls report false.
     */
    @Override
    protected boolean startTagEvent() {
        return false;
    }

    @Override
    protected boolean stopTagEvent() {
        return false;
    }

    /**
     * Shared with the reading thread, which sends data and status events through it.
     */
    EventSourceObject eventSource = new EventSourceObject();

    @Override
    public EventSourceObject Eobject() {
        return eventSource;
    }

    /**
     * Reset, IP get and IP set on arm7b are not supported and always throw.
     */
    @Override
    public void ResetModule_arm7b() throws ReaderException {
        throw new ReaderException(ReaderException.ERROR.UNDEFINE_EORROR,"unsupported");
    }

    @Override
    public String[] GetIP_arm7b() throws ReaderException {
        throw new ReaderException(ReaderException.ERROR.UNDEFINE_EORROR,"unsupported");
        }

    @Override
    public void SetIP_arm7b(String ip, String mask, String gateway) throws ReaderException {
        throw new ReaderException(ReaderException.ERROR.UNDEFINE_EORROR,"unsupported");
    }

    /**
     * Writes the ASCII command IOGET straight to the stream, skipping frame building, and reads a
     * 6-byte reply. Bit i of byte 5 gives the level of pin i+1; for example 0x05 marks pins 1 and
     * 3 high and pins 2 and 4 low.
     */
    @Override
    public GPioPin[] GpioGet_arm7b() throws ReaderException {
        GPioPin[] re = new GPioPin[4];
        byte[] read_status_cmd = new byte[]{(byte) 'I', (byte) 'O', (byte) 'G', (byte) 'E', (byte) 'T'};
        this.command.BsTream().Comm_Write(read_status_cmd, 0, read_status_cmd.length);
        byte[] resp = new byte[6];
        this.command.BsTream().Comm_Read(resp, 0, resp.length);
        for (int i = 0; i < 4; i++)
        {
            if (((resp[5] >> i) & 0x01) == 1)
            {
                re[i] = new GPioPin(i + 1, true);
            }
            else
            {
                re[i] = new GPioPin(i + 1, false);
            }
        }
        return re;
    }

    /**
     * Sends IOSET, the pin count, then an ID and level byte for each pin, e.g. two pins make a
     * 10-byte command. Success means the 7-byte reply, decoded with the default charset, contains
     * OK.
     */
    @Override
    public boolean GpioSet_arm7b(GPioPin[] pins) throws ReaderException {

        byte[] cmd = new byte[6 + pins.length * 2];
        cmd[0] = (byte) 'I';
        cmd[1] = (byte) 'O';
        cmd[2] = (byte) 'S';
        cmd[3] = (byte) 'E';
        cmd[4] = (byte) 'T';
        cmd[5] = (byte) pins.length;
        for (int i = 0; i < pins.length; i++)
        {
            cmd[6 + i * 2] = (byte) pins[i].ID();
            if (pins[i].High())
            {
                cmd[6 + i * 2 + 1] = 1;
            }
            else
            {
                cmd[6 + i * 2 + 1] = 0;
            }
        }

        this.command.BsTream().Comm_Write(cmd, 0, cmd.length);
        byte[] resp = new byte[7];
        this.command.BsTream().Comm_Read(resp, 0, resp.length);
        String str=new String(resp);
        return str.contains("OK");
    }

    /**
     * Booting needs no steps for this reader.
     */
    @Override
    protected void bootDevice() {

    }

    /**
     * Reads GPIO through a framed GetIOStatus command, unlike the raw IOGET path in GpioGet_arm7b.
     */
    @Override
    @SneakyThrows
    protected GPioPin[] readGpio() {
        r902Command.R902DataCmdReturn ret= this.command.new R902DataCmdReturn();
        byte[] cmd=this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.GetIOStatus);
        ret.GetData(cmd);

        return this.command.new R902GPIO(ret.Data()).To_ModuleTech_Type();
    }

    /**
     * Sets the pins through a framed SetIO command built from R902GPIO.
     */
    @Override
    @SneakyThrows
    protected void writeGpio(GPioPin[] pins) {

        r902Command.R902DataCmdReturn ret= this.command.new R902DataCmdReturn();
        r902Command.R902GPIO pin=this.command.new R902GPIO(pins);
        byte[] cmd=this.command.Build_ToOp_Cmds(r902Command.R902CmdCodeE.SetIO,pin.To_CmdData());
        ret.GetData(cmd);

    }

    @Override
    protected void loadFirmware(String path, RfidFirmwareUpdateListener listener) {

    }

    /**
     * Byte-level tag memory access is not supported; this method and writeTagMemBytes always
     * throw.
     */
    @Override
    @SneakyThrows
    protected byte[] readTagMemBytes(TagFilter tagFilter, Enum bank, int address, int count) {
        throw new ReaderException(ReaderException.ERROR.UNDEFINE_EORROR,"unsupported");

    }

    @Override
    @SneakyThrows
    protected void writeTagMemBytes(TagFilter tagFilter, Enum bank, int address, byte[] data) {
        throw new ReaderException(ReaderException.ERROR.UNDEFINE_EORROR,"unsupported");
    }

    /**
     * Settings reset is not supported and returns false.
     */
    @Override
    protected boolean resetSettings(boolean flag)
    {
        return false;
    }
}
