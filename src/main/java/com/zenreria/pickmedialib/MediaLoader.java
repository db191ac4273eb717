/*
 * Queries a MediaStore collection for each row's file path and display name, newest first, and
 * passes the whole list to the callback before returning. The three public loaders differ only in
 * the collection URI they pass to load.
 */
package com.zenreria.pickmedialib;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's images, videos or audio from MediaStore, newest first, and hands them to the
 * callback on the calling thread.
 */
public final class MediaLoader {
    private MediaLoader() {
    }

    public interface LoadCallback {
        void onLoaded(ArrayList<MediaItem> mediaList);
    }

    public static void loadImages(Context context, LoadCallback callback) {
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, callback);
    }

    public static void loadVideos(Context context, LoadCallback callback) {
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, callback);
    }

    public static void loadAudio(Context context, LoadCallback callback) {
        load(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, callback);
    }

    private static void load(Context context, Uri uri, LoadCallback callback) {
        ArrayList<MediaItem> items = new ArrayList<>();
        // The indexes 0 and 1 that getString reads below follow this projection's order: path
        // first, then display name.
        String[] projection = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.DISPLAY_NAME};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor skips the loop, and try-with-resources does not close a null resource,
            // so the callback still gets an empty list.
            while (cursor != null && cursor.moveToNext()) {
                items.add(new MediaItem(cursor.getString(0), cursor.getString(1)));
            }
        }
        callback.onLoaded(items);
    }
}
