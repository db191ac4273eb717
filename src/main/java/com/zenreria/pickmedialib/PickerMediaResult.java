/*
 * Plain value returned by PickerMediaContract.parseResult; its fields are set once in the
 * constructor and never change.
 */
package com.zenreria.pickmedialib;

import java.util.ArrayList;

/**
 * What the picker returned: on success, result code 0 and the picked items.
 */
public class PickerMediaResult {
    private final boolean success;
    /**
     * On failure, this is the raw code the picker activity finished with, such as a cancel.
     */
    private final int resultCode;
    private final ArrayList<MediaItem> mediaItems;

    public PickerMediaResult(boolean success, int resultCode, ArrayList<MediaItem> mediaItems) {
        this.success = success;
        this.resultCode = resultCode;
        this.mediaItems = mediaItems;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getResultCode() {
        return resultCode;
    }

    public ArrayList<MediaItem> getMediaItems() {
        return mediaItems;
    }
}
