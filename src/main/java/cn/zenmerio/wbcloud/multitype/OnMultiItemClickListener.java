/*
 * Like OnItemClickListener, but also passes the MultiTypeAdapter that holds the tapped item.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

import com.drakeet.multitype.MultiTypeAdapter;

public interface OnMultiItemClickListener<T> {

    void onItemClick(MultiTypeAdapter adapter, View view, int position, T item);

}
