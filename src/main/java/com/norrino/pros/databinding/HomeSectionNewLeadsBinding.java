/*
 * Binds home_section_new_leads, a ConstraintLayout section with a list container, a progress bar,
 * a horizontal scroller and two text views, into one object of typed references. Callers use
 * either inflate overload, both of which end in bind, or they call bind on a view they already
 * have. bind resolves the five children by id in order and fails on the first absent one. The
 * ConstraintLayout root is exposed only through getRoot.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class HomeSectionNewLeadsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout newLeadsList;

  @NonNull
  public final ProgressBar newLeadsProgress;

  @NonNull
  public final HorizontalScrollView newLeadsScrollview;

  @NonNull
  public final TextView newLeadsTitle;

  @NonNull
  public final TextView newLeadsViewAllButton;

  private HomeSectionNewLeadsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout newLeadsList, @NonNull ProgressBar newLeadsProgress,
      @NonNull HorizontalScrollView newLeadsScrollview, @NonNull TextView newLeadsTitle,
      @NonNull TextView newLeadsViewAllButton) {
    this.rootView = rootView;
    this.newLeadsList = newLeadsList;
    this.newLeadsProgress = newLeadsProgress;
    this.newLeadsScrollview = newLeadsScrollview;
    this.newLeadsTitle = newLeadsTitle;
    this.newLeadsViewAllButton = newLeadsViewAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionNewLeadsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionNewLeadsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null here. With attachToRoot false the inflater leaves attachment to the
    // addView call below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.home_section_new_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionNewLeadsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.new_leads_list;
      // A null result means no view under rootView carries this id, which sends control past the
      // block to the error path with id unchanged.
      LinearLayout newLeadsList = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsList == null) {
        break missingId;
      }

      id = R.id.new_leads_progress;
      ProgressBar newLeadsProgress = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsProgress == null) {
        break missingId;
      }

      id = R.id.new_leads_scrollview;
      // A found view that is not a HorizontalScrollView throws ClassCastException at this
      // assignment rather than being reported as missing.
      HorizontalScrollView newLeadsScrollview = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsScrollview == null) {
        break missingId;
      }

      id = R.id.new_leads_title;
      TextView newLeadsTitle = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsTitle == null) {
        break missingId;
      }

      id = R.id.new_leads_view_all_button;
      TextView newLeadsViewAllButton = ViewBindings.findChildViewById(rootView, id);
      if (newLeadsViewAllButton == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the ConstraintLayout cast of the root comes
      // last, so a wrongly typed root is detected only after the children check out.
      return new HomeSectionNewLeadsBinding((ConstraintLayout) rootView, newLeadsList,
          newLeadsProgress, newLeadsScrollview, newLeadsTitle, newLeadsViewAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
