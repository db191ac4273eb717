/*
 * Spaces the items of a grid RecyclerView so that every column keeps the same width and rows after
 * the first get a gap above them.
 */
package com.zenreria.zdzq.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private int verticalSpacing;
    private int horizontalSpacing;

    public GridSpaceItemDecoration(int spanCount, int verticalSpacing, int horizontalSpacing) {
        this.spanCount = spanCount;
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        int column = position % spanCount; // item column

        // Worked example with spanCount 3 and horizontalSpacing 30. Column 0 gets left 0 and right
        // 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each item therefore loses 20 in
        // total, and neighbours sum to a 30 gap.
        outRect.left = column * horizontalSpacing / spanCount;
        outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
        // Items in the first row, positions 0 to spanCount-1, get no top offset.
        if (position >= spanCount) {
            outRect.top = verticalSpacing; // item top
        }
    }
}
