/*
 * Wraps the general info screen layout in a typed holder so callers can reach its views without
 * doing their own id lookups and casts. A binding is obtained either from inflate, which inflates
 * the layout into a given parent and then binds that parent, or from bind, when the views are
 * already in a hierarchy. bind looks up each required id in a fixed order and stops at the first
 * one that cannot be found. In that case it reports that id by resource name in a
 * NullPointerException. Otherwise it passes every view to the private constructor, so a binding
 * that exists has all its fields filled. The fields are final and the binding holds no other
 * state, so it shows the hierarchy as it was at bind time.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

/**
 * Every public field is final and is set exactly once from a lookup that bind has already checked
 * for null, so callers can use the fields without null checks.
 */
public final class ScreenMyBusinessGeneralInfoBinding implements ViewBinding {
  /**
   * Returned by getRoot. When the binding comes from inflate this is the parent the caller passed
   * in, not a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  /**
   * A ConstraintLayout Group. Setting its visibility or elevation applies that change to every
   * view it references, so showing or hiding a section can be done through the group rather than
   * view by view. Which views it covers is set in the layout, not here.
   */
  @NonNull
  public final Group acceptedPaymentTypesGroup;

  /**
   * The divider fields are typed as plain View, so only the base View API (visibility, layout
   * params and so on) is available on them without a cast.
   */
  @NonNull
  public final View dividerAccredEnergyPartnerSection;

  @NonNull
  public final View dividerAccredEpaCertifiedSection;

  @NonNull
  public final View dividerAccredLeedProSection;

  @NonNull
  public final View dividerOfferingFreeEstimatesSection;

  @NonNull
  public final View dividerOfferingWarrantiesOfferedSection;

  @NonNull
  public final View dividerPaymentAmexSection;

  @NonNull
  public final View dividerPaymentCheckSection;

  @NonNull
  public final View dividerPaymentDiscoverSection;

  @NonNull
  public final View dividerPaymentMastercardSection;

  @NonNull
  public final View dividerPaymentPaypalSection;

  @NonNull
  public final View dividerPaymentVisaSection;

  /**
   * Typed as plain View like the other dividers, even though its id is tied to the save button
   * rather than to a section.
   */
  @NonNull
  public final View dividerSaveBtnBottom;

  @NonNull
  public final Group ecoFriendlyAccredsGroup;

  /**
   * These are framework android.widget.Switch instances, not a Material or AppCompat switch. A
   * cast to either of those would fail at runtime.
   */
  @NonNull
  public final Switch generalInfoScreenAccredEnergyPartnerSwitch;

  @NonNull
  public final Switch generalInfoScreenAccredEpaCertifiedSwitch;

  @NonNull
  public final Switch generalInfoScreenAccredLeedProSwitch;

  @NonNull
  public final Switch generalInfoScreenAccredWorkPracticesSwitch;

  /**
   * The dropdown fields are typed as TextView. If the layout uses a subclass, callers still see
   * only the TextView API unless they cast.
   */
  @NonNull
  public final TextView generalInfoScreenEcoFriendlyAccredsDropdown;

  @NonNull
  public final TextView generalInfoScreenMemberOfferingsDropdown;

  @NonNull
  public final Switch generalInfoScreenOfferingEmergencyServicesSwitch;

  @NonNull
  public final Switch generalInfoScreenOfferingFreeEstimatesSwitch;

  @NonNull
  public final Switch generalInfoScreenOfferingWarrantiesOfferedSwitch;

  @NonNull
  public final Switch generalInfoScreenPaymentAmexSwitch;

  @NonNull
  public final Switch generalInfoScreenPaymentCheckSwitch;

  @NonNull
  public final Switch generalInfoScreenPaymentDiscoverSwitch;

  @NonNull
  public final Switch generalInfoScreenPaymentFinancingSwitch;

  @NonNull
  public final Switch generalInfoScreenPaymentMastercardSwitch;

  @NonNull
  public final Switch generalInfoScreenPaymentPaypalSwitch;

  @NonNull
  public final Switch generalInfoScreenPaymentVisaSwitch;

  @NonNull
  public final TextView generalInfoScreenPaymentsDropdown;

  /**
   * The save control is held as a TextView, not a Button. Click handling is set through the
   * ordinary View listener API.
   */
  @NonNull
  public final TextView generalInfoScreenSaveBtn;

  /**
   * Bound by id like every other field. bind searches only below the root, so this must be a
   * descendant of the root, not the root itself.
   */
  @NonNull
  public final ScrollView generalInfoScreenScrollView;

  @NonNull
  public final TextView generalInfoScreenSeniorDiscountDropdown;

  /**
   * The editable field that holds the text. Its TextInputLayout wrapper is bound separately on the
   * next field, and hint or error display is set on that wrapper.
   */
  @NonNull
  public final TextInputEditText generalInfoScreenSeniorDiscountInput;

  @NonNull
  public final TextInputLayout generalInfoScreenSeniorDiscountInputLayout;

  @NonNull
  public final TextView generalInfoScreenToggleDescText;

  /**
   * The back control is an ImageView, so it has no text. Any label for accessibility comes from
   * its content description.
   */
  @NonNull
  public final ImageView generalInfoScreenToolbarBackBtn;

  /**
   * Held as a plain View, unlike the header TextView that shares its id prefix.
   */
  @NonNull
  public final View generalInfoScreenToolbarView;

  @NonNull
  public final TextView generalInfoScreenToolbarViewHeader;

  @NonNull
  public final Group memberOfferingsGroup;

  @NonNull
  public final Group seniorDiscountGroup;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned non-null. The arguments are positional, and many share the type View,
   * Switch or TextView. Swapping two of them in bind's call would still compile but would put a
   * view in the wrong field.
   */
  private ScreenMyBusinessGeneralInfoBinding(@NonNull View rootView,
      @NonNull Group acceptedPaymentTypesGroup, @NonNull View dividerAccredEnergyPartnerSection,
      @NonNull View dividerAccredEpaCertifiedSection, @NonNull View dividerAccredLeedProSection,
      @NonNull View dividerOfferingFreeEstimatesSection,
      @NonNull View dividerOfferingWarrantiesOfferedSection, @NonNull View dividerPaymentAmexSection,
      @NonNull View dividerPaymentCheckSection, @NonNull View dividerPaymentDiscoverSection,
      @NonNull View dividerPaymentMastercardSection, @NonNull View dividerPaymentPaypalSection,
      @NonNull View dividerPaymentVisaSection, @NonNull View dividerSaveBtnBottom,
      @NonNull Group ecoFriendlyAccredsGroup, @NonNull Switch generalInfoScreenAccredEnergyPartnerSwitch,
      @NonNull Switch generalInfoScreenAccredEpaCertifiedSwitch,
      @NonNull Switch generalInfoScreenAccredLeedProSwitch,
      @NonNull Switch generalInfoScreenAccredWorkPracticesSwitch,
      @NonNull TextView generalInfoScreenEcoFriendlyAccredsDropdown,
      @NonNull TextView generalInfoScreenMemberOfferingsDropdown,
      @NonNull Switch generalInfoScreenOfferingEmergencyServicesSwitch,
      @NonNull Switch generalInfoScreenOfferingFreeEstimatesSwitch,
      @NonNull Switch generalInfoScreenOfferingWarrantiesOfferedSwitch,
      @NonNull Switch generalInfoScreenPaymentAmexSwitch,
      @NonNull Switch generalInfoScreenPaymentCheckSwitch,
      @NonNull Switch generalInfoScreenPaymentDiscoverSwitch,
      @NonNull Switch generalInfoScreenPaymentFinancingSwitch,
      @NonNull Switch generalInfoScreenPaymentMastercardSwitch,
      @NonNull Switch generalInfoScreenPaymentPaypalSwitch,
      @NonNull Switch generalInfoScreenPaymentVisaSwitch,
      @NonNull TextView generalInfoScreenPaymentsDropdown, @NonNull TextView generalInfoScreenSaveBtn,
      @NonNull ScrollView generalInfoScreenScrollView,
      @NonNull TextView generalInfoScreenSeniorDiscountDropdown,
      @NonNull TextInputEditText generalInfoScreenSeniorDiscountInput,
      @NonNull TextInputLayout generalInfoScreenSeniorDiscountInputLayout,
      @NonNull TextView generalInfoScreenToggleDescText,
      @NonNull ImageView generalInfoScreenToolbarBackBtn, @NonNull View generalInfoScreenToolbarView,
      @NonNull TextView generalInfoScreenToolbarViewHeader, @NonNull Group memberOfferingsGroup,
      @NonNull Group seniorDiscountGroup) {
    // Only field assignments happen here, with no checks. Their order does not matter, because
    // nothing reads a field before the constructor returns.
    this.rootView = rootView;
    this.acceptedPaymentTypesGroup = acceptedPaymentTypesGroup;
    this.dividerAccredEnergyPartnerSection = dividerAccredEnergyPartnerSection;
    this.dividerAccredEpaCertifiedSection = dividerAccredEpaCertifiedSection;
    this.dividerAccredLeedProSection = dividerAccredLeedProSection;
    this.dividerOfferingFreeEstimatesSection = dividerOfferingFreeEstimatesSection;
    this.dividerOfferingWarrantiesOfferedSection = dividerOfferingWarrantiesOfferedSection;
    this.dividerPaymentAmexSection = dividerPaymentAmexSection;
    this.dividerPaymentCheckSection = dividerPaymentCheckSection;
    this.dividerPaymentDiscoverSection = dividerPaymentDiscoverSection;
    this.dividerPaymentMastercardSection = dividerPaymentMastercardSection;
    this.dividerPaymentPaypalSection = dividerPaymentPaypalSection;
    this.dividerPaymentVisaSection = dividerPaymentVisaSection;
    this.dividerSaveBtnBottom = dividerSaveBtnBottom;
    this.ecoFriendlyAccredsGroup = ecoFriendlyAccredsGroup;
    this.generalInfoScreenAccredEnergyPartnerSwitch = generalInfoScreenAccredEnergyPartnerSwitch;
    this.generalInfoScreenAccredEpaCertifiedSwitch = generalInfoScreenAccredEpaCertifiedSwitch;
    this.generalInfoScreenAccredLeedProSwitch = generalInfoScreenAccredLeedProSwitch;
    this.generalInfoScreenAccredWorkPracticesSwitch = generalInfoScreenAccredWorkPracticesSwitch;
    this.generalInfoScreenEcoFriendlyAccredsDropdown = generalInfoScreenEcoFriendlyAccredsDropdown;
    this.generalInfoScreenMemberOfferingsDropdown = generalInfoScreenMemberOfferingsDropdown;
    this.generalInfoScreenOfferingEmergencyServicesSwitch = generalInfoScreenOfferingEmergencyServicesSwitch;
    this.generalInfoScreenOfferingFreeEstimatesSwitch = generalInfoScreenOfferingFreeEstimatesSwitch;
    this.generalInfoScreenOfferingWarrantiesOfferedSwitch = generalInfoScreenOfferingWarrantiesOfferedSwitch;
    this.generalInfoScreenPaymentAmexSwitch = generalInfoScreenPaymentAmexSwitch;
    this.generalInfoScreenPaymentCheckSwitch = generalInfoScreenPaymentCheckSwitch;
    this.generalInfoScreenPaymentDiscoverSwitch = generalInfoScreenPaymentDiscoverSwitch;
    this.generalInfoScreenPaymentFinancingSwitch = generalInfoScreenPaymentFinancingSwitch;
    this.generalInfoScreenPaymentMastercardSwitch = generalInfoScreenPaymentMastercardSwitch;
    this.generalInfoScreenPaymentPaypalSwitch = generalInfoScreenPaymentPaypalSwitch;
    this.generalInfoScreenPaymentVisaSwitch = generalInfoScreenPaymentVisaSwitch;
    this.generalInfoScreenPaymentsDropdown = generalInfoScreenPaymentsDropdown;
    this.generalInfoScreenSaveBtn = generalInfoScreenSaveBtn;
    this.generalInfoScreenScrollView = generalInfoScreenScrollView;
    this.generalInfoScreenSeniorDiscountDropdown = generalInfoScreenSeniorDiscountDropdown;
    this.generalInfoScreenSeniorDiscountInput = generalInfoScreenSeniorDiscountInput;
    this.generalInfoScreenSeniorDiscountInputLayout = generalInfoScreenSeniorDiscountInputLayout;
    this.generalInfoScreenToggleDescText = generalInfoScreenToggleDescText;
    this.generalInfoScreenToolbarBackBtn = generalInfoScreenToolbarBackBtn;
    this.generalInfoScreenToolbarView = generalInfoScreenToolbarView;
    this.generalInfoScreenToolbarViewHeader = generalInfoScreenToolbarViewHeader;
    this.memberOfferingsGroup = memberOfferingsGroup;
    this.seniorDiscountGroup = seniorDiscountGroup;
  }

  /**
   * Satisfies ViewBinding. Hosts use this view as the content view or the fragment view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates the screen layout directly into parent and binds parent as the root. The returned
   * binding's getRoot is therefore parent itself. Calling this on a parent that already holds
   * other views makes those views part of what bind searches.
   */
  @NonNull
  public static ScreenMyBusinessGeneralInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent would make the inflation produce a detached view while bind still searched the
    // null parent, so it is rejected at once with an NPE whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    // The two-argument LayoutInflater.inflate attaches the inflated views to parent whenever
    // parent is non-null. Its return value is ignored because the lookups start from parent, not
    // from the inflated view.
    inflater.inflate(R.layout.screen_my_business_general_info, parent);
    // Ids are matched anywhere below parent, so content already in parent that uses one of this
    // layout's ids could be bound instead of the view just inflated.
    return bind(parent);
  }

  /**
   * Works on a hierarchy that is already built, for example a fragment's inflated view. It creates
   * no views and changes none; it only finds and casts them.
   */
  @NonNull
  public static ScreenMyBusinessGeneralInfoBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried. When a lookup fails, control leaves the labeled
    // block with this still set to the failed id, and the error after the block reads it.
    int id;
    // A labeled block instead of separate throws. Each failed lookup does break missingId, so one
    // shared error path after the block handles every required view.
    missingId: {
      id = R.id.accepted_payment_types_group;
      // findChildViewById is generic, so the cast to Group happens at this assignment. A view with
      // this id but of another class throws ClassCastException here, not the missing-view NPE. The
      // search checks only the root's descendants, so a root that is not a ViewGroup fails on this
      // first id.
      Group acceptedPaymentTypesGroup = ViewBindings.findChildViewById(rootView, id);
      if (acceptedPaymentTypesGroup == null) {
        // The first missing id wins. For example, if both the payment group and a later switch
        // were absent, only the payment group's id would be reported.
        break missingId;
      }

      // Every divider lookup follows the same pattern. Only the id and local name change, and each
      // null result leaves the block with id already pointing at that view.
      id = R.id.divider_accred_energy_partner_section;
      View dividerAccredEnergyPartnerSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccredEnergyPartnerSection == null) {
        break missingId;
      }

      id = R.id.divider_accred_epa_certified_section;
      View dividerAccredEpaCertifiedSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccredEpaCertifiedSection == null) {
        break missingId;
      }

      id = R.id.divider_accred_leed_pro_section;
      View dividerAccredLeedProSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAccredLeedProSection == null) {
        break missingId;
      }

      id = R.id.divider_offering_free_estimates_section;
      View dividerOfferingFreeEstimatesSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerOfferingFreeEstimatesSection == null) {
        break missingId;
      }

      id = R.id.divider_offering_warranties_offered_section;
      View dividerOfferingWarrantiesOfferedSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerOfferingWarrantiesOfferedSection == null) {
        break missingId;
      }

      id = R.id.divider_payment_amex_section;
      View dividerPaymentAmexSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentAmexSection == null) {
        break missingId;
      }

      id = R.id.divider_payment_check_section;
      View dividerPaymentCheckSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentCheckSection == null) {
        break missingId;
      }

      id = R.id.divider_payment_discover_section;
      View dividerPaymentDiscoverSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentDiscoverSection == null) {
        break missingId;
      }

      id = R.id.divider_payment_mastercard_section;
      View dividerPaymentMastercardSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentMastercardSection == null) {
        break missingId;
      }

      id = R.id.divider_payment_paypal_section;
      View dividerPaymentPaypalSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentPaypalSection == null) {
        break missingId;
      }

      id = R.id.divider_payment_visa_section;
      View dividerPaymentVisaSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerPaymentVisaSection == null) {
        break missingId;
      }

      id = R.id.divider_save_btn_bottom;
      View dividerSaveBtnBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerSaveBtnBottom == null) {
        break missingId;
      }

      id = R.id.eco_friendly_accreds_group;
      Group ecoFriendlyAccredsGroup = ViewBindings.findChildViewById(rootView, id);
      if (ecoFriendlyAccredsGroup == null) {
        break missingId;
      }

      // Each switch is cast to android.widget.Switch at assignment, so a layout that swaps in an
      // unrelated widget type under the same id fails with a ClassCastException here.
      id = R.id.general_info_screen_accred_energy_partner_switch;
      Switch generalInfoScreenAccredEnergyPartnerSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenAccredEnergyPartnerSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_accred_epa_certified_switch;
      Switch generalInfoScreenAccredEpaCertifiedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenAccredEpaCertifiedSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_accred_leed_pro_switch;
      Switch generalInfoScreenAccredLeedProSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenAccredLeedProSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_accred_work_practices_switch;
      Switch generalInfoScreenAccredWorkPracticesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenAccredWorkPracticesSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_eco_friendly_accreds_dropdown;
      TextView generalInfoScreenEcoFriendlyAccredsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenEcoFriendlyAccredsDropdown == null) {
        break missingId;
      }

      id = R.id.general_info_screen_member_offerings_dropdown;
      TextView generalInfoScreenMemberOfferingsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenMemberOfferingsDropdown == null) {
        break missingId;
      }

      id = R.id.general_info_screen_offering_emergency_services_switch;
      Switch generalInfoScreenOfferingEmergencyServicesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenOfferingEmergencyServicesSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_offering_free_estimates_switch;
      Switch generalInfoScreenOfferingFreeEstimatesSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenOfferingFreeEstimatesSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_offering_warranties_offered_switch;
      Switch generalInfoScreenOfferingWarrantiesOfferedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenOfferingWarrantiesOfferedSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payment_amex_switch;
      Switch generalInfoScreenPaymentAmexSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentAmexSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payment_check_switch;
      Switch generalInfoScreenPaymentCheckSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentCheckSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payment_discover_switch;
      Switch generalInfoScreenPaymentDiscoverSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentDiscoverSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payment_financing_switch;
      Switch generalInfoScreenPaymentFinancingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentFinancingSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payment_mastercard_switch;
      Switch generalInfoScreenPaymentMastercardSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentMastercardSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payment_paypal_switch;
      Switch generalInfoScreenPaymentPaypalSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentPaypalSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payment_visa_switch;
      Switch generalInfoScreenPaymentVisaSwitch = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentVisaSwitch == null) {
        break missingId;
      }

      id = R.id.general_info_screen_payments_dropdown;
      TextView generalInfoScreenPaymentsDropdown = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenPaymentsDropdown == null) {
        break missingId;
      }

      id = R.id.general_info_screen_save_btn;
      TextView generalInfoScreenSaveBtn = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenSaveBtn == null) {
        break missingId;
      }

      // Because only descendants of rootView are searched, binding a ScrollView that is itself the
      // root would fail with the missing-view error for this id.
      id = R.id.general_info_screen_scroll_view;
      ScrollView generalInfoScreenScrollView = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenScrollView == null) {
        break missingId;
      }

      id = R.id.general_info_screen_senior_discount_dropdown;
      TextView generalInfoScreenSeniorDiscountDropdown = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenSeniorDiscountDropdown == null) {
        break missingId;
      }

      // The edit text and its TextInputLayout are looked up on their own. A layout that drops
      // either one fails binding, even if the other is present.
      id = R.id.general_info_screen_senior_discount_input;
      TextInputEditText generalInfoScreenSeniorDiscountInput = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenSeniorDiscountInput == null) {
        break missingId;
      }

      id = R.id.general_info_screen_senior_discount_input_layout;
      TextInputLayout generalInfoScreenSeniorDiscountInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenSeniorDiscountInputLayout == null) {
        break missingId;
      }

      id = R.id.general_info_screen_toggle_desc_text;
      TextView generalInfoScreenToggleDescText = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenToggleDescText == null) {
        break missingId;
      }

      id = R.id.general_info_screen_toolbar_back_btn;
      ImageView generalInfoScreenToolbarBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenToolbarBackBtn == null) {
        break missingId;
      }

      id = R.id.general_info_screen_toolbar_view;
      View generalInfoScreenToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenToolbarView == null) {
        break missingId;
      }

      id = R.id.general_info_screen_toolbar_view_header;
      TextView generalInfoScreenToolbarViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (generalInfoScreenToolbarViewHeader == null) {
        break missingId;
      }

      id = R.id.member_offerings_group;
      Group memberOfferingsGroup = ViewBindings.findChildViewById(rootView, id);
      if (memberOfferingsGroup == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all earlier ids resolved, so the constructor
      // receives only non-null views.
      id = R.id.senior_discount_group;
      Group seniorDiscountGroup = ViewBindings.findChildViewById(rootView, id);
      if (seniorDiscountGroup == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Adding or
      // removing a view means changing the field, the parameter, the assignment, the lookup and
      // this call together.
      return new ScreenMyBusinessGeneralInfoBinding(rootView, acceptedPaymentTypesGroup,
          dividerAccredEnergyPartnerSection, dividerAccredEpaCertifiedSection,
          dividerAccredLeedProSection, dividerOfferingFreeEstimatesSection,
          dividerOfferingWarrantiesOfferedSection, dividerPaymentAmexSection,
          dividerPaymentCheckSection, dividerPaymentDiscoverSection,
          dividerPaymentMastercardSection, dividerPaymentPaypalSection, dividerPaymentVisaSection,
          dividerSaveBtnBottom, ecoFriendlyAccredsGroup, generalInfoScreenAccredEnergyPartnerSwitch,
          generalInfoScreenAccredEpaCertifiedSwitch, generalInfoScreenAccredLeedProSwitch,
          generalInfoScreenAccredWorkPracticesSwitch, generalInfoScreenEcoFriendlyAccredsDropdown,
          generalInfoScreenMemberOfferingsDropdown, generalInfoScreenOfferingEmergencyServicesSwitch,
          generalInfoScreenOfferingFreeEstimatesSwitch, generalInfoScreenOfferingWarrantiesOfferedSwitch,
          generalInfoScreenPaymentAmexSwitch, generalInfoScreenPaymentCheckSwitch,
          generalInfoScreenPaymentDiscoverSwitch, generalInfoScreenPaymentFinancingSwitch,
          generalInfoScreenPaymentMastercardSwitch, generalInfoScreenPaymentPaypalSwitch,
          generalInfoScreenPaymentVisaSwitch, generalInfoScreenPaymentsDropdown,
          generalInfoScreenSaveBtn, generalInfoScreenScrollView, generalInfoScreenSeniorDiscountDropdown,
          generalInfoScreenSeniorDiscountInput, generalInfoScreenSeniorDiscountInputLayout,
          generalInfoScreenToggleDescText, generalInfoScreenToolbarBackBtn,
          generalInfoScreenToolbarView, generalInfoScreenToolbarViewHeader, memberOfferingsGroup,
          seniorDiscountGroup);
    }
    // Reached only through a break, so id is the failed lookup's id. getResourceName turns it into
    // the full resource name, in the package:type/entry form, which is easier to act on than the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used for a missing view. Callers catching exceptions around bind
    // should expect this type, and ClassCastException for a type mismatch. The message looks like
    // "Missing required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
