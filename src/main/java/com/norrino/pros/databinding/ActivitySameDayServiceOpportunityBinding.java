/*
 * Binds the views of the activity_same_day_service_opportunity layout to typed final fields, so
 * callers reach them without repeated id lookups. The one-argument inflate delegates to the
 * three-argument inflate, which inflates the layout and hands its root to bind. bind can also be
 * called directly on a view already inflated from this layout. bind resolves twenty-six child
 * views by id in a fixed order and casts the root to ConstraintLayout. It passes all of them to
 * the private constructor, so an instance either holds every reference or is never created.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mapbox.mapboxsdk.maps.MapView;
import com.norrino.pros.R;
import com.norrino.pros.samedayservice.PotentialLeadDetailsPanel;
import com.norrino.pros.samedayservice.SDSLeadTimer;

/**
 * Instances come only from bind, since the constructor is private, so every field of an instance
 * points into the same inflated view tree and none is null.
 */
public final class ActivitySameDayServiceOpportunityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding contract requires. It is the same
   * object as the public root field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView appointmentTimesRv;

  @NonNull
  public final FrameLayout containerActionTray;

  @NonNull
  public final RelativeLayout containerDetailOverlay;

  @NonNull
  public final PotentialLeadDetailsPanel detailsLayout;

  @NonNull
  public final TextView expireCountdown;

  @NonNull
  public final ImageView ivDate;

  @NonNull
  public final ImageView ivDriveTime;

  @NonNull
  public final ImageView ivSrLocation;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final Button notInterestedDetailsBtn;

  @NonNull
  public final LinearLayout opportunityFooter;

  @NonNull
  public final TextView outsideServiceLocation;

  @NonNull
  public final SDSLeadTimer potentialLeadTimer;

  @NonNull
  public final TextView projectDetailsTimeArriveHeader;

  @NonNull
  public final TextView projectDetailsTv;

  /**
   * The same ConstraintLayout as rootView. bind fills it by casting the root rather than by an id
   * lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout sdsLoadingOverlay;

  @NonNull
  public final FrameLayout selectTimeOverlayLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDriveTime;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final Button tvNotInterested;

  @NonNull
  public final Button tvSelectTimeButton;

  @NonNull
  public final TextView tvSrLocation;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTimeZone;

  @NonNull
  public final Button tvViewDetails;

  /**
   * Parameter order must match the call at the end of bind. Many parameters share a type
   * (TextView, Button, FrameLayout), so a swapped pair would still compile and would wire fields
   * to the wrong views.
   */
  private ActivitySameDayServiceOpportunityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView appointmentTimesRv, @NonNull FrameLayout containerActionTray,
      @NonNull RelativeLayout containerDetailOverlay,
      @NonNull PotentialLeadDetailsPanel detailsLayout, @NonNull TextView expireCountdown,
      @NonNull ImageView ivDate, @NonNull ImageView ivDriveTime, @NonNull ImageView ivSrLocation,
      @NonNull MapView mapView, @NonNull Button notInterestedDetailsBtn,
      @NonNull LinearLayout opportunityFooter, @NonNull TextView outsideServiceLocation,
      @NonNull SDSLeadTimer potentialLeadTimer, @NonNull TextView projectDetailsTimeArriveHeader,
      @NonNull TextView projectDetailsTv, @NonNull ConstraintLayout root,
      @NonNull FrameLayout sdsLoadingOverlay, @NonNull FrameLayout selectTimeOverlayLayout,
      @NonNull TextView tvDate, @NonNull TextView tvDriveTime, @NonNull TextView tvHeader,
      @NonNull Button tvNotInterested, @NonNull Button tvSelectTimeButton,
      @NonNull TextView tvSrLocation, @NonNull TextView tvTaskName, @NonNull TextView tvTimeZone,
      @NonNull Button tvViewDetails) {
    this.rootView = rootView;
    this.appointmentTimesRv = appointmentTimesRv;
    this.containerActionTray = containerActionTray;
    this.containerDetailOverlay = containerDetailOverlay;
    this.detailsLayout = detailsLayout;
    this.expireCountdown = expireCountdown;
    this.ivDate = ivDate;
    this.ivDriveTime = ivDriveTime;
    this.ivSrLocation = ivSrLocation;
    this.mapView = mapView;
    this.notInterestedDetailsBtn = notInterestedDetailsBtn;
    this.opportunityFooter = opportunityFooter;
    this.outsideServiceLocation = outsideServiceLocation;
    this.potentialLeadTimer = potentialLeadTimer;
    this.projectDetailsTimeArriveHeader = projectDetailsTimeArriveHeader;
    this.projectDetailsTv = projectDetailsTv;
    this.root = root;
    this.sdsLoadingOverlay = sdsLoadingOverlay;
    this.selectTimeOverlayLayout = selectTimeOverlayLayout;
    this.tvDate = tvDate;
    this.tvDriveTime = tvDriveTime;
    this.tvHeader = tvHeader;
    this.tvNotInterested = tvNotInterested;
    this.tvSelectTimeButton = tvSelectTimeButton;
    this.tvSrLocation = tvSrLocation;
    this.tvTaskName = tvTaskName;
    this.tvTimeZone = tvTimeZone;
    this.tvViewDetails = tvViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySameDayServiceOpportunityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root is detached and its layout params are
    // not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySameDayServiceOpportunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // parent. parent is still passed so the root's layout attributes become LayoutParams for that
    // parent type.
    View root = inflater.inflate(R.layout.activity_same_day_service_opportunity, parent, false);
    // When attaching, parent must be non-null because addView is called on it directly. Attaching
    // after inflation keeps the value handed to bind equal to the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySameDayServiceOpportunityBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error path,
    // with id still holding the id that failed. Control leaves the block normally only through the
    // return.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first is
      // reported. For example, with both tv_date and tv_header absent, the message names tv_date.
      id = R.id.appointment_times_rv;
      // Assigning to a typed local turns the generic result into a checked cast. A view with this
      // id but another class therefore throws ClassCastException here, not the
      // NullPointerException below.
      RecyclerView appointmentTimesRv = ViewBindings.findChildViewById(rootView, id);
      if (appointmentTimesRv == null) {
        break missingId;
      }

      id = R.id.container_action_tray;
      FrameLayout containerActionTray = ViewBindings.findChildViewById(rootView, id);
      if (containerActionTray == null) {
        break missingId;
      }

      id = R.id.container_detail_overlay;
      RelativeLayout containerDetailOverlay = ViewBindings.findChildViewById(rootView, id);
      if (containerDetailOverlay == null) {
        break missingId;
      }

      id = R.id.details_layout;
      PotentialLeadDetailsPanel detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.expire_countdown;
      TextView expireCountdown = ViewBindings.findChildViewById(rootView, id);
      if (expireCountdown == null) {
        break missingId;
      }

      id = R.id.iv_date;
      ImageView ivDate = ViewBindings.findChildViewById(rootView, id);
      if (ivDate == null) {
        break missingId;
      }

      id = R.id.iv_drive_time;
      ImageView ivDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDriveTime == null) {
        break missingId;
      }

      id = R.id.iv_sr_location;
      ImageView ivSrLocation = ViewBindings.findChildViewById(rootView, id);
      if (ivSrLocation == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.not_interested_details_btn;
      Button notInterestedDetailsBtn = ViewBindings.findChildViewById(rootView, id);
      if (notInterestedDetailsBtn == null) {
        break missingId;
      }

      id = R.id.opportunity_footer;
      LinearLayout opportunityFooter = ViewBindings.findChildViewById(rootView, id);
      if (opportunityFooter == null) {
        break missingId;
      }

      id = R.id.outside_service_location;
      TextView outsideServiceLocation = ViewBindings.findChildViewById(rootView, id);
      if (outsideServiceLocation == null) {
        break missingId;
      }

      id = R.id.potentialLeadTimer;
      SDSLeadTimer potentialLeadTimer = ViewBindings.findChildViewById(rootView, id);
      if (potentialLeadTimer == null) {
        break missingId;
      }

      id = R.id.project_details_time_arrive_header;
      TextView projectDetailsTimeArriveHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsTimeArriveHeader == null) {
        break missingId;
      }

      id = R.id.project_details_tv;
      TextView projectDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailsTv == null) {
        break missingId;
      }

      // A cast, not a lookup, so this step cannot break out of the block. If rootView is not a
      // ConstraintLayout, it throws ClassCastException here, after the fifteen lookups above have
      // succeeded.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sdsLoadingOverlay;
      FrameLayout sdsLoadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (sdsLoadingOverlay == null) {
        break missingId;
      }

      id = R.id.select_time_overlay_layout;
      FrameLayout selectTimeOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectTimeOverlayLayout == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_drive_time;
      TextView tvDriveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDriveTime == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tv_not_interested;
      Button tvNotInterested = ViewBindings.findChildViewById(rootView, id);
      if (tvNotInterested == null) {
        break missingId;
      }

      id = R.id.tv_select_time_button;
      Button tvSelectTimeButton = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeButton == null) {
        break missingId;
      }

      id = R.id.tv_sr_location;
      TextView tvSrLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvSrLocation == null) {
        break missingId;
      }

      id = R.id.tv_task_name;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_time_zone;
      TextView tvTimeZone = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeZone == null) {
        break missingId;
      }

      id = R.id.tv_view_details;
      Button tvViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvViewDetails == null) {
        break missingId;
      }

      // rootView is cast again for the private field. It is the same object as root, so rootView
      // and root always match.
      return new ActivitySameDayServiceOpportunityBinding((ConstraintLayout) rootView,
          appointmentTimesRv, containerActionTray, containerDetailOverlay, detailsLayout,
          expireCountdown, ivDate, ivDriveTime, ivSrLocation, mapView, notInterestedDetailsBtn,
          opportunityFooter, outsideServiceLocation, potentialLeadTimer,
          projectDetailsTimeArriveHeader, projectDetailsTv, root, sdsLoadingOverlay,
          selectTimeOverlayLayout, tvDate, tvDriveTime, tvHeader, tvNotInterested,
          tvSelectTimeButton, tvSrLocation, tvTaskName, tvTimeZone, tvViewDetails);
    }
    // Reached only through a break, so id is the lookup that failed. getResourceName gives the
    // package:type/entry form; for example, a missing tv_view_details yields a message ending in
    // id/tv_view_details.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as this unchecked exception. bind never returns null, so callers
    // need no null check on the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
