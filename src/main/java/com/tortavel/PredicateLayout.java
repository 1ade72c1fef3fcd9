/*
 * A wrapping row layout. onMeasure measures every child with the parent's specs, then calls
 * placeChildren in a dry pass to get the total height. onLayout calls placeChildren again with
 * layout true to position the children. Because both passes share one wrapping rule, the measured
 * height matches the rows that are actually placed, as long as the width passed to each is the
 * same.
 */
package com.tortavel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new row when the next child does not fit. Its
 * height is that of its rows.
 */
public class PredicateLayout extends ViewGroup {

    public PredicateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++)
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        // The width is the spec size whatever its mode. The height from the dry pass is then
        // fitted to the height spec by resolveSize.
        setMeasuredDimension(width, resolveSize(placeChildren(width, false), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is the width the parent gave this view. Child positions are relative to this view.
        placeChildren(r - l, true);
    }

    /**
     * Walks the rows that the measured children make in the given width, placing them when layout
     * is true, and returns the height of all rows.
     */
    private int placeChildren(int width, boolean layout) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space, never cause a wrap and are not laid out.
            if (child.getVisibility() == GONE)
                continue;
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // The x > left padding check means the first child of a row is always placed there,
            // even if it is wider than the row. A child that is too wide overflows to the right
            // instead of wrapping without end.
            if (x > getPaddingLeft() && x + childWidth > right) {
                x = getPaddingLeft();
                // The next row starts below the tallest child of the row just ended. For example,
                // children 40 and 60 high advance y by 60.
                y += rowHeight;
                rowHeight = 0;
            }
            if (layout)
                child.layout(x, y, x + childWidth, y + childHeight);
            x += childWidth;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row's height is added here. With no visible children, the result is just the
        // top plus bottom padding.
        return y + rowHeight + getPaddingBottom();
    }
}
