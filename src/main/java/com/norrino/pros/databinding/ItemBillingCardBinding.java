/*
 * Gives typed access to the item_billing_card layout, a LinearLayout root with text fields, a
 * ShimmerLayout and further containers. Unlike the lookup fields, container is not found by id: it
 * is the root view itself, so container and getRoot return the same object. bind finds the rest by
 * id in a fixed order and throws on the first that is absent. The inflate overloads inflate the
 * layout and delegate to bind.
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

import com.belnomex.ui.components.ShimmerLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ItemBillingCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; changes made through either field show up on both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView footer;

  @NonNull
  public final LinearLayout footerShimmer;

  @NonNull
  public final TextView link;

  @NonNull
  public final TextView message;

  @NonNull
  public final ShimmerLayout shimmer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleShimmer;

  private ItemBillingCardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull TextView footer, @NonNull LinearLayout footerShimmer, @NonNull TextView link, @NonNull TextView message,
      @NonNull ShimmerLayout shimmer, @NonNull TextView title, @NonNull TextView titleShimmer) {
    this.rootView = rootView;
    this.container = container;
    this.footer = footer;
    this.footerShimmer = footerShimmer;
    this.link = link;
    this.message = message;
    this.shimmer = shimmer;
    this.title = title;
    this.titleShimmer = titleShimmer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The root cast happens before the labeled block, so a root that is not a LinearLayout fails
   * with ClassCastException before any child lookup runs, not with the NullPointerException below.
   */
  @NonNull
  public static ItemBillingCardBinding bind(@NonNull View rootView) {
    // The root view itself is the "container" view.
    LinearLayout container = (LinearLayout) rootView;
    // Holds the id being looked up, so after a break it names the view that could not be found; if
    // link is absent, id is R.id.link at the throw.
    int id;
    missingId: {
      id = R.id.footer;
      TextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footerShimmer;
      LinearLayout footerShimmer = ViewBindings.findChildViewById(rootView, id);
      if (footerShimmer == null) {
        break missingId;
      }

      id = R.id.link;
      TextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.message;
      TextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.shimmer;
      ShimmerLayout shimmer = ViewBindings.findChildViewById(rootView, id);
      if (shimmer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.titleShimmer;
      TextView titleShimmer = ViewBindings.findChildViewById(rootView, id);
      if (titleShimmer == null) {
        break missingId;
      }

      // rootView is cast a second time here; both the root argument and container are the same
      // LinearLayout.
      return new ItemBillingCardBinding((LinearLayout) rootView, container, footer, footerShimmer,
          link, message, shimmer, title, titleShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemBillingCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBillingCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated without attaching so the returned view is the card root that bind casts; when
    // attachToParent is true, parent must be non-null, since it is used below.
    View root = inflater.inflate(R.layout.item_billing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
