/*
 * Serializable goods entry: id, name, jldw, a yearConsume count starting at 0 and four flags
 * starting false.
 */
package cn.zenmerio.wbcloud.multitype;

import java.io.Serializable;

public class GoodsItemUnitInsert implements Serializable {
    public String goodsId;
    public String goodsName;
    public int yearConsume = 0;
    public String jldw;
    public boolean isSc = false;
    public boolean isXs = false;
    public boolean isCc = false;
    public boolean isSy = false;
}
