/*
 * Base for fragments whose view is inflated from the layout id the subclass supplies and then
 * attached to a binding. onCreateView inflates, binds the root, and only then calls dataHandler,
 * so binding and root are already set when a subclass uses them.
 */
package com.valrizo;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.valrizo.handler.BaseHandler;

public abstract class BaseFragment<T extends ViewDataBinding, E extends BaseHandler> extends Fragment {
  public T binding;
  public E handler;

  public View root;

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    // Passing false inflates with the container's layout params but leaves attaching the view to
    // the fragment manager.
    root =inflater.inflate(getLayoutId(),container,false);
    // DataBindingUtil.bind finds the binding class from the root's layout tag; it must run before
    // dataHandler, which reads binding.
    binding= DataBindingUtil.bind(root);
    dataHandler();
    return root;
  }

  public abstract void dataHandler();
  public abstract int getLayoutId();

  public void toast(String msg) {
    Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
  }
}
