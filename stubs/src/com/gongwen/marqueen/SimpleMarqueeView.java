// Stand-in for MarqueeView (com.gongwen.marqueen): a ViewFlipper that rolls the factory's lines up one after another;
// a click reports the line on show.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

public class SimpleMarqueeView<E> extends ViewFlipper {
    private SimpleMF<E> mFactory;
    private OnItemClickListener<TextView, E> mOnItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Unlike the library, which reads the interval, animations and text style from XML
        // attributes, this stub ignores attrs: flips come every 3000 ms and each slide takes 500
        // ms.
        setFlipInterval(3000);
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(500);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(500);
        setInAnimation(in);
        setOutAnimation(out);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null && mFactory != null && !mFactory.mData.isEmpty()) {
                    int position = getDisplayedChild();
                    mOnItemClickListener.onItemClickListener((TextView) getCurrentView(), mFactory.mData.get(position), position);
                }
            }
        });
    }

    /** Shows the factory's lines in place of any shown before. */
    public void setMarqueeFactory(SimpleMF<E> factory) {
        mFactory = factory;
        removeAllViews();
        for (TextView view : factory.mViews) {
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener<TextView, E> onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
