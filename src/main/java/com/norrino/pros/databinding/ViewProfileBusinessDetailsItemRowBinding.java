/*
 * Binds a row layout built from a LinearLayout root, a SwitchMaterial and a TextView. Either
 * inflate overload hands the root to bind. bind finds both children by id and returns a wrapper
 * holding them, or throws for the first missing one. A caller that builds several rows gets a
 * separate wrapper and separate references for each inflated row.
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

public final class ViewProfileBusinessDetailsItemRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchMaterial profileBusinessDetailsRowSwitch;

  @NonNull
  public final TextView profileBusinessDetailsRowText;

  private ViewProfileBusinessDetailsItemRowBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchMaterial profileBusinessDetailsRowSwitch,
      @NonNull TextView profileBusinessDetailsRowText) {
    this.rootView = rootView;
    this.profileBusinessDetailsRowSwitch = profileBusinessDetailsRowSwitch;
    this.profileBusinessDetailsRowText = profileBusinessDetailsRowText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBusinessDetailsItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row is returned detached and its layout params are left to
    // whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBusinessDetailsItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the row pick up the parent's layout params without being
    // added twice when attachToParent is true.
    View root = inflater.inflate(R.layout.view_profile_business_details_item_row, parent, false);
    // A null parent combined with true reaches addView on null, so callers attaching must supply a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBusinessDetailsItemRowBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by id.
    int id;
    // The switch is looked up before the text view, so a layout lacking both reports
    // profileBusinessDetailsRowSwitch.
    missingId: {
      id = R.id.profileBusinessDetailsRowSwitch;
      // findChildViewById resolves the id and returns it typed as the declared field type, so a
      // view of another class under this id would fail with ClassCastException here.
      SwitchMaterial profileBusinessDetailsRowSwitch = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessDetailsRowSwitch == null) {
        break missingId;
      }

      id = R.id.profileBusinessDetailsRowText;
      TextView profileBusinessDetailsRowText = ViewBindings.findChildViewById(rootView, id);
      if (profileBusinessDetailsRowText == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ViewProfileBusinessDetailsItemRowBinding((LinearLayout) rootView,
          profileBusinessDetailsRowSwitch, profileBusinessDetailsRowText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
