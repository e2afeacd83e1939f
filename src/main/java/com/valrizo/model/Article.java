/*
 * Holds one blog post as it moves between screens. The four-argument constructor fills what a list
 * entry starts with, and setters add the rest. The same object is bound to rows, passed between
 * screens and written to the cache. All state sits in plain fields behind getters and setters.
 * None of them notify observers, so bound views refresh only when the object is set again or a
 * whole-object change is reported.
 */
package com.valrizo.model;

import android.databinding.BaseObservable;

import java.io.Serializable;
import java.util.List;

/**
 * One post of the blog: what a list page gives (id, link, title, cover, time, des and counts) and
 * what its article page adds (images, zoom images, audio, text and related posts). Observable for
 * the bindings, Serializable for the intent extra and the cache, a bean for fastjson.
 */
public class Article extends BaseObservable implements Serializable {
    /**
     * Fixed so cached articles stay readable; changing it makes old cache files fail to load,
     * which CacheUtils turns into null.
     */
    private static final long serialVersionUID = 1L;

    private int data_id;
    private String href;
    private String title;
    private String cover;
    private String time;
    private String des;
    private int letter;
    private int view;
    private int like;
    /**
     * Null until set; lists are stored as given, not copied.
     */
    private List<String> imgs;
    private List<String> zooms;
    private String audio;
    private String content;
    /**
     * Related posts nest as Article objects, so they are serialized along with this one.
     */
    private List<Article> relate;

    public Article() {
    }

    /**
     * Sets only id, link, title and cover; the counts start at 0, and the lists and text stay
     * null.
     */
    public Article(int data_id, String href, String title, String cover) {
        this.data_id = data_id;
        this.href = href;
        this.title = title;
        this.cover = cover;
    }

    public int getData_id() {
        return data_id;
    }

    public void setData_id(int data_id) {
        this.data_id = data_id;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public int getLetter() {
        return letter;
    }

    public void setLetter(int letter) {
        this.letter = letter;
    }

    public int getView() {
        return view;
    }

    public void setView(int view) {
        this.view = view;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public List<String> getZooms() {
        return zooms;
    }

    public void setZooms(List<String> zooms) {
        this.zooms = zooms;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<Article> getRelate() {
        return relate;
    }

    public void setRelate(List<Article> relate) {
        this.relate = relate;
    }
}
