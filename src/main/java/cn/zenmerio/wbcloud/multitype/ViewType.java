/*
 * Kinds of rows a list can show, each carrying an int code; UNKNOWN uses -1.
 */
package cn.zenmerio.wbcloud.multitype;

public enum ViewType {

    DIVIDE(1),
    // 查看（只做详情展示）
    DETAIL(2),
    // 可编辑
    INSERT(3),
    UNKNOWN(-1);

    public int type;

    ViewType(int type) {
        this.type = type;
    }

}
