/*
 * Coordinates the main screen: a top view showing one featured article above a paged article list,
 * inside a SnapPageLayout that switches between the two pages. Refresh requests page 1 and
 * load-more requests the next page from ArticleModel; its callbacks send top data to the top view
 * and list pages to the list. Two ObservableBooleans handed to the binding drive the first-load
 * ripple and the to-top button, and taps on either the top article or a list item open
 * DetailActivity.
 */
package com.valrizo.handler;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.view.View;

import com.valrizo.DetailActivity;
import com.valrizo.R;
import com.valrizo.adapter.BaseAdapter;
import com.valrizo.adapter.OnLoadMoreListener;
import com.valrizo.databinding.ActivityMainBinding;
import com.valrizo.model.Article;
import com.valrizo.model.ArticleModel;
import com.valrizo.model.OnMainDataListener;
import com.valrizo.widget.MainListView;
import com.valrizo.widget.MainTopView;
import com.valrizo.widget.SnapPageLayout;

import java.util.List;

import top.wefor.circularanim.CircularAnim;

public class MainHandler
        extends BaseHandler<ActivityMainBinding>
        implements OnMainDataListener,
        MainTopView.OnRefreshListener,
        OnLoadMoreListener,
        MainTopView.OnTopViewClickListener,
        BaseAdapter.OnItemClickCallBack<Article>,
        SnapPageLayout.OnSnapPageListener, View.OnClickListener {
    /**
     * Number of the last requested page; onRefresh resets it to 1 and onLoadMore advances it
     * before requesting.
     */
    private int page = 1;
    /**
     * Set true before being handed to the binding so the layout starts in its first-load state;
     * hideRipple clears it once a result or error arrives.
     */
    private ObservableBoolean isFirstIn = new ObservableBoolean();
    private ObservableBoolean showToTopButton = new ObservableBoolean();
    private MainTopView topView;
    private MainListView listView;

    public MainHandler(ActivityMainBinding binding, MainTopView topView, MainListView listView) {
        super(binding);
        this.topView = topView;
        this.listView = listView;
        isFirstIn.set(true);
        this.binding.setFirstIn(isFirstIn);
        this.binding.setToTopButton(showToTopButton);
        /**
         * set listener
         */
        this.topView.setOnRefreshListener(this);
        this.topView.setOnTopViewClickListener(this);
        this.listView.setOnLoadMoreListener(this);
        this.listView.setOnItemClickListener(this);
        this.binding.snapPageLayout.setOnSnapPageListener(this);
        // The constructor issues the first page request itself, so results can reach the views as
        // soon as it returns.
        onRefresh();
    }


    @Override
    public void onTopViewClick(View view, Article article) {
        jumpDetail(view, article);
    }

    @Override
    public void onItemClickCallBack(View view, int position, Article data) {
        jumpDetail(view, data);
    }

    private void jumpDetail(View view, final Article data) {
        // mContext must be an Activity; any other Context throws ClassCastException.
        CircularAnim.fullActivity((Activity) mContext, view)
                .colorOrImageRes(R.color.colorPrimary)
                .go(new CircularAnim.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        Intent intent = new Intent(mContext, DetailActivity.class);
                        intent.putExtra("article", data);
                        mContext.startActivity(intent);
                    }
                });
    }

    @Override
    public void onTopData(Article article) {
        // Top data ends the first-load ripple and, on page 1, the pull-to-refresh indicator.
        hideRipple();
        topView.setData(article);
    }

    @Override
    public void onListData(int page, List<Article> dataList) {
        // The page number is passed along so the list can tell a fresh first page from an appended
        // one.
        listView.setData(page, dataList);
    }

    /**
     * 数据请求失败回调
     *
     * @param msg
     */
    @Override
    public void onError(String msg) {
        // Errors also end the ripple, so a failed first load does not leave it running.
        hideRipple();
        toast(msg);
    }

    /**
     * top view  刷新操作
     */
    @Override
    public void onRefresh() {
        // Resetting to 1 also lets hideRipple stop the refresh indicator when this request
        // answers.
        page = 1;
        ArticleModel.getInstance(mContext).List(page, this);
    }

    /**
     * list view 加载更多操作
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request, so after one refresh the first load-more asks for page
        // 2.
        page++;
        ArticleModel.getInstance(mContext).List(page, this);
    }

    /**
     * 隐藏开始的涟漪效果
     */
    private void hideRipple() {
        if (isFirstIn.get()) {
            isFirstIn.set(false);
        }
        // The indicator is stopped only while page is 1; after a load-more, for example page 3,
        // the top view's refresh state is left as is.
        if (page == 1) {
            topView.stopRefresh();
        }
    }

    /**
     * SnapPageLayout滑动到指定屏幕
     */
    @Override
    public void onSnapToTopPage() {
        // Reaching the top page hides the to-top button and also resets the list to its start.
        showToTopButton.set(false);
        listView.scrollToTop();
    }

    @Override
    public void onSnapToBottomPage() {
        showToTopButton.set(true);
    }

    @Override
    public void onClick(View v) {
        // A click snaps back to the previous page and scrolls the list to its top.
        binding.snapPageLayout.snapToPrev();
        listView.scrollToTop();
    }
}
