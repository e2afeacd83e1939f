/*
 * Supplies one ImageFragment per URL in imgs to a view pager. getItem packs the list size, a
 * one-based index and the URL at that position into a bundle; for example, position 0 of three
 * images gives count 3 and index 1. getCount reports 0 when the list is null, so a missing intent
 * extra yields an empty pager.
 */
package com.valrizo.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valrizo.ImageFragment;

import java.util.ArrayList;

public class PageAdapter extends FragmentPagerAdapter {
  private ArrayList<String> imgs;

  public PageAdapter(FragmentManager fm, ArrayList<String> imgs) {
    super(fm);
    this.imgs = imgs;
  }

  @Override public Fragment getItem(int position) {
    Bundle bundle = new Bundle();
    bundle.putInt("count", imgs.size());
    bundle.putInt("index", position + 1);
    bundle.putString("image", imgs.get(position));
    return ImageFragment.newInstance(bundle);
  }

  @Override public int getCount() {
    return imgs == null ? 0 : imgs.size();
  }
}
