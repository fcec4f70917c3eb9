// Stands in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x): hands on to
// the served 2.x kernel (com.scwang.smart.refresh.layout.SmartRefreshLayout), which supplies
// setOnRefreshListener, setOnLoadMoreListener, finishRefresh, finishLoadMore, setNoMoreData,
// autoRefresh, setEnableLoadMore and setEnableRefresh. The 1.x kernel showed a default header and
// footer when the layout set none; the 2.x kernel shows nothing, so a plain text header and footer
// telling the refresh/load state are set here when the layout brings none.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        // Before the kernel's own attach, which looks for the header and footer.
        if (getRefreshHeader() == null) {
            setRefreshHeader(new TextHeader(getContext()));
        }
        if (getRefreshFooter() == null) {
            setRefreshFooter(new TextFooter(getContext()));
        }
        super.onAttachedToWindow();
    }

    /** A row with one centred line of text, moved in and out with the content. */
    private static class TextComponent extends SimpleComponent {

        final TextView textView;

        TextComponent(Context context) {
            super(context, null, 0);
            mSpinnerStyle = SpinnerStyle.Translate;
            textView = new TextView(context);
            textView.setTextColor(0xFF666666);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            textView.setGravity(Gravity.CENTER);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                    context.getResources().getDisplayMetrics());
            textView.setPadding(0, pad, 0, pad);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            addView(textView, lp);
        }
    }

    private static class TextHeader extends TextComponent implements RefreshHeader {

        TextHeader(Context context) {
            super(context);
            textView.setText("下拉刷新");
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    textView.setText("下拉刷新");
                    break;
                case ReleaseToRefresh:
                    textView.setText("释放立即刷新");
                    break;
                case RefreshReleased:
                case Refreshing:
                    textView.setText("正在刷新...");
                    break;
                default:
                    break;
            }
        }
    }

    private static class TextFooter extends TextComponent implements RefreshFooter {

        private boolean noMoreData;

        TextFooter(Context context) {
            super(context);
            textView.setText("上拉加载更多");
        }

        @Override
        public boolean setNoMoreData(boolean noMoreData) {
            this.noMoreData = noMoreData;
            textView.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
            return true;
        }

        @Override
        public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
            if (noMoreData) {
                return;
            }
            switch (newState) {
                case None:
                case PullUpToLoad:
                    textView.setText("上拉加载更多");
                    break;
                case ReleaseToLoad:
                    textView.setText("释放立即加载");
                    break;
                case LoadReleased:
                case Loading:
                    textView.setText("正在加载...");
                    break;
                default:
                    break;
            }
        }
    }
}
