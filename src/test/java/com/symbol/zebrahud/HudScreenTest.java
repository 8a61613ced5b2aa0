/*
 * Drives the HudScreenKt drawing functions against a Hud built on a fresh Activity and a
 * HudDisplay; the tests inspect the display's last sent frame. Each function returns the JPEG it
 * sent. It returns null when it sends nothing or clears the display, and clearing leaves the
 * display's last frame null. Native graphics mode provides real decoding, so pixel colors can be
 * checked on the 640-wide frames.
 */
package com.symbol.zebrahud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.quavirix.hudservice.HudDisplay;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HudScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final HudDisplay display = new HudDisplay();
    private final Hud hud = new Hud(activity, display);

    @Test
    public void jimWidgetIsDrawnBetweenItsGuidelines() throws Exception {
        // Two vertical guidelines sit at a quarter and three quarters of the width. The red text
        // widget spans field 0 to field 1, which is the space between them.
        String jim = "{\"listGuidelines\": [{\"vertical\": true, \"relative\": 0.25},"
                + " {\"vertical\": true, \"relative\": 0.75}],"
                + " \"listWidgets\": [{\"type\": \"TEXT\", \"data\": \"Hi\", \"colorBack\": \"#FF0000\","
                + " \"fieldLeft\": 0, \"fieldRight\": 1}]}";

        byte[] jpeg = HudScreenKt.hudDrawJim(activity, hud, jim, folder.getRoot().getPath(), null, null);

        // The returned array is the same one the display received.
        assertSame(jpeg, display.getLastFrame().get_byte());
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // On 640 pixels the guidelines fall at x = 160 and x = 480. So x = 170 and x = 470 lie
        // just inside the red widget, and x = 150 and x = 490 just outside it.
        assertEquals(640, frame.getWidth());
        assertEquals(Color.RED, nearest(frame.getPixel(170, 10)));
        assertEquals(Color.RED, nearest(frame.getPixel(470, 390)));
        assertEquals(Color.BLACK, nearest(frame.getPixel(150, 10)));
        assertEquals(Color.BLACK, nearest(frame.getPixel(490, 390)));
    }

    @Test
    public void blankJimWithoutImageSendsNothing() throws Exception {
        // A blank layout with no image sends no frame.
        assertNull(HudScreenKt.hudDrawJim(activity, hud, " ", folder.getRoot().getPath(), null, ""));
        assertNull(display.getLastFrame());
    }

    @Test
    public void imageOutsideTheDirectoryIsRefused() throws Exception {
        File images = folder.newFolder("images");
        writePng(new File(images, "inside.png"));
        writePng(folder.newFile("outside.png"));

        // "../outside.png" resolves outside the images directory, so it is refused and nothing is
        // sent. The name of a file inside the directory is accepted.
        assertNull(HudScreenKt.hudDrawJim(activity, hud, null, images.getPath(), "../outside.png", null));
        assertNull(display.getLastFrame());
        assertNotNull(HudScreenKt.hudDrawJim(activity, hud, null, images.getPath(), "inside.png", null));
    }

    @Test
    public void messageWithNullsClearsTheDisplay() throws Exception {
        assertNotNull(HudScreenKt.hudScreenMessage(hud, "Header", "Message"));
        assertNotNull(display.getLastFrame());

        // A null header and message clear the display rather than draw an empty screen.
        assertNull(HudScreenKt.hudScreenMessage(hud, null, null));
        assertNull(display.getLastFrame());
    }

    @Test
    public void imageAndStaticScreensSendTheirFrames() throws Exception {
        Bitmap green = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        byte[] jpeg = HudScreenKt.hudScreenImage(hud, green);
        Bitmap frame = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        assertEquals(640, frame.getWidth());
        // JPEG compression shifts colors, so the green channel at the centre may be within 40 of
        // 255.
        assertEquals(255, Color.green(frame.getPixel(320, 200)), 40);

        // The interrupted screen returns the bytes it sent to the display.
        assertSame(HudScreenKt.hudScreenAppInterrupted(hud), display.getLastFrame().get_byte());
        assertNull(HudScreenKt.hudScreenImage(hud, null));
        assertNull(display.getLastFrame());
    }

    private static void writePng(File file) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        // try-with-resources closes the stream, so the PNG is fully written before anything reads
        // it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** Rounds a JPEG pixel to pure red or black. */
    private static int nearest(int pixel) {
        // Thresholds at 128 absorb JPEG noise: strong red with weak green counts as red, and
        // anything else counts as black.
        return Color.red(pixel) > 128 && Color.green(pixel) < 128 ? Color.RED : Color.BLACK;
    }
}
