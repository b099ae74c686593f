/*
 * Wraps the activity_review_add_edit_comment layout, whose root is an HaEditText and is also the
 * only bound view. inflate produces the tree, and bind wraps its root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;
import com.norrino.pros.views.HaEditText;

import java.util.Objects;

public final class ActivityReviewAddEditCommentBinding implements ViewBinding {
  @NonNull
  private final HaEditText rootView;

  @NonNull
  public final HaEditText editText;

  private ActivityReviewAddEditCommentBinding(@NonNull HaEditText rootView,
      @NonNull HaEditText editText) {
    this.rootView = rootView;
    this.editText = editText;
  }

  @Override
  @NonNull
  public HaEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReviewAddEditCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReviewAddEditCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_review_add_edit_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReviewAddEditCommentBinding bind(@NonNull View rootView) {
    // bind does no child lookup. It only rejects a null root, throwing a NullPointerException with
    // the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The same object fills both rootView and editText, so getRoot() and editText are one view.
    // The cast throws ClassCastException if the root is not an HaEditText.
    HaEditText editText = (HaEditText) rootView;
    return new ActivityReviewAddEditCommentBinding((HaEditText) rootView, editText);
  }
}
