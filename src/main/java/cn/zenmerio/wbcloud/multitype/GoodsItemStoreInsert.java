/*
 * Mutable entry that GoodsItemStoreInsertViewBinder edits in place. amountInit starts at 0.0 and
 * canDel starts true.
 */
package cn.zenmerio.wbcloud.multitype;

/**
 * 包括删除按钮的View的Item
 */
public class GoodsItemStoreInsert {
    public String goodId;
    public String goodName;
    public String goodXingtai;
    public String jldw;
    public Double amountInit = 0.0;
    public boolean canDel = true;
}
