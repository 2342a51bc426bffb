/*
 * Supplies the cells of one emoji grid page from a list of Emojicon, inflating each cell as a
 * TextView from the kf5_emoji_item layout or reusing the recycled one. The cast requires that
 * layout's root to be a TextView.
 */
package com.zaldarix.emoji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.cyvelix.utils.ResourceIDFinder;
import com.zaldarix.emojicon.emoji.Emojicon;

import java.util.List;

/**
 * 表情面板一页的表情格子: 表情文字, 或图标 (删除键)
 */
public class BaseEmojiAdapter extends ArrayAdapter<Emojicon> {

    public BaseEmojiAdapter(Context context, List<Emojicon> data) {
        super(context, 0, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) convertView;
        if (view == null) {
            view = (TextView) LayoutInflater.from(getContext())
                    .inflate(ResourceIDFinder.getResLayoutID("kf5_emoji_item"), parent, false);
        }
        Emojicon emojicon = getItem(position);
        // A non-zero icon is shown as the background with empty text; otherwise the emoji is shown
        // as text with background 0. Each branch clears what the other sets, because a recycled
        // cell may still hold the previous item's text or background.
        if (emojicon.getIcon() != 0) {
            view.setText("");
            view.setBackgroundResource(emojicon.getIcon());
        } else {
            view.setText(emojicon.getEmoji());
            view.setBackgroundResource(0);
        }
        return view;
    }
}
