/*
 * Wraps one inflated row layout holding a SwitchMaterial and a TextView, giving typed references
 * to both plus the LinearLayout root. Callers either inflate the layout through one of the two
 * inflate overloads or hand an already inflated view to bind. Every path ends in bind, which looks
 * up each child by id and either builds the instance or throws.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norrino.pros.R;

public final class ViewProfileHsItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial profileHsRowSwitch;

  @NonNull
  public final TextView profileHsRowText;

  private ViewProfileHsItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial profileHsRowSwitch, @NonNull TextView profileHsRowText) {
    this.rootView = rootView;
    this.profileHsRowSwitch = profileHsRowSwitch;
    this.profileHsRowText = profileHsRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileHsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileHsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so bind receives the row itself. A non-null
    // parent still supplies layout params. Passing attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.view_profile_hs_item_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileHsItemRowBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so on a break it names the first child not found, in the order
    // switch then text.
    missingId: {
      id = R.id.profileHsRowSwitch;
      SwitchMaterial profileHsRowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileHsRowSwitch == null) {
        break missingId;
      }

      id = R.id.profileHsRowText;
      TextView profileHsRowText = ViewBindings.findChildViewById(rootView, id);
      if (profileHsRowText == null) {
        break missingId;
      }

      return new ViewProfileHsItemRowBinding((LinearLayout) rootView, profileHsRowSwitch,
          profileHsRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
