/*
 * Binds the views of an onboarding overview layout to typed fields, so callers reach its text
 * views and buttons without looking each one up. Callers get an instance from either inflate
 * overload, which inflates the layout and passes the result to bind, or by calling bind directly
 * on a view that is already inflated. bind resolves each of the eight children by ID and throws if
 * any is absent, so a constructed binding never holds a null child reference.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewOnboardingOpportunitiesOverviewBinding implements ViewBinding {
  /**
   * Always the view given to bind, cast to LinearLayout there; getRoot hands back this same
   * instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView initialsOutline;

  @NonNull
  public final TextView obOppOverviewInitialText;

  @NonNull
  public final TextView obOpportunitiesOverviewText1;

  @NonNull
  public final TextView obOpportunitiesOverviewText2;

  @NonNull
  public final TextView obOpportunitiesOverviewText3;

  @NonNull
  public final TextView obOpportunitiesOverviewTitle;

  @NonNull
  public final Button onboardingPrimaryButton;

  @NonNull
  public final Button tapToInitialButton;

  /**
   * Private, so bind is the only way in, and it calls this only after every child lookup has
   * succeeded.
   */
  private ViewOnboardingOpportunitiesOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView initialsOutline, @NonNull TextView obOppOverviewInitialText,
      @NonNull TextView obOpportunitiesOverviewText1, @NonNull TextView obOpportunitiesOverviewText2,
      @NonNull TextView obOpportunitiesOverviewText3,
      @NonNull TextView obOpportunitiesOverviewTitle, @NonNull Button onboardingPrimaryButton,
      @NonNull Button tapToInitialButton) {
    this.rootView = rootView;
    this.initialsOutline = initialsOutline;
    this.obOppOverviewInitialText = obOppOverviewInitialText;
    this.obOpportunitiesOverviewText1 = obOpportunitiesOverviewText1;
    this.obOpportunitiesOverviewText2 = obOpportunitiesOverviewText2;
    this.obOpportunitiesOverviewText3 = obOpportunitiesOverviewText3;
    this.obOpportunitiesOverviewTitle = obOpportunitiesOverviewTitle;
    this.onboardingPrimaryButton = onboardingPrimaryButton;
    this.tapToInitialButton = tapToInitialButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOnboardingOpportunitiesOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached, and its layout attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOnboardingOpportunitiesOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for it, but attaching is always
    // false here, because inflate would then return the parent rather than the layout root that
    // bind needs.
    View root = inflater.inflate(R.layout.view_onboarding_opportunities_overview, parent, false);
    if (attachToParent) {
      // Adding the child by hand after inflation gives the same result as attaching during
      // inflation, while keeping root pointing at the inflated view.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOnboardingOpportunitiesOverviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code below it, so the
    // return is reached only when all eight views were found.
    missingId: {
      id = R.id.initialsOutline;
      TextView initialsOutline = ViewBindings.findChildViewById(rootView, id);
      if (initialsOutline == null) {
        break missingId;
      }

      id = R.id.obOppOverviewInitialText;
      TextView obOppOverviewInitialText = ViewBindings.findChildViewById(rootView, id);
      if (obOppOverviewInitialText == null) {
        break missingId;
      }

      id = R.id.obOpportunitiesOverviewText1;
      TextView obOpportunitiesOverviewText1 = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewText1 == null) {
        break missingId;
      }

      id = R.id.obOpportunitiesOverviewText2;
      TextView obOpportunitiesOverviewText2 = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewText2 == null) {
        break missingId;
      }

      id = R.id.obOpportunitiesOverviewText3;
      TextView obOpportunitiesOverviewText3 = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewText3 == null) {
        break missingId;
      }

      id = R.id.obOpportunitiesOverviewTitle;
      TextView obOpportunitiesOverviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (obOpportunitiesOverviewTitle == null) {
        break missingId;
      }

      id = R.id.onboardingPrimaryButton;
      Button onboardingPrimaryButton = ViewBindings.findChildViewById(rootView, id);
      if (onboardingPrimaryButton == null) {
        break missingId;
      }

      id = R.id.tapToInitialButton;
      Button tapToInitialButton = ViewBindings.findChildViewById(rootView, id);
      if (tapToInitialButton == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type raises
      // ClassCastException here.
      return new ViewOnboardingOpportunitiesOverviewBinding((LinearLayout) rootView, initialsOutline,
          obOppOverviewInitialText, obOpportunitiesOverviewText1, obOpportunitiesOverviewText2,
          obOpportunitiesOverviewText3, obOpportunitiesOverviewTitle, onboardingPrimaryButton,
          tapToInitialButton);
    }
    // id still holds the last ID tried, which is the missing one; for example, if the title is
    // absent, the first five lookups succeed and the message names the title's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
