/*
 * Gives typed access to the eighteen views of the service-status update layout: three radio
 * buttons, five check boxes, three header/edit-text pairs, a scroll view, a back button and a save
 * button. inflate puts the layout's views into a caller-supplied parent and then binds that
 * parent, so the parent is the root. bind looks up each view by id in a fixed order and throws on
 * the first one it cannot find. The binding holds references only and sets no listeners or state
 * on the views.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

/**
 * Binding for screen_covid_update.xml.
 */
public final class ScreenCovidUpdateBinding implements ViewBinding {
  /**
   * The view passed to bind; for inflate it is the parent the layout was added into.
   */
  @NonNull
  private final View rootView;

  /**
   * One of three RadioButton fields, with limitedRb and tempClosedRb; this class does not group
   * them, so any exclusive-choice behaviour comes from the layout or the caller.
   */
  @NonNull
  public final RadioButton activelyRb;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ScrollView covidPropsScrollView;

  /**
   * The five CheckBox fields are independent toggles as far as this class is concerned; it reads
   * and writes none of their checked states.
   */
  @NonNull
  public final CheckBox exteriorCb;

  @NonNull
  public final RadioButton limitedRb;

  @NonNull
  public final CheckBox masksCb;

  @NonNull
  public final CheckBox remoteCb;

  @NonNull
  public final CheckBox sanitizeCb;

  @NonNull
  public final Button saveChangesBtn;

  /**
   * Each of the three headers has a matching EditText below (actively, limited, temp closed); note
   * that the header ids begin with service_ while the edit-text ids begin with services_.
   */
  @NonNull
  public final TextView serviceDetailsActivelyHeader;

  @NonNull
  public final TextView serviceDetailsLimitedHeader;

  @NonNull
  public final TextView serviceDetailsTempClosedHeader;

  @NonNull
  public final EditText servicesDetailsActivelyEditText;

  @NonNull
  public final EditText servicesDetailsLimitedEditText;

  @NonNull
  public final EditText servicesDetailsTempClosedEditText;

  @NonNull
  public final RadioButton tempClosedRb;

  @NonNull
  public final CheckBox videoCb;

  /**
   * The argument order must match the call at the end of bind; adding a view means adding a field,
   * a parameter, an assignment and a lookup.
   */
  private ScreenCovidUpdateBinding(@NonNull View rootView, @NonNull RadioButton activelyRb, @NonNull ImageView backButton, @NonNull ScrollView covidPropsScrollView, @NonNull CheckBox exteriorCb, @NonNull RadioButton limitedRb, @NonNull CheckBox masksCb, @NonNull CheckBox remoteCb, @NonNull CheckBox sanitizeCb, @NonNull Button saveChangesBtn, @NonNull TextView serviceDetailsActivelyHeader, @NonNull TextView serviceDetailsLimitedHeader, @NonNull TextView serviceDetailsTempClosedHeader, @NonNull EditText servicesDetailsActivelyEditText, @NonNull EditText servicesDetailsLimitedEditText, @NonNull EditText servicesDetailsTempClosedEditText, @NonNull RadioButton tempClosedRb, @NonNull CheckBox videoCb) {
    this.rootView = rootView;
    this.activelyRb = activelyRb;
    this.backButton = backButton;
    this.covidPropsScrollView = covidPropsScrollView;
    this.exteriorCb = exteriorCb;
    this.limitedRb = limitedRb;
    this.masksCb = masksCb;
    this.remoteCb = remoteCb;
    this.sanitizeCb = sanitizeCb;
    this.saveChangesBtn = saveChangesBtn;
    this.serviceDetailsActivelyHeader = serviceDetailsActivelyHeader;
    this.serviceDetailsLimitedHeader = serviceDetailsLimitedHeader;
    this.serviceDetailsTempClosedHeader = serviceDetailsTempClosedHeader;
    this.servicesDetailsActivelyEditText = servicesDetailsActivelyEditText;
    this.servicesDetailsLimitedEditText = servicesDetailsLimitedEditText;
    this.servicesDetailsTempClosedEditText = servicesDetailsTempClosedEditText;
    this.tempClosedRb = tempClosedRb;
    this.videoCb = videoCb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCovidUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so the null check turns a null parent into a
    // NullPointerException with message "parent" before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the layout's views to it, so bind must
    // search the parent rather than a returned child.
    inflater.inflate(R.layout.screen_covid_update, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenCovidUpdateBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives a single failure exit: any null lookup breaks out, and id still
    // holds the id that was just searched for.
    missingId: {
      id = R.id.actively_rb;
      // findChildViewById searches rootView's descendants and returns null when the id is absent;
      // if a view with this id has a different class, the assignment fails with a
      // ClassCastException rather than a null.
      RadioButton activelyRb = ViewBindings.findChildViewById(rootView, id);
      if (activelyRb == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.covid_props_scroll_view;
      ScrollView covidPropsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (covidPropsScrollView == null) {
        break missingId;
      }

      id = R.id.exterior_cb;
      CheckBox exteriorCb = ViewBindings.findChildViewById(rootView, id);
      if (exteriorCb == null) {
        break missingId;
      }

      id = R.id.limited_rb;
      RadioButton limitedRb = ViewBindings.findChildViewById(rootView, id);
      if (limitedRb == null) {
        break missingId;
      }

      id = R.id.masks_cb;
      CheckBox masksCb = ViewBindings.findChildViewById(rootView, id);
      if (masksCb == null) {
        break missingId;
      }

      id = R.id.remote_cb;
      CheckBox remoteCb = ViewBindings.findChildViewById(rootView, id);
      if (remoteCb == null) {
        break missingId;
      }

      id = R.id.sanitize_cb;
      CheckBox sanitizeCb = ViewBindings.findChildViewById(rootView, id);
      if (sanitizeCb == null) {
        break missingId;
      }

      // saveChangesBtn is typed as Button, so a layout that uses another view class for
      // save_changes_btn would fail here rather than in the caller.
      id = R.id.save_changes_btn;
      Button saveChangesBtn = ViewBindings.findChildViewById(rootView, id);
      if (saveChangesBtn == null) {
        break missingId;
      }

      id = R.id.service_details_actively_header;
      TextView serviceDetailsActivelyHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsActivelyHeader == null) {
        break missingId;
      }

      id = R.id.service_details_limited_header;
      TextView serviceDetailsLimitedHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsLimitedHeader == null) {
        break missingId;
      }

      id = R.id.service_details_temp_closed_header;
      TextView serviceDetailsTempClosedHeader = ViewBindings.findChildViewById(rootView, id);
      if (serviceDetailsTempClosedHeader == null) {
        break missingId;
      }

      // Lookups run in alphabetical id order, not screen order; if both
      // services_details_limited_edit_text and video_cb were missing, the error would name
      // services_details_limited_edit_text.
      id = R.id.services_details_actively_edit_text;
      EditText servicesDetailsActivelyEditText = ViewBindings.findChildViewById(rootView, id);
      if (servicesDetailsActivelyEditText == null) {
        break missingId;
      }

      id = R.id.services_details_limited_edit_text;
      EditText servicesDetailsLimitedEditText = ViewBindings.findChildViewById(rootView, id);
      if (servicesDetailsLimitedEditText == null) {
        break missingId;
      }

      id = R.id.services_details_temp_closed_edit_text;
      EditText servicesDetailsTempClosedEditText = ViewBindings.findChildViewById(rootView, id);
      if (servicesDetailsTempClosedEditText == null) {
        break missingId;
      }

      id = R.id.temp_closed_rb;
      RadioButton tempClosedRb = ViewBindings.findChildViewById(rootView, id);
      if (tempClosedRb == null) {
        break missingId;
      }

      id = R.id.video_cb;
      CheckBox videoCb = ViewBindings.findChildViewById(rootView, id);
      if (videoCb == null) {
        break missingId;
      }

      // Reaching this line means all eighteen lookups succeeded, so every @NonNull field really is
      // non-null.
      return new ScreenCovidUpdateBinding(rootView, activelyRb, backButton, covidPropsScrollView, exteriorCb, limitedRb, masksCb, remoteCb, sanitizeCb, saveChangesBtn, serviceDetailsActivelyHeader, serviceDetailsLimitedHeader, serviceDetailsTempClosedHeader, servicesDetailsActivelyEditText, servicesDetailsLimitedEditText, servicesDetailsTempClosedEditText, tempClosedRb, videoCb);
    }
    // Only the first missing id is reported; getResourceName renders it as a full name, e.g. one
    // ending in "id/actively_rb" if the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
