/*
 * Checks the article screens end to end. DetailActivity is opened with an article extra, and the
 * tests cover its text, image grid, audio, menu toggle and back navigation, the ImageActivity it
 * starts, reading from cache and failing pages. Audio runs on Robolectric's shadow media player,
 * and registerAudio collects each player it creates in players. waitFor drives the looper so that
 * loads, fades and playback can finish.
 */
package com.valrizo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.support.v4.app.Fragment;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.valrizo.model.Article;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

public class ArticleScreenTest extends AppTest {
  private static final String AUDIO = "http://blog.example/audio/song.wav";
  private final List<MediaPlayer> players = new ArrayList<>();

  /** The device's part: the audio that the site links to can be played. */
  @Before public void registerAudio() {
    // MediaInfo(1000, 10) gives the audio a length of 1000 ms and a preparation delay of 10 ms, so
    // playback can begin once the looper has run.
    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AUDIO), new ShadowMediaPlayer.MediaInfo(1000, 10));
    // Every MediaPlayer the app creates lands in players, which lets tests count and control them.
    ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
  }

  private static ActivityController<DetailActivity> open(int dataId) {
    // Only the id, url and title are set; setup takes the activity through create, start and
    // resume.
    Article article = new Article(dataId, "http://blog.example/" + dataId, "Title " + dataId, null);
    return Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("article", article)).setup();
  }

  /** The text is revealed once its fade has ended. */
  private static boolean revealed(View content) {
    return content.getVisibility() == View.VISIBLE && content.getAlpha() == 1F;
  }

  private static Intent nextStarted(Activity activity) throws Exception {
    final Intent[] started = new Intent[1];
    // getNextStartedActivity hands each started intent out only once, so the one-slot array keeps
    // the intent the lambda consumed for the return.
    waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
    return started[0];
  }

  @Test public void tappingTheTopCoverOrARowOpensTheArticle() throws Exception {
    final MainActivity main = Robolectric.setupActivity(MainActivity.class);
    waitFor(() -> topArticle(main) != null);
    main.findViewById(R.id.itemCover).performClick();
    Intent intent = nextStarted(main);
    assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
    // The cover opens article 1001, the sample site's top article, and list row 1 opens article
    // 1003.
    assertEquals(1001, ((Article) intent.getSerializableExtra("article")).getData_id());

    list(main).getChildAt(1).performClick();
    assertEquals(1003, ((Article) nextStarted(main).getSerializableExtra("article")).getData_id());
  }

  @Test public void detailShowsTheArticleAndPlaysItsAudio() throws Exception {
    ActivityController<DetailActivity> controller = open(1001);
    final DetailActivity detail = controller.get();
    // A condition that always holds runs exactly one round of the looper.
    waitFor(() -> true);
    assertEquals("Title 1001", ((TextView) detail.binding.toolbar.getChildAt(0)).getText());

    waitFor(() -> revealed(detail.binding.contentView));
    assertEquals("Boats, fog and the first ferry of the day.\n"
        + "Written on 2026-12-01 & posted the same evening.\nThanks for reading.",
        detail.binding.contentText.getText().toString());
    assertEquals(3, detail.binding.gridView.getAdapter().getItemCount());
    // Exactly one player exists for the linked audio, and it plays once its 10 ms preparation has
    // passed.
    assertEquals(1, players.size());
    final MediaPlayer player = players.get(0);
    waitFor(player::isPlaying);

    // The music button pauses a playing player and resumes a paused one.
    detail.binding.musicBtn.performClick();
    assertFalse(player.isPlaying());
    detail.binding.musicBtn.performClick();
    assertTrue(player.isPlaying());

    controller.pause().stop().destroy();
    // Pausing, stopping and destroying the activity must leave the player released, in the END
    // state.
    assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
  }

  @Test public void toggleHidesAndShowsTheText() throws Exception {
    final DetailActivity detail = open(1001).get();
    final View content = detail.binding.contentView;
    waitFor(() -> revealed(content));
    // Item 0 is the toggle. After the text is hidden its title reads Text, and after the text is
    // revealed it reads Images again, each with a matching icon.
    MenuItem item = detail.binding.toolbar.getMenu().getItem(0);

    detail.binding.toolbar.getMenu().performIdentifierAction(R.id.action_toggle, 0);
    waitFor(() -> content.getVisibility() == View.INVISIBLE);
    assertEquals("Text", item.getTitle().toString());
    assertEquals(R.drawable.ic_font_download_white_18dp, shadowOf(item.getIcon()).getCreatedFromResId());

    detail.binding.toolbar.getMenu().performIdentifierAction(R.id.action_toggle, 0);
    waitFor(() -> revealed(content));
    assertEquals("Images", item.getTitle().toString());
    assertEquals(R.drawable.ic_photo_white_18dp, shadowOf(item.getIcon()).getCreatedFromResId());
  }

  @Test public void navigationIconClosesTheDetail() throws Exception {
    DetailActivity detail = open(1001).get();
    waitFor(() -> true);
    ViewGroup toolbar = detail.binding.toolbar;
    for (int i = 0; i < toolbar.getChildCount(); i++) {
      // The navigation icon is found as an ImageButton child of the toolbar, and clicking it must
      // finish the activity.
      if (toolbar.getChildAt(i) instanceof ImageButton) {
        toolbar.getChildAt(i).performClick();
      }
    }
    assertTrue(detail.isFinishing());
  }

  @Test public void gridImageOpensTheViewerAtThatImage() throws Exception {
    final DetailActivity detail = open(1001).get();
    waitFor(() -> detail.binding.gridView.getChildCount() == 3);
    detail.binding.gridView.getChildAt(1).performClick();
    Intent started = nextStarted(detail);
    // Clicking grid child 1 passes all three image URLs in order, and the viewer opens at position
    // 1.
    assertEquals(List.of("http://blog.example/img/photo1.png", "http://blog.example/img/photo2.png",
        "http://blog.example/img/photo3.png"), started.getStringArrayListExtra("imgs"));

    ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, started).setup().get();
    assertEquals(1, viewer.binding.viewPager.getCurrentItem());
    ImageFragment page = null;
    for (Fragment fragment : viewer.getSupportFragmentManager().getFragments()) {
      // Pager position 1 is shown by the fragment whose index argument is 2, and its counter reads
      // 2/3.
      if (fragment instanceof ImageFragment && fragment.getArguments().getInt("index") == 2) {
        page = (ImageFragment) fragment;
      }
    }
    final ImageFragment shown = page;
    // The progress bar goes GONE once the image has loaded into imageIv.
    waitFor(() -> shown.binding.progressBar.getVisibility() == View.GONE);
    assertNotNull(shown.binding.imageIv.getDrawable());
    assertEquals("2/3", ((TextView) ((ViewGroup) shown.root).getChildAt(3)).getText());

    // The first tap shows the cover view and keeps the viewer open; the second tap finishes it.
    shown.binding.imageIv.performClick();
    assertEquals(View.VISIBLE, shown.binding.coverView.getVisibility());
    assertFalse(viewer.isFinishing());
    shown.binding.imageIv.performClick();
    assertTrue(viewer.isFinishing());
  }

  @Test public void cachedArticleShowsWithoutTheSite() throws Exception {
    final DetailActivity first = open(1002).get();
    waitFor(() -> first.binding.contentText.getText().length() > 0);
    // With the site down, the second open of 1002 can only get its text from the cache that the
    // first open filled.
    site.stop(0);
    final DetailActivity again = open(1002).get();
    waitFor(() -> again.binding.contentView.getVisibility() == View.VISIBLE);
    assertEquals(first.binding.contentText.getText().toString(), again.binding.contentText.getText().toString());
  }

  @Test public void pagesThatCannotBeReadEndInAToast() throws Exception {
    // Each pair swaps a marker in article 1001 for something else. The page can then not be read,
    // so a toast appears and the content stays INVISIBLE.
    String[][] broken = {{"<div id=\"jg\">", "<div>"}, {"<audio controls>", "<span>"}};
    for (String[] change : broken) {
      // serveChanged starts from the sample file every round, so the two changes are never
      // combined.
      serveChanged("1001", change[0], change[1]);
      ShadowToast.reset();
      final DetailActivity detail = open(1001).get();
      waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
      assertEquals(View.INVISIBLE, detail.binding.contentView.getVisibility());
    }
    ShadowToast.reset();
    // No file exists for 1009, so the server answers 404 and the app shows its connect error.
    open(1009);
    waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Document connect failed !", ShadowToast.getTextOfLatestToast());
  }

  @Test public void articleWithoutAudioShowsWithoutPlaying() throws Exception {
    // With the audio URL removed the text still shows, and no player is created.
    serveChanged("1001", AUDIO, "");
    final DetailActivity detail = open(1001).get();
    waitFor(() -> detail.binding.contentView.getVisibility() == View.VISIBLE);
    assertTrue(players.isEmpty());
  }
}
