/*
 * Binds the card_contact_metrics layout to typed fields for its metrics view, three text views and
 * a button, so callers avoid repeated id lookups. inflate adds the layout's views directly into
 * the given parent and then binds that parent, so the parent becomes the root returned by getRoot.
 * bind finds each required child by id in a fixed order. It throws a NullPointerException naming
 * the first id it cannot find, so a binding exists only when all five children were present.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;
import com.pelvatia.sp.ui.misc.contactmetrics.ContactMetricsView;

public final class CardContactMetricsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ContactMetricsView contactMetrics;

  @NonNull
  public final TextView textFaqButton;

  @NonNull
  public final TextView textItemTime;

  @NonNull
  public final TextView textItemTitle;

  @NonNull
  public final Button viewMetricsButton;

  /**
   * Private, so every instance comes from bind with all five views already checked non-null.
   */
  private CardContactMetricsBinding(@NonNull View rootView,
      @NonNull ContactMetricsView contactMetrics, @NonNull TextView textFaqButton,
      @NonNull TextView textItemTime, @NonNull TextView textItemTitle,
      @NonNull Button viewMetricsButton) {
    this.rootView = rootView;
    this.contactMetrics = contactMetrics;
    this.textFaqButton = textFaqButton;
    this.textItemTime = textItemTime;
    this.textItemTitle = textItemTitle;
    this.viewMetricsButton = viewMetricsButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  @SuppressWarnings("ConstantConditions")
  public static CardContactMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked here despite its non-null annotation, because the inflated views are
    // placed into it and it is the view bound afterwards.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated content to
    // parent, which is why parent rather than the return value is passed to bind.
    inflater.inflate(R.layout.card_contact_metrics, parent);
    return bind(parent);
  }

  @NonNull
  public static CardContactMetricsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Any break out of this block skips the return and falls through to the error report after it.
    missingId: {
      id = R.id.contact_metrics;
      ContactMetricsView contactMetrics = ViewBindings.findChildViewById(rootView, id);
      if (contactMetrics == null) {
        break missingId;
      }

      id = R.id.text_faq_button;
      TextView textFaqButton = ViewBindings.findChildViewById(rootView, id);
      if (textFaqButton == null) {
        break missingId;
      }

      id = R.id.text_item_time;
      TextView textItemTime = ViewBindings.findChildViewById(rootView, id);
      if (textItemTime == null) {
        break missingId;
      }

      id = R.id.text_item_title;
      TextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      id = R.id.view_metrics_button;
      Button viewMetricsButton = ViewBindings.findChildViewById(rootView, id);
      if (viewMetricsButton == null) {
        break missingId;
      }

      return new CardContactMetricsBinding(rootView, contactMetrics, textFaqButton, textItemTime,
          textItemTitle, viewMetricsButton);
    }
    // id still holds the lookup that failed: if text_item_time is absent, the first two lookups
    // pass and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
