/*
 * Wraps a layout whose root is a Toolbar with no named children, so the binding exposes only that
 * root.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.norrino.pros.R;

public final class MainToolbarWhiteBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  private MainToolbarWhiteBinding(@NonNull Toolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static MainToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainToolbarWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView below throws NullPointerException.
    View root = inflater.inflate(R.layout.main_toolbar_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainToolbarWhiteBinding bind(@NonNull View rootView) {
    // With no child ids to look up, binding is only this null check and a cast. A root that is not
    // a Toolbar fails with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MainToolbarWhiteBinding((Toolbar) rootView);
  }
}
