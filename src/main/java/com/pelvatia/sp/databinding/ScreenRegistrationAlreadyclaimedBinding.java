/*
 * Binds the views of the screen_registration_alreadyclaimed layout, which inflate pours directly
 * into a non-null parent container that then doubles as the root. bind checks six required IDs in
 * turn: a toolbar back icon, four text labels and a back button. It returns a binding only when
 * every one resolves; otherwise it throws with the resource name of the first that did not.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

/**
 * Binding for screen_registration_alreadyclaimed: one field per view with an ID, set once by bind.
 */
public final class ScreenRegistrationAlreadyclaimedBinding implements ViewBinding {
  /**
   * Declared as a plain View because inflate binds the caller's parent, whose concrete type this
   * class does not fix.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView registerBusinessClaimedToolbarBackButton;

  @NonNull
  public final TextView businessNameLabel;

  @NonNull
  public final TextView addressLabel;

  @NonNull
  public final TextView regionLabel;

  @NonNull
  public final TextView descriptionLabel;

  @NonNull
  public final Button backButton;

  private ScreenRegistrationAlreadyclaimedBinding(@NonNull View rootView, @NonNull ImageView registerBusinessClaimedToolbarBackButton, @NonNull TextView businessNameLabel, @NonNull TextView addressLabel, @NonNull TextView regionLabel, @NonNull TextView descriptionLabel, @NonNull Button backButton) {
    this.rootView = rootView;
    this.registerBusinessClaimedToolbarBackButton = registerBusinessClaimedToolbarBackButton;
    this.businessNameLabel = businessNameLabel;
    this.addressLabel = addressLabel;
    this.regionLabel = regionLabel;
    this.descriptionLabel = descriptionLabel;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegistrationAlreadyclaimedBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a NullPointerException whose message is "parent";
    // otherwise the inflater below would have no container to attach into.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_registration_alreadyclaimed, parent);
    // Binding parent instead of keeping the inflater's return value loses nothing: with a non-null
    // root and no attach flag, inflate attaches to that root and returns the same root.
    return bind(parent);
  }

  @NonNull
  public static ScreenRegistrationAlreadyclaimedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.register_business_claimed_toolbar_back_button;
      ImageView registerBusinessClaimedToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (registerBusinessClaimedToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.business_name_label;
      TextView businessNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (businessNameLabel == null) {
        break missingId;
      }

      id = R.id.address_label;
      TextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.region_label;
      TextView regionLabel = ViewBindings.findChildViewById(rootView, id);
      if (regionLabel == null) {
        break missingId;
      }

      id = R.id.description_label;
      TextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      return new ScreenRegistrationAlreadyclaimedBinding(rootView, registerBusinessClaimedToolbarBackButton, businessNameLabel, addressLabel, regionLabel, descriptionLabel, backButton);
    }
    // With region_label absent but the three earlier IDs present, for example, id holds
    // R.id.region_label here, and the message ends in "id/region_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
