/*
 * Vibrates the device once for the given number of milliseconds through the system Vibrator
 * service.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.os.Vibrator;

public final class VibrateUtils {
    private VibrateUtils() {
    }

    public static void vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(milliseconds);
    }
}
