/*
 * Sets up MainActivity, makes it visible, and measures and lays out its window's decor view as a
 * 1080 × 1920 screen. It then walks the view tree depth-first and prints the text of every shown
 * TextView that has any.
 */
package com.zenreria.zdzq;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenreria.zdzq.activty.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app's launcher under Robolectric, the Android host here, and prints what it shows
 * (README: the start command). Not one of the tests.
 */
@RunWith(RobolectricTestRunner.class)
public class StartMain {

    @Test
    public void start() {
        View root = Robolectric.buildActivity(MainActivity.class).setup().visible().get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        print(root);
    }

    private static void print(View view) {
        // isShown needs the view and every ancestor to be visible, so text inside hidden
        // containers is skipped; Button, EditText and other TextView subclasses print under their
        // own class names.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("[" + view.getClass().getSimpleName() + "] " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
