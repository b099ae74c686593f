/*
 * Binds a layout whose root is a single TextView with no child lookups, so bind only null-checks
 * and casts the given view and the binding holds nothing but that root.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pelvatia.sp.R;

public final class ItemContactInfoNameBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemContactInfoNameBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInfoNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactInfoNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_info_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInfoNameBinding bind(@NonNull View rootView) {
    // With no id lookups to fail, this explicit check is the only guard against a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a TextView.
    return new ItemContactInfoNameBinding((TextView) rootView);
  }
}
