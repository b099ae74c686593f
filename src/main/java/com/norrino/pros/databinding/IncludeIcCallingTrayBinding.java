/*
 * Gives typed access to the include_ic_calling_tray layout, whose LinearLayout root is itself the
 * tray, holding a calling-now text view and a phone icon. Both inflate methods end in bind, which
 * looks up the two children by ID and builds the binding only when both exist. A missing child
 * ends in a NullPointerException that names its ID.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class IncludeIcCallingTrayBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind takes the root itself as the tray and does not search
   * for it.
   */
  @NonNull
  public final LinearLayout icConnectTray;

  @NonNull
  public final TextView icConnectionCallingNowTv;

  @NonNull
  public final ImageView icPhoneIcon;

  private IncludeIcCallingTrayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout icConnectTray, @NonNull TextView icConnectionCallingNowTv,
      @NonNull ImageView icPhoneIcon) {
    this.rootView = rootView;
    this.icConnectTray = icConnectTray;
    this.icConnectionCallingNowTv = icConnectionCallingNowTv;
    this.icPhoneIcon = icPhoneIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeIcCallingTrayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeIcCallingTrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; addView attaches the root afterwards, and that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.include_ic_calling_tray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeIcCallingTrayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing ID is reported.
    int id;
    missingId: {
      // The root is cast rather than looked up, so this step can never fail as missing, but it
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout icConnectTray = (LinearLayout) rootView;

      // id is first assigned here, and every break comes after this line, so id always has a value
      // when it is read after the block.
      id = R.id.ic_connection_calling_now_tv;
      TextView icConnectionCallingNowTv = ViewBindings.findChildViewById(rootView, id);
      if (icConnectionCallingNowTv == null) {
        break missingId;
      }

      id = R.id.ic_phone_icon;
      ImageView icPhoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (icPhoneIcon == null) {
        break missingId;
      }

      return new IncludeIcCallingTrayBinding((LinearLayout) rootView, icConnectTray,
          icConnectionCallingNowTv, icPhoneIcon);
    }
    // If the phone icon is missing, id is R.id.ic_phone_icon and the message names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
