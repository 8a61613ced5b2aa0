/*
 * Holds eight identification strings for a device, each with a plain getter and setter. Nothing is
 * validated, and every field stays null until it is set.
 */
package com.quavirix.hudservice;

public class DeviceInfo
{
	private String blVer;
	private String deviceId;
	private String fwVer;
	private String hwVer;
	private String manId;
	private String prodId;
	private String prodName;
	private String serialNum;

	/**
	 * Getters return the stored reference as it is, so an unset field reads as null.
	 */
	public String getBlVer()
	{
		return this.blVer;
	}

	public String getDeviceId()
	{
		return this.deviceId;
	}

	public String getFwVer()
	{
		return this.fwVer;
	}

	public String getHwVer()
	{
		return this.hwVer;
	}

	public String getManId()
	{
		return this.manId;
	}

	public String getProdId()
	{
		return this.prodId;
	}

	public String getProdName()
	{
		return this.prodName;
	}

	public String getSerialNum()
	{
		return this.serialNum;
	}

	/**
	 * Setters accept any value, including null or an empty string, without checks.
	 */
	public void setBlVer(String blVer)
	{
		this.blVer = blVer;
	}

	public void setDeviceId(String deviceId)
	{
		this.deviceId = deviceId;
	}

	public void setFwVer(String fwVer)
	{
		this.fwVer = fwVer;
	}

	public void setHwVer(String hwVer)
	{
		this.hwVer = hwVer;
	}

	public void setManId(String manId)
	{
		this.manId = manId;
	}

	public void setProdId(String prodId)
	{
		this.prodId = prodId;
	}

	public void setProdName(String prodName)
	{
		this.prodName = prodName;
	}

	public void setSerialNum(String serialNum)
	{
		this.serialNum = serialNum;
	}
}
