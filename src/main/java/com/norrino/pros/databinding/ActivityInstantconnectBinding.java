/*
 * Binds the instant-connect screen, holding typed references to its map, countdown text, lead
 * timer, text fields, action tray container and sheet. inflate loads the layout and passes its
 * root view to bind, which looks up ten children by id in a fixed order and stops at the first one
 * missing, throwing with that id's resource name. Only a complete set of views produces an
 * instance, so callers can use every field without null checks. The root field and getRoot return
 * the same ConstraintLayout.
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

import com.mapbox.mapboxsdk.maps.MapView;
import com.norrino.pros.R;
import com.norrino.pros.samedayservice.OppLeadTimer;

public final class ActivityInstantconnectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityStateZip;

  @NonNull
  public final FrameLayout containerActionTray;

  @NonNull
  public final TextView expireCountdown;

  @NonNull
  public final MapView icMap;

  @NonNull
  public final TextView instantConnectHeaderTv;

  @NonNull
  public final TextView outsideServiceLocation;

  @NonNull
  public final OppLeadTimer potentialLeadTimer;

  /**
   * Same object as rootView, not a looked-up child: bind casts the root view itself and stores it
   * here as well.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout sheet;

  @NonNull
  public final LinearLayout taskAndLocationContainer;

  @NonNull
  public final TextView taskName;

  private ActivityInstantconnectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityStateZip, @NonNull FrameLayout containerActionTray,
      @NonNull TextView expireCountdown, @NonNull MapView icMap,
      @NonNull TextView instantConnectHeaderTv, @NonNull TextView outsideServiceLocation,
      @NonNull OppLeadTimer potentialLeadTimer, @NonNull ConstraintLayout root,
      @NonNull FrameLayout sheet, @NonNull LinearLayout taskAndLocationContainer,
      @NonNull TextView taskName) {
    this.rootView = rootView;
    this.cityStateZip = cityStateZip;
    this.containerActionTray = containerActionTray;
    this.expireCountdown = expireCountdown;
    this.icMap = icMap;
    this.instantConnectHeaderTv = instantConnectHeaderTv;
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
  public static ActivityInstantconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInstantconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root instead of the parent; the parent
    // is added to only when attachToParent is true, and in that case it must not be null.
    View root = inflater.inflate(R.layout.activity_instantconnect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstantconnectBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it holds the id that failed; for
    // example, if city_state_zip and container_action_tray are found but expire_countdown is not,
    // id is R.id.expire_countdown and the remaining views are never searched.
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

      id = R.id.ic_map;
      // The lookup result is cast to the declared type at assignment, so a view with this id that
      // is not a MapView throws ClassCastException instead of taking the null branch.
      MapView icMap = ViewBindings.findChildViewById(rootView, id);
      if (icMap == null) {
        break missingId;
      }

      id = R.id.instant_connect_header_tv;
      TextView instantConnectHeaderTv = ViewBindings.findChildViewById(rootView, id);
      if (instantConnectHeaderTv == null) {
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

      // Taken from rootView by a cast rather than an id lookup, so it can never send control to
      // the missing-view path; a root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout root = (ConstraintLayout) rootView;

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

      // rootView is cast again for the rootView field, so rootView and root end up holding the
      // same reference.
      return new ActivityInstantconnectBinding((ConstraintLayout) rootView, cityStateZip,
          containerActionTray, expireCountdown, icMap, instantConnectHeaderTv, outsideServiceLocation,
          potentialLeadTimer, root, sheet, taskAndLocationContainer, taskName);
    }
    // Only the first missing view is reported, because the block is left at the first null and
    // later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
