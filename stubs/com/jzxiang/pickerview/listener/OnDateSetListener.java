/* Stand-in for the com.jzxiang.pickerview library (not served): receives the moment picked, in milliseconds. */
package com.jzxiang.pickerview.listener;

import com.jzxiang.pickerview.TimePickerDialog;

public interface OnDateSetListener {
    void onDateSet(TimePickerDialog timePickerView, long millseconds);
}
