/*
 * List adapter over plain strings, built on CommonAdapter with a row layout the caller supplies.
 * convert binds nothing, so each row shows its layout as inflated.
 */
package com.hzy.baoxin.minepurse;

import android.content.Context;
import android.view.ViewGroup;

import com.hzy.baoxin.util.CommonAdapter;
import com.hzy.baoxin.util.ViewHolder;

import java.util.List;

public class Lv_addaccountadapter extends CommonAdapter<String> {
    public Lv_addaccountadapter(Context context, List<String> Items, int LayoutId) {
        super(context, Items, LayoutId);
    }

    @Override
    public void convert(ViewHolder holder, ViewGroup parent, String s, final int position) {
    }
}
