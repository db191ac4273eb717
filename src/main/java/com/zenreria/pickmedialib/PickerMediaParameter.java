/*
 * Carries the picker's settings across the activity boundary as a Parcelable. Callers start from
 * the values reset sets and can change only maxCount, since type and minCount have no setter.
 */
package com.zenreria.pickmedialib;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the picker is to pick: the type (1 images, 2 videos, anything else audio) and how many.
 * A max count of 0 or less means no upper limit.
 */
public class PickerMediaParameter implements Parcelable {
    private int type;
    private int maxCount;
    private int minCount;

    public PickerMediaParameter() {
        reset();
    }

    /**
     * Reads the three ints in exactly the order writeToParcel writes them: type, maxCount,
     * minCount. Because all three are ints, a mismatch would swap the limits without any error.
     */
    protected PickerMediaParameter(Parcel in) {
        type = in.readInt();
        maxCount = in.readInt();
        minCount = in.readInt();
    }

    /** Back to the defaults: one to nine images. */
    public void reset() {
        type = 1;
        maxCount = 9;
        minCount = 1;
    }

    public int type() {
        return type;
    }

    public int maxCount() {
        return maxCount;
    }

    public int minCount() {
        return minCount;
    }

    /**
     * Any int is stored as given, with no check against minCount.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeInt(maxCount);
        dest.writeInt(minCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PickerMediaParameter> CREATOR = new Creator<PickerMediaParameter>() {
        @Override
        public PickerMediaParameter createFromParcel(Parcel in) {
            return new PickerMediaParameter(in);
        }

        @Override
        public PickerMediaParameter[] newArray(int size) {
            return new PickerMediaParameter[size];
        }
    };
}
