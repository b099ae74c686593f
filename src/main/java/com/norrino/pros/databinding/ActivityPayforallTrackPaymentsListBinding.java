/*
 * Binds the layout R.layout.activity_payforall_track_payments_list, whose only bound view is a
 * RecyclerView at its root. bind does no id lookup and instead casts the root itself. That is why
 * both getRoot() and trackPaymentsRecyclerview refer to the same RecyclerView object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class ActivityPayforallTrackPaymentsListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView trackPaymentsRecyclerview;

  private ActivityPayforallTrackPaymentsListBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView trackPaymentsRecyclerview) {
    this.rootView = rootView;
    this.trackPaymentsRecyclerview = trackPaymentsRecyclerview;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayforallTrackPaymentsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayforallTrackPaymentsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, when given, only supplies LayoutParams; attaching is done below.
    View root = inflater.inflate(R.layout.activity_payforall_track_payments_list, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayforallTrackPaymentsListBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named "rootView" instead of a failure inside
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The list is the root view itself, so there is no child search and no missing-id path.
    RecyclerView trackPaymentsRecyclerview = (RecyclerView) rootView;

    // Both arguments are the same object, cast twice; a root of any other type throws
    // ClassCastException.
    return new ActivityPayforallTrackPaymentsListBinding((RecyclerView) rootView,
        trackPaymentsRecyclerview);
  }
}
