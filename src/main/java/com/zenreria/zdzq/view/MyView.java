/*
 * Tracks up to five fingers as MyCircle icons drawn under the touch points. A finger down adds a
 * circle keyed by its pointer id and gives each circle the icon pair of its list slot. A move
 * makes circles follow their fingers, and an up removes the finger's circle. The listener hears
 * true while two or more circles remain after a down, and false once fewer than two remain after
 * an up. setStarted(true) freezes all touch handling, and setSelectedPointId draws one circle with
 * its selected icon.
 */
package com.zenreria.zdzq.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.zenreria.zdzq.App;
import com.zenreria.zdzq.entity.MyCircle;
import com.rwzq.hxgjbrq.iowiyit.R;

import java.util.ArrayList;
import java.util.List;

public class MyView extends View {


    List<MyCircle> circles = new ArrayList<>();

    private boolean started = false;

    /**
     * The bitmap is centred on the circle's point. A 100x80 icon at (300, 400) is drawn with its
     * top-left corner at (250, 360).
     */
    public void drawCircle(Canvas canvas, Paint paint, MyCircle ele) {

        paint.setStyle(Paint.Style.STROKE);

        BitmapDrawable drawable;
        if (ele.pointId == selectedPointId) {
            drawable = (BitmapDrawable) App.getInstance().getResources().getDrawable(ele.selectedIcon);
        } else {
            drawable = (BitmapDrawable) App.getInstance().getResources().getDrawable(ele.unselectedIcon);
        }
        Bitmap bitmap = drawable.getBitmap();
        canvas.drawBitmap(bitmap, ele.x - bitmap.getWidth() / 2, ele.y - bitmap.getHeight() / 2, paint);
    }

    /**
     * Searches linearly and returns the first circle with this pointer id, or null when no finger
     * with that id is tracked.
     */
    public MyCircle findCircle(int id) {
        for (MyCircle ele : circles) {
            if (ele.pointId == id) {
                return ele;
            }
        }

        return null;
    }

    /**
     * -1 matches no circle, since Android pointer ids are never negative.
     */
    private int selectedPointId = -1;

    /**
     * invalidate redraws the view so the new highlight appears.
     */
    public void setSelectedPointId(int id) {
        this.selectedPointId = id;
        invalidate();
    }


    /**
     * Index i holds the icons for the circle in list slot i; selectedIcons follows the same order.
     */
    int[] unselectedIcons={R.mipmap.zjlp1_nor,R.mipmap.zjlp2_nor,R.mipmap.zjlp3_nor,R.mipmap.zjlp4_nor,R.mipmap.zjlp5_nor};

    int[] selectedIcons={R.mipmap.zjlp1_sel,R.mipmap.zjlp2_sel,R.mipmap.zjlp3_sel,R.mipmap.zjlp4_sel,R.mipmap.zjlp5_sel};
    /**
     * Runs only after an add, so after a removal the remaining circles keep their old icons until
     * the next finger comes down.
     */
    private void updatePointIco() {
        // The list holds at most five circles, so i stays inside the five-entry arrays. Every
        // circle, the newest included, gets the icon pair of its place in the list.
        for (int i = 0; i < circles.size(); i++) {
            circles.get(i).unselectedIcon=unselectedIcons[i];
            circles.get(i).selectedIcon=selectedIcons[i];
        }
    }

    /**
     * Returns the view's own list, not a copy, so changes made through it show on the next draw.
     */
    public List<MyCircle> getCircles(){
        return circles;
    }
    public MyView(Context context) {
        super(context);
    }

    public MyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A fresh Paint is used for each draw; all circles share it.
        Paint p = new Paint();

        for (MyCircle ele : circles) {
            drawCircle(canvas, p, ele);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Once started, touches are ignored but still consumed, because the method returns true
        // either way.
        if (!started) {


            int action = event.getAction();
            int actionCode = action & MotionEvent.ACTION_MASK;
            // For a second finger down, the action value 0x0105 gives pointer index 1 and action
            // code 5.
            int pointerIndex = action >> MotionEvent.ACTION_POINTER_ID_SHIFT;
            float startX = event.getX(pointerIndex);
            float startY = event.getY(pointerIndex);
            int pointId = event.getPointerId(pointerIndex);
            // fold pointer down/up into plain down/up
            if(actionCode>=MotionEvent.ACTION_POINTER_DOWN){
                // Pointer down becomes ACTION_DOWN and pointer up becomes ACTION_UP.
                actionCode-=MotionEvent.ACTION_POINTER_DOWN;
            }
            // After folding, code 5 becomes 0 (down) and code 6 becomes 1 (up); ACTION_MOVE is 2,
            // which is below 5 and left unchanged.
            switch (actionCode) {
                case MotionEvent.ACTION_DOWN:
                    MyCircle newCircle = new MyCircle(startX, startY, pointId);
                    // A sixth finger's circle is dropped, which keeps slot indices inside the five
                    // icon entries.
                    if(circles.size()<5){
                        circles.add(newCircle);
                        updatePointIco();

                    }

                    // The true event fires on every down while two or more circles exist, so
                    // listeners can receive it repeatedly.
                    if(circles.size() >= 2) {
                        // setOnPointCountListener must be called before touches arrive; a null
                        // listener throws here.
                        listener.onPointCountChanged(true);
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (!started) {
                        for (int i = 0; i < event.getPointerCount(); i++) {
                            // Only the first five pointers are scanned, matching the five-circle
                            // limit.
                            if (i < 5) {
                                int movedPointId = event.getPointerId(i);
                                // A sixth finger has no circle, so it is passed over.
                                MyCircle circle = findCircle(movedPointId);
                                if (circle != null) {
                                    circle.x = event.getX(i);
                                    circle.y = event.getY(i);
                                }
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (!started) {
                        // An untracked finger yields null, and removing null from this list
                        // changes nothing.
                        circles.remove(findCircle(pointId));

                        // When the last finger lifts, the selection is cleared so no circle starts
                        // highlighted next time.
                        if (circles.size() <= 0) {
                            started = false;
                            selectedPointId = -1;
                        }
                    }
                    // False is sent on each up that leaves fewer than two circles, including ups
                    // of untracked fingers.
                    if(circles.size()<2){
                        listener.onPointCountChanged(false);
                    }
                    break;
            }
            invalidate();
        }
        return true;
    }

    /**
     * true stops all touch handling, and false lets fingers be tracked again.
     */
    public void setStarted(boolean started) {
        this.started = started;
    }
    /**
     * setOnPointCountListener must be called before touches arrive; a null listener throws on the
     * second down and on any up.
     */
    OnPointCountListener listener;

    public void setOnPointCountListener(OnPointCountListener listener) {
        this.listener = listener;
    }

    public interface OnPointCountListener {
        void onPointCountChanged(boolean twoOrMore);
    }
}
