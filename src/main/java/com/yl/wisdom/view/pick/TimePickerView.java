package com.yl.wisdom.view.pick;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * A date-time picker made of up to six wheels (year, month, day, hour, minute, second) inside
 * the builder's layout. Only times inside the range can be picked: each wheel lists the values
 * its field can take given the wheels before it, and is refilled when one of those comes to rest
 * elsewhere (it then starts again at its earliest value). The picker opens on the earliest time
 * of the range. returnData() hands the picked time to the select listener.
 */
public class TimePickerView {
    /**
     * Index i is the same field everywhere: wheels, values, and the builder's type and labels.
     */
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mBuilder;
    private final Calendar start;
    private final Calendar end;
    private final List<WheelView> wheels = new ArrayList<>();
    /** The values each field's wheel lists, in the wheel's order. */
    private final List<List<Integer>> values = new ArrayList<>();
    private final FrameLayout contentContainer;
    private Dialog mDialog;
    private FrameLayout overlay;
    private View clickView;

    TimePickerView(TimePickerBuilder builder) {
        mBuilder = builder;
        start = builder.startDate;
        end = builder.endDate;
        for (int i = 0; i < FIELDS.length; i++) {
            values.add(new ArrayList<Integer>());
        }

        contentContainer = new FrameLayout(builder.context);
        // With attach on, inflate returns contentContainer itself, so the wheels are searched and
        // the custom listener wired inside it.
        View layout = LayoutInflater.from(builder.context).inflate(builder.layoutRes, contentContainer, true);
        // Wheels are taken depth-first in layout order; fields with no wheel keep their earliest
        // value.
        findWheels(layout);
        for (int i = 0; i < wheels.size(); i++) {
            final int field = i;
            WheelView wheel = wheels.get(i);
            wheel.setDividerColor(builder.dividerColor);
            wheel.setLineSpacingMultiplier(builder.lineSpacingMultiplier);
            // A hidden wheel still holds a value, and getTime() uses it.
            wheel.setVisibility(field < builder.type.length && builder.type[field] ? View.VISIBLE : View.GONE);
            wheel.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, MotionEvent event) {
                    int action = event.getActionMasked();
                    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        // The wheel settles on its new item while it handles this event.
                        v.post(new Runnable() {
                            @Override
                            public void run() {
                                onWheelSettled(field);
                            }
                        });
                    }
                    // false leaves the touch to the wheel, which scrolls as usual.
                    return false;
                }
            });
        }
        // Every wheel at its first item means every field at its earliest value, which is the
        // start of the range.
        fillFrom(0);
        if (builder.customListener != null) {
            builder.customListener.customLayout(layout);
        }

        FrameLayout.LayoutParams bottom = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        if (builder.isDialog) {
            FrameLayout dialogRoot = new FrameLayout(builder.context);
            dialogRoot.addView(contentContainer, bottom);
            mDialog = new Dialog(builder.context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(dialogRoot);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        } else {
            // Laid over the screen: a dimmed backdrop that closes the picker when touched.
            overlay = new FrameLayout(builder.context);
            // Black at alpha 0x60, 96 of 255, about 38%.
            overlay.setBackgroundColor(0x60000000);
            overlay.addView(contentContainer, bottom);
            // A clickable container takes taps on the picker, so they do not reach the overlay and
            // close it.
            contentContainer.setClickable(true);
            overlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    private void findWheels(View view) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findWheels(group.getChildAt(i));
            }
        }
    }

    private void onWheelSettled(int field) {
        fillFrom(field + 1);
        if (mBuilder.timeSelectChangeListener != null) {
            mBuilder.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    /**
     * Refills the fields from the given one on, each starting at its earliest value.
     */
    private void fillFrom(int from) {
        for (int i = from; i < FIELDS.length; i++) {
            // This field is clipped to a range end only while every earlier field equals that
            // end's. With start 2020-03-15: year 2020 lists months from March, year 2021 from
            // January.
            boolean atStart = true;
            boolean atEnd = true;
            for (int j = 0; j < i; j++) {
                int v = valueAt(j);
                atStart &= v == start.get(FIELDS[j]);
                atEnd &= v == end.get(FIELDS[j]);
            }
            int min;
            int max;
            if (FIELDS[i] == Calendar.DAY_OF_MONTH) {
                // Cleared first so no fields of the current time leak in; the day count comes from
                // the picked year and month, so February 2024 lists 1 to 29.
                Calendar month = Calendar.getInstance();
                month.clear();
                month.set(valueAt(0), valueAt(1), 1);
                min = 1;
                max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else if (FIELDS[i] == Calendar.YEAR) {
                // The year wheel lists exactly the range's years.
                min = start.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                // Months 0 to 11, hours 0 to 23, minutes and seconds 0 to 59.
                Calendar any = Calendar.getInstance();
                min = any.getActualMinimum(FIELDS[i]);
                max = any.getActualMaximum(FIELDS[i]);
            }
            if (atStart) {
                min = Math.max(min, start.get(FIELDS[i]));
            }
            if (atEnd) {
                max = Math.min(max, end.get(FIELDS[i]));
            }
            List<Integer> list = values.get(i);
            list.clear();
            List<String> texts = new ArrayList<>();
            // A start later than the end can leave a list empty, and valueAt() then has no item to
            // read; the range must run forward.
            for (int v = min; v <= max; v++) {
                list.add(v);
                // Months are 0-based in Calendar and shown from 1.
                int shown = FIELDS[i] == Calendar.MONTH ? v + 1 : v;
                // labels[i] is shown after every value of field i.
                texts.add(shown + mBuilder.labels[i]);
            }
            // Fields without a wheel still get values, which valueAt() reads.
            if (i < wheels.size()) {
                wheels.get(i).setItems(texts);
            }
        }
    }

    /**
     * The value a field is set to: its wheel's current item, or its earliest value where the
     * layout has no wheel for it.
     */
    private int valueAt(int field) {
        // Index 0 is the earliest value, since each list is filled in rising order.
        int index = field < wheels.size() ? wheels.get(field).getCurrentItem() : 0;
        return values.get(field).get(index);
    }

    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // Cleared so the milliseconds come out 0 rather than taken from the current time.
        calendar.clear();
        calendar.set(valueAt(0), valueAt(1), valueAt(2), valueAt(3), valueAt(4), valueAt(5));
        return calendar.getTime();
    }

    /**
     * Shows the picker; v is handed back to the select listener.
     */
    public void show(View v) {
        // Replaced on every call, even when the picker is already showing.
        clickView = v;
        if (mDialog != null) {
            mDialog.show();
        } else if (overlay.getParent() == null) {
            // In overlay mode the builder's context must be an Activity; the picker is laid over
            // its content view.
            ViewGroup content = ((Activity) mBuilder.context).findViewById(android.R.id.content);
            content.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    /**
     * Hands the picked time to the select listener.
     */
    public void returnData() {
        // Does not close the picker; callers dismiss it themselves.
        if (mBuilder.timeSelectListener != null) {
            mBuilder.timeSelectListener.onTimeSelect(getTime(), clickView);
        }
    }

    /**
     * The dialog the picker is shown in, or null when it is laid over the screen (isDialog(false)).
     */
    public Dialog getDialog() {
        return mDialog;
    }

    /**
     * The container of the picker's layout, a child of a FrameLayout.
     */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
