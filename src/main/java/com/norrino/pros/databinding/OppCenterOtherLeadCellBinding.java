/*
 * Binds the opp_center_other_lead_cell layout: a LinearLayout root with eight required children,
 * two of them LinearLayouts and six TextViews. The inflate overloads create the view tree and pass
 * it to bind; callers holding an existing tree call bind directly. bind resolves each child by id
 * in a fixed order and throws on the first one absent, so a binding that is returned always has
 * every field set. Each field points into that single tree for the binding's whole lifetime.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OppCenterOtherLeadCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final TextView proOptIn;

  @NonNull
  public final LinearLayout submitTimeContainer;

  @NonNull
  public final TextView submitTimeText;

  @NonNull
  public final TextView tvLeadNumber;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYouveBeenChosen;

  /**
   * Only bind calls this, after all eight lookups have returned non-null views.
   */
  private OppCenterOtherLeadCellBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardContent,
      @NonNull TextView proOptIn, @NonNull LinearLayout submitTimeContainer, @NonNull TextView submitTimeText,
      @NonNull TextView tvLeadNumber, @NonNull TextView tvLocation, @NonNull TextView tvTitle,
      @NonNull TextView tvYouveBeenChosen) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.proOptIn = proOptIn;
    this.submitTimeContainer = submitTimeContainer;
    this.submitTimeText = submitTimeText;
    this.tvLeadNumber = tvLeadNumber;
    this.tvLocation = tvLocation;
    this.tvTitle = tvTitle;
    this.tvYouveBeenChosen = tvYouveBeenChosen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppCenterOtherLeadCellBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the row's root carries no parent layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppCenterOtherLeadCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the cell's own root; attaching,
    // when asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.opp_center_other_lead_cell, parent, false);
    // attachToParent set to true needs a non-null parent, since its addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppCenterOtherLeadCellBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The lookups run from card_content to tv_youve_been_chosen, each recording its id before
    // searching. A null result breaks out to the error path, so if proOptIn and tv_title were both
    // absent, the message would name proOptIn.
    missingId: {
      id = R.id.card_content;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.proOptIn;
      TextView proOptIn = ViewBindings.findChildViewById(rootView, id);
      if (proOptIn == null) {
        break missingId;
      }

      id = R.id.submitTimeContainer;
      LinearLayout submitTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeContainer == null) {
        break missingId;
      }

      id = R.id.submitTimeText;
      TextView submitTimeText = ViewBindings.findChildViewById(rootView, id);
      if (submitTimeText == null) {
        break missingId;
      }

      id = R.id.tv_lead_number;
      TextView tvLeadNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLeadNumber == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_youve_been_chosen;
      TextView tvYouveBeenChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvYouveBeenChosen == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new OppCenterOtherLeadCellBinding((LinearLayout) rootView, cardContent, proOptIn,
          submitTimeContainer, submitTimeText, tvLeadNumber, tvLocation, tvTitle,
          tvYouveBeenChosen);
    }
    // Turns the stored int id into its package:type/entry resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
