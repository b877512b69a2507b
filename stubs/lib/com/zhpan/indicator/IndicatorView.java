// Stand-in for zhpan's IndicatorView (library not served here), written from its one caller
// (login/WelcomeGuideActivity): one rounded bar per ViewPager page, the current page's bar wider
// and in the checked colour, following the pager. Slide mode and style numbers are accepted; every
// value draws the same way.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mNormalColor = 0xFFCCCCCC;
    private int mCheckedColor = 0xFF666666;
    private float mNormalWidth;
    private float mCheckedWidth;
    private float mSliderHeight;
    private ViewPager mViewPager;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        mNormalWidth = 8 * density;
        mCheckedWidth = 8 * density;
        mSliderHeight = 8 * density;
    }

    public IndicatorView setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        invalidate();
        return this;
    }

    public IndicatorView setSliderWidth(float normalWidth, float checkedWidth) {
        mNormalWidth = normalWidth;
        mCheckedWidth = checkedWidth;
        requestLayout();
        return this;
    }

    public IndicatorView setSliderHeight(float sliderHeight) {
        mSliderHeight = sliderHeight;
        requestLayout();
        return this;
    }

    /**
     * In the library the slide mode sets how the checked bar moves between pages; this stub
     * ignores the value.
     */
    public IndicatorView setSlideMode(int slideMode) {
        return this;
    }

    /**
     * The library draws circles, dashes or round rectangles by style; this stub ignores the style
     * and always draws round rectangles.
     */
    public IndicatorView setIndicatorStyle(int indicatorStyle) {
        return this;
    }

    public void setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> requestLayout());
        requestLayout();
    }

    private int pageCount() {
        return mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
    }

    /** The bars are spaced by the normal width. */
    private float contentWidth(int count) {
        return count == 0 ? 0 : mCheckedWidth + (count - 1) * mNormalWidth * 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(contentWidth(pageCount())) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mSliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = pageCount();
        if (count == 0) {
            return;
        }
        int current = mViewPager.getCurrentItem();
        float radius = mSliderHeight / 2;
        float x = (getWidth() - contentWidth(count)) / 2;
        float top = (getHeight() - mSliderHeight) / 2;
        for (int i = 0; i < count; i++) {
            float width = i == current ? mCheckedWidth : mNormalWidth;
            mPaint.setColor(i == current ? mCheckedColor : mNormalColor);
            mRect.set(x, top, x + width, top + mSliderHeight);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
            x += width + mNormalWidth;
        }
    }
}
