// Stand-in for BaseRecyclerViewAdapterHelper 2.x's AbstractExpandableItem (library not served here;
// called members only, written from this app's callers). The app's only subclass
// (bean/ExpandableItem) uses nothing but getLevel().
package com.chad.library.adapter.base.entity;

public abstract class AbstractExpandableItem<T> {
    public abstract int getLevel();
}
