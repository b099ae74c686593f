/*
 * Binds one row of a profile overview section: a ConstraintLayout root holding a checkmark image,
 * a title text and a detail indicator image. The inflate overloads create the row, either detached
 * or attached to a parent, and pass it to bind. bind looks up the three children in order and
 * throws on the first absent ID, then builds the binding.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewProfileOverviewSectionRowBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final ImageView profileOverviewSectionRowCheckmark;

  @androidx.annotation.NonNull
  public final TextView profileOverviewSectionRowTitle;

  /**
   * Typed as AppCompatImageView, unlike the checkmark's plain ImageView, so the view under this ID
   * must be that class or a subclass of it.
   */
  @androidx.annotation.NonNull
  public final AppCompatImageView settingsItemDetailIndicator;

  private ViewProfileOverviewSectionRowBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull ImageView profileOverviewSectionRowCheckmark,
      @androidx.annotation.NonNull TextView profileOverviewSectionRowTitle,
      @androidx.annotation.NonNull AppCompatImageView settingsItemDetailIndicator) {
    this.rootView = rootView;
    this.profileOverviewSectionRowCheckmark = profileOverviewSectionRowCheckmark;
    this.profileOverviewSectionRowTitle = profileOverviewSectionRowTitle;
    this.settingsItemDetailIndicator = settingsItemDetailIndicator;
  }

  @Override
  @androidx.annotation.NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ViewProfileOverviewSectionRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ViewProfileOverviewSectionRowBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, parent only supplies layout params. addView below does the
    // attaching, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.view_profile_overview_section_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static ViewProfileOverviewSectionRowBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    missingId: {
      // The ID goes into id before each lookup, so a break leaves the missing one there. For
      // example, if the checkmark and title are found but settingsItemDetailIndicator is not, the
      // message names settingsItemDetailIndicator.
      id = R.id.profileOverviewSectionRowCheckmark;
      ImageView profileOverviewSectionRowCheckmark = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewSectionRowCheckmark == null) {
        break missingId;
      }

      id = R.id.profileOverviewSectionRowTitle;
      TextView profileOverviewSectionRowTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (profileOverviewSectionRowTitle == null) {
        break missingId;
      }

      id = R.id.settingsItemDetailIndicator;
      AppCompatImageView settingsItemDetailIndicator =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsItemDetailIndicator == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child is found, so a root of another
      // type fails with ClassCastException at this point.
      return new ViewProfileOverviewSectionRowBinding((ConstraintLayout) rootView,
          profileOverviewSectionRowCheckmark, profileOverviewSectionRowTitle,
          settingsItemDetailIndicator);
    }
    // The numeric ID from the last attempted lookup is turned into its resource name and carried
    // in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
