/*
 * Builds a warning-list query. The constructor registers seven columns and one descending sort in
 * the inherited lists, and the public fields carry filter values such as retId, state and a time
 * range.
 */
package cn.zenmerio.wbcloud.modules.main.model;

import cn.zenmerio.wbcloud.net.kit.DataPara;

public class WarningListReq extends DataPara {
    public WarningListReq() {
        super();
        columns.add(new ColumnsBean("0","",true,false,new SearchBean("",false)));
        columns.add(new ColumnsBean("retName","",true,true,new SearchBean("",false)));
        columns.add(new ColumnsBean("content","",true,true,new SearchBean("",false)));
        columns.add(new ColumnsBean("num","",true,true,new SearchBean("",false)));
        columns.add(new ColumnsBean("state","",true,true,new SearchBean("",false)));
        columns.add(new ColumnsBean("createDate","",true,true,new SearchBean("",false)));
        columns.add(new ColumnsBean("6","",true,false,new SearchBean("",false)));
        // The 5 is the zero-based position of createDate in the columns list above, so inserting
        // or removing a column before it changes which column that index matches.
        order.add(new OrderBean(5,"desc"));
    }
    public String retId;
    public String retName;
    public String ycId;
    public String state;
    public String time1;
    public String time2;
    
}
