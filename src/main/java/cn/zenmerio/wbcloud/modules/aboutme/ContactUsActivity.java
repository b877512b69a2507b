package cn.zenmerio.wbcloud.modules.aboutme;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;

/**
 * 联系客服: shows how to reach the training institution.
 */
public class ContactUsActivity extends XActivity {

    @Override public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override public void initData(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarTitle.setText("联系客服");
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
    }
}
