/*
 * Static setters that push a String value into a specific Android input widget. Each one leaves
 * the view unchanged when the view is null or the value is null or empty. The setters that parse
 * numbers or booleans catch failures and log them through WDCore instead of throwing.
 */
package com.zendeno.libs.commons;

import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.zendeno.libs.core.WDCore;

/**
 * Implements the way to set input fields values
 */
public class ViewValueBinder {

    public static void setCheckBoxValue(CheckBox view, String data) {
        if (data != null && !data.isEmpty() && view != null) {
            // Only the exact text "true" checks the box, and "TRUE" unchecks it, unlike
            // setToggleButtonValue, where Boolean.parseBoolean ignores case.
            if (data.equals(String.valueOf(true))) {
                view.setChecked(true);
            } else {
                view.setChecked(false);
            }
        }
    }

    public static void setEditTextValue(EditText view, String data) {
        if (data != null && !data.isEmpty() && view != null) {
            view.setText(data);
            // This moves the cursor to the end of the new text.
            view.setSelection(data.length());
        }
    }

    public static void setNumberPickerValue(NumberPicker view, String data) {
        if (data != null && !data.isEmpty() && view != null) {
            try {
                view.setValue(Integer.valueOf(data));
            } catch (Exception e) {
                WDCore.logException(e);
            }
        }
    }

    public static void setSeekBarValue(SeekBar view, String data, int max) {
        if (data != null && !data.isEmpty() && view != null) {
            try {
                int value = Integer.parseInt(data);
                // Values above max are ignored, so "150" with max 100 leaves the progress
                // unchanged, and negative values are passed through.
                if (value <= max) {
                    view.setProgress(value);
                }
            } catch (Exception e) {
                WDCore.logException(e);
            }
        }
    }

    public static void setSpinnerValue(Spinner view, String data) {
        if (data != null && !data.isEmpty() && view != null) {
            try {
                // data is a position index, not item text, so "2" selects the third item.
                view.setSelection(Integer.parseInt(data));
            } catch (Exception e) {
                WDCore.logException(e);
            }
        }
    }

    public static void setTimePickerValue(TimePicker view, String hour, String minute) {
        if (hour != null && minute != null && !hour.isEmpty() && !minute.isEmpty() && view != null) {
            try {
                view.setCurrentHour(Integer.valueOf(hour));
                // If the minute fails to parse, the hour set just before stays applied.
                view.setCurrentMinute(Integer.valueOf(minute));
            } catch (Exception e) {
                WDCore.logException(e);
            }
        }
    }

    public static void setToggleButtonValue(ToggleButton view, String data) {
        if (data != null && !data.isEmpty() && view != null) {
            try {
                view.setChecked(Boolean.parseBoolean(data));
            } catch (Exception e) {
                WDCore.logException(e);
            }
        }
    }

}
