/*
 * Fits the text to the view. Every layout starts again from maxTextSize, the size last set through
 * setTextSize, and shrinks it by 5% at a time until the widest line fits the content width and all
 * the lines fit the height, stopping at minTextSize.
 */
package com.pelvino.cutepinkphotoframes.Text;

import android.content.Context;
import android.text.TextPaint;
import android.util.TypedValue;
import android.widget.TextView;

/** A TextView that shrinks its text from the set size until it fits its bounds, never below the minimum. */
public class AutoResizeTextView extends TextView {
    private float maxTextSize;
    private float minTextSize;

    public AutoResizeTextView(Context context) {
        super(context);
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        maxTextSize = getTextSize();
    }

    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        requestLayout();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int width = right - left - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = bottom - top - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        String[] lines = getText().toString().split("\n");
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        while (size > minTextSize) {
            paint.setTextSize(size);
            float widest = 0;
            for (String line : lines) {
                widest = Math.max(widest, paint.measureText(line));
            }
            if (widest <= width && paint.getFontSpacing() * lines.length <= height) {
                break;
            }
            // Clamps the last step: with a minimum of 20 px, a size of 20.5 would drop to 19.475
            // and is raised to 20, which also ends the loop.
            size = Math.max(minTextSize, size * 0.95f);
        }
        // Calls the superclass directly, so maxTextSize keeps the requested size; going through
        // the override would lower it on every layout.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
