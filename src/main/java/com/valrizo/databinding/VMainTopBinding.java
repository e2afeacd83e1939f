/*
 * Binds the v_main_top layout to an Article, writing its title and description into two private
 * TextViews, while exposing the SwipeRefreshLayout root and the cover ImageView. setArticle stores
 * the article, registers it as observed field 0 and marks bit 0x1 dirty; invalidateAll marks bit
 * 0x4. A later executeBindings runs when either bit is set and copies the two strings into the
 * text views. The coverUrl variable is accepted by setVariable but never stored or bound.
 */
package com.valrizo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrizo.BR;
import com.valrizo.R;
import com.valrizo.model.Article;

public class VMainTopBinding extends ViewDataBinding {

    // views
    public final ImageView itemCover;
    public final SwipeRefreshLayout swipeRefreshLayout;
    private final TextView mboundView1;
    private final TextView mboundView2;
    // variables
    private Article mArticle;

    /**
     * Bits used: 0x1 means the article changed, 0x4 means everything must be rebound; all bits set
     * at start keeps a rebind pending until the first pass.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds views found by resource id rather than by binding tag, each with its slot in the
     * bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The cover image has no binding expression, so it is located by id and stored at slot 3,
        // after the root and the two text views.
        sViewsWithIds.put(R.id.itemCover, 3);
    }

    public VMainTopBinding(DataBindingComponent bindingComponent, View root) {
        // The final 1 reserves one observed-field slot, used by the article at local field id 0.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root SwipeRefreshLayout, 1 and 2 the title and description views, 3
        // the cover image.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemCover = (ImageView) bindings[3];
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[0];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 overlaps the 0x5 mask in executeBindings (0x4 & 0x5 = 0x4), so a full
            // invalidation rewrites both texts even if no article was ever set.
            mDirtyFlags = 0x4L;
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
        boolean variableSet = true;
        // Any other variable id returns false, so the caller knows it was not taken.
        switch (variableId) {
        case BR.article :
            setArticle((Article) variable);
            variableSet = true;
            break;
        // coverUrl, accepted but not bound
        case BR.coverUrl :
            break;
        default:
            variableSet = false;
    }
        return variableSet;
    }

    public void setCoverUrl(String CoverUrl) {
    }
    public String getCoverUrl() {
        return null;
    }
    public void setArticle(Article Article) {
        // Slot 0 matches the localFieldId checked in onFieldChange, so change notifications from
        // this article route to onChangeArticle; a new article replaces the old registration in
        // that slot.
        updateRegistration(0, Article);
        this.mArticle = Article;
        synchronized(this) {
            // Bit 0x1 is ORed in so an already pending 0x4 is kept; for example 0x4 | 0x1 = 0x5.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.article);
        // Schedules executeBindings instead of writing the views here, so several setter calls
        // before the next pass are applied once.
        super.requestRebind();
    }
    public Article getArticle() {
        return mArticle;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the article, is registered, so any other id returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeArticle((Article) object, fieldId);
        }
        return false;
    }
    private boolean onChangeArticle(Article Article, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole object changed. Changes to a single property arrive with
            // other ids and return false.
            case BR._all: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String articleTitle = null;
        String articleDes = null;
        // The field is read after the flags were taken, so the pass applies the latest article set
        // before it.
        Article article = mArticle;

        // Mask 0x5 covers both the article bit 0x1 and the invalidate bit 0x4; a null article
        // leaves both strings null.
        if ((dirtyFlags & 0x5L) != 0) {
                if (article != null) {
                    // read article.title
                    articleTitle = article.getTitle();
                    // read article.des
                    articleDes = article.getDes();
                }
        }
        // With a null article both text views are given null text, clearing whatever title and
        // description they showed.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, articleTitle);
            TextViewBindingAdapter.setText(this.mboundView2, articleDes);
        }
    }
    public static VMainTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VMainTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        return (VMainTopBinding)DataBindingUtil.<VMainTopBinding>inflate(inflater, R.layout.v_main_top, root, attachToRoot, bindingComponent);
    }
    public static VMainTopBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VMainTopBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.v_main_top, null, false), bindingComponent);
    }
    public static VMainTopBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VMainTopBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/v_main_top_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VMainTopBinding(bindingComponent, view);
    }
}
