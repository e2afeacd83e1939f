/*
 * Shows one article passed in the launching intent under "article". bindView sets up the toolbar
 * and a two-column image grid, and dataHandler wraps the binding and article in a DetailHandler
 * that the layout also receives. The toolbar's home button closes the screen, the toggle menu
 * action is passed to the handler together with the first menu item, and the handler is told when
 * the activity is destroyed.
 */
package com.valrizo;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;

import com.valrizo.adapter.ImageAdapter;
import com.valrizo.databinding.ActivityDetailBinding;
import com.valrizo.handler.DetailHandler;
import com.valrizo.model.Article;

public class DetailActivity extends BaseActivity<ActivityDetailBinding, DetailHandler> {
  private MenuItem menuItem;

  @Override public void bindView() {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_detail);
    binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_white_18dp);
    binding.toolbar.setTitle("");
    setSupportActionBar(binding.toolbar);

    binding.gridView.setLayoutManager(new GridLayoutManager(this, 2));
    binding.gridView.setHasFixedSize(true);
    binding.gridView.setAdapter(new ImageAdapter());
  }

  @Override public void dataHandler() {
    Article article = (Article) getIntent().getSerializableExtra("article");
    handler = new DetailHandler(binding, article);
    binding.setHandler(handler);
  }

  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_detail, menu);
    // Saved so that a later toggle action can hand this item to the handler; it is null until the
    // options menu has been created.
    menuItem = menu.getItem(0);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the id reported by the toolbar's navigation icon once the toolbar is
    // the support action bar.
    if (android.R.id.home == item.getItemId()) {
      finish();
    } else if (R.id.action_toggle == item.getItemId()) {
      handler.toggleTextView(menuItem);
    }
    return super.onOptionsItemSelected(item);
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    handler.onDestroy();
  }
}
