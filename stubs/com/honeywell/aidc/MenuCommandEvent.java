// Stand-in for the scanner SDK's menu-command reply (outside code): the device's reply as a hex
// string.
package com.honeywell.aidc;

public class MenuCommandEvent {
    private final String response;

    MenuCommandEvent(String response) {
        this.response = response;
    }

    public String getMenuCommandRes() {
        return response;
    }
}
