/*
 * Base for activities that pair a binding with a handler. onCreate calls bindView and then
 * dataHandler, so a subclass must assign binding in bindView before dataHandler builds the handler
 * on top of it. Both fields stay null until the subclass fills them.
 */
package com.valrizo;

import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.valrizo.handler.BaseHandler;

public abstract class BaseActivity<T extends ViewDataBinding, E extends BaseHandler>
    extends AppCompatActivity {
  public T binding;
  public E handler;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    bindView();
    dataHandler();
  }

  public abstract void bindView();

  public abstract void dataHandler();

  public void toast(String msg) {
    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
  }
}
