/*
 * Gives typed access to the toolbar and web view of the fragment_webview layout, whose root is a
 * ConstraintLayout. Inflating calls bind, which finds both children by id in order and throws a
 * NullPointerException naming the first one that is absent, so a constructed binding never holds a
 * null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webView;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent to get its layout params but attaches separately. Passing true for
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is set before each lookup, so after a break it still names the view that was missing; if
    // the toolbar is absent, the web view is never looked up.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
