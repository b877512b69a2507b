/*
 * Attachment entry that adds a URL, name, size, id and local path to the fields of
 * CommonKeyValueItem. Each String field declared here starts null unless the one-argument
 * constructor sets annexUrl. isVisible starts true.
 */
package cn.zenmerio.wbcloud.multitype;

/**
 * 里边放入照片或图片的类型
 */
public class PhotoItem extends CommonKeyValueItem {

    /**
     * 图片或照片显示的url地址
     */
    public String annexUrl;
    /**
     * 文件名称
     */
    public String annexName;
    /**
     * 文件大小
     */
    public String fileSize;
    /**
     * 文件id
     */
    public String dataId;
    /**
     * 本地文件路径
     */
    public String filePath;
    /**
     * 是否显示
     */
    public boolean isVisible = true;

    public PhotoItem() {
    }

    public PhotoItem(String annexUrl) {
        this.annexUrl = annexUrl;
    }

}
