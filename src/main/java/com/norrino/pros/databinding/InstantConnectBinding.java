/*
 * Binds the fragment_instantconnect layout, whose root is a ConstraintLayout, to typed fields for
 * its text views, containers, a MapView, an OppLeadTimer and a nested
 * IncludeIcConnectionTrayBinding. inflate creates the tree from the layout and hands the root to
 * bind. bind looks up each child by id in a fixed order, builds the nested tray binding as soon as
 * its view is found, and constructs the binding only after every lookup succeeds. The first absent
 * child raises a NullPointerException naming its resource, so callers never receive a binding with
 * a null field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.maps.MapView;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.instantconnect.OppLeadTimer;

@Instrumented
public final class InstantConnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final FrameLayout containerActionTray;

  @NonNull
  public final TextView expireCountdown;

  /**
   * Holds the nested binding built from the child with id include_ic_connection_tray, not that
   * view itself.
   */
  @NonNull
  public final IncludeIcConnectionTrayBinding includeIcConnectionTray;

  @NonNull
  public final TextView instantConnectHeaderTv;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView outsideServiceLocation;

  /**
   * The project's own OppLeadTimer view; the child under potentialLeadTimer must be of that class
   * or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final OppLeadTimer potentialLeadTimer;

  /**
   * The same object as rootView, exposed publicly under the name root.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final LinearLayout taskAndLocationContainer;

  @NonNull
  public final TextView taskName;

  private InstantConnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityStateZip, @NonNull FrameLayout containerActionTray,
      @NonNull TextView expireCountdown,
      @NonNull IncludeIcConnectionTrayBinding includeIcConnectionTray,
      @NonNull TextView instantConnectHeaderTv, @NonNull MapView mapView,
      @NonNull TextView outsideServiceLocation, @NonNull OppLeadTimer potentialLeadTimer,
      @NonNull ConstraintLayout root, @NonNull FrameLayout sheet,
      @NonNull LinearLayout taskAndLocationContainer, @NonNull TextView taskName) {
    this.rootView = rootView;
    this.cityStateZip = cityStateZip;
    this.containerActionTray = containerActionTray;
    this.expireCountdown = expireCountdown;
    this.includeIcConnectionTray = includeIcConnectionTray;
    this.instantConnectHeaderTv = instantConnectHeaderTv;
    this.mapView = mapView;
    this.outsideServiceLocation = outsideServiceLocation;
    this.potentialLeadTimer = potentialLeadTimer;
    this.root = root;
    this.sheet = sheet;
    this.taskAndLocationContainer = taskAndLocationContainer;
    this.taskName = taskName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstantConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstantConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent only for layout params; when attachToParent is true,
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_instantconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstantConnectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.city_state_zip;
      TextView cityStateZip = ViewBindings.findChildViewById(rootView, id);
      if (cityStateZip == null) {
        break missingId;
      }

      id = R.id.container_action_tray;
      FrameLayout containerActionTray = ViewBindings.findChildViewById(rootView, id);
      if (containerActionTray == null) {
        break missingId;
      }

      id = R.id.expire_countdown;
      TextView expireCountdown = ViewBindings.findChildViewById(rootView, id);
      if (expireCountdown == null) {
        break missingId;
      }

      id = R.id.include_ic_connection_tray;
      // Looked up as a plain View, since only the nested binding built from it is stored.
      View includeIcConnectionTray = ViewBindings.findChildViewById(rootView, id);
      if (includeIcConnectionTray == null) {
        break missingId;
      }
      // The tray binding is built mid-sequence, so a failure inside its bind occurs before any of
      // the lookups that follow have run.
      IncludeIcConnectionTrayBinding binding_includeIcConnectionTray = IncludeIcConnectionTrayBinding.bind(includeIcConnectionTray);

      id = R.id.instant_connect_header_tv;
      TextView instantConnectHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (instantConnectHeaderTv == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.outside_service_location;
      TextView outsideServiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (outsideServiceLocation == null) {
        break missingId;
      }

      id = R.id.potentialLeadTimer;
      OppLeadTimer potentialLeadTimer = ViewBindings.findChildViewById(rootView, id);
      if (potentialLeadTimer == null) {
        break missingId;
      }

      // root needs no lookup because it is the root view itself; a root that is not a
      // ConstraintLayout fails with ClassCastException here, before sheet is searched.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Example: with sheet and task_name both missing, id is last set to the sheet id and the
      // exception names sheet only.
      id = R.id.sheet;
      FrameLayout sheet = ViewBindings.findChildViewById(rootView, id);
      if (sheet == null) {
        break missingId;
      }

      id = R.id.task_and_location_container;
      LinearLayout taskAndLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (taskAndLocationContainer == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root view and once as the public root field.
      return new InstantConnectBinding((ConstraintLayout) rootView, cityStateZip,
          containerActionTray, expireCountdown, binding_includeIcConnectionTray,
          instantConnectHeaderTv, mapView, outsideServiceLocation, potentialLeadTimer, root, sheet,
          taskAndLocationContainer, taskName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
