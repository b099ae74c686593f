/*
 * Gives screen code typed references to every view of the lead details layout, so each one is
 * reached by a field instead of by an id lookup. inflate adds the layout's views to a given parent
 * and hands that parent to bind. bind can also be called on its own, on any view that already
 * contains the layout. bind looks up 65 ids in a fixed order and stops at the first one it cannot
 * find, throwing with that id's resource name. Only when every id resolves does it pass the views
 * to the private constructor, whose final fields never change afterwards.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amar.library.ui.StickyScrollView;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.progress.ProgressView;

import java.util.Objects;

/**
 * Every field is final and set once by the constructor, so a binding stays tied to the views it
 * was built with. Inflating or binding again yields a new object rather than updating this one.
 */
public final class ScreenLeadDetailsBinding implements ViewBinding {
  /**
   * Kept only to answer getRoot. When the binding comes from inflate, this is the caller's parent,
   * not a view created from the layout.
   */
  @NonNull
  private final View rootView;

  @Nullable
  public final ConstraintLayout contactInfoContainer;

  @NonNull
  public final ConstraintLayout contactRow;

  /**
   * Nine divider views, one per section name, are typed as plain View, so only View methods such
   * as setVisibility are reachable without a cast.
   */
  @Nullable
  public final View dividerBasicLeadDetailsSection;

  @Nullable
  public final View dividerLeadAddressSection;

  @Nullable
  public final View dividerLeadContactSection;

  @Nullable
  public final View dividerLeadInvoiceSection;

  @Nullable
  public final View dividerLeadNotesSection;

  @Nullable
  public final View dividerLeadPaymentSection;

  @Nullable
  public final View dividerLeadQuotesSection;

  @Nullable
  public final View dividerRequestAReviewSection;

  @Nullable
  public final View dividerSpNotesSection;

  /**
   * The five star images are declared alphabetically by name (five, four, one, three, two), not by
   * star count. Code that walks them in rating order, one through five, must arrange them itself.
   */
  @Nullable
  public final ImageView feedbackFiveStars;

  @Nullable
  public final ImageView feedbackFourStars;

  @Nullable
  public final ImageView feedbackOneStar;

  @Nullable
  public final ImageView feedbackThreeStars;

  @Nullable
  public final ImageView feedbackTwoStars;

  @Nullable
  public final TextView hideLeadContactInfoButton;

  @Nullable
  public final TextView leadAddress;

  @Nullable
  public final LinearLayout leadBmtContainer;

  @NonNull
  public final TextView leadCategoryName;

  /**
   * Each contact action has a FrameLayout field and a separate TextView field. Changing a label's
   * text and changing the frame's visibility or listeners therefore act on different views.
   */
  @Nullable
  public final FrameLayout leadContactCallButton;

  @Nullable
  public final TextView leadContactCallText;

  @Nullable
  public final FrameLayout leadContactMessageButton;

  @Nullable
  public final TextView leadContactMessageText;

  @Nullable
  public final FrameLayout leadContactSmsButton;

  @Nullable
  public final TextView leadContactTextText;

  /**
   * A ConstraintLayout Group applies its own visibility to the views it references in the layout,
   * so hiding this one hides those views together without touching them one by one.
   */
  @NonNull
  public final Group leadContactVideoCallGroup;

  @Nullable
  public final FrameLayout leadContactVideoChatButton;

  @Nullable
  public final TextView leadContactVideoChatText;

  @Nullable
  public final TextView leadDateTime;

  @Nullable
  public final ConstraintLayout leadDetailsProjectDetailsContainer;

  @NonNull
  public final View leadDetailsProjectDetailsDivider;

  @Nullable
  public final TextView leadDetailsProjectDetailsHeader;

  @Nullable
  public final TextView leadDetailsProjectDetailsMore;

  /**
   * bind sets no layout manager or adapter on this list, so it shows no rows until the screen code
   * supplies both.
   */
  @NonNull
  public final RecyclerView leadDetailsProjectDetailsRv;

  @Nullable
  public final TextView leadEmail;

  @NonNull
  public final TextView leadInvoiceButton;

  @Nullable
  public final TextView leadName;

  @Nullable
  public final TextView leadNotes;

  @Nullable
  public final TextView leadNotesExpandableBtn;

  @NonNull
  public final TextView leadNotesHeader;

  @NonNull
  public final TextView leadPaymentButton;

  @Nullable
  public final TextView leadPhoneNumber;

  @Nullable
  public final LinearLayout leadPhoneNumberContainer;

  @Nullable
  public final TextView leadPhoneNumberTemporaryNumber;

  @Nullable
  public final ImageView leadPhoneNumberTemporaryNumberInfo;

  @Nullable
  public final ConstraintLayout leadQualityFeedbackCard;

  @NonNull
  public final TextView leadQuotesButton;

  @NonNull
  public final LinearLayout leadStatusContainer;

  @Nullable
  public final TextView leadStatusText;

  @NonNull
  public final TextView leadTypeHeader;

  /**
   * bind checks only that a view with this id exists and can be cast to ProgressView; it
   * configures nothing on it.
   */
  @NonNull
  public final ProgressView progress;

  @Nullable
  public final TextView qualityFeedbackDescription;

  @Nullable
  public final TextView qualityFeedbackHeader;

  @NonNull
  public final TextView requestAReviewButton;

  @NonNull
  public final StickyScrollView scrollableContent;

  /**
   * The show and hide contact info buttons are both bound at once; which one is visible is left to
   * the screen code.
   */
  @Nullable
  public final TextView showLeadContactInfoButton;

  @NonNull
  public final TextView spNotes;

  @Nullable
  public final ImageView spNotesEditBtn;

  @NonNull
  public final TextView spNotesExpandableBtn;

  @NonNull
  public final TextView spNotesHeader;

  @NonNull
  public final ImageView toolbarBackButton;

  @NonNull
  public final ImageView toolbarOptionsMoreButton;

  @Nullable
  public final View toolbarView;

  @NonNull
  public final TextView toolbarViewHeader;

  /**
   * Private, so bind is the only way to get an instance. The parameters are positional and many
   * share a type, such as View or TextView. Swapping two arguments of the same type would still
   * compile, yet each field would get the other's view, so keep this order in step with the field
   * list and with the call in bind.
   */
  private ScreenLeadDetailsBinding(@NonNull View rootView,
      @Nullable ConstraintLayout contactInfoContainer, @NonNull ConstraintLayout contactRow,
      @Nullable View dividerBasicLeadDetailsSection, @Nullable View dividerLeadAddressSection,
      @Nullable View dividerLeadContactSection, @Nullable View dividerLeadInvoiceSection,
      @Nullable View dividerLeadNotesSection, @Nullable View dividerLeadPaymentSection,
      @Nullable View dividerLeadQuotesSection, @Nullable View dividerRequestAReviewSection,
      @Nullable View dividerSpNotesSection, @Nullable ImageView feedbackFiveStars,
      @Nullable ImageView feedbackFourStars, @Nullable ImageView feedbackOneStar,
      @Nullable ImageView feedbackThreeStars, @Nullable ImageView feedbackTwoStars,
      @Nullable TextView hideLeadContactInfoButton, @Nullable TextView leadAddress,
      @Nullable LinearLayout leadBmtContainer, @NonNull TextView leadCategoryName,
      @Nullable FrameLayout leadContactCallButton, @Nullable TextView leadContactCallText,
      @Nullable FrameLayout leadContactMessageButton, @Nullable TextView leadContactMessageText,
      @Nullable FrameLayout leadContactSmsButton, @Nullable TextView leadContactTextText,
      @NonNull Group leadContactVideoCallGroup, @Nullable FrameLayout leadContactVideoChatButton,
      @Nullable TextView leadContactVideoChatText, @Nullable TextView leadDateTime,
      @Nullable ConstraintLayout leadDetailsProjectDetailsContainer,
      @NonNull View leadDetailsProjectDetailsDivider,
      @Nullable TextView leadDetailsProjectDetailsHeader,
      @Nullable TextView leadDetailsProjectDetailsMore,
      @NonNull RecyclerView leadDetailsProjectDetailsRv, @Nullable TextView leadEmail,
      @NonNull TextView leadInvoiceButton, @Nullable TextView leadName,
      @Nullable TextView leadNotes, @Nullable TextView leadNotesExpandableBtn,
      @NonNull TextView leadNotesHeader, @NonNull TextView leadPaymentButton,
      @Nullable TextView leadPhoneNumber, @Nullable LinearLayout leadPhoneNumberContainer,
      @Nullable TextView leadPhoneNumberTemporaryNumber,
      @Nullable ImageView leadPhoneNumberTemporaryNumberInfo,
      @Nullable ConstraintLayout leadQualityFeedbackCard, @NonNull TextView leadQuotesButton,
      @NonNull LinearLayout leadStatusContainer, @Nullable TextView leadStatusText,
      @NonNull TextView leadTypeHeader, @NonNull ProgressView progress,
      @Nullable TextView qualityFeedbackDescription, @Nullable TextView qualityFeedbackHeader,
      @NonNull TextView requestAReviewButton, @NonNull StickyScrollView scrollableContent,
      @Nullable TextView showLeadContactInfoButton, @NonNull TextView spNotes,
      @Nullable ImageView spNotesEditBtn, @NonNull TextView spNotesExpandableBtn,
      @NonNull TextView spNotesHeader, @NonNull ImageView toolbarBackButton,
      @NonNull ImageView toolbarOptionsMoreButton, @Nullable View toolbarView,
      @NonNull TextView toolbarViewHeader) {
    // Each assignment stores the reference passed in. No view is created or checked here, so a
    // null argument would become a null field.
    this.rootView = rootView;
    this.contactInfoContainer = contactInfoContainer;
    this.contactRow = contactRow;
    this.dividerBasicLeadDetailsSection = dividerBasicLeadDetailsSection;
    this.dividerLeadAddressSection = dividerLeadAddressSection;
    this.dividerLeadContactSection = dividerLeadContactSection;
    this.dividerLeadInvoiceSection = dividerLeadInvoiceSection;
    this.dividerLeadNotesSection = dividerLeadNotesSection;
    this.dividerLeadPaymentSection = dividerLeadPaymentSection;
    this.dividerLeadQuotesSection = dividerLeadQuotesSection;
    this.dividerRequestAReviewSection = dividerRequestAReviewSection;
    this.dividerSpNotesSection = dividerSpNotesSection;
    this.feedbackFiveStars = feedbackFiveStars;
    this.feedbackFourStars = feedbackFourStars;
    this.feedbackOneStar = feedbackOneStar;
    this.feedbackThreeStars = feedbackThreeStars;
    this.feedbackTwoStars = feedbackTwoStars;
    this.hideLeadContactInfoButton = hideLeadContactInfoButton;
    this.leadAddress = leadAddress;
    this.leadBmtContainer = leadBmtContainer;
    this.leadCategoryName = leadCategoryName;
    this.leadContactCallButton = leadContactCallButton;
    this.leadContactCallText = leadContactCallText;
    this.leadContactMessageButton = leadContactMessageButton;
    this.leadContactMessageText = leadContactMessageText;
    this.leadContactSmsButton = leadContactSmsButton;
    this.leadContactTextText = leadContactTextText;
    this.leadContactVideoCallGroup = leadContactVideoCallGroup;
    this.leadContactVideoChatButton = leadContactVideoChatButton;
    this.leadContactVideoChatText = leadContactVideoChatText;
    this.leadDateTime = leadDateTime;
    this.leadDetailsProjectDetailsContainer = leadDetailsProjectDetailsContainer;
    this.leadDetailsProjectDetailsDivider = leadDetailsProjectDetailsDivider;
    this.leadDetailsProjectDetailsHeader = leadDetailsProjectDetailsHeader;
    this.leadDetailsProjectDetailsMore = leadDetailsProjectDetailsMore;
    this.leadDetailsProjectDetailsRv = leadDetailsProjectDetailsRv;
    this.leadEmail = leadEmail;
    this.leadInvoiceButton = leadInvoiceButton;
    this.leadName = leadName;
    this.leadNotes = leadNotes;
    this.leadNotesExpandableBtn = leadNotesExpandableBtn;
    this.leadNotesHeader = leadNotesHeader;
    this.leadPaymentButton = leadPaymentButton;
    this.leadPhoneNumber = leadPhoneNumber;
    this.leadPhoneNumberContainer = leadPhoneNumberContainer;
    this.leadPhoneNumberTemporaryNumber = leadPhoneNumberTemporaryNumber;
    this.leadPhoneNumberTemporaryNumberInfo = leadPhoneNumberTemporaryNumberInfo;
    this.leadQualityFeedbackCard = leadQualityFeedbackCard;
    this.leadQuotesButton = leadQuotesButton;
    this.leadStatusContainer = leadStatusContainer;
    this.leadStatusText = leadStatusText;
    this.leadTypeHeader = leadTypeHeader;
    this.progress = progress;
    this.qualityFeedbackDescription = qualityFeedbackDescription;
    this.qualityFeedbackHeader = qualityFeedbackHeader;
    this.requestAReviewButton = requestAReviewButton;
    this.scrollableContent = scrollableContent;
    this.showLeadContactInfoButton = showLeadContactInfoButton;
    this.spNotes = spNotes;
    this.spNotesEditBtn = spNotesEditBtn;
    this.spNotesExpandableBtn = spNotesExpandableBtn;
    this.spNotesHeader = spNotesHeader;
    this.toolbarBackButton = toolbarBackButton;
    this.toolbarOptionsMoreButton = toolbarOptionsMoreButton;
    this.toolbarView = toolbarView;
    this.toolbarViewHeader = toolbarViewHeader;
  }

  /**
   * Satisfies the ViewBinding contract by returning the view bind was given. For a binding from
   * inflate, that is the parent passed to inflate, which may hold other children besides this
   * layout's views.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the usual three-argument form, this offers no attach-to-parent choice: the layout's
   * views always go into parent, and the binding is built by searching parent. If parent already
   * holds earlier children with some of the same ids, the lookups can find those views first.
   */
  @NonNull
  public static ScreenLeadDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating, so a null parent fails with a NullPointerException whose message
    // is "parent" and nothing is inflated.
    Objects.requireNonNull(parent, "parent");
    // With a non-null root and no third argument, LayoutInflater attaches the inflated views to
    // parent. Its return value is not needed, because bind searches parent directly.
    inflater.inflate(R.layout.screen_lead_details, parent);
    // If any view is missing, this throws after the inflated views have already been added to
    // parent.
    return bind(parent);
  }

  /**
   * Takes a view that already contains the layout's views, whether from inflate or elsewhere. It
   * returns a binding only when all 65 ids resolve and throws otherwise, so callers never receive
   * a partly filled binding.
   */
  @NonNull
  public static ScreenLeadDetailsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed. The code after the block turns that id into a name.
    int id;
    // The labeled block replaces a chain of nested ifs: each failed lookup breaks out to the error
    // path, and the return at the end runs only if every lookup succeeds. The label shares its
    // name with the String local after the block, which Java allows because labels and variables
    // live in separate namespaces.
    missingId: {
      // Lookups run in field order, alphabetical by name, and the first missing id ends the
      // search. For example, if both lead_email and sp_notes are absent, the error names
      // lead_email because it is looked up earlier; after that is fixed, rebinding reports
      // sp_notes.
      id = R.id.contactInfoContainer;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment. A view with the right id but an incompatible class throws ClassCastException
      // here instead of reaching the missing-view error.
      ConstraintLayout contactInfoContainer = ViewBindings.findChildViewById(rootView, id);
      // Only a null result, meaning no view with this id was found under rootView, takes the
      // break.
      if (contactInfoContainer == null) {
        break missingId;
      }

      id = R.id.contact_row;
      ConstraintLayout contactRow = ViewBindings.findChildViewById(rootView, id);
      if (contactRow == null) {
        break missingId;
      }

      id = R.id.divider_basic_lead_details_section;
      View dividerBasicLeadDetailsSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerBasicLeadDetailsSection == null) {
        break missingId;
      }

      id = R.id.divider_lead_address_section;
      View dividerLeadAddressSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeadAddressSection == null) {
        break missingId;
      }

      id = R.id.divider_lead_contact_section;
      View dividerLeadContactSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeadContactSection == null) {
        break missingId;
      }

      id = R.id.divider_lead_invoice_section;
      View dividerLeadInvoiceSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeadInvoiceSection == null) {
        break missingId;
      }

      id = R.id.divider_lead_notes_section;
      View dividerLeadNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeadNotesSection == null) {
        break missingId;
      }

      id = R.id.divider_lead_payment_section;
      View dividerLeadPaymentSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeadPaymentSection == null) {
        break missingId;
      }

      id = R.id.divider_lead_quotes_section;
      View dividerLeadQuotesSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerLeadQuotesSection == null) {
        break missingId;
      }

      id = R.id.divider_request_a_review_section;
      View dividerRequestAReviewSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerRequestAReviewSection == null) {
        break missingId;
      }

      id = R.id.divider_sp_notes_section;
      View dividerSpNotesSection = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpNotesSection == null) {
        break missingId;
      }

      id = R.id.feedback_five_stars;
      ImageView feedbackFiveStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFiveStars == null) {
        break missingId;
      }

      id = R.id.feedback_four_stars;
      ImageView feedbackFourStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackFourStars == null) {
        break missingId;
      }

      id = R.id.feedback_one_star;
      ImageView feedbackOneStar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackOneStar == null) {
        break missingId;
      }

      id = R.id.feedback_three_stars;
      ImageView feedbackThreeStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackThreeStars == null) {
        break missingId;
      }

      id = R.id.feedback_two_stars;
      ImageView feedbackTwoStars = ViewBindings.findChildViewById(rootView, id);
      if (feedbackTwoStars == null) {
        break missingId;
      }

      id = R.id.hide_lead_contact_info_button;
      TextView hideLeadContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (hideLeadContactInfoButton == null) {
        break missingId;
      }

      id = R.id.lead_address;
      TextView leadAddress = ViewBindings.findChildViewById(rootView, id);
      if (leadAddress == null) {
        break missingId;
      }

      id = R.id.lead_bmt_container;
      LinearLayout leadBmtContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadBmtContainer == null) {
        break missingId;
      }

      id = R.id.lead_category_name;
      TextView leadCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (leadCategoryName == null) {
        break missingId;
      }

      id = R.id.lead_contact_call_button;
      FrameLayout leadContactCallButton = ViewBindings.findChildViewById(rootView, id);
      if (leadContactCallButton == null) {
        break missingId;
      }

      id = R.id.lead_contact_call_text;
      TextView leadContactCallText = ViewBindings.findChildViewById(rootView, id);
      if (leadContactCallText == null) {
        break missingId;
      }

      id = R.id.lead_contact_message_button;
      FrameLayout leadContactMessageButton = ViewBindings.findChildViewById(rootView, id);
      if (leadContactMessageButton == null) {
        break missingId;
      }

      id = R.id.lead_contact_message_text;
      TextView leadContactMessageText = ViewBindings.findChildViewById(rootView, id);
      if (leadContactMessageText == null) {
        break missingId;
      }

      id = R.id.lead_contact_sms_button;
      FrameLayout leadContactSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (leadContactSmsButton == null) {
        break missingId;
      }

      id = R.id.lead_contact_text_text;
      TextView leadContactTextText = ViewBindings.findChildViewById(rootView, id);
      if (leadContactTextText == null) {
        break missingId;
      }

      // The Group is found by id like any other view; bind does not check which views it
      // references.
      id = R.id.lead_contact_video_call_group;
      Group leadContactVideoCallGroup = ViewBindings.findChildViewById(rootView, id);
      if (leadContactVideoCallGroup == null) {
        break missingId;
      }

      id = R.id.lead_contact_video_chat_button;
      FrameLayout leadContactVideoChatButton = ViewBindings.findChildViewById(rootView, id);
      if (leadContactVideoChatButton == null) {
        break missingId;
      }

      id = R.id.lead_contact_video_chat_text;
      TextView leadContactVideoChatText = ViewBindings.findChildViewById(rootView, id);
      if (leadContactVideoChatText == null) {
        break missingId;
      }

      id = R.id.lead_date_time;
      TextView leadDateTime = ViewBindings.findChildViewById(rootView, id);
      if (leadDateTime == null) {
        break missingId;
      }

      id = R.id.lead_details_project_details_container;
      ConstraintLayout leadDetailsProjectDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsProjectDetailsContainer == null) {
        break missingId;
      }

      id = R.id.lead_details_project_details_divider;
      View leadDetailsProjectDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsProjectDetailsDivider == null) {
        break missingId;
      }

      id = R.id.lead_details_project_details_header;
      TextView leadDetailsProjectDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsProjectDetailsHeader == null) {
        break missingId;
      }

      id = R.id.lead_details_project_details_more;
      TextView leadDetailsProjectDetailsMore = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsProjectDetailsMore == null) {
        break missingId;
      }

      // The list view is looked up the same way; none of its items are inflated or bound here.
      id = R.id.lead_details_project_details_rv;
      RecyclerView leadDetailsProjectDetailsRv = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsProjectDetailsRv == null) {
        break missingId;
      }

      id = R.id.lead_email;
      TextView leadEmail = ViewBindings.findChildViewById(rootView, id);
      if (leadEmail == null) {
        break missingId;
      }

      id = R.id.lead_invoice_button;
      TextView leadInvoiceButton = ViewBindings.findChildViewById(rootView, id);
      if (leadInvoiceButton == null) {
        break missingId;
      }

      id = R.id.lead_name;
      TextView leadName = ViewBindings.findChildViewById(rootView, id);
      if (leadName == null) {
        break missingId;
      }

      id = R.id.lead_notes;
      TextView leadNotes = ViewBindings.findChildViewById(rootView, id);
      if (leadNotes == null) {
        break missingId;
      }

      id = R.id.lead_notes_expandable_btn;
      TextView leadNotesExpandableBtn = ViewBindings.findChildViewById(rootView, id);
      if (leadNotesExpandableBtn == null) {
        break missingId;
      }

      id = R.id.lead_notes_header;
      TextView leadNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (leadNotesHeader == null) {
        break missingId;
      }

      id = R.id.lead_payment_button;
      TextView leadPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (leadPaymentButton == null) {
        break missingId;
      }

      id = R.id.lead_phone_number;
      TextView leadPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (leadPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lead_phone_number_container;
      LinearLayout leadPhoneNumberContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadPhoneNumberContainer == null) {
        break missingId;
      }

      id = R.id.lead_phone_number_temporary_number;
      TextView leadPhoneNumberTemporaryNumber = ViewBindings.findChildViewById(rootView, id);
      if (leadPhoneNumberTemporaryNumber == null) {
        break missingId;
      }

      id = R.id.lead_phone_number_temporary_number_info;
      ImageView leadPhoneNumberTemporaryNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (leadPhoneNumberTemporaryNumberInfo == null) {
        break missingId;
      }

      id = R.id.lead_quality_feedback_card;
      ConstraintLayout leadQualityFeedbackCard = ViewBindings.findChildViewById(rootView, id);
      if (leadQualityFeedbackCard == null) {
        break missingId;
      }

      id = R.id.lead_quotes_button;
      TextView leadQuotesButton = ViewBindings.findChildViewById(rootView, id);
      if (leadQuotesButton == null) {
        break missingId;
      }

      id = R.id.lead_status_container;
      LinearLayout leadStatusContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusContainer == null) {
        break missingId;
      }

      id = R.id.lead_status_text;
      TextView leadStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusText == null) {
        break missingId;
      }

      id = R.id.lead_type_header;
      TextView leadTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (leadTypeHeader == null) {
        break missingId;
      }

      // The ProgressView is resolved under the same cast rule, so a layout that gives this id to
      // another view type fails at this line.
      id = R.id.progress;
      ProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.quality_feedback_description;
      TextView qualityFeedbackDescription = ViewBindings.findChildViewById(rootView, id);
      if (qualityFeedbackDescription == null) {
        break missingId;
      }

      id = R.id.quality_feedback_header;
      TextView qualityFeedbackHeader = ViewBindings.findChildViewById(rootView, id);
      if (qualityFeedbackHeader == null) {
        break missingId;
      }

      id = R.id.request_a_review_button;
      TextView requestAReviewButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAReviewButton == null) {
        break missingId;
      }

      // The element with this id must be a StickyScrollView or a subclass for this cast to
      // succeed.
      id = R.id.scrollable_content;
      StickyScrollView scrollableContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollableContent == null) {
        break missingId;
      }

      id = R.id.show_lead_contact_info_button;
      TextView showLeadContactInfoButton = ViewBindings.findChildViewById(rootView, id);
      if (showLeadContactInfoButton == null) {
        break missingId;
      }

      id = R.id.sp_notes;
      TextView spNotes = ViewBindings.findChildViewById(rootView, id);
      if (spNotes == null) {
        break missingId;
      }

      id = R.id.sp_notes_edit_btn;
      ImageView spNotesEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (spNotesEditBtn == null) {
        break missingId;
      }

      id = R.id.sp_notes_expandable_btn;
      TextView spNotesExpandableBtn = ViewBindings.findChildViewById(rootView, id);
      if (spNotesExpandableBtn == null) {
        break missingId;
      }

      id = R.id.sp_notes_header;
      TextView spNotesHeader = ViewBindings.findChildViewById(rootView, id);
      if (spNotesHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_back_button;
      ImageView toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }

      id = R.id.toolbar_options_more_button;
      ImageView toolbarOptionsMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarOptionsMoreButton == null) {
        break missingId;
      }

      // The toolbar container is needed only as a View, so a view of any class with this id
      // passes.
      id = R.id.toolbar_view;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }

      id = R.id.toolbar_view_header;
      TextView toolbarViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (toolbarViewHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above found a view. The arguments follow the constructor's
      // parameter order exactly. Adding a view means adding a field, a constructor parameter, a
      // lookup and an argument here, each at the same position.
      return new ScreenLeadDetailsBinding(rootView, contactInfoContainer, contactRow,
          dividerBasicLeadDetailsSection, dividerLeadAddressSection, dividerLeadContactSection,
          dividerLeadInvoiceSection, dividerLeadNotesSection, dividerLeadPaymentSection,
          dividerLeadQuotesSection, dividerRequestAReviewSection, dividerSpNotesSection,
          feedbackFiveStars, feedbackFourStars, feedbackOneStar, feedbackThreeStars,
          feedbackTwoStars, hideLeadContactInfoButton, leadAddress, leadBmtContainer,
          leadCategoryName, leadContactCallButton, leadContactCallText, leadContactMessageButton,
          leadContactMessageText, leadContactSmsButton, leadContactTextText,
          leadContactVideoCallGroup, leadContactVideoChatButton, leadContactVideoChatText,
          leadDateTime, leadDetailsProjectDetailsContainer, leadDetailsProjectDetailsDivider,
          leadDetailsProjectDetailsHeader, leadDetailsProjectDetailsMore,
          leadDetailsProjectDetailsRv, leadEmail, leadInvoiceButton, leadName, leadNotes,
          leadNotesExpandableBtn, leadNotesHeader, leadPaymentButton, leadPhoneNumber,
          leadPhoneNumberContainer, leadPhoneNumberTemporaryNumber,
          leadPhoneNumberTemporaryNumberInfo, leadQualityFeedbackCard, leadQuotesButton,
          leadStatusContainer, leadStatusText, leadTypeHeader, progress, qualityFeedbackDescription,
          qualityFeedbackHeader, requestAReviewButton, scrollableContent,
          showLeadContactInfoButton, spNotes, spNotesEditBtn, spNotesExpandableBtn,
          spNotesHeader, toolbarBackButton, toolbarOptionsMoreButton, toolbarView,
          toolbarViewHeader);
    }
    // This is reached only through a break, with id holding the failed lookup. getResourceName
    // returns the full "package:type/entry" form. For example, a missing contact_row gives
    // "com.pelvatia.sp:id/contact_row". Every id here comes from R, so the name lookup itself
    // has a known id to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is this prefix followed by the resource name. It is thrown as an unchecked
    // NullPointerException, so callers of bind and inflate are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
