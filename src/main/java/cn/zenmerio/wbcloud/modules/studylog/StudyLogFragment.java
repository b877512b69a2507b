/*
 * Hosts two child fragments in a swipeable pager with matching tabs, passing both the same two ids
 * read from its arguments. The second page also receives a fixed value of 1. Pages are built in
 * initData, after the views are bound, and are owned by the child fragment manager.
 */
package cn.zenmerio.wbcloud.modules.studylog;

import android.content.Context;
import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.base.XFragmentAdapter;
import cn.zenmerio.mvplibrary.mvp.XLazyFragment;
import cn.zenmerio.wbcloud.R;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;

public class StudyLogFragment extends XLazyFragment {

    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    private String tpId = "";
    private String tsId = "";

    @Override
    public Context getContext() {
        return super.getContext();
    }

    /**
     * Uses the same "key1"/"key2" keys that setPage reads back.
     */
    public static StudyLogFragment newInstance(String tpId, String tsId) {
        StudyLogFragment studyLogFragment = new StudyLogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key1", tpId);
        bundle.putString("key2", tsId);
        studyLogFragment.setArguments(bundle);
        return studyLogFragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setPage();
    }

    /**
     * Arguments are read here rather than in initData; without them the ids keep their field
     * defaults.
     */
    private void setPage() {
        if (getArguments() != null) {
            tpId = getArguments().getString("key1");
            tsId = getArguments().getString("key2");
        }
        // The list order and the title array order must match, since the tab at each position
        // takes the title at the same index.
        XFragmentAdapter adapter = new XFragmentAdapter(getChildFragmentManager(),
                Arrays.asList(StudyLogListFragment.newInstance(tpId, tsId), TestLogListFragment.newInstance(tpId, tsId, 1)),
                new String[]{"学习日志", "测验日志"});

        mViewPager.setAdapter(adapter);
        // Must follow setAdapter so the tabs are created from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    @Override
    public int getLayoutId() {
        // The shared layout must provide both the tabLayout and viewPager ids, or binding fails.
        return R.layout.view_all_tab_layout;
    }

    @Override
    public Object newP() {
        return null;
    }

}
