/*
 * Receives list-page results: the top article for page 1, each page's list, or an error text.
 */
package com.valrizo.model;

import java.util.List;

public interface OnMainDataListener {

    void onTopData(Article article);

    void onListData(int page, List<Article> dataList);

    void onError(String error);
}
