/*
 * Drives MainActivity and ArticleModel against the sample site. The tests cover what the main
 * screen shows, pull to refresh, loading page 2 when the last row shows, offline reads from cache,
 * snapping between the two pages, failing list pages and cache expiry. Gestures are sent as
 * synthetic MotionEvents through drag, and library parts that Robolectric cannot run are reached
 * by reflection.
 */
package com.valrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrizo.model.Article;
import com.valrizo.model.ArticleModel;
import com.valrizo.model.OnMainDataListener;
import com.valrizo.utils.CacheUtils;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import blog.BlogSite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class MainScreenTest extends AppTest {
  private MainActivity launch() throws Exception {
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    // A toast also ends the wait, so tests that start with the site down don't run into the
    // timeout.
    waitFor(() -> topArticle(activity) != null || ShadowToast.getTextOfLatestToast() != null);
    return activity;
  }

  private static List<String> titles(List<Article> articles) {
    List<String> titles = new ArrayList<>();
    for (Article article : articles) {
      titles.add(article.getTitle());
    }
    return titles;
  }

  private static final List<String> PAGE_1_ROWS =
      List.of("A week of bread", "Walking the old rail line", "Notes on a small garden");

  /** The opening ripple and the to-top button are the main layout's 2nd and 3rd views. */
  private static View mainView(MainActivity activity, int index) {
    // The parent of the snap layout is the main layout, and its children are taken by position.
    return ((ViewGroup) pages(activity).getParent()).getChildAt(index);
  }

  private static void drag(View view, float fromY, float toY) {
    long now = SystemClock.uptimeMillis();
    // Sends one DOWN at fromY, five evenly spaced MOVEs and an UP, all at x 100. From 400 to 100
    // the moves land at 340, 280, 220, 160 and 100, so the first is already 60 pixels from DOWN.
    view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    for (int i = 1; i <= 5; i++) {
      float y = fromY + (toY - fromY) * i / 5;
      view.dispatchTouchEvent(MotionEvent.obtain(now, now + i * 10, MotionEvent.ACTION_MOVE, 100, y, 0));
    }
    view.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, 100, toY, 0));
  }

  @Test public void mainScreenShowsTopArticleAndRows() throws Exception {
    final MainActivity activity = launch();
    Article top = topArticle(activity);
    assertEquals("Morning light on the harbour", top.getTitle());
    // The view at index 1 is GONE once the top article has arrived.
    assertEquals(View.GONE, mainView(activity, 1).getVisibility());
    final ImageView cover = (ImageView) activity.findViewById(R.id.itemCover);
    ViewGroup topPage = (ViewGroup) cover.getParent();
    // The top page's third child holds the top article's description.
    assertEquals("Boats, fog and the first ferry of the day.", ((TextView) topPage.getChildAt(2)).getText());
    waitFor(() -> cover.getDrawable() != null);
    assertEquals(PAGE_1_ROWS, titles(rows(activity)));

    final ViewGroup row = (ViewGroup) list(activity).getChildAt(0);
    assertEquals("A week of bread", ((TextView) row.getChildAt(1)).getText());
    assertEquals("2026-11-28", ((TextView) row.getChildAt(2)).getText());
    assertEquals("Seven loaves, one starter and a lot of flour.", ((TextView) row.getChildAt(3)).getText());
    // Length, views and likes are joined into one line, two spaces apart.
    assertEquals("980 letters  204 views  17 likes", ((TextView) row.getChildAt(4)).getText());
    waitFor(() -> ((ImageView) row.getChildAt(0)).getDrawable() != null);
  }

  /**
   * Pulls the top page down. The spinner's settling animation, which would then call the refresh
   * listener, runs only when the view is drawn, and Robolectric draws nothing: that call is made
   * here.
   */
  private static void pull(SwipeRefreshLayout swipe) throws Exception {
    // A 400 pixel drag from near the top pulls far enough for the spinner to start refreshing.
    drag(swipe, 50, 450);
    assertTrue(swipe.isRefreshing());
    // mListener is private, so the refresh listener the activity set is read by reflection and
    // then called.
    Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
    listener.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
  }

  @Test public void pullToRefreshReloadsPageOneAndStopsTheSpinner() throws Exception {
    // With the site down from the start, launch ends on the error toast and there is no top
    // article.
    site.stop(0);
    final MainActivity activity = launch();
    assertNull(topArticle(activity));
    final SwipeRefreshLayout swipe = (SwipeRefreshLayout) pages(activity).getChildAt(0);

    // A pull while the site is down ends in the error, which stops the spinner too.
    ShadowToast.reset();
    pull(swipe);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    // The error must also turn the spinner off.
    assertFalse(swipe.isRefreshing());

    // The new server repoints the proxy, so the next pull reaches it.
    site = BlogSite.start(new File("stubs/site"));
    pull(swipe);
    waitFor(() -> topArticle(activity) != null);
    assertEquals("Morning light on the harbour", topArticle(activity).getTitle());
    assertFalse(swipe.isRefreshing());
  }

  @Test public void reachingTheLastRowLoadsTheNextPage() throws Exception {
    final MainActivity activity = launch();
    // Position 2 is the last row of page 1. Showing it loads page 2, which adds three rows after
    // the first three.
    list(activity).scrollToPosition(2);
    waitFor(() -> rows(activity).size() == 6);
    List<String> expected = new ArrayList<>(PAGE_1_ROWS);
    expected.addAll(List.of("Winter soup", "The library at night", "First snow"));
    assertEquals(expected, titles(rows(activity)));
  }

  @Test public void offlineShowsTheCachedTopArticleAndPage() throws Exception {
    // The first launch fills the cache. The second, with the site down, shows the cached top
    // article and rows and still reports the connect error.
    launch();
    site.stop(0);
    MainActivity offline = launch();
    assertEquals("Document connect failed !", ShadowToast.getTextOfLatestToast());
    assertEquals("Morning light on the harbour", topArticle(offline).getTitle());
    assertEquals(PAGE_1_ROWS, titles(rows(offline)));
  }

  @Test public void dragsSnapBetweenTheTopAndListPages() throws Exception {
    final MainActivity activity = launch();
    View pages = pages(activity);
    View toTop = mainView(activity, 2);
    final LinearLayoutManager layout = (LinearLayoutManager) list(activity).getLayoutManager();
    // One page is one height, so scrollY equals height while the list page shows and 0 while the
    // top page shows.
    int height = pages.getHeight();

    // An upward drag on the top page while it is at its bottom snaps to the list and shows the
    // to-top button.
    drag(pages, 400, 100);
    waitFor(() -> true);
    assertEquals(height, pages.getScrollY());
    assertEquals(View.VISIBLE, toTop.getVisibility());

    // The to-top button snaps back and scrolls the list to its first row. Scrolling shows the
    // last row, which loads page 2.
    layout.scrollToPositionWithOffset(1, 0);
    waitFor(() -> rows(activity).size() == 6 && layout.findFirstVisibleItemPosition() == 1);
    toTop.performClick();
    waitFor(() -> layout.findFirstVisibleItemPosition() == 0);
    assertEquals(0, pages.getScrollY());
    assertEquals(View.GONE, toTop.getVisibility());

    // A drag down on the list snaps back only while the list is at its top.
    drag(pages, 400, 100);
    layout.scrollToPositionWithOffset(1, 0);
    waitFor(() -> layout.findFirstVisibleItemPosition() == 1);
    // The drag before returned to the list page. Scrolled to row 1, the list is not at its top, so
    // this downward drag leaves scrollY at height.
    drag(pages, 100, 400);
    assertEquals(height, pages.getScrollY());
    layout.scrollToPosition(0);
    waitFor(() -> layout.findFirstVisibleItemPosition() == 0);
    // Back at row 0, the same drag snaps to the top page and hides the to-top button again.
    drag(pages, 100, 400);
    waitFor(() -> true);
    assertEquals(0, pages.getScrollY());
    assertEquals(View.GONE, toTop.getVisibility());
  }

  @Test public void modelCachesPageOneUnlessCachingIsOff() throws Exception {
    ArticleModel model = ArticleModel.getInstance(RuntimeEnvironment.getApplication());
    Recorder recorder = new Recorder();
    // List(1, ...) loads page 1 and reports it to the recorder. With caching on, the model keeps
    // the top article and page 1, which getTop and getCacheList then return.
    model.List(1, recorder);
    waitFor(() -> recorder.list != null);
    assertEquals("Morning light on the harbour", model.getTop().getTitle());
    assertEquals(PAGE_1_ROWS, titles(model.getCacheList(1)));
    model.clearCache();
    assertNull(model.getTop());
    assertNull(model.getCacheList(1));

    // With caching off the recorder still gets the top article and rows, but nothing is stored.
    // The finally block restores caching for the tests that follow.
    model.setCache(false);
    try {
      Recorder uncached = new Recorder();
      model.List(1, uncached);
      waitFor(() -> uncached.list != null);
      assertEquals("Morning light on the harbour", uncached.top.getTitle());
      assertEquals(PAGE_1_ROWS, titles(uncached.list));
      assertNull(model.getTop());
      assertNull(model.getCacheList(1));
    } finally {
      model.setCache(true);
    }
  }

  @Test public void brokenListPageEndsInErrorAndKeepsTheRows() throws Exception {
    final MainActivity activity = launch();
    // Each change breaks page/1 in a different way. A refresh of it ends in a toast, while the
    // rows already shown stay as they were.
    String[][] broken = {{"<div class=\"else\">", "<div>"}, {"\"count\">17<", "\"count\">many<"}};
    for (String[] change : broken) {
      serveChanged("page/1", change[0], change[1]);
      ShadowToast.reset();
      // handler.onRefresh starts the reload directly, without a pull.
      activity.handler.onRefresh();
      waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
      assertEquals(PAGE_1_ROWS, titles(rows(activity)));
    }
  }

  @Test public void expiredCacheEntryReadsAsNull() throws Exception {
    CacheUtils cache = CacheUtils.get(RuntimeEnvironment.getApplication());
    // Only the lifetimes differ. An entry stored with 0 has run out after the 5 ms sleep and reads
    // null, like a key never stored, while one stored with 60 still reads back.
    cache.put("kept", "value", 60);
    cache.put("expired", "value", 0);
    Thread.sleep(5);
    assertEquals("value", cache.getAsString("kept"));
    assertNull(cache.getAsString("expired"));
    assertNull(cache.getAsObject("missing"));
  }

  /**
   * Keeps the last top article and page it is given. Errors are ignored, so a test waiting on list
   * times out when an error comes instead.
   */
  private static class Recorder implements OnMainDataListener {
    Article top;
    List<Article> list;

    @Override public void onTopData(Article article) {
      top = article;
    }

    @Override public void onListData(int page, List<Article> dataList) {
      list = dataList;
    }

    @Override public void onError(String error) {
    }
  }
}
