/*
 * Main screen built from two custom views. bindView creates a top view and a list view and hands
 * both to the snapping page layout; dataHandler then gives a MainHandler the binding and both
 * views and sets it on the layout as "handlers". Both views must exist before dataHandler runs,
 * which the base onCreate order ensures.
 */
package com.valrizo;

import android.databinding.DataBindingUtil;

import com.valrizo.databinding.ActivityMainBinding;
import com.valrizo.handler.MainHandler;
import com.valrizo.widget.MainListView;
import com.valrizo.widget.MainTopView;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainHandler> {
  private ActivityMainBinding binding;
  private MainTopView topView;
  private MainListView listView;

  @Override public void bindView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

    topView = new MainTopView(this);
    listView = new MainListView(this);
    binding.snapPageLayout.setSnapPages(topView, listView);
  }

  @Override public void dataHandler() {
    handler = new MainHandler(binding, topView, listView);
    binding.setHandlers(handler);
  }
}
