/*
 * Turns a ViewType entry into a row built from item_divide. onBindViewHolder sets nothing, so
 * every such row looks the same and the item's fields are ignored.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.zenmerio.wbcloud.R;

import com.drakeet.multitype.ItemViewBinder;

public class DivideItemViewBinder extends ItemViewBinder<ViewType, DivideItemViewBinder.ViewHolder> {
    @Override
    public ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_divide, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, ViewType item) {
    }

    /**
     * Keeps no view references, since nothing in the row changes per item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
