/*
 * Moves, scales and rotates the view it is set on by changing the view's translation, scale and
 * rotation. Each event is copied and mapped through the view's own matrix, so finger positions
 * stay comparable while those properties change during the gesture.
 */
package com.pelvino.cutepinkphotoframes.Utils;

import android.view.MotionEvent;
import android.view.View;

/** One finger drags the view; two fingers zoom and rotate it. */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY;
    private float startSpacing, startAngle, startScale, startRotation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The event comes in the view's own coordinates, which move with it: measure in its parent's.
        MotionEvent e = MotionEvent.obtain(event);
        e.transform(view.getMatrix());
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = e.getX();
                lastY = e.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startSpacing = spacing(e);
                startAngle = angle(e);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When a finger lifts, the drag goes on from the finger at index 0 or 1 that
                // remains, so the view does not jump toward the lifted finger.
                int rest = e.getActionIndex() == 0 ? 1 : 0;
                lastX = e.getX(rest);
                lastY = e.getY(rest);
                break;
            case MotionEvent.ACTION_MOVE:
                if (e.getPointerCount() > 1) {
                    // Relative to the pinch start: fingers 40 px apart that end 80 px apart a
                    // quarter turn on give twice the start scale and 90° more; only the first two
                    // fingers count.
                    float scale = startScale * spacing(e) / startSpacing;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                    view.setRotation(startRotation + angle(e) - startAngle);
                } else {
                    view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
                    view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
                    lastX = e.getX();
                    lastY = e.getY();
                }
                break;
        }
        // The copy from obtain goes back to the pool; the caller still owns the original event.
        e.recycle();
        return true;
    }

    private static float spacing(MotionEvent e) {
        return (float) Math.hypot(e.getX(0) - e.getX(1), e.getY(0) - e.getY(1));
    }

    private static float angle(MotionEvent e) {
        return (float) Math.toDegrees(Math.atan2(e.getY(1) - e.getY(0), e.getX(1) - e.getX(0)));
    }
}
