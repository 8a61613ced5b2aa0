// Stand-in for the RFID reader SDK: tells that read tags wait in the reader; they are fetched with
// Actions.getReadTags.
package com.zebra.rfid.api3;

public class RfidReadEvents {
}
