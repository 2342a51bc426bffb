/* Stand-in for the com.bigkoo.pickerview library (not served): a date (and, for Type.ALL, time) picker dialog built
   from the framework's DatePicker and TimePicker; 确定 hands the chosen moment to the listener. */
package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {

    public enum Type { ALL, YEAR_MONTH_DAY }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Context context;
    private final OnTimeSelectListener listener;
    private final Type type;
    private final String title;
    private final boolean outSideCancelable;
    private final Calendar selected = Calendar.getInstance();
    private AlertDialog dialog;

    private TimePickerView(Builder builder) {
        context = builder.context;
        listener = builder.listener;
        type = builder.type;
        title = builder.title;
        outSideCancelable = builder.outSideCancelable;
    }

    /**
     * In this stub, show() builds a plain AlertDialog around the platform DatePicker, plus a
     * 24-hour TimePicker only for Type.ALL, unlike the pickerview library, which draws its own
     * scrolling wheel columns. Each call builds a new dialog that starts at the last confirmed
     * moment, or at the time the view was built if nothing has been confirmed yet.
     */
    public void show() {
        final DatePicker datePicker = new DatePicker(context);
        datePicker.updateDate(selected.get(Calendar.YEAR), selected.get(Calendar.MONTH), selected.get(Calendar.DAY_OF_MONTH));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(datePicker);
        final TimePicker timePicker = type == Type.ALL ? new TimePicker(context) : null;
        if (timePicker != null) {
            timePicker.setIs24HourView(true);
            timePicker.setHour(selected.get(Calendar.HOUR_OF_DAY));
            timePicker.setMinute(selected.get(Calendar.MINUTE));
            root.addView(timePicker);
        }
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(root);
        dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(scrollView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        selected.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth());
                        if (timePicker != null) {
                            selected.set(Calendar.HOUR_OF_DAY, timePicker.getHour());
                            selected.set(Calendar.MINUTE, timePicker.getMinute());
                        }
                        if (listener != null) {
                            listener.onTimeSelect(selected.getTime(), null);
                        }
                    }
                })
                .create();
        dialog.setCanceledOnTouchOutside(outSideCancelable);
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private Type type = Type.ALL;
        private String title = "";
        private boolean outSideCancelable = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            this.outSideCancelable = cancelable;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
