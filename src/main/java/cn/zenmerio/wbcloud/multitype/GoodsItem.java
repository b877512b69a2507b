/*
 * Holds six goods values as plain strings, all set by the one constructor in the order name, unit,
 * storage, storageThen, count and usage. Nothing here parses or checks them.
 */
package cn.zenmerio.wbcloud.multitype;

public class GoodsItem {

    public GoodsItem(String goodsName, String goodsUnit, String goodsStorage, String goodsStorageThen, String goodsCount, String goodsUsage) {
        this.goodsName = goodsName;
        this.goodsUnit = goodsUnit;
        this.goodsStorage = goodsStorage;
        this.goodsStorageThen = goodsStorageThen;
        this.goodsCount = goodsCount;
        this.goodsUsage = goodsUsage;
    }

    public String goodsName;
    public String goodsUnit;
    public String goodsStorage;
    public String goodsStorageThen;
    public String goodsCount;
    public String goodsUsage;
}
