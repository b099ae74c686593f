/*
 * Binds the registration launch layout to typed fields: one constraint layout, two buttons, four
 * image views, three text views, and a nested binding for a banner. inflate attaches the layout to
 * the given parent and binds from it, so the parent is the root. bind walks the ids in a fixed
 * order. The banner's view is found like the others and then handed to
 * BannerCovidFundingBinding.bind, whose result is stored instead of the raw view. Any missing id
 * ends the walk with a NullPointerException naming that id.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenRegistrationLaunchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The lookup uses R.id.constratintLayout with exactly this spelling, so the layout id must match
   * it character for character.
   */
  @NonNull
  public final ConstraintLayout constratintLayout;

  /**
   * Holds a nested binding object rather than a View. The banner's root view itself is not kept as
   * a field of this class.
   */
  @NonNull
  public final BannerCovidFundingBinding covidBanner;

  @NonNull
  public final ImageView registrationAlLogo;

  @NonNull
  public final Button registrationButtonRegister;

  @NonNull
  public final Button registrationButtonSignIn;

  @NonNull
  public final ImageView registrationMessageLogo;

  @NonNull
  public final TextView registrationMessageText;

  @NonNull
  public final ImageView registrationProfileLogo;

  @NonNull
  public final TextView registrationProfileText;

  @NonNull
  public final ImageView registrationReviewLogo;

  @NonNull
  public final TextView registrationReviewsText;

  /**
   * Private constructor. Instances come only from bind, after every view and the nested banner
   * binding have been resolved.
   */
  private ScreenRegistrationLaunchBinding(@NonNull View rootView,
      @NonNull ConstraintLayout constratintLayout, @NonNull BannerCovidFundingBinding covidBanner,
      @NonNull ImageView registrationAlLogo,
      @NonNull Button registrationButtonRegister, @NonNull Button registrationButtonSignIn,
      @NonNull ImageView registrationMessageLogo, @NonNull TextView registrationMessageText,
      @NonNull ImageView registrationProfileLogo, @NonNull TextView registrationProfileText,
      @NonNull ImageView registrationReviewLogo, @NonNull TextView registrationReviewsText) {
    this.rootView = rootView;
    this.constratintLayout = constratintLayout;
    this.covidBanner = covidBanner;
    this.registrationAlLogo = registrationAlLogo;
    this.registrationButtonRegister = registrationButtonRegister;
    this.registrationButtonSignIn = registrationButtonSignIn;
    this.registrationMessageLogo = registrationMessageLogo;
    this.registrationMessageText = registrationMessageText;
    this.registrationProfileLogo = registrationProfileLogo;
    this.registrationProfileText = registrationProfileText;
    this.registrationReviewLogo = registrationReviewLogo;
    this.registrationReviewsText = registrationReviewsText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRegistrationLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflating, because both the
    // attach step and bind need the parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the new views to parent, so the bind call that follows
    // finds them under parent.
    inflater.inflate(R.layout.screen_registration_launch, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenRegistrationLaunchBinding bind(@NonNull View rootView) {
    // Updated before every lookup; after a break it identifies the view that could not be found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the exception.
    missingId: {
      id = R.id.constratintLayout;
      ConstraintLayout constratintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constratintLayout == null) {
        break missingId;
      }

      id = R.id.covid_banner;
      // Found as a plain View with no cast, since it is used only as input to the nested binding
      // below.
      View covidBanner = ViewBindings.findChildViewById(rootView, id);
      if (covidBanner == null) {
        break missingId;
      }
      // Runs before the remaining ids are checked, so anything thrown while binding the banner
      // surfaces before a missing later view would be reported. The raw View is not stored; only
      // this nested binding is kept.
      BannerCovidFundingBinding binding_covidBanner = BannerCovidFundingBinding.bind(covidBanner);

      id = R.id.registration_al_logo;
      // The generic lookup casts on assignment. A view with this id that is not an ImageView
      // causes a ClassCastException, not a null.
      ImageView registrationAlLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationAlLogo == null) {
        break missingId;
      }

      id = R.id.registration_button_register;
      Button registrationButtonRegister = ViewBindings.findChildViewById(rootView, id);
      if (registrationButtonRegister == null) {
        break missingId;
      }

      id = R.id.registration_button_sign_in;
      Button registrationButtonSignIn = ViewBindings.findChildViewById(rootView, id);
      if (registrationButtonSignIn == null) {
        break missingId;
      }

      id = R.id.registration_message_logo;
      ImageView registrationMessageLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationMessageLogo == null) {
        break missingId;
      }

      id = R.id.registration_message_text;
      TextView registrationMessageText = ViewBindings.findChildViewById(rootView, id);
      if (registrationMessageText == null) {
        break missingId;
      }

      id = R.id.registration_profile_logo;
      ImageView registrationProfileLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationProfileLogo == null) {
        break missingId;
      }

      id = R.id.registration_profile_text;
      TextView registrationProfileText = ViewBindings.findChildViewById(rootView, id);
      if (registrationProfileText == null) {
        break missingId;
      }

      id = R.id.registration_review_logo;
      ImageView registrationReviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (registrationReviewLogo == null) {
        break missingId;
      }

      id = R.id.registration_reviews_text;
      TextView registrationReviewsText = ViewBindings.findChildViewById(rootView, id);
      if (registrationReviewsText == null) {
        break missingId;
      }

      // All lookups succeeded. The nested banner binding takes the place of the banner View in the
      // constructor arguments.
      return new ScreenRegistrationLaunchBinding(rootView, constratintLayout,
          binding_covidBanner, registrationAlLogo, registrationButtonRegister,
          registrationButtonSignIn, registrationMessageLogo, registrationMessageText,
          registrationProfileLogo, registrationProfileText, registrationReviewLogo,
          registrationReviewsText);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, so the
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
