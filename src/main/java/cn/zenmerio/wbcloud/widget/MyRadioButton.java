package cn.zenmerio.wbcloud.widget;

import android.content.Context;
import android.widget.RadioButton;

/**
 * RadioButton that carries the option's letter (answer number) apart from the text shown.
 */
public class MyRadioButton extends RadioButton {

    private String textValue;

    public MyRadioButton(Context context) {
        super(context);
    }

    public String getTextValue() {
        return textValue;
    }

    public void setTextValue(String textValue) {
        this.textValue = textValue;
    }
}
