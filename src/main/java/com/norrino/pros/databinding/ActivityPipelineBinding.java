/*
 * Maps the lead pipeline screen's layout onto an object holding 35 view fields under a
 * LinearLayout root. Of those fields, 34 are found by ID and one, container, is the root itself.
 * inflate creates the layout detached and passes its root to bind, optionally adding it to a
 * parent first. bind resolves the IDs one by one in field order and returns a fully filled object
 * only if all of them exist; at the first missing ID it throws with that ID's resource name.
 * Nothing is checked again after construction, and the fields are final.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.norrino.pros.R;
import com.norrino.pros.views.CountdownView;
import com.norrino.views.SwipeRefreshLayoutFixed;

public final class ActivityPipelineBinding implements ViewBinding {
  /**
   * Always the same object as container, because bind passes the cast rootView for both; getRoot()
   * and container are interchangeable.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView clearFilterBtn;

  /**
   * Holds the layout root, not a descendant: bind assigns it by casting rootView, so no ID lookup
   * is done for it and it can never be reported missing.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AppCompatTextView emptyFilterInfo;

  @NonNull
  public final AppCompatTextView emptyLeadsSub;

  @NonNull
  public final ConstraintLayout filterLayout;

  @NonNull
  public final ImageView infoIv;

  @NonNull
  public final MaterialToolbar leadPipelineToolbar;

  @NonNull
  public final LinearLayout leadsBannerContainer;

  @NonNull
  public final RecyclerView leadsRecyclerview;

  /**
   * Declared as SwipeRefreshLayoutFixed, so the view under leads_swiperefresh must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRefreshLayoutFixed leadsSwiperefresh;

  @NonNull
  public final LinearLayout noActiveLeads;

  @NonNull
  public final AppCompatTextView noActiveLeadsSub;

  @NonNull
  public final AppCompatTextView noActiveLeadsTitle;

  /**
   * noActiveLeads, noFilterLeads and noLeads are all LinearLayouts, so only the argument order in
   * bind keeps each one paired with its own ID.
   */
  @NonNull
  public final LinearLayout noFilterLeads;

  @NonNull
  public final LinearLayout noLeads;

  @NonNull
  public final LinearLayout pipelineCovidBanner;

  @NonNull
  public final TextView pipelineCovidBannerActionText;

  @NonNull
  public final TextView pipelineCovidBannerHeader;

  @NonNull
  public final AppCompatTextView pipelineFilterText;

  @NonNull
  public final CardView pipelineHAPayForAllUnlockedHint;

  @NonNull
  public final ImageView pipelineHAPayUnlockedHintCloseButton;

  @NonNull
  public final ImageView pipelinePendingPaymentsDollarSignImage;

  @NonNull
  public final CardView pipelinePendingPaymentsHint;

  @NonNull
  public final Button pipelineYouGotPaidButton;

  @NonNull
  public final CardView pipelineYouGotPaidCard;

  /**
   * Declared as CountdownView, like pipelineYouGotPaidHintCountdown; the layout must use that
   * class under both IDs for bind to succeed.
   */
  @NonNull
  public final CountdownView pipelineYouGotPaidClose;

  @NonNull
  public final TextView pipelineYouGotPaidHeader;

  @NonNull
  public final CardView pipelineYouGotPaidHint;

  @NonNull
  public final CountdownView pipelineYouGotPaidHintCountdown;

  @NonNull
  public final TextView pipelineYouGotPaidHintText;

  @NonNull
  public final TextView pipelineYouGotPaidMessage;

  @NonNull
  public final TextView piplinePendingPaymentsHintText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView sortTv;

  @NonNull
  public final LinearLayout toolbarExtensionContainer;

  /**
   * Private and called only from bind after every lookup succeeded. Argument order must match the
   * parameter list exactly: many parameters share a type (LinearLayout, TextView,
   * AppCompatTextView, CardView), so a swap would still compile but would attach views to the
   * wrong fields.
   */
  private ActivityPipelineBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView clearFilterBtn, @NonNull LinearLayout container,
      @NonNull AppCompatTextView emptyFilterInfo, @NonNull AppCompatTextView emptyLeadsSub,
      @NonNull ConstraintLayout filterLayout, @NonNull ImageView infoIv,
      @NonNull MaterialToolbar leadPipelineToolbar, @NonNull LinearLayout leadsBannerContainer,
      @NonNull RecyclerView leadsRecyclerview, @NonNull SwipeRefreshLayoutFixed leadsSwiperefresh,
      @NonNull LinearLayout noActiveLeads, @NonNull AppCompatTextView noActiveLeadsSub,
      @NonNull AppCompatTextView noActiveLeadsTitle, @NonNull LinearLayout noFilterLeads,
      @NonNull LinearLayout noLeads, @NonNull LinearLayout pipelineCovidBanner,
      @NonNull TextView pipelineCovidBannerActionText, @NonNull TextView pipelineCovidBannerHeader,
      @NonNull AppCompatTextView pipelineFilterText,
      @NonNull CardView pipelineHAPayForAllUnlockedHint,
      @NonNull ImageView pipelineHAPayUnlockedHintCloseButton,
      @NonNull ImageView pipelinePendingPaymentsDollarSignImage,
      @NonNull CardView pipelinePendingPaymentsHint, @NonNull Button pipelineYouGotPaidButton,
      @NonNull CardView pipelineYouGotPaidCard, @NonNull CountdownView pipelineYouGotPaidClose,
      @NonNull TextView pipelineYouGotPaidHeader, @NonNull CardView pipelineYouGotPaidHint,
      @NonNull CountdownView pipelineYouGotPaidHintCountdown,
      @NonNull TextView pipelineYouGotPaidHintText, @NonNull TextView pipelineYouGotPaidMessage,
      @NonNull TextView piplinePendingPaymentsHintText, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView sortTv, @NonNull LinearLayout toolbarExtensionContainer) {
    this.rootView = rootView;
    this.clearFilterBtn = clearFilterBtn;
    this.container = container;
    this.emptyFilterInfo = emptyFilterInfo;
    this.emptyLeadsSub = emptyLeadsSub;
    this.filterLayout = filterLayout;
    this.infoIv = infoIv;
    this.leadPipelineToolbar = leadPipelineToolbar;
    this.leadsBannerContainer = leadsBannerContainer;
    this.leadsRecyclerview = leadsRecyclerview;
    this.leadsSwiperefresh = leadsSwiperefresh;
    this.noActiveLeads = noActiveLeads;
    this.noActiveLeadsSub = noActiveLeadsSub;
    this.noActiveLeadsTitle = noActiveLeadsTitle;
    this.noFilterLeads = noFilterLeads;
    this.noLeads = noLeads;
    this.pipelineCovidBanner = pipelineCovidBanner;
    this.pipelineCovidBannerActionText = pipelineCovidBannerActionText;
    this.pipelineCovidBannerHeader = pipelineCovidBannerHeader;
    this.pipelineFilterText = pipelineFilterText;
    this.pipelineHAPayForAllUnlockedHint = pipelineHAPayForAllUnlockedHint;
    this.pipelineHAPayUnlockedHintCloseButton = pipelineHAPayUnlockedHintCloseButton;
    this.pipelinePendingPaymentsDollarSignImage = pipelinePendingPaymentsDollarSignImage;
    this.pipelinePendingPaymentsHint = pipelinePendingPaymentsHint;
    this.pipelineYouGotPaidButton = pipelineYouGotPaidButton;
    this.pipelineYouGotPaidCard = pipelineYouGotPaidCard;
    this.pipelineYouGotPaidClose = pipelineYouGotPaidClose;
    this.pipelineYouGotPaidHeader = pipelineYouGotPaidHeader;
    this.pipelineYouGotPaidHint = pipelineYouGotPaidHint;
    this.pipelineYouGotPaidHintCountdown = pipelineYouGotPaidHintCountdown;
    this.pipelineYouGotPaidHintText = pipelineYouGotPaidHintText;
    this.pipelineYouGotPaidMessage = pipelineYouGotPaidMessage;
    this.piplinePendingPaymentsHintText = piplinePendingPaymentsHintText;
    this.progressBar = progressBar;
    this.sortTv = sortTv;
    this.toolbarExtensionContainer = toolbarExtensionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPipelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent to supply layout params; the caller adds getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPipelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so inflate returns the layout's own root; with true it would return the
    // parent, and the LinearLayout casts in bind would then apply to the parent.
    View root = inflater.inflate(R.layout.activity_pipeline, parent, false);
    if (attachToParent) {
      // Only taken when attachToParent is true; a null parent then throws NullPointerException, so
      // a parent is required whenever attaching is requested.
      parent.addView(root);
    }
    // bind always receives the layout root, never the parent, whichever way attachToParent was
    // set.
    return bind(root);
  }

  @NonNull
  public static ActivityPipelineBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // From here one pattern repeats: id is set before each lookup so that a break reports the
    // right name; moving a lookup above its id assignment would report the previous ID instead.
    missingId: {
      id = R.id.clear_filter_btn;
      // The generic result of findChildViewById is cast to the declared type at this assignment,
      // so a view with the right ID but the wrong class throws ClassCastException here rather than
      // breaking out.
      AppCompatTextView clearFilterBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearFilterBtn == null) {
        break missingId;
      }

      // Cast instead of looked up, because findChildViewById only searches below rootView and
      // never matches the root itself; id is left unchanged by this step.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.empty_filter_info;
      AppCompatTextView emptyFilterInfo = ViewBindings.findChildViewById(rootView, id);
      if (emptyFilterInfo == null) {
        break missingId;
      }

      id = R.id.empty_leads_sub;
      AppCompatTextView emptyLeadsSub = ViewBindings.findChildViewById(rootView, id);
      if (emptyLeadsSub == null) {
        break missingId;
      }

      id = R.id.filter_layout;
      ConstraintLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.infoIv;
      ImageView infoIv = ViewBindings.findChildViewById(rootView, id);
      if (infoIv == null) {
        break missingId;
      }

      id = R.id.lead_pipeline_toolbar;
      MaterialToolbar leadPipelineToolbar = ViewBindings.findChildViewById(rootView, id);
      if (leadPipelineToolbar == null) {
        break missingId;
      }

      id = R.id.leads_banner_container;
      LinearLayout leadsBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadsBannerContainer == null) {
        break missingId;
      }

      id = R.id.leads_recyclerview;
      RecyclerView leadsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (leadsRecyclerview == null) {
        break missingId;
      }

      id = R.id.leads_swiperefresh;
      // Same lookup as the others; the cast to the declared class happens on assignment, so a
      // plain SwipeRefreshLayout under this ID would fail here.
      SwipeRefreshLayoutFixed leadsSwiperefresh = ViewBindings.findChildViewById(rootView, id);
      if (leadsSwiperefresh == null) {
        break missingId;
      }

      id = R.id.no_active_leads;
      LinearLayout noActiveLeads = ViewBindings.findChildViewById(rootView, id);
      if (noActiveLeads == null) {
        break missingId;
      }

      id = R.id.no_active_leads_sub;
      AppCompatTextView noActiveLeadsSub = ViewBindings.findChildViewById(rootView, id);
      if (noActiveLeadsSub == null) {
        break missingId;
      }

      id = R.id.no_active_leads_title;
      AppCompatTextView noActiveLeadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noActiveLeadsTitle == null) {
        break missingId;
      }

      id = R.id.no_filter_leads;
      LinearLayout noFilterLeads = ViewBindings.findChildViewById(rootView, id);
      if (noFilterLeads == null) {
        break missingId;
      }

      id = R.id.no_leads;
      LinearLayout noLeads = ViewBindings.findChildViewById(rootView, id);
      if (noLeads == null) {
        break missingId;
      }

      id = R.id.pipelineCovidBanner;
      LinearLayout pipelineCovidBanner = ViewBindings.findChildViewById(rootView, id);
      if (pipelineCovidBanner == null) {
        break missingId;
      }

      id = R.id.pipelineCovidBannerActionText;
      TextView pipelineCovidBannerActionText = ViewBindings.findChildViewById(rootView, id);
      if (pipelineCovidBannerActionText == null) {
        break missingId;
      }

      id = R.id.pipelineCovidBannerHeader;
      TextView pipelineCovidBannerHeader = ViewBindings.findChildViewById(rootView, id);
      if (pipelineCovidBannerHeader == null) {
        break missingId;
      }

      id = R.id.pipelineFilterText;
      AppCompatTextView pipelineFilterText = ViewBindings.findChildViewById(rootView, id);
      if (pipelineFilterText == null) {
        break missingId;
      }

      id = R.id.pipelineHAPayForAllUnlockedHint;
      CardView pipelineHAPayForAllUnlockedHint = ViewBindings.findChildViewById(rootView, id);
      if (pipelineHAPayForAllUnlockedHint == null) {
        break missingId;
      }

      id = R.id.pipelineHAPayUnlockedHintCloseButton;
      ImageView pipelineHAPayUnlockedHintCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (pipelineHAPayUnlockedHintCloseButton == null) {
        break missingId;
      }

      id = R.id.pipelinePendingPaymentsDollarSignImage;
      ImageView pipelinePendingPaymentsDollarSignImage = ViewBindings.findChildViewById(rootView, id);
      if (pipelinePendingPaymentsDollarSignImage == null) {
        break missingId;
      }

      id = R.id.pipelinePendingPaymentsHint;
      CardView pipelinePendingPaymentsHint = ViewBindings.findChildViewById(rootView, id);
      if (pipelinePendingPaymentsHint == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidButton;
      Button pipelineYouGotPaidButton = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidButton == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidCard;
      CardView pipelineYouGotPaidCard = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidCard == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidClose;
      // CountdownView is found just like the standard widgets; bind only finds this view and does
      // not configure it.
      CountdownView pipelineYouGotPaidClose = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidClose == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidHeader;
      TextView pipelineYouGotPaidHeader = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidHeader == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidHint;
      CardView pipelineYouGotPaidHint = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidHint == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidHintCountdown;
      CountdownView pipelineYouGotPaidHintCountdown = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidHintCountdown == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidHintText;
      TextView pipelineYouGotPaidHintText = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidHintText == null) {
        break missingId;
      }

      id = R.id.pipelineYouGotPaidMessage;
      TextView pipelineYouGotPaidMessage = ViewBindings.findChildViewById(rootView, id);
      if (pipelineYouGotPaidMessage == null) {
        break missingId;
      }

      id = R.id.piplinePendingPaymentsHintText;
      TextView piplinePendingPaymentsHintText = ViewBindings.findChildViewById(rootView, id);
      if (piplinePendingPaymentsHintText == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sort_tv;
      AppCompatTextView sortTv = ViewBindings.findChildViewById(rootView, id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.toolbar_extension_container;
      LinearLayout toolbarExtensionContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarExtensionContainer == null) {
        break missingId;
      }

      // Reached only after all 34 lookups found a view. rootView is cast to LinearLayout twice,
      // once for container and once here; both casts apply to the same object, so this one cannot
      // fail once the first has passed.
      return new ActivityPipelineBinding((LinearLayout) rootView, clearFilterBtn, container,
          emptyFilterInfo, emptyLeadsSub, filterLayout, infoIv, leadPipelineToolbar,
          leadsBannerContainer, leadsRecyclerview, leadsSwiperefresh, noActiveLeads,
          noActiveLeadsSub, noActiveLeadsTitle, noFilterLeads, noLeads, pipelineCovidBanner,
          pipelineCovidBannerActionText, pipelineCovidBannerHeader, pipelineFilterText,
          pipelineHAPayForAllUnlockedHint, pipelineHAPayUnlockedHintCloseButton,
          pipelinePendingPaymentsDollarSignImage, pipelinePendingPaymentsHint,
          pipelineYouGotPaidButton, pipelineYouGotPaidCard, pipelineYouGotPaidClose,
          pipelineYouGotPaidHeader, pipelineYouGotPaidHint, pipelineYouGotPaidHintCountdown,
          pipelineYouGotPaidHintText, pipelineYouGotPaidMessage, piplinePendingPaymentsHintText,
          progressBar, sortTv, toolbarExtensionContainer);
    }
    // Example: if empty_leads_sub is missing, clear_filter_btn and empty_filter_info were already
    // found, id is R.id.empty_leads_sub, and the message ends with that ID's resource name. Later
    // IDs are never checked, so several missing views surface one at a time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
