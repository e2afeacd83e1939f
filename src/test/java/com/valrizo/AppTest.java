/*
 * Gives each test a fresh server and an empty article cache, and afterwards stops whichever server
 * site holds, including one swapped in by serveChanged. The helpers reach MainActivity's screen by
 * position. Child 0 of the snap layout carries the top page's binding and child 1 is the list.
 * rows reads the list adapter's private dataList field by reflection.
 */
package com.valrizo;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.databinding.DataBindingUtil;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;
import com.valrizo.adapter.BaseAdapter;
import com.valrizo.databinding.VMainTopBinding;
import com.valrizo.model.Article;
import com.valrizo.model.ArticleModel;
import com.valrizo.widget.SnapPageLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

import blog.BlogSite;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Runs the app under Robolectric against the blog stand-in serving the site folder of the "site"
 * property (the sample site by default), with the app's cache emptied first.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();
  protected HttpServer site;

  @Before public void startSite() throws Exception {
    site = BlogSite.start(new File(System.getProperty("site", "stubs/site")));
    // Clearing the cache keeps articles stored by an earlier test from showing up in this one.
    ArticleModel.getInstance(RuntimeEnvironment.getApplication()).clearCache();
  }

  @After public void stopSite() {
    site.stop(0);
  }

  /**
   * Serves, as the whole site, the sample site's file at path with from replaced by to.
   */
  protected void serveChanged(String path, String from, String to) throws Exception {
    // The file always comes from stubs/site, not from the folder named by the site property.
    String page = new String(Files.readAllBytes(new File("stubs/site", path).toPath()), "UTF-8");
    // The new folder holds only the changed file, so every other path is answered 404 until the
    // next test starts its own server.
    File root = folder.newFolder();
    File file = new File(root, path);
    file.getParentFile().mkdirs();
    Files.write(file.toPath(), page.replace(from, to).getBytes("UTF-8"));
    // BlogSite.start points the proxy properties at the new server's port, so the app follows it
    // without any change.
    site.stop(0);
    site = BlogSite.start(root);
  }

  /**
   * Runs the main looper, letting its clock go on, at least once and until done holds; fails
   * after ten seconds.
   */
  protected static void waitFor(Callable<Boolean> done) throws Exception {
    // Thread.sleep gives background work real time, while idleFor moves the looper's clock 50 ms a
    // round so delayed messages and animations run. done is first checked after one round and the
    // deadline before each round, so a condition that never holds fails after about ten seconds.
    long end = System.currentTimeMillis() + 10000;
    do {
      if (System.currentTimeMillis() > end) {
        fail("timed out");
      }
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    } while (!done.call());
  }

  protected static SnapPageLayout pages(MainActivity activity) {
    return (SnapPageLayout) activity.findViewById(R.id.snapPageLayout);
  }

  protected static Article topArticle(MainActivity activity) {
    // Callers treat a null article as a top page that has not loaded yet.
    VMainTopBinding top = DataBindingUtil.getBinding(pages(activity).getChildAt(0));
    return top.getArticle();
  }

  protected static RecyclerView list(MainActivity activity) {
    return (RecyclerView) pages(activity).getChildAt(1);
  }

  /**
   * The list's rows, read from its adapter.
   */
  @SuppressWarnings("unchecked")
  protected static List<Article> rows(MainActivity activity) throws Exception {
    // The cast is unchecked: the field's elements are taken to be Article.
    Field dataList = BaseAdapter.class.getDeclaredField("dataList");
    dataList.setAccessible(true);
    return (List<Article>) dataList.get(list(activity).getAdapter());
  }
}
