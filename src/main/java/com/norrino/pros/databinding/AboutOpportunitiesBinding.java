/*
 * Holds typed references to the views of the about_opportunities layout so callers avoid repeated
 * lookups. inflate builds the layout, attaches it to a parent if asked, and hands the root to
 * bind. bind looks up each required child by ID in a fixed order and either builds the binding
 * through the private constructor or throws an exception naming the first ID it could not find.
 * The root must be a LinearLayout, because bind casts it to one.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;
import com.norrino.pros.views.ClickToCall;

public final class AboutOpportunitiesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Custom ClickToCall view; if the view under this ID is of another class, the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ClickToCall aboutOpportunitiesSignUpDetailTextView;

  @NonNull
  public final TextView aboutOpportunity;

  @NonNull
  public final TextView allAccepted;

  @NonNull
  public final TextView amICharged;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView differentTypesOfOpp;

  @NonNull
  public final TextView lookingForPro;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView thisCustomer;

  @NonNull
  public final TextView thisCustomerIsLooking;

  @NonNull
  public final TextView tvYouveBeenChosen;

  @NonNull
  public final Button viewAvailOpp;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private AboutOpportunitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ClickToCall aboutOpportunitiesSignUpDetailTextView,
      @NonNull TextView aboutOpportunity, @NonNull TextView allAccepted,
      @NonNull TextView amICharged, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout container, @NonNull TextView differentTypesOfOpp,
      @NonNull TextView lookingForPro, @NonNull TextView signUp, @NonNull TextView thisCustomer,
      @NonNull TextView thisCustomerIsLooking, @NonNull TextView tvYouveBeenChosen,
      @NonNull Button viewAvailOpp) {
    this.rootView = rootView;
    this.aboutOpportunitiesSignUpDetailTextView = aboutOpportunitiesSignUpDetailTextView;
    this.aboutOpportunity = aboutOpportunity;
    this.allAccepted = allAccepted;
    this.amICharged = amICharged;
    this.backButton = backButton;
    this.container = container;
    this.differentTypesOfOpp = differentTypesOfOpp;
    this.lookingForPro = lookingForPro;
    this.signUp = signUp;
    this.thisCustomer = thisCustomer;
    this.thisCustomerIsLooking = thisCustomerIsLooking;
    this.tvYouveBeenChosen = tvYouveBeenChosen;
    this.viewAvailOpp = viewAvailOpp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutOpportunitiesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller adds the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutOpportunitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards, because
    // inflating with attach set to true would return the parent rather than this layout's own
    // root, and bind needs the layout's root.
    View root = inflater.inflate(R.layout.about_opportunities, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutOpportunitiesBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so that, after a break, the error message names the view
    // that was missing.
    int id;
    // Labeled block: any failed lookup breaks straight to the exception below and skips the
    // constructor. For example, if all_accepted is absent, the lookups stop at the third ID and
    // the message names all_accepted.
    missingId: {
      id = R.id.aboutOpportunitiesSignUpDetailTextView;
      // findChildViewById returns null when no view with this ID exists under rootView, which
      // triggers the break.
      ClickToCall aboutOpportunitiesSignUpDetailTextView = ViewBindings.findChildViewById(rootView, id);
      if (aboutOpportunitiesSignUpDetailTextView == null) {
        break missingId;
      }

      id = R.id.about_opportunity;
      TextView aboutOpportunity = ViewBindings.findChildViewById(rootView, id);
      if (aboutOpportunity == null) {
        break missingId;
      }

      id = R.id.all_accepted;
      TextView allAccepted = ViewBindings.findChildViewById(rootView, id);
      if (allAccepted == null) {
        break missingId;
      }

      id = R.id.am_i_charged;
      TextView amICharged = ViewBindings.findChildViewById(rootView, id);
      if (amICharged == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.different_types_of_opp;
      TextView differentTypesOfOpp = ViewBindings.findChildViewById(rootView, id);
      if (differentTypesOfOpp == null) {
        break missingId;
      }

      id = R.id.looking_for_pro;
      TextView lookingForPro = ViewBindings.findChildViewById(rootView, id);
      if (lookingForPro == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.this_customer;
      TextView thisCustomer = ViewBindings.findChildViewById(rootView, id);
      if (thisCustomer == null) {
        break missingId;
      }

      id = R.id.this_customer_is_looking;
      TextView thisCustomerIsLooking = ViewBindings.findChildViewById(rootView, id);
      if (thisCustomerIsLooking == null) {
        break missingId;
      }

      id = R.id.tv_youve_been_chosen;
      TextView tvYouveBeenChosen = ViewBindings.findChildViewById(rootView, id);
      if (tvYouveBeenChosen == null) {
        break missingId;
      }

      id = R.id.view_avail_opp;
      Button viewAvailOpp = ViewBindings.findChildViewById(rootView, id);
      if (viewAvailOpp == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws a ClassCastException if
      // the root is not a LinearLayout.
      return new AboutOpportunitiesBinding((LinearLayout) rootView,
          aboutOpportunitiesSignUpDetailTextView, aboutOpportunity, allAccepted, amICharged,
          backButton, container, differentTypesOfOpp, lookingForPro, signUp, thisCustomer,
          thisCustomerIsLooking, tvYouveBeenChosen, viewAvailOpp);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message shows
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // A lookup failure surfaces as an exception rather than a null or partly filled binding, so
    // every public field of a returned binding is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
