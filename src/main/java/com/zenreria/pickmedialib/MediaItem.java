/*
 * Holds the path and display name of one media entry and carries them between screens as a
 * Parcelable; the picker builds it from MediaStore rows and hands a list of it back as its result.
 */
package com.zenreria.pickmedialib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image, video or audio file on the device.
 */
public class MediaItem implements Parcelable {
    private final String path;
    private final String name;

    public MediaItem(String path, String name) {
        this.path = path;
        this.name = name;
    }

    /**
     * Reads the fields in the same order writeToParcel writes them, path then name; changing one
     * order without the other would swap the two values.
     */
    protected MediaItem(Parcel in) {
        path = in.readString();
        name = in.readString();
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
