/*
 * Wraps the service_edit_city_footer_row layout, a LinearLayout root with one required TextView.
 * Inflating always ends in bind, which looks up that TextView and builds the instance. If the view
 * is absent, bind throws a NullPointerException naming the id. The view is exposed as
 * tvAllZipCodesOffLink, the camel-case form of its resource id tv_all_zip_codes_off_link.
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
public final class ServiceEditCityFooterRowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the tv_all_zip_codes_off_link id.
   */
  @NonNull
  public final TextView tvAllZipCodesOffLink;

  private ServiceEditCityFooterRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvAllZipCodesOffLink) {
    this.rootView = rootView;
    this.tvAllZipCodesOffLink = tvAllZipCodesOffLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceEditCityFooterRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ServiceEditCityFooterRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only borrows parent for layout params; attaching is done below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.service_edit_city_footer_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ServiceEditCityFooterRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.tv_all_zip_codes_off_link;
      // findChildViewById is generic and its result is cast to the assigned type, so a view of
      // another class under this id throws ClassCastException instead of taking the missing-view
      // path.
      TextView tvAllZipCodesOffLink = ViewBindings.findChildViewById(rootView, id);
      if (tvAllZipCodesOffLink == null) {
        break missingId;
      }

      // The LinearLayout cast on the root runs only after the child is found.
      return new ServiceEditCityFooterRowBinding((LinearLayout) rootView, tvAllZipCodesOffLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
