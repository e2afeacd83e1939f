/*
 * Shows the top article as one page of a SnapPageLayout inside a SwipeRefreshLayout, loading its
 * cover with Glide and binding the article to the layout. A pull to refresh is forwarded to the
 * registered OnRefreshListener, and stopRefresh hides the spinner once loading ends. The page
 * reports itself at both top and bottom.
 */
package com.valrizo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;

import com.bumptech.glide.Glide;
import com.valrizo.R;
import com.valrizo.databinding.VMainTopBinding;
import com.valrizo.model.Article;

@SuppressWarnings("ALL")
public class MainTopView implements SnapPageLayout.SnapPage, SwipeRefreshLayout.OnRefreshListener {

    private VMainTopBinding binding;
    private Context mContext;
    private OnTopViewClickListener onTopViewClick;

    private OnRefreshListener listener;


    public MainTopView(Context context) {
        mContext = context;
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v_main_top, null, false);
        binding.swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * A null article leaves the view as it was.
     */
    public void setData(final Article article){
        if (article != null){
            Glide.with(mContext).load(Uri.parse(article.getCover())).into(binding.itemCover);
            binding.setArticle(article);

            // The cover's click handler is attached only if setOnRefreshListener was called before
            // this. Once attached, it fires onTopViewClick only if that listener is set at click
            // time.
            if (listener != null){
                binding.itemCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onTopViewClick != null) {
                            onTopViewClick.onTopViewClick(v, article);
                        }
                    }
                });
            }
        }
    }

    public void setOnTopViewClickListener(OnTopViewClickListener listener){
        this.onTopViewClick = listener;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRefresh() {
        if (listener != null) {
            listener.onRefresh();
        }
    }

    public void stopRefresh() {
        binding.swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public boolean isAtTop() {
        return true;
    }

    @Override
    public boolean isAtBottom() {
        return true;
    }

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnTopViewClickListener{
        void onTopViewClick(View view, Article article);
    }

}
