/*
 * Runs as a plain program that hands itself to JUnit, so AppTest's site start, cache clearing and
 * site stop surround the one test. Failures are printed as stack traces.
 */
package com.valrizo;

import com.valrizo.model.Article;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The app's start on this machine, doing the host's part: it serves a blog site folder (the
 * sample site unless one is given), starts MainActivity under Robolectric, lets page 1 arrive and
 * prints what the main screen shows.
 */
public class Start extends AppTest {

  public static void main(String[] args) {
    // The property is set before JUnit starts, so Robolectric sees it when this class's runner
    // comes up.
    System.setProperty("robolectric.usePreinstrumentedJars", "false");
    if (args.length > 0) {
      // The first argument becomes the site property that AppTest.startSite reads.
      System.setProperty("site", args[0]);
    }
    Result result = JUnitCore.runClasses(Start.class);
    for (Failure failure : result.getFailures()) {
      System.out.println(failure.getTrace());
    }
    // The exit status is 0 when the test passed and 1 otherwise.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test public void showMainScreen() throws Exception {
    final MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    waitFor(() -> topArticle(activity) != null || ShadowToast.getTextOfLatestToast() != null);
    Article top = topArticle(activity);
    // top is null when loading failed; the rows and the toast are printed either way, as far as
    // they exist.
    if (top != null) {
      System.out.println("Top: " + top.getTitle() + " - " + top.getDes());
    }
    for (Article row : rows(activity)) {
      System.out.println("Row: " + row.getTitle() + " (" + row.getTime() + ")");
    }
    if (ShadowToast.getTextOfLatestToast() != null) {
      System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
    }
  }
}
