/*
 * Holds typed references to the six ID'd views of the category toggle dialog layout: two buttons,
 * two text views, a checkbox and a progress view. The layout is inflated straight into a
 * caller-supplied parent, so the parent itself becomes the binding's root. bind then resolves each
 * child by ID in a fixed order, stops at the first missing ID and reports that ID's resource name
 * in a NullPointerException.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;

/**
 * Binding for category_toggle_dialog.xml.
 */
public final class CategoryToggleDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView content;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final CheckBox removeCheckbox;

  @NonNull
  public final TextView title;

  private CategoryToggleDialogBinding(@NonNull View rootView, @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull TextView content, @NonNull MaterialProgressView progress, @NonNull CheckBox removeCheckbox, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.content = content;
    this.progress = progress;
    this.removeCheckbox = removeCheckbox;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryToggleDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Parent is required because the two-argument inflate attaches the layout's views to it and
    // bind then runs on the parent rather than on a new root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.category_toggle_dialog, parent);
    return bind(parent);
  }

  @NonNull
  public static CategoryToggleDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a break leaves the block, id still names the
    // view that was not found; e.g. if content is absent, both buttons are found, id is
    // R.id.content, and progress, remove_checkbox and title are never searched.
    missingId: {
      id = R.id.cancel_button;
      // findChildViewById is generic, so a view with the right ID but the wrong class fails with
      // ClassCastException at this assignment instead of returning null.
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.remove_checkbox;
      CheckBox removeCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (removeCheckbox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CategoryToggleDialogBinding(rootView, cancelButton, confirmButton, content, progress, removeCheckbox, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
