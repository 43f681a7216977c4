/*
 * Builds a sticker in its constructor: the subclass's main view and a white border are inset by
 * half a control, and three corner controls lie over them. Dragging the body moves it by raw
 * screen deltas, while the bottom-right handle takes its own touches and turns the finger's
 * distance and angle from the centre into scale and rotation. The top-left control removes the
 * sticker and the top-right control mirrors the main view.
 */
package com.pelvino.cutepinkphotoframes.Text;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.pelvino.cutepinkphotoframes.R;

/**
 * A sticker on the photo: its main view inside a border, with a delete control, a flip control and
 * a handle that scales and rotates it. Dragging it moves it; a tap reports it to the listener.
 */
public abstract class StickerView extends FrameLayout {
    /**
     * Sizes in dp, multiplied by the screen density in init; at density 2 the sticker is 320 px
     * and each control is 56 px.
     */
    private static final int SIZE_DP = 160;
    private static final int CONTROL_DP = 28;
    /**
     * Only the listener constructor sets this; the two attribute constructors leave it null, and a
     * tap then reports nothing.
     */
    private StickerClickListner listener;
    private View iv_border;
    private ImageView iv_scale, iv_delete, iv_flip;
    private float downX, downY, lastX, lastY;
    /**
     * Distance, angle, scale and rotation at the handle's ACTION_DOWN; each move is computed from
     * these and not from the last move, so errors do not add up.
     */
    private double startDistance, startAngle;
    private float startScale, startRotation;

    public StickerView(Context ctx, StickerClickListner listener) {
        super(ctx);
        this.listener = listener;
        init(ctx);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public abstract View getMainView();

    /**
     * Runs inside the superclass constructor call of any subclass, so getMainView is reached
     * before the subclass's field initialisers run; the main view must be created there on demand,
     * and a subclass field with an initialiser would be reset afterwards.
     */
    private void init(Context context) {
        float density = getResources().getDisplayMetrics().density;
        int control = (int) (CONTROL_DP * density);
        setLayoutParams(new LayoutParams((int) (SIZE_DP * density), (int) (SIZE_DP * density), Gravity.CENTER));

        GradientDrawable border = new GradientDrawable();
        border.setStroke((int) (2 * density), Color.WHITE);
        iv_border = new View(context);
        iv_border.setBackground(border);
        iv_delete = control(context, R.drawable.sticker_delete, control, Gravity.TOP | Gravity.START);
        iv_flip = control(context, R.drawable.sticker_flip, control, Gravity.TOP | Gravity.END);
        iv_scale = control(context, R.drawable.sticker_scale, control, Gravity.BOTTOM | Gravity.END);

        // The main view and its border sit half a control inside the sticker, the controls on its corners.
        addView(getMainView(), inner(control));
        addView(iv_border, inner(control));
        // Added after the main view and the border, the controls draw on top and are offered
        // touches first, so a touch on a corner goes to its control.
        addView(iv_delete);
        addView(iv_flip);
        addView(iv_scale);

        iv_delete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        iv_flip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the main view is mirrored, so the border and the controls stay as they are;
                // a second flip restores the sign.
                getMainView().setScaleX(-getMainView().getScaleX());
            }
        });
        iv_scale.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true keeps the whole gesture on the handle, so the sticker's
                // onTouchEvent does not also drag it.
                return scaleAndRotate(event);
            }
        });
    }

    private ImageView control(Context context, int icon, int size, int gravity) {
        ImageView view = new ImageView(context);
        view.setImageResource(icon);
        view.setLayoutParams(new LayoutParams(size, size, gravity));
        return view;
    }

    private static LayoutParams inner(int control) {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Margins of half a control put each corner of the border at the centre of the control on
        // that corner.
        params.setMargins(control / 2, control / 2, control / 2, control / 2);
        return params;
    }

    /** The handle's distance and angle from the sticker's centre set its scale and rotation. */
    private boolean scaleAndRotate(MotionEvent event) {
        // Uses raw screen coordinates because the handle itself turns and scales with the sticker;
        // the centre is the parent's screen position plus this view's x, y and half its size.
        int[] parent = new int[2];
        ((View) getParent()).getLocationOnScreen(parent);
        double dx = event.getRawX() - (parent[0] + getX() + getWidth() / 2f);
        double dy = event.getRawY() - (parent[1] + getY() + getHeight() / 2f);
        double distance = Math.hypot(dx, dy);
        double angle = Math.toDegrees(Math.atan2(dy, dx));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startDistance = distance;
                startAngle = angle;
                startScale = getScaleX();
                startRotation = getRotation();
                onScaling(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Both values are relative to the start: a handle first 50 px from the centre at
                // 0° and now 100 px away at 90° gives twice the start scale and 90° more rotation.
                float scale = (float) (startScale * distance / startDistance);
                setScaleX(scale);
                setScaleY(scale);
                setRotation((float) (startRotation + angle - startAngle));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                onScaling(false);
                break;
        }
        return true;
    }

    /** Dragging moves the sticker; a touch that does not move is a tap. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getRawX();
                downY = lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Uses raw coordinates because the event's own x would shift as the view moves;
                // each move adds the change since the previous event.
                setX(getX() + event.getRawX() - lastX);
                setY(getY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // A tap is a lift within the touch slop of the down point; a longer path counts
                // only as a drag.
                if (Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < slop && listener != null) {
                    listener.onStickerClick(this, getId());
                }
                break;
        }
        return true;
    }

    protected void onScaling(boolean scaling) {
    }

    public ImageView getImageViewFlip() {
        return iv_flip;
    }

    /** Hides or shows the border and the controls; a control that the sticker took away stays away. */
    public void setControlItemsHidden(boolean isHidden) {
        for (View view : new View[]{iv_border, iv_delete, iv_flip, iv_scale}) {
            if (view.getVisibility() != GONE) {
                view.setVisibility(isHidden ? INVISIBLE : VISIBLE);
            }
        }
    }
}
