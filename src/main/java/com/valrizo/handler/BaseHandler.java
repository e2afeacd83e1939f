/*
 * Base for handlers that drive a data-binding layout: it keeps the binding and the Context of its
 * root view and shows short toasts through that Context.
 */
package com.valrizo.handler;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.Toast;

public abstract class BaseHandler<T extends ViewDataBinding> {
    protected Context mContext;
    protected T binding;

    public BaseHandler(T binding) {
        this.binding = binding;
        this.mContext = binding.getRoot().getContext();
    }

    protected void toast(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }
}
