/*
 * Adapts a ZenmeLio reader module to this package's Reader API. The constructor fills paired
 * lookup tables between this package's enums and the library's. registerParams then installs a
 * converter for each named parameter, and most of those converters forward gets and sets straight
 * to the module object. connect creates that module object and attaches a listener that turns the
 * library's inventory events into TagReadData arrays on this class's own event source. connect
 * must run before any parameter, GPIO or tag call, since every one of them dereferences
 * moduleReader; library failures are funnelled through handleReaderException, which rethrows them
 * as this package's exception types.
 */
package com.norrilin;

import com.drarilor.inf.Communication;
import com.drarilor.inf.CommunicationException;
import com.drarilor.inf.CommunicationType;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.zenmelio.Iso180006b;
import com.zenmelio.ReaderCodeException;
import com.zenmelio.SLBthReader;
import com.zenmelio.SerialReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Keeps one library reader per instance. Each overridden operation converts its arguments with the
 * private to/from helpers, calls the library reader and, on a library exception, calls
 * handleReaderException. The fallback values written after those calls are reached only when
 * handleReaderException returns instead of throwing.
 */
public class ZenmeLioReader extends Reader {
    /**
     * Wall-clock milliseconds taken by startReading just after the asynchronous read starts. The
     * quick-inventory branch of the event listener adds it to each tag's Timestamp: a start at
     * 5,000,000 ms and a tag timestamp of 250 gives 5,000,250.
     */
    long readStartTime;
    /**
     * Library reader created and assigned in connect; it is null until then, so every converter,
     * GPIO method and tag method requires connect to have run first.
     */
    com.zenmelio.Reader moduleReader = null;
    /**
     * Event source handed out by Eobject. The listener installed in connect republishes converted
     * tag arrays, error messages and status events here, so callers subscribe to this object
     * rather than to the library reader's own source.
     */
    EventSourceObject eventSource = new EventSourceObject();
    // this module's enums -> ZenmeLio library values
    Map divideRatioMap;
    /**
     * Keys are Gen2.MemBankE values. toTagFilter, toTagOp and the tag memory methods look banks up
     * here, and a key with no entry yields null.
     */
    Map memBankMap;
    Map sessionMap;
    Map tagEncodingMap;
    Map targetMap;
    Map writeModeMap;
    /**
     * Nine region pairs, read by the Reader_Region_Id converter; the Perma region parameter passes
     * its value through without this table.
     */
    Map regionMap;
    /**
     * Only Gen2 and ISO18000_6B have entries; every read-plan conversion and the
     * Reader_Tagop_Protocol converter look protocols up here, so any other protocol value becomes
     * null.
     */
    Map protocolMap;
    Map tariMap;
    // ZenmeLio library values -> this module's enums
    Map divideRatioReverseMap;
    Map memBankReverseMap;
    Map sessionReverseMap;
    Map tagEncodingReverseMap;
    Map targetReverseMap;
    Map writeModeReverseMap;
    /**
     * Holds the same nine pairs as regionMap in the other direction, so a region that is set and
     * read back comes out as the enum value that went in, e.g. China goes out as PRC and PRC comes
     * back as China.
     */
    Map regionReverseMap;
    Map protocolReverseMap;
    Map tariReverseMap;

    /**
     * Builds every forward table first and then its mirror, so each pair is written twice. A new
     * value must be added in both directions, or a get after a set returns null for it.
     * registerParams is called last, after every table is filled; the converters it installs read
     * these tables.
     */
    public ZenmeLioReader() {
        Map map = new HashMap();
        this.divideRatioMap = map;
        map.put(Gen2.DivideRatioE.DR64_3, com.zenmelio.Gen2.DivideRatio.DR64_3);
        this.divideRatioMap.put(Gen2.DivideRatioE.DR8, com.zenmelio.Gen2.DivideRatio.DR8);
        Map map2 = new HashMap();
        this.memBankMap = map2;
        map2.put(Gen2.MemBankE.EPC, com.zenmelio.Gen2.Bank.EPC);
        this.memBankMap.put(Gen2.MemBankE.RESERVED, com.zenmelio.Gen2.Bank.RESERVED);
        this.memBankMap.put(Gen2.MemBankE.TID, com.zenmelio.Gen2.Bank.TID);
        this.memBankMap.put(Gen2.MemBankE.USER, com.zenmelio.Gen2.Bank.USER);
        Map map3 = new HashMap();
        this.sessionMap = map3;
        map3.put(Gen2.SessionE.Session0, com.zenmelio.Gen2.Session.S0);
        this.sessionMap.put(Gen2.SessionE.Session1, com.zenmelio.Gen2.Session.S1);
        this.sessionMap.put(Gen2.SessionE.Session2, com.zenmelio.Gen2.Session.S2);
        this.sessionMap.put(Gen2.SessionE.Session3, com.zenmelio.Gen2.Session.S3);
        Map map4 = new HashMap();
        this.tagEncodingMap = map4;
        map4.put(Gen2.TagEncodingE.FM0, com.zenmelio.Gen2.TagEncoding.FM0);
        this.tagEncodingMap.put(Gen2.TagEncodingE.M2, com.zenmelio.Gen2.TagEncoding.M2);
        this.tagEncodingMap.put(Gen2.TagEncodingE.M4, com.zenmelio.Gen2.TagEncoding.M4);
        this.tagEncodingMap.put(Gen2.TagEncodingE.M8, com.zenmelio.Gen2.TagEncoding.M8);
        Map map5 = new HashMap();
        this.targetMap = map5;
        map5.put(Gen2.TargetE.A, com.zenmelio.Gen2.Target.A);
        this.targetMap.put(Gen2.TargetE.AB, com.zenmelio.Gen2.Target.AB);
        this.targetMap.put(Gen2.TargetE.B, com.zenmelio.Gen2.Target.B);
        this.targetMap.put(Gen2.TargetE.BA, com.zenmelio.Gen2.Target.BA);
        Map map6 = new HashMap();
        this.writeModeMap = map6;
        map6.put(Gen2.WriteModeE.BLOCK_ONLY, com.zenmelio.Gen2.WriteMode.BLOCK_ONLY);
        this.writeModeMap.put(Gen2.WriteModeE.WORD_ONLY, com.zenmelio.Gen2.WriteMode.WORD_ONLY);
        Map map7 = new HashMap();
        this.regionMap = map7;
        map7.put(Region.RegionE.China, com.zenmelio.Reader.Region.PRC);
        this.regionMap.put(Region.RegionE.Europe1, com.zenmelio.Reader.Region.EU);
        this.regionMap.put(Region.RegionE.Europe2, com.zenmelio.Reader.Region.EU2);
        this.regionMap.put(Region.RegionE.Europe3, com.zenmelio.Reader.Region.EU3);
        this.regionMap.put(Region.RegionE.Korea, com.zenmelio.Reader.Region.KR);
        this.regionMap.put(Region.RegionE.NA, com.zenmelio.Reader.Region.NA);
        this.regionMap.put(Region.RegionE.IN, com.zenmelio.Reader.Region.IN);
        this.regionMap.put(Region.RegionE.China2, com.zenmelio.Reader.Region.PRC2);
        this.regionMap.put(Region.RegionE.OPEN, com.zenmelio.Reader.Region.OPEN);
        Map map8 = new HashMap();
        this.protocolMap = map8;
        map8.put(TagProtocol.TagProtocolE.Gen2, com.zenmelio.TagProtocol.GEN2);
        this.protocolMap.put(TagProtocol.TagProtocolE.ISO18000_6B, com.zenmelio.TagProtocol.ISO180006B);
        Map map9 = new HashMap();
        this.tariMap = map9;
        map9.put(Gen2.TariE.TARI_12_5US, com.zenmelio.Gen2.Tari.TARI_12_5US);
        this.tariMap.put(Gen2.TariE.TARI_25US, com.zenmelio.Gen2.Tari.TARI_25US);
        this.tariMap.put(Gen2.TariE.TARI_6_25US, com.zenmelio.Gen2.Tari.TARI_6_25US);
        // The reverse tables are all created before any of them is filled; each entry below is the
        // exact inverse of one forward entry above.
        Map map10 = new HashMap();
        this.divideRatioReverseMap = map10;
        this.memBankReverseMap = new HashMap();
        this.sessionReverseMap = new HashMap();
        this.tagEncodingReverseMap = new HashMap();
        this.targetReverseMap = new HashMap();
        this.writeModeReverseMap = new HashMap();
        this.regionReverseMap = new HashMap();
        this.protocolReverseMap = new HashMap();
        this.tariReverseMap = new HashMap();
        map10.put(com.zenmelio.Gen2.DivideRatio.DR64_3, Gen2.DivideRatioE.DR64_3);
        this.divideRatioReverseMap.put(com.zenmelio.Gen2.DivideRatio.DR8, Gen2.DivideRatioE.DR8);
        this.memBankReverseMap.put(com.zenmelio.Gen2.Bank.EPC, Gen2.MemBankE.EPC);
        this.memBankReverseMap.put(com.zenmelio.Gen2.Bank.RESERVED, Gen2.MemBankE.RESERVED);
        this.memBankReverseMap.put(com.zenmelio.Gen2.Bank.TID, Gen2.MemBankE.TID);
        this.memBankReverseMap.put(com.zenmelio.Gen2.Bank.USER, Gen2.MemBankE.USER);
        this.sessionReverseMap.put(com.zenmelio.Gen2.Session.S0, Gen2.SessionE.Session0);
        this.sessionReverseMap.put(com.zenmelio.Gen2.Session.S1, Gen2.SessionE.Session1);
        this.sessionReverseMap.put(com.zenmelio.Gen2.Session.S2, Gen2.SessionE.Session2);
        this.sessionReverseMap.put(com.zenmelio.Gen2.Session.S3, Gen2.SessionE.Session3);
        this.tagEncodingReverseMap.put(com.zenmelio.Gen2.TagEncoding.FM0, Gen2.TagEncodingE.FM0);
        this.tagEncodingReverseMap.put(com.zenmelio.Gen2.TagEncoding.M2, Gen2.TagEncodingE.M2);
        this.tagEncodingReverseMap.put(com.zenmelio.Gen2.TagEncoding.M4, Gen2.TagEncodingE.M4);
        this.tagEncodingReverseMap.put(com.zenmelio.Gen2.TagEncoding.M8, Gen2.TagEncodingE.M8);
        this.targetReverseMap.put(com.zenmelio.Gen2.Target.A, Gen2.TargetE.A);
        this.targetReverseMap.put(com.zenmelio.Gen2.Target.AB, Gen2.TargetE.AB);
        this.targetReverseMap.put(com.zenmelio.Gen2.Target.B, Gen2.TargetE.B);
        this.targetReverseMap.put(com.zenmelio.Gen2.Target.BA, Gen2.TargetE.BA);
        this.writeModeReverseMap.put(com.zenmelio.Gen2.WriteMode.BLOCK_ONLY, Gen2.WriteModeE.BLOCK_ONLY);
        this.writeModeReverseMap.put(com.zenmelio.Gen2.WriteMode.WORD_ONLY, Gen2.WriteModeE.WORD_ONLY);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.EU, Region.RegionE.Europe1);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.EU2, Region.RegionE.Europe2);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.EU3, Region.RegionE.Europe3);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.KR, Region.RegionE.Korea);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.NA, Region.RegionE.NA);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.PRC, Region.RegionE.China);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.IN, Region.RegionE.IN);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.OPEN, Region.RegionE.OPEN);
        this.regionReverseMap.put(com.zenmelio.Reader.Region.PRC2, Region.RegionE.China2);
        this.protocolReverseMap.put(com.zenmelio.TagProtocol.GEN2, TagProtocol.TagProtocolE.Gen2);
        this.protocolReverseMap.put(com.zenmelio.TagProtocol.ISO180006B, TagProtocol.TagProtocolE.ISO18000_6B);
        this.tariReverseMap.put(com.zenmelio.Gen2.Tari.TARI_12_5US, Gen2.TariE.TARI_12_5US);
        this.tariReverseMap.put(com.zenmelio.Gen2.Tari.TARI_25US, Gen2.TariE.TARI_25US);
        this.tariReverseMap.put(com.zenmelio.Gen2.Tari.TARI_6_25US, Gen2.TariE.TARI_6_25US);
        registerParams();
    }

    /**
     * Copies the tag's EPC bytes, antenna, read count, RSSI, frequency, time and extra data into
     * this package's TagReadData, in that constructor order. Any throwable from the constructor or
     * the accessors, checked or not, is rethrown unchanged through sneakyThrow, since this method
     * declares nothing.
     */
    private TagReadData convertTagReadData(com.zenmelio.TagReadData tagReadData) {
        try {
            return new TagReadData(tagReadData.getTag().epcBytes(), tagReadData.getAntenna(), tagReadData.getReadCount(), tagReadData.getRssi(), tagReadData.getFrequency(), tagReadData.getTime(), tagReadData.getData());
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Pin id and level are copied across unchanged here and in toGpioPin, so no renumbering
     * happens between the two GPIO types.
     */
    private GPioPin fromGpioPin(com.zenmelio.Reader.GpioPin gpioPin) {
        return new GPioPin(gpioPin.id, gpioPin.high);
    }

    private com.zenmelio.Reader.GpioPin toGpioPin(GPioPin pin) {
        return new com.zenmelio.Reader.GpioPin(pin.ID(), pin.High());
    }

    /**
     * Only the EPC is carried into the library TagData; it is the only value this conversion reads
     * from tagData.
     */
    private com.zenmelio.TagData toTagData(TagData tagData) {
        return new com.zenmelio.TagData(tagData.Epc());
    }

    /**
     * Dispatches on the exact runtime class name, so a subclass of Gen2TagFilter or ISO6BTagFilter
     * has a different name and falls through to null. A Gen2 filter becomes a library Select built
     * from its invert flag, its bank (translated through memBankMap), address, length and data. An
     * ISO 18000-6B filter wraps its tagData. Callers pass a null result to the module just as they
     * pass null when no filter was given.
     */
    private com.zenmelio.TagFilter toTagFilter(TagFilter tagFilter) {
        if (tagFilter.getClass().getName().equals("com.norrilin.Gen2$Gen2TagFilter")) {
            Gen2.Gen2TagFilter gen2TagFilter = (Gen2.Gen2TagFilter) tagFilter;
            // GetAttribe must return a Gen2.MemBankE, as the cast requires; a bank with no
            // memBankMap entry reaches the Select constructor as null.
            return new com.zenmelio.Gen2.Select(gen2TagFilter.Invert(), (com.zenmelio.Gen2.Bank) this.memBankMap.get((Gen2.MemBankE) gen2TagFilter.GetAttribe()), gen2TagFilter.Filteraddress(), gen2TagFilter.Filterlength(), gen2TagFilter.FilterData());
        } else if (!tagFilter.getClass().getName().equals("com.norrilin.ISO180006B$ISO6BTagFilter")) {
            return null;
        } else {
            return new Iso180006b.TagData(((ISO180006B.ISO6BTagFilter) tagFilter).tagData);
        }
    }

    /**
     * Only the exact class name Gen2$Gen2LockAction takes the Gen2 branch, which copies mask and
     * action. Every other action, subclasses of Gen2LockAction included, is cast to
     * ISO180006B.LockAction; an unrelated type therefore fails with ClassCastException, and the
     * ISO branch copies only the address.
     */
    private com.zenmelio.TagLockAction toLockAction(TagLockAction tagLockAction) {
        if (tagLockAction.getClass().getName().equals("com.norrilin.Gen2$Gen2LockAction")) {
            Gen2.Gen2LockAction gen2LockAction = (Gen2.Gen2LockAction) tagLockAction;
            return new com.zenmelio.Gen2.LockAction(gen2LockAction.mask, gen2LockAction.action);
        }
        ISO180006B.LockAction lockAction = (ISO180006B.LockAction) tagLockAction;
        return new Iso180006b.LockAction(lockAction.address);
    }

    /**
     * Uses instanceof, so subclasses match here, unlike toTagFilter. Operations that carry a bank
     * translate it through memBankMap. An operation of any type not tested returns null, which the
     * read-plan converter hands straight to the library plan constructor.
     */
    private com.zenmelio.TagOp toTagOp(TagOp tagOp) {
        if (tagOp instanceof Gen2.BlockPermaLock) {
            Gen2.BlockPermaLock blockPermaLock = (Gen2.BlockPermaLock) tagOp;
            return new com.zenmelio.Gen2.BlockPermaLock((com.zenmelio.Gen2.Bank) this.memBankMap.get(blockPermaLock.Bank), blockPermaLock.ReadLock, blockPermaLock.BlockPtr, blockPermaLock.BlockRange, blockPermaLock.Mask);
        } else if (tagOp instanceof Gen2.BlockWrite) {
            Gen2.BlockWrite blockWrite = (Gen2.BlockWrite) tagOp;
            return new com.zenmelio.Gen2.BlockWrite((com.zenmelio.Gen2.Bank) this.memBankMap.get(blockWrite.Bank), blockWrite.WordPtr, blockWrite.WordCount, blockWrite.Data);
        } else if (tagOp instanceof Gen2.Kill) {
            return new com.zenmelio.Gen2.Kill(((Gen2.Kill) tagOp).KillPassword);
        } else if (tagOp instanceof Gen2.Lock) {
            Gen2.Lock lock = (Gen2.Lock) tagOp;
            // The nested action is converted by toLockAction and must come back as the library's
            // Gen2 LockAction for this cast to succeed.
            return new com.zenmelio.Gen2.Lock(lock.AccessPassword, (com.zenmelio.Gen2.LockAction) toLockAction(lock.Action));
        } else if (tagOp instanceof Gen2.ReadData) {
            Gen2.ReadData readData = (Gen2.ReadData) tagOp;
            // Len is narrowed to a byte, so only lengths up to 127 pass unchanged; 130 would
            // arrive as -126.
            return new com.zenmelio.Gen2.ReadData((com.zenmelio.Gen2.Bank) this.memBankMap.get(readData.Bank), readData.WordAddress, (byte) readData.Len);
        } else if (tagOp instanceof Gen2.WriteData) {
            Gen2.WriteData writeData = (Gen2.WriteData) tagOp;
            return new com.zenmelio.Gen2.WriteData((com.zenmelio.Gen2.Bank) this.memBankMap.get(writeData.Bank), writeData.WordAddress, writeData.Data);
        } else if (!(tagOp instanceof Gen2.WriteTag)) {
            return null;
        } else {
            // The new EPC is unwrapped from this package's TagData and rewrapped in the library's
            // Gen2.TagData.
            return new com.zenmelio.Gen2.WriteTag(new com.zenmelio.Gen2.TagData(((Gen2.WriteTag) tagOp).Epc.Epc()));
        }
    }

    // Converts a ZenmeLio library exception into this module's exception type and throws it.
    final void handleReaderException(com.zenmelio.ReaderException readerException) {
        // Chooses the target type by substring of the library exception's class name, tested in
        // this order. A code exception becomes OpFailedException with the mapped category and the
        // raw code; a comm exception becomes a CommunicationException; a parse exception becomes a
        // CommunicationException with the fixed message need_reset; a fatal one becomes a
        // SeriousException. Each throw sits inside the try, so the catch hands it to sneakyThrow
        // and checked types can leave this undeclared method.
        try {
            if (readerException.getClass().getName().contains("ReaderCodeException")) {
                ReaderCodeException readerCodeException = (ReaderCodeException) readerException;
                int code = readerCodeException.getCode();
                // Example: a ReaderCodeException with code 770 becomes
                // OpFailedException(HARDWAREALERT_EORROR, 770, original message).
                throw new OpFailedException(errorForCode(code), code, readerException.getMessage());
            } else if (readerException.getClass().getName().contains("ReaderCommException")) {
                throw new CommunicationException(ReaderException.ERROR.PORT_OP_EORROR, readerException.getMessage());
            } else if (readerException.getClass().getName().contains("ReaderParseException")) {
                // The library's own message is dropped on this path; callers see only need_reset.
                throw new CommunicationException(ReaderException.ERROR.COMMUNICATION_DATA_EORROR, "need_reset");
            } else if (readerException.getClass().getName().contains("ReaderFatalException")) {
                throw new SeriousException(ReaderException.ERROR.SERIOUS_EORROR, readerException.getMessage());
            } else if (readerException.getClass().getName().contains("ReaderException")) {
                throw new ReaderException(ReaderException.ERROR.UNDEFINE_EORROR, readerException.getMessage());
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Maps a library error code to a category through nested switches, each handling one numeric
     * band and deferring the rest to the next default. Traces: 265 returns
     * COMMUNICATION_DATA_EORROR at the outer test; 1038 skips every switch and returns
     * OPFAILED_EORROR; 770 returns HARDWAREALERT_EORROR; 1040 matches no case and ends at
     * UNDEFINE_EORROR.
     */
    private ReaderException.ERROR errorForCode(int code) {
        if (code != 265 && code != 266 && code != 512 && code != 513) {
            // Codes listed here bypass every switch and fall straight to the OPFAILED_EORROR
            // return below.
            if (!(code == 1038 || code == 1039 || code == 1059 || code == 1060 || code == 1071 || code == 1072)) {
                switch (code) {
                    case 256:
                    case 257:
                    case 258:
                    case 259:
                    case 260:
                    case 261:
                    case 262:
                        return ReaderException.ERROR.COMMUNICATION_DATA_EORROR;
                    default:
                        switch (code) {
                            case 768:
                            case 769:
                                return ReaderException.ERROR.COMMUNICATION_DATA_EORROR;
                            case 770:
                            case 771:
                            case 772:
                            case 773:
                            case 774:
                                return ReaderException.ERROR.HARDWAREALERT_EORROR;
                            default:
                                switch (code) {
                                    case 1024:
                                    case 1025:
                                    case 1026:
                                    case 1027:
                                    case 1028:
                                    case 1029:
                                    case 1030:
                                    case 1031:
                                    case 1032:
                                    case 1033:
                                    case 1034:
                                    case 1035:
                                    case 1036:
                                    case 1056:
                                    case 1067:
                                        // break leaves only this switch. Control then drops out of
                                        // the enclosing defaults to the OPFAILED_EORROR return, so
                                        // 1024 to 1036, 1056 and 1067 share the category of the
                                        // list tested at the top.
                                        break;
                                    default:
                                        switch (code) {
                                            case 1280:
                                            case 1281:
                                            case 1282:
                                            case 1283:
                                            case 1284:
                                            case 1285:
                                                return ReaderException.ERROR.HARDWAREALERT_EORROR;
                                            default:
                                                switch (code) {
                                                    case 1536:
                                                    case 1537:
                                                    case 1538:
                                                    case 1539:
                                                        return ReaderException.ERROR.TAG_EORROR;
                                                    default:
                                                        // 32512 and 32513 both reach the SERIOUS_EORROR
                                                        // return; every other code that got this far is
                                                        // UNDEFINE_EORROR.
                                                        if (code != 32512) {
                                                            if (code != 32513) {
                                                                return ReaderException.ERROR.UNDEFINE_EORROR;
                                                            }
                                                        }
                                                        return ReaderException.ERROR.SERIOUS_EORROR;
                                                }
                                        }
                                }
                        }
                }
            }
            return ReaderException.ERROR.OPFAILED_EORROR;
        }
        // Reached only for 265, 266, 512 and 513.
        return ReaderException.ERROR.COMMUNICATION_DATA_EORROR;
    }

    /**
     * Rebuilds the parameter table from empty. Each declareParam gives the name, the value class,
     * a default, a flag and a converter. Most converters ignore the value handed to toExternal and
     * query the library reader, falling back to that value, or to a fixed value, only when
     * handleReaderException returns without throwing. toStored sends the converted value to the
     * module and returns its argument as given.
     */
    private void registerParams() {
        clearParams();
        // Boolean parameters pass through without conversion; the cast in toExternal requires the
        // library reader to answer with a Boolean.
        declareParam(ParamNames.Reader_Antenna_CheckPort, Boolean.class, Boolean.FALSE, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return (Boolean) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Antenna_CheckPort);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    // Reached only when handleReaderException returns rather than throws; it then
                    // yields the value the caller passed in.
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Antenna_CheckPort, (Boolean) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Every parameter declared with false in this method uses a separate function object built
        // with this reader, instead of an inline converter.
        declareParam(ParamNames.Reader_Antenna_ConnectedPortList, int[].class, null, false, new ConnectedPortListFunction(this));
        declareParam(ParamNames.Reader_Antenna_PortList, int[].class, null, false, new PortListFunction(this));
        declareParam(ParamNames.Reader_Gen2_AccessPassword, Password.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                // A null library password reads back as null rather than as a zero-valued
                // password.
                Gen2.Gen2Password password = null;
                try {
                    com.zenmelio.Gen2.Password password2 = (com.zenmelio.Gen2.Password) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Gen2_AccessPassword);
                    if (password2 != null) {
                        return new Gen2.Gen2Password(password2.value);
                    }
                    return password;
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return null;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    Gen2.Gen2Password gen2Password = (Gen2.Gen2Password) obj;
                    // The value is cast to Gen2Password, so only that subtype of Password can be
                    // stored; its raw value is rewrapped in the library's Password.
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_AccessPassword, new com.zenmelio.Gen2.Password(gen2Password.value));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Gen2_BLF, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return (Integer) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Gen2_BLF);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    // The fallback here is the fixed value 0, not the caller's value.
                    return 0;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_BLF, (Integer) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Gen2_Q, Gen2.Q.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                com.zenmelio.Gen2.Q q = null;
                try {
                    q = (com.zenmelio.Gen2.Q) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Gen2_Q);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                // A library DynamicQ maps to a fresh DynamicQ. Any other answer is treated as a
                // library StaticQ and its initialQ copied, so the cast requires the module to
                // return one of those two forms.
                return q instanceof com.zenmelio.Gen2.DynamicQ ? new Gen2.DynamicQ() : new Gen2.StaticQ(((com.zenmelio.Gen2.StaticQ) q).initialQ);
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    // A DynamicQ is rebuilt as the library's DynamicQ; anything else is cast to
                    // StaticQ, so another Q subclass fails that cast.
                    if (((Gen2.Q) obj) instanceof Gen2.DynamicQ) {
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_Q, new com.zenmelio.Gen2.DynamicQ());
                    } else {
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_Q, new com.zenmelio.Gen2.StaticQ(((Gen2.StaticQ) obj).initialQ));
                    }
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Gen2_Tari, Gen2.TariE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                com.zenmelio.Gen2.Tari tari = null;
                try {
                    tari = (com.zenmelio.Gen2.Tari) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Gen2_Tari);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                // A library tari that is null or has no entry in tariReverseMap reads back as
                // null.
                return ZenmeLioReader.this.tariReverseMap.get(tari);
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    // An enum value with no tariMap entry is sent to the module as null.
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_Tari, ZenmeLioReader.this.tariMap.get((Gen2.TariE) obj));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Same table pattern as Tari: sessionMap on write and sessionReverseMap on read, so
        // Session2 goes out as S2 and returns as Session2.
        declareParam(ParamNames.Reader_Gen2_Session, Gen2.SessionE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                com.zenmelio.Gen2.Session session = null;
                try {
                    session = (com.zenmelio.Gen2.Session) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Gen2_Session);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return ZenmeLioReader.this.sessionReverseMap.get(session);
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_Session, ZenmeLioReader.this.sessionMap.get((Gen2.SessionE) obj));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Same table pattern with the tag-encoding tables; FM0, M2, M4 and M8 are the only
        // entries.
        declareParam(ParamNames.Reader_Gen2_TagEncoding, Gen2.TagEncodingE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                com.zenmelio.Gen2.TagEncoding tagEncoding = null;
                try {
                    tagEncoding = (com.zenmelio.Gen2.TagEncoding) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Gen2_TagEncoding);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return ZenmeLioReader.this.tagEncodingReverseMap.get(tagEncoding);
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_TagEncoding, ZenmeLioReader.this.tagEncodingMap.get((Gen2.TagEncodingE) obj));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Same table pattern with the target tables; A, AB, B and BA are the only entries.
        declareParam(ParamNames.Reader_Gen2_Target, Gen2.TargetE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                com.zenmelio.Gen2.Target target = null;
                try {
                    target = (com.zenmelio.Gen2.Target) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Gen2_Target);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return ZenmeLioReader.this.targetReverseMap.get(target);
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Gen2_Target, ZenmeLioReader.this.targetMap.get((Gen2.TargetE) obj));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Declared with WORD_ONLY as its default and a null converter, so no module call is
        // attached to this parameter here.
        declareParam(ParamNames.Reader_Gen2_WriteMode, Gen2.WriteModeE.class, Gen2.WriteModeE.WORD_ONLY, true, null);
        declareParam(ParamNames.Reader_Radio_EnablePowerSave, Boolean.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return (Boolean) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Radio_EnablePowerSave);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Radio_EnablePowerSave, (Boolean) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // The read and write power lists pass the module's int[][] through unchanged; the GPIO
        // two-antenna copy applied to Reader_Radio_PortPowerList does not touch them.
        declareParam(ParamNames.Reader_Radio_PortReadPowerList, int[][].class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return (int[][]) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Radio_PortReadPowerList);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Radio_PortReadPowerList, (int[][]) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Radio_PortWritePowerList, int[][].class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                int[][] powerList;
                try {
                    powerList = (int[][]) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Radio_PortWritePowerList);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    // On the fallback path this converter yields null rather than the caller's
                    // value.
                    powerList = null;
                }
                return powerList;
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Radio_PortWritePowerList, (int[][]) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Radio_PortPowerList, AntPower[].class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                AntPower[] antPowers;
                try {
                    // The cast requires the library reader to answer with an AntPower array;
                    // hardwareDetails, read below, comes from the base class and decides whether
                    // entry 1 is rewritten.
                    antPowers = (AntPower[]) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Radio_PortPowerList);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    antPowers = null;
                }
                HardWareDetector.HardwareDetails details = ZenmeLioReader.this.hardwareDetails;
                // Readers whose antennas are switched by GPIO report two antennas while the module
                // has one power entry. Entry 1 is a copy of entry 0 labelled antenna 2. The
                // array returned by the module must have at least two slots.
                if (details.isGpioCants && details.GpioCants == 2) {
                    // both GPIO-switched antennas share the module's single port power
                    antPowers[1] = new AntPower(2, antPowers[0].readPower, antPowers[0].writePower);
                }
                return antPowers;
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    // With GPIO-switched antennas only the first entry is sent, matching the
                    // single port power the module holds; obj must hold at least one entry. The
                    // full array is still returned as the stored value.
                    if (ZenmeLioReader.this.hardwareDetails.isGpioCants) {
                        AntPower[] antPowers = (AntPower[]) obj;
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Radio_PortPowerList, new AntPower[]{antPowers[0]});
                    } else {
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Radio_PortPowerList, (AntPower[]) obj);
                    }
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Radio_PowerMax, Integer.class, null, false, new PowerMaxFunction(this));
        declareParam(ParamNames.Reader_Radio_PowerMin, Integer.class, null, false, new PowerMinFunction(this));
        declareParam(ParamNames.Reader_Radio_Temperature, Integer.class, null, false, new TemperatureFunction(this));
        declareParam(ParamNames.Reader_Radio_ReadPower, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return (Integer) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Radio_ReadPower);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Radio_ReadPower, (Integer) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Radio_WritePower, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return (Integer) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Radio_WritePower);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Radio_WritePower, (Integer) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Default is an empty SimpleReadPlan. toStored translates the plan into library plans.
        // toExternal returns its argument untouched, so a read gives back the plan object last
        // stored, not anything queried from the module.
        declareParam(ParamNames.Reader_Read_Plan, ReadPlan.class, new SimpleReadPlan(), true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object obj) {
                try {
                    if (obj instanceof SimpleReadPlan) {
                        SimpleReadPlan simpleReadPlan = (SimpleReadPlan) obj;
                        com.zenmelio.SimpleReadPlan modulePlan;
                        // Four constructor forms cover the filter and op combinations. Weight is
                        // passed only when a filter or an op is present, so a bare plan uses the
                        // library's two-argument form. A filter or op that its helper cannot
                        // translate arrives as null.
                        if (simpleReadPlan.TF() == null) {
                            if (simpleReadPlan.TOP() == null) {
                                modulePlan = new com.zenmelio.SimpleReadPlan(simpleReadPlan.Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(simpleReadPlan.TagProtocol()));
                            } else {
                                // The filter slot gets an explicit null when only an op is
                                // present.
                                modulePlan = new com.zenmelio.SimpleReadPlan(simpleReadPlan.Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(simpleReadPlan.TagProtocol()), null, ZenmeLioReader.this.toTagOp(simpleReadPlan.TOP()), simpleReadPlan.weight);
                            }
                        } else if (simpleReadPlan.TOP() == null) {
                            modulePlan = new com.zenmelio.SimpleReadPlan(simpleReadPlan.Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(simpleReadPlan.TagProtocol()), ZenmeLioReader.this.toTagFilter(simpleReadPlan.TF()), simpleReadPlan.weight);
                        } else {
                            modulePlan = new com.zenmelio.SimpleReadPlan(simpleReadPlan.Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(simpleReadPlan.TagProtocol()), ZenmeLioReader.this.toTagFilter(simpleReadPlan.TF()), ZenmeLioReader.this.toTagOp(simpleReadPlan.TOP()), simpleReadPlan.weight);
                        }
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Read_Plan, modulePlan);
                    } else {
                        // Anything that is not a SimpleReadPlan is cast to MultiReadPlan. Each
                        // sub-plan goes through the same four-way choice, and the array is wrapped
                        // in one library MultiReadPlan.
                        MultiReadPlan multiReadPlan = (MultiReadPlan) obj;
                        int length = multiReadPlan.Length();
                        com.zenmelio.SimpleReadPlan[] modulePlans = new com.zenmelio.SimpleReadPlan[length];
                        // Example: two sub-plans, one bare and one with a filter, yield a
                        // two-element array holding a two-argument plan and a filter-plus-weight
                        // plan.
                        for (int i2 = 0; i2 < length; i2++) {
                            if (multiReadPlan.getSRPlan(i2).TF() == null) {
                                if (multiReadPlan.getSRPlan(i2).TOP() == null) {
                                    modulePlans[i2] = new com.zenmelio.SimpleReadPlan(multiReadPlan.getSRPlan(i2).Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(multiReadPlan.getSRPlan(i2).TagProtocol()));
                                } else {
                                    modulePlans[i2] = new com.zenmelio.SimpleReadPlan(multiReadPlan.getSRPlan(i2).Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(multiReadPlan.getSRPlan(i2).TagProtocol()), null, ZenmeLioReader.this.toTagOp(multiReadPlan.getSRPlan(i2).TOP()), multiReadPlan.getSRPlan(i2).weight);
                                }
                            } else if (multiReadPlan.getSRPlan(i2).TOP() == null) {
                                modulePlans[i2] = new com.zenmelio.SimpleReadPlan(multiReadPlan.getSRPlan(i2).Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(multiReadPlan.getSRPlan(i2).TagProtocol()), ZenmeLioReader.this.toTagFilter(multiReadPlan.getSRPlan(i2).TF()), multiReadPlan.getSRPlan(i2).weight);
                            } else {
                                modulePlans[i2] = new com.zenmelio.SimpleReadPlan(multiReadPlan.getSRPlan(i2).Ants(), (com.zenmelio.TagProtocol) ZenmeLioReader.this.protocolMap.get(multiReadPlan.getSRPlan(i2).TagProtocol()), ZenmeLioReader.this.toTagFilter(multiReadPlan.getSRPlan(i2).TF()), ZenmeLioReader.this.toTagOp(multiReadPlan.getSRPlan(i2).TOP()), multiReadPlan.getSRPlan(i2).weight);
                            }
                        }
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Read_Plan, new com.zenmelio.MultiReadPlan(modulePlans));
                    }
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }

            @Override
            public Object toExternal(Object obj) {
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Region_HopTable, int[].class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // The hop table travels as a plain int[] in both directions, with no
                    // conversion.
                    return (int[]) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Region_HopTable);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Region_HopTable, (int[]) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Region_Id, Region.RegionE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // The region is translated back through regionReverseMap; a library region
                    // without an entry reads as null.
                    return ZenmeLioReader.this.regionReverseMap.get((com.zenmelio.Reader.Region) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Region_Id));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Region_Id, ZenmeLioReader.this.regionMap.get((Region.RegionE) obj));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Tagop_Antenna, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return (Integer) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Tagop_Antenna);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    if (ZenmeLioReader.this.hardwareDetails.isGpioCants) {
                        // the antenna is chosen by the levels of GPIO pins 1 and 2; the module itself stays on port 1
                        GPioPin[] pins = new GPioPin[2];
                        // Pin levels per antenna: 1 gives pin 1 low and pin 2 high; 2 gives high
                        // and low; 3 gives high and high; 4 gives low and low. Only 1 to 4 fill
                        // both slots; any other value leaves them null when writeGpio converts
                        // them.
                        if (((Integer) obj).intValue() == 1) {
                            pins[0] = new GPioPin(1, false);
                            pins[1] = new GPioPin(2, true);
                        } else if (((Integer) obj).intValue() == 2) {
                            pins[0] = new GPioPin(1, true);
                            pins[1] = new GPioPin(2, false);
                        } else if (((Integer) obj).intValue() == 3) {
                            pins[0] = new GPioPin(1, true);
                            pins[1] = new GPioPin(2, true);
                        } else if (((Integer) obj).intValue() == 4) {
                            pins[0] = new GPioPin(1, false);
                            pins[1] = new GPioPin(2, false);
                        }
                        // The pins are driven first, then the module's antenna is set to 1
                        // whatever antenna was asked for; the returned obj still records the
                        // requested number.
                        ZenmeLioReader.this.writeGpio(pins);
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Tagop_Antenna, 1);
                    } else {
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Tagop_Antenna, (Integer) obj);
                    }
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Tagop_Protocol, TagProtocol.TagProtocolE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // The protocol is translated back through protocolReverseMap; a library
                    // protocol other than GEN2 or ISO180006B reads as null.
                    return ZenmeLioReader.this.protocolReverseMap.get((com.zenmelio.TagProtocol) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Tagop_Protocol));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Tagop_Protocol, ZenmeLioReader.this.protocolMap.get((TagProtocol.TagProtocolE) obj));
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Version and supported-protocol parameters are answered by function objects; the protocol
        // list is typed with the library's TagProtocol rather than this package's enum.
        declareParam(ParamNames.Reader_Version_Software, String.class, null, false, new SoftwareVersionFunction(this));
        declareParam(ParamNames.Reader_Version_Hardware, String.class, null, false, new HardwareVersionFunction(this));
        declareParam(ParamNames.Reader_Version_SupportedProtocols, com.zenmelio.TagProtocol[].class, null, false, new SupportedProtocolsFunction(this));
        // Defaults are 1000 here and 100 for the transport timeout. Both forward the raw object
        // with no cast or conversion in either direction.
        declareParam(ParamNames.Reader_CommandTimeout, Integer.class, 1000, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_CommandTimeout);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_CommandTimeout, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_TransportTimeout, Integer.class, 100, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_TransportTimeout);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_TransportTimeout, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // The InitMode parameters from here through InitMode_XBCUSTOM share one shape: the
        // module's answer is returned as is, a write casts the value to String, and the caller's
        // value is the fallback.
        declareParam(ParamNames.InitMode_APP_SIGN, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_APP_SIGN);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_APP_SIGN, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_WORK_MODE, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_WORK_MODE);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_WORK_MODE, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_TIMEOUT, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_TIMEOUT);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_TIMEOUT, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_SELECT_OPTION, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_SELECT_OPTION);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_SELECT_OPTION, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_SELECT_ADDRESS, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_SELECT_ADDRESS);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_SELECT_ADDRESS, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_SELECT_LENGTH, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_SELECT_LENGTH);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_SELECT_LENGTH, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_SELECT_FILTER_DATA, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_SELECT_FILTER_DATA);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_SELECT_FILTER_DATA, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_RFU, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_RFU);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_RFU, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // This power setting travels as a String, unlike the Integer Reader_Radio_ReadPower
        // parameter.
        declareParam(ParamNames.InitMode_POWER, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_POWER);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_POWER, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // This region setting is a String passed through untouched, without regionMap.
        declareParam(ParamNames.InitMode_REGION, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_REGION);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_REGION, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_RFU2, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_RFU2);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_RFU2, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_FREQUENCY, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_FREQUENCY);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_FREQUENCY, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_HIGH_RSSI, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_HIGH_RSSI);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_HIGH_RSSI, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_SESSION, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_SESSION);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_SESSION, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_TARGET, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_TARGET);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_TARGET, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_SENDTIME, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_SENDTIME);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_SENDTIME, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_Q_VALUE, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_Q_VALUE);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_Q_VALUE, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_READ_BANK, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_READ_BANK);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_READ_BANK, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_READ_ADDRESS, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_READ_ADDRESS);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_READ_ADDRESS, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_READ_LENGTH, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_READ_LENGTH);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_READ_LENGTH, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_READ_PASSWORD, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_READ_PASSWORD);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_READ_PASSWORD, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_READ_MODE, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_READ_MODE);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_READ_MODE, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_BLUE_NAME, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_BLUE_NAME);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_BLUE_NAME, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.InitMode_XBCUSTOM, String.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.InitMode_XBCUSTOM);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.InitMode_XBCUSTOM, (String) obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        // Follows the same GPIO two-antenna copy as Reader_Radio_PortPowerList.
        declareParam(ParamNames.Reader_Perma_Radio_PortPowerList, AntPower[].class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                AntPower[] antPowers;
                try {
                    // The read side matches the live power list: the module's array is returned,
                    // with entry 1 rewritten for two GPIO-switched antennas.
                    antPowers = (AntPower[]) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Radio_PortPowerList);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    antPowers = null;
                }
                HardWareDetector.HardwareDetails details = ZenmeLioReader.this.hardwareDetails;
                if (details.isGpioCants && details.GpioCants == 2) {
                    antPowers[1] = new AntPower(2, antPowers[0].readPower, antPowers[0].writePower);
                }
                return antPowers;
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    // A null list is forwarded as null instead of being flattened.
                    if (obj == null) {
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Radio_PortPowerList, null);
                    } else {
                        // three values per antenna; the third is always 0
                        AntPower[] antPowers = (AntPower[]) obj;
                        // The list is flattened to read power, write power and 0 per antenna.
                        // Example: entries (1, 2000, 2500) and (2, 1800, 1800) become [2000, 2500,
                        // 0, 1800, 1800, 0]. Powers are narrowed to short, so values above 32767
                        // do not pass unchanged; antenna ids are not sent, only array position.
                        short[] powerValues = new short[(antPowers.length * 3)];
                        int i2 = 0;
                        int i3 = 0;
                        // i3 walks the output three slots per step while i2 walks the input, so
                        // the loop ends with i3 equal to the array length.
                        while (i2 < antPowers.length) {
                            int i4 = i3 + 1;
                            AntPower antPower = antPowers[i2];
                            powerValues[i3] = (short) antPower.readPower;
                            int i5 = i4 + 1;
                            powerValues[i4] = (short) antPower.writePower;
                            powerValues[i5] = 0;
                            i2++;
                            i3 = i5 + 1;
                        }
                        // Unlike the live list, the single-port GPIO rule is not applied on this
                        // write; every entry is sent.
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Radio_PortPowerList, powerValues);
                    }
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_WorkProfile, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_WorkProfile);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    // The fallback here is -1, not the caller's value.
                    return -1;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_WorkProfile, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Region_HopTable, int[].class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // Hop table and hop time pass the raw object to and from the module with no
                    // cast, so the module defines the accepted types.
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Region_HopTable);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Region_HopTable, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Region_HopTime, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Region_HopTime);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Region_HopTime, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Antenna_CheckPort, Boolean.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // The module answers with an Integer: 0 or 90 read as false, any other value
                    // as true.
                    int intValue = ((Integer) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Antenna_CheckPort)).intValue();
                    return (intValue == 90 || intValue == 0) ? Boolean.FALSE : Boolean.TRUE;
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                // null and false are both written as 0, and true as 1.
                int i2 = (obj == null || !((Boolean) obj).booleanValue()) ? 0 : 1;
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Antenna_CheckPort, i2);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Gen2_Millerm, Integer.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // The raw module value is returned and written with no cast or range check
                    // here.
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Gen2_Millerm);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Gen2_Millerm, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Gen2_Q, Gen2.Q.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // 90 and -1 read back as DynamicQ and other values as StaticQ with that
                    // initial Q; for example 4 becomes StaticQ(4).
                    int intValue = ((Integer) ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Gen2_Q)).intValue();
                    if (intValue == 90 || intValue == -1) {
                        return new Gen2.DynamicQ();
                    }
                    return new Gen2.StaticQ(intValue);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    if (obj == null) {
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Gen2_Q, null);
                    } else if (((Gen2.Q) obj) instanceof Gen2.DynamicQ) {
                        // DynamicQ is written as -1, which the read side maps back to DynamicQ; a
                        // StaticQ writes its initialQ, so StaticQ(4) round-trips as 4.
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Gen2_Q, -1);
                    } else {
                        ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Gen2_Q, ((Gen2.StaticQ) obj).initialQ);
                    }
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Gen2_Session, Gen2.SessionE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    // The Perma session, target and region parameters hand the caller's enum
                    // object to the module and return the module's answer as is, without the
                    // conversion tables the live parameters use.
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Gen2_Session);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Gen2_Session, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Gen2_Target, Gen2.TargetE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Gen2_Target);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Gen2_Target, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_Region_Id, Region.RegionE.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toExternal(Object obj) {
                try {
                    return ZenmeLioReader.this.moduleReader.paramGet(ParamNames.Reader_Perma_Region_Id);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                    return obj;
                }
            }

            @Override
            public Object toStored(Object obj) {
                try {
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_Region_Id, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }
        });
        declareParam(ParamNames.Reader_Perma_reset, Boolean.class, null, true, new Reader.ParamConverter() {
            @Override
            public Object toStored(Object obj) {
                try {
                    // Forwards obj to the module; toExternal below echoes the value it is given
                    // without asking the module.
                    ZenmeLioReader.this.moduleReader.paramSet(ParamNames.Reader_Perma_reset, obj);
                } catch (com.zenmelio.ReaderException e2) {
                    ZenmeLioReader.this.handleReaderException(e2);
                }
                return obj;
            }

            @Override
            public Object toExternal(Object obj) {
                return obj;
            }
        });
    }

    @Override
    public void DisConnect() {
        // Only the library reader is destroyed; fields and listeners keep their values.
        com.zenmelio.Reader reader = this.moduleReader;
        if (reader != null) {
            reader.destroy();
        }
    }

    @Override
    public String[] GetIP_arm7b() throws ReaderException {
        try {
            // The arm7b methods require the library reader to be a SerialReader, as their casts
            // show; on the fallback path they give an empty array or false.
            return ((SerialReader) this.moduleReader).GetIP();
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return new String[0];
        }
    }

    @Override
    public GPioPin[] GpioGet_arm7b() throws ReaderException {
        try {
            return ((SerialReader) this.moduleReader).IOGET_Arm();
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return new GPioPin[0];
        }
    }

    @Override
    public boolean GpioSet_arm7b(GPioPin[] pins) throws ReaderException {
        try {
            // Returns the library's success flag, or false on the fallback path.
            return ((SerialReader) this.moduleReader).IOSET_Arm(pins);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return false;
        }
    }

    @Override
    public void ResetModule_arm7b() throws ReaderException {
        try {
            ((SerialReader) this.moduleReader).ResetModule_arm7b();
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    public void SetIP_arm7b(String ip, String mask, String gateway) throws ReaderException {
        try {
            ((SerialReader) this.moduleReader).SetIP(ip, mask, gateway);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected void startReading(int option) {
        try {
            // Reads the stored plan and sets it again, so the Read_Plan converter pushes it to the
            // module before the asynchronous start. The cast requires the stored plan to be a
            // SimpleReadPlan. readStartTime is taken after the start call returns and is the base
            // that quick-inventory timestamps are added to.
            try {
                SimpleReadPlan simpleReadPlan = (SimpleReadPlan) paramGet(ParamNames.Reader_Read_Plan);
                paramSet(ParamNames.Reader_Read_Plan, simpleReadPlan);
                this.moduleReader.AsyncStartReading__(option);
                this.readStartTime = System.currentTimeMillis();
            } catch (com.zenmelio.ReaderException e2) {
                handleReaderException(e2);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected void stopReading() {
        try {
            this.moduleReader.AsyncStopReading__();
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected void bootDevice() {
        try {
            // Also called by readTags after certain error codes; library errors are translated the
            // same way as elsewhere.
            this.moduleReader.BootApp();
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected Custom.CustomResult customCmd(TagFilter tagFilter, Custom.CustomCmdType customCmdType, Custom.CustomPara customPara) {
        try {
            // A null filter stays null, and a non-null one that toTagFilter cannot translate also
            // reaches the module as null. The command type and parameters are passed as given;
            // null is returned on the fallback path.
            return this.moduleReader.CustomCmd__(tagFilter != null ? toTagFilter(tagFilter) : null, customCmdType, customPara);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return null;
        }
    }

    @Override
    protected boolean stopTagEvent() {
        try {
            // Returns true on both paths; a failure shows up only as the exception thrown by
            // handleReaderException.
            this.moduleReader.EndTagEvent__();
            return true;
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return true;
        }
    }

    @Override
    protected void loadFirmware(String path, RfidFirmwareUpdateListener listener) {
        try {
            try {
                // The listener is handed straight to the library. An IOException becomes a plain
                // ReaderException with the same message, and the outer catch sends it through
                // sneakyThrow, since this method declares nothing.
                this.moduleReader.FirmwareLoad__(path, listener);
            } catch (IOException e2) {
                throw new ReaderException(e2.getMessage());
            } catch (com.zenmelio.ReaderException e3) {
                handleReaderException(e3);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected GPioPin[] readGpio() {
        try {
            // Each library pin is copied into a new GPioPin in the same order, so the result has
            // the module's length; null is the fallback.
            com.zenmelio.Reader.GpioPin[] modulePins = this.moduleReader.gpiGet();
            int length = modulePins.length;
            GPioPin[] pins = new GPioPin[length];
            for (int i2 = 0; i2 < length; i2++) {
                pins[i2] = fromGpioPin(modulePins[i2]);
            }
            return pins;
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return null;
        }
    }

    @Override
    protected void writeGpio(GPioPin[] pins) {
        // Conversion runs before the try, so a null entry in pins fails outside the library-error
        // handling.
        int length = pins.length;
        com.zenmelio.Reader.GpioPin[] modulePins = new com.zenmelio.Reader.GpioPin[length];
        for (int i2 = 0; i2 < length; i2++) {
            modulePins[i2] = toGpioPin(pins[i2]);
        }
        try {
            this.moduleReader.gpoSet(modulePins);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected void connect(ReaderType.ReaderTypeE readerTypeE, Communication communication) {
        try {
            try {
                String address = communication.Comm_GetAddr();
                if (address.toLowerCase().indexOf("com") >= 0) {
                    communication.Comm_SetParam("URI", "eapi:///" + address);
                    com.zenmelio.Reader create = com.zenmelio.Reader.create(communication, readerTypeE);
                    this.moduleReader = create;
                    // 115200 unless the type is M5E_NA7_ONEANTS, which gets 9600; the rate is set
                    // on the new reader before connect() is called.
                    int baudRate = 115200;
                    if (readerTypeE == ReaderType.ReaderTypeE.M5E_NA7_ONEANTS) {
                        baudRate = 9600;
                    }
                    create.paramSet("/reader/baudRate", Integer.valueOf(baudRate));
                } else if (readerTypeE == ReaderType.ReaderTypeE.M45_FOURANTS) {
                    communication.Comm_SetParam("URI", "tmr://" + address + "/");
                    this.moduleReader = com.zenmelio.Reader.create(communication, readerTypeE);
                } else {
                    communication.Comm_SetParam("URI", "eapi:///" + address);
                    this.moduleReader = com.zenmelio.Reader.create(communication, readerTypeE);
                }
                // The listener is attached before connect() is called, so it is already registered
                // when the library reader connects.
                this.moduleReader.Eobject().addDataEventListener(new DataEventListener() {
                    @Override
                    public void fireCusEvent(DataEvent dataEvent) {
                        int i2 = 0;
                        // Uses exact class comparison, so subclasses of these event types are
                        // ignored. An inventory with Count 0 publishes nothing.
                        if (dataEvent.getSource().getClass() == SLBthReader.SLBTagsInvenInfo.class) {
                            SLBthReader.SLBTagsInvenInfo invenInfo = (SLBthReader.SLBTagsInvenInfo) dataEvent.getSource();
                            if (invenInfo.Count() > 0) {
                                TagReadData[] tagReadDatas = new TagReadData[invenInfo.Count()];
                                while (i2 < invenInfo.Count()) {
                                    SLBthReader.SLBTaginfo tag = invenInfo.getTag(i2);
                                    try {
                                        // ReadOption 0 uses each tag's own EPC, RSSI, frequency
                                        // and extra data. Any other option fills every slot from
                                        // the inventory-level ReadEpc and ReadData, with zero RSSI
                                        // and frequency. Antenna and read count are fixed at 1 and
                                        // time at 0.
                                        if (invenInfo.ReadOption() == 0) {
                                            tagReadDatas[i2] = new TagReadData(tag.EPC(), 1, 1, tag.Rssi(), tag.Frequency(), 0L, tag.EMD());
                                        } else {
                                            tagReadDatas[i2] = new TagReadData(invenInfo.ReadEpc(), 1, 1, 0, 0, 0L, invenInfo.ReadData());
                                        }
                                        i2++;
                                    } catch (ReaderException e2) {
                                        // A failing conversion publishes its message instead and
                                        // drops the whole batch, including slots already built.
                                        ZenmeLioReader.this.eventSource.notifies(new DataEvent(e2.GetMessage()));
                                        return;
                                    } catch (Exception e3) {
                                        ZenmeLioReader.this.eventSource.notifies(new DataEvent(e3.getMessage()));
                                        return;
                                    }
                                }
                                ZenmeLioReader.this.eventSource.notifies(new DataEvent(tagReadDatas));
                            }
                        } else if (dataEvent.getSource().getClass() == SLBthReader.RevdQuicklyInfo.class) {
                            SLBthReader.RevdQuicklyInfo quicklyInfo = (SLBthReader.RevdQuicklyInfo) dataEvent.getSource();
                            // Unlike the inventory branch, a count of 0 still publishes an empty
                            // array.
                            TagReadData[] tagReadDatas2 = new TagReadData[quicklyInfo.Count()];
                            while (i2 < quicklyInfo.Count()) {
                                SLBthReader.SLBTaginfo tag2 = quicklyInfo.getTag(i2);
                                try {
                                    // Timestamp is offset by readStartTime; antenna, read count,
                                    // extra data, PC and CRC bytes come from each tag.
                                    tagReadDatas2[i2] = new TagReadData(tag2.EPC(), tag2.AntennaId(), tag2.TagReadCount(), tag2.Rssi(), tag2.Frequency(), tag2.Timestamp() + ZenmeLioReader.this.readStartTime, tag2.EMD(), tag2.PCb(), tag2.CRCb());
                                    i2++;
                                } catch (ReaderException e4) {
                                    ZenmeLioReader.this.eventSource.notifies(new DataEvent(e4.GetMessage()));
                                    return;
                                } catch (Exception e5) {
                                    ZenmeLioReader.this.eventSource.notifies(new DataEvent(e5.getMessage()));
                                    return;
                                }
                            }
                            ZenmeLioReader.this.eventSource.notifies(new DataEvent(tagReadDatas2));
                        } else if (dataEvent.getSource().getClass() == String.class) {
                            // String and Float sources are passed on unchanged through
                            // notifies_status; a source of any other class is ignored.
                            ZenmeLioReader.this.eventSource.notifies_status(dataEvent);
                        } else if (dataEvent.getSource().getClass() == Float.class) {
                            ZenmeLioReader.this.eventSource.notifies_status(dataEvent);
                        }
                    }
                });
                this.moduleReader.connect();
                // Antenna maps are applied only in Passivity communication mode, and only for the
                // M5E four-, three- and two-antenna types tested below. The rows are numbered 1 to
                // n by their first value.
                if (((Integer) communication.Comm_GetParam(ParamNames.Communication_mode)).intValue() == CommunicationType.EMode.Passivity.value()) {
                    if (readerTypeE == ReaderType.ReaderTypeE.M5E_A7_FOURANTS || readerTypeE == ReaderType.ReaderTypeE.M5E_NA7_FOURANTS) {
                        // Rows 3 and 4 repeat the second and third values of rows 1 and 2, and GPO
                        // 2 is listed for port switching.
                        int[][] txRxMap = {new int[]{1, 1, 1}, new int[]{2, 2, 2}, new int[]{3, 1, 1}, new int[]{4, 2, 2}};
                        try {
                            this.moduleReader.paramSet("/reader/antenna/txRxMap", txRxMap);
                            this.moduleReader.paramSet("/reader/antenna/portSwitchGpos", new int[]{2});
                        } catch (com.zenmelio.ReaderException e2) {
                            // On failure the library reader is destroyed and the exception is
                            // rethrown to the outer catch, which translates it.
                            this.moduleReader.destroy();
                            throw e2;
                        }
                    } else if (readerTypeE == ReaderType.ReaderTypeE.M5E_NA7_THREEANTS) {
                        // Three rows: row 1 holds 2, 2 and rows 2 and 3 hold 1, 1, with GPO 1
                        // listed for port switching.
                        int[][] txRxMap2 = {new int[]{1, 2, 2}, new int[]{2, 1, 1}, new int[]{3, 1, 1}};
                        try {
                            this.moduleReader.paramSet("/reader/antenna/txRxMap", txRxMap2);
                            this.moduleReader.paramSet("/reader/antenna/portSwitchGpos", new int[]{1});
                        } catch (com.zenmelio.ReaderException e3) {
                            this.moduleReader.destroy();
                            throw e3;
                        }
                    } else if (readerTypeE == ReaderType.ReaderTypeE.M5E_NA7_TWOANTS) {
                        // Both rows hold 1, 1, and no port-switch GPO is set for this type.
                        int[][] txRxMap3 = {new int[]{1, 1, 1}, new int[]{2, 1, 1}};
                        try {
                            this.moduleReader.paramSet("/reader/antenna/txRxMap", txRxMap3);
                        } catch (com.zenmelio.ReaderException e4) {
                            this.moduleReader.destroy();
                            throw e4;
                        }
                    }
                }
            } catch (com.zenmelio.ReaderException e5) {
                handleReaderException(e5);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    protected void initTag(TagFilter tagFilter, TagData tagData) {
        // A null filter stays null. Only the EPC of tagData reaches the module, through toTagData.
        com.zenmelio.TagFilter moduleFilter = tagFilter != null ? toTagFilter(tagFilter) : null;
        com.zenmelio.TagData moduleData = toTagData(tagData);
        try {
            this.moduleReader.writeTag(moduleFilter, moduleData);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected void killTag(TagFilter tagFilter, int password) {
        com.zenmelio.TagFilter moduleFilter = tagFilter != null ? toTagFilter(tagFilter) : null;
        try {
            // The int password is wrapped in the library's Gen2 Password whatever protocol the
            // filter uses.
            this.moduleReader.killTag(moduleFilter, new com.zenmelio.Gen2.Password(password));
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected void lockTag(TagFilter tagFilter, TagLockAction tagLockAction) {
        com.zenmelio.TagFilter moduleFilter = tagFilter != null ? toTagFilter(tagFilter) : null;
        // toLockAction runs before the try, so an action of an unexpected type fails with
        // ClassCastException outside the library-error handling.
        com.zenmelio.TagLockAction moduleAction = toLockAction(tagLockAction);
        try {
            this.moduleReader.lockTag(moduleFilter, moduleAction);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected byte[] readTagMemBytes(TagFilter tagFilter, Enum memBank, int address, int count) {
        com.zenmelio.TagFilter moduleFilter = tagFilter != null ? toTagFilter(tagFilter) : null;
        // A bank that is not a Gen2.MemBankE defaults to EPC. The library takes the bank as an int
        // given by the library Bank's ordinal, so the value sent depends on that enum's
        // declaration order.
        com.zenmelio.Gen2.Bank bank = memBank instanceof Gen2.MemBankE ? (com.zenmelio.Gen2.Bank) this.memBankMap.get((Gen2.MemBankE) memBank) : com.zenmelio.Gen2.Bank.EPC;
        try {
            return this.moduleReader.readTagMemBytes(moduleFilter, bank.ordinal(), address, count);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return new byte[0];
        }
    }

    @Override
    protected short[] readTagMemWords(TagFilter tagFilter, Gen2.MemBankE memBankE, int address, int count) {
        com.zenmelio.TagFilter moduleFilter = tagFilter != null ? toTagFilter(tagFilter) : null;
        // Same bank handling without the EPC default: memBankE must be a key of memBankMap for
        // ordinal() to have a Bank to read.
        com.zenmelio.Gen2.Bank bank = (com.zenmelio.Gen2.Bank) this.memBankMap.get(memBankE);
        try {
            return this.moduleReader.readTagMemWords(moduleFilter, bank.ordinal(), address, count);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return new short[0];
        }
    }

    @Override
    protected boolean startTagEvent() {
        try {
            // Returns true on both paths, like stopTagEvent.
            this.moduleReader.StartTagEvent__();
            return true;
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
            return true;
        }
    }

    @Override
    protected void writeTagMemBytes(TagFilter tagFilter, Enum memBank, int address, byte[] data) {
        com.zenmelio.TagFilter moduleFilter = tagFilter != null ? toTagFilter(tagFilter) : null;
        // Same bank rule as readTagMemBytes: non-Gen2 bank enums write to EPC, and the Bank
        // ordinal is what the library receives.
        com.zenmelio.Gen2.Bank bank = memBank instanceof Gen2.MemBankE ? (com.zenmelio.Gen2.Bank) this.memBankMap.get((Gen2.MemBankE) memBank) : com.zenmelio.Gen2.Bank.EPC;
        try {
            this.moduleReader.writeTagMemBytes(moduleFilter, bank.ordinal(), address, data);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected void writeTagMemWords(TagFilter tagFilter, Gen2.MemBankE memBankE, int address, short[] data) {
        com.zenmelio.TagFilter moduleFilter = tagFilter != null ? toTagFilter(tagFilter) : null;
        com.zenmelio.Gen2.Bank bank = (com.zenmelio.Gen2.Bank) this.memBankMap.get(memBankE);
        try {
            this.moduleReader.writeTagMemWords(moduleFilter, bank.ordinal(), address, data);
        } catch (com.zenmelio.ReaderException e2) {
            handleReaderException(e2);
        }
    }

    @Override
    protected TagReadData[] readTags(long timeout) {
        TagReadData[] tagReadDatas = null;
        try {
            // Passes timeout straight to the library read and converts each result in order, so
            // the output matches the library array index for index.
            com.zenmelio.TagReadData[] read = this.moduleReader.read(timeout);
            tagReadDatas = new TagReadData[read.length];
            for (int i = 0; i < read.length; i++) {
                tagReadDatas[i] = convertTagReadData(read[i]);
            }
        } catch (com.zenmelio.ReaderException e2) {
            try {
                // The translated exception thrown by handleReaderException is caught here. On
                // internal code 1285 or 257, bootDevice runs before the same exception is
                // rethrown.
                handleReaderException(e2);
            } catch (Exception e3) {
                // boot the application again on these error codes before passing the error on
                if (e3 instanceof ReaderException && (((ReaderException) e3).GetInternalErrorCode() == 1285 || ((ReaderException) e3).GetInternalErrorCode() == 257)) {
                    bootDevice();
                }
                // Compiles without a throws clause because e3 is never reassigned and the try body
                // declares no checked exceptions, so the compiler treats the rethrow as unchecked.
                throw e3;
            }
        }
        return tagReadDatas;
    }

    @Override
    public EventSourceObject Eobject() {
        // Returns this adapter's own event source, not the library reader's; the listener from
        // connect republishes onto it.
        return this.eventSource;
    }

    @Override
    public void addDataListener(DataListener dataListener) {
        // dataListeners is inherited from the base class; adding or removing a listener makes no
        // module call.
        dataListeners.add(dataListener);
    }

    @Override
    protected boolean resetSettings(boolean option) {
        // No exception translation here; the option is passed through and the module's answer
        // returned as is.
        return this.moduleReader.ResetSettings__(option);
    }

    @Override
    public void removeDataListener(DataListener dataListener) {
        dataListeners.remove(dataListener);
    }

    // lets checked exceptions leave methods whose signatures do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site, so the compiler demands no
        // declaration, while the cast is erased and the original throwable is thrown unchanged.
        // The RuntimeException return type is never produced; it lets callers write throw
        // sneakyThrow(x) so the compiler treats that path as ending.
        throw (T) thrown;
    }
}
