/*
 * Shows one log list in a tabbed pager. launch packs two ids, a study-or-test flag and an exam
 * type into the intent under key1 to key4. setPage reads them back and builds an adapter that
 * holds either a study log fragment or a test log fragment, with a single matching tab title.
 */
package cn.zenmerio.wbcloud.modules;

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

public class StudyLogActivity extends XActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String tpId = "";
    private String tsId = "";
    /**
     * Used when there is no intent; otherwise setPage overwrites these, with true and 1 as the
     * defaults for an absent flag or type extra.
     */
    private boolean isStudyLog = true;
    private int examType;

    public static void launch(Activity activity, int requestCode, String tpId, String tsId, boolean isStudyLog, int examType) {
        Router.newIntent(activity)
                .to(StudyLogActivity.class)
                .putString("key1", tpId)
                .putString("key2", tsId)
                .putBoolean("key3", isStudyLog)
                .putInt("key4", examType)
                .requestCode(requestCode)
                .launch();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_studylog;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //ToolBar
        setSupportActionBar(mToolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        // The action bar title is cleared above, and the navigation icon goes back.
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());
        setPage();
    }

    private void setPage() {
        if (getIntent() != null) {
            tpId = getIntent().getStringExtra("key1");
            tsId = getIntent().getStringExtra("key2");
            isStudyLog = getIntent().getBooleanExtra("key3", true);
            examType = getIntent().getIntExtra("key4", 1);
        }


        // Exactly one fragment and one title are passed, so the tab strip shows a single tab. For
        // the test log, examType 1 picks the first exam title and any other value picks the
        // second; examType is also handed to the fragment.
        XFragmentAdapter adapter = new XFragmentAdapter(getSupportFragmentManager(),
                isStudyLog ? Arrays.asList(StudyLogListFragment.newInstance(tpId, tsId)) :
                        Arrays.asList(TestLogListFragment.newInstance(tpId, tsId, examType)),
                isStudyLog ? new String[]{"学习记录"} : new String[]{examType == 1 ? "模拟考试记录" : "线上考试记录"});
        mViewPager.setAdapter(adapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }


    @Override
    public Object newP() {
        // No presenter object is created for this screen.
        return null;
    }

}
