/*
 * Plain record of public string fields that can serve as a picker item, where the text the picker
 * shows is its name field.
 */
package cn.zenmerio.wbcloud.modules.common.model;

import com.contrarywind.interfaces.IPickerViewData;

public class CompanyTreeResult implements IPickerViewData {

    public String id;
    public String name;
    public String dwCode;
    public String isParent;
    public String jigouDaima;
    public String pId;
    public String areaCode;
    public String nature;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
