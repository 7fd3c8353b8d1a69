// Stand-in for com.jalberia.pulltorefreshview.PullToRefreshView: a vertical LinearLayout that wraps
// a list (from XML) between a header and a footer bar. Pulling down at the top of the list calls the
// header listener, pulling up at its bottom calls the footer listener; the bar then stays open until
// onHeaderRefreshComplete / onFooterRefreshComplete. startHeaderRefresh() and startFooterRefresh()
// do what a pull does. The footer is pulled whether it is visible or not (setVisibleFooter only
// shows or hides it); the listeners decide whether there is more to load.
package com.jalberia.pulltorefreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PullToRefreshView extends LinearLayout {
    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(PullToRefreshView view);
    }

    public interface OnFooterRefreshListener {
        void onFooterRefresh(PullToRefreshView view);
    }

    private static final int IDLE = 0, PULL_HEADER = 1, PULL_FOOTER = 2, HEADER_REFRESHING = 3, FOOTER_REFRESHING = 4;

    private final TextView header;
    private final TextView footer;
    /** Height of an open bar, and how far (after halving) a pull must go to refresh. */
    private final int barHeight;
    private final int touchSlop;
    private int state = IDLE;
    private float downY;
    private int pulled;
    private CharSequence lastUpdated;
    private OnHeaderRefreshListener headerListener;
    private OnFooterRefreshListener footerListener;

    public PullToRefreshView(Context context) {
        this(context, null);
    }

    public PullToRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullToRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        barHeight = (int) (50 * getResources().getDisplayMetrics().density);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = bar(context);
        footer = bar(context);
    }

    private static TextView bar(Context context) {
        TextView t = new TextView(context);
        t.setGravity(Gravity.CENTER);
        t.setTextColor(0xFF888888);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        return t;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The wrapped views share the room left between the two bars.
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        addView(header, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        addView(footer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener l) {
        headerListener = l;
    }

    public void setOnFooterRefreshListener(OnFooterRefreshListener l) {
        footerListener = l;
    }

    public void setVisibleFooter(int visibility) {
        footer.setVisibility(visibility);
    }

    public void startHeaderRefresh() {
        if (state == HEADER_REFRESHING || state == FOOTER_REFRESHING) {
            return;
        }
        state = HEADER_REFRESHING;
        setBar(header, barHeight, "正在刷新...");
        if (headerListener != null) {
            headerListener.onHeaderRefresh(this);
        }
    }

    public void startFooterRefresh() {
        if (state == HEADER_REFRESHING || state == FOOTER_REFRESHING) {
            return;
        }
        state = FOOTER_REFRESHING;
        setBar(footer, barHeight, "正在加载...");
        if (footerListener != null) {
            footerListener.onFooterRefresh(this);
        }
    }

    public void onHeaderRefreshComplete() {
        if (state == HEADER_REFRESHING) {
            state = IDLE;
            setBar(header, 0, "下拉刷新");
        }
    }

    public void onHeaderRefreshComplete(CharSequence lastUpdated) {
        this.lastUpdated = lastUpdated;
        onHeaderRefreshComplete();
    }

    public void onFooterRefreshComplete() {
        if (state == FOOTER_REFRESHING) {
            state = IDLE;
            setBar(footer, 0, "上拉加载更多");
        }
    }

    private void setBar(TextView bar, int height, String text) {
        bar.setText(bar == header && lastUpdated != null ? text + "\n" + lastUpdated : text);
        ViewGroup.LayoutParams lp = bar.getLayoutParams();
        if (lp != null) {
            lp.height = height;
            bar.setLayoutParams(lp);
        }
    }

    /** Starts a pull when the move goes past the slop at the matching end of the wrapped view. */
    private boolean beginPull(float dy) {
        View content = getChildCount() > 2 ? getChildAt(1) : null;
        if (dy > touchSlop && (content == null || !content.canScrollVertically(-1))) {
            state = PULL_HEADER;
        } else if (dy < -touchSlop && (content == null || !content.canScrollVertically(1))) {
            state = PULL_FOOTER;
        }
        return state == PULL_HEADER || state == PULL_FOOTER;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && state == IDLE) {
            return beginPull(ev.getY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (state == IDLE) {
                    beginPull(dy);
                }
                if (state == PULL_HEADER) {
                    pulled = (int) Math.max(0, dy / 2);
                    setBar(header, pulled, pulled >= barHeight ? "松开立即刷新" : "下拉刷新");
                } else if (state == PULL_FOOTER) {
                    pulled = (int) Math.max(0, -dy / 2);
                    setBar(footer, pulled, pulled >= barHeight ? "松开立即加载" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                boolean far = pulled >= barHeight && ev.getActionMasked() == MotionEvent.ACTION_UP;
                pulled = 0;
                if (state == PULL_HEADER) {
                    state = IDLE;
                    if (far) {
                        startHeaderRefresh();
                    } else {
                        setBar(header, 0, "下拉刷新");
                    }
                } else if (state == PULL_FOOTER) {
                    state = IDLE;
                    if (far) {
                        startFooterRefresh();
                    } else {
                        setBar(footer, 0, "上拉加载更多");
                    }
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }
}
