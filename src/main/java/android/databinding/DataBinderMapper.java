/*
 * Maps layout resources to the binding classes for them, in both directions. getLayoutId turns a
 * view's string tag into a layout id, and getDataBinder turns that id plus the inflated view into
 * the matching binding by calling that class's static bind. convertBrIdToString maps a BR property
 * id back to its name through a table kept in the same order as BR. An unknown tag gives 0 and an
 * unknown layout gives null, so callers can tell a layout without data binding from a real result.
 */
package android.databinding;

import android.view.View;

import com.valrizo.databinding.ActivityDetailBinding;
import com.valrizo.databinding.ActivityImageBinding;
import com.valrizo.databinding.ActivityMainBinding;
import com.valrizo.databinding.FragmentImageBinding;
import com.valrizo.databinding.IArticleBinding;
import com.valrizo.databinding.IImgBinding;
import com.valrizo.databinding.VMainListBinding;
import com.valrizo.databinding.VMainTopBinding;

class DataBinderMapper {
  final static int TARGET_MIN_SDK = 14;
  
  public DataBinderMapper() {
  }
  
  /**
   * Returns null when layoutId is none of the eight layouts listed, which includes the 0 that
   * getLayoutId returns for an unknown tag.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    ViewDataBinding binding = null;
    switch(layoutId) {
      case com.valrizo.R.layout.activity_detail: {
        binding = ActivityDetailBinding.bind(view, bindingComponent);
        break;
      }
      case com.valrizo.R.layout.activity_image: {
        binding = ActivityImageBinding.bind(view, bindingComponent);
        break;
      }
      case com.valrizo.R.layout.activity_main: {
        binding = ActivityMainBinding.bind(view, bindingComponent);
        break;
      }
      case com.valrizo.R.layout.fragment_image: {
        binding = FragmentImageBinding.bind(view, bindingComponent);
        break;
      }
      case com.valrizo.R.layout.i_article: {
        binding = IArticleBinding.bind(view, bindingComponent);
        break;
      }
      case com.valrizo.R.layout.i_img: {
        binding = IImgBinding.bind(view, bindingComponent);
        break;
      }
      case com.valrizo.R.layout.v_main_list: {
        binding = VMainListBinding.bind(view, bindingComponent);
        break;
      }
      case com.valrizo.R.layout.v_main_top: {
        binding = VMainTopBinding.bind(view, bindingComponent);
        break;
      }
    }
    return binding;
  }
  
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view,
      int layoutId) {
    return null;
  }
  
  int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Switching on the hash narrows the tag to at most one candidate in constant time. The equals
    // check in each case is still needed because different strings can share a hash code, and a
    // collision that fails it falls through to return 0.
    final int code = tag.hashCode();
    switch(code) {
      case -1547786388: {
        if(tag.equals("layout/i_article_0")) {
          return com.valrizo.R.layout.i_article;
        }
        break;
      }
      case 257710925: {
        if(tag.equals("layout/activity_detail_0")) {
          return com.valrizo.R.layout.activity_detail;
        }
        break;
      }
      case 423753077: {
        if(tag.equals("layout/activity_main_0")) {
          return com.valrizo.R.layout.activity_main;
        }
        break;
      }
      case 482794873: {
        if(tag.equals("layout/i_img_0")) {
          return com.valrizo.R.layout.i_img;
        }
        break;
      }
      case 583156642: {
        if(tag.equals("layout/fragment_image_0")) {
          return com.valrizo.R.layout.fragment_image;
        }
        break;
      }
      case 1332356449: {
        if(tag.equals("layout/activity_image_0")) {
          return com.valrizo.R.layout.activity_image;
        }
        break;
      }
      case 1584791534: {
        if(tag.equals("layout/v_main_top_0")) {
          return com.valrizo.R.layout.v_main_top;
        }
        break;
      }
      case 1649434023: {
        if(tag.equals("layout/v_main_list_0")) {
          return com.valrizo.R.layout.v_main_list;
        }
        break;
      }
    }
    return 0;
  }
  
  /**
   * The bounds check keeps a negative or too-large id from throwing. For example, id 1 returns
   * "article", matching BR.article, while 11 or -1 returns null.
   */
  String convertBrIdToString(int localId) {
    if (localId < 0 || localId >= InnerBrLookup.sKeys.length) {
        return null;
    }
    return InnerBrLookup.sKeys[localId];
  }
  
    private static class InnerBrLookup {
    /**
     * Index i must hold the name of the BR constant whose value is i, so adding or reordering a BR
     * field needs the same change here.
     */
    static String[] sKeys = new String[]{
        "_all"
        ,"article"
        ,"content"
        ,"count"
        ,"coverUrl"
        ,"firstIn"
        ,"handler"
        ,"handlers"
        ,"index"
        ,"title"
        ,"toTopButton"};
  }
}
