// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview.view.TimePickerView): the app only declares a field of
// this type and never builds one, so the stand-in is the bare type.
package com.bigkoo.pickerview.view;

public class TimePickerView {
}
