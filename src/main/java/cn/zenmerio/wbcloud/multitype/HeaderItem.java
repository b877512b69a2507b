/*
 * Data for a list header: a title, a type code (TYPE_1 to TYPE_3), an optional text color and
 * size, and an optional jump text with its click listener. Each constructor sets one combination
 * of these fields.
 */
package cn.zenmerio.wbcloud.multitype;

import android.view.View;

public class HeaderItem {
    public String header;//头部标题
    /**
     * Constructors that take no type leave this as TYPE_1.
     */
    public int headerType = TYPE_1;//头部类型
    public boolean hasLine;//是否有线
    /**
     * Stays 0 unless one of the two constructors that take a color and size is used.
     */
    public int headerTextColor;
    public int headerTextSize;
    public String jumpText;//跳转按钮文字信息
    public View.OnClickListener jumpListener;//跳转监听器

    //头部类型
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;

    /**
     * Declares no members and is not applied to anything in this class.
     */
    public @interface headerType {
    }


    //实例化1-只有标题
    public HeaderItem(String header) {
        this.header = header;
    }

    //实例化2-标题和类型
    public HeaderItem(String header, int headerType) {
        this.header = header;
        this.headerType = headerType;
    }

    //实例化3-标题、颜色和大小
    public HeaderItem(String header, int headerTextColor, int headerTextSize) {
        this.header = header;
        this.headerTextColor = headerTextColor;
        this.headerTextSize = headerTextSize;
    }

    //实例化4-类型/颜色和大小
    public HeaderItem(String header, int headerType, int headerTextColor, int headerTextSize) {
        this.header = header;
        this.headerType = headerType;
        this.headerTextColor = headerTextColor;
        this.headerTextSize = headerTextSize;
    }

    //实例化5-标题、跳转文字信息和跳转监听器
    public HeaderItem(String header, String jumpText, View.OnClickListener jumpListener) {
        this.header = header;
        this.jumpText = jumpText;
        this.jumpListener = jumpListener;
    }
}
