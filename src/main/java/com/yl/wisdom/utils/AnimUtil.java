/*
 * Plays a looping half-flip of a view around its Y axis and cancels it later. Each instance keeps
 * only its latest animator, so cancelling needs the same instance that started the flip.
 */
package com.yl.wisdom.utils;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public class AnimUtil {
    private ObjectAnimator mObjectAnimator;

    /**
     * Returns a fresh object on every call, so two calls do not share an animator.
     */
    public static AnimUtil getInstance(){
        AnimUtil fanAnim=new AnimUtil();
        return fanAnim;
    }
    /**
     * 绕Y轴往复翻转动画
     *
     * @param v
     * @param duration
     */
    public void FlipAnimatorXViewShow(View v, final View v1, long duration) {
        // Turns from 0 to 90 degrees and back again until cancelled; `duration` is the time for
        // one sweep.
        mObjectAnimator=ObjectAnimator.ofFloat(v,"rotationY",0.0f,90f);
        mObjectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mObjectAnimator.setRepeatMode(ObjectAnimator.REVERSE);
        mObjectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        mObjectAnimator.setDuration(duration).start();
    }

    /**
     * Cancels only the last animator this instance started. Before any flip it does nothing.
     */
    public void cancleAnimation() {
        if (mObjectAnimator != null) {
            mObjectAnimator.cancel();
        }
    }
}
