/*
 * Binds the views of the showcase update dialog layout (close control, header divider, progress
 * view, bottom sheet frame, web view and its scroll containers) to typed fields. inflate adds the
 * layout's views into a required parent and binds that same parent, so the parent serves as the
 * root returned by getRoot. bind resolves each id in turn under the root and throws for the first
 * one it cannot find. Because the constructor is private, a binding only exists once all eight
 * views have been located.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

import java.util.Objects;

public final class DialogShowcaseUpdateBinding implements ViewBinding {
  /**
   * Holds the view passed to bind; when created through inflate it is the caller's parent group.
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
  public final FrameLayout showcaseUpdateBottomSheet;

  @NonNull
  public final WebView showcaseUpdateWebview;

  @NonNull
  public final NestedScrollView webviewNestedScrollView;

  /**
   * Only called from bind after every lookup succeeded, so no argument is ever null.
   */
  private DialogShowcaseUpdateBinding(@NonNull View rootView, @NonNull TextView closeBtn,
      @NonNull ConstraintLayout content, @NonNull View headerDividerLine,
      @NonNull MaterialProgressView progressView, @NonNull FrameLayout scrollableContent,
      @NonNull FrameLayout showcaseUpdateBottomSheet, @NonNull WebView showcaseUpdateWebview,
      @NonNull NestedScrollView webviewNestedScrollView) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.content = content;
    this.headerDividerLine = headerDividerLine;
    this.progressView = progressView;
    this.scrollableContent = scrollableContent;
    this.showcaseUpdateBottomSheet = showcaseUpdateBottomSheet;
    this.showcaseUpdateWebview = showcaseUpdateWebview;
    this.webviewNestedScrollView = webviewNestedScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowcaseUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent there is no container to attach to and no root to bind.
    Objects.requireNonNull(parent, "parent");
    // Attaches the layout's views directly under parent; the returned view is not needed since
    // binding starts at parent.
    inflater.inflate(R.layout.dialog_showcase_update, parent);
    return DialogShowcaseUpdateBinding.bind(parent);
  }

  @NonNull
  public static DialogShowcaseUpdateBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labeled block acts as a single failure exit: any null lookup breaks out with id still
    // set to that lookup's resource id. For example, if only the web view is absent, the first six
    // lookups succeed and id ends as showcase_update_webview.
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

      id = R.id.showcase_update_bottom_sheet;
      FrameLayout showcaseUpdateBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (showcaseUpdateBottomSheet == null) {
        break missingId;
      }

      id = R.id.showcase_update_webview;
      WebView showcaseUpdateWebview = ViewBindings.findChildViewById(rootView, id);
      if (showcaseUpdateWebview == null) {
        break missingId;
      }

      id = R.id.webview_nested_scroll_view;
      NestedScrollView webviewNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (webviewNestedScrollView == null) {
        break missingId;
      }

      return new DialogShowcaseUpdateBinding(rootView, closeBtn, content, headerDividerLine,
          progressView, scrollableContent, showcaseUpdateBottomSheet, showcaseUpdateWebview,
          webviewNestedScrollView);
    }
    // Converts the failing id to its resource name so the exception names the view instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
