/*
 * Wraps a card layout whose root is a CardView, holding a ContactMetricsView and three text views.
 * inflate creates the view from the layout resource and hands it to bind, which resolves each
 * child by ID in a fixed order. bind returns a binding holding the root and all four views, or
 * throws with the resource name of the first ID that is absent.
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
 * Binding for card_category_group_item_metrics.xml.
 */
public final class CardCategoryGroupItemMetricsBinding implements ViewBinding {
  /**
   * CardView root, returned by getRoot with its concrete type so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * Custom view fetched by ID like the others; bind checks only that it exists and is a
   * ContactMetricsView.
   */
  @NonNull
  public final ContactMetricsView contactMetrics;

  @NonNull
  public final TextView textCategoryListings;

  @NonNull
  public final TextView textIsAdvertising;

  @NonNull
  public final TextView textItemTitle;

  private CardCategoryGroupItemMetricsBinding(@NonNull CardView rootView, @NonNull ContactMetricsView contactMetrics, @NonNull TextView textCategoryListings, @NonNull TextView textIsAdvertising, @NonNull TextView textItemTitle) {
    this.rootView = rootView;
    this.contactMetrics = contactMetrics;
    this.textCategoryListings = textCategoryListings;
    this.textIsAdvertising = textIsAdvertising;
    this.textItemTitle = textItemTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCategoryGroupItemMetricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller is responsible for adding the view to
    // a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCategoryGroupItemMetricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the returned view as the card root even when attaching; attaching is done
    // by addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.card_category_group_item_metrics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCategoryGroupItemMetricsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a shared exit: any failed lookup breaks to the throw with id still
    // set to that lookup's ID. For example, a missing text_is_advertising skips the
    // text_item_title lookup and is the ID reported.
    missingId: {
      id = R.id.contact_metrics;
      ContactMetricsView contactMetrics = ViewBindings.findChildViewById(rootView, id);
      if (contactMetrics == null) {
        break missingId;
      }

      id = R.id.text_category_listings;
      TextView textCategoryListings = ViewBindings.findChildViewById(rootView, id);
      if (textCategoryListings == null) {
        break missingId;
      }

      id = R.id.text_is_advertising;
      TextView textIsAdvertising = ViewBindings.findChildViewById(rootView, id);
      if (textIsAdvertising == null) {
        break missingId;
      }

      id = R.id.text_item_title;
      TextView textItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textItemTitle == null) {
        break missingId;
      }

      // Only reached when all four views were found. The root has to be a CardView or the cast
      // throws ClassCastException.
      return new CardCategoryGroupItemMetricsBinding((CardView) rootView, contactMetrics, textCategoryListings, textIsAdvertising, textItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
