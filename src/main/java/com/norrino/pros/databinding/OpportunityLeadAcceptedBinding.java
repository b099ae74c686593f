/*
 * Binds the opportunity_lead_accepted_fragment layout into one object of typed fields: texts, two
 * styled buttons, two LinearLayouts and a nested toolbar under a ConstraintLayout root. inflate
 * creates the view tree and delegates to bind. bind looks up each required child by ID in a fixed
 * order, wraps the toolbar child in its own CustomToolbarBinding, and builds the holder only once
 * every lookup has succeeded. A missing child stops the remaining lookups and becomes a
 * NullPointerException naming that child's resource.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OpportunityLeadAcceptedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final PrimaryButton callNowButton;

  @NonNull
  public final TextView leadCharge;

  @NonNull
  public final LinearLayout loadingIndicator;

  @NonNull
  public final LinearLayout opportunityFooter;

  @NonNull
  public final TextView taskDescription;

  @NonNull
  public final TextView taskLocation;

  @NonNull
  public final SecondaryNeutralButton textButton;

  /**
   * Holds a binding for the included toolbar layout rather than a plain view, so the toolbar's own
   * children are reached through that object's fields.
   */
  @NonNull
  public final CustomToolbarBinding toolbar;

  @NonNull
  public final TextView viewLeadDetailsButton;

  private OpportunityLeadAcceptedBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull PrimaryButton callNowButton, @NonNull TextView leadCharge,
      @NonNull LinearLayout loadingIndicator, @NonNull LinearLayout opportunityFooter,
      @NonNull TextView taskDescription, @NonNull TextView taskLocation,
      @NonNull SecondaryNeutralButton textButton, @NonNull CustomToolbarBinding toolbar,
      @NonNull TextView viewLeadDetailsButton) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.callNowButton = callNowButton;
    this.leadCharge = leadCharge;
    this.loadingIndicator = loadingIndicator;
    this.opportunityFooter = opportunityFooter;
    this.taskDescription = taskDescription;
    this.taskLocation = taskLocation;
    this.textButton = textButton;
    this.toolbar = toolbar;
    this.viewLeadDetailsButton = viewLeadDetailsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpportunityLeadAcceptedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpportunityLeadAcceptedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the flag is honoured by the explicit addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.opportunity_lead_accepted_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpportunityLeadAcceptedBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so when a lookup breaks out of the labeled
    // block it names exactly the first absent child.
    int id;
    // Leaving this block by break skips the constructor and falls through to the throw; the only
    // normal exit is the return at its end.
    missingId: {
      id = R.id.body_text;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Example: with body_text found but call_now_button absent, the break leaves id at
      // R.id.call_now_button and the later lookups never run.
      id = R.id.call_now_button;
      PrimaryButton callNowButton = ViewBindings.findChildViewById(rootView, id);
      if (callNowButton == null) {
        break missingId;
      }

      id = R.id.lead_charge;
      TextView leadCharge = ViewBindings.findChildViewById(rootView, id);
      if (leadCharge == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      LinearLayout loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.opportunity_footer;
      LinearLayout opportunityFooter = ViewBindings.findChildViewById(rootView, id);
      if (opportunityFooter == null) {
        break missingId;
      }

      id = R.id.task_description;
      TextView taskDescription = ViewBindings.findChildViewById(rootView, id);
      if (taskDescription == null) {
        break missingId;
      }

      id = R.id.task_location;
      TextView taskLocation = ViewBindings.findChildViewById(rootView, id);
      if (taskLocation == null) {
        break missingId;
      }

      id = R.id.text_button;
      SecondaryNeutralButton textButton = ViewBindings.findChildViewById(rootView, id);
      if (textButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the toolbar is an included layout;
      // CustomToolbarBinding.bind then resolves that layout's own children.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      id = R.id.view_lead_details_button;
      TextView viewLeadDetailsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewLeadDetailsButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, matching the type of the
      // rootView field.
      return new OpportunityLeadAcceptedBinding((ConstraintLayout) rootView, bodyText, callNowButton,
          leadCharge, loadingIndicator, opportunityFooter, taskDescription, taskLocation,
          textButton, binding_toolbar, viewLeadDetailsButton);
    }
    // getResourceName turns the numeric ID into its resource name, so the error names the missing
    // view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
