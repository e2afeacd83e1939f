/*
 * Wraps a RecyclerView with an ArticleAdapter as one page of a SnapPageLayout. It takes article
 * lists page by page and reports whether the list is scrolled to its first item. Click and
 * load-more callbacks are passed straight to the adapter.
 */
package com.valrizo.widget;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.valrizo.R;
import com.valrizo.adapter.ArticleAdapter;
import com.valrizo.adapter.BaseAdapter;
import com.valrizo.adapter.OnLoadMoreListener;
import com.valrizo.databinding.VMainListBinding;
import com.valrizo.model.Article;

import java.util.List;

@SuppressWarnings("ALL")
public class MainListView implements SnapPageLayout.SnapPage {

    private VMainListBinding binding;
    private ArticleAdapter adapter;
    private LinearLayoutManager linearLayoutManager;

    public MainListView(Context context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.v_main_list, null, false);
        linearLayoutManager = new LinearLayoutManager(context);
        binding.listView.setLayoutManager(linearLayoutManager);
        adapter = new ArticleAdapter();
        binding.listView.setAdapter(adapter);
    }

    /**
     * Page 1 replaces the adapter's data and later pages append. A null or empty list is ignored,
     * so this never clears what is shown.
     */
    public void setData(int page, List<Article> dataList){
        if (dataList != null && dataList.size() > 0) {
            if (page == 1) {
                adapter.setDataList(dataList);
            } else {
                adapter.addDataList(dataList);
            }
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener){
        adapter.setOnLoadMoreListener(listener);
    }

    public void setOnItemClickListener(BaseAdapter.OnItemClickCallBack listener){
        adapter.setOnItemClickCallBack(listener);
    }

    public void scrollToTop(){
        linearLayoutManager.scrollToPosition(0);
    }

    @Override
    public View getRootView() {
        return binding.getRoot();
    }

    @Override
    public boolean isAtTop() {
        // True when item 0 is the first visible row, even if that row is only partly on screen.
        return linearLayoutManager.findFirstVisibleItemPosition() == 0;
    }

    @Override
    public boolean isAtBottom() {
        // Never reports the bottom.
        return false;
    }

}
