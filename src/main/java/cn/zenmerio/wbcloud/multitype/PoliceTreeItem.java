/*
 * Serializable tree node built from a CompanyTreeResult. convertItem copies the node's own fields.
 * Each node keeps its own children in subItems and its own expand, check and selection flags for
 * display.
 */
package cn.zenmerio.wbcloud.multitype;

import cn.zenmerio.wbcloud.modules.common.model.CompanyTreeResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于转换为树的javabean
 */
public class PoliceTreeItem implements Serializable {

    public String id;
    public String parentId;
    public String name;
    public String code;
    /**
     * 性质
     */
    public String nature;
    /**
     * 是否为父节点
     */
    public String isParent;
    /**
     * 子节点
     */
    public List<PoliceTreeItem> subItems = new ArrayList<>();
    /**
     * These are per-node display flags that start false. Nothing here passes them on to subItems.
     */
    public boolean isExpand = false;
    public boolean isChecked = false;
    /**
     * 默认选中最后一个
     */
    public boolean isSelectLast = true;
    /**
     * 点击事件
     */
    public OnMultiItemClickListener<PoliceTreeItem> mListener;

    public PoliceTreeItem() {
    }

    public PoliceTreeItem(String id, String parentId, String name, String code) {
        this.id = id;
        this.parentId = parentId;
        this.name = name;
        this.code = code;
    }

    /**
     * 将树形数据转换为实体类
     */
    public static PoliceTreeItem convertItem(CompanyTreeResult result) {
        // result must not be null because its fields are read directly. subItems is left empty and
        // the flags keep their defaults. pId and dwCode go into parentId and code.
        PoliceTreeItem item = new PoliceTreeItem();
        item.id = result.id;
        item.parentId = result.pId;
        item.name = result.name;
        item.code = result.dwCode;
        item.nature = result.nature;
        item.isParent = result.isParent;
        return item;
    }

}
