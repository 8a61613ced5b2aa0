// Stand-in for the HUD display device (the HUD service behind Hud, not here): it shows nothing,
// it keeps the last frame sent to it so a caller can look at it, and a clear drops that frame.
package com.quavirix.hudservice;

public class HudDisplay {
    private final DisplayInfo displayInfo = new DisplayInfo();
    private ByteFrame lastFrame;

    public DisplayInfo getDisplayInfo() {
        return displayInfo;
    }

    public void showFrame(ByteFrame frame) {
        lastFrame = frame;
    }

    public void clearDisplay() {
        lastFrame = null;
    }

    public ByteFrame getLastFrame() {
        return lastFrame;
    }
}
