// Stand-in for RichText (com.zzhoujay.richtext): renders HTML into a TextView through android.text.Html, with images
// loaded by the image getter and link clicks reported to the url listener.
package com.zzhoujay.richtext;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.zzhoujay.richtext.callback.OnUrlClickListener;
import com.zzhoujay.richtext.ig.DefaultImageGetter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class RichText {
    /** Width: as wide as the TextView's content. */
    private static final int MATCH_PARENT = Integer.MAX_VALUE;

    private static final Map<Object, List<RichText>> BOUND = new WeakHashMap<>();
    /** The RichText last rendered into each TextView; an image that arrives later redraws only that one. */
    private static final Map<TextView, RichText> RENDERED = new WeakHashMap<>();

    private final String mSource;
    private int mWidth;
    private int mHeight;
    private boolean mResetSize;
    private boolean mAutoFix = true;
    private boolean mClickable;
    private boolean mNoImage;
    private DefaultImageGetter mImageGetter;
    private OnUrlClickListener mUrlClickListener;
    private boolean mCleared;

    private RichText(String source) {
        mSource = source == null ? "" : source;
    }

    public static RichText from(String source) {
        return new RichText(source);
    }

    /** Stops the image loads of every RichText bound to this tag from drawing anything more. */
    public static void clear(Object tag) {
        List<RichText> list = BOUND.remove(tag);
        if (list != null) {
            for (RichText richText : list) {
                richText.mCleared = true;
            }
        }
    }

    /** Images are drawn to fill the bounds that size() and resetSize() give them, so no scale type applies beyond that. */
    public RichText scaleType(int scaleType) {
        // The argument is ignored in this stub; RichText uses the scale type to fit each image
        // into its bounds.
        return this;
    }

    /** Image size in pixels; Integer.MAX_VALUE as width is the TextView's width, Integer.MIN_VALUE as height keeps the ratio. */
    public RichText size(int width, int height) {
        mWidth = width;
        mHeight = height;
        return this;
    }

    /** true sizes the images by size(); false leaves them at their own size. */
    public RichText resetSize(boolean resetSize) {
        mResetSize = resetSize;
        return this;
    }

    /** true shrinks an image wider than the TextView to its width. */
    public RichText autoFix(boolean autoFix) {
        mAutoFix = autoFix;
        return this;
    }

    /** true makes the links clickable. */
    public RichText clickable(boolean clickable) {
        mClickable = clickable;
        return this;
    }

    /** true leaves the images out. */
    public RichText noImage(boolean noImage) {
        mNoImage = noImage;
        return this;
    }

    public RichText imageGetter(DefaultImageGetter imageGetter) {
        mImageGetter = imageGetter;
        return this;
    }

    public RichText urlClick(OnUrlClickListener listener) {
        mUrlClickListener = listener;
        return this;
    }

    /** Ties this rendering to tag, so that clear(tag) stops it. */
    public RichText bind(Object tag) {
        List<RichText> list = BOUND.get(tag);
        if (list == null) {
            list = new ArrayList<>();
            BOUND.put(tag, list);
        }
        list.add(this);
        return this;
    }

    public RichText into(TextView textView) {
        RENDERED.put(textView, this);
        render(textView);
        return this;
    }

    private void render(final TextView textView) {
        Html.ImageGetter getter = new Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String source) {
                Bitmap bitmap = null;
                if (!mNoImage && mImageGetter != null && source != null) {
                    bitmap = mImageGetter.getBitmap(source, new Runnable() {
                        @Override
                        public void run() {
                            if (!mCleared && RENDERED.get(textView) == RichText.this) {
                                render(textView);
                            }
                        }
                    });
                }
                if (bitmap == null) {
                    Drawable empty = new ColorDrawable(0);
                    empty.setBounds(0, 0, 0, 0);
                    return empty;
                }
                Drawable drawable = new BitmapDrawable(textView.getResources(), bitmap);
                setImageBounds(drawable, textView);
                return drawable;
            }
        };
        Spanned spanned = Html.fromHtml(mSource, Html.FROM_HTML_MODE_LEGACY, getter, null);
        if (mClickable) {
            SpannableStringBuilder text = new SpannableStringBuilder(spanned);
            for (final URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
                int start = text.getSpanStart(span);
                int end = text.getSpanEnd(span);
                int flags = text.getSpanFlags(span);
                text.removeSpan(span);
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (mUrlClickListener == null || !mUrlClickListener.urlClicked(span.getURL())) {
                            span.onClick(widget);
                        }
                    }
                }, start, end, flags);
            }
            textView.setText(text);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        } else {
            textView.setText(spanned);
        }
    }

    private void setImageBounds(Drawable drawable, TextView textView) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        int viewWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
        if (mResetSize) {
            int newWidth = width;
            if (mWidth == MATCH_PARENT) {
                newWidth = viewWidth > 0 ? viewWidth : width;
            } else if (mWidth > 0) {
                newWidth = mWidth;
            }
            int newHeight;
            if (mHeight > 0 && mHeight != MATCH_PARENT) {
                newHeight = mHeight;
            } else {
                newHeight = width > 0 ? height * newWidth / width : height;
            }
            width = newWidth;
            height = newHeight;
        }
        if (mAutoFix && viewWidth > 0 && width > viewWidth) {
            height = height * viewWidth / width;
            width = viewWidth;
        }
        drawable.setBounds(0, 0, width, height);
    }
}
