/*
 * Wraps the card_lead_sms layout: a LinearLayout root with a close image and a get-started text
 * view. inflate creates the view tree and passes it to bind, which finds both children. bind
 * throws naming the first child absent, so a returned binding holds all three views.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class CardLeadSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeLeadSmsCardBtn;

  @NonNull
  public final TextView leadSmsGetStartedBtn;

  private CardLeadSmsBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeLeadSmsCardBtn, @NonNull TextView leadSmsGetStartedBtn) {
    this.rootView = rootView;
    this.closeLeadSmsCardBtn = closeLeadSmsCardBtn;
    this.leadSmsGetStartedBtn = leadSmsGetStartedBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardLeadSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardLeadSmsBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached, then adds the view to parent only if requested, so it is attached at most
    // once.
    View root = inflater.inflate(R.layout.card_lead_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardLeadSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_lead_sms_card_btn;
      ImageView closeLeadSmsCardBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeLeadSmsCardBtn == null) {
        break missingId;
      }

      // The get-started field is a TextView, not a Button, and this lookup runs only after the
      // close image was found.
      id = R.id.lead_sms_get_started_btn;
      TextView leadSmsGetStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (leadSmsGetStartedBtn == null) {
        break missingId;
      }

      return new CardLeadSmsBinding((LinearLayout) rootView, closeLeadSmsCardBtn, leadSmsGetStartedBtn);
    }
    // If both children are missing, only the close image is named, because its lookup runs first
    // and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
