/*
 * Maps each HUD command to its one-byte code and back. The static block fills a map from code to
 * constant after the constants exist, and forValue looks a byte up in it.
 */
package com.quavirix.hudservice;

import java.util.HashMap;
import java.util.Map;

public enum HUD_CommandBYTE
{
	
	HC_STATUS((byte)0x00),
	HC_VERSIONS((byte)0x01),
	HC_DEV_INFO((byte)0x02),
	HC_DEV_SETTINGS((byte)0x03),
	HC_MODE_UPD((byte)0x05),
	HC_MODE_QUERY((byte)0x0A),
	HC_MODE_SRST((byte)0x0F),
	HC_DISP_SIZE((byte)0x20),
	HC_DISP_BRT((byte)0x22),
	HC_DISP_ON((byte)0x23),
	HC_DISP_INFO((byte)0x2F),
	HC_CAM_START((byte)0x30),
	HC_CAM_SNAP((byte)0x35),
	HC_CAM_STOP((byte)0x3A),
	HC_CAM_INFO((byte)0x3F),
	HC_CFG_SPEN((byte)0x40),
	HC_CFG_SPDEL((byte)0x41),
	HC_CFG_SPIMAGE((byte)0x42),
	HC_CFG_AUTRESIZE((byte)0x43),
	HC_CFG_BL((byte)0x44),
	HC_CFG_APP((byte)0x45),
	HC_CFG_OEM((byte)0x46),
	HC_CFG_SETTINGS((byte)0x47),
	HC_CFG_RESET((byte)0x4F),
	HC_IMU_DATA((byte)0x50),
	HC_IMU_STATUS((byte)0x51),
	HC_IMU_START((byte)0x52),
	HC_IMU_STOP((byte)0x5F),
	HC_AUD_INFO((byte)0x6F),
	HC_DEV_METRICS((byte)0x80),
	/**
	 * Casts above 0x7F wrap to negative bytes, for example 0xFF becomes -1, and forValue must be
	 * given the same signed byte.
	 */
	HC_IMAGE((byte)0xD0),
	HC_JPEG((byte)0xDE),
	HC_RAW((byte)0xDD),
	HC_ERROR((byte)0xEE),
	HC_HEART_BEAT((byte)0xFF);


	private final byte value;
	private HUD_CommandBYTE(byte value)
	{
		this.value = value;
	}
	/**
	 * Raw map keyed by boxed Byte. Every code listed above is distinct, so no constant overwrites
	 * another.
	 */
	private static final Map valueMap = new HashMap();
	static
	{
		for (HUD_CommandBYTE hudcbyte : values())
		{
			// The byte autoboxes to Byte, which matches the Byte that forValue boxes for its
			// lookup.
			valueMap.put(hudcbyte.value, hudcbyte);
		}
	}

	public byte value()
	{
		return value;
	}
	
	public static HUD_CommandBYTE forValue(byte value)
	{
		// Returns null for a byte that has no command, for example 0x04.
		return (HUD_CommandBYTE)valueMap.get(value);
	}
}
