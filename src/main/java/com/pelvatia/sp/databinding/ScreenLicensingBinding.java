/*
 * Binds the screen_licensing layout to final fields: two buttons, two switches, a list and a
 * header text. The only inflate method puts the layout into a caller-given parent and then binds
 * that parent, so parent becomes the root. bind checks the six IDs in declaration order and
 * throws, naming the first one missing. The constructor is private, so every instance has passed
 * those checks.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import java.util.Objects;

public final class ScreenLicensingBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button licensingScreenToolbarBackBtn;

  @NonNull
  public final Button licensingScreenAddLicenseButton;

  /**
   * The two switches share a type, so only their IDs tell them apart in bind.
   */
  @NonNull
  public final SwitchCompat licensingScreenBondedSwitch;

  @NonNull
  public final SwitchCompat licensingScreenInsuredSwitch;

  @NonNull
  public final RecyclerView licensingScreenLicenseRv;

  @NonNull
  public final TextView licensingScreenLicensingHeader;

  /**
   * Both Button parameters come first and both SwitchCompat ones next; the call in bind must keep
   * the same order, or the fields would swap silently.
   */
  private ScreenLicensingBinding(@NonNull View rootView, @NonNull Button licensingScreenToolbarBackBtn, @NonNull Button licensingScreenAddLicenseButton, @NonNull SwitchCompat licensingScreenBondedSwitch, @NonNull SwitchCompat licensingScreenInsuredSwitch, @NonNull RecyclerView licensingScreenLicenseRv, @NonNull TextView licensingScreenLicensingHeader) {
    this.rootView = rootView;
    this.licensingScreenToolbarBackBtn = licensingScreenToolbarBackBtn;
    this.licensingScreenAddLicenseButton = licensingScreenAddLicenseButton;
    this.licensingScreenBondedSwitch = licensingScreenBondedSwitch;
    this.licensingScreenInsuredSwitch = licensingScreenInsuredSwitch;
    this.licensingScreenLicenseRv = licensingScreenLicenseRv;
    this.licensingScreenLicensingHeader = licensingScreenLicensingHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLicensingBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // Rejects a null parent before inflating, with parent as the exception message.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root the two-argument inflate attaches, so the layout's views are placed in
    // parent and the returned view is not needed.
    inflater.inflate(R.layout.screen_licensing, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenLicensingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these lookups only matters for which ID is named when more than one is
      // missing.
      id = R.id.licensing_screen_toolbar_back_btn;
      Button licensingScreenToolbarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (licensingScreenToolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.licensing_screen_add_license_button;
      Button licensingScreenAddLicenseButton = ViewBindings.findChildViewById(rootView, id);
      if (licensingScreenAddLicenseButton == null) {
        break missingId;
      }

      id = R.id.licensing_screen_bonded_switch;
      SwitchCompat licensingScreenBondedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (licensingScreenBondedSwitch == null) {
        break missingId;
      }

      id = R.id.licensing_screen_insured_switch;
      SwitchCompat licensingScreenInsuredSwitch = ViewBindings.findChildViewById(rootView, id);
      if (licensingScreenInsuredSwitch == null) {
        break missingId;
      }

      id = R.id.licensing_screen_license_rv;
      RecyclerView licensingScreenLicenseRv = ViewBindings.findChildViewById(rootView, id);
      if (licensingScreenLicenseRv == null) {
        break missingId;
      }

      id = R.id.licensing_screen_licensing_header;
      TextView licensingScreenLicensingHeader = ViewBindings.findChildViewById(rootView, id);
      if (licensingScreenLicensingHeader == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView is kept as given, without a cast.
      return new ScreenLicensingBinding(rootView, licensingScreenToolbarBackBtn, licensingScreenAddLicenseButton, licensingScreenBondedSwitch, licensingScreenInsuredSwitch, licensingScreenLicenseRv, licensingScreenLicensingHeader);
    }
    // For example, with both buttons and the bonded switch present but
    // licensing_screen_insured_switch missing, id is that ID and getResourceName supplies its full
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
