/*
 * Wraps the single WebView of the web view layout. inflate adds the layout's views to the given
 * parent, and bind, rooted at that parent, throws a NullPointerException naming
 * bus_mgmt_tools_web_view when that view is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_bmt_webview.xml.
 */
public final class ScreenBmtWebviewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final WebView busMgmtToolsWebView;

  private ScreenBmtWebviewBinding(@NonNull View rootView, @NonNull WebView busMgmtToolsWebView) {
    this.rootView = rootView;
    this.busMgmtToolsWebView = busMgmtToolsWebView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenBmtWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.screen_bmt_webview, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenBmtWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only descendants of rootView, so the WebView cannot be the root itself.
      id = R.id.bus_mgmt_tools_web_view;
      WebView busMgmtToolsWebView = ViewBindings.findChildViewById(rootView, id);
      if (busMgmtToolsWebView == null) {
        break missingId;
      }

      return new ScreenBmtWebviewBinding(rootView, busMgmtToolsWebView);
    }
    // With only one lookup, the ID reported here is always the WebView's, because that is the only
    // value id can hold at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
