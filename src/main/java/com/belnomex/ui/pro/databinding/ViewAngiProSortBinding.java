/*
 * Binds the sort layout, whose root is a ConstraintLayout holding a RadioGroup and two radio
 * buttons for newest and oldest. The inflate overloads inflate the root detached, optionally
 * attach it to a parent, and then pass it to bind. bind looks up the group and both buttons in
 * that order and throws a NullPointerException naming the first one that is missing. Otherwise it
 * casts the root and returns a binding whose four fields are all non-null.
 */
package com.belnomex.ui.pro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.foundation.components.AngiRadioButton;
import com.belnomex.ui.pro.R;

public final class ViewAngiProSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AngiRadioButton radioNewest;

  @NonNull
  public final AngiRadioButton radioOldest;

  private ViewAngiProSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull AngiRadioButton radioNewest,
      @NonNull AngiRadioButton radioOldest) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.radioNewest = radioNewest;
    this.radioOldest = radioOldest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAngiProSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAngiProSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached so this call returns it; attaching is done afterwards only
    // when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_angi_pro_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ViewAngiProSortBinding.bind(root);
  }

  @NonNull
  public static ViewAngiProSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required child that is missing.
    int id;
    // The group is checked before radioNewest and radioOldest; if the group and radioOldest are
    // both absent, id still holds R.id.radioGroup at the break, so the group is named.
    missingId: {
      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioNewest;
      AngiRadioButton radioNewest = ViewBindings.findChildViewById(rootView, id);
      if (radioNewest == null) {
        break missingId;
      }

      id = R.id.radioOldest;
      AngiRadioButton radioOldest = ViewBindings.findChildViewById(rootView, id);
      if (radioOldest == null) {
        break missingId;
      }

      // Reached only when all three children were found; the cast then requires the root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new ViewAngiProSortBinding((ConstraintLayout) rootView, radioGroup, radioNewest,
          radioOldest);
    }
    // The ID that caused the break is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
