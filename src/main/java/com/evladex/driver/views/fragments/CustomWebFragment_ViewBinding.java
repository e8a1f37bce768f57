/*
 * Finds the fragment's WebView by id and assigns it to webView, throwing if the view is missing or
 * is not a WebView. unbind clears that field and then defers to the FragmentBase binding.
 */
package com.evladex.driver.views.fragments;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;

import butterknife.internal.Utils;

import com.evladex.chauffeur.R;
import com.evladex.driver.views.base.FragmentBase_ViewBinding;

public class CustomWebFragment_ViewBinding extends FragmentBase_ViewBinding {
  private CustomWebFragment target;

  @UiThread
  public CustomWebFragment_ViewBinding(CustomWebFragment target, View source) {
    super(target, source);

    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    CustomWebFragment target = this.target;
    // A second unbind throws instead of passing unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;

    super.unbind();
  }
}
