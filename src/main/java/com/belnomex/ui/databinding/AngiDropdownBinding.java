/*
 * Binds the angi_dropdown layout, a FrameLayout root that holds a Material text input layout and
 * an autocomplete field. inflate hands the root to bind, which finds both children by ID or throws
 * with the name of the first one missing.
 */
package com.belnomex.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.belnomex.ui.R;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;

public final class AngiDropdownBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView autoComplete;

  @NonNull
  public final TextInputLayout dropdownMenu;

  private AngiDropdownBinding(@NonNull FrameLayout rootView, @NonNull MaterialAutoCompleteTextView autoComplete, @NonNull TextInputLayout dropdownMenu) {
    this.rootView = rootView;
    this.autoComplete = autoComplete;
    this.dropdownMenu = dropdownMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AngiDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AngiDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent true adds the root to parent after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.angi_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AngiDropdownBinding bind(@NonNull View rootView) {
    int id;
    // auto_complete is looked up first and dropdown_menu second; id keeps whichever ID was being
    // checked when the block is left.
    missingId: {
      id = R.id.auto_complete;
      MaterialAutoCompleteTextView autoComplete = ViewBindings.findChildViewById(rootView, id);
      if (autoComplete == null) {
        break missingId;
      }

      id = R.id.dropdown_menu;
      TextInputLayout dropdownMenu = ViewBindings.findChildViewById(rootView, id);
      if (dropdownMenu == null) {
        break missingId;
      }

      // Reached only when both views exist; the root must be a FrameLayout, or the cast throws.
      return new AngiDropdownBinding((FrameLayout) rootView, autoComplete, dropdownMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the missing ID's full resource name, so a missing view is readable in
    // the crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
