/*
 * Holds one antenna's identifier with its read and write power as a mutable value whose three
 * fields start at zero and can be changed through the constructors or setters.
 */
package com.honeywell.rfidservice.rfid;

public class AntennaPower {

    /**
     * The two-argument form reuses the read power for writing, so both powers start equal.
     */
    public AntennaPower(int Id, int readPower) {
        id = Id;
        this.readPower = readPower;
        this.writePower = readPower;
    }

    public AntennaPower(int Id, int readPower, int writePower) {
        id = Id;
        this.readPower = readPower;
        this.writePower = writePower;
    }

    public int getAntennaId() {
        return id;
    }

    public int getReadPower() {
        return readPower;
    }

    public int getWritePower() {
        return writePower;
    }

    public void setAntennaId(int id) {
        this.id = id;
    }

    public void setReadPower(int readPower) {
        this.readPower = readPower;
    }

    public void setWritePower(int writePower) {
        this.writePower = writePower;
    }

    int id = 0;
    int readPower = 0;
    int writePower = 0;
}
