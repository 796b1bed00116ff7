/*
 * Footer view for a paging list that shows either a loading layout or an end layout with a status
 * message. init inflates the layout and finds its three views by resource name through
 * ResourceUtils. setStates then chooses which layout is visible, and the list view drives it by
 * passing its own States values.
 */
package com.normevo.sdk.widget.loadmore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.normevo.sdk.tools.ResourceUtils;

public class AwLoadMoreFooterView extends FrameLayout {

    public View mLoadMoreView;
    public View mLoadEndView;
    public TextView mTvStatues;
    public AwLoadMoreListView.States mStates = AwLoadMoreListView.States.loading;

    public AwLoadMoreFooterView(Context context) {
        super(context);
        init();
    }

    public AwLoadMoreFooterView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AwLoadMoreFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Inflates only when there are no children yet, so an instance that already has content
        // does not get a second copy of the layout.
        if (getChildCount() == 0) {
            LayoutInflater.from(getContext()).inflate(ResourceUtils.getLayoutId(getContext(), "kw_load_more_footer"), this, true);
        }
        mLoadMoreView = findViewById(ResourceUtils.getResourceId(getContext(), "layLoadMore"));
        mLoadEndView = findViewById(ResourceUtils.getResourceId(getContext(), "layLoadEnd"));
        mTvStatues = (TextView) findViewById(ResourceUtils.getResourceId(getContext(), "tvLoadEndStatus"));
    }

    public void setStates(AwLoadMoreListView.States states) {
        mStates = states;
        // end and error both show the end layout with a looked-up string; noFooter falls to the
        // default case and only records the state, so the visible layout stays as it was.
        switch (states) {
            case loading:
                setLoading();
                break;
            case end:
                setText(ResourceUtils.getString(getContext(), "aw_no_more_data"));
                break;
            case error:
                setText(ResourceUtils.getString(getContext(), "aw_load_error"));
                break;
            default:
                break;
        }
    }

    public AwLoadMoreListView.States getStates() {
        return mStates;
    }

    public void setText(String text) {
        mLoadMoreView.setVisibility(GONE);
        mLoadEndView.setVisibility(VISIBLE);
        mTvStatues.setText(text);
    }

    public void setLoading() {
        mLoadMoreView.setVisibility(VISIBLE);
        mLoadEndView.setVisibility(GONE);
    }

}
