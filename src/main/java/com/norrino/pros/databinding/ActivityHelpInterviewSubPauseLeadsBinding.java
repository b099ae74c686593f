/*
 * Inflates the pause-leads help layout and binds the TextView go_to_lead_flow_management under its
 * LinearLayout root. Each inflate call ends in bind, which returns only after that child is found.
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

import com.norrino.pros.R;

public final class ActivityHelpInterviewSubPauseLeadsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView goToLeadFlowManagement;

  private ActivityHelpInterviewSubPauseLeadsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView goToLeadFlowManagement) {
    this.rootView = rootView;
    this.goToLeadFlowManagement = goToLeadFlowManagement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHelpInterviewSubPauseLeadsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpInterviewSubPauseLeadsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next line, so the inflater only uses parent for layout parameters.
    // With attachToParent true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_help_interview_sub_pause_leads, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpInterviewSubPauseLeadsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If go_to_lead_flow_management is absent, the break skips the return, and the throw reports
    // that id through getResourceName as a package:id/go_to_lead_flow_management string.
    missingId: {
      id = R.id.go_to_lead_flow_management;
      TextView goToLeadFlowManagement = ViewBindings.findChildViewById(rootView, id);
      if (goToLeadFlowManagement == null) {
        break missingId;
      }

      // ClassCastException follows if the bound root is not a LinearLayout.
      return new ActivityHelpInterviewSubPauseLeadsBinding((LinearLayout) rootView,
          goToLeadFlowManagement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
