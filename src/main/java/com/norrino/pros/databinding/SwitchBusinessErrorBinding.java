/*
 * Holds typed references to the error text view and the retry button in the
 * layout_switch_business_error layout, under a ConstraintLayout root. Both inflate overloads end
 * in bind. bind looks up the two children by id and either builds the binding or throws with the
 * first id that is absent, so both fields are always non-null on a returned binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SwitchBusinessErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorLoadingText;

  @NonNull
  public final Button retryButton;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private SwitchBusinessErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorLoadingText, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.errorLoadingText = errorLoadingText;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitchBusinessErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwitchBusinessErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the ConstraintLayout root rather than the parent. If
    // attachToParent is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_switch_business_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SwitchBusinessErrorBinding.bind(root);
  }

  @NonNull
  public static SwitchBusinessErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      // errorLoadingText is checked before retryButton, so if both are missing the message names
      // errorLoadingText.
      id = R.id.errorLoadingText;
      TextView errorLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (errorLoadingText == null) {
        break missingId;
      }

      id = R.id.retryButton;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new SwitchBusinessErrorBinding((ConstraintLayout) rootView, errorLoadingText,
          retryButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
