package cn.zenmerio.wbcloud.utils;

import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Multi choice example. Onclickdown
 * 多个radiogroup选择事件
 * method:
 * <p>
 * Useage:
 * <pre>
 * &lt;code&gt;
 * MultiRadioGroupListener myListener = new MultiRadioGroupListener(group1,group2);
 *
 * group1.setOnCheckedChangeListener(myListener);
 * group2.setOnCheckedChangeListener(myListener);
 * group3.setOnCheckedChangeListener(myListener);
 * </pre>
 * </code>
 */
public class MultiRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    RadioGroup[] rgList ;

    public MultiRadioGroupListener(RadioGroup... radioGroups) {
        rgList=radioGroups;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every child of the group is cast to RadioButton. Once any child is checked, every other
        // registered group is cleared, so the calling group keeps its choice.
        // clearCheck calls back here with nothing checked, so the loop then ends without clearing
        // again.
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            RadioButton rb = (RadioButton) group.getChildAt(i);
            if (rb.isChecked()) {
                for (RadioGroup rg:rgList){
                    if (rg != group) {
                        rg.clearCheck();
                    }
                }
                break;
            }
        }
    }
}
