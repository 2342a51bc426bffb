/*
 * Wraps one string set at construction, which getIsfavorite returns unchanged.
 */
package com.hzy.baoxin.event;

public class Adressbus {
    private String mCombo_id;

    public Adressbus(String mPid) {
        mCombo_id = mPid;
    }

    public String getIsfavorite() {
        return mCombo_id;
    }
}
