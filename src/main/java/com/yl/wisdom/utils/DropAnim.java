/*
 * Slides a view left to open it and back to close it, tracking whether it is open. One shared
 * instance is created on first use, so the width and state are shared by all callers. `setWidth`
 * must be called before `open` or `close`, because a width of zero gives no visible movement.
 */
package com.yl.wisdom.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.view.View;

public class DropAnim {
    private static DropAnim dropAnim;
    private int width;
    private boolean currentState;//true 展开状态，false 收起状态

    public static DropAnim getInstance() {
        if (dropAnim == null) {
            dropAnim = new DropAnim();
        }
        return dropAnim;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public boolean getCurrentState() {
        return currentState;
    }

    public void setCurrentState() {
        // Marks the view closed without animating, so state and view position can differ until
        // `close` or `open` runs.
        currentState = false;
    }


    /**
     * 向左平移展开
     */
    public void open(final View target) {
        currentState = true;
        target.setVisibility(View.VISIBLE);
        // Shown before moving so the slide is visible. With width 300 the view moves from 0 to
        // -300 pixels.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", 0f, -width);
        viewAnimate(target, objectAnimator);
    }

    public void close(View target) {
        currentState = false;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(target, "translationX", -width, 0f);
        viewAnimate(target, objectAnimator);
    }

    @SuppressLint("ObjectAnimatorBinding")
    private void viewAnimate(Object target, ObjectAnimator objectAnimator) {
        // The end listener reads `currentState` when the animation ends, not when it starts. An
        // `open` made during a close therefore stops that close from hiding the view.
        objectAnimator.setDuration(200);
        objectAnimator.start();
        objectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!currentState) {
                    setVisible((View) target, false);
                }
            }
        });
    }

    private void setVisible(View target, boolean visible) {
        // `INVISIBLE` rather than `GONE`, so the hidden view still takes up its layout space.
        target.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }
}
