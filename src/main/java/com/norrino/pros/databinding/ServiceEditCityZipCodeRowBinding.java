/*
 * Binds the service_edit_city_zip_code_row layout: a LinearLayout root holding a divider View, an
 * AngiSwitch and a TextView. bind locates each one by id and checks it is present before the
 * holder is built, and both inflate overloads end in bind.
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

import com.belnomex.ui.components.toggle.AngiSwitch;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ServiceEditCityZipCodeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View members are usable without a cast; it comes from the id
   * divider_1.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final AngiSwitch tvToggle;

  @NonNull
  public final TextView tvZipCode;

  private ServiceEditCityZipCodeRowBinding(@NonNull LinearLayout rootView, @NonNull View divider1,
      @NonNull AngiSwitch tvToggle, @NonNull TextView tvZipCode) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.tvToggle = tvToggle;
    this.tvZipCode = tvZipCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEditCityZipCodeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceEditCityZipCodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so parent only supplies layout parameters; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.service_edit_city_zip_code_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEditCityZipCodeRowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    missingId: {
      id = R.id.divider_1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.tv_toggle;
      // If the view under tv_toggle is not an AngiSwitch, this assignment throws
      // ClassCastException instead of taking the missing-view path.
      AngiSwitch tvToggle = ViewBindings.findChildViewById(rootView, id);
      if (tvToggle == null) {
        break missingId;
      }

      id = R.id.tv_zip_code;
      TextView tvZipCode = ViewBindings.findChildViewById(rootView, id);
      if (tvZipCode == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null. The root cast needs the layout's
      // top element to be a LinearLayout.
      return new ServiceEditCityZipCodeRowBinding((LinearLayout) rootView, divider1, tvToggle,
          tvZipCode);
    }
    // id holds the first id that was not found, resolved to its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
