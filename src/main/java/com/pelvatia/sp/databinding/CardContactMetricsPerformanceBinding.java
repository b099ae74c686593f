/*
 * Wraps a performance card layout with a CardView root, a ContactMetricsView and two text views.
 * inflate creates the view and delegates to bind, the only caller of the private constructor. bind
 * looks up the three IDs in order and returns a binding with non-null fields, or throws at the
 * first absent ID.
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
import com.pelvatia.sp.ui.misc.contactmetrics.ContactMetricsView;

/**
 * Binding for card_contact_metrics_performance.xml.
 */
public final class CardContactMetricsPerformanceBinding implements ViewBinding {
  /**
   * CardView root exposed through getRoot with its concrete type.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Found by ID like the text views; bind checks only that it exists and is a ContactMetricsView.
   */
  @NonNull
  public final ContactMetricsView contactMetrics;

  @NonNull
  public final TextView textFaqButton;

  @NonNull
  public final TextView textItemTitle;

  private CardContactMetricsPerformanceBinding(@NonNull CardView rootView, @NonNull ContactMetricsView contactMetrics, @NonNull TextView textFaqButton, @NonNull TextView textItemTitle) {
    this.rootView = rootView;
    this.contactMetrics = contactMetrics;
    this.textFaqButton = textFaqButton;
    this.textItemTitle = textItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardContactMetricsPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardContactMetricsPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the card itself; the separate addView means attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.card_contact_metrics_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardContactMetricsPerformanceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run metrics, FAQ button, then title; the first null breaks out with id set to that
    // view. For example, if text_faq_button is absent, text_item_title is never checked and
    // contact_metrics is not the ID reported.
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

      id = R.id.text_item_title;
      TextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // All three views were found; the root must be a CardView or the cast throws.
      return new CardContactMetricsPerformanceBinding((CardView) rootView, contactMetrics, textFaqButton, textItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
