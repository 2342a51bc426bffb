/*
 * Bridges a data list to ListView or GridView rows. getView asks ViewHolder.get for a recycled or
 * newly inflated row of mLayoutId, hands it with the item to the subclass's convert, and returns
 * the holder's root view. A null list becomes an empty one, so getCount returns 0 instead of
 * failing.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 通用适配器，子类在 convert() 里给条目赋值
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> mDatas;
    protected final int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.context = context;
        mDatas = datas == null ? new ArrayList<T>() : datas;
        mLayoutId = layoutId;
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the id, so ids change when items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(context, convertView, parent, mLayoutId);
        // convert runs for new and recycled rows alike, so it must set every view it uses.
        convert(holder, parent, getItem(position), position);
        return holder.getConvertView();
    }

    public abstract void convert(ViewHolder holder, ViewGroup parent, T item, int position);
}
