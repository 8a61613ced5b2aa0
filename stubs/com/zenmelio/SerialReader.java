// Stand-in for the module driver's serial reader on an ARM7 board (device, stubs/): the board's network
// settings and its own four GPIO pins.
package com.zenmelio;

import com.drarilor.inf.Communication;
import com.norrilin.GPioPin;
import com.norrilin.ReaderType;

public class SerialReader extends Reader {
	String[] ip = {"0.0.0.0", "0.0.0.0", "0.0.0.0"};
	boolean[] boardPins = new boolean[4];

	SerialReader(Communication comm, ReaderType.ReaderTypeE type) {
		super(comm, type);
	}

	/** Address, mask and gateway. */
	public String[] GetIP() throws ReaderException {
		ready();
		return ip.clone();
	}

	public void SetIP(String address, String mask, String gateway) throws ReaderException {
		ready();
		ip = new String[] {address, mask, gateway};
	}

	public GPioPin[] IOGET_Arm() throws ReaderException {
		ready();
		GPioPin[] pins = new GPioPin[boardPins.length];
		for (int i = 0; i < boardPins.length; i++) pins[i] = new GPioPin(i + 1, boardPins[i]);
		return pins;
	}

	public boolean IOSET_Arm(GPioPin[] pins) throws ReaderException {
		ready();
		for (GPioPin pin : pins) {
			if (pin.ID() < 1 || pin.ID() > boardPins.length) return false;
			boardPins[pin.ID() - 1] = pin.High();
		}
		return true;
	}

	/** The module restarts with its default settings. */
	public void ResetModule_arm7b() throws ReaderException {
		ready();
		ResetSettings__(false);
	}
}
