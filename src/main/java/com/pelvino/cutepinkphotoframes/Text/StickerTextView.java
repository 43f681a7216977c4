/*
 * A sticker whose content is a single AutoResizeTextView. getMainView creates the view the first
 * time it is called and reuses it afterwards. The text, colour and font setters all act on that
 * one view.
 */
package com.pelvino.cutepinkphotoframes.Text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class StickerTextView extends StickerView {
    private AutoResizeTextView tv_main;

    public StickerTextView(Context ctx, StickerClickListner listener) {
        super(ctx, listener);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickerTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View getMainView() {
        // Returning the cached view means repeated calls share one text view and keep its text and
        // style.
        if (this.tv_main != null) {
            return this.tv_main;
        }
        this.tv_main = new AutoResizeTextView(getContext());
        // Pairs a very large starting size with a minimum of 30, which leaves the actual sizing to
        // AutoResizeTextView within that lower bound.
        this.tv_main.setTextSize(800.0f);
        this.tv_main.setGravity(Gravity.CENTER);
        this.tv_main.setMinTextSize(30.0f);
        this.tv_main.setShadowLayer(0.0f, 0.0f, 0.0f, Color.WHITE);
        this.tv_main.setLines(1);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER;
        this.tv_main.setLayoutParams(lp);
        // Text stickers hide the flip control. The null check covers the case where StickerView
        // supplies no flip view.
        if (getImageViewFlip() != null) {
            getImageViewFlip().setVisibility(View.GONE);
        }
        return this.tv_main;
    }

    @Override
    protected void onScaling(boolean scaling) {
        super.onScaling(scaling);
    }

    public void setText(String text) {
        if (this.tv_main != null) {
            this.tv_main.setText(text);
        }
        // Text that contains a newline raises the minimum line count to two. A later single-line
        // text keeps that minimum.
        if (text.contains("\n")) {
            this.tv_main.setMinLines(2);
        }
    }

    public String getText() {
        if (this.tv_main != null) {
            return this.tv_main.getText().toString();
        }
        // Returns null when getMainView has not yet created the text view.
        return null;
    }

    public void setColor(int color) {
        this.tv_main.setTextColor(color);
    }

    public void setFont(Typeface typeface) {
        this.tv_main.setTypeface(typeface);
    }

    /**
     * Divides by scaledDensity, which includes the user's font scale. For example, 60 px at a
     * scaledDensity of 3.0 gives 20 sp.
     */
    public static float pixelsToSp(Context context, float px) {
        return px / context.getResources().getDisplayMetrics().scaledDensity;
    }
}
