/*
 * Fetches a blog's paged post list and single article pages, scrapes them with Jsoup into Article
 * objects and caches the results as JSON. List and Article start a download through the inherited
 * ConnectDoc, whose callback runs ParseList or ParseArticle against the shared doc field. Results
 * and errors go back through OnMainDataListener or OnResultListener. Page 1 also yields a separate
 * top article, and a failed download of a list page falls back to the cached top and list. Article
 * checks the cache by data id before any download.
 */
package com.valrizo.model;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.valrizo.utils.HtmlUtils;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleModel extends BaseModel {

    public static final String LIST_URL = "http://blog.example/page/";
    public static final String ARTICLE_URL = "http://blog.example/";

    /**
     * One shared instance per process, built on the first getInstance call; later calls ignore
     * their context.
     */
    private static ArticleModel instance;

    ArticleModel(Context context) {
        super(context);
    }

    public static ArticleModel getInstance(Context context) {
        synchronized (ArticleModel.class) {
            if (instance == null) {
                instance = new ArticleModel(context);
            }
        }
        return instance;
    }

    /**
     * Loads one list page, e.g. page 2 downloads LIST_URL followed by "2". A parse exception ends
     * in onError alone, with no cache fallback.
     */
    public void List(final int page, final OnMainDataListener listener) {
        ConnectDoc(LIST_URL + page, new OnDocConnListener() {
            @Override
            public void onConnectSuccess() {
                try {
                    ParseList(page, listener);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(e.getMessage());
                }
            }

            @Override
            public void onConnectFailed() {
                // On a failed download the caller first gets onError, then whatever the cache
                // holds for the top article and for this page, under keys such as "ArticleTOP" and
                // "Article2".
                listener.onError("Document connect failed !");
                listener.onTopData(getTop());
                listener.onListData(page, JSON.parseArray(cache.getAsString(Article.class.getSimpleName() + page), Article.class));
            }
        });
    }

    public Article getTop() {
        return (Article) cache.getAsObject(Article.class.getSimpleName() + "TOP");
    }

    public List<Article> getCacheList(int page){
        return JSON.parseArray(cache.getAsString(Article.class.getSimpleName() + page), Article.class);
    }

    /**
     * Reads doc, which ConnectDoc has just filled. Each element of class "post" must have a first
     * anchor with a numeric data-id, href, title and an img, plus an "else" block with at least
     * two p tags and numeric icon-letter, icon-view and count elements. Any missing node or
     * non-numeric text throws and drops the whole page.
     */
    private void ParseList(int page, OnMainDataListener listener) throws Exception {
        Elements posts = doc.getElementsByClass("post");
        List<Article> articleList = new ArrayList<>();
        for (int i = 0; i < posts.size(); i++) {
            Element post = posts.get(i);
            int data_id = Integer.parseInt(post.getElementsByTag("a").get(0).attr("data-id"));
            String href = post.getElementsByTag("a").get(0).attr("href");
            String title = post.getElementsByTag("a").get(0).attr("title");
            String cover = post.getElementsByTag("a").get(0).getElementsByTag("img").get(0).attr("src");
            Article a = new Article(data_id, href, title, cover);
            Element postInfo = post.getElementsByClass("else").get(0);
            String time = postInfo.getElementsByTag("p").get(0).html();
            String des = postInfo.getElementsByTag("p").get(1).html();
            int letter = Integer.parseInt(postInfo.getElementsByClass("icon-letter").get(0).html());
            int view = Integer.parseInt(postInfo.getElementsByClass("icon-view").get(0).html());
            int like = Integer.parseInt(postInfo.getElementsByClass("count").get(0).html());
            a.setTime(time);
            a.setDes(des);
            a.setLetter(letter);
            a.setView(view);
            a.setLike(like);
            articleList.add(a);
        }

        // Page 1 splits off its first post as the top article, leaving the rest for the list; with
        // caching on, both are cached. An empty page 1 throws here.
        if (page == 1) {
            if (isCache()) {
                cache.put(Article.class.getSimpleName() + "TOP", articleList.get(0));
            }
            listener.onTopData(articleList.get(0));
            articleList.remove(0);
        }
        if (isCache()) {
            // Kept for a day: the save time is in seconds.
            cache.put(Article.class.getSimpleName() + page, JSON.toJSONString(articleList), 3600 * 24);
        }

        listener.onListData(page, articleList);

    }

    /**
     * Serves a cached copy stored under "Article" plus the data id, e.g. "Article42". It downloads
     * ARTICLE_URL plus the id only when no copy is found or the cached JSON fails to parse.
     */
    public void Article(final Article article, final OnResultListener<Article> listener){
        Article a = null;
        try{
            a = JSON.parseObject(cache.getAsString(Article.class.getSimpleName() + article.getData_id()), Article.class);
        } catch (Exception e){
            e.printStackTrace();
        }

        if (a == null){
            ConnectDoc(ARTICLE_URL + article.getData_id(), new OnDocConnListener() {
                @Override
                public void onConnectSuccess() {
                    try {
                        listener.onSuccess(ParseArticle(article));
                    } catch (Exception e) {
                        e.printStackTrace();
                        listener.onFailed(e.getMessage());
                    }
                }

                @Override
                public void onConnectFailed() {
                    listener.onFailed("Document connect failed !");
                }
            });
        } else {
            listener.onSuccess(a);
        }


    }

    /**
     * Fills in the passed article itself, so the object the caller handed to Article gains images,
     * audio, content and related posts.
     */
    private Article ParseArticle(Article article) throws Exception {
        Elements galleryLinks = doc.getElementById("jg").getElementsByTag("a");
        List<String> imgs = new ArrayList<>();
        List<String> zooms = new ArrayList<>();
        // Each gallery anchor gives the full image link, and its nested img gives the zoom source,
        // so imgs and zooms stay index-aligned.
        for (int i = 0; i < galleryLinks.size(); i++) {
            String img = galleryLinks.get(i).attr("href");
            String zoom = galleryLinks.get(i).getElementsByTag("img").attr("src");
            imgs.add(img);
            zooms.add(zoom);
        }
        article.setImgs(imgs);
        article.setZooms(zooms);
        String audio = doc.getElementsByTag("audio ").get(0).getElementsByTag("a").get(0).attr("href");
        article.setAudio(audio);
        // Links, audio and script tags are removed from every "content" element before the first
        // one's HTML is formatted as the body text.
        Elements contentElem = doc.getElementsByClass("content");
        contentElem.select("a").remove();
        contentElem.select("audio").remove();
        contentElem.select("script").remove();
        article.setContent(HtmlUtils.formatText(contentElem.get(0).html()));
        // Every li in the page is treated as a related post. Each must contain relatea, relateimg
        // and a p element, or the parse throws and the caller gets onFailed.
        Elements relates = doc.getElementsByTag("li");
        List<Article> relateList = new ArrayList<>();
        for (int i = 0; i < relates.size(); i++) {
            Element relate = relates.get(i);
            int data_id = Integer.parseInt(relate.getElementsByClass("relatea").get(0).attr("data-id"));
            String href = relate.getElementsByClass("relatea").get(0).attr("href");
            String title = relate.getElementsByClass("relatea").get(0).attr("title");
            String cover = relate.getElementsByClass("relateimg").get(0).attr("src");
            String des = relate.getElementsByTag("p").get(0).html();
            Article a = new Article(data_id, href, title, cover);
            a.setDes(des);
            relateList.add(a);
        }
        article.setRelate(relateList);

        // Caches the filled article for a day under the same key Article looks up.
        if (isCache()) {
            cache.put(Article.class.getSimpleName() + article.getData_id(), JSON.toJSONString(article), 3600 * 24);
        }

        return article;
    }
}
