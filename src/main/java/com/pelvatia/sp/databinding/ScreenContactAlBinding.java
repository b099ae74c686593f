/*
 * Binds the views of the contact screen layout to typed fields, so callers reach them without
 * doing their own id lookups. inflate adds the layout into a given parent and hands that parent to
 * bind. bind looks up fifty-two views by id in a fixed order and builds the binding through the
 * private constructor only when every one is found. The first id with no matching view stops the
 * lookups and becomes a NullPointerException naming that id's resource name. After construction
 * the binding holds only final references and does no further lookups.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.MaterialProgressView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.Objects;

/**
 * Instances come only from bind, either called directly or through inflate, because the
 * constructor is private and bind is its only caller; getRoot is the ViewBinding method this class
 * implements.
 */
public final class ScreenContactAlBinding implements ViewBinding {
  /**
   * The view the lookups started from: the parent given to inflate, or whatever view was passed to
   * bind. When it comes from inflate, it is the caller's parent and may hold other children
   * besides this layout.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public view field below is final, and bind calls the constructor only after each lookup
   * has returned non-null. So none of these fields is null on a built binding, and callers may use
   * them without checks.
   */
  @NonNull
  public final LinearLayout contactAlAdArticlesAndFaqsContainer;

  @NonNull
  public final ConstraintLayout contactAlAdCsmContainer;

  @NonNull
  public final ConstraintLayout contactAlAdLiveChatContainer;

  @NonNull
  public final TextView contactAlAdWithUsBtn;

  @NonNull
  public final CardView contactAlAdWithUsCard;

  @NonNull
  public final TextView contactAlAdWithUsDescriptionText;

  @NonNull
  public final TextView contactAlAdWithUsHeaderText;

  @NonNull
  public final TextView contactAlArtFaqRespondingBtn;

  @NonNull
  public final TextView contactAlArtFaqReviewsBtn;

  @NonNull
  public final TextView contactAlArtFaqUpdateProfileBtn;

  @NonNull
  public final TextView contactAlArtFaqViewMoreBtn;

  @NonNull
  public final TextView contactAlArticlesAndFaqsHeaderText;

  @NonNull
  public final ImageView contactAlBackdropImage;

  @NonNull
  public final TextView contactAlBusCenterAvailHoursText;

  @NonNull
  public final TextView contactAlBusCenterAvailWeekdaysText;

  @NonNull
  public final TextView contactAlBusCenterCallBtn;

  @NonNull
  public final ConstraintLayout contactAlBusCenterContainer;

  @NonNull
  public final TextView contactAlBusCenterEmailText;

  @NonNull
  public final TextView contactAlBusCenterNameText;

  @NonNull
  public final TextView contactAlBusCenterPhoneText;

  @NonNull
  public final TextView contactAlCallCsmBtn;

  @NonNull
  public final CollapsingToolbarLayout contactAlCollapseToolbarLayout;

  @NonNull
  public final ConstraintLayout contactAlContactContainer;

  @NonNull
  public final TextView contactAlCsmAvailabilityHoursText;

  @NonNull
  public final TextView contactAlCsmAvailabilityWeekdaysText;

  @NonNull
  public final TextView contactAlCsmDescriptionText;

  @NonNull
  public final TextView contactAlCsmEmailText;

  @NonNull
  public final TextView contactAlCsmHeaderText;

  @NonNull
  public final TextView contactAlCsmNameText;

  @NonNull
  public final TextView contactAlCsmPhoneText;

  @NonNull
  public final ImageView contactAlLiveChatAvailabilityClockImage;

  @NonNull
  public final TextView contactAlLiveChatAvailabilityHoursTextBlock;

  @NonNull
  public final TextView contactAlLiveChatAvailabilityTextBlock;

  @NonNull
  public final TextView contactAlLiveChatDescriptionText;

  @NonNull
  public final TextView contactAlLiveChatHeaderText;

  @NonNull
  public final ImageView contactAlLiveChatImage;

  @NonNull
  public final TextView contactAlLiveChatText;

  @NonNull
  public final LinearLayout contactAlLiveChatUnreadMsgContainer;

  @NonNull
  public final TextView contactAlLiveChatUnreadMsgCountText;

  @NonNull
  public final ConstraintLayout contactAlRootContainer;

  @NonNull
  public final NestedScrollView contactAlScrollView;

  @NonNull
  public final LinearLayout contactAlScrollableContent;

  @NonNull
  public final TextView contactAlStartLiveChatBtn;

  @NonNull
  public final ImageView contactAlToolbarBackButton;

  @NonNull
  public final TextView contactAlToolbarViewHeader;

  /**
   * The six divider fields are typed as plain View, so the lookup accepts a view of any class
   * under these ids. The typed fields above are different: their cast fails if the layout uses
   * another class.
   */
  @NonNull
  public final View dividerAdWithUsTextSection;

  @NonNull
  public final View dividerArtFaqRespondingSection;

  @NonNull
  public final View dividerArtFaqReviewsSection;

  @NonNull
  public final View dividerArtFaqUpdateProfileSection;

  @NonNull
  public final View dividerContactAlContactSection;

  @NonNull
  public final View dividerContactAlRootSection;

  /**
   * MaterialProgressView is an app class; the binding only stores the reference found under
   * R.id.progress and calls nothing on it.
   */
  @NonNull
  public final MaterialProgressView progress;

  /**
   * Takes the root and fifty-two references and does no checking of its own; it relies on bind
   * having rejected every null before this call.
   */
  private ScreenContactAlBinding(@NonNull View rootView,
      @NonNull LinearLayout contactAlAdArticlesAndFaqsContainer,
      @NonNull ConstraintLayout contactAlAdCsmContainer,
      @NonNull ConstraintLayout contactAlAdLiveChatContainer, @NonNull TextView contactAlAdWithUsBtn,
      @NonNull CardView contactAlAdWithUsCard,
      @NonNull TextView contactAlAdWithUsDescriptionText,
      @NonNull TextView contactAlAdWithUsHeaderText,
      @NonNull TextView contactAlArtFaqRespondingBtn, @NonNull TextView contactAlArtFaqReviewsBtn,
      @NonNull TextView contactAlArtFaqUpdateProfileBtn,
      @NonNull TextView contactAlArtFaqViewMoreBtn,
      @NonNull TextView contactAlArticlesAndFaqsHeaderText,
      @NonNull ImageView contactAlBackdropImage,
      @NonNull TextView contactAlBusCenterAvailHoursText,
      @NonNull TextView contactAlBusCenterAvailWeekdaysText,
      @NonNull TextView contactAlBusCenterCallBtn,
      @NonNull ConstraintLayout contactAlBusCenterContainer,
      @NonNull TextView contactAlBusCenterEmailText,
      @NonNull TextView contactAlBusCenterNameText,
      @NonNull TextView contactAlBusCenterPhoneText, @NonNull TextView contactAlCallCsmBtn,
      @NonNull CollapsingToolbarLayout contactAlCollapseToolbarLayout,
      @NonNull ConstraintLayout contactAlContactContainer,
      @NonNull TextView contactAlCsmAvailabilityHoursText,
      @NonNull TextView contactAlCsmAvailabilityWeekdaysText,
      @NonNull TextView contactAlCsmDescriptionText, @NonNull TextView contactAlCsmEmailText,
      @NonNull TextView contactAlCsmHeaderText, @NonNull TextView contactAlCsmNameText,
      @NonNull TextView contactAlCsmPhoneText,
      @NonNull ImageView contactAlLiveChatAvailabilityClockImage,
      @NonNull TextView contactAlLiveChatAvailabilityHoursTextBlock,
      @NonNull TextView contactAlLiveChatAvailabilityTextBlock,
      @NonNull TextView contactAlLiveChatDescriptionText,
      @NonNull TextView contactAlLiveChatHeaderText, @NonNull ImageView contactAlLiveChatImage,
      @NonNull TextView contactAlLiveChatText,
      @NonNull LinearLayout contactAlLiveChatUnreadMsgContainer,
      @NonNull TextView contactAlLiveChatUnreadMsgCountText,
      @NonNull ConstraintLayout contactAlRootContainer, @NonNull NestedScrollView contactAlScrollView,
      @NonNull LinearLayout contactAlScrollableContent, @NonNull TextView contactAlStartLiveChatBtn,
      @NonNull ImageView contactAlToolbarBackButton, @NonNull TextView contactAlToolbarViewHeader,
      @NonNull View dividerAdWithUsTextSection, @NonNull View dividerArtFaqRespondingSection,
      @NonNull View dividerArtFaqReviewsSection, @NonNull View dividerArtFaqUpdateProfileSection,
      @NonNull View dividerContactAlContactSection, @NonNull View dividerContactAlRootSection,
      @NonNull MaterialProgressView progress) {
    // Plain reference stores in parameter order; no view is looked up, changed or measured here,
    // so the binding reflects only the views bind found at that moment.
    this.rootView = rootView;
    this.contactAlAdArticlesAndFaqsContainer = contactAlAdArticlesAndFaqsContainer;
    this.contactAlAdCsmContainer = contactAlAdCsmContainer;
    this.contactAlAdLiveChatContainer = contactAlAdLiveChatContainer;
    this.contactAlAdWithUsBtn = contactAlAdWithUsBtn;
    this.contactAlAdWithUsCard = contactAlAdWithUsCard;
    this.contactAlAdWithUsDescriptionText = contactAlAdWithUsDescriptionText;
    this.contactAlAdWithUsHeaderText = contactAlAdWithUsHeaderText;
    this.contactAlArtFaqRespondingBtn = contactAlArtFaqRespondingBtn;
    this.contactAlArtFaqReviewsBtn = contactAlArtFaqReviewsBtn;
    this.contactAlArtFaqUpdateProfileBtn = contactAlArtFaqUpdateProfileBtn;
    this.contactAlArtFaqViewMoreBtn = contactAlArtFaqViewMoreBtn;
    this.contactAlArticlesAndFaqsHeaderText = contactAlArticlesAndFaqsHeaderText;
    this.contactAlBackdropImage = contactAlBackdropImage;
    this.contactAlBusCenterAvailHoursText = contactAlBusCenterAvailHoursText;
    this.contactAlBusCenterAvailWeekdaysText = contactAlBusCenterAvailWeekdaysText;
    this.contactAlBusCenterCallBtn = contactAlBusCenterCallBtn;
    this.contactAlBusCenterContainer = contactAlBusCenterContainer;
    this.contactAlBusCenterEmailText = contactAlBusCenterEmailText;
    this.contactAlBusCenterNameText = contactAlBusCenterNameText;
    this.contactAlBusCenterPhoneText = contactAlBusCenterPhoneText;
    this.contactAlCallCsmBtn = contactAlCallCsmBtn;
    this.contactAlCollapseToolbarLayout = contactAlCollapseToolbarLayout;
    this.contactAlContactContainer = contactAlContactContainer;
    this.contactAlCsmAvailabilityHoursText = contactAlCsmAvailabilityHoursText;
    this.contactAlCsmAvailabilityWeekdaysText = contactAlCsmAvailabilityWeekdaysText;
    this.contactAlCsmDescriptionText = contactAlCsmDescriptionText;
    this.contactAlCsmEmailText = contactAlCsmEmailText;
    this.contactAlCsmHeaderText = contactAlCsmHeaderText;
    this.contactAlCsmNameText = contactAlCsmNameText;
    this.contactAlCsmPhoneText = contactAlCsmPhoneText;
    this.contactAlLiveChatAvailabilityClockImage = contactAlLiveChatAvailabilityClockImage;
    this.contactAlLiveChatAvailabilityHoursTextBlock = contactAlLiveChatAvailabilityHoursTextBlock;
    this.contactAlLiveChatAvailabilityTextBlock = contactAlLiveChatAvailabilityTextBlock;
    this.contactAlLiveChatDescriptionText = contactAlLiveChatDescriptionText;
    this.contactAlLiveChatHeaderText = contactAlLiveChatHeaderText;
    this.contactAlLiveChatImage = contactAlLiveChatImage;
    this.contactAlLiveChatText = contactAlLiveChatText;
    this.contactAlLiveChatUnreadMsgContainer = contactAlLiveChatUnreadMsgContainer;
    this.contactAlLiveChatUnreadMsgCountText = contactAlLiveChatUnreadMsgCountText;
    this.contactAlRootContainer = contactAlRootContainer;
    this.contactAlScrollView = contactAlScrollView;
    this.contactAlScrollableContent = contactAlScrollableContent;
    this.contactAlStartLiveChatBtn = contactAlStartLiveChatBtn;
    this.contactAlToolbarBackButton = contactAlToolbarBackButton;
    this.contactAlToolbarViewHeader = contactAlToolbarViewHeader;
    this.dividerAdWithUsTextSection = dividerAdWithUsTextSection;
    this.dividerArtFaqRespondingSection = dividerArtFaqRespondingSection;
    this.dividerArtFaqReviewsSection = dividerArtFaqReviewsSection;
    this.dividerArtFaqUpdateProfileSection = dividerArtFaqUpdateProfileSection;
    this.dividerContactAlContactSection = dividerContactAlContactSection;
    this.dividerContactAlRootSection = dividerContactAlRootSection;
    this.progress = progress;
  }

  /**
   * Returns the root stored at construction, the same object for the binding's whole life since
   * the field is final. After inflate this is the caller's own parent, not a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent because the layout is inflated straight into it; there is no attach
   * flag, and the binding's root becomes that parent itself.
   */
  @NonNull
  public static ScreenContactAlBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked first, so a null parent fails here with the message "parent" instead of deeper
    // inside the inflater or the lookups.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null root attaches the inflated views to parent at once,
    // and the returned view is ignored because bind searches from parent anyway. Calling inflate
    // twice on the same parent adds a second copy, and bind then returns whichever view each id
    // lookup reaches first.
    inflater.inflate(R.layout.screen_contact_al, parent);
    // Lookups run against parent, so this layout's views are found among the parent's descendants;
    // any id that cannot be found still throws from bind, after the views have already been
    // attached.
    return bind(parent);
  }

  /**
   * Returns a new binding only if all fifty-two lookups succeed; rootView is neither inflated nor
   * modified. Calling bind again on the same root builds a separate binding whose fields point at
   * the same views.
   */
  @NonNull
  public static ScreenContactAlBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the id of the
    // lookup that failed. Each step assigns it just before its lookup, which keeps it in step with
    // the view being searched.
    int id;
    // Labelled block used as a single exit. Each failed lookup breaks out to the error code after
    // the block, and the success path returns from inside it. So code after the block runs only
    // when a lookup has failed.
    missingId: {
      id = R.id.contact_al_ad_articles_and_faqs_container;
      // findChildViewById is generic, so its result is cast to LinearLayout on this assignment. A
      // view of another class under this id would throw ClassCastException here instead of taking
      // the missing-id path.
      LinearLayout contactAlAdArticlesAndFaqsContainer = ViewBindings.findChildViewById(rootView, id);
      // A null means no view under rootView carries this id. The break skips every later lookup,
      // so at most one missing id is reported per call.
      if (contactAlAdArticlesAndFaqsContainer == null) {
        break missingId;
      }

      // Each further step repeats the same pattern: set id, look up and cast to the field's type,
      // break on null. The order follows the id names alphabetically and decides which id is named
      // when several are absent. For example, with both contact_al_backdrop_image and progress
      // missing, the backdrop image is checked at the thirteenth step and reported, and progress
      // is never reached.
      id = R.id.contact_al_ad_csm_container;
      ConstraintLayout contactAlAdCsmContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactAlAdCsmContainer == null) {
        break missingId;
      }

      id = R.id.contact_al_ad_live_chat_container;
      ConstraintLayout contactAlAdLiveChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactAlAdLiveChatContainer == null) {
        break missingId;
      }

      id = R.id.contact_al_ad_with_us_btn;
      TextView contactAlAdWithUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlAdWithUsBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_ad_with_us_card;
      CardView contactAlAdWithUsCard = ViewBindings.findChildViewById(rootView, id);
      if (contactAlAdWithUsCard == null) {
        break missingId;
      }

      id = R.id.contact_al_ad_with_us_description_text;
      TextView contactAlAdWithUsDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlAdWithUsDescriptionText == null) {
        break missingId;
      }

      id = R.id.contact_al_ad_with_us_header_text;
      TextView contactAlAdWithUsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlAdWithUsHeaderText == null) {
        break missingId;
      }

      id = R.id.contact_al_art_faq_responding_btn;
      TextView contactAlArtFaqRespondingBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlArtFaqRespondingBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_art_faq_reviews_btn;
      TextView contactAlArtFaqReviewsBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlArtFaqReviewsBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_art_faq_update_profile_btn;
      TextView contactAlArtFaqUpdateProfileBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlArtFaqUpdateProfileBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_art_faq_view_more_btn;
      TextView contactAlArtFaqViewMoreBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlArtFaqViewMoreBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_articles_and_faqs_header_text;
      TextView contactAlArticlesAndFaqsHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlArticlesAndFaqsHeaderText == null) {
        break missingId;
      }

      id = R.id.contact_al_backdrop_image;
      ImageView contactAlBackdropImage = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBackdropImage == null) {
        break missingId;
      }

      id = R.id.contact_al_bus_center_avail_hours_text;
      TextView contactAlBusCenterAvailHoursText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBusCenterAvailHoursText == null) {
        break missingId;
      }

      id = R.id.contact_al_bus_center_avail_weekdays_text;
      TextView contactAlBusCenterAvailWeekdaysText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBusCenterAvailWeekdaysText == null) {
        break missingId;
      }

      id = R.id.contact_al_bus_center_call_btn;
      TextView contactAlBusCenterCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBusCenterCallBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_bus_center_container;
      ConstraintLayout contactAlBusCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBusCenterContainer == null) {
        break missingId;
      }

      id = R.id.contact_al_bus_center_email_text;
      TextView contactAlBusCenterEmailText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBusCenterEmailText == null) {
        break missingId;
      }

      id = R.id.contact_al_bus_center_name_text;
      TextView contactAlBusCenterNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBusCenterNameText == null) {
        break missingId;
      }

      id = R.id.contact_al_bus_center_phone_text;
      TextView contactAlBusCenterPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlBusCenterPhoneText == null) {
        break missingId;
      }

      id = R.id.contact_al_call_csm_btn;
      TextView contactAlCallCsmBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCallCsmBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_collapse_toolbar_layout;
      CollapsingToolbarLayout contactAlCollapseToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCollapseToolbarLayout == null) {
        break missingId;
      }

      id = R.id.contact_al_contact_container;
      ConstraintLayout contactAlContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactAlContactContainer == null) {
        break missingId;
      }

      id = R.id.contact_al_csm_availability_hours_text;
      TextView contactAlCsmAvailabilityHoursText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCsmAvailabilityHoursText == null) {
        break missingId;
      }

      id = R.id.contact_al_csm_availability_weekdays_text;
      TextView contactAlCsmAvailabilityWeekdaysText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCsmAvailabilityWeekdaysText == null) {
        break missingId;
      }

      id = R.id.contact_al_csm_description_text;
      TextView contactAlCsmDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCsmDescriptionText == null) {
        break missingId;
      }

      id = R.id.contact_al_csm_email_text;
      TextView contactAlCsmEmailText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCsmEmailText == null) {
        break missingId;
      }

      id = R.id.contact_al_csm_header_text;
      TextView contactAlCsmHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCsmHeaderText == null) {
        break missingId;
      }

      id = R.id.contact_al_csm_name_text;
      TextView contactAlCsmNameText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCsmNameText == null) {
        break missingId;
      }

      id = R.id.contact_al_csm_phone_text;
      TextView contactAlCsmPhoneText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlCsmPhoneText == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_availability_clock_image;
      ImageView contactAlLiveChatAvailabilityClockImage = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatAvailabilityClockImage == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_availability_hours_text_block;
      TextView contactAlLiveChatAvailabilityHoursTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatAvailabilityHoursTextBlock == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_availability_text_block;
      TextView contactAlLiveChatAvailabilityTextBlock = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatAvailabilityTextBlock == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_description_text;
      TextView contactAlLiveChatDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatDescriptionText == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_header_text;
      TextView contactAlLiveChatHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatHeaderText == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_image;
      ImageView contactAlLiveChatImage = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatImage == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_text;
      TextView contactAlLiveChatText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatText == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_unread_msg_container;
      LinearLayout contactAlLiveChatUnreadMsgContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatUnreadMsgContainer == null) {
        break missingId;
      }

      id = R.id.contact_al_live_chat_unread_msg_count_text;
      TextView contactAlLiveChatUnreadMsgCountText = ViewBindings.findChildViewById(rootView, id);
      if (contactAlLiveChatUnreadMsgCountText == null) {
        break missingId;
      }

      // The root container is looked up like any other child; it is distinct from the rootView
      // field, which is the view the search starts from.
      id = R.id.contact_al_root_container;
      ConstraintLayout contactAlRootContainer = ViewBindings.findChildViewById(rootView, id);
      if (contactAlRootContainer == null) {
        break missingId;
      }

      id = R.id.contact_al_scroll_view;
      NestedScrollView contactAlScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contactAlScrollView == null) {
        break missingId;
      }

      id = R.id.contact_al_scrollable_content;
      LinearLayout contactAlScrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (contactAlScrollableContent == null) {
        break missingId;
      }

      id = R.id.contact_al_start_live_chat_btn;
      TextView contactAlStartLiveChatBtn = ViewBindings.findChildViewById(rootView, id);
      if (contactAlStartLiveChatBtn == null) {
        break missingId;
      }

      id = R.id.contact_al_toolbar_back_button;
      ImageView contactAlToolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (contactAlToolbarBackButton == null) {
        break missingId;
      }

      id = R.id.contact_al_toolbar_view_header;
      TextView contactAlToolbarViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (contactAlToolbarViewHeader == null) {
        break missingId;
      }

      id = R.id.divider_ad_with_us_text_section;
      View dividerAdWithUsTextSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerAdWithUsTextSection == null) {
        break missingId;
      }

      id = R.id.divider_art_faq_responding_section;
      View dividerArtFaqRespondingSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerArtFaqRespondingSection == null) {
        break missingId;
      }

      id = R.id.divider_art_faq_reviews_section;
      View dividerArtFaqReviewsSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerArtFaqReviewsSection == null) {
        break missingId;
      }

      id = R.id.divider_art_faq_update_profile_section;
      View dividerArtFaqUpdateProfileSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerArtFaqUpdateProfileSection == null) {
        break missingId;
      }

      id = R.id.divider_contact_al_contact_section;
      View dividerContactAlContactSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerContactAlContactSection == null) {
        break missingId;
      }

      id = R.id.divider_contact_al_root_section;
      View dividerContactAlRootSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerContactAlRootSection == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all fifty-two references are non-null.
      id = R.id.progress;
      MaterialProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Arguments go to the constructor by position, and most share TextView or View types.
      // Reordering this list or the parameter list without the other still compiles but wires
      // fields to the wrong views.
      return new ScreenContactAlBinding(rootView, contactAlAdArticlesAndFaqsContainer,
          contactAlAdCsmContainer, contactAlAdLiveChatContainer, contactAlAdWithUsBtn,
          contactAlAdWithUsCard, contactAlAdWithUsDescriptionText, contactAlAdWithUsHeaderText,
          contactAlArtFaqRespondingBtn, contactAlArtFaqReviewsBtn, contactAlArtFaqUpdateProfileBtn,
          contactAlArtFaqViewMoreBtn, contactAlArticlesAndFaqsHeaderText, contactAlBackdropImage,
          contactAlBusCenterAvailHoursText, contactAlBusCenterAvailWeekdaysText,
          contactAlBusCenterCallBtn, contactAlBusCenterContainer, contactAlBusCenterEmailText,
          contactAlBusCenterNameText, contactAlBusCenterPhoneText, contactAlCallCsmBtn,
          contactAlCollapseToolbarLayout, contactAlContactContainer, contactAlCsmAvailabilityHoursText,
          contactAlCsmAvailabilityWeekdaysText, contactAlCsmDescriptionText, contactAlCsmEmailText,
          contactAlCsmHeaderText, contactAlCsmNameText, contactAlCsmPhoneText,
          contactAlLiveChatAvailabilityClockImage, contactAlLiveChatAvailabilityHoursTextBlock,
          contactAlLiveChatAvailabilityTextBlock, contactAlLiveChatDescriptionText,
          contactAlLiveChatHeaderText, contactAlLiveChatImage, contactAlLiveChatText,
          contactAlLiveChatUnreadMsgContainer, contactAlLiveChatUnreadMsgCountText,
          contactAlRootContainer, contactAlScrollView, contactAlScrollableContent,
          contactAlStartLiveChatBtn, contactAlToolbarBackButton, contactAlToolbarViewHeader,
          dividerAdWithUsTextSection, dividerArtFaqRespondingSection, dividerArtFaqReviewsSection,
          dividerArtFaqUpdateProfileSection, dividerContactAlContactSection,
          dividerContactAlRootSection, progress);
    }
    // Runs only after a break, with id holding the failed lookup's id. getResourceName gives the
    // full package:type/entry name. For example, if contact_al_ad_csm_container is absent, the
    // first lookup succeeds, the second breaks, and the name becomes
    // com.pelvatia.sp:id/contact_al_ad_csm_container. getResourceName itself throws
    // Resources.NotFoundException if the id is unknown to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the caller learns which
    // layout view is missing instead of hitting a later null dereference. No binding is partially
    // built, because the constructor never ran.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
