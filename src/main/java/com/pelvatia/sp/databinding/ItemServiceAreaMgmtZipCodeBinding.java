/*
 * Binds the item_service_area_mgmt_zip_code layout, a LinearLayout root holding one required
 * Switch. inflate creates the view detached and adds it to the parent only on request. bind finds
 * the switch by id and throws NullPointerException naming that id if it is absent.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * A view binding for service area zip code item layout (res/layout/item_service_area_mgmt_zip_code.xml)
 */
public final class ItemServiceAreaMgmtZipCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Switch zipCodeSwitch;

  private ItemServiceAreaMgmtZipCodeBinding(@NonNull LinearLayout rootView,
      @NonNull Switch zipCodeSwitch) {
    this.rootView = rootView;
    this.zipCodeSwitch = zipCodeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemServiceAreaMgmtZipCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemServiceAreaMgmtZipCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_service_area_mgmt_zip_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemServiceAreaMgmtZipCodeBinding bind(@NonNull View rootView) {
    // With only one lookup, id is always R.id.zip_code_switch when the throw below is reached.
    int id;
    missingId: {
      id = R.id.zip_code_switch;
      Switch zipCodeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (zipCodeSwitch == null) {
        break missingId;
      }

      // The root is cast only after the switch is found. A missing switch therefore reports its
      // id, while a root that is not a LinearLayout fails here with ClassCastException.
      return new ItemServiceAreaMgmtZipCodeBinding((LinearLayout) rootView, zipCodeSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
