/*
 * Sets up a RecyclerView as a vertical divided list and drives a BaseQuickAdapter's paging from
 * each page result. Callers pass load=false for a first load or refresh, which replaces the data,
 * and load=true for a load-more page, which appends. The two resultFail overloads handle the
 * failure side of the same two cases.
 */
package cn.bradelin.baselibrary.kits;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.zenmerio.mvplibrary.kit.Divider;
import cn.zenmerio.mvplibrary.kit.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class RecyclerViewUtil {

    /**
     * Each call adds another divider decoration, so calling this twice on one RecyclerView stacks
     * dividers.
     */
    public static void configList(Context context, RecyclerView rv, RecyclerView.Adapter adapter) {
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.addItemDecoration(Divider.getDefaultDividerItemDecoration());
    }


    /**
     * A page exactly pageSize long is taken to mean more may follow; a shorter or empty page ends
     * paging. Example with pageSize 10: a refresh returning 10 items enables load-more, one
     * returning 7 disables it; a load-more returning 7 appends them, then calls loadMoreEnd.
     */
    public static void result(BaseQuickAdapter adapter, List<?> list, Integer total, Integer pageSize, boolean load) {
        adapter.disableLoadMoreIfNotFullPage();
        if (!load) {
            adapter.setNewData(list);
            // 在创建的时候，如果数据量等于一页，则展示加载更多
            if (list != null && list.size() > 0 && list.size() == pageSize) {
                adapter.setEnableLoadMore(true);
            } else {
                adapter.setEnableLoadMore(false);
            }
        } else {
            if (list != null && list.size() > 0) {
                adapter.addData(list);
                // 在加载更多的时候，如果加载完成，则可以关闭加载更多的功能
                if (list.size() < pageSize) {
                    adapter.loadMoreEnd();
                    adapter.disableLoadMoreIfNotFullPage();
                } else {
                    adapter.loadMoreComplete();
                }
            } else {
                // A null or empty load-more page means the previous page was the last.
                adapter.loadMoreEnd();
                adapter.disableLoadMoreIfNotFullPage();
            }
        }
    }

    /**
     * Only a failed load-more changes the adapter: its footer switches to the failed state; a
     * failed refresh leaves the adapter as it is.
     */
    public static void resultFail(BaseQuickAdapter adapter, int resultCode, String failString, boolean load) {
        // 如果是加载更多，就将进度条去除，防止页面再次上拉一次也是加载失败
        if (load) {
            adapter.loadMoreFail();
            adapter.disableLoadMoreIfNotFullPage();
        }
    }

    /**
     * On a failed refresh, a message containing the given server text clears the list and shows
     * emptyView; any other message is shown as a short toast. failString must be non-null when
     * load is false.
     */
    public static void resultFail(BaseQuickAdapter adapter, int resultCode, String failString, boolean load, View emptyView) {
        // 如果是加载更多，就将进度条去除，防止页面再次上拉一次也是加载失败
        if (load) {
            adapter.loadMoreFail();
            adapter.disableLoadMoreIfNotFullPage();
        } else {
            // 下拉刷新的情况下需要显示数据为空
            if (failString.contains("未找到相关信息")) {
                adapter.setNewData(null);
                adapter.setEmptyView(emptyView);
            } else {
                ToastUtils.showShortToast(failString);
            }
        }
    }
}
