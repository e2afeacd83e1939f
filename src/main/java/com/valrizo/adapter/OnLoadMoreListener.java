/*
 * Callback interface with a single no-argument method, onLoadMore, for load-more events.
 */
package com.valrizo.adapter;

public interface OnLoadMoreListener {
  void onLoadMore();
}
