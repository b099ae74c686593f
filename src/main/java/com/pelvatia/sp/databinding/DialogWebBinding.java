/*
 * Binds the generic web dialog layout to typed fields for its content container, web view, header
 * divider, progress view, bottom sheet frame, close control and the scroll view around the web
 * content. inflate adds the layout into a non-null parent and then binds that parent, so getRoot
 * returns the parent rather than a view from the layout. bind looks up the eight ids one after
 * another under the root. It constructs the binding only when all are found, otherwise it throws
 * an exception naming the first absent id.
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

public final class DialogWebBinding implements ViewBinding {
  /**
   * For a binding made by inflate this is the parent group the layout was added to.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final WebView dialogWebview;

  @NonNull
  public final View headerDividerLine;

  @NonNull
  public final MaterialProgressView progressView;

  @NonNull
  public final FrameLayout scrollableContent;

  @NonNull
  public final FrameLayout webDialogBottomSheet;

  @NonNull
  public final TextView webDialogCloseBtn;

  @NonNull
  public final NestedScrollView webviewDialogNestedScrollView;

  /**
   * Private; instances come only from bind, after each of the eight views has been confirmed
   * non-null.
   */
  private DialogWebBinding(@NonNull View rootView, @NonNull ConstraintLayout content,
      @NonNull WebView dialogWebview, @NonNull View headerDividerLine,
      @NonNull MaterialProgressView progressView, @NonNull FrameLayout scrollableContent,
      @NonNull FrameLayout webDialogBottomSheet, @NonNull TextView webDialogCloseBtn,
      @NonNull NestedScrollView webviewDialogNestedScrollView) {
    this.rootView = rootView;
    this.content = content;
    this.dialogWebview = dialogWebview;
    this.headerDividerLine = headerDividerLine;
    this.progressView = progressView;
    this.scrollableContent = scrollableContent;
    this.webDialogBottomSheet = webDialogBottomSheet;
    this.webDialogCloseBtn = webDialogCloseBtn;
    this.webviewDialogNestedScrollView = webviewDialogNestedScrollView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWebBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a message naming it, because the following steps attach to and
    // bind against that parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches when given a parent, so the views become children of parent
    // directly.
    inflater.inflate(R.layout.dialog_web, parent);
    return DialogWebBinding.bind(parent);
  }

  @NonNull
  public static DialogWebBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Unlike the showcase dialogs, lookups here start with content, and the close control is
    // web_dialog_close_btn. On a break, id names the first view in this order that was not found,
    // and that is the one reported even if later ones are also absent.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.dialog_webview;
      WebView dialogWebview = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebview == null) {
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

      id = R.id.web_dialog_bottom_sheet;
      FrameLayout webDialogBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (webDialogBottomSheet == null) {
        break missingId;
      }

      id = R.id.web_dialog_close_btn;
      TextView webDialogCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (webDialogCloseBtn == null) {
        break missingId;
      }

      id = R.id.webview_dialog_nested_scroll_view;
      NestedScrollView webviewDialogNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (webviewDialogNestedScrollView == null) {
        break missingId;
      }

      return new DialogWebBinding(rootView, content, dialogWebview, headerDividerLine, progressView,
          scrollableContent, webDialogBottomSheet, webDialogCloseBtn, webviewDialogNestedScrollView);
    }
    // Only reached after a failed lookup; the id's resource name goes into the message before
    // throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
