/*
 * Pairs a compId with its list of business entries, each holding a ywLx code, its ywLxName and a
 * url.
 */
package cn.zenmerio.wbcloud.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 公司业务书签
 */
public class BusinessResult implements Serializable {

    public String compId;
    public List<YwDataBean> ywData;


    public static class YwDataBean implements Serializable{
        public String ywLx;
        public String ywLxName;
        public String url;
    }
}
