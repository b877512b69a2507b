/*
 * Callback for a tap on one item; it receives the tapped view, the position and the item.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

public interface OnItemClickListener<T> {

    void onItemClick(View view, int position, T item);

}
