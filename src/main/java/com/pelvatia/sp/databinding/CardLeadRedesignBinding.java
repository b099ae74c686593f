/*
 * Wraps the card_lead_redesign layout, binding a LinearLayout root and nine children: six text
 * views, a RelativeLayout and two images. inflate builds the view tree and passes it to bind,
 * which searches the children in a fixed order. bind returns a binding only once all nine are
 * found. A missing child ends bind with a NullPointerException that names it, so every field of a
 * returned instance is non-null and set only through the private constructor.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class CardLeadRedesignBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView claimedOn;

  @NonNull
  public final RelativeLayout leadCardRl;

  @NonNull
  public final ImageView leadFeedbackImage;

  @NonNull
  public final TextView leadFeedbackText;

  @NonNull
  public final ImageView leadSendAMessage;

  @NonNull
  public final TextView leadTypeForCategory;

  @NonNull
  public final TextView location;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView unreadIcon;

  private CardLeadRedesignBinding(@NonNull LinearLayout rootView, @NonNull TextView claimedOn, @NonNull RelativeLayout leadCardRl, @NonNull ImageView leadFeedbackImage, @NonNull TextView leadFeedbackText, @NonNull ImageView leadSendAMessage, @NonNull TextView leadTypeForCategory, @NonNull TextView location, @NonNull TextView name, @NonNull TextView unreadIcon) {
    this.rootView = rootView;
    this.claimedOn = claimedOn;
    this.leadCardRl = leadCardRl;
    this.leadFeedbackImage = leadFeedbackImage;
    this.leadFeedbackText = leadFeedbackText;
    this.leadSendAMessage = leadSendAMessage;
    this.leadTypeForCategory = leadTypeForCategory;
    this.location = location;
    this.name = name;
    this.unreadIcon = unreadIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLeadRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLeadRedesignBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching is done once, via addView, when attachToParent
    // is true, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.card_lead_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLeadRedesignBinding bind(@NonNull View rootView) {
    int id;
    // All lookups share one id variable; after a break it holds the ID of the first child whose
    // search returned null.
    missingId: {
      id = R.id.claimed_on;
      TextView claimedOn = ViewBindings.findChildViewById(rootView, id);
      if (claimedOn == null) {
        break missingId;
      }

      id = R.id.lead_card_rl;
      RelativeLayout leadCardRl = ViewBindings.findChildViewById(rootView, id);
      if (leadCardRl == null) {
        break missingId;
      }

      id = R.id.lead_feedback_image;
      ImageView leadFeedbackImage = ViewBindings.findChildViewById(rootView, id);
      if (leadFeedbackImage == null) {
        break missingId;
      }

      id = R.id.lead_feedback_text;
      TextView leadFeedbackText = ViewBindings.findChildViewById(rootView, id);
      if (leadFeedbackText == null) {
        break missingId;
      }

      id = R.id.lead_send_amessage;
      ImageView leadSendAMessage = ViewBindings.findChildViewById(rootView, id);
      if (leadSendAMessage == null) {
        break missingId;
      }

      id = R.id.lead_type_for_category;
      TextView leadTypeForCategory = ViewBindings.findChildViewById(rootView, id);
      if (leadTypeForCategory == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The assignment to a TextView casts the found view, so a view of another type under
      // unread_icon throws ClassCastException instead of breaking out.
      id = R.id.unread_icon;
      TextView unreadIcon = ViewBindings.findChildViewById(rootView, id);
      if (unreadIcon == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root must be a LinearLayout for the cast
      // to pass.
      return new CardLeadRedesignBinding((LinearLayout) rootView, claimedOn, leadCardRl, leadFeedbackImage, leadFeedbackText, leadSendAMessage, leadTypeForCategory, location, name, unreadIcon);
    }
    // Example: if claimed_on through lead_send_amessage are found but lead_type_for_category is
    // not, id is R.id.lead_type_for_category and the location, name and unread lookups are
    // skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
