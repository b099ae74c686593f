/*
 * Wraps the include_opp_center_learn_more layout, whose root view is itself the Button, so bind
 * does no child lookups: it only checks the view for null and casts it.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OppCenterLearnMoreBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button learnMoreTextView;

  private OppCenterLearnMoreBinding(@NonNull Button rootView, @NonNull Button learnMoreTextView) {
    this.rootView = rootView;
    this.learnMoreTextView = learnMoreTextView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static OppCenterLearnMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppCenterLearnMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the Button rather than the parent; a true
    // attachToParent with a null parent fails in addView.
    View root = inflater.inflate(R.layout.include_opp_center_learn_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return OppCenterLearnMoreBinding.bind(root);
  }

  @NonNull
  public static OppCenterLearnMoreBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // learnMoreTextView and the root are the same object, and a root that is not a Button throws
    // ClassCastException here.
    Button learnMoreTextView = (Button) rootView;

    return new OppCenterLearnMoreBinding((Button) rootView, learnMoreTextView);
  }
}
