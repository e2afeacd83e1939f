/*
 * One pager page: reads the image URL, total count and one-based index from its arguments, shows
 * count and index through the binding, and loads the image with Glide. The progress bar is hidden
 * only when the loaded image arrives. A tap on the image first shows the cover view, and a tap
 * while it is visible finishes the host activity.
 */
package com.valrizo;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.valrizo.databinding.FragmentImageBinding;
import com.valrizo.handler.ImageHandler;

public class ImageFragment extends BaseFragment<FragmentImageBinding, ImageHandler> {

  /**
   * The bundle is expected to carry "image", "count" and "index", as PageAdapter builds it.
   */
  public static ImageFragment newInstance(Bundle bundle) {
    ImageFragment fragment = new ImageFragment();
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_image;
  }

  @Override
  public void dataHandler() {
    Bundle bundle = getArguments();
    String url = bundle.getString("image");
    int count = bundle.getInt("count", 0);
    int index = bundle.getInt("index", 0);
    binding.setIndex(index);
    binding.setCount(count);

    Glide.with(getActivity()).load(url).into(new GlideDrawableImageViewTarget(binding.imageIv) {

      // Overriding setResource hides the progress bar at the moment the loaded drawable is handed
      // to the view, just before the superclass displays it.
      @Override protected void setResource(GlideDrawable resource) {
        binding.progressBar.setVisibility(View.GONE);
        super.setResource(resource);
      }
    });

    binding.imageIv.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (binding.coverView.getVisibility() == View.VISIBLE) {
          getActivity().finish();
        } else {
          binding.coverView.setVisibility(View.VISIBLE);
        }
      }
    });
  }
}
