/*
 * Binds the views of the screen_my_business layout to typed final fields, so screen code reaches
 * each view without repeated ID lookups. Callers either inflate the layout through one of the two
 * inflate overloads, both of which end in bind, or pass an already inflated view tree straight to
 * bind. bind resolves every required child by resource ID in a fixed order, wraps four included
 * sub-layouts in their own binding classes, and hands all results to the private constructor, so a
 * returned instance has no null field. If any ID is absent, bind throws instead of returning a
 * partial binding, and the message names the first missing ID.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.pelvatia.sp.ui.misc.SSABadgeView;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView;

/**
 * Holds one final reference per bound view and no other state. Every field except rootView is
 * public for direct use. rootView is reached only through getRoot, which is how the class fulfils
 * the ViewBinding contract.
 */
public final class ScreenMyBusinessBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is never looked up by ID: bind casts the view it was given to
     * this type. getRoot returns this view, not the separate field named root.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    /**
     * Each public field below is assigned once, in the constructor, from the matching lookup in
     * bind. A field's declared type must be the view class used in the layout, or a supertype of
     * it. Otherwise the cast at the lookup in bind throws ClassCastException instead of taking the
     * missing-view path.
     */
    @NonNull
    public final TextView accountDetailsButton;

    @NonNull
    public final ConstraintLayout accountSettingsContainer;

    @NonNull
    public final TextView accountSettingsHeaderText;

    @NonNull
    public final TextView accountSettingsSubText;

    @NonNull
    public final TextView angiPayActivityButton;

    @NonNull
    public final TextView appVersion;

    @NonNull
    public final View bottomButtonDivider;

    @NonNull
    public final ConstraintLayout businessMetricsBtnContainer;

    @NonNull
    public final ConstraintLayout businessMetricsContainer;

    @NonNull
    public final ConstraintLayout businessMgmtToolsContainer;

    @NonNull
    public final TextView businessMgmtToolsHeaderText;

    @NonNull
    public final TextView businessMgmtToolsSubText;

    @NonNull
    public final ConstraintLayout businessProfileContainer;

    @NonNull
    public final TextView businessProfileHeaderText;

    @NonNull
    public final TextView businessProfileSubText;

    @NonNull
    public final TextView categoriesButton;

    @NonNull
    public final ImageView certifiedBadge;

    @NonNull
    public final RelativeLayout changeLogoContainer;

    @NonNull
    public final ImageView chevronCustomerList;

    @NonNull
    public final TextView contactAlButton;

    @NonNull
    public final ConstraintLayout contactAlLayout;

    @NonNull
    public final TextView contactPreferencesButton;

    /**
     * Holds the binding object for an included sub-layout, not a view. The included layout's own
     * children are reached through this object. It is built by passing the view found under
     * covid_card to CardCovidFundingBinding.bind.
     */
    @NonNull
    public final CardCovidFundingBinding covidCard;

    @NonNull
    public final TextView customerListButton;

    @NonNull
    public final DelinquencyBannerView delinquencyBannerAccount;

    /**
     * The divider fields that follow are all typed as plain View. The layout can therefore use any
     * view class for them, and only their presence is checked.
     */
    @NonNull
    public final View dividerAccountDetails;

    @NonNull
    public final View dividerAccountSettings;

    @NonNull
    public final View dividerAngiPayActivity;

    @NonNull
    public final View dividerBusinessCategories;

    @NonNull
    public final View dividerBusinessCustomerList;

    @NonNull
    public final View dividerBusinessImageGallery;

    @NonNull
    public final View dividerBusinessProfile;

    @NonNull
    public final View dividerBusinessProfileTop;

    @NonNull
    public final View dividerBusinessService;

    @NonNull
    public final View dividerBusinessShowcase;

    @NonNull
    public final View dividerContact;

    @NonNull
    public final View dividerContactPreferences;

    @NonNull
    public final View dividerManageAssociatesService;

    @NonNull
    public final View dividerMember;

    @NonNull
    public final View dividerPassword;

    @NonNull
    public final View dividerPaymentSettings;

    @NonNull
    public final View dividerProfileButton;

    @NonNull
    public final View dividerProfileDetails;

    @NonNull
    public final View dividerPushNotifications;

    @NonNull
    public final View dividerTouchId;

    @NonNull
    public final LinearLayout fingerprintLoginLayout;

    @NonNull
    public final TextView fingerprintLoginText;

    @NonNull
    public final SwitchCompat fingerprintLoginToggle;

    @NonNull
    public final TextView imageGalleryButton;

    @NonNull
    public final ImageView logo;

    @NonNull
    public final TextView manageAssociatesButton;

    @NonNull
    public final TextView memberAppButton;

    @NonNull
    public final ConstraintLayout myBusinessBadgeContainer;

    @NonNull
    public final ScrollView myBusinessContent;

    @NonNull
    public final TextView myBusinessIntercomUnreadCount;

    @NonNull
    public final MaterialProgressView myBusinessProgress;

    @NonNull
    public final RatingBar myBusinessStarRating;

    @NonNull
    public final TextView myBusinessStarRatingText;

    /**
     * Like covidCard, this holds the binding of an included layout. It is built from the view
     * found under network_error_layout, so its fields come from that subtree only.
     */
    @NonNull
    public final NetworkErrorBinding networkErrorLayout;

    @NonNull
    public final TextView passwordButton;

    @NonNull
    public final TextView paymentSettingsButton;

    @NonNull
    public final TextView profileDetailsButton;

    @NonNull
    public final TextView profileReviewCount;

    @NonNull
    public final TextView profileSpName;

    @NonNull
    public final TextView projectShowcaseButton;

    @NonNull
    public final TextView pushNotificationsButton;

    /**
     * A ConstraintLayout found under R.id.root among the descendants of rootView. It is a
     * different object from the one getRoot returns. Code that needs the top of the tree must call
     * getRoot rather than read this field.
     */
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView serviceAreasButton;

    @NonNull
    public final TextView signOutButton;

    @NonNull
    public final ConstraintLayout signOutContainer;

    @NonNull
    public final SpToolbarView spToolbarView;

    @NonNull
    public final SSABadgeView ssaBadge;

    /**
     * Nested binding built from the view found under switch_business_toast. The raw view is not
     * stored separately here.
     */
    @NonNull
    public final ToastSwitchBusinessesBinding switchBusinessToast;

    /**
     * Nested binding built from the view found under upsell_pro_banner. As with the other three
     * nested bindings, the included view's own children are reached through this object.
     */
    @NonNull
    public final BannerUpsellProBinding upsellProBanner;

    @NonNull
    public final TextView viewMetricsButton;

    @NonNull
    public final TextView viewProfileButton;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so each argument arrives
     * non-null. The argument order must match the call at the end of bind exactly. Many parameters
     * share a type, so a swapped pair would still compile but attach the wrong view to a field.
     */
    private ScreenMyBusinessBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull TextView accountDetailsButton, @NonNull ConstraintLayout accountSettingsContainer,
            @NonNull TextView accountSettingsHeaderText, @NonNull TextView accountSettingsSubText,
            @NonNull TextView angiPayActivityButton, @NonNull TextView appVersion,
            @NonNull View bottomButtonDivider, @NonNull ConstraintLayout businessMetricsBtnContainer,
            @NonNull ConstraintLayout businessMetricsContainer,
            @NonNull ConstraintLayout businessMgmtToolsContainer,
            @NonNull TextView businessMgmtToolsHeaderText, @NonNull TextView businessMgmtToolsSubText,
            @NonNull ConstraintLayout businessProfileContainer,
            @NonNull TextView businessProfileHeaderText, @NonNull TextView businessProfileSubText,
            @NonNull TextView categoriesButton, @NonNull ImageView certifiedBadge,
            @NonNull RelativeLayout changeLogoContainer, @NonNull ImageView chevronCustomerList,
            @NonNull TextView contactAlButton, @NonNull ConstraintLayout contactAlLayout,
            @NonNull TextView contactPreferencesButton, @NonNull CardCovidFundingBinding covidCard,
            @NonNull TextView customerListButton, @NonNull DelinquencyBannerView delinquencyBannerAccount,
            @NonNull View dividerAccountDetails, @NonNull View dividerAccountSettings,
            @NonNull View dividerAngiPayActivity, @NonNull View dividerBusinessCategories,
            @NonNull View dividerBusinessCustomerList, @NonNull View dividerBusinessImageGallery,
            @NonNull View dividerBusinessProfile, @NonNull View dividerBusinessProfileTop,
            @NonNull View dividerBusinessService, @NonNull View dividerBusinessShowcase,
            @NonNull View dividerContact, @NonNull View dividerContactPreferences,
            @NonNull View dividerManageAssociatesService, @NonNull View dividerMember,
            @NonNull View dividerPassword, @NonNull View dividerPaymentSettings,
            @NonNull View dividerProfileButton, @NonNull View dividerProfileDetails,
            @NonNull View dividerPushNotifications, @NonNull View dividerTouchId,
            @NonNull LinearLayout fingerprintLoginLayout, @NonNull TextView fingerprintLoginText,
            @NonNull SwitchCompat fingerprintLoginToggle, @NonNull TextView imageGalleryButton,
            @NonNull ImageView logo, @NonNull TextView manageAssociatesButton,
            @NonNull TextView memberAppButton, @NonNull ConstraintLayout myBusinessBadgeContainer,
            @NonNull ScrollView myBusinessContent, @NonNull TextView myBusinessIntercomUnreadCount,
            @NonNull MaterialProgressView myBusinessProgress, @NonNull RatingBar myBusinessStarRating,
            @NonNull TextView myBusinessStarRatingText, @NonNull NetworkErrorBinding networkErrorLayout,
            @NonNull TextView passwordButton, @NonNull TextView paymentSettingsButton,
            @NonNull TextView profileDetailsButton, @NonNull TextView profileReviewCount,
            @NonNull TextView profileSpName, @NonNull TextView projectShowcaseButton,
            @NonNull TextView pushNotificationsButton, @NonNull ConstraintLayout root,
            @NonNull TextView serviceAreasButton, @NonNull TextView signOutButton,
            @NonNull ConstraintLayout signOutContainer, @NonNull SpToolbarView spToolbarView,
            @NonNull SSABadgeView ssaBadge, @NonNull ToastSwitchBusinessesBinding switchBusinessToast,
            @NonNull BannerUpsellProBinding upsellProBanner, @NonNull TextView viewMetricsButton,
            @NonNull TextView viewProfileButton) {
        // Plain assignments with no checks of their own. The NonNull guarantee on every field
        // rests entirely on the null checks in bind.
        this.rootView = rootView;
        this.accountDetailsButton = accountDetailsButton;
        this.accountSettingsContainer = accountSettingsContainer;
        this.accountSettingsHeaderText = accountSettingsHeaderText;
        this.accountSettingsSubText = accountSettingsSubText;
        this.angiPayActivityButton = angiPayActivityButton;
        this.appVersion = appVersion;
        this.bottomButtonDivider = bottomButtonDivider;
        this.businessMetricsBtnContainer = businessMetricsBtnContainer;
        this.businessMetricsContainer = businessMetricsContainer;
        this.businessMgmtToolsContainer = businessMgmtToolsContainer;
        this.businessMgmtToolsHeaderText = businessMgmtToolsHeaderText;
        this.businessMgmtToolsSubText = businessMgmtToolsSubText;
        this.businessProfileContainer = businessProfileContainer;
        this.businessProfileHeaderText = businessProfileHeaderText;
        this.businessProfileSubText = businessProfileSubText;
        this.categoriesButton = categoriesButton;
        this.certifiedBadge = certifiedBadge;
        this.changeLogoContainer = changeLogoContainer;
        this.chevronCustomerList = chevronCustomerList;
        this.contactAlButton = contactAlButton;
        this.contactAlLayout = contactAlLayout;
        this.contactPreferencesButton = contactPreferencesButton;
        // Stores the nested binding returned by CardCovidFundingBinding.bind, not the included
        // view it was built from.
        this.covidCard = covidCard;
        this.customerListButton = customerListButton;
        this.delinquencyBannerAccount = delinquencyBannerAccount;
        this.dividerAccountDetails = dividerAccountDetails;
        this.dividerAccountSettings = dividerAccountSettings;
        this.dividerAngiPayActivity = dividerAngiPayActivity;
        this.dividerBusinessCategories = dividerBusinessCategories;
        this.dividerBusinessCustomerList = dividerBusinessCustomerList;
        this.dividerBusinessImageGallery = dividerBusinessImageGallery;
        this.dividerBusinessProfile = dividerBusinessProfile;
        this.dividerBusinessProfileTop = dividerBusinessProfileTop;
        this.dividerBusinessService = dividerBusinessService;
        this.dividerBusinessShowcase = dividerBusinessShowcase;
        this.dividerContact = dividerContact;
        this.dividerContactPreferences = dividerContactPreferences;
        this.dividerManageAssociatesService = dividerManageAssociatesService;
        this.dividerMember = dividerMember;
        this.dividerPassword = dividerPassword;
        this.dividerPaymentSettings = dividerPaymentSettings;
        this.dividerProfileButton = dividerProfileButton;
        this.dividerProfileDetails = dividerProfileDetails;
        this.dividerPushNotifications = dividerPushNotifications;
        this.dividerTouchId = dividerTouchId;
        this.fingerprintLoginLayout = fingerprintLoginLayout;
        this.fingerprintLoginText = fingerprintLoginText;
        this.fingerprintLoginToggle = fingerprintLoginToggle;
        this.imageGalleryButton = imageGalleryButton;
        this.logo = logo;
        this.manageAssociatesButton = manageAssociatesButton;
        this.memberAppButton = memberAppButton;
        this.myBusinessBadgeContainer = myBusinessBadgeContainer;
        this.myBusinessContent = myBusinessContent;
        this.myBusinessIntercomUnreadCount = myBusinessIntercomUnreadCount;
        this.myBusinessProgress = myBusinessProgress;
        this.myBusinessStarRating = myBusinessStarRating;
        this.myBusinessStarRatingText = myBusinessStarRatingText;
        this.networkErrorLayout = networkErrorLayout;
        this.passwordButton = passwordButton;
        this.paymentSettingsButton = paymentSettingsButton;
        this.profileDetailsButton = profileDetailsButton;
        this.profileReviewCount = profileReviewCount;
        this.profileSpName = profileSpName;
        this.projectShowcaseButton = projectShowcaseButton;
        this.pushNotificationsButton = pushNotificationsButton;
        // Stores the inner ConstraintLayout. rootView, assigned first, remains the object getRoot
        // returns.
        this.root = root;
        this.serviceAreasButton = serviceAreasButton;
        this.signOutButton = signOutButton;
        this.signOutContainer = signOutContainer;
        this.spToolbarView = spToolbarView;
        this.ssaBadge = ssaBadge;
        this.switchBusinessToast = switchBusinessToast;
        this.upsellProBanner = upsellProBanner;
        this.viewMetricsButton = viewMetricsButton;
        this.viewProfileButton = viewProfileButton;
    }

    /**
     * Returns the top-level LinearLayoutCompat cast in bind. The public field root is an inner
     * child, not this view.
     */
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the layout's top view gets no layout params from a container.
     * It stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static ScreenMyBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling the three-argument form with no parent and attachToParent false. The
        // false matters: true with a null parent would fail at addView.
        return inflate(inflater, null, false);
    }

    /**
     * After inflating, hands the whole tree to bind. A layout that lacks any required ID therefore
     * fails here with the exception thrown by bind.
     */
    @NonNull
    public static ScreenMyBusinessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToRoot false lets the inflater build layout params
        // for the top view from the parent's type. Attaching is left to the explicit step below.
        View root = inflater.inflate(R.layout.screen_my_business, parent, false);
        // When attachToParent is true, parent must be non-null: calling addView on a null parent
        // throws NullPointerException. When attachToParent is false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind receives the inflated top view, not the parent. Lookups therefore stay inside this
        // layout even when the parent already holds other views.
        return bind(root);
    }

    /**
     * Accepts any view tree with the structure of screen_my_business, whether it came from inflate
     * or was built elsewhere. The argument itself must be a LinearLayoutCompat. If it is not, the
     * cast at the return throws ClassCastException, and that happens only after every lookup has
     * passed.
     */
    @NonNull
    public static ScreenMyBusinessBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first one missing aborts binding.
        int id;
        // The labelled block lets every failed check jump to the shared error code below with a
        // single break. id is assigned before each lookup, so on a jump it holds the ID being
        // sought. Lookups run in the same order as the constructor parameters, so when several
        // views are missing, only the first in that order is reported.
        missingId: {
            id = R.id.account_details_button;
            // findChildViewById searches the descendants of rootView and returns null when none
            // carries the ID. Its result is cast to the declared local type. A view of an
            // incompatible class thus throws ClassCastException at this assignment rather than
            // reaching the null check.
            TextView accountDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (accountDetailsButton == null) {
                break missingId;
            }

            id = R.id.account_settings_container;
            ConstraintLayout accountSettingsContainer = ViewBindings.findChildViewById(rootView, id);
            if (accountSettingsContainer == null) {
                break missingId;
            }

            id = R.id.account_settings_header_text;
            TextView accountSettingsHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (accountSettingsHeaderText == null) {
                break missingId;
            }

            id = R.id.account_settings_sub_text;
            TextView accountSettingsSubText = ViewBindings.findChildViewById(rootView, id);
            if (accountSettingsSubText == null) {
                break missingId;
            }

            id = R.id.angi_pay_activity_button;
            TextView angiPayActivityButton = ViewBindings.findChildViewById(rootView, id);
            if (angiPayActivityButton == null) {
                break missingId;
            }

            id = R.id.app_version;
            TextView appVersion = ViewBindings.findChildViewById(rootView, id);
            if (appVersion == null) {
                break missingId;
            }

            id = R.id.bottom_button_divider;
            // Declared as plain View, so no class check applies to this divider: only a missing ID
            // can stop binding here.
            View bottomButtonDivider = ViewBindings.findChildViewById(rootView, id);
            if (bottomButtonDivider == null) {
                break missingId;
            }

            id = R.id.business_metrics_btn_container;
            ConstraintLayout businessMetricsBtnContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessMetricsBtnContainer == null) {
                break missingId;
            }

            id = R.id.business_metrics_container;
            ConstraintLayout businessMetricsContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessMetricsContainer == null) {
                break missingId;
            }

            id = R.id.business_mgmt_tools_container;
            ConstraintLayout businessMgmtToolsContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessMgmtToolsContainer == null) {
                break missingId;
            }

            id = R.id.business_mgmt_tools_header_text;
            TextView businessMgmtToolsHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (businessMgmtToolsHeaderText == null) {
                break missingId;
            }

            id = R.id.business_mgmt_tools_sub_text;
            TextView businessMgmtToolsSubText = ViewBindings.findChildViewById(rootView, id);
            if (businessMgmtToolsSubText == null) {
                break missingId;
            }

            id = R.id.business_profile_container;
            ConstraintLayout businessProfileContainer = ViewBindings.findChildViewById(rootView, id);
            if (businessProfileContainer == null) {
                break missingId;
            }

            id = R.id.business_profile_header_text;
            TextView businessProfileHeaderText = ViewBindings.findChildViewById(rootView, id);
            if (businessProfileHeaderText == null) {
                break missingId;
            }

            id = R.id.business_profile_sub_text;
            TextView businessProfileSubText = ViewBindings.findChildViewById(rootView, id);
            if (businessProfileSubText == null) {
                break missingId;
            }

            id = R.id.categories_button;
            TextView categoriesButton = ViewBindings.findChildViewById(rootView, id);
            if (categoriesButton == null) {
                break missingId;
            }

            id = R.id.certified_badge;
            ImageView certifiedBadge = ViewBindings.findChildViewById(rootView, id);
            if (certifiedBadge == null) {
                break missingId;
            }

            id = R.id.change_logo_container;
            RelativeLayout changeLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (changeLogoContainer == null) {
                break missingId;
            }

            id = R.id.chevron_customer_list;
            ImageView chevronCustomerList = ViewBindings.findChildViewById(rootView, id);
            if (chevronCustomerList == null) {
                break missingId;
            }

            id = R.id.contact_al_button;
            TextView contactAlButton = ViewBindings.findChildViewById(rootView, id);
            if (contactAlButton == null) {
                break missingId;
            }

            id = R.id.contact_al_layout;
            ConstraintLayout contactAlLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactAlLayout == null) {
                break missingId;
            }

            id = R.id.contact_preferences_button;
            TextView contactPreferencesButton = ViewBindings.findChildViewById(rootView, id);
            if (contactPreferencesButton == null) {
                break missingId;
            }

            id = R.id.covid_card;
            // Fetched as a plain View first, so the null check can run before the view is handed
            // to the nested binding.
            View covidCard = ViewBindings.findChildViewById(rootView, id);
            if (covidCard == null) {
                break missingId;
            }
            // Runs only once the included view is known to exist. Anything
            // CardCovidFundingBinding.bind throws propagates straight out of this method and does
            // not pass through the missingId handling below.
            CardCovidFundingBinding binding_covidCard = CardCovidFundingBinding.bind(covidCard);

            id = R.id.customer_list_button;
            TextView customerListButton = ViewBindings.findChildViewById(rootView, id);
            if (customerListButton == null) {
                break missingId;
            }

            // This ID is camel-case, matching the field name, while every other lookup here uses a
            // snake-case ID. Renaming it in the layout means changing this reference too.
            id = R.id.delinquencyBannerAccount;
            DelinquencyBannerView delinquencyBannerAccount = ViewBindings.findChildViewById(rootView, id);
            if (delinquencyBannerAccount == null) {
                break missingId;
            }

            id = R.id.divider_account_details;
            View dividerAccountDetails = ViewBindings.findChildViewById(rootView, id);
            if (dividerAccountDetails == null) {
                break missingId;
            }

            id = R.id.divider_account_settings;
            View dividerAccountSettings = ViewBindings.findChildViewById(rootView, id);
            if (dividerAccountSettings == null) {
                break missingId;
            }

            id = R.id.divider_angi_pay_activity;
            View dividerAngiPayActivity = ViewBindings.findChildViewById(rootView, id);
            if (dividerAngiPayActivity == null) {
                break missingId;
            }

            id = R.id.divider_business_categories;
            View dividerBusinessCategories = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusinessCategories == null) {
                break missingId;
            }

            id = R.id.divider_business_customer_list;
            View dividerBusinessCustomerList = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusinessCustomerList == null) {
                break missingId;
            }

            id = R.id.divider_business_image_gallery;
            View dividerBusinessImageGallery = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusinessImageGallery == null) {
                break missingId;
            }

            id = R.id.divider_business_profile;
            View dividerBusinessProfile = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusinessProfile == null) {
                break missingId;
            }

            id = R.id.divider_business_profile_top;
            View dividerBusinessProfileTop = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusinessProfileTop == null) {
                break missingId;
            }

            id = R.id.divider_business_service;
            View dividerBusinessService = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusinessService == null) {
                break missingId;
            }

            id = R.id.divider_business_showcase;
            View dividerBusinessShowcase = ViewBindings.findChildViewById(rootView, id);
            if (dividerBusinessShowcase == null) {
                break missingId;
            }

            id = R.id.divider_contact;
            View dividerContact = ViewBindings.findChildViewById(rootView, id);
            if (dividerContact == null) {
                break missingId;
            }

            id = R.id.divider_contact_preferences;
            View dividerContactPreferences = ViewBindings.findChildViewById(rootView, id);
            if (dividerContactPreferences == null) {
                break missingId;
            }

            id = R.id.divider_manage_associates_service;
            View dividerManageAssociatesService = ViewBindings.findChildViewById(rootView, id);
            if (dividerManageAssociatesService == null) {
                break missingId;
            }

            id = R.id.divider_member;
            View dividerMember = ViewBindings.findChildViewById(rootView, id);
            if (dividerMember == null) {
                break missingId;
            }

            id = R.id.divider_password;
            View dividerPassword = ViewBindings.findChildViewById(rootView, id);
            if (dividerPassword == null) {
                break missingId;
            }

            id = R.id.divider_payment_settings;
            View dividerPaymentSettings = ViewBindings.findChildViewById(rootView, id);
            if (dividerPaymentSettings == null) {
                break missingId;
            }

            id = R.id.divider_profile_button;
            View dividerProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (dividerProfileButton == null) {
                break missingId;
            }

            id = R.id.divider_profile_details;
            View dividerProfileDetails = ViewBindings.findChildViewById(rootView, id);
            if (dividerProfileDetails == null) {
                break missingId;
            }

            id = R.id.divider_push_notifications;
            View dividerPushNotifications = ViewBindings.findChildViewById(rootView, id);
            if (dividerPushNotifications == null) {
                break missingId;
            }

            id = R.id.divider_touch_id;
            View dividerTouchId = ViewBindings.findChildViewById(rootView, id);
            if (dividerTouchId == null) {
                break missingId;
            }

            id = R.id.fingerprint_login_layout;
            LinearLayout fingerprintLoginLayout = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintLoginLayout == null) {
                break missingId;
            }

            // The ID is spelled fingerprint_login__text, with a double underscore, while the field
            // is fingerprintLoginText. A layout edit must keep that exact ID for this lookup to
            // succeed.
            id = R.id.fingerprint_login__text;
            TextView fingerprintLoginText = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintLoginText == null) {
                break missingId;
            }

            id = R.id.fingerprint_login_toggle;
            SwitchCompat fingerprintLoginToggle = ViewBindings.findChildViewById(rootView, id);
            if (fingerprintLoginToggle == null) {
                break missingId;
            }

            id = R.id.image_gallery_button;
            TextView imageGalleryButton = ViewBindings.findChildViewById(rootView, id);
            if (imageGalleryButton == null) {
                break missingId;
            }

            id = R.id.logo;
            ImageView logo = ViewBindings.findChildViewById(rootView, id);
            if (logo == null) {
                break missingId;
            }

            id = R.id.manage_associates_button;
            TextView manageAssociatesButton = ViewBindings.findChildViewById(rootView, id);
            if (manageAssociatesButton == null) {
                break missingId;
            }

            id = R.id.member_app_button;
            TextView memberAppButton = ViewBindings.findChildViewById(rootView, id);
            if (memberAppButton == null) {
                break missingId;
            }

            id = R.id.my_business_badge_container;
            ConstraintLayout myBusinessBadgeContainer = ViewBindings.findChildViewById(rootView, id);
            if (myBusinessBadgeContainer == null) {
                break missingId;
            }

            id = R.id.my_business_content;
            ScrollView myBusinessContent = ViewBindings.findChildViewById(rootView, id);
            if (myBusinessContent == null) {
                break missingId;
            }

            id = R.id.my_business_intercom_unread_count;
            TextView myBusinessIntercomUnreadCount = ViewBindings.findChildViewById(rootView, id);
            if (myBusinessIntercomUnreadCount == null) {
                break missingId;
            }

            id = R.id.my_business_progress;
            MaterialProgressView myBusinessProgress = ViewBindings.findChildViewById(rootView, id);
            if (myBusinessProgress == null) {
                break missingId;
            }

            id = R.id.my_business_star_rating;
            RatingBar myBusinessStarRating = ViewBindings.findChildViewById(rootView, id);
            if (myBusinessStarRating == null) {
                break missingId;
            }

            id = R.id.my_business_star_rating_text;
            TextView myBusinessStarRatingText = ViewBindings.findChildViewById(rootView, id);
            if (myBusinessStarRatingText == null) {
                break missingId;
            }

            id = R.id.network_error_layout;
            // Same two-step pattern as covid_card: an existence check on the raw view, then the
            // nested binding built from it.
            View networkErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (networkErrorLayout == null) {
                break missingId;
            }
            // The NetworkErrorBinding produced here, not the raw view, is what the constructor
            // receives and the networkErrorLayout field holds.
            NetworkErrorBinding binding_networkErrorLayout = NetworkErrorBinding.bind(networkErrorLayout);

            id = R.id.password_button;
            TextView passwordButton = ViewBindings.findChildViewById(rootView, id);
            if (passwordButton == null) {
                break missingId;
            }

            id = R.id.payment_settings_button;
            TextView paymentSettingsButton = ViewBindings.findChildViewById(rootView, id);
            if (paymentSettingsButton == null) {
                break missingId;
            }

            id = R.id.profile_details_button;
            TextView profileDetailsButton = ViewBindings.findChildViewById(rootView, id);
            if (profileDetailsButton == null) {
                break missingId;
            }

            id = R.id.profile_review_count;
            TextView profileReviewCount = ViewBindings.findChildViewById(rootView, id);
            if (profileReviewCount == null) {
                break missingId;
            }

            id = R.id.profile_sp_name;
            TextView profileSpName = ViewBindings.findChildViewById(rootView, id);
            if (profileSpName == null) {
                break missingId;
            }

            id = R.id.project_showcase_button;
            TextView projectShowcaseButton = ViewBindings.findChildViewById(rootView, id);
            if (projectShowcaseButton == null) {
                break missingId;
            }

            id = R.id.push_notifications_button;
            TextView pushNotificationsButton = ViewBindings.findChildViewById(rootView, id);
            if (pushNotificationsButton == null) {
                break missingId;
            }

            id = R.id.root;
            // findChildViewById looks only below rootView, never at rootView itself. This lookup
            // therefore finds a descendant carrying the ID root, and the result is stored
            // separately from the top view.
            ConstraintLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            id = R.id.service_areas_button;
            TextView serviceAreasButton = ViewBindings.findChildViewById(rootView, id);
            if (serviceAreasButton == null) {
                break missingId;
            }

            id = R.id.sign_out_button;
            TextView signOutButton = ViewBindings.findChildViewById(rootView, id);
            if (signOutButton == null) {
                break missingId;
            }

            id = R.id.sign_out_container;
            ConstraintLayout signOutContainer = ViewBindings.findChildViewById(rootView, id);
            if (signOutContainer == null) {
                break missingId;
            }

            id = R.id.sp_toolbar_view;
            SpToolbarView spToolbarView = ViewBindings.findChildViewById(rootView, id);
            if (spToolbarView == null) {
                break missingId;
            }

            id = R.id.ssa_badge;
            SSABadgeView ssaBadge = ViewBindings.findChildViewById(rootView, id);
            if (ssaBadge == null) {
                break missingId;
            }

            id = R.id.switch_business_toast;
            // Fetched as a plain View so the null check can run before
            // ToastSwitchBusinessesBinding.bind is called on it.
            View switchBusinessToast = ViewBindings.findChildViewById(rootView, id);
            if (switchBusinessToast == null) {
                break missingId;
            }
            // Exceptions from the nested bind propagate directly. Only a null from the lookup
            // above reaches the missingId path.
            ToastSwitchBusinessesBinding binding_switchBusinessToast = ToastSwitchBusinessesBinding.bind(switchBusinessToast);

            id = R.id.upsell_pro_banner;
            // Same pattern again: confirm the included view exists, then wrap it.
            View upsellProBanner = ViewBindings.findChildViewById(rootView, id);
            if (upsellProBanner == null) {
                break missingId;
            }
            // Fourth and last nested binding. Together with binding_covidCard,
            // binding_networkErrorLayout and binding_switchBusinessToast, it is passed to the
            // constructor in place of its raw view.
            BannerUpsellProBinding binding_upsellProBanner = BannerUpsellProBinding.bind(upsellProBanner);

            id = R.id.view_metrics_button;
            TextView viewMetricsButton = ViewBindings.findChildViewById(rootView, id);
            if (viewMetricsButton == null) {
                break missingId;
            }

            id = R.id.view_profile_button;
            // Final lookup. Getting past this check means every required ID was found, so the
            // return below is the only way this block completes normally.
            TextView viewProfileButton = ViewBindings.findChildViewById(rootView, id);
            if (viewProfileButton == null) {
                break missingId;
            }

            // The cast to LinearLayoutCompat is the only check on the type of rootView itself.
            // Arguments follow the constructor's parameter order exactly, with the four nested
            // bindings in place of their raw views.
            return new ScreenMyBusinessBinding((LinearLayoutCompat) rootView, accountDetailsButton,
                    accountSettingsContainer, accountSettingsHeaderText, accountSettingsSubText,
                    angiPayActivityButton, appVersion, bottomButtonDivider,
                    businessMetricsBtnContainer, businessMetricsContainer, businessMgmtToolsContainer,
                    businessMgmtToolsHeaderText, businessMgmtToolsSubText, businessProfileContainer,
                    businessProfileHeaderText, businessProfileSubText, categoriesButton,
                    certifiedBadge, changeLogoContainer, chevronCustomerList, contactAlButton,
                    contactAlLayout, contactPreferencesButton, binding_covidCard, customerListButton,
                    delinquencyBannerAccount, dividerAccountDetails, dividerAccountSettings,
                    dividerAngiPayActivity, dividerBusinessCategories, dividerBusinessCustomerList,
                    dividerBusinessImageGallery, dividerBusinessProfile, dividerBusinessProfileTop,
                    dividerBusinessService, dividerBusinessShowcase, dividerContact,
                    dividerContactPreferences, dividerManageAssociatesService, dividerMember,
                    dividerPassword, dividerPaymentSettings, dividerProfileButton,
                    dividerProfileDetails, dividerPushNotifications, dividerTouchId,
                    fingerprintLoginLayout, fingerprintLoginText, fingerprintLoginToggle,
                    imageGalleryButton, logo, manageAssociatesButton, memberAppButton,
                    myBusinessBadgeContainer, myBusinessContent, myBusinessIntercomUnreadCount,
                    myBusinessProgress, myBusinessStarRating, myBusinessStarRatingText,
                    binding_networkErrorLayout, passwordButton, paymentSettingsButton,
                    profileDetailsButton, profileReviewCount, profileSpName, projectShowcaseButton,
                    pushNotificationsButton, root, serviceAreasButton, signOutButton,
                    signOutContainer, spToolbarView, ssaBadge, binding_switchBusinessToast,
                    binding_upsellProBanner, viewMetricsButton, viewProfileButton);
        }
        // Reached only through a break out of the labelled block. Labels and local variables live
        // in separate namespaces, so this String can share the name missingId. getResourceName
        // turns the integer ID into its package:type/entry form, so a layout without
        // view_profile_button produces a message ending in id/view_profile_button. If the ID has
        // no entry in these resources, getResourceName throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers of bind and both inflate overloads
        // never receive a partial binding. They need no null check on the result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
