/*
 * Binds the web-view screen's layout to typed fields. Both inflate overloads load
 * R.layout.activity_web_view and hand the root to bind, and bind can also wrap a view tree that
 * already exists, so the missing-view check runs on every path. bind finds the WebView and the
 * toolbar view by ID, then wraps the toolbar in a nested NavigationToolbarBinding exposed as
 * webviewToolbar.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ActivityWebViewBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  @androidx.annotation.NonNull
  public final WebView webview;

  @androidx.annotation.NonNull
  public final NavigationToolbarBinding webviewToolbar;

  private ActivityWebViewBinding(@androidx.annotation.NonNull LinearLayout rootView,
      @androidx.annotation.NonNull WebView webview,
      @androidx.annotation.NonNull NavigationToolbarBinding webviewToolbar) {
    this.rootView = rootView;
    this.webview = webview;
    this.webviewToolbar = webviewToolbar;
  }

  @Override
  @androidx.annotation.NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ActivityWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is created detached and layout attributes that need a
    // parent to become layout params are not applied.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ActivityWebViewBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply the root's layout params while
    // inflate still returns the inflated root rather than parent. When attachToParent is true,
    // parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ActivityWebViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Leaves the block at the first missing view, keeping its ID for the error.
    int id;
    missingId: {
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webviewToolbar;
      // The toolbar is found as a plain View and handed to NavigationToolbarBinding.bind, so the
      // nested binding's own lookups run only after this ID is found.
      View webviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewToolbar == null) {
        break missingId;
      }
      NavigationToolbarBinding binding_webviewToolbar = NavigationToolbarBinding.bind(webviewToolbar);

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWebViewBinding((LinearLayout) rootView, webview,
          binding_webviewToolbar);
    }
    // Reached only by a break, with id still naming the view that was absent, e.g.
    // R.id.webviewToolbar when the WebView was found but the toolbar was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
