/*
 * Adapter for a grid of image URLs using the i_img layout. Each cell is set to full width and a
 * fixed height of 240 dp converted to pixels, and its URL is loaded center-cropped so images of
 * any shape fill the cell.
 */
package com.valrizo.adapter;

import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.valrizo.R;
import com.valrizo.databinding.IImgBinding;
import com.valrizo.utils.DisplayUtils;

public class ImageAdapter extends BaseAdapter<String> {

  @Override
  public int getLayoutId() {
    return R.layout.i_img;
  }

  @Override
  public void bind(BindingHolder holder, int position) {
    holder.itemView.setLayoutParams(
        new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DisplayUtils.dp2px(240.0F)));
    IImgBinding binding = (IImgBinding) holder.binding;
    Glide.with(holder.itemView.getContext())
        .load(dataList.get(position))
        .centerCrop().into(binding.itemImg);
  }
}
