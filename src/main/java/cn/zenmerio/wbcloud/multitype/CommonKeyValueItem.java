/*
 * Holds a key string and four display flags, of which only isShowLine starts true.
 */
package cn.zenmerio.wbcloud.multitype;

public class CommonKeyValueItem {
    public String key;
    public boolean isShowLine = true;
    public boolean isShowTop = false;
    public boolean isShowBottom = false;
    public boolean isRequired = false;
}
