/*
 * Binds the v_main_list layout, whose root is a RecyclerView exposed as listView for callers to
 * configure. Every inflate overload ends in DataBindingUtil or in bind, and bind refuses roots
 * whose tag does not name this layout. With no variables or observed fields, setVariable and
 * onFieldChange always return false, and a rebind only resets the dirty flags.
 */
package com.valrizo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valrizo.R;

public class VMainListBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    // views
    public final RecyclerView listView;

    /**
     * All bits set means a rebind is pending from construction; invalidateAll later replaces this
     * with the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    public VMainListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // One bound view is expected: the RecyclerView root, returned at index 0 because no views
        // are mapped by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.listView = (RecyclerView) bindings[0];
        // The tag mapBindings used to find the view is cleared so the RecyclerView's tag is free
        // again.
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing under one lock keeps hasPendingBindings consistent with what this
        // pass consumed.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static VMainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static VMainListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
        DataBindingComponent bindingComponent) {
        // The attach flag and parent are passed through, so with attachToRoot true the list is
        // added to root as part of inflation.
        return (VMainListBinding)DataBindingUtil.<VMainListBinding>inflate(inflater, R.layout.v_main_list, root, attachToRoot, bindingComponent);
    }
    public static VMainListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static VMainListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.v_main_list, null, false), bindingComponent);
    }
    public static VMainListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static VMainListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A mismatched or missing tag throws here, so a view from another layout never reaches the
        // constructor's cast to RecyclerView.
        if (!"layout/v_main_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new VMainListBinding(bindingComponent, view);
    }
}
