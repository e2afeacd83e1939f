/*
 * Drives the main screen from two ObservableBooleans and a click handler. Setters register the new
 * observable with the base class, mark their dirty bit and request a rebind. Later set calls on a
 * registered observable come back through onFieldChange, which marks the same bit. executeBindings
 * then updates only what is dirty: the ripple's visibility, the button's visibility and the
 * button's listener. A null variable hides its view or clears the listener.
 */
package com.valrizo.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.valrizo.BR;
import com.valrizo.R;
import com.valrizo.handler.MainHandler;
import com.valrizo.widget.SnapPageLayout;

/**
 * Binding for R.layout.activity_main: the snap layout reached by id, the opening ripple shown
 * while firstIn is true, and the to-top button shown while toTopButton is true and clicked
 * through handlers.
 */
public class ActivityMainBinding extends ViewDataBinding {

    // views
    private final FrameLayout mboundView0;
    private final ProgressBar mboundView1;
    private final Button mboundView2;
    public final SnapPageLayout snapPageLayout;
    // variables
    private ObservableBoolean mFirstIn;
    private ObservableBoolean mToTopButton;
    /**
     * Used as the to-top button's click listener, so MainHandler must be a View.OnClickListener.
     */
    private MainHandler mHandlers;

    /**
     * Every bit is set until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.snapPageLayout, 3);
    }

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        // Two observables are registered: firstIn at local field id 0, toTopButton at 1.
        super(bindingComponent, root, 2);
        // Four slots: 0 the root, 1 the ripple, 2 the to-top button, 3 the snap layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ProgressBar) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Button) bindings[2];
        this.mboundView2.setTag(null);
        this.snapPageLayout = (SnapPageLayout) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is the invalidate-all bit; 0x1 firstIn, 0x2 toTopButton, 0x4 handlers.
            mDirtyFlags = 0x8L;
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
            case BR.firstIn :
                setFirstIn((ObservableBoolean) variable);
                return true;
            case BR.handlers :
                setHandlers((MainHandler) variable);
                return true;
            case BR.toTopButton :
                setToTopButton((ObservableBoolean) variable);
                return true;
        }
        return false;
    }

    public void setFirstIn(ObservableBoolean FirstIn) {
        // Moves this binding's listener onto the new observable, so the previous one no longer
        // triggers rebinds.
        updateRegistration(0, FirstIn);
        this.mFirstIn = FirstIn;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.firstIn);
        super.requestRebind();
    }
    public void setToTopButton(ObservableBoolean ToTopButton) {
        updateRegistration(1, ToTopButton);
        this.mToTopButton = ToTopButton;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.toTopButton);
        super.requestRebind();
    }
    public void setHandlers(MainHandler Handlers) {
        // Not registered, so a new handler is seen only through this setter.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.handlers);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An ObservableBoolean reports every set with BR._all, the whole object.
        if (fieldId != BR._all) {
            // Field-specific changes don't affect anything this layout shows.
            return false;
        }
        synchronized(this) {
            // Local id 0 is firstIn and any other id is toTopButton; for example
            // toTopButton.set(true) arrives with id 1 and adds 0x2. Returning true has the base
            // class schedule the rebind that shows the button.
            mDirtyFlags |= localFieldId == 0 ? 0x1L : 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean firstIn = mFirstIn;
        ObservableBoolean toTopButton = mToTopButton;
        MainHandler handlers = mHandlers;

        // 0x9 is firstIn or invalidate-all; below, 0xa is toTopButton or invalidate-all and 0xc is
        // handlers or invalidate-all.
        if ((dirtyFlags & 0x9L) != 0) {
            // firstIn.get() ? View.VISIBLE : View.GONE
            mboundView1.setVisibility(firstIn != null && firstIn.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // toTopButton.get() ? View.VISIBLE : View.GONE
            mboundView2.setVisibility(toTopButton != null && toTopButton.get() ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null handlers removes the button's listener.
            mboundView2.setOnClickListener(handlers);
        }
    }
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root not tagged as activity_main.
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
