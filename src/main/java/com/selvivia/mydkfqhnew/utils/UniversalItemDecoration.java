/*
 * Subclasses return a Decoration per adapter position; getItemOffsets reserves its bottom height
 * below the row and onDraw paints that strip only for a ColorDecoration. Both ask the same
 * subclass method, so a row's gap and paint come from one answer.
 */
package com.selvivia.mydkfqhnew.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for each row's decoration by its adapter position; null leaves the row without offset.
 */
public abstract class UniversalItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * One Paint is reused for every strip, its color reset per row.
     */
    private final Paint paint = new Paint();

    public abstract Decoration getItemOffsets(int position);

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Decoration decoration = getItemOffsets(parent.getChildAdapterPosition(view));
        if (decoration != null) outRect.set(0, 0, 0, decoration.bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Only the children currently laid out are drawn.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Decoration decoration = getItemOffsets(parent.getChildAdapterPosition(child));
            if (decoration instanceof ColorDecoration) {
                paint.setColor(((ColorDecoration) decoration).decorationColor);
                // A row with bottom 300 and decoration.bottom 20 gets a strip from y 300 to 320,
                // across the row's width.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + decoration.bottom, paint);
            }
        }
    }

    public static class Decoration {
        public int bottom;
    }

    public static class ColorDecoration extends Decoration {
        public int decorationColor;
    }
}
