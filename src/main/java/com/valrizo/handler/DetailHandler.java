/*
 * Drives the article detail screen: it shows the given article's title, asks ArticleModel to load
 * the full article and, on success, fills the image grid, the content text and optional audio
 * before revealing the content panel. Clicking an image plays a circular reveal over the Activity,
 * then opens ImageActivity at that position. toggleTextView flips the content panel and the menu
 * item that controls it, and onDestroy stops the audio player tied to the music button.
 */
package com.valrizo.handler;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.valrizo.ImageActivity;
import com.valrizo.R;
import com.valrizo.adapter.BaseAdapter;
import com.valrizo.adapter.ImageAdapter;
import com.valrizo.databinding.ActivityDetailBinding;
import com.valrizo.model.Article;
import com.valrizo.model.ArticleModel;
import com.valrizo.model.OnResultListener;
import com.valrizo.utils.PlayerUtils;

import java.util.ArrayList;

import top.wefor.circularanim.CircularAnim;

public class DetailHandler
        extends BaseHandler<ActivityDetailBinding>
        implements OnResultListener<Article>, BaseAdapter.OnItemClickCallBack<String> {
    private Article article;
    private ImageAdapter adapter;
    /**
     * Created with the no-argument constructor, so it posts to the Looper of the thread that
     * builds this handler.
     */
    private Handler delayHandle = new Handler();

    public DetailHandler(ActivityDetailBinding binding, Article article) {
        super(binding);
        this.article = article;
        this.binding.setTitle(article.getTitle());
        // The grid must already have an ImageAdapter attached before this handler is built; the
        // cast fails otherwise.
        adapter = (ImageAdapter) binding.gridView.getAdapter();
        adapter.setOnItemClickCallBack(this);
        // The load runs with this as listener, so onSuccess or onFailed arrives later; until then
        // article is the one passed in.
        ArticleModel.getInstance(mContext)
                .Article(article, this);
    }

    public void toggleTextView(MenuItem menuItem) {
        // The menu item always shows the action for the other state: when the panel is visible it
        // offers text, otherwise images.
        if (binding.contentView.getVisibility() == View.VISIBLE) {
            CircularAnim.hide(binding.contentView).go();
            menuItem.setIcon(R.drawable.ic_font_download_white_18dp)
                    .setTitle(R.string.detail_toggle_text);
        } else {
            CircularAnim.show(binding.contentView).go();
            menuItem.setIcon(R.drawable.ic_photo_white_18dp)
                    .setTitle(R.string.detail_toggle_image);
        }
    }

    @Override
    public void onSuccess(Article data) {
        // Replacing the article makes later image clicks use the image list from the loaded data.
        this.article = data;
        adapter.setDataList(data.getZooms());

        binding.setContent(data.getContent());
        // Audio plays only when the loaded article has a non-empty audio URL.
        if (!TextUtils.isEmpty(data.getAudio())) {
            PlayerUtils.getInstance(binding.musicBtn)
                    .playUrl(data.getAudio());
        }
        // Posting to the text view first waits until its queued work, such as layout of the new
        // content, has run; only then is the reveal queued on delayHandle.
        binding.contentText.post(new Runnable() {
            @Override
            public void run() {
                delayHandle.post(delayRunnable);
            }
        });
    }

    private Runnable delayRunnable =new Runnable() {
        @Override
        public void run() {
            CircularAnim.show(binding.contentView).go();
        }
    };

    @Override
    public void onFailed(String msg) {
        toast(msg);
    }

    public void onDestroy() {
        // The player is looked up by the same music button used when starting playback.
        PlayerUtils.getInstance(binding.musicBtn).stop();
    }

    @Override
    public void onItemClickCallBack(View view, final int position, String data) {
        // mContext must be an Activity; any other Context throws ClassCastException.
        CircularAnim.fullActivity((Activity) mContext, view)
                .colorOrImageRes(R.color.colorPrimary)
                .go(new CircularAnim.OnAnimationEndListener() {
                    @Override
                    public void onAnimationEnd() {
                        Intent intent = new Intent(mContext, ImageActivity.class);
                        // The raw cast requires getImgs to return an ArrayList at runtime; "imgs"
                        // and "index" are the extra keys the opened activity receives.
                        intent.putStringArrayListExtra("imgs", (ArrayList) article.getImgs());
                        intent.putExtra("index", position);
                        mContext.startActivity(intent);
                    }
                });
    }
}
