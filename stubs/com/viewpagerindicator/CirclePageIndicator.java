// Stand-in for CirclePageIndicator of ViewPagerIndicator (the served library takes only the old support-library ViewPager): one circle per page, the current one filled.
package com.viewpagerindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.indicator.IndicatorPageListener;

public class CirclePageIndicator extends View implements IndicatorPageListener {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private int mCurrentPage;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(Color.WHITE);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setViewPager(ViewPager view) {
        mViewPager = view;
        // Unlike ViewPagerIndicator, which throws IllegalStateException for a pager without an
        // adapter, this stub binds any pager.
        mViewPager.addOnPageChangeListener(this);
        invalidate();
    }

    public void setCurrentItem(int item) {
        // If no pager has been bound, this throws NullPointerException, where the library throws
        // IllegalStateException.
        mViewPager.setCurrentItem(item);
        mCurrentPage = item;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = mViewPager == null || mViewPager.getAdapter() == null ? 0 : mViewPager.getAdapter().getCount();
        float radius = (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f - mPaint.getStrokeWidth();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float left = (getWidth() - count * radius * 3) / 2f + radius * 1.5f;
        for (int i = 0; i < count; i++) {
            mPaint.setStyle(i == mCurrentPage ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
            canvas.drawCircle(left + i * radius * 3, cy, radius, mPaint);
        }
    }

    public void onPageSelected(int position) {
        mCurrentPage = position;
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
