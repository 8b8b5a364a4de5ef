// Stand-in for the EasyPhotos album library (com.huantansheng.easyphotos, not served by the registry):
// the album is the system picker (ACTION_GET_CONTENT), whose picks come back as Photo entries under
// "keyOfEasyPhotosResult", as the library answers.
package com.huantansheng.easyphotos.models.album.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One picked item: its file path, MIME type and size in bytes. */
public class Photo implements Parcelable {
    public String path;
    public String type;
    public long size;

    public Photo(String path, String type, long size) {
        this.path = path;
        this.type = type;
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(type);
        dest.writeLong(size);
    }

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel in) {
            return new Photo(in.readString(), in.readString(), in.readLong());
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };
}
