/*
 * Shows one expert's detail screen. launch() puts the teacher id into the intent under "key1", and
 * initData() reads it back and requests the teacher detail. On success it fills in the name, loads
 * the photo by id, and builds two tabs, a resume page and a course list page, joined to the
 * TabLayout through the ViewPager. The tabs exist only after the response arrives, so until then
 * the pager has no adapter. On failure only a toast with the error message appears.
 */
package cn.zenmerio.wbcloud.modules;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.base.XFragmentAdapter;
import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.mvplibrary.widget.MarqueeTextView;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.GlideApp;
import cn.zenmerio.wbcloud.bean.TeacherDetailModel;
import cn.zenmerio.wbcloud.modules.expert.ExpertCourseListFragment;
import cn.zenmerio.wbcloud.modules.expert.ExpertSimplyFragment;
import cn.zenmerio.wbcloud.net.Api;
import cn.zenmerio.wbcloud.net.MySubscriber;
import cn.zenmerio.wbcloud.net.kit.UrlKit;
import cn.bradelin.baselibrary.net.RxKit;

import com.google.android.material.tabs.TabLayout;

import es.dmoral.toasty.MyToast;

import java.util.Arrays;

public class ExpertDetailActivity extends XActivity {
    @BindView(R.id.toolbar_title)
    MarqueeTextView mToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.iv_photo)
    ImageView iv_photo;
    @BindView(R.id.tv_username)
    TextView tv_username;

    /**
     * The teacher id travels under the extra key "key1", and initData reads that same key, so the
     * two must change together.
     */
    public static void launch(Activity from, String teacherId) {
        Router.newIntent(from)
                .to(ExpertDetailActivity.class)
                .putString("key1", teacherId)
                .launch();
    }

    /**
     * Holds the id read from the intent; the success callback reuses it to build the photo URL, so
     * it must be assigned before the request is sent.
     */
    private String teacherId = "";

    @Override
    public void initData(Bundle savedInstanceState) {

        // The toolbar becomes the action bar, and both the action bar title and the marquee title
        // are cleared so neither shows text; the navigation icon acts as back.
        setSupportActionBar(mToolbar);
        mToolbarTitle.setText("");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
        mToolbar.setNavigationOnClickListener(view -> onBackPressed());

        // Without an intent no request is made, and the header and pager stay empty.
        if (getIntent() != null) {
            teacherId = getIntent().getStringExtra("key1");
            //获取专家详情
            Api.getInstance().getCbswService().loadTeacherDetail(teacherId)
                    .compose(RxKit.getLoadScheduler(this))
                    .subscribe(new MySubscriber<TeacherDetailModel>() {
                        @Override
                        public void onSuccess(TeacherDetailModel result) {
                            super.onSuccess(result);

                            // The name comes from the response's studyTeacher, while the photo URL
                            // is built from the id passed in, not from the response.
                            tv_username.setText(result.studyTeacher.getT_name());

                            GlideApp.with(context).load(UrlKit.getExpertPhoto(teacherId))
                                    .error(R.drawable.log_img_grey)
                                    .into(iv_photo);


                            // Fragment order must match the title array: index 0 is the resume
                            // page, index 1 the course list; reordering one without the other
                            // mislabels the tabs.
                            XFragmentAdapter adapter = new XFragmentAdapter(
                                    getSupportFragmentManager(),
                                    Arrays.asList(
                                            ExpertSimplyFragment.newInstance(result.studyTeacher.getT_resume()),
                                            ExpertCourseListFragment.newInstance(result.getVideoList())
                                    ),
                                    new String[]{"专家简介", "主讲课程"});
                            mViewPager.setAdapter(adapter);
                            // setupWithViewPager creates the tabs from the pager's adapter, so it
                            // has to come after setAdapter.
                            mTabLayout.setupWithViewPager(mViewPager);
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            MyToast.errorBig(t.getMessage());
                        }
                    });

        }

    }

    @Override
    public Object newP() {
        // No presenter is used; all loading happens directly in initData.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_all_tab_layout_withtitlebar_expert;
    }
}
