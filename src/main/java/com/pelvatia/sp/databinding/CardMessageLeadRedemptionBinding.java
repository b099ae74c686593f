/*
 * Binds the card_message_lead_redemption layout: a CardView root holding five text views.
 * Inflating goes through the three-argument inflate, which passes its root to bind. bind resolves
 * the five IDs in a fixed order and stops at the first missing one with a NullPointerException
 * that names it. Callers keep the returned binding and read its public fields instead of calling
 * findViewById.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardMessageLeadRedemptionBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as CardView, so callers get card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView additionalDetails;

  @NonNull
  public final TextView leadType;

  private CardMessageLeadRedemptionBinding(@NonNull CardView rootView, @NonNull TextView dateTime, @NonNull TextView title, @NonNull TextView name, @NonNull TextView additionalDetails, @NonNull TextView leadType) {
    this.rootView = rootView;
    this.dateTime = dateTime;
    this.title = title;
    this.name = name;
    this.additionalDetails = additionalDetails;
    this.leadType = leadType;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMessageLeadRedemptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent is null here, so the root gets no layout parameters from a parent and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMessageLeadRedemptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_message_lead_redemption, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMessageLeadRedemptionBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned just before each lookup, so after a break it names the view that was missing.
    missingId: {
      id = R.id.date_time;
      TextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.additional_details;
      TextView additionalDetails = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetails == null) {
        break missingId;
      }

      id = R.id.lead_type;
      TextView leadType = ViewBindings.findChildViewById(rootView, id);
      if (leadType == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException rather than with the
      // missing-view exception.
      return new CardMessageLeadRedemptionBinding((CardView) rootView, dateTime, title, name, additionalDetails, leadType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name of the first ID that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
