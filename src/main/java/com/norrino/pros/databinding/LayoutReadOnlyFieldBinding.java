/*
 * Gives typed access to a field layout with a LinearLayout root, an input text view and a label
 * text view. bind checks input before label, so when both are absent the thrown message names
 * input. The inflate overloads inflate the layout detached and then delegate to bind.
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

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class LayoutReadOnlyFieldBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView input;

  @NonNull
  public final TextView label;

  private LayoutReadOnlyFieldBinding(@NonNull LinearLayout rootView, @NonNull TextView input,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.input = input;
    this.label = label;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReadOnlyFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.input;
      TextView input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new LayoutReadOnlyFieldBinding((LinearLayout) rootView, input, label);
    }
    // getResourceName needs id to be a resource known to this view's resources. Here id is always
    // one of the two R.id constants tried above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutReadOnlyFieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReadOnlyFieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned root is the inflated layout itself, not parent.
    // bind relies on this to find input and label beneath it.
    View root = inflater.inflate(R.layout.layout_read_only_field, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
  }
}
