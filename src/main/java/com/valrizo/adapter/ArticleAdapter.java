/*
 * Adapter for article rows: each row binds the Article at its position to the i_article layout and
 * loads that article's cover into the row's image view with Glide, reading items from the dataList
 * that BaseAdapter holds.
 */
package com.valrizo.adapter;

import com.bumptech.glide.Glide;
import com.valrizo.R;
import com.valrizo.databinding.IArticleBinding;
import com.valrizo.model.Article;

public class ArticleAdapter extends BaseAdapter<Article> {

  @Override
  public int getLayoutId() {
    return R.layout.i_article;
  }

  @Override
  public void bind(BindingHolder holder, int position) {
    IArticleBinding binding = (IArticleBinding) holder.binding;
    binding.setArticle(dataList.get(position));
    Glide.with(holder.itemView.getContext())
        .load(dataList.get(position).getCover())
        .into(binding.iCover);
  }
}
