/*
 * Gives typed access to the leaf-page dialog's close icon, share button, WebView and progress view
 * under a ConstraintLayout root. inflate with only an inflater builds a detached root; the
 * three-argument form inflates without attaching, adds the root to parent on request, and binds
 * it. bind resolves four IDs in order, casts the root and throws on the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.progress.ProgressView;

public final class DialogProfileLeafPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final Button shareBtn;

  @NonNull
  public final WebView leafPageWebview;

  @NonNull
  public final ProgressView progressView;

  private DialogProfileLeafPageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closeBtn, @NonNull Button shareBtn, @NonNull WebView leafPageWebview, @NonNull ProgressView progressView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.shareBtn = shareBtn;
    this.leafPageWebview = leafPageWebview;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileLeafPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileLeafPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view; parent, if given, only supplies
    // layout params, and the add below is done by hand.
    View root = inflater.inflate(R.layout.dialog_profile_leaf_page, parent, false);
    // Needs a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileLeafPageBinding bind(@NonNull View rootView) {
    int id;
    // Each ID is stored before its lookup, so a break leaves id on the missing one; a layout
    // without leaf_page_webview fails after finding two views and skips progress_view.
    missingId: {
      id = R.id.close_btn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.share_btn;
      Button shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.leaf_page_webview;
      WebView leafPageWebview = ViewBindings.findChildViewById(rootView, id);
      if (leafPageWebview == null) {
        break missingId;
      }

      id = R.id.progress_view;
      ProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast happens only after all four lookups pass; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new DialogProfileLeafPageBinding((ConstraintLayout) rootView, closeBtn, shareBtn, leafPageWebview, progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
