/*
 * Binds the screen_lead_quality_reason_services layout to final fields: three buttons under a
 * LinearLayout root. Both inflate methods end in bind, which walks the required IDs in declaration
 * order. It either returns a complete binding or throws, naming the first ID it could not find.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for screen_lead_quality_reason_services: one field per view with an ID, set once by bind.
 */
public final class ScreenLeadQualityReasonServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button editServicesBtn;

  @NonNull
  public final Button dismissBtn;

  @NonNull
  public final Button archiveBtn;

  private ScreenLeadQualityReasonServicesBinding(@NonNull LinearLayout rootView, @NonNull Button editServicesBtn, @NonNull Button dismissBtn, @NonNull Button archiveBtn) {
    this.rootView = rootView;
    this.editServicesBtn = editServicesBtn;
    this.dismissBtn = dismissBtn;
    this.archiveBtn = archiveBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLeadQualityReasonServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLeadQualityReasonServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_lead_quality_reason_services, parent, false);
    // Attaching here rather than passing true to inflate keeps root as the layout's own top view,
    // which bind then casts to LinearLayout; parent must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLeadQualityReasonServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_services_btn;
      Button editServicesBtn = ViewBindings.findChildViewById(rootView, id);
      if (editServicesBtn == null) {
        break missingId;
      }

      // The dismiss_btn and archive_btn IDs are also used by the service area layout; each lookup
      // is made within this rootView, so the two layouts do not clash.
      id = R.id.dismiss_btn;
      Button dismissBtn = ViewBindings.findChildViewById(rootView, id);
      if (dismissBtn == null) {
        break missingId;
      }

      id = R.id.archive_btn;
      Button archiveBtn = ViewBindings.findChildViewById(rootView, id);
      if (archiveBtn == null) {
        break missingId;
      }

      return new ScreenLeadQualityReasonServicesBinding((LinearLayout) rootView, editServicesBtn, dismissBtn, archiveBtn);
    }
    // id holds the ID whose lookup returned null, e.g. archive_btn when the first two buttons
    // exist; getResourceName turns it into the package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
