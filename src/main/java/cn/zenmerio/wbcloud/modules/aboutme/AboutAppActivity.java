/*
 * Shows the app's about screen. initData titles the toolbar, wires its back arrow and writes the
 * installed package's version name into the version text. Two views each start a VIEW intent when
 * tapped, and tapping the result text hands the activity to VersionUpdateUtil to check permissions
 * and versions. The view fields are filled by the generated binding before initData uses them.
 */
package cn.zenmerio.wbcloud.modules.aboutme;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.utils.VersionUpdateUtil;
import cn.bradelin.baselibrary.kits.AppKit;

public class AboutAppActivity extends XActivity {
    @BindView(R.id.iv_logo) ImageView mLogo;
    @BindView(R.id.tx_version) TextView mTxVersion;
    @BindView(R.id.toolbar_title) TextView mToolbarTitle;
    @BindView(R.id.toolbar) Toolbar mToolbar;
    @BindView(R.id.tx_result) TextView mTxResult;

    @Override public int getLayoutId() {
        return R.layout.activity_about_app;
    }

    /**
     * Returns null, so this screen supplies no presenter to XActivity.
     */
    @Override public Object newP() {
        return null;
    }

    @Override public void initData(Bundle savedInstanceState) {
        mToolbarTitle.setText("关于软件");
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        Context context = AppKit.getContext();
        PackageManager packageManager = context.getPackageManager();

        // The package looked up is the app's own, taken from AppKit's context. If the lookup
        // throws NameNotFoundException, the trace is printed and the version text keeps whatever
        // the layout holds.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(
                    context.getPackageName(), PackageManager.GET_CONFIGURATIONS);
            mTxVersion.setText("版本号 v" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Each of the two listeners builds an Intent with the VIEW action and the parsed URI, then
        // starts it.
        findViewById(R.id.view_xieyi).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("");
            intent.setData(content_url);
            startActivity(intent);
        });
        findViewById(R.id.view_yszc).setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            Uri content_url = Uri.parse("");
            intent.setData(content_url);
            startActivity(intent);
        });
    }

    /**
     * Runs through the debounced click listener that the generated binding attaches to tx_result,
     * not through a listener set in initData.
     */
    @OnClick(R.id.tx_result) public void onViewClicked() {
        VersionUpdateUtil.getInstance().checkPermissionAndVersion(this);
    }
}
