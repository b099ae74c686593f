/*
 * Binds the cr_processing layout, a LinearLayout root holding one required ProgressBar found by
 * ID, and exposes both through final fields set once by bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class CrProcessingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar processSpinner;

  private CrProcessingBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar processSpinner) {
    this.rootView = rootView;
    this.processSpinner = processSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrProcessingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrProcessingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent set true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.cr_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrProcessingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.process_spinner;
      // A null result means process_spinner is not below the root, and control jumps to the throw
      // instead of storing a null field.
      ProgressBar processSpinner = ViewBindings.findChildViewById(rootView, id);
      if (processSpinner == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new CrProcessingBinding((LinearLayout) rootView, processSpinner);
    }
    // id can only be process_spinner here, since it is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
