/*
 * Shows either the study log list or the test log list for the ids passed to launch, as a single
 * tab in a ViewPager. initData installs the toolbar with an empty title and back navigation.
 * setPage then reads the extras and builds an adapter with one fragment and its tab title.
 */
package cn.zenmerio.wbcloud.modules.jg;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.base.XFragmentAdapter;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.modules.studylog.StudyLogListFragment;
import cn.zenmerio.wbcloud.modules.studylog.TestLogListFragment;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

/**
 * 学习记录/考试记录
 */
public class JGStudyLogActivity extends XActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String tpId = "";
    private String tsId = "";
    private boolean isStudyLog = true;
    /**
     * Read from key4 with a default of 1. The value 1 selects the mock-exam tab title and any
     * other value the online-exam title; the value also goes to the test log fragment.
     */
    private int examType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_studylog;
    }

    @Override
    public Object newP() {
        // No presenter is created for this screen.
        return null;
    }

    /**
     * Extras travel under key1 to key4 in the order setPage reads them back.
     */
    public static void launch(Activity activity, int requestCode, String tpId, String tsId, boolean isStudyLog, int examType) {
        Router.newIntent(activity)
                .to(JGStudyLogActivity.class)
                .putString("key1", tpId)
                .putString("key2", tsId)
                .putBoolean("key3", isStudyLog)
                .putInt("key4", examType)
                .requestCode(requestCode)
                .launch();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        mToolbar.setNavigationOnClickListener(v -> onBackPressed());

        setPage();
    }

    private void setPage() {
        if (getIntent() != null) {
            // A missing string extra replaces the empty-string default with null, and that null is
            // passed to the fragment factory.
            tpId = getIntent().getStringExtra("key1");
            tsId = getIntent().getStringExtra("key2");
            isStudyLog = getIntent().getBooleanExtra("key3", true);
            examType = getIntent().getIntExtra("key4", 1);
        }

        // Both the fragment list and the title array hold exactly one entry, so the tab bar always
        // shows one tab. isStudyLog picks which pair is used.
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager()
                , isStudyLog ? Arrays.asList(
                StudyLogListFragment.newInstance(tpId, tsId)
        ) : Arrays.asList(
                TestLogListFragment.newInstance(tpId, tsId, examType)
        ), isStudyLog ? new String[]{
                "学习记录"
        } : new String[]{
                examType == 1 ? "模拟考试记录" : "线上考试记录"
        });
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);


    }
}
