/*
 * Binds the layout R.layout.activity_payforall_request_and_track_payments, a LinearLayout root
 * holding a header, a ViewPager2 and a ProgressBar. inflate creates the tree and hands it to bind,
 * which resolves the three ids in order and throws on the first one missing. The header is wrapped
 * in its own IncludePayforallPaymentsHeaderBinding, so its inner views are reached through that
 * object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.norrino.pros.R;

public final class ActivityPayforallRequestAndTrackPaymentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested header binding rather than the raw View that was found under the
   * paymentsHeaderContainer id.
   */
  @NonNull
  public final IncludePayforallPaymentsHeaderBinding paymentsHeaderContainer;

  @NonNull
  public final ViewPager2 paymentsViewpager;

  @NonNull
  public final ProgressBar progress;

  private ActivityPayforallRequestAndTrackPaymentsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludePayforallPaymentsHeaderBinding paymentsHeaderContainer,
      @NonNull ViewPager2 paymentsViewpager, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.paymentsHeaderContainer = paymentsHeaderContainer;
    this.paymentsViewpager = paymentsViewpager;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayforallRequestAndTrackPaymentsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayforallRequestAndTrackPaymentsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies LayoutParams only; attachment is done by the next step so
    // the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.activity_payforall_request_and_track_payments, parent, false);
    // Requires a non-null parent when true, as addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayforallRequestAndTrackPaymentsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    missingId: {
      id = R.id.paymentsHeaderContainer;
      View paymentsHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentsHeaderContainer == null) {
        break missingId;
      }
      // The nested binding is created immediately from the found view, before the pager and
      // progress lookups run.
      IncludePayforallPaymentsHeaderBinding binding_paymentsHeaderContainer = IncludePayforallPaymentsHeaderBinding.bind(paymentsHeaderContainer);

      id = R.id.payments_viewpager;
      ViewPager2 paymentsViewpager = ViewBindings.findChildViewById(rootView, id);
      if (paymentsViewpager == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayout at the top of the layout; another root type throws
      // ClassCastException.
      return new ActivityPayforallRequestAndTrackPaymentsBinding((LinearLayout) rootView,
          binding_paymentsHeaderContainer, paymentsViewpager, progress);
    }
    // Turns the failing int id into its resource name, for example
    // com.norrino.pros:id/payments_viewpager, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
