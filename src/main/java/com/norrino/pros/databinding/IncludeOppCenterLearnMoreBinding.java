/*
 * Wraps the include_opp_center_learn_more layout, whose root is a single Button with no children
 * to find. bind casts that root and exposes it twice, through getRoot and as learnMoreTextView. No
 * ID lookup or missing-view error exists.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class IncludeOppCenterLearnMoreBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button learnMoreTextView;

  private IncludeOppCenterLearnMoreBinding(@NonNull Button rootView,
      @NonNull Button learnMoreTextView) {
    this.rootView = rootView;
    this.learnMoreTextView = learnMoreTextView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeOppCenterLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOppCenterLearnMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attachToParent true requires a non-null parent for the
    // addView below.
    View root = inflater.inflate(R.layout.include_opp_center_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOppCenterLearnMoreBinding bind(@NonNull View rootView) {
    // With no child lookups, this and the cast below are the only failure points; a null root
    // throws with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up as the same Button object; a root of another type throws
    // ClassCastException here.
    Button learnMoreTextView = (Button) rootView;

    return new IncludeOppCenterLearnMoreBinding((Button) rootView, learnMoreTextView);
  }
}
