/*
 * Binds the subscription-budget bottom sheet layout,
 * R.layout.fragment_subscription_budget_bottom_sheet, to typed references under a
 * CoordinatorLayout root. The references are two images, a primary and a secondary-neutral button,
 * a title and subtitle, and a swipe bar. inflate creates the tree and delegates to bind, which
 * finds the seven children in order and builds the instance only once all are present. Callers
 * reach the sheet's top view through getRoot and the children through the public final fields.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class SubscriptionBudgetBottomSheetBinding implements androidx.viewbinding.ViewBinding {
  /**
   * Set from the view given to bind after a cast to CoordinatorLayout.
   */
  @androidx.annotation.NonNull
  private final CoordinatorLayout rootView;

  /**
   * An ImageView under the id close, separate from the subscriptionClose button; both must exist
   * for bind to succeed.
   */
  @androidx.annotation.NonNull
  public final ImageView close;

  @androidx.annotation.NonNull
  public final PrimaryButton notifyButton;

  @androidx.annotation.NonNull
  public final ImageView servicesIcon;

  @androidx.annotation.NonNull
  public final SecondaryNeutralButton subscriptionClose;

  @androidx.annotation.NonNull
  public final TextView subscriptionSubTitle;

  @androidx.annotation.NonNull
  public final TextView subscriptionTitle;

  /**
   * A plain View; its lookup has no cast, so any view type with the swipe_bar id is accepted.
   */
  @androidx.annotation.NonNull
  public final View swipeBar;

  /**
   * Only bind calls this, so every argument has already been found.
   */
  private SubscriptionBudgetBottomSheetBinding(@androidx.annotation.NonNull CoordinatorLayout rootView,
      @androidx.annotation.NonNull ImageView close, @androidx.annotation.NonNull PrimaryButton notifyButton,
      @androidx.annotation.NonNull ImageView servicesIcon,
      @androidx.annotation.NonNull SecondaryNeutralButton subscriptionClose,
      @androidx.annotation.NonNull TextView subscriptionSubTitle,
      @androidx.annotation.NonNull TextView subscriptionTitle, @androidx.annotation.NonNull View swipeBar) {
    this.rootView = rootView;
    this.close = close;
    this.notifyButton = notifyButton;
    this.servicesIcon = servicesIcon;
    this.subscriptionClose = subscriptionClose;
    this.subscriptionSubTitle = subscriptionSubTitle;
    this.subscriptionTitle = subscriptionTitle;
    this.swipeBar = swipeBar;
  }

  @Override
  @androidx.annotation.NonNull
  public CoordinatorLayout getRoot() {
    // Returns CoordinatorLayout rather than View, sparing callers a cast.
    return rootView;
  }

  @androidx.annotation.NonNull
  public static SubscriptionBudgetBottomSheetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static SubscriptionBudgetBottomSheetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached, so the returned root is this layout's top view and not the
    // parent.
    View root = inflater.inflate(R.layout.fragment_subscription_budget_bottom_sheet, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static SubscriptionBudgetBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // Children are tried in the order below, and the first missing one stops the search.
    missingId: {
      id = R.id.close;
      ImageView close = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.notifyButton;
      PrimaryButton notifyButton = (PrimaryButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (notifyButton == null) {
        break missingId;
      }

      id = R.id.servicesIcon;
      ImageView servicesIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (servicesIcon == null) {
        break missingId;
      }

      id = R.id.subscriptionClose;
      // The cast requires the subscriptionClose view to be a SecondaryNeutralButton; another type
      // throws ClassCastException instead of the missing-view error.
      SecondaryNeutralButton subscriptionClose = (SecondaryNeutralButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscriptionClose == null) {
        break missingId;
      }

      id = R.id.subscriptionSubTitle;
      TextView subscriptionSubTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSubTitle == null) {
        break missingId;
      }

      id = R.id.subscriptionTitle;
      TextView subscriptionTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.swipe_bar;
      View swipeBar = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root is cast to CoordinatorLayout here.
      return new SubscriptionBudgetBottomSheetBinding((CoordinatorLayout) rootView, close,
          notifyButton, servicesIcon, subscriptionClose, subscriptionSubTitle, subscriptionTitle,
          swipeBar);
    }
    // If swipe_bar is the only missing child, all six earlier lookups pass and the message ends in
    // :id/swipe_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
