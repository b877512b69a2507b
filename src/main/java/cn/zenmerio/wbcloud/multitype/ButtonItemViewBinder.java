/*
 * Shows a ButtonItem as a single Button row. onCreateViewHolder inflates item_button_item and the
 * holder finds the Button by id. onBindViewHolder then sets the text, background and listener from
 * the item on every bind, so a recycled row keeps nothing from its earlier item.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenmerio.wbcloud.R;

import com.drakeet.multitype.ItemViewBinder;

public class ButtonItemViewBinder extends ItemViewBinder<ButtonItem, ButtonItemViewBinder.ViewHolder> {

    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_button_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ButtonItem item) {
        holder.mButton.setText(item.text);
        // A background of 0 falls back to selector_btn_primary, because setBackgroundResource(0)
        // would leave the button with no background.
        if (item.background != 0) {
            holder.mButton.setBackgroundResource(item.background);
        } else {
            holder.mButton.setBackgroundResource(R.drawable.selector_btn_primary);
        }
        // A null listener clears the one a recycled holder may still carry.
        holder.mButton.setOnClickListener(item.listener);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        Button mButton;

        ViewHolder(View itemView) {
            super(itemView);
            mButton = itemView.findViewById(R.id.button);
        }
    }
}
