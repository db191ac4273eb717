/*
 * row measures and lays out the list as a full 1080 × 1920 screen so the adapter binds its rows,
 * then returns the row's view. tap clicks that row, or the view with viewId inside it, where 0
 * means the row itself.
 */
package com.zenreria.zdzq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Lays a list out as a screen would, and taps one of its rows (or a view inside it). */
public final class Ui {
    private Ui() {
    }

    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static void tap(RecyclerView list, int position, int viewId) {
        View row = row(list, position);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
    }
}
