/*
 * Lays two children out full size, one below the other, and shows one at a time by scrolling the
 * group one height per page, with current recording which. All touches, whether intercepted or
 * delivered directly, go through snapOnDrag. A drag past the slop in the snapping direction, while
 * the page on screen reports its edge, calls snapTo, which scrolls and tells the listener.
 * setSnapPages must run before touches arrive, as snapOnDrag calls into both pages.
 */
package com.valrizo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Shows two pages one screen each, one above the other. A drag up on the top page while it is at
 * its bottom snaps to the bottom page; a drag down on the bottom page while it is at its top snaps
 * back. Other touches reach the pages.
 */
public class SnapPageLayout extends ViewGroup {
  private SnapPage topPage;
  private SnapPage bottomPage;
  private OnSnapPageListener listener;
  /** 0 while the top page shows, 1 while the bottom page shows. */
  private int current = 0;
  private float downY;
  private final int touchSlop;

  public SnapPageLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setSnapPages(SnapPage topPage, SnapPage bottomPage) {
    this.topPage = topPage;
    this.bottomPage = bottomPage;
    // Old children are removed first, so the top page is always child 0 and the bottom page child
    // 1, as onLayout's offsets assume.
    removeAllViews();
    addView(topPage.getRootView());
    addView(bottomPage.getRootView());
  }

  public void setOnSnapPageListener(OnSnapPageListener listener) {
    this.listener = listener;
  }

  public void snapToPrev() {
    snapTo(0);
  }

  private void snapTo(int page) {
    current = page;
    // The scroll jumps without animation: with a height of 800, page 1 gives scrollY 800, which
    // brings the second child into view.
    scrollTo(0, page * getHeight());
    if (listener != null) {
      if (page == 0) {
        listener.onSnapToTopPage();
      } else {
        listener.onSnapToBottomPage();
      }
    }
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int width = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
    int height = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(width, height);
    }
  }

  @Override
  protected void onLayout(boolean changed, int l, int t, int r, int b) {
    int height = b - t;
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).layout(0, i * height, r - l, (i + 1) * height);
    }
    // Reapplying the scroll after each layout keeps the shown page aligned when the height
    // changes.
    scrollTo(0, current * height);
  }

  /**
   * Takes the gesture from the pages once it has moved past the touch slop in a direction that
   * snaps.
   */
  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    return snapOnDrag(ev);
  }

  /**
   * Reached when no page took the gesture, or after the gesture was taken from them.
   */
  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    snapOnDrag(ev);
    // Returning true keeps the gesture's later moves coming here after its DOWN.
    return true;
  }

  private boolean snapOnDrag(MotionEvent ev) {
    if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
      downY = ev.getY();
    } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
      float dy = ev.getY() - downY;
      // A negative dy is an upward drag: with a slop of 24 and DOWN at 400, a move to 370 gives
      // -30, which snaps if the top page reports being at its bottom.
      if (current == 0 && dy < -touchSlop && topPage.isAtBottom()) {
        snapTo(1);
        // Returning true from interception takes the rest of the gesture away from the pages.
        return true;
      }
      if (current == 1 && dy > touchSlop && bottomPage.isAtTop()) {
        snapTo(0);
        return true;
      }
    }
    return false;
  }

  public interface SnapPage {
    View getRootView();

    boolean isAtTop();

    boolean isAtBottom();
  }

  public interface OnSnapPageListener {
    void onSnapToTopPage();

    void onSnapToBottomPage();
  }
}
