/*
 * Inflates the activity_help_interview_sub_other_header layout and wraps its LinearLayout root; no
 * child views are bound by id, so bind does no lookups.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class ActivityHelpInterviewSubOtherHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityHelpInterviewSubOtherHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpInterviewSubOtherHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpInterviewSubOtherHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout parameters. A null parent with attachToParent true makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_help_interview_sub_other_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpInterviewSubOtherHeaderBinding bind(@NonNull View rootView) {
    // With no child lookup that could fail, this is the only null guard. Casting null to
    // LinearLayout succeeds, so without the check bind would return a binding whose getRoot is
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityHelpInterviewSubOtherHeaderBinding((LinearLayout) rootView);
  }
}
