// Stand-in for the pull-to-refresh library's layout.
package androidx.swiperefreshlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SwipeRefreshLayout extends FrameLayout {
    public interface OnRefreshListener {
        void onRefresh();
    }

    private OnRefreshListener listener;
    private boolean refreshing;
    private boolean pulled;
    private float startY;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return track(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        track(event);
        return true;
    }

    // A pull of 64dp or more downwards, then release, starts a refresh.
    private boolean track(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startY = event.getY();
                pulled = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // No check that the child is scrolled to its top, which SwipeRefreshLayout makes
                // before a pull counts.
                pulled |= event.getY() - startY > 64 * getResources().getDisplayMetrics().density;
                break;
            case MotionEvent.ACTION_UP:
                if (pulled && !refreshing) {
                    refreshing = true;
                    if (listener != null) {
                        listener.onRefresh();
                    }
                }
                pulled = false;
                break;
        }
        return pulled;
    }
}
