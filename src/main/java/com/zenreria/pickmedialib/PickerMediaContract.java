/*
 * Wraps the picker in the Activity Result API: the parameter goes in as a Parcelable extra, and
 * the picker's reply becomes a PickerMediaResult.
 */
package com.zenreria.pickmedialib;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Starts PickerMediaActivity with the parameter, and reads back what it picked. The picker
 * answers 1000 with the items when the user confirms; anything else is no pick.
 */
public class PickerMediaContract extends ActivityResultContract<PickerMediaParameter, PickerMediaResult> {

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, PickerMediaParameter input) {
        return new Intent(context, PickerMediaActivity.class).putExtra("PickerMediaOptions", input);
    }

    @Override
    public PickerMediaResult parseResult(int resultCode, @Nullable Intent intent) {
        if (resultCode == 1000 && intent != null) {
            // The picked items are read from the same extra key the parameter was sent under, so
            // the picker must reply under that key too.
            ArrayList<MediaItem> items = intent.getParcelableArrayListExtra("PickerMediaOptions");
            if (items != null) {
                return new PickerMediaResult(true, 0, items);
            }
        }
        // A cancel, any other code or a missing list gives a failed result that carries the raw
        // code and an empty list, never null.
        return new PickerMediaResult(false, resultCode, new ArrayList<>());
    }
}
