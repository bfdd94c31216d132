// Stand-in for the auto image slider library's SliderLayout: shows its slides one at a time and, once
// setScrollTimeInSec is given, moves to the next one every that many seconds while it is on screen.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class SliderLayout extends FrameLayout {
    private final Runnable next = this::showNext;
    private int current;
    private int scrollTimeInSec;

    public SliderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorAnimation(IndicatorAnimations animation) {
        // This stand-in draws no page indicator.
    }

    public void clearSliderViews() {
        removeAllViews();
        current = 0;
    }

    public void addSliderView(DefaultSliderView sliderView) {
        sliderView.setVisibility(getChildCount() == current ? View.VISIBLE : View.GONE);
        addView(sliderView);
    }

    public void setScrollTimeInSec(int seconds) {
        scrollTimeInSec = seconds;
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (scrollTimeInSec > 0 && isAttachedToWindow()) {
            postDelayed(next, scrollTimeInSec * 1000L);
        }
    }

    private void showNext() {
        if (getChildCount() > 0) {
            getChildAt(current).setVisibility(View.GONE);
            current = (current + 1) % getChildCount();
            getChildAt(current).setVisibility(View.VISIBLE);
        }
        schedule();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
