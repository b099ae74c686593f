/*
 * Binds ha_spinner_dropdown_item, a layout whose root is itself the single TextView, so no child
 * lookup is needed: bind casts the root and stores it both as the root and as text1.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, exposed under the text1 name.
   */
  @NonNull
  public final TextView text1;

  private SpinnerDropdownItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ha_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a binding with null fields would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView textView1 = (TextView) rootView;

    return new SpinnerDropdownItemBinding((TextView) rootView, textView1);
  }
}
