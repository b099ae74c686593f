/*
 * Binds the views of the showcase detail dialog layout to typed fields, so callers can reach the
 * close and share controls, the progress view, the web view and its scroll containers without
 * looking up ids themselves. The static inflate adds the layout's views straight into a
 * caller-given parent and then passes that parent to bind, so the parent itself becomes the
 * binding's root. bind looks up each required id under that root in a fixed order. It either
 * builds the binding with every view found or throws an exception naming the first id that is
 * missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

public final class DialogShowcaseDetailBinding implements ViewBinding {
  /**
   * Root the views were looked up under; after inflate this is the parent that was passed in, not
   * a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView closeBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final View headerDividerLine;

  @NonNull
  public final MaterialProgressView progressView;

  @NonNull
  public final FrameLayout scrollableContent;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final FrameLayout showcaseDetailBottomSheet;

  @NonNull
  public final WebView showcaseLeafPageWebview;

  @NonNull
  public final NestedScrollView webviewNestedScrollView;

  /**
   * Private, so bind is the only way to create an instance, and every field therefore holds a view
   * that was actually found.
   */
  private DialogShowcaseDetailBinding(@NonNull View rootView, @NonNull TextView closeBtn,
      @NonNull ConstraintLayout content, @NonNull View headerDividerLine,
      @NonNull MaterialProgressView progressView, @NonNull FrameLayout scrollableContent,
      @NonNull ImageView shareBtn, @NonNull FrameLayout showcaseDetailBottomSheet,
      @NonNull WebView showcaseLeafPageWebview, @NonNull NestedScrollView webviewNestedScrollView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.headerDividerLine = headerDividerLine;
    this.progressView = progressView;
    this.scrollableContent = scrollableContent;
    this.shareBtn = shareBtn;
    this.showcaseDetailBottomSheet = showcaseDetailBottomSheet;
    this.showcaseLeafPageWebview = showcaseLeafPageWebview;
    this.webviewNestedScrollView = webviewNestedScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowcaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front because the layout is attached into it and then searched;
    // there would be nothing to bind against or return from getRoot.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root, this two-argument inflate attaches the new views to the parent, and
    // the result is ignored because bind works from the parent.
    inflater.inflate(R.layout.dialog_showcase_detail, parent);
    return DialogShowcaseDetailBinding.bind(parent);
  }

  @NonNull
  public static DialogShowcaseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Each step sets id before its lookup, so breaking out of this labeled block leaves id
    // pointing at the view that was not found. Ids are checked in the listed order, so if both
    // close_btn and share_btn are absent, only close_btn is reported.
    missingId: {
      id = R.id.close_btn;
      TextView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.header_divider_line;
      View headerDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerDividerLine == null) {
        break missingId;
      }

      id = R.id.progress_view;
      MaterialProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.scrollable_content;
      FrameLayout scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.share_btn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      id = R.id.showcase_detail_bottom_sheet;
      FrameLayout showcaseDetailBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (showcaseDetailBottomSheet == null) {
        break missingId;
      }

      id = R.id.showcase_leaf_page_webview;
      WebView showcaseLeafPageWebview = ViewBindings.findChildViewById(rootView, id);
      if (showcaseLeafPageWebview == null) {
        break missingId;
      }

      id = R.id.webview_nested_scroll_view;
      NestedScrollView webviewNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (webviewNestedScrollView == null) {
        break missingId;
      }

      return new DialogShowcaseDetailBinding(rootView, closeBtn, content, headerDividerLine,
          progressView, scrollableContent, shareBtn, showcaseDetailBottomSheet,
          showcaseLeafPageWebview, webviewNestedScrollView);
    }
    // Reached only through a break. The numeric id is turned into its full resource name for a
    // readable message, and the throw means a caller never receives a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
