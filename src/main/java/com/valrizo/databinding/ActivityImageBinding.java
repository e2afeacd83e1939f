/*
 * Gives typed access to the image screen's ViewPager and nothing else. With no variables, the
 * dirty flag only tracks the first invalidate-all, so hasPendingBindings turns false after the
 * first executeBindings.
 */
package com.valrizo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Binding for R.layout.activity_image. The root ViewPager is the only view, and no variables
 * exist.
 */
public class ActivityImageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final ViewPager viewPager;

    /**
     * Every bit is set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One slot, index 0, the root, which is the ViewPager itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.viewPager = (ViewPager) bindings[0];
        this.viewPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The only bit there is, the invalidate-all bit.
            mDirtyFlags = 0x1L;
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
        // Every id is rejected, since the layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write; clearing the bit is all that ends the pending state.
            mDirtyFlags = 0;
        }
    }
    public static ActivityImageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag does not name activity_image.
        if (!"layout/activity_image_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityImageBinding(bindingComponent, view);
    }
}
