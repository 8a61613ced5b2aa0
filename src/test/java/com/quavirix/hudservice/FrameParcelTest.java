/*
 * Writes a ByteFrame and an ImageFrame to one Parcel, then reads both back through their CREATORs.
 * It checks that the bytes and a bitmap pixel survive. Native graphics mode supplies real bitmap
 * pixels to compare.
 */
package com.quavirix.hudservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameParcelTest {

    @Test
    public void framesSurviveAParcelRoundTrip() {
        ByteFrame byteFrame = new ByteFrame();
        byteFrame.set_byte(new byte[] {(byte) 0xFF, (byte) 0xD8, 7});
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        // One blue pixel in a 3×2 bitmap shows that pixel data is carried, not just the size.
        bitmap.setPixel(1, 1, Color.BLUE);

        Parcel parcel = Parcel.obtain();
        byteFrame.writeToParcel(parcel, 0);
        new ImageFrame(bitmap).writeToParcel(parcel, 0);
        // Rewinds to the start of the parcel. Both frames share it, so they must be read in the
        // order they were written.
        parcel.setDataPosition(0);
        ByteFrame byteCopy = ByteFrame.CREATOR.createFromParcel(parcel);
        ImageFrame imageCopy = ImageFrame.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertArrayEquals(byteFrame.get_byte(), byteCopy.get_byte());
        assertEquals(3, imageCopy.imageBitmap.getWidth());
        assertEquals(Color.BLUE, imageCopy.imageBitmap.getPixel(1, 1));
    }
}
