/*
 * Shows a page counter over an image and exposes the image, the spinner and the cover view for the
 * fragment to control. setIndex and setCount each store an int, mark a dirty bit and request a
 * rebind. executeBindings rewrites the single counter text whenever either bit or invalidate-all
 * is set.
 */
package com.valrizo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valrizo.BR;
import com.valrizo.R;

/**
 * Binding for R.layout.fragment_image: the image, its spinner and the cover view reached by id,
 * and a TextView showing "index/count".
 */
public class FragmentImageBinding extends ViewDataBinding {

    // views
    private final FrameLayout mboundView0;
    private final TextView mboundView1;
    public final ImageView imageIv;
    public final ProgressBar progressBar;
    public final View coverView;
    // variables
    private int mIndex;
    /**
     * Both ints start at 0, so the counter reads "0/0" until they are set.
     */
    private int mCount;

    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageIv, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.coverView, 4);
    }

    public FragmentImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 the root, 1 the counter, 2 to 4 the views looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.imageIv = (ImageView) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.coverView = (View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the invalidate-all bit; 0x1 marks the index and 0x2 the count.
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
        switch (variableId) {
            case BR.count :
                // Casts and unboxes, so the variable must be a non-null Integer; null fails with a
                // NullPointerException.
                setCount((Integer) variable);
                return true;
            case BR.index :
                setIndex((Integer) variable);
                return true;
        }
        return false;
    }

    /**
     * Each call rebinds, even when the value is unchanged.
     */
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.index);
        super.requestRebind();
    }
    public void setCount(int Count) {
        this.mCount = Count;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.count);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (zero in the constructor), so nothing arrives here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags in one locked step keeps a value set during binding
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7 covers index, count and invalidate-all, since both values feed one string; index 3
        // and count 12 give "3/12".
        if ((dirtyFlags & 0x7L) != 0) {
            // index + "/" + count
            TextViewBindingAdapter.setText(this.mboundView1, mIndex + "/" + mCount);
        }
    }
    public static FragmentImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root's tag must name fragment_image or the view is rejected.
        if (!"layout/fragment_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentImageBinding(bindingComponent, view);
    }
}
