/*
 * Binds the home help layout, whose root is itself the ComposeView, so homeHelpComposeView and
 * getRoot return the same object. bind only null-checks and casts.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class FragmentHomeHelpBinding implements ViewBinding {
  @NonNull
  private final ComposeView rootView;

  /**
   * Same reference as rootView, exposed under its layout id name.
   */
  @NonNull
  public final ComposeView homeHelpComposeView;

  private FragmentHomeHelpBinding(@NonNull ComposeView rootView, @NonNull ComposeView homeHelpComposeView) {
    this.rootView = rootView;
    this.homeHelpComposeView = homeHelpComposeView;
  }

  @Override
  @NonNull
  public ComposeView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeHelpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params, and the root is added by hand afterwards. A null parent
    // with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.fragment_home_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeHelpBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the given view is not a ComposeView, for example a root from
    // another layout.
    ComposeView homeHelpComposeView = (ComposeView) rootView;

    return new FragmentHomeHelpBinding((ComposeView) rootView, homeHelpComposeView);
  }
}
