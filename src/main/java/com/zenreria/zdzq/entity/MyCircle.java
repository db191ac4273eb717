/*
 * Holds one touch point: its position, pointer id and the pair of icons used when it is unselected
 * or selected.
 */
package com.zenreria.zdzq.entity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;

import com.zenreria.zdzq.App;
import com.rwzq.hxgjbrq.iowiyit.R;

import java.util.Random;

public class MyCircle {
    public float x;
    public float y;
    public int pointId;
    /**
     * The zjlp1 pair is the default; MyView replaces it by list position.
     */
    public int unselectedIcon = R.mipmap.zjlp1_nor;
    public int selectedIcon = R.mipmap.zjlp1_sel;


    Random random = new Random();

    public MyCircle(float x, float y, int pointId) {
        this.x = x;
        this.y = y;
        this.pointId = pointId;
    }

    public void drawSelf(Canvas canvas, Paint paint) {
        paint.setStyle(Paint.Style.STROKE);
        // drawSelf places the bitmap's top-left corner at (x, y) and always uses the unselected
        // icon.
        BitmapDrawable drawable = (BitmapDrawable) App.getInstance().getResources().getDrawable(unselectedIcon);
        Bitmap bitmap = drawable.getBitmap();
        canvas.drawBitmap(bitmap, x, y, paint);
    }
}
