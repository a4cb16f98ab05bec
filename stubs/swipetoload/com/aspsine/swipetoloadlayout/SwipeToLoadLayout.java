/*
 * Small working replacement for the SwipeToLoadLayout library (not served by any registry).
 * It holds the scrolling child with id swipe_target (and the optional swipe_refresh_header and
 * swipe_load_more_footer children). A pull down at the top of the target, or setRefreshing(true),
 * calls OnRefreshListener.onRefresh(); a pull up at its end, or setLoadingMore(true), calls
 * OnLoadMoreListener.onLoadMore(). Either needs its child to be present and its direction enabled.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Intercepts a vertical drag once it passes four times the system touch slop and the swipe_target
 * child can scroll no further that way. On release, a pull down calls setRefreshing(true) and a
 * pull up calls setLoadingMore(true), and each of these posts its listener call. Unlike the
 * library, which scrolls the header or footer into view with an animation, this stub never moves
 * or animates any child and only flips its flags.
 */
public class SwipeToLoadLayout extends FrameLayout {
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private float downY;
    private final int touchSlop;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop() * 4;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshing(boolean refresh) {
        if (!refresh) {
            refreshing = false;
            return;
        }
        if (refreshing || !refreshEnabled || child(R.id.swipe_refresh_header) == null) {
            return;
        }
        refreshing = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (onRefreshListener != null) {
                    onRefreshListener.onRefresh();
                }
            }
        });
    }

    public void setLoadingMore(boolean loadMore) {
        if (!loadMore) {
            loadingMore = false;
            return;
        }
        if (loadingMore || refreshing || !loadMoreEnabled || child(R.id.swipe_load_more_footer) == null) {
            return;
        }
        loadingMore = true;
        post(new Runnable() {
            @Override
            public void run() {
                if (onLoadMoreListener != null) {
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    private View child(int id) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        View target = child(R.id.swipe_target);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if (target != null && dy > touchSlop && !target.canScrollVertically(-1)) {
                    return true;
                }
                if (target != null && dy < -touchSlop && !target.canScrollVertically(1)) {
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = event.getY() - downY;
            if (dy > touchSlop) {
                setRefreshing(true);
            } else if (dy < -touchSlop) {
                setLoadingMore(true);
            }
        }
        return true;
    }
}
