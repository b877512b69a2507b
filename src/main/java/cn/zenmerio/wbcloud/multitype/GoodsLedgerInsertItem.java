/*
 * Holds one goods entry for a ledger insert as public mutable fields with no logic of its own. The
 * constructor sets only goodsId, goodsName and jldw. Other strings and labelList start null and
 * the ints start at 0. Doubles given "= 0d" start at 0.0; the xkzNum Doubles have no initializer
 * and start null.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

import java.util.List;

public class GoodsLedgerInsertItem {
    public String ledgerId;
    public String goodsId;
    public String goodsName;
    public String goodsExistDw;
    public String goodsXingtai;
    public Double goodsExistAmount=0d;
    public String goodsOtherName;
    public String goodsBianma;

    public String jldw;
    public List<LabelBean> labelList;
    public Double amount1 = 0d;
    public Double amount2 = 0d;
    // 库存管理
    // 标签资产化管理
    public int labelAmount;
    public int labelState;

    // 危化品信息
    public String xkzTitleHead;
    /**
     * These three have no initializer, so unboxing one before it is assigned throws
     * NullPointerException.
     */
    public Double xkzNumInit;
    public Double xkzNumConsumed;
    public Double xkzNumRemained;
    public String xkzJldw;

    // 一卡通信息，扫描枪所需信息
    public String remark;
    /**
     * Held on the item so whoever builds it can attach a click handler that travels with the
     * entry.
     */
    public View.OnClickListener scanListener;

    public GoodsLedgerInsertItem(String goodsId, String goodsName, String jldw) {
        this.goodsId = goodsId;
        this.goodsName = goodsName;
        this.jldw = jldw;
    }

    /**
     * One label of an entry; labelAmountInit and labelAmount start at 0.0, and the string fields
     * start null.
     */
    public static class LabelBean {
        public String label;
        public String labelDw;
        public String labelBelong;
        public Double labelAmountInit = 0d;
        public Double labelAmount = 0d;
    }
}
