// Stand-in for the scanner SDK's MenuCommandEvent type (outside SDK, stubs/): a device's reply to a menu command, as hex text.
package com.honeywell.aidc;

public class MenuCommandEvent {
    String response;

    public String getMenuCommandRes() {
        return response;
    }
}
