/*
 * Wraps a Bitmap so it can cross an Android Parcel, handing both writing and reading to Bitmap's
 * own parcel code.
 */
package com.quavirix.hudservice;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

public class ImageFrame implements Parcelable {
    public Bitmap imageBitmap;

    public ImageFrame(Parcel parcel) {
        // Reads in the order Bitmap.writeToParcel wrote, since the frame writes nothing else to
        // the parcel.
        this.imageBitmap = Bitmap.CREATOR.createFromParcel(parcel);
    }

    public ImageFrame(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // imageBitmap must be non-null here, and 0 is passed as the flags instead of the caller's
        // flags.
        this.imageBitmap.writeToParcel(parcel, 0);
    }

    public static final Parcelable.Creator<ImageFrame> CREATOR = new Parcelable.Creator() {
        @Override
        public ImageFrame createFromParcel(Parcel parcel) {
            return new ImageFrame(parcel);
        }

        @Override
        public ImageFrame[] newArray(int size) {
            return new ImageFrame[size];
        }
    };
}
