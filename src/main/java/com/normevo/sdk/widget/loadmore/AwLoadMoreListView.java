/*
 * ListView that asks a listener for the next page when the user scrolls to the end, and shows
 * progress through a footer view. mStates and isLoading are shared by the scroll callback, the
 * footer click handler and the public state methods. A load starts by setting isLoading, and
 * onFinishLoading, setError or disableFooter must be called afterwards to clear it and choose the
 * next state. The footer is removed in the noFooter state and added back in the others.
 */
package com.normevo.sdk.widget.loadmore;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import androidx.core.view.ViewCompat;

import com.normevo.sdk.tools.AWLog;
import com.normevo.sdk.tools.ResourceUtils;

public class AwLoadMoreListView extends ListView {
    public static final String TAG = "AwLoadMoreListView";
    public AwLoadMoreFooterView loadingView;
    public OnScrollListener onScrollListener;
    public LoadMoreListener pagingableListener;
    public boolean isLoading;
    public States mStates = States.loading;

    /**
     * Only noFooter has needFooter false; setHasMoreItems uses that flag to decide whether the
     * footer stays attached.
     */
    public enum States {
        loading(true),
        end(true),
        error(true),
        noFooter(false);

        public boolean needFooter;

        public boolean isNeedFooter() {
            return needFooter;
        }

        States(boolean needFooter) {
            this.needFooter = needFooter;
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public void setLoadMoreListener(LoadMoreListener pagingableListener) {
        this.pagingableListener = pagingableListener;
    }

    public AwLoadMoreListView(Context context) {
        super(context);
        init();
    }

    public AwLoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AwLoadMoreListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Keeps footer attachment in step with mStates. When the footer is needed but its root view is
     * not found in the list, it is added again and the wrapped adapter is set anew, so the list
     * rebuilds its header and footer wrapper with the footer included.
     */
    private void setHasMoreItems() {
        if (!mStates.isNeedFooter()) {
            removeFooterView(loadingView);
        } else {
            View item = findViewById(ResourceUtils.getResourceId(getContext(), "lay_load_more_footer"));
            if (item == null) {
                addFooterView(loadingView);
                setAdapter(((HeaderViewListAdapter) getAdapter()).getWrappedAdapter());
            }
        }
    }

    public void disableFooter() {
        setStates(States.noFooter);
        setHasMoreItems();
        setIsLoading(false);
    }

    /**
     * For noFooter only mStates changes and the footer view keeps its last display, since
     * setHasMoreItems removes it anyway.
     */
    private void setStates(final States states) {
        mStates = states;
        if (mStates != States.noFooter) {
            if (loadingView != null) {
                loadingView.setStates(states);
            }
        }
    }

    public void setError() {
        setStates(States.error);
        setHasMoreItems();
        setIsLoading(false);
    }

    /**
     * true selects end, which stops further scroll-triggered loads; false returns to loading so
     * the next scroll to the bottom can load again. Both paths clear isLoading.
     */
    public void onFinishLoading(boolean hasMoreItems) {
        AWLog.d(TAG, "onFinishLoading() called with: end = [" + hasMoreItems + "]");
        if (hasMoreItems) {
            setStates(States.end);
        } else {
            setStates(States.loading);
        }
        setHasMoreItems();
        setIsLoading(false);
    }


    private void calculationLoadingViewIsInScreen() {
        if (loadingView != null && ViewCompat.isAttachedToWindow(loadingView) && mStates == States.loading) {
            loadingView.post(new Runnable() {
                @Override
                public void run() {
                    Rect listR = new Rect();
                    Rect loadingViewR = new Rect();
                    getGlobalVisibleRect(listR);
                    loadingView.getGlobalVisibleRect(loadingViewR);
                    AWLog.d("listR", "listR:" + listR + " loadingViewR:" + loadingViewR);
                    if (loadingViewR.bottom < listR.bottom) {
                        setStates(States.noFooter);
                        setHasMoreItems();
                    }
                }
            });
        }
    }

    private void init() {
        isLoading = false;
        loadingView = new AwLoadMoreFooterView(getContext());
        addFooterView(loadingView);
        // Installs the internal listener on the superclass directly; the overridden
        // setOnScrollListener only stores the caller's listener, which this one forwards to before
        // its own checks.
        super.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                // These checks skip a load while one is running and in the noFooter, end and error
                // states, so only the loading state can trigger one.
                if (isLoading) {
                    return;
                }
                if (!mStates.isNeedFooter()) {
                    return;
                }
                if (mStates == States.end || mStates == States.error) {
                    return;
                }
                // Fires when the last visible row is the last adapter row, footer included; for
                // example, first 7 plus 3 visible equals total 10. isLoading is set before the
                // call, so later scroll events do not request the same page again.
                if (firstVisibleItem + visibleItemCount == totalItemCount && pagingableListener != null) {
                    AWLog.d(TAG, "onScroll() called with: firstVisibleItem = [" + firstVisibleItem + "], visibleItemCount = [" + visibleItemCount + "], totalItemCount = [" + totalItemCount + "] isLoading " + isLoading + " mStates " + mStates);
                    isLoading = true;
                    pagingableListener.onLoadMoreItems();
                }
            }
        });
        loadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A footer click retries only after an error. It resets to loading, then asks for
                // more items only when the adapter count, which includes the footer row, is above
                // 1, meaning at least one data row exists.
                if (mStates != States.error) {
                    return;
                }
                if (pagingableListener != null) {
                    onFinishLoading(false);
                    Log.d(TAG, "onClick() called with: v = [" + getAdapter().getCount() + "]");
                    if (getAdapter().getCount() > 1) {
                        pagingableListener.onLoadMoreItems();
                    }
                }
            }
        });
    }

    @Override
    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public interface LoadMoreListener {
        void onLoadMoreItems();
    }

}
