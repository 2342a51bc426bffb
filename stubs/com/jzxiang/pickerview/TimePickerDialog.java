/* Stand-in for the com.jzxiang.pickerview library (not served): a bottom dialog with a title bar in the theme color
   (cancel, title, sure) over wheel columns (NumberPicker) for year, month and day, plus hour and minute for
   Type.ALL; sure hands the picked moment to the callback. */
package com.jzxiang.pickerview;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * Shows a bottom dialog whose wheels start at the current time and keeps the day wheel's maximum
 * matched to the picked year and month. On sure it builds a Calendar from the wheels, with hour
 * and minute zero when absent, and hands its milliseconds to the callback before dismissing.
 * Builder only fills fields, so it must be used before the dialog is shown.
 */
public class TimePickerDialog extends DialogFragment {

    private OnDateSetListener callBack;
    private String cancelString = "取消";
    private String sureString = "确定";
    private String titleString = "";
    private String yearText = "年";
    private String monthText = "月";
    private int themeColor = 0xFFE60012;
    private Type type = Type.ALL;
    private int normalColor = 0xFF999999;
    private int selectorColor = 0xFF404040;
    private int textSize = 12;
    private final Calendar current = Calendar.getInstance();
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(buildView());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(getActivity());
        bar.setBackgroundColor(themeColor);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText(cancelString);
        TextView title = barText(titleString);
        title.setGravity(Gravity.CENTER);
        TextView sure = barText(sureString);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(sure);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

        LinearLayout wheels = new LinearLayout(getActivity());
        wheels.setGravity(Gravity.CENTER);
        int year = current.get(Calendar.YEAR);
        yearPicker = column(wheels, year - 10, year + 10, year, yearText);
        monthPicker = column(wheels, 1, 12, current.get(Calendar.MONTH) + 1, monthText);
        dayPicker = column(wheels, 1, current.getActualMaximum(Calendar.DAY_OF_MONTH), current.get(Calendar.DAY_OF_MONTH), "日");
        // Any Type other than ALL gives the same year, month and day wheels in this stub, whereas
        // the library lays out its wheels per type, such as hour and minute only for HOURS_MINS.
        if (type == Type.ALL) {
            hourPicker = column(wheels, 0, 23, current.get(Calendar.HOUR_OF_DAY), "时");
            minutePicker = column(wheels, 0, 59, current.get(Calendar.MINUTE), "分");
        }
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
                dayPicker.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);
        root.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                current.clear();
                current.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                        hourPicker != null ? hourPicker.getValue() : 0, minutePicker != null ? minutePicker.getValue() : 0);
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, current.getTimeInMillis());
                }
                dismiss();
            }
        });
        return root;
    }

    private TextView barText(String text) {
        TextView tv = new TextView(getActivity());
        tv.setText(text);
        int light = (Color.red(themeColor) * 299 + Color.green(themeColor) * 587 + Color.blue(themeColor) * 114) / 1000;
        tv.setTextColor(light > 186 ? 0xFF333333 : Color.WHITE);
        tv.setTextSize(16);
        tv.setPadding(dp(15), 0, dp(15), 0);
        return tv;
    }

    private NumberPicker column(LinearLayout parent, int min, int max, int value, String unit) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // NumberPicker takes a text color and size only from API 29, so on older devices this stub
        // leaves the wheel text at its default, unlike the library's own wheels.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(selectorColor);
            picker.setTextSize(textSize * getResources().getDisplayMetrics().scaledDensity);
        }
        parent.addView(picker);
        TextView label = new TextView(getActivity());
        label.setText(unit);
        label.setTextColor(normalColor);
        label.setTextSize(textSize);
        label.setPadding(dp(2), 0, dp(8), 0);
        parent.addView(label);
        return picker;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public static class Builder {
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.monthText = text;
            return this;
        }

        public Builder setThemeColor(int color) {
            dialog.themeColor = color;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        public Builder setWheelItemTextSize(int size) {
            dialog.textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
