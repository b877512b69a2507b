// Stand-in for BaseRecyclerViewAdapterHelper 2.x's MultiItemEntity (library not served here; called
// members only, written from this app's callers).
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
