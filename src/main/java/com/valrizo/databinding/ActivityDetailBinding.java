/*
 * Connects the detail screen's layout to its title and content strings. A setter stores the value,
 * sets its dirty bit and asks for a rebind; executeBindings later takes and clears the bits under
 * the lock and writes only the text views whose bits are set. The remaining views are only exposed
 * as fields for the activity to drive. bind wraps an already inflated root and refuses any view
 * whose tag names another layout.
 */
package com.valrizo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valrizo.BR;
import com.valrizo.R;
import com.valrizo.handler.DetailHandler;

/**
 * Binding for R.layout.activity_detail: the title in the toolbar, the content text inside
 * contentView, and the toolbar, music button, image grid and content view reached by id.
 */
public class ActivityDetailBinding extends ViewDataBinding {

    // views
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    public final TextView contentText;
    public final Toolbar toolbar;
    public final Button musicBtn;
    public final RecyclerView gridView;
    public final ScrollView contentView;
    // variables
    private String mTitle;
    private String mContent;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the invalidate-all
     * bit.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.musicBtn, 4);
        sViewsWithIds.put(R.id.gridView, 5);
        sViewsWithIds.put(R.id.contentView, 6);
    }

    public ActivityDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields: title and content are plain strings, so onFieldChange is never
        // reached.
        super(bindingComponent, root, 0);
        // 7 slots: 0 is the root, 1 the title, 2 contentText, 3 to 6 the views found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.toolbar = (Toolbar) bindings[3];
        this.musicBtn = (Button) bindings[4];
        this.gridView = (RecyclerView) bindings[5];
        this.contentView = (ScrollView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit; 0x1 marks the title and 0x2 the content.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the first invalidate-all, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Unknown ids return false so the caller learns this layout has no such variable.
        switch (variableId) {
            case BR.content :
                setContent((String) variable);
                return true;
            // handler, accepted but not bound
            case BR.handler :
                return true;
            case BR.title :
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * handler has no expressions in the layout, so the setter stores nothing.
     */
    public void setHandler(DetailHandler Handler) {
    }
    public void setTitle(String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.title);
        super.requestRebind();
    }
    public void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.content);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter called during binding sets fresh bits for
            // the next pass instead of losing them.
            mDirtyFlags = 0;
        }
        // 0x5 is the title bit or invalidate-all, so a content-only change (0x2) leaves the title
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, mTitle);
        }
        // 0x6 is the content bit or invalidate-all; after setTitle alone (0x1) this is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.contentText, mContent);
        }
    }
    public static ActivityDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag names its layout, so a view from another layout is rejected with its tag
        // in the message.
        if (!"layout/activity_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityDetailBinding(bindingComponent, view);
    }
}
