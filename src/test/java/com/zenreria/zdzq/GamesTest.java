/*
 * Robolectric tests for two game screens. CaiquanActivity is started with a click and must then
 * vibrate and show its running label. A strong accelerometer reading must stop it, and destroying
 * the screen must end its thread. ZjlpActivity's MyView gets synthetic multi-finger MotionEvents
 * from touch, and icons finds out which icons it drew by catching drawBitmap calls on a recording
 * Canvas. Robolectric's main looper is paused, so each timing step pairs a real sleep, for work
 * off the main thread, with an explicit idle of the main looper.
 */
package com.zenreria.zdzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rwzq.hxgjbrq.iowiyit.R;
import com.zenreria.zdzq.activty.CaiquanActivity;
import com.zenreria.zdzq.activty.ZjlpActivity;
import com.zenreria.zdzq.view.MyView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GamesTest {

    /**
     * Duration in milliseconds of the last vibrate request recorded by Robolectric's shadow
     * vibrator, or 0 when none was made.
     */
    private static long vibrated(Context context) {
        return shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
    }

    @Test
    public void caiquanRunsUntilAStrongShake() throws InterruptedException {
        CaiquanActivity screen = Robolectric.setupActivity(CaiquanActivity.class);
        TextView start = screen.findViewById(R.id.e);
        start.performClick();
        assertFalse(start.isEnabled());
        assertEquals("摇一摇停止", start.getText().toString());
        Thread.sleep(100);
        // Idle is what runs the tasks queued on the paused main looper; the sleep before it gives
        // work off the main thread time to queue them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, vibrated(screen));

        SensorManager sensors = (SensorManager) screen.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // The first sample's vector length, about 25.4, is larger than the second's, about 23.2,
        // yet only the second is expected to stop the game. So these two samples tie the stop rule
        // to single axes, such as y at -18 against -21, not to the length of the vector.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{15, -18, 9.8f}).build());
        assertFalse(start.isEnabled());
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{0, -21, 9.8f}).build());
        assertTrue(start.isEnabled());
        assertEquals("开始", start.getText().toString());
    }

    /**
     * Looks for any live thread with a frame whose class name starts with CaiquanActivity's name,
     * so nested and anonymous classes such as CaiquanActivity$1 count too. The test thread itself
     * has no such frame here, because it calls this from the test method.
     */
    private static boolean caiquanThreadRuns() {
        for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
            for (StackTraceElement frame : stack) {
                if (frame.getClassName().startsWith(CaiquanActivity.class.getName())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void caiquanStopsVibratingWhenTheScreenIsLeft() throws InterruptedException {
        ActivityController<CaiquanActivity> controller = Robolectric.buildActivity(CaiquanActivity.class).setup();
        controller.get().findViewById(R.id.e).performClick();
        Thread.sleep(100);
        assertTrue(caiquanThreadRuns());
        // Takes the lifecycle down in its real order; the one-second sleep after it gives the game
        // thread time to notice and return.
        controller.pause().stop().destroy();
        Thread.sleep(1000);
        assertFalse(caiquanThreadRuns());
    }

    private static void touch(View view, int action, int fingers) {
        // Pointer ids start at 0 in this form.
        touch(view, action, 0, fingers);
    }

    /** Fingers with the pointer ids firstId, firstId + 1 and so on. */
    private static void touch(View view, int action, int firstId, int fingers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[fingers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[fingers];
        for (int i = 0; i < fingers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = firstId + i;
            coords[i] = new MotionEvent.PointerCoords();
            // Fingers stand 300 px apart on one line, at x = 200, 500, 800 and so on with y = 600,
            // so index 0 is always at x = 200.
            coords[i].x = 200 + 300 * i;
            coords[i].y = 600;
        }
        long now = SystemClock.uptimeMillis();
        // Every event uses the current uptime as both down time and event time. It has no meta
        // state, buttons, device, edge flags, source or flags, and a precision of 1 on both axes.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, fingers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Two fingers down: the first with a plain down, the second with a pointer down at index 1. */
    private static MyView twoFingers(ZjlpActivity screen) {
        MyView toucher = screen.findViewById(R.id.toucher);
        touch(toucher, MotionEvent.ACTION_DOWN, 1);
        // The pointer index goes in the action's index bits: 1 shifted by
        // ACTION_POINTER_INDEX_SHIFT marks the finger at index 1, id 1, as the one going down.
        touch(toucher, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2);
        return toucher;
    }

    /** The icons that the view draws, by resource id. */
    private static List<Integer> icons(MyView view) {
        List<Bitmap> drawn = new ArrayList<>();
        // Records each bitmap passed to this drawBitmap overload instead of painting it; drawing
        // done through other Canvas calls is not recorded.
        view.draw(new Canvas() {
            @Override
            public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
                drawn.add(bitmap);
            }
        });
        List<Integer> ids = new ArrayList<>();
        int[] all = {R.mipmap.zjlp1_nor, R.mipmap.zjlp2_nor, R.mipmap.zjlp1_sel, R.mipmap.zjlp2_sel};
        for (Bitmap bitmap : drawn) {
            for (int id : all) {
                // Matched by reference, so this relies on getDrawable giving back the same Bitmap
                // object MyView drew for that id; a bitmap that matches none of the four ids is
                // left out.
                if (((BitmapDrawable) view.getResources().getDrawable(id)).getBitmap() == bitmap) {
                    ids.add(id);
                }
            }
        }
        return ids;
    }

    @Test
    public void zjlpCountsDownAndPicksOneFinger() throws InterruptedException {
        ZjlpActivity screen = Robolectric.setupActivity(ZjlpActivity.class);
        MyView toucher = twoFingers(screen);
        // Right after two fingers land, both show their unselected icons, in the order the fingers
        // touched.
        assertEquals(List.of(R.mipmap.zjlp1_nor, R.mipmap.zjlp2_nor), icons(toucher));

        View text = screen.findViewById(R.id.tvtext);
        // Polls in real time for up to 10 s, sleeping 50 ms and running the main looper each
        // round, until the countdown text is hidden; the assertion after the loop fails if the
        // limit ran out first.
        long deadline = System.currentTimeMillis() + 10_000;
        while (text.getVisibility() != View.GONE && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, text.getVisibility());
        // Moves Robolectric's clock ahead by 30 s and runs every task due in that time, so
        // whatever follows the countdown has finished before the icons are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        List<Integer> drawn = icons(toucher);
        assertEquals(2, drawn.size());
        // != between the two booleans is true only when exactly one finger got its selected icon:
        // sel1 true with sel2 false passes, while both true or both false fails.
        assertTrue(drawn.contains(R.mipmap.zjlp1_sel) != drawn.contains(R.mipmap.zjlp2_sel));
        // A single 100 ms vibration is expected once one finger is picked.
        assertEquals(100, vibrated(screen));
    }

    @Test
    public void zjlpResetsWhenAFingerLeavesBeforeZero() throws InterruptedException {
        ZjlpActivity screen = Robolectric.setupActivity(ZjlpActivity.class);
        MyView toucher = twoFingers(screen);
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = screen.findViewById(R.id.tvtext);
        // With two fingers down and one looper pass, the prompt carries the figure 4; lifting a
        // finger before the count ends is expected to remove it again.
        assertEquals("所有参与者将手指放入屏幕上4开始", text.getText().toString());

        // Index 1 is lifted while the event still lists both pointers, as Android reports a
        // pointer going up.
        touch(toucher, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 2);
        assertEquals("所有参与者将手指放入屏幕上", text.getText().toString());
    }

    @Test
    public void zjlpKeepsFiveCirclesWhenASixthFingerStaysAfterAnEarlierOneLifts() {
        MyView toucher = Robolectric.setupActivity(ZjlpActivity.class).findViewById(R.id.toucher);
        touch(toucher, MotionEvent.ACTION_DOWN, 1);
        for (int i = 1; i < 6; i++) {
            // Finger i goes down at index i while ids 0 to i are present, so the loop ends with
            // six fingers, ids 0 to 5.
            touch(toucher, MotionEvent.ACTION_POINTER_DOWN | (i << MotionEvent.ACTION_POINTER_INDEX_SHIFT), i + 1);
        }
        // Only five circles are kept for the six fingers.
        assertEquals(5, toucher.getCircles().size());
        // No index bits are set, so the pointer at index 0, id 0, is the one lifted.
        touch(toucher, MotionEvent.ACTION_POINTER_UP, 6);
        // The remaining fingers, ids 1 to 5, move to x = 200, 500 and so on. Four circles are
        // expected, the five kept minus id 0, so id 5 is not added when a slot frees. Circle 0 is
        // expected at x = 200, where this move puts id 1.
        touch(toucher, MotionEvent.ACTION_MOVE, 1, 5);
        assertEquals(4, toucher.getCircles().size());
        assertEquals(200, toucher.getCircles().get(0).x, 0);
    }
}
