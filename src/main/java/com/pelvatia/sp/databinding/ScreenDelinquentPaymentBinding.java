/*
 * Wraps the delinquent-payment screen layout so callers reach its views through typed fields
 * instead of repeated ID lookups. inflate adds the layout's views to a caller-supplied parent and
 * hands that parent to bind. bind looks up each required child by ID, wraps the banner view in its
 * own nested binding, and builds the instance, so the root it keeps is the parent itself. If any
 * required view is absent, bind throws a NullPointerException naming the first missing ID in
 * lookup order, and no partly filled binding is returned.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView;

import java.util.Objects;

public final class ScreenDelinquentPaymentBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BannerCovidFundingBinding covidBanner;

  @NonNull
  public final TextView delinquencyDescriptionTextView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final LinearLayout newContactsContainer;

  @NonNull
  public final TextView newContactsTextView;

  @NonNull
  public final SpToolbarView spToolbarView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final Button updatePaymentInfoButton;

  /**
   * Private so instances come only from bind, which passes each view here only after checking that
   * it is non-null.
   */
  private ScreenDelinquentPaymentBinding(@NonNull View rootView,
      @NonNull BannerCovidFundingBinding covidBanner,
      @NonNull TextView delinquencyDescriptionTextView, @NonNull ImageView imageView,
      @NonNull Button logoutButton, @NonNull LinearLayout newContactsContainer,
      @NonNull TextView newContactsTextView, @NonNull SpToolbarView spToolbarView,
      @NonNull Toolbar toolbar, @NonNull Button updatePaymentInfoButton) {
    this.rootView = rootView;
    this.covidBanner = covidBanner;
    this.delinquencyDescriptionTextView = delinquencyDescriptionTextView;
    this.imageView = imageView;
    this.logoutButton = logoutButton;
    this.newContactsContainer = newContactsContainer;
    this.newContactsTextView = newContactsTextView;
    this.spToolbarView = spToolbarView;
    this.toolbar = toolbar;
    this.updatePaymentInfoButton = updatePaymentInfoButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDelinquentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.screen_delinquent_payment, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenDelinquentPaymentBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block knows which view to name; only a full run of successful
    // lookups reaches the return.
    missingId: {
      id = R.id.covid_banner;
      View covidBanner = ViewBindings.findChildViewById(rootView, id);
      if (covidBanner == null) {
        break missingId;
      }
      // The banner is wrapped as soon as its lookup succeeds, before any of the remaining lookups
      // run.
      BannerCovidFundingBinding binding_covidBanner = BannerCovidFundingBinding.bind(covidBanner);

      id = R.id.delinquency_description_text_view;
      TextView delinquencyDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (delinquencyDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.new_contacts_container;
      LinearLayout newContactsContainer = ViewBindings.findChildViewById(rootView, id);
      if (newContactsContainer == null) {
        break missingId;
      }

      id = R.id.new_contacts_text_view;
      TextView newContactsTextView = ViewBindings.findChildViewById(rootView, id);
      if (newContactsTextView == null) {
        break missingId;
      }

      id = R.id.sp_toolbar_view;
      SpToolbarView spToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (spToolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_payment_info_button;
      Button updatePaymentInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePaymentInfoButton == null) {
        break missingId;
      }

      return new ScreenDelinquentPaymentBinding(rootView, binding_covidBanner,
          delinquencyDescriptionTextView, imageView, logoutButton, newContactsContainer,
          newContactsTextView, spToolbarView, toolbar, updatePaymentInfoButton);
    }
    // getResourceName turns the numeric ID into its full resource name, so a layout lacking the
    // logout button yields a message ending in id/logout_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
