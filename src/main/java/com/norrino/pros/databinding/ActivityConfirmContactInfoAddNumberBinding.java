/*
 * Binds a layout whose LinearLayout root holds two included sub-layouts, a toolbar and a mobile
 * number input, each wrapped in its own binding class. bind finds each include's root by id and
 * passes it to that class's bind, so both nested bindings are built before this one. The root view
 * also serves as the swipeRefreshLayout field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityConfirmContactInfoAddNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final IncludeMobileNumberInputBinding mobileNumberInput;

  @NonNull
  public final LinearLayout swipeRefreshLayout;

  private ActivityConfirmContactInfoAddNumberBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull IncludeMobileNumberInputBinding mobileNumberInput,
      @NonNull LinearLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.mobileNumberInput = mobileNumberInput;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmContactInfoAddNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmContactInfoAddNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_confirm_contact_info_add_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmContactInfoAddNumberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      // Kept as a plain View because only the nested binding needs the include's concrete type.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Any exception from NavigationToolbarBinding.bind propagates out unchanged, bypassing the
      // missing-id report below.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.mobileNumberInput;
      View mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }
      IncludeMobileNumberInputBinding binding_mobileNumberInput = IncludeMobileNumberInputBinding.bind(mobileNumberInput);

      // The field is the root view itself, taken without a lookup. It can never be missing and is
      // the same object getRoot returns. This cast runs first and throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout swipeRefreshLayout = (LinearLayout) rootView;

      return new ActivityConfirmContactInfoAddNumberBinding((LinearLayout) rootView,
          binding_mainToolbar, binding_mobileNumberInput, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
