// Stand-in for trinea's AutoScrollViewPager: a support ViewPager that, once startAutoScroll is
// called, moves to the next page every interval (back to page 0 after the last), pausing while
// touched if asked to. The scroll duration factor stretches the page-change animation.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import java.lang.reflect.Field;

/**
 * The Runnable next moves to the next page and posts itself again, so the view's message queue
 * holds the timer. Touch events, attaching and detaching the view only remove it or post it again,
 * and setScrollDurationFactor swaps in FactorScroller.
 */
public class AutoScrollViewPager extends ViewPager {
    private long interval = 1500;
    private boolean autoScroll;
    private boolean stopScrollWhenTouch = true;
    private boolean pausedByTouch;
    private FactorScroller scroller;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                int item = getCurrentItem() + 1;
                setCurrentItem(item >= adapter.getCount() ? 0 : item, true);
            }
            postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long ms) {
        interval = ms;
    }

    public void setStopScrollWhenTouch(boolean stop) {
        stopScrollWhenTouch = stop;
    }

    public void startAutoScroll() {
        autoScroll = true;
        removeCallbacks(next);
        postDelayed(next, interval);
    }

    /** ViewPager has no setter for its Scroller, so the field is replaced once by reflection. */
    public void setScrollDurationFactor(double factor) {
        if (scroller == null) {
            try {
                Field f = ViewPager.class.getDeclaredField("mScroller");
                f.setAccessible(true);
                scroller = new FactorScroller(getContext());
                f.set(this, scroller);
            } catch (Exception e) {
                return;
            }
        }
        scroller.factor = factor;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch && autoScroll) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                pausedByTouch = true;
                removeCallbacks(next);
            } else if (pausedByTouch && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
                pausedByTouch = false;
                postDelayed(next, interval);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            removeCallbacks(next);
            postDelayed(next, interval);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private static class FactorScroller extends Scroller {
        double factor = 1;

        FactorScroller(Context context) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int duration) {
            // With factor 2, a 600 ms page change takes 1200 ms; the cast to int drops any
            // fraction.
            super.startScroll(startX, startY, dx, dy, (int) (duration * factor));
        }
    }
}
