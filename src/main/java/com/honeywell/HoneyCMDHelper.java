/*
 * Builds command payloads for the device, each a command byte followed by its parameters, which
 * generateCMD then wraps into a frame of header byte, length byte, payload and additive checksum.
 * It also holds intent action names and the GATT UUIDs the device exposes, grouped into a list to
 * read and a list to write. The remaining helpers render byte arrays as hex or characters, mostly
 * for logging. All members are static, and the only state is the public static fields.
 */
package com.honeywell;

import com.honeywell.rfidservice.utils.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public class HoneyCMDHelper {
	public static final String ACTION_HONEY_BEGIN_SCAN = "com.honeywell.bccrfid.BEGIN_SCAN";
	public static final String ACTION_HONEY_STOP_SCAN = "com.honeywell.bccrfid.STOP_SCAN";
	public static final String ACTION_HONEY_BEGIN_INVENTORY = "com.honeywell.bccrfid.BEGIN_INVENTORY";
	public static final String ACTION_HONEY_STOP_INVENTORY = "com.honeywell.bccrfid.STOP_INVENTORY";
	public static final String ACTION_HONEY_MODE_STATUS = "com.honeywell.bccrfid.MODE_STATUS";
	public static final String ACTION_HONEY_MODE_SWITCH = "com.honeywell.bccrfid.MODE_SWITCH";
	public static final String MODE_STATUS = "status";
	public static final int MODE_SCANNER  = 0;
	public static final int MODE_RFID  = 1;
	/**
	 * First byte of every frame that generateCMD builds.
	 */
	public static final byte HONEY_HEAD = (byte)0xAA;

	/** Send by app, elicit device beeps */
	public static final byte HONEY_CMD_BEEPER = 0x00;
	/** Send by app, start the BLE DFU process */
	public static final byte HONEY_CMD_BLE_FOTA = 0x01;
	/** Send by app, write data to the flash memory */
	public static final byte HONEY_CMD_WRITE_FLASH = 0x02;
	/** Send by app, read back data from the flash memory */
	public static final byte HONEY_CMD_READ_FLASH = 0x03;
	/** Send by app, set the operation mode of the trigger */
	public static final byte HONEY_CMD_WRITE_TRIGGER_SWITCH = 0x04;
	/** Send by app, read the status of the trigger */
	public static final byte HONEY_CMD_READ_TRIGGER_SWITCH = 0x05;
	/** Send by app, set the blink LED of RFID reader */
	public static final byte HONEY_CMD_LED_BLINK = (byte)0xF0;

	/** list of UUID for honeywell device */
	public static UUID UUID_SEVICE = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40016e0edc24");
	public static UUID UUID_RFID_RESPONSE = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40026e0edc24");
	public static UUID UUID_RFID_WRITE_CMD = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40036e0edc24");
	public static UUID UUID_HANDLER_BTN = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40046e0edc24");
	/** Defines the factory test characteristic. */
	public static UUID UUID_HANDLER_FACTORY_TEST = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40066e0edc24");
	public static UUID UUID_HANDLER_BATTERY_TEMPERATURE = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40076e0edc24");
	public static UUID UUID_HANDLER_BATTERY_CHARGE_CYCLE = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40096e0edc24");

	public static UUID UUID_HONEY_WRITE_CMD = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40086e0edc24");
	public static UUID UUID_HONEY_RESPONSE = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40096e0edc24");
	public static UUID UUID_HONEY_FLASH_OPT_RESULT = UUID.fromString("e093f3b5-00a3-a9e5-9eca-400a6e0edc24");
	/**
	 * This UUID, the three after it and the battery pair below use the Bluetooth base UUID with
	 * the standard 16-bit Device Information and Battery service and characteristic codes.
	 */
	public  static UUID UUID_DEVICE_INFO_SERVICE = UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb");
	public  static UUID UUID_HANDLER_HW_VERSION = UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb");
	public  static UUID UUID_HANDLER_SW_VERSION = UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb");
	public static UUID UUID_HANDLER_APP_VERSION = UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb");

	/** list of UUID for battery service */
	public static UUID UUID_BATTERY_SEVICE = UUID.fromString("0000180F-0000-1000-8000-00805f9b34fb");
	public static UUID UUID_BATTERY_LEVEL = UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb");

	/**
	 * Mutable lists that group characteristics by direction: this one holds those the app reads,
	 * the next those it writes.
	 */
	public static List<UUID> UUID_HONEY_READ_LIST = new ArrayList<UUID>(Arrays.asList(
			UUID_HANDLER_SW_VERSION, UUID_HANDLER_HW_VERSION, UUID_HANDLER_BATTERY_TEMPERATURE, UUID_HANDLER_BATTERY_CHARGE_CYCLE,
			UUID_HONEY_FLASH_OPT_RESULT, UUID_BATTERY_LEVEL, UUID_HANDLER_APP_VERSION));

	public static List<UUID> UUID_HONEY_WRITE_LIST = new ArrayList<UUID>(Arrays.asList(
			UUID_HONEY_WRITE_CMD, UUID_HANDLER_FACTORY_TEST));	

	/**
	 * Private, so the class is only used through its static members.
	 */
	private HoneyCMDHelper() {
		super();
	}

	/**
	 * Lowercase hex digit lookup indexed by a nibble value, used by getHexString.
	 */
	private static  String[] temp =
		{
				"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"
		};

	/**
	 * Sums count + 1 bytes, from start through start + count inclusive, and keeps the low 8 bits.
	 * Signed bytes give the same low byte as unsigned ones would, e.g. 0xAA (-86) + 0x03 = -83,
	 * masked to 0xAD.
	 */
	public static byte calcCrc(byte[] bytes, int start, int count) {
		int i, sum = 0;

		for (i = start; i <= (start+count); i++)
			sum += bytes[i];

		return (byte) (sum & 0xFF);
	}

	/**
	 * The frame is 0xAA, cmd.length - 1, the cmd bytes, then the checksum of every preceding byte.
	 * After the loop pos equals cmd.length + 2, so calcCrc covers indices 0 through cmd.length +
	 * 1. Example: {0x03} gives {0xAA, 0x00, 0x03, 0xAD}.
	 */
	public static byte[] generateCMD(byte[] cmd) {
		int pos = 0;
		byte[] newCmd = new byte[cmd.length + 3];
		newCmd[pos++] = HONEY_HEAD;
		// Counts the payload bytes after the command byte, so a 4-byte beeper payload gives 3.
		newCmd[pos++] = (byte)((cmd.length - 1) & 0xFF);
		for (int i = 2; i < cmd.length + 2; i++) {
			newCmd[i] = cmd[i - 2];
			pos++;
		}
		newCmd[pos] = calcCrc(newCmd, 0, pos - 1);
		return newCmd;
	}

	/**
	 * Volume and time are compared as unsigned values and clamped to 1..10. So (byte)200 becomes
	 * 10, rather than being read as -56 and raised to 1. The tone id passes through unchanged.
	 */
	public static byte[] setBeeper(byte toneid, byte volume, byte time) {
		byte[] cmd = new byte[4];

		// COMMAND = 0x00: Set beeper
		cmd[0] = HONEY_CMD_BEEPER;

		// SET BEEPER CMD
		// TONE ID
		cmd[1] = toneid;

		// VOLUME (1~10)
		if ((volume & 0xff) > 10)
			cmd[2] = 10;
		else if ((volume & 0xff) < 1)
			cmd[2] = 1;
		else
			cmd[2] = volume;

		// TIME (1~10)
		if ((time & 0xff) > 10)
			cmd[3] = 10;
		else if ((time & 0xff) < 1)
			cmd[3] = 1;
		else
			cmd[3] = time;

		return cmd;
	}

	public static byte[] setBlutoothFota(byte type) {
		byte[] cmd = new byte[2];

		cmd[0] = HONEY_CMD_BLE_FOTA;
		cmd[1] = type;

		return cmd;
	}

	/**
	 * Returns a fixed 33-byte payload: the command byte, the data, then zero padding up to 32 data
	 * bytes. Data longer than 32 bytes yields null, and a null array throws.
	 */
	public static byte[] writeFlash(byte[] data) {
		int i;
		byte[] cmd = null;

		if (data.length <= 32) {
			cmd = new byte[33];
			cmd[0] = HONEY_CMD_WRITE_FLASH;

			for (i = 0; i < data.length; i++)
				cmd[i + 1] = data[i];
		}

		return cmd;
	}

	public static byte[] sendReadFlash() {
		byte[] cmd = new byte[1];
		cmd[0] = HONEY_CMD_READ_FLASH;
		return cmd;
	}

	public static byte[] setTriggerMode(byte type) {
		byte[] cmd = new byte[2];

		cmd[0] = HONEY_CMD_WRITE_TRIGGER_SWITCH;
		cmd[1] = type;

		return cmd;
	}

	public static byte[] setLEDBlink(byte color) {
		byte[] cmd = new byte[2];
		cmd[0] = HONEY_CMD_LED_BLINK;
		cmd[1] = color;
		return cmd;
	}

	public static byte[] getTriggerMode() {
		byte[] cmd = new byte[1];
		cmd[0] = HONEY_CMD_READ_TRIGGER_SWITCH;
		return cmd;
	}

	/**
	 * Builds the same two bytes as setTriggerMode.
	 */
	public static byte[] setTriggerSwitchStatus(byte type){
		byte[] cmd = new byte[2];
		cmd[0]=HONEY_CMD_WRITE_TRIGGER_SWITCH;
		cmd[1]=type;
		return cmd;
	}

	/**
	 * Builds the same single byte as getTriggerMode.
	 */
	public static byte[] getTriggerSwitchStatus(){
		byte[] cmd = new byte[1];
		cmd[0]=HONEY_CMD_READ_TRIGGER_SWITCH;
		return cmd;
	}


	/**
	 * Logs the bytes as one run of two-digit lowercase hex after the tag and returns nothing. Null
	 * input logs nothing.
	 */
	public static void byteToString(byte []value, String tag){
		if(value == null)
			return;	
		String result = "";
		for (int i = 0; i< value.length; i++)
		{
			result += String.format("%02x", value[i]);		    		
		}
		Log.d("honRfid", tag + result);
	}

	/**
	 * Boxed-array variant that logs at error level and also returns the hex run without the tag.
	 * Null gives an empty string and no log.
	 */
	public static String ByteToString(Byte []value, String tag){
		StringBuffer string = new StringBuffer();

		if(value == null)
			return string.toString();	

		for (int i = 0; i< value.length; i++)
		{
			string.append(String.format("%02x", value[i]));	    		
		}
		Log.e("honRfid", tag + string);
		return string.toString();	

	}

	/**
	 * Each byte becomes two lowercase hex digits plus a trailing space, e.g. {0x0A, 0xFF} gives
	 * "0a ff ". Values below 16 get a literal leading zero instead of a table lookup for the high
	 * digit.
	 */
	public static String getHexString(byte[] b) {  
		StringBuilder sb = new StringBuilder();  
		for (int i=0; i<b.length; i++) {  
			int v = b[i] & 0xFF;  
			if (v < 16)  
				sb.append("0");  
			else  
			{	       	
				sb.append(temp[v >> 4]); 	            
			}  
			sb.append(temp[v & 0xF]);  
			sb.append(" ");  
		}  
		return sb.toString();  
	}

	/**
	 * Unboxes each Byte, so a null element throws, then casts each one to char. The cast
	 * sign-extends, so bytes 0x80 to 0xFF become chars U+FF80 to U+FFFF rather than Latin-1
	 * characters.
	 */
	public static String parseAscii(Byte[] rData) {
		byte[] oData = new byte[rData.length];

		for(int i=0; i< rData.length; i++)
			oData[i] = rData[i];

		StringBuffer sData = new StringBuffer();

		char[] data = new char[rData.length];

		for(int i =0; i< rData.length; i++)
			data[i] = (char) oData[i];   	

		sData.append(data);
		return sData.toString();
	}


}
