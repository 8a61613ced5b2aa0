/*
 * Holds one IMU sample: four lists of doubles and a temperature, each null until set. The
 * one-letter accessors A, G, M, Q and T read and write the accelerometer, gyroscope, magnetometer,
 * quaternion and temperature fields.
 */
package com.quavirix.hudservice;

import java.util.List;

public class ImuData
{
	private List<Double> accelerometer = null;
	private List<Double> gyroscope = null;
	private List<Double> magnetometer = null;
	private List<Double> quaternion = null;
	private Double temperature;

	public List<Double> getA()
	{
		return this.accelerometer;
	}

	public List<Double> getG()
	{
		return this.gyroscope;
	}

	public List<Double> getM() {
		return this.magnetometer;
	}

	public List<Double> getQ() {
		return this.quaternion;
	}

	public Double getT() {
		return this.temperature;
	}

	/**
	 * Setters keep the caller's list reference, so later changes to that list show through the
	 * getters.
	 */
	public void setA(List<Double> accelerometer) {
		this.accelerometer = accelerometer;
	}

	public void setG(List<Double> gyroscope) {
		this.gyroscope = gyroscope;
	}

	public void setM(List<Double> magnetometer) {
		this.magnetometer = magnetometer;
	}

	public void setQ(List<Double> quaternion) {
		this.quaternion = quaternion;
	}

	public void setT(Double temperature) {
		this.temperature = temperature;
	}
}
