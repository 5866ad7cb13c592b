/* Stand-in for the map SDK's map options: map type, view flags and the camera, kept in a saved state. */
package com.tencent.mapsdk.a;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.mapsdk.raster.model.CameraPosition;

public final class ac implements Parcelable {
    public int a;
    public boolean b, c, d, e, h;
    public CameraPosition f;

    public int describeContents() { return 0; }

    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(a);
        out.writeBooleanArray(new boolean[] {b, c, d, e, h, f != null});
        if (f != null) {
            out.writeDouble(f.b().b());
            out.writeDouble(f.b().c());
            out.writeFloat(f.c());
        }
    }

    public static final Creator<ac> CREATOR = new Creator<ac>() {
        public ac createFromParcel(Parcel in) {
            ac options = new ac();
            options.a = in.readInt();
            boolean[] flags = new boolean[6];
            in.readBooleanArray(flags);
            options.b = flags[0];
            options.c = flags[1];
            options.d = flags[2];
            options.e = flags[3];
            options.h = flags[4];
            if (flags[5]) {
                options.f = new CameraPosition(new com.tencent.mapsdk.raster.model.e(in.readDouble(), in.readDouble()), in.readFloat());
            }
            return options;
        }

        public ac[] newArray(int size) { return new ac[size]; }
    };
}
