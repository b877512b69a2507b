/*
 * Tree node for the adapter library's expandable lists. getLevel gives the node's depth and
 * getItemType its row type, while name, compId, an optional CompListModel and the isSelected and
 * isEnable flags describe the node.
 */
package cn.zenmerio.wbcloud.bean;

import cn.zenmerio.wbcloud.modules.common.model.CompListModel;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

public class ExpandableItem extends AbstractExpandableItem implements MultiItemEntity, Serializable {

    private String name,compId;
    private int level;
    /**
     * Starts at 0 whichever constructor is used, and only setItemType changes it.
     */
    private int itemType = 0;
    /**
     * New nodes start enabled, and isSelected starts false.
     */
    private boolean isEnable=true;
    private CompListModel compListModel;
    //是否被选中
    private boolean isSelected;

    /**
     * Copies the name once from compListModel, so a later change to that model's name is not seen
     * by getName. compId is left null here, and a null model throws.
     */
    public ExpandableItem(CompListModel compListModel){
        this.compListModel=compListModel;
        this.name=compListModel.getName();
    }
    public ExpandableItem(String name){
        this.name=name;
    }

    public ExpandableItem(String name,String compId){
        this.name=name;
        this.compId=compId;
    }
    /**
     * This is the only constructor that takes a level; the others leave it at 0.
     */
    public ExpandableItem(String name,String compId,int level){
        this.name=name;
        this.compId=compId;
        this.level=level;

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getCompId() {
        return compId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public CompListModel getCompListModel() {
        return compListModel;
    }

    public void setCompListModel(CompListModel compListModel) {
        this.compListModel = compListModel;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
