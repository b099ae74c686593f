/*
 * Binds the survey single item layout, whose root is a ChoiceCardView and which exposes no child
 * views. The binding only gives typed access to that root through getRoot(). Both inflate
 * overloads still route through bind, so the root type is checked in one place.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belnomex.ui.components.ChoiceCardView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SurveySingleItemBinding implements ViewBinding {
  @NonNull
  private final ChoiceCardView rootView;

  private SurveySingleItemBinding(@NonNull ChoiceCardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ChoiceCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveySingleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveySingleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_single_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveySingleItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime. Without this check, a null root would pass the cast and
    // yield a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a ChoiceCardView.
    return new SurveySingleItemBinding((ChoiceCardView) rootView);
  }
}
