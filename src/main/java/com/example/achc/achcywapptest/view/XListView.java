/*
 * ListView with pull-to-refresh at the top and load-more at the bottom, built entirely in code.
 * The constructors add a header whose inner view's height follows the finger, and setAdapter adds
 * the footer once. onTouchEvent turns vertical drags into header height or a footer pull distance.
 * On release it starts a refresh, starts a load, or springs the header back with a Scroller driven
 * by computeScroll. Callers hear through IXListViewListener and call stopRefresh to end either
 * state; setPullLoadEnable(true) also clears loading.
 */
package com.example.achc.achcywapptest.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 描述:支持下拉刷新、上拉加载更多的ListView。
 * 构造时总会加入一个刷新头，所以第0行是刷新头，数据从position 1开始。
 */
public class XListView extends ListView {

    private static final String HINT_NORMAL = "下拉刷新";
    private static final String HINT_READY = "松开刷新";
    private static final String HINT_REFRESHING = "正在刷新...";
    private static final String FOOTER_NORMAL = "查看更多";
    private static final String FOOTER_READY = "松开载入更多";
    private static final String FOOTER_LOADING = "正在加载...";
    private static final float OFFSET_RATIO = 1.8f; //拉动时的阻尼

    private IXListViewListener mListViewListener;
    private Scroller mScroller;
    /**
     * -1 means there is no previous touch Y; any action other than down and move resets it to -1.
     */
    private float mLastY = -1;

    //刷新头
    private LinearLayout mHeaderView;
    private LinearLayout mHeaderContent;
    private TextView mHeaderHint;
    private TextView mHeaderTime;
    /**
     * Height past which a release starts a refresh, and at which the header rests while
     * refreshing: 60 dp, e.g. 180 px at density 3.
     */
    private int mHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mPullRefreshing = false;

    //加载更多
    private LinearLayout mFooterView;
    private TextView mFooterHint;
    private boolean mIsFooterReady = false;
    private boolean mEnablePullLoad = true;
    private boolean mPullLoading = false;
    /**
     * Damped upward drag in px collected while at the bottom; on release it is compared with
     * mFooterThreshold.
     */
    private float mFooterPull;
    private int mFooterThreshold;

    public XListView(Context context) {
        super(context);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWithContext(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWithContext(context);
    }

    private void initWithContext(Context context) {
        mScroller = new Scroller(context);
        float density = context.getResources().getDisplayMetrics().density;
        // The int casts truncate: at density 2.625, 60 dp gives 157 px and 50 dp gives 131 px.
        mHeaderHeight = (int) (60 * density);
        mFooterThreshold = (int) (50 * density);

        //刷新头：内层容器高度随手指变化（收起时为0），内容固定高度贴底显示
        mHeaderView = new LinearLayout(context);
        mHeaderView.setGravity(Gravity.BOTTOM);
        mHeaderView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeaderContent = new LinearLayout(context);
        mHeaderContent.setOrientation(LinearLayout.VERTICAL);
        mHeaderContent.setGravity(Gravity.CENTER);
        mHeaderHint = newText(context, HINT_NORMAL, 15);
        mHeaderTime = newText(context, "刚刚", 12);
        mHeaderContent.addView(mHeaderHint);
        mHeaderContent.addView(mHeaderTime);
        mHeaderView.addView(mHeaderContent, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeaderHeight));
        // The extra wrapper is what the list manages, so mHeaderView keeps the
        // LinearLayout.LayoutParams whose height the code below changes.
        LinearLayout header = new LinearLayout(context);
        header.addView(mHeaderView);
        // isSelectable false keeps the header row from being clicked or selected.
        addHeaderView(header, null, false);

        //加载更多
        mFooterView = new LinearLayout(context);
        mFooterView.setGravity(Gravity.CENTER);
        mFooterHint = newText(context, FOOTER_NORMAL, 15);
        mFooterHint.setGravity(Gravity.CENTER);
        mFooterHint.setPadding(0, (int) (12 * density), 0, (int) (12 * density));
        mFooterHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        mFooterView.addView(mFooterHint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private TextView newText(Context context, String text, int sp) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(sp);
        tv.setTextColor(Color.GRAY);
        return tv;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        //保证加载更多在最后一行，只加一次
        if (!mIsFooterReady) {
            mIsFooterReady = true;
            // Added before super.setAdapter so the adapter the list wraps already includes the
            // footer; the flag stops a second footer on later calls.
            addFooterView(mFooterView, null, false);
        }
        super.setAdapter(adapter);
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        // Only the content is hidden; with the flag false, onTouchEvent also stops growing the
        // header.
        mHeaderContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        if (enable) {
            // Clears a pending load so the footer accepts load-more again.
            mPullLoading = false;
            mFooterHint.setVisibility(View.VISIBLE);
            mFooterHint.setText(FOOTER_NORMAL);
        } else {
            mFooterHint.setVisibility(View.GONE);
        }
    }

    /**
     * 结束正在进行的下拉刷新（收起刷新头）或加载更多（底部恢复原文字）
     */
    public void stopRefresh() {
        // Each part acts only if its state is on, so a call with nothing running changes nothing.
        if (mPullRefreshing) {
            mPullRefreshing = false;
            mHeaderHint.setText(HINT_NORMAL);
            // Runs after mPullRefreshing is cleared, so the header animates down to 0 rather than
            // to the refresh height.
            resetHeaderHeight();
        }
        if (mPullLoading) {
            mPullLoading = false;
            mFooterHint.setText(FOOTER_NORMAL);
        }
    }

    public void setRefreshTime(String time) {
        mHeaderTime.setText("最近更新: " + time);
    }

    private void startLoadMore() {
        if (!mEnablePullLoad || mPullLoading) {
            return;
        }
        mPullLoading = true;
        mFooterHint.setText(FOOTER_LOADING);
        if (mListViewListener != null) {
            mListViewListener.onLoadMore();
        }
    }

    private int getVisibleHeight() {
        return mHeaderView.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        lp.height = Math.max(height, 0);
        mHeaderView.setLayoutParams(lp);
    }

    private void updateHeaderHeight(float delta) {
        // delta is already damped: a 90 px finger move adds 90 / 1.8 = 50 px.
        setVisibleHeight((int) delta + getVisibleHeight());
        if (!mPullRefreshing) {
            // While a refresh runs, the hint keeps the refreshing text.
            mHeaderHint.setText(getVisibleHeight() > mHeaderHeight ? HINT_READY : HINT_NORMAL);
        }
        setSelection(0); //拉动时保持在顶部
    }

    private void resetHeaderHeight() {
        int height = getVisibleHeight();
        //正在刷新时只收回到刷新头的高度
        int finalHeight = mPullRefreshing ? mHeaderHeight : 0;
        if (height == finalHeight) {
            return;
        }
        // Animates from the current height to the target over 300 ms; releasing at 200 px during a
        // refresh with a 180 px header gives dy -20.
        mScroller.startScroll(0, height, 0, finalHeight - height, 300);
        // invalidate leads to computeScroll, which copies the scroller's values into the header
        // height until it finishes.
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            setVisibleHeight(mScroller.getCurrY());
            postInvalidate();
        }
        super.computeScroll();
    }

    private boolean isAtBottom() {
        // getCount includes the header and footer rows, so this is true when the footer row is on
        // screen.
        return getCount() > 0 && getLastVisiblePosition() == getCount() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Covers a move that arrives without a down, so the first delta is 0 instead of a jump
        // from -1.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                mFooterPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // At the top the header wins: it takes the move while it is visible or the drag is
                // downward, and returning true stops the list itself from scrolling.
                if (mEnablePullRefresh && getFirstVisiblePosition() == 0
                        && (getVisibleHeight() > 0 || deltaY > 0)) {
                    //在顶部下拉，显示刷新头
                    updateHeaderHeight(deltaY / OFFSET_RATIO);
                    return true;
                } else if (mEnablePullLoad && !mPullLoading && isAtBottom()
                        && (mFooterPull > 0 || deltaY < 0)) {
                    //在底部上拉
                    mFooterPull = Math.max(0, mFooterPull - deltaY / OFFSET_RATIO);
                    mFooterHint.setText(mFooterPull > mFooterThreshold ? FOOTER_READY : FOOTER_NORMAL);
                }
                break;
            default:
                // Up, cancel and other actions end the gesture.
                mLastY = -1;
                if (getFirstVisiblePosition() == 0) {
                    // A refresh starts only when the header was pulled past mHeaderHeight and no
                    // refresh is running.
                    if (mEnablePullRefresh && !mPullRefreshing && getVisibleHeight() > mHeaderHeight) {
                        mPullRefreshing = true;
                        mHeaderHint.setText(HINT_REFRESHING);
                        if (mListViewListener != null) {
                            mListViewListener.onRefresh();
                        }
                    }
                    // Runs after mPullRefreshing may have been set, so a new refresh springs to
                    // mHeaderHeight instead of 0.
                    resetHeaderHeight();
                }
                // Needs the pull past the threshold and the footer still on screen at release;
                // startLoadMore also checks that load-more is enabled and not already running.
                if (mFooterPull > mFooterThreshold && isAtBottom()) {
                    startLoadMore();
                } else if (!mPullLoading && mEnablePullLoad) {
                    mFooterHint.setText(FOOTER_NORMAL);
                }
                mFooterPull = 0;
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 下拉刷新、加载更多的回调
     */
    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }
}
