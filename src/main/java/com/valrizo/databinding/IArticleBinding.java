/*
 * Fills one article row from an Article. setArticle registers the article as observed and marks it
 * dirty, and a whole-object change reported by the article marks the same bit through
 * onFieldChange. executeBindings reads the four strings, building the counts line from three ints,
 * and writes all four texts together. A null article blanks the row.
 */
package com.valrizo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrizo.BR;
import com.valrizo.R;
import com.valrizo.model.Article;

/**
 * Binding for R.layout.i_article: one list row. Four TextViews show the article's title, time,
 * des and counts; the cover ImageView is reached by id only.
 */
public class IArticleBinding extends ViewDataBinding {

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private final TextView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    public final ImageView iCover;
    // variables
    private Article mArticle;

    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iCover, 5);
    }

    public IArticleBinding(DataBindingComponent bindingComponent, View root) {
        // One observable is registered: the article, at local field id 0.
        super(bindingComponent, root, 1);
        // Six slots: 0 the root, 1 to 4 the title, time, des and counts texts, 5 the cover.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.iCover = (ImageView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit and 0x1 marks the article.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case BR.article :
                setArticle((Article) variable);
                return true;
        }
        return false;
    }

    public void setArticle(Article Article) {
        // In a recycled row this stops listening to the previous article before the new one is
        // stored.
        updateRegistration(0, Article);
        this.mArticle = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        super.requestRebind();
    }

    /**
     * Article's setters don't notify, so only notifyChange on the article, or setting it again,
     * refreshes the row; single-property reports are ignored.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // BR._all means the whole article changed.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Cleared under the lock so changes made during binding wait for the next pass.
            mDirtyFlags = 0;
        }
        // These stay null when there is no article, and setText with null empties each view.
        String articleTitle = null;
        String articleTime = null;
        String articleDes = null;
        String articleCounts = null;
        Article article = mArticle;

        // 0x3 is the article bit or invalidate-all; all four views are written together because
        // they come from one object.
        if ((dirtyFlags & 0x3L) != 0) {
            if (article != null) {
                articleTitle = article.getTitle();
                articleTime = article.getTime();
                articleDes = article.getDes();
                // article.letter + " letters  " + article.view + " views  " + article.like + " likes"
                articleCounts = article.getLetter() + " letters  " + article.getView() + " views  "
                        + article.getLike() + " likes";
            }
            // With letter 1200, view 35 and like 4, the last text reads "1200 letters  35 views  4
            // likes", with two spaces between parts.
            TextViewBindingAdapter.setText(this.mboundView1, articleTitle);
            TextViewBindingAdapter.setText(this.mboundView2, articleTime);
            TextViewBindingAdapter.setText(this.mboundView3, articleDes);
            TextViewBindingAdapter.setText(this.mboundView4, articleCounts);
        }
    }
    public static IArticleBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root tagged for another layout is rejected.
        if (!"layout/i_article_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IArticleBinding(bindingComponent, view);
    }
}
