/*
 * Wraps a layout whose root is a single Button: the inflate overloads inflate it, optionally add
 * it to a parent, and pass it to bind, which casts the root and keeps it for getRoot.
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

public final class LdSectionInfoRcBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  private LdSectionInfoRcBinding(@NonNull Button rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static LdSectionInfoRcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LdSectionInfoRcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root rather than the parent; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.ld_section_info_rc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LdSectionInfoRcBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a Button throws ClassCastException.
    return new LdSectionInfoRcBinding((Button) rootView);
  }
}
