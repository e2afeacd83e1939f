/*
 * Full-screen pager of images. The intent supplies a list of image URLs under "imgs" and a
 * starting position under "index" (0 if absent), and PageAdapter builds one fragment per page.
 * dataHandler is empty because this screen uses no handler.
 */
package com.valrizo;

import android.content.Intent;
import android.databinding.DataBindingUtil;

import com.valrizo.adapter.PageAdapter;
import com.valrizo.databinding.ActivityImageBinding;
import com.valrizo.handler.ImageHandler;

import java.util.ArrayList;

public class ImageActivity extends BaseActivity<ActivityImageBinding, ImageHandler> {

  @Override public void bindView() {
    Intent intent = getIntent();
    ArrayList<String> imgs = intent.getStringArrayListExtra("imgs");
    int index = intent.getIntExtra("index", 0);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_image);
    binding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager(), imgs));
    // The index is zero-based here because it is a pager position.
    binding.viewPager.setCurrentItem(index);
  }

  @Override public void dataHandler() {
  }
}
