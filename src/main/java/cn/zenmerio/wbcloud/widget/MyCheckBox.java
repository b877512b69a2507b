package cn.zenmerio.wbcloud.widget;

import android.content.Context;
import android.widget.CheckBox;

/**
 * CheckBox that carries the option's letter (answer number) apart from the text shown.
 */
public class MyCheckBox extends CheckBox {

    private String textValue;

    public MyCheckBox(Context context) {
        super(context);
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }
}
