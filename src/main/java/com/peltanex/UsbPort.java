/*
 * Holds a USB port's path, baud rate and name as plain strings, each null until its setter runs.
 * toString shows the path and baud rate but leaves out the name.
 */
package com.peltanex;

public class UsbPort {

    private String path;
    private String baudrate;
    private String name;

    public String getBaudrate() {
        return baudrate;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public void setBaudrate(String baudrate) {
        this.baudrate = baudrate;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Device{" +
                "path='" + path + '\'' +
                ", baudrate='" + baudrate + '\'' +
                '}';
    }
}
