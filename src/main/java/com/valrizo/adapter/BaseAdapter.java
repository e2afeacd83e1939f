/*
 * Shows a list of T in a RecyclerView, inflating every row from getLayoutId through data binding
 * and letting the subclass fill it in bind. setDataList replaces the data and addDataList appends
 * a page. Binding the final row tells the listener to fetch more, which the caller then passes to
 * addDataList. A click looks up the row's current adapter position and hands the callback the
 * view, the position and the item.
 */
package com.valrizo.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over dataList whose rows are data-binding layouts. Subclasses name the row
 * layout and fill a row in bind. Binding the last row asks the load-more listener for more.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseAdapter.BindingHolder> {
  protected List<T> dataList = new ArrayList<>();
  private OnItemClickCallBack<T> onItemClickCallBack;
  private OnLoadMoreListener onLoadMoreListener;

  public abstract int getLayoutId();

  public abstract void bind(BindingHolder holder, int position);

  @Override
  public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ViewDataBinding binding =
        DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(), parent, false);
    return new BindingHolder(binding);
  }

  @Override
  public void onBindViewHolder(final BindingHolder holder, int position) {
    bind(holder, position);
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        // Read at click time rather than taken from the bind position, because rows inserted above
        // shift it; NO_POSITION while the row is being removed.
        int position = holder.getAdapterPosition();
        if (onItemClickCallBack != null && position != RecyclerView.NO_POSITION) {
          onItemClickCallBack.onItemClickCallBack(v, position, dataList.get(position));
        }
      }
    });
    // Fires every time the last row is bound, and never for an empty list, since size() - 1 is
    // then -1.
    if (position == dataList.size() - 1 && onLoadMoreListener != null) {
      onLoadMoreListener.onLoadMore();
    }
  }

  @Override
  public int getItemCount() {
    return dataList.size();
  }

  public void setDataList(List<T> dataList) {
    // Copied so later edits to the caller's list don't change what the adapter shows.
    this.dataList = new ArrayList<>(dataList);
    notifyDataSetChanged();
  }

  public void addDataList(List<T> dataList) {
    int start = this.dataList.size();
    this.dataList.addAll(dataList);
    // Names only the new rows: with 20 rows and 10 added, items 20 to 29.
    notifyItemRangeInserted(start, dataList.size());
  }

  public void setOnItemClickCallBack(OnItemClickCallBack<T> onItemClickCallBack) {
    this.onItemClickCallBack = onItemClickCallBack;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
    this.onLoadMoreListener = onLoadMoreListener;
  }

  public static class BindingHolder extends RecyclerView.ViewHolder {
    public ViewDataBinding binding;

    public BindingHolder(ViewDataBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }

  public interface OnItemClickCallBack<T> {
    void onItemClickCallBack(View view, int position, T data);
  }
}
