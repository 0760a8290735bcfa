// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.OptionsPickerView): a dialog at the bottom of the
// screen showing up to three wheels of options; returnData() hands the wheels' current indexes to the listener.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the picker in a Dialog pinned to the bottom of the screen, unlike the library, which by
 * default adds it to the activity's decor view. A layout must be given through setLayoutRes;
 * otherwise resource 0 is inflated and fails, where the library falls back on its own layout with
 * a top bar.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder mOptions;
    private final Dialog mDialog;
    private final List<WheelView> mWheels = new ArrayList<>();

    public OptionsPickerView(OptionsPickerBuilder options) {
        mOptions = options;
        FrameLayout container = new FrameLayout(options.context);
        View layout = LayoutInflater.from(options.context).inflate(options.layoutRes, container, true);
        findWheels(layout);
        for (WheelView wheel : mWheels) {
            wheel.setDividerType(options.dividerType);
            wheel.setDividerColor(options.dividerColor);
            wheel.setTextColorCenter(options.textColorCenter);
            wheel.setTextColorOut(options.textColorOut);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
        }
        if (!mWheels.isEmpty() && mWheels.get(0).getParent() instanceof View) {
            ((View) mWheels.get(0).getParent()).setBackgroundColor(options.bgColorWheel);
        }
        if (options.customListener != null) {
            options.customListener.customLayout(layout);
        }
        mDialog = new Dialog(options.context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(container);
        mDialog.setCanceledOnTouchOutside(options.cancelable);
        mDialog.setCancelable(options.cancelable);
        Window window = mDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Takes every WheelView in the layout in tree order, whereas the library finds its wheels by
     * the ids options1 to options3.
     */
    private void findWheels(View view) {
        if (view instanceof WheelView) {
            mWheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    /** One level of options: the first wheel shows them and the others are hidden. */
    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Three independent lists, one per wheel; a null list hides its wheel. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        List<List<T>> lists = new ArrayList<>();
        lists.add(options1Items);
        lists.add(options2Items);
        lists.add(options3Items);
        for (int i = 0; i < mWheels.size(); i++) {
            List<T> items = i < lists.size() ? lists.get(i) : null;
            WheelView wheel = mWheels.get(i);
            wheel.setItems(items);
            wheel.setVisibility(items == null ? View.GONE : View.VISIBLE);
        }
    }

    /** Hands the current index of each wheel to the listener; a hidden or missing wheel counts as 0. */
    public void returnData() {
        if (mOptions.optionsSelectListener == null) {
            return;
        }
        int[] current = new int[3];
        for (int i = 0; i < mWheels.size() && i < 3; i++) {
            if (mWheels.get(i).getVisibility() == View.VISIBLE) {
                current[i] = mWheels.get(i).getCurrentItem();
            }
        }
        mOptions.optionsSelectListener.onOptionsSelect(current[0], current[1], current[2], null);
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }
}
