// Stand-in for Android-PickerView's IPickerViewData (library not served; called members only,
// written from its implementer modules/common/model/CompanyTreeResult): a row gives the text a
// picker shows for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
