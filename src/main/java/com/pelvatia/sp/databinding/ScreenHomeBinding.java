/*
 * Holds typed references to the home screen's views that code reaches by ID, so callers use fields
 * instead of repeated lookups. bind walks the given root in a fixed order and looks up each
 * required ID. Views that are themselves included layouts are wrapped in their own binding
 * classes. The first absent ID ends the walk with a NullPointerException that names it. inflate
 * adds the layout's contents to a caller-supplied parent and then binds from that parent, so the
 * parent becomes the binding's root; the private constructor means instances come only from these
 * two factories.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.feature.contact.ui.CardContactAlView;
import com.pelvatia.sp.feature.contact.ui.CardContactMetrics;
import com.pelvatia.sp.ui.home.HomeCompletionView;
import com.pelvatia.sp.ui.home.NewActivityView;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Objects;

/**
 * Once construction finishes, every field is non-null and final: bind builds an instance only
 * after all 35 lookups succeed. Of these, 16 become nested bindings and 19 are held as plain
 * views.
 */
public final class ScreenHomeBinding implements ViewBinding {
  /**
   * This is the view bind was given; for an instance made by inflate it is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  /**
   * A nested binding rather than a view: bind wraps the view found under advertiser_rar_card in
   * CardRarBinding. It shares that binding class with nonAdvertiserRarCard, and the two are told
   * apart only by the ID each was found under.
   */
  @NonNull
  public final CardRarBinding advertiserRarCard;

  @NonNull
  public final TextView angiAdsButton;

  /**
   * A custom view class held directly, with no binding around it; its lookup casts the found view
   * straight to this type.
   */
  @NonNull
  public final CardContactAlView contactAlCard;

  @NonNull
  public final CardCovidFundingBinding covidCard;

  @NonNull
  public final CardHomeDealsBinding dealsCard;

  @NonNull
  public final CardHelpYourBusinessStandoutBinding helpYourBusinessStandout;

  @NonNull
  public final CardHomeAdvertiseWithUsBinding homeAdvertiseWithUs;

  @NonNull
  public final CardHomeBusMgmtToolsBinding homeBusMgmtToolsCard;

  @NonNull
  public final CardHomeBusMgmtToolsAdvertiseBinding homeBusMgmtToolsCardAdvertise;

  /**
   * Like contactAlCard, this is a custom view class held directly, so its own methods are reached
   * without a nested binding.
   */
  @NonNull
  public final HomeCompletionView homeCompletion;

  @NonNull
  public final CardContactMetrics homeContactMetrics;

  @NonNull
  public final CardHomeDelinquencyBinding homeDelinquencyCard;

  @NonNull
  public final CardIntroducingAngiPayBinding homeIntroducingAngiPayCard;

  @NonNull
  public final FloatingActionButton homePhotoUploadFab;

  @NonNull
  public final CardProjectShowcaseBinding homeProjectShowcaseCard;

  @NonNull
  public final NetworkErrorBinding networkErrorLayout;

  @NonNull
  public final NewActivityView newActivityCard;

  @NonNull
  public final CardRarBinding nonAdvertiserRarCard;

  @NonNull
  public final CardOnBoardingBinding onBoarding;

  @NonNull
  public final MaterialProgressView progress;

  @NonNull
  public final CardPaymentsBinding requestPaymentsCard;

  @NonNull
  public final ScrollView screenContent;

  @NonNull
  public final LinearLayout screenContentCardContainer;

  @NonNull
  public final RelativeLayout screenContentContainer;

  @NonNull
  public final TextView spCompanyAddress;

  @NonNull
  public final TextView spCompanyInfo;

  @NonNull
  public final ConstraintLayout spHeaderContainer;

  @NonNull
  public final TextView spOverallReviewCount;

  @NonNull
  public final ImageView spStarRatingImageView;

  @NonNull
  public final TextView spStarRatingText;

  @NonNull
  public final ImageView spSwitchBusinessButton;

  @NonNull
  public final TextView spSwitchBusinessLabel;

  @NonNull
  public final ConstraintLayout spSwitchBusinessesContainer;

  @NonNull
  public final ToastSwitchBusinessesBinding switchBusinessToast;

  @NonNull
  public final BannerUpsellProBinding upsellProBanner;

  /**
   * Only stores references; every lookup and null check has already happened in bind, so nothing
   * is validated here.
   */
  private ScreenHomeBinding(@NonNull View rootView, @NonNull CardRarBinding advertiserRarCard,
      @NonNull TextView angiAdsButton, @NonNull CardContactAlView contactAlCard,
      @NonNull CardCovidFundingBinding covidCard, @NonNull CardHomeDealsBinding dealsCard,
      @NonNull CardHelpYourBusinessStandoutBinding helpYourBusinessStandout,
      @NonNull CardHomeAdvertiseWithUsBinding homeAdvertiseWithUs,
      @NonNull CardHomeBusMgmtToolsBinding homeBusMgmtToolsCard,
      @NonNull CardHomeBusMgmtToolsAdvertiseBinding homeBusMgmtToolsCardAdvertise,
      @NonNull HomeCompletionView homeCompletion, @NonNull CardContactMetrics homeContactMetrics,
      @NonNull CardHomeDelinquencyBinding homeDelinquencyCard,
      @NonNull CardIntroducingAngiPayBinding homeIntroducingAngiPayCard,
      @NonNull FloatingActionButton homePhotoUploadFab,
      @NonNull CardProjectShowcaseBinding homeProjectShowcaseCard,
      @NonNull NetworkErrorBinding networkErrorLayout, @NonNull NewActivityView newActivityCard,
      @NonNull CardRarBinding nonAdvertiserRarCard, @NonNull CardOnBoardingBinding onBoarding,
      @NonNull MaterialProgressView progress,
      @NonNull CardPaymentsBinding requestPaymentsCard, @NonNull ScrollView screenContent,
      @NonNull LinearLayout screenContentCardContainer,
      @NonNull RelativeLayout screenContentContainer, @NonNull TextView spCompanyAddress,
      @NonNull TextView spCompanyInfo, @NonNull ConstraintLayout spHeaderContainer,
      @NonNull TextView spOverallReviewCount, @NonNull ImageView spStarRatingImageView,
      @NonNull TextView spStarRatingText, @NonNull ImageView spSwitchBusinessButton,
      @NonNull TextView spSwitchBusinessLabel,
      @NonNull ConstraintLayout spSwitchBusinessesContainer,
      @NonNull ToastSwitchBusinessesBinding switchBusinessToast,
      @NonNull BannerUpsellProBinding upsellProBanner) {
    this.rootView = rootView;
    this.advertiserRarCard = advertiserRarCard;
    this.angiAdsButton = angiAdsButton;
    this.contactAlCard = contactAlCard;
    this.covidCard = covidCard;
    this.dealsCard = dealsCard;
    this.helpYourBusinessStandout = helpYourBusinessStandout;
    this.homeAdvertiseWithUs = homeAdvertiseWithUs;
    this.homeBusMgmtToolsCard = homeBusMgmtToolsCard;
    this.homeBusMgmtToolsCardAdvertise = homeBusMgmtToolsCardAdvertise;
    this.homeCompletion = homeCompletion;
    this.homeContactMetrics = homeContactMetrics;
    this.homeDelinquencyCard = homeDelinquencyCard;
    this.homeIntroducingAngiPayCard = homeIntroducingAngiPayCard;
    this.homePhotoUploadFab = homePhotoUploadFab;
    this.homeProjectShowcaseCard = homeProjectShowcaseCard;
    this.networkErrorLayout = networkErrorLayout;
    this.newActivityCard = newActivityCard;
    this.nonAdvertiserRarCard = nonAdvertiserRarCard;
    this.onBoarding = onBoarding;
    this.progress = progress;
    this.requestPaymentsCard = requestPaymentsCard;
    this.screenContent = screenContent;
    this.screenContentCardContainer = screenContentCardContainer;
    this.screenContentContainer = screenContentContainer;
    this.spCompanyAddress = spCompanyAddress;
    this.spCompanyInfo = spCompanyInfo;
    this.spHeaderContainer = spHeaderContainer;
    this.spOverallReviewCount = spOverallReviewCount;
    this.spStarRatingImageView = spStarRatingImageView;
    this.spStarRatingText = spStarRatingText;
    this.spSwitchBusinessButton = spSwitchBusinessButton;
    this.spSwitchBusinessLabel = spSwitchBusinessLabel;
    this.spSwitchBusinessesContainer = spSwitchBusinessesContainer;
    this.switchBusinessToast = switchBusinessToast;
    this.upsellProBanner = upsellProBanner;
  }

  /**
   * Returns the view bind received, which after inflate is the parent passed in, not a new layout
   * root.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both arguments are required, and parent does double duty as the attach target and as the root
   * that bind searches.
   */
  @NonNull
  public static ScreenHomeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation is attempted.
    Objects.requireNonNull(parent, "parent");
    // The returned view is ignored: with a non-null root and no attachToRoot argument, inflate
    // attaches the inflated views to parent and returns parent itself, which is exactly what bind
    // receives next.
    inflater.inflate(R.layout.screen_home, parent);
    return bind(parent);
  }

  /**
   * Searches rootView's descendants for each required ID in turn, casting each hit to the field's
   * type and binding included layouts through their own classes; it returns only when all are
   * found.
   */
  @NonNull
  public static ScreenHomeBinding bind(@NonNull View rootView) {
    // This is reassigned just before each lookup, so after a break it still holds the ID that came
    // back null; one variable serves every lookup for the error message.
    int id;
    // This labeled block works as an early exit: any break skips the return and lands on the
    // throw, so leaving the block always means a required view was absent. The String local below
    // may reuse the name because Java keeps labels in a separate namespace from variables.
    missingId: {
      // Order matters only for errors: if several views are absent, the message names the first
      // one in this sequence, so a missing advertiser_rar_card is reported ahead of all others.
      id = R.id.advertiser_rar_card;
      View advertiser_rar_card = ViewBindings.findChildViewById(rootView, id);
      if (advertiser_rar_card == null) {
        break missingId;
      }
      // Nothing here catches exceptions, so any failure inside the nested bind propagates out of
      // this method unchanged.
      CardRarBinding binding_advertiserRarCard = CardRarBinding.bind(advertiser_rar_card);

      id = R.id.angi_ads_button;
      // findChildViewById is generic in its return type, so the cast to TextView happens at this
      // assignment. A view under this ID of an unrelated class throws ClassCastException here
      // instead of taking the missing-ID path.
      TextView angiAdsButton = ViewBindings.findChildViewById(rootView, id);
      if (angiAdsButton == null) {
        break missingId;
      }

      id = R.id.contact_al_card;
      CardContactAlView contactAlCard = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCard == null) {
        break missingId;
      }

      id = R.id.covid_card;
      View covid_card = ViewBindings.findChildViewById(rootView, id);
      if (covid_card == null) {
        break missingId;
      }
      // This is the same pattern as every other included card: find the container view by ID,
      // null-check it, then hand it to its own binding's bind.
      CardCovidFundingBinding binding_covidCard = CardCovidFundingBinding.bind(covid_card);

      id = R.id.deals_card;
      View deals_card = ViewBindings.findChildViewById(rootView, id);
      if (deals_card == null) {
        break missingId;
      }
      CardHomeDealsBinding binding_dealsCard = CardHomeDealsBinding.bind(deals_card);

      id = R.id.help_your_business_standout;
      View help_your_business_standout = ViewBindings.findChildViewById(rootView, id);
      if (help_your_business_standout == null) {
        break missingId;
      }
      CardHelpYourBusinessStandoutBinding binding_helpYourBusinessStandout = CardHelpYourBusinessStandoutBinding.bind(help_your_business_standout);

      id = R.id.home_advertise_with_us;
      View home_advertise_with_us = ViewBindings.findChildViewById(rootView, id);
      if (home_advertise_with_us == null) {
        break missingId;
      }
      CardHomeAdvertiseWithUsBinding binding_homeAdvertiseWithUs = CardHomeAdvertiseWithUsBinding.bind(home_advertise_with_us);

      id = R.id.home_bus_mgmt_tools_card;
      View home_bus_mgmt_tools_card = ViewBindings.findChildViewById(rootView, id);
      if (home_bus_mgmt_tools_card == null) {
        break missingId;
      }
      CardHomeBusMgmtToolsBinding binding_homeBusMgmtToolsCard = CardHomeBusMgmtToolsBinding.bind(home_bus_mgmt_tools_card);

      id = R.id.home_bus_mgmt_tools_card_advertise;
      View home_bus_mgmt_tools_card_advertise = ViewBindings.findChildViewById(rootView, id);
      if (home_bus_mgmt_tools_card_advertise == null) {
        break missingId;
      }
      CardHomeBusMgmtToolsAdvertiseBinding binding_homeBusMgmtToolsCardAdvertise = CardHomeBusMgmtToolsAdvertiseBinding.bind(home_bus_mgmt_tools_card_advertise);

      id = R.id.home_completion;
      HomeCompletionView homeCompletion = ViewBindings.findChildViewById(rootView, id);
      if (homeCompletion == null) {
        break missingId;
      }

      id = R.id.home_contact_metrics;
      CardContactMetrics homeContactMetrics = ViewBindings.findChildViewById(rootView, id);
      if (homeContactMetrics == null) {
        break missingId;
      }

      id = R.id.home_delinquency_card;
      View home_delinquency_card = ViewBindings.findChildViewById(rootView, id);
      if (home_delinquency_card == null) {
        break missingId;
      }
      CardHomeDelinquencyBinding binding_homeDelinquencyCard = CardHomeDelinquencyBinding.bind(home_delinquency_card);

      id = R.id.home_introducing_angi_pay_card;
      View home_introducing_angi_pay_card = ViewBindings.findChildViewById(rootView, id);
      if (home_introducing_angi_pay_card == null) {
        break missingId;
      }
      CardIntroducingAngiPayBinding binding_homeIntroducingAngiPayCard = CardIntroducingAngiPayBinding.bind(home_introducing_angi_pay_card);

      id = R.id.home_photo_upload_fab;
      // The lookup is cast to the Material FloatingActionButton class rather than a platform
      // widget, so the layout's view under this ID must be that class or a subclass.
      FloatingActionButton homePhotoUploadFab = ViewBindings.findChildViewById(rootView, id);
      if (homePhotoUploadFab == null) {
        break missingId;
      }

      id = R.id.home_project_showcase_card;
      View home_project_showcase_card = ViewBindings.findChildViewById(rootView, id);
      if (home_project_showcase_card == null) {
        break missingId;
      }
      CardProjectShowcaseBinding binding_homeProjectShowcaseCard = CardProjectShowcaseBinding.bind(home_project_showcase_card);

      id = R.id.network_error_layout;
      View network_error_layout = ViewBindings.findChildViewById(rootView, id);
      if (network_error_layout == null) {
        break missingId;
      }
      NetworkErrorBinding binding_networkErrorLayout = NetworkErrorBinding.bind(network_error_layout);

      id = R.id.new_activity_card;
      NewActivityView newActivityCard = ViewBindings.findChildViewById(rootView, id);
      if (newActivityCard == null) {
        break missingId;
      }

      id = R.id.non_advertiser_rar_card;
      View non_advertiser_rar_card = ViewBindings.findChildViewById(rootView, id);
      if (non_advertiser_rar_card == null) {
        break missingId;
      }
      // This uses the same binding class as advertiserRarCard but a different view, giving two
      // independent CardRarBinding instances for the one included layout type.
      CardRarBinding binding_nonAdvertiserRarCard = CardRarBinding.bind(non_advertiser_rar_card);

      id = R.id.on_boarding;
      View on_boarding = ViewBindings.findChildViewById(rootView, id);
      if (on_boarding == null) {
        break missingId;
      }
      CardOnBoardingBinding binding_onBoarding = CardOnBoardingBinding.bind(on_boarding);

      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.request_payments_card;
      View request_payments_card = ViewBindings.findChildViewById(rootView, id);
      if (request_payments_card == null) {
        break missingId;
      }
      CardPaymentsBinding binding_requestPaymentsCard = CardPaymentsBinding.bind(request_payments_card);

      id = R.id.screen_content;
      // Three containers are looked up here by their own IDs: the ScrollView, its card
      // LinearLayout and the enclosing RelativeLayout. Each is a separate required view, and any
      // of them being absent fails the whole bind.
      ScrollView screenContent = ViewBindings.findChildViewById(rootView, id);
      if (screenContent == null) {
        break missingId;
      }

      id = R.id.screen_content_card_container;
      LinearLayout screenContentCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContentCardContainer == null) {
        break missingId;
      }

      id = R.id.screen_content_container;
      RelativeLayout screenContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (screenContentContainer == null) {
        break missingId;
      }

      id = R.id.sp_company_address;
      TextView spCompanyAddress = ViewBindings.findChildViewById(rootView, id);
      if (spCompanyAddress == null) {
        break missingId;
      }

      id = R.id.sp_company_info;
      TextView spCompanyInfo = ViewBindings.findChildViewById(rootView, id);
      if (spCompanyInfo == null) {
        break missingId;
      }

      id = R.id.sp_header_container;
      // The header is a ConstraintLayout looked up in its own right, although the sp_ text and
      // image views after it are found separately from the same rootView rather than through it.
      ConstraintLayout spHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (spHeaderContainer == null) {
        break missingId;
      }

      id = R.id.sp_overall_review_count;
      TextView spOverallReviewCount = ViewBindings.findChildViewById(rootView, id);
      if (spOverallReviewCount == null) {
        break missingId;
      }

      id = R.id.sp_star_rating_image_view;
      ImageView spStarRatingImageView = ViewBindings.findChildViewById(rootView, id);
      if (spStarRatingImageView == null) {
        break missingId;
      }

      id = R.id.sp_star_rating_text;
      TextView spStarRatingText = ViewBindings.findChildViewById(rootView, id);
      if (spStarRatingText == null) {
        break missingId;
      }

      id = R.id.sp_switch_business_button;
      ImageView spSwitchBusinessButton = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchBusinessButton == null) {
        break missingId;
      }

      id = R.id.sp_switch_business_label;
      TextView spSwitchBusinessLabel = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchBusinessLabel == null) {
        break missingId;
      }

      id = R.id.sp_switch_businesses_container;
      ConstraintLayout spSwitchBusinessesContainer = ViewBindings.findChildViewById(rootView, id);
      if (spSwitchBusinessesContainer == null) {
        break missingId;
      }

      id = R.id.switch_business_toast;
      // This is bound like the cards above, through its own binding class, so its children are
      // reached via switchBusinessToast rather than as fields of this class.
      View switch_business_toast = ViewBindings.findChildViewById(rootView, id);
      if (switch_business_toast == null) {
        break missingId;
      }
      ToastSwitchBusinessesBinding binding_switchBusinessToast = ToastSwitchBusinessesBinding.bind(switch_business_toast);

      id = R.id.upsell_pro_banner;
      // This is the last lookup, so a missing banner is reported only when every earlier view was
      // present.
      View upsell_pro_banner = ViewBindings.findChildViewById(rootView, id);
      if (upsell_pro_banner == null) {
        break missingId;
      }
      BannerUpsellProBinding binding_upsellProBanner = BannerUpsellProBinding.bind(upsell_pro_banner);

      // Reached only when every lookup above succeeded. The argument order must match the
      // constructor's parameters, and many neighbours share a type, such as the TextViews and the
      // two CardRarBindings, so a swap would compile yet put views in the wrong fields.
      return new ScreenHomeBinding(rootView, binding_advertiserRarCard, angiAdsButton,
          contactAlCard, binding_covidCard, binding_dealsCard, binding_helpYourBusinessStandout,
          binding_homeAdvertiseWithUs, binding_homeBusMgmtToolsCard,
          binding_homeBusMgmtToolsCardAdvertise, homeCompletion, homeContactMetrics,
          binding_homeDelinquencyCard, binding_homeIntroducingAngiPayCard, homePhotoUploadFab,
          binding_homeProjectShowcaseCard, binding_networkErrorLayout, newActivityCard,
          binding_nonAdvertiserRarCard, binding_onBoarding, progress,
          binding_requestPaymentsCard, screenContent, screenContentCardContainer,
          screenContentContainer, spCompanyAddress, spCompanyInfo, spHeaderContainer,
          spOverallReviewCount, spStarRatingImageView, spStarRatingText, spSwitchBusinessButton,
          spSwitchBusinessLabel, spSwitchBusinessesContainer, binding_switchBusinessToast,
          binding_upsellProBanner);
    }
    // This line runs only after a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns that integer into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if the covid card is absent the message reads "Missing required view with ID:
    // com.pelvatia.sp:id/covid_card".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
