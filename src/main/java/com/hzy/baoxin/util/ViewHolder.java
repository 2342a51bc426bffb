/*
 * Caches the child views of one inflated list row. The holder is stored as the row's tag, so a
 * recycled convertView returns the same holder along with its cached lookups. getView calls
 * findViewById once per id and serves later calls from a SparseArray.
 */
package com.hzy.baoxin.util;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * ListView / GridView 通用的 ViewHolder，缓存条目里查找过的 View
 */
public class ViewHolder {

    private final SparseArray<View> mViews;
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mViews = new SparseArray<>();
        // Inflated with attachToRoot false, because the list adds the row to the parent itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /**
     * 取得 convertView 对应的 ViewHolder，没有就新建
     */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(context, parent, layoutId);
        }
        // A recycled row's tag is the holder set in the constructor.
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * 通过 id 查找条目里的 View
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }
}
