/*
 * Gathers the views of the screen_leads layout into one object with final fields, including two
 * included layouts that are wrapped in their own binding types rather than held as plain views.
 * inflate creates the tree and passes its root to bind. bind checks twenty-one IDs one by one in a
 * fixed order and throws on the first that is missing. Since the constructor is private and is
 * called only after every check passes, a returned binding holds no nulls.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.delinquency.ui.banner.DelinquencyBannerView;
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarView;

public final class ScreenLeadsBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Chip archivedChip;

  @NonNull
  public final ConstraintLayout containerFilter;

  @NonNull
  public final DelinquencyBannerView delinquencyBannerLeads;

  /**
   * Held as a plain View because bind only requires that something with this ID exists, not any
   * particular widget type.
   */
  @NonNull
  public final View dividerBottomLeadFilter;

  @NonNull
  public final TextView filterText;

  @NonNull
  public final TextView leadEmptyStateAdWithUsBtn;

  @NonNull
  public final TextView leadEmptyStateRarBtn;

  @NonNull
  public final TextView leadEmptyStateSmsGetStartedBtn;

  @NonNull
  public final LinearLayout leadsEmptyStateAdWithUs;

  @NonNull
  public final LinearLayout leadsEmptyStateRar;

  @NonNull
  public final LinearLayout leadsEmptyStateSms;

  @NonNull
  public final TextView leadsFilerAppliedEmptyState;

  @NonNull
  public final RecyclerView leadsListRv;

  @NonNull
  public final ConstraintLayout searchFilterContainer;

  @NonNull
  public final TextInputEditText searchLeadNameInput;

  @NonNull
  public final TextInputLayout searchLeadNameInputLayout;

  @NonNull
  public final SpToolbarView spToolbarView;

  @NonNull
  public final Chip statusChip;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  /**
   * Not a view but the binding of an included layout, built in bind from the view found under
   * switch_business_toast.
   */
  @NonNull
  public final ToastSwitchBusinessesBinding switchBusinessToast;

  /**
   * Also a nested binding, made from the view found under upsell_pro_banner.
   */
  @NonNull
  public final BannerUpsellProBinding upsellProBanner;

  /**
   * Parameter order must match the argument list at the end of bind; several neighbours share a
   * type, such as the three TextView action texts, so a swap would compile but assign the wrong
   * views.
   */
  private ScreenLeadsBinding(@NonNull LinearLayout rootView, @NonNull Chip archivedChip, @NonNull ConstraintLayout containerFilter, @NonNull DelinquencyBannerView delinquencyBannerLeads, @NonNull View dividerBottomLeadFilter, @NonNull TextView filterText, @NonNull TextView leadEmptyStateAdWithUsBtn, @NonNull TextView leadEmptyStateRarBtn, @NonNull TextView leadEmptyStateSmsGetStartedBtn, @NonNull LinearLayout leadsEmptyStateAdWithUs, @NonNull LinearLayout leadsEmptyStateRar, @NonNull LinearLayout leadsEmptyStateSms, @NonNull TextView leadsFilerAppliedEmptyState, @NonNull RecyclerView leadsListRv, @NonNull ConstraintLayout searchFilterContainer, @NonNull TextInputEditText searchLeadNameInput, @NonNull TextInputLayout searchLeadNameInputLayout, @NonNull SpToolbarView spToolbarView, @NonNull Chip statusChip, @NonNull SwipeRefreshLayout swipeToRefresh, @NonNull ToastSwitchBusinessesBinding switchBusinessToast, @NonNull BannerUpsellProBinding upsellProBanner) {
    this.rootView = rootView;
    this.archivedChip = archivedChip;
    this.containerFilter = containerFilter;
    this.delinquencyBannerLeads = delinquencyBannerLeads;
    this.dividerBottomLeadFilter = dividerBottomLeadFilter;
    this.filterText = filterText;
    this.leadEmptyStateAdWithUsBtn = leadEmptyStateAdWithUsBtn;
    this.leadEmptyStateRarBtn = leadEmptyStateRarBtn;
    this.leadEmptyStateSmsGetStartedBtn = leadEmptyStateSmsGetStartedBtn;
    this.leadsEmptyStateAdWithUs = leadsEmptyStateAdWithUs;
    this.leadsEmptyStateRar = leadsEmptyStateRar;
    this.leadsEmptyStateSms = leadsEmptyStateSms;
    this.leadsFilerAppliedEmptyState = leadsFilerAppliedEmptyState;
    this.leadsListRv = leadsListRv;
    this.searchFilterContainer = searchFilterContainer;
    this.searchLeadNameInput = searchLeadNameInput;
    this.searchLeadNameInputLayout = searchLeadNameInputLayout;
    this.spToolbarView = spToolbarView;
    this.statusChip = statusChip;
    this.swipeToRefresh = swipeToRefresh;
    this.switchBusinessToast = switchBusinessToast;
    this.upsellProBanner = upsellProBanner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a root that is not attached and was inflated without a
    // parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLeadsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, then attached below only on request, so root stays the
    // layout's own top view and bind can cast it.
    View root = inflater.inflate(R.layout.screen_leads, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLeadsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step writes it before searching, so a break leaves it
    // naming the missing view.
    int id;
    missingId: {
      // The order of these lookups only decides which ID is reported when several are missing: the
      // first one in this sequence wins.
      id = R.id.archived_chip;
      Chip archivedChip = ViewBindings.findChildViewById(rootView, id);
      if (archivedChip == null) {
        break missingId;
      }

      id = R.id.container_filter;
      ConstraintLayout containerFilter = ViewBindings.findChildViewById(rootView, id);
      if (containerFilter == null) {
        break missingId;
      }

      id = R.id.delinquency_banner_leads;
      // findChildViewById is generic, so the result is typed by this assignment; a view of another
      // class under this ID would fail with a ClassCastException rather than come back null.
      DelinquencyBannerView delinquencyBannerLeads = ViewBindings.findChildViewById(rootView, id);
      if (delinquencyBannerLeads == null) {
        break missingId;
      }

      id = R.id.divider_bottom_lead_filter;
      View dividerBottomLeadFilter = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottomLeadFilter == null) {
        break missingId;
      }

      id = R.id.filter_text;
      TextView filterText = ViewBindings.findChildViewById(rootView, id);
      if (filterText == null) {
        break missingId;
      }

      id = R.id.lead_empty_state_ad_with_us_btn;
      TextView leadEmptyStateAdWithUsBtn = ViewBindings.findChildViewById(rootView, id);
      if (leadEmptyStateAdWithUsBtn == null) {
        break missingId;
      }

      id = R.id.lead_empty_state_rar_btn;
      TextView leadEmptyStateRarBtn = ViewBindings.findChildViewById(rootView, id);
      if (leadEmptyStateRarBtn == null) {
        break missingId;
      }

      id = R.id.lead_empty_state_sms_get_started_btn;
      TextView leadEmptyStateSmsGetStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (leadEmptyStateSmsGetStartedBtn == null) {
        break missingId;
      }

      id = R.id.leads_empty_state_ad_with_us;
      LinearLayout leadsEmptyStateAdWithUs = ViewBindings.findChildViewById(rootView, id);
      if (leadsEmptyStateAdWithUs == null) {
        break missingId;
      }

      id = R.id.leads_empty_state_rar;
      LinearLayout leadsEmptyStateRar = ViewBindings.findChildViewById(rootView, id);
      if (leadsEmptyStateRar == null) {
        break missingId;
      }

      id = R.id.leads_empty_state_sms;
      LinearLayout leadsEmptyStateSms = ViewBindings.findChildViewById(rootView, id);
      if (leadsEmptyStateSms == null) {
        break missingId;
      }

      id = R.id.leads_filer_applied_empty_state;
      TextView leadsFilerAppliedEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (leadsFilerAppliedEmptyState == null) {
        break missingId;
      }

      id = R.id.leads_list_rv;
      RecyclerView leadsListRv = ViewBindings.findChildViewById(rootView, id);
      if (leadsListRv == null) {
        break missingId;
      }

      id = R.id.search_filter_container;
      ConstraintLayout searchFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFilterContainer == null) {
        break missingId;
      }

      id = R.id.search_lead_name_input;
      TextInputEditText searchLeadNameInput = ViewBindings.findChildViewById(rootView, id);
      if (searchLeadNameInput == null) {
        break missingId;
      }

      id = R.id.search_lead_name_input_layout;
      TextInputLayout searchLeadNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLeadNameInputLayout == null) {
        break missingId;
      }

      id = R.id.sp_toolbar_view;
      SpToolbarView spToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (spToolbarView == null) {
        break missingId;
      }

      id = R.id.status_chip;
      Chip statusChip = ViewBindings.findChildViewById(rootView, id);
      if (statusChip == null) {
        break missingId;
      }

      id = R.id.swipe_to_refresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.switch_business_toast;
      // Found as a plain View first, so the null check can report this ID before the nested
      // binding is built.
      View switchBusinessToast_ = ViewBindings.findChildViewById(rootView, id);
      if (switchBusinessToast_ == null) {
        break missingId;
      }
      // The included layout's own binding is built from its root view, so the views inside it are
      // looked up by that class rather than here.
      ToastSwitchBusinessesBinding switchBusinessToast = ToastSwitchBusinessesBinding.bind(switchBusinessToast_);

      id = R.id.upsell_pro_banner;
      View upsellProBanner_ = ViewBindings.findChildViewById(rootView, id);
      if (upsellProBanner_ == null) {
        break missingId;
      }
      // Same pattern as switchBusinessToast: a null check on the include's root here, then its own
      // binding type takes over.
      BannerUpsellProBinding upsellProBanner = BannerUpsellProBinding.bind(upsellProBanner_);

      // Only reached when all twenty-one lookups succeeded; the cast requires the screen_leads
      // root to be a LinearLayout.
      return new ScreenLeadsBinding((LinearLayout) rootView, archivedChip, containerFilter, delinquencyBannerLeads, dividerBottomLeadFilter, filterText, leadEmptyStateAdWithUsBtn, leadEmptyStateRarBtn, leadEmptyStateSmsGetStartedBtn, leadsEmptyStateAdWithUs, leadsEmptyStateRar, leadsEmptyStateSms, leadsFilerAppliedEmptyState, leadsListRv, searchFilterContainer, searchLeadNameInput, searchLeadNameInputLayout, spToolbarView, statusChip, swipeToRefresh, switchBusinessToast, upsellProBanner);
    }
    // Example: if every view up to search_filter_container exists but search_lead_name_input does
    // not, id still holds R.id.search_lead_name_input, and getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
