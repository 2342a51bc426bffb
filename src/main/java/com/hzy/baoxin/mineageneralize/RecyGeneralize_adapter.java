/*
 * Shows a list of strings in item_recygeneralize rows, where the first row acts as a header. For
 * row 0 the three separator views are hidden, the included block is shown, and the four text views
 * get fixed string resources in place of the data. Every other row shows its string as the name,
 * shows the three separator views and blanks the other three text fields.
 */
package com.hzy.baoxin.mineageneralize;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hzy.baoxin.R;

import java.util.List;

public class RecyGeneralize_adapter extends BaseQuickAdapter<String>{
    public RecyGeneralize_adapter(List<String> data) {
        super(R.layout.item_recygeneralize, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String o) {
        // The adapter position decides the layout; position 0 is always the header, whatever
        // string sits at index 0.
        int position=baseViewHolder.getPosition();
        TextView tv_item_name=baseViewHolder.getView(R.id.tv_item_name);
        TextView tv_date=baseViewHolder.getView(R.id.tv_date);
        TextView tv_item_money=baseViewHolder.getView(R.id.tv_item_money);
        TextView tv_item_type=baseViewHolder.getView(R.id.tv_item_type);
        View view_item=baseViewHolder.getView(R.id.view_item);
        View view_item1=baseViewHolder.getView(R.id.view_item1);
        View view_item2=baseViewHolder.getView(R.id.view_item2);
        View inc_item=baseViewHolder.getView(R.id.inc_item);

        // Set first for every row; the header branch then overwrites it with a fixed label.
        tv_item_name.setText(o);

        if (position==0){
            view_item.setVisibility(View.GONE);
            view_item1.setVisibility(View.GONE);
            view_item2.setVisibility(View.GONE);
            inc_item.setVisibility(View.VISIBLE);

            tv_item_name.setText(R.string.personal_account_name);
            tv_date.setText(R.string.generalize_item_date);
            tv_item_money.setText(R.string.generalize_item_money);
            tv_item_type.setText(R.string.generalize_item_type);

        }else {
            view_item.setVisibility(View.VISIBLE);
            view_item1.setVisibility(View.VISIBLE);
            view_item2.setVisibility(View.VISIBLE);
            // Clearing these matters because RecyclerView reuses holders: a holder last bound as
            // the header would otherwise keep the header's date, money and type labels.
            tv_date.setText("");
            tv_item_money.setText("");
            tv_item_type.setText("");
        }

    }
}
