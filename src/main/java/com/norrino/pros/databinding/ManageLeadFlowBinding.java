/*
 * Binds the fragment_manage_lead_flow screen, which is built from four included layouts:
 * additional settings, budget locations, a leads activity card and a toolbar. Every field is a
 * nested binding, not a plain view. bind finds each include's root view by id and wraps it with
 * that layout's own bind method before moving to the next include, so a caller reaches inner views
 * through two levels of fields. A missing include root stops the process with an exception naming
 * that id.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ManageLeadFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Reached through its own fields, as in additionalSettings.getRoot(), rather than as a view.
   */
  @NonNull
  public final ViewManageLeadVolumeAdditionalSettingsBinding additionalSettings;

  @NonNull
  public final ViewBudgetLocationsServicesBinding budgetLocationsLayout;

  @NonNull
  public final ViewLeadsActivityCardBinding leadActivityContainer;

  @NonNull
  public final CustomToolbarBinding toolbar;

  private ManageLeadFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewManageLeadVolumeAdditionalSettingsBinding additionalSettings,
      @NonNull ViewBudgetLocationsServicesBinding budgetLocationsLayout,
      @NonNull ViewLeadsActivityCardBinding leadActivityContainer,
      @NonNull CustomToolbarBinding toolbar) {
    this.rootView = rootView;
    this.additionalSettings = additionalSettings;
    this.budgetLocationsLayout = budgetLocationsLayout;
    this.leadActivityContainer = leadActivityContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ManageLeadFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent and false means the root is not attached, and its layout parameters are
    // not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ManageLeadFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; adding to it is done separately so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.fragment_manage_lead_flow, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ManageLeadFlowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.additional_settings;
      // The include root is read as a plain View because only its child binding needs its concrete
      // type.
      View additionalSettings = ViewBindings.findChildViewById(rootView, id);
      if (additionalSettings == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so the nested bindings are created in the same
      // order as the ids are checked.
      ViewManageLeadVolumeAdditionalSettingsBinding binding_additionalSettings = ViewManageLeadVolumeAdditionalSettingsBinding.bind(additionalSettings);

      id = R.id.budget_locations_layout;
      View budgetLocationsLayout = ViewBindings.findChildViewById(rootView, id);
      if (budgetLocationsLayout == null) {
        break missingId;
      }
      ViewBudgetLocationsServicesBinding binding_budgetLocationsLayout = ViewBudgetLocationsServicesBinding.bind(budgetLocationsLayout);

      id = R.id.leadActivityContainer;
      View leadActivityContainer = ViewBindings.findChildViewById(rootView, id);
      if (leadActivityContainer == null) {
        break missingId;
      }
      ViewLeadsActivityCardBinding binding_leadActivityContainer = ViewLeadsActivityCardBinding.bind(leadActivityContainer);

      // The toolbar is the last lookup. Reaching the return after it means all four include roots
      // were found.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      CustomToolbarBinding binding_toolbar = CustomToolbarBinding.bind(toolbar);

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another class.
      return new ManageLeadFlowBinding((ConstraintLayout) rootView, binding_additionalSettings,
          binding_budgetLocationsLayout, binding_leadActivityContainer, binding_toolbar);
    }
    // Example: if budget_locations_layout is absent, id holds R.id.budget_locations_layout and the
    // message names it, even though additional_settings was already bound.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
