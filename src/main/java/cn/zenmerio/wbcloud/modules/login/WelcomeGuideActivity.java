/*
 * Shows a two-page swipeable guide and, from its last page, records that the guide was seen and
 * opens the login screen. initData inflates each layout in GUIDE_LAYOUTS, hands the views to a
 * pager adapter, then attaches a page listener and an indicator to the same pager. The page
 * listener shows or hides the start button and indicator for each selected page. The start button
 * writes the guide state and a version code to LoginSp before launching LoginActivity and
 * finishing this activity.
 */
package cn.zenmerio.wbcloud.modules.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.zenmerio.mvplibrary.mvp.XActivity;
import cn.zenmerio.mvplibrary.router.Router;
import cn.zenmerio.wbcloud.R;
import cn.zenmerio.wbcloud.base.LoginSp;

import com.zhpan.indicator.IndicatorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 首次进入时的欢迎界面
 */
public class WelcomeGuideActivity extends XActivity {

    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    @BindView(R.id.btn_start)
    Button mBtnStart;

    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;

    /**
     * Page count and order come from this array; the last-page test in onPageSelected uses its
     * length, so adding a layout moves the start button to the new final page.
     */
    private static final int[] GUIDE_LAYOUTS = new int[] { R.layout.view_guide1, R.layout.view_guide2 };

    @Override
    public int getLayoutId() {
        return R.layout.activity_welcome_guide;
    }

    @Override
    public void initData(Bundle bundle) {

        List<View> guideViews = new ArrayList<>();
        for (int layoutId : GUIDE_LAYOUTS) {
            // Inflated with no parent, so root layout params declared in each layout are not
            // applied at inflation time.
            guideViews.add(LayoutInflater.from(context).inflate(layoutId, null));
        }


        GuideViewPagerAdapter adapter = new GuideViewPagerAdapter(guideViews);
        mViewPager.setAdapter(adapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                setCurrentView(position);
                setCurrentDot(position);
                // With two layouts, position 1 shows the button and position 0 hides it with GONE,
                // which also frees its space in the layout.
                if (position == GUIDE_LAYOUTS.length - 1) {
                    mBtnStart.setVisibility(View.VISIBLE);
                } else {
                    mBtnStart.setVisibility(View.GONE);
                }

                // Position 1 is a fixed index; with the current two pages it is the last page, so
                // the indicator is hidden with INVISIBLE, keeping its space, on the same page
                // where the start button appears.
                if(position == 1){
                    indicatorView.setVisibility(View.INVISIBLE);
                }else{
                    indicatorView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {}
        });

        indicatorView.setSliderColor(getResources().getColor(R.color.blue_normal), getResources().getColor(R.color.blue_pressed))
                .setSliderWidth(getResources().getDimension(R.dimen.dimen_dp_16), getResources().getDimension(R.dimen.dimen_dp_24))
                .setSliderHeight(getResources().getDimension(R.dimen.dimen_dp_6))
                .setSlideMode(3)
                .setIndicatorStyle(4)
                .setupWithViewPager(mViewPager);

        // Finishing after the launch takes this guide off the back stack, so pressing back from
        // login does not return here.
        mBtnStart.setOnClickListener((view) -> {
            LoginSp.setGuideState(context, false);
            LoginSp.saveVersionCode(context, 246);
            Router.newIntent(context).to(LoginActivity.class).launch();
            WelcomeGuideActivity.this.finish();
        });
    }

    /**
     * This screen has no presenter.
     */
    @Override
    public Object newP() {
        return null;
    }

    private void setCurrentDot(int position) {
        if (position < 0 || position > GUIDE_LAYOUTS.length - 1) {
            return;
        }
    }

    private void setCurrentView(int position) {
        // Positions outside 0 to length minus 1 are ignored; a valid one is passed to the pager.
        if (position < 0 || position >= GUIDE_LAYOUTS.length) {
            return;
        }

        mViewPager.setCurrentItem(position);
    }
}
