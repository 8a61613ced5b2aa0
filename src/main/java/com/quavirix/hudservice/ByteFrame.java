/*
 * Wraps a byte buffer so it can cross an Android Parcel. writeToParcel writes the length and then
 * the bytes, and readFromParcel reads them back in that order so the array is sized before it is
 * filled.
 */
package com.quavirix.hudservice;

import android.os.Parcel;
import android.os.Parcelable;

public class ByteFrame implements Parcelable
{
        public byte[] jpgBuffer;
		
		public ByteFrame() {
			
		}
		
        public ByteFrame(Parcel parcel)
        {
			readFromParcel(parcel);
        }

		public void readFromParcel(Parcel in) {
			int length;

			length = in.readInt();
			// The buffer is sized from the int prefix that writeToParcel wrote, so readByteArray
			// gets an array of the written length.
			jpgBuffer = new byte[length];
			in.readByteArray(jpgBuffer);
		}

        @Override
        public int describeContents()
        {
                return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
			// jpgBuffer must be set before writing, since its length is read first.
			out.writeInt(jpgBuffer.length);
			out.writeByteArray(jpgBuffer);
        }

        public static final Parcelable.Creator<ByteFrame> CREATOR
                = new Parcelable.Creator<ByteFrame>()
        {
                public ByteFrame createFromParcel(Parcel data)
                {
                        return new ByteFrame(data);
                }

                public ByteFrame[] newArray(int size)
                {
                        return new ByteFrame[size];
                }
        };

        public byte[] get_byte() {
                return jpgBuffer;
        }

        public void set_byte(byte[] buffer) {
                jpgBuffer = buffer;
        }
}
