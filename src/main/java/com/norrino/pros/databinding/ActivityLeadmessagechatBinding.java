/*
 * Binds the views of the activity_leadmessagechat layout, including two included sub-layouts that
 * each get their own nested binding. inflate loads the layout without attaching it, adds it to a
 * parent if asked, and calls bind. bind looks up five children by ID in a fixed order and wraps
 * the appointment message view and the toolbar view in their bindings before it builds the
 * instance. A missing child raises a NullPointerException with its resource name. The main field
 * is not looked up by ID, because it is the root view itself.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityLeadmessagechatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout appointmentLayout;

  /**
   * Holds the nested binding for the included appointment message layout, not the included view,
   * so its children are reached through this binding.
   */
  @NonNull
  public final IncludeChatAppointmentLayoutBinding appointmentMessageLayout;

  @NonNull
  public final FragmentContainerView chatViewContainer;

  /**
   * This is the same object as rootView, because bind sets it from the root rather than finding it
   * by ID, so main and getRoot return the same object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextView viewLeadDetailsText;

  /**
   * Private, so instances come only from bind after every required child has been found.
   */
  private ActivityLeadmessagechatBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout appointmentLayout,
      @NonNull IncludeChatAppointmentLayoutBinding appointmentMessageLayout,
      @NonNull FragmentContainerView chatViewContainer, @NonNull ConstraintLayout main,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull TextView viewLeadDetailsText) {
    this.rootView = rootView;
    this.appointmentLayout = appointmentLayout;
    this.appointmentMessageLayout = appointmentMessageLayout;
    this.chatViewContainer = chatViewContainer;
    this.main = main;
    this.mainToolbar = mainToolbar;
    this.viewLeadDetailsText = viewLeadDetailsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeadmessagechatBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the root is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeadmessagechatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand below, so the returned view is the layout root and
    // not the parent.
    View root = inflater.inflate(R.layout.activity_leadmessagechat, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeadmessagechatBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it identifies the child that was missing.
    int id;
    missingId: {
      id = R.id.appointmentLayout;
      FrameLayout appointmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentLayout == null) {
        break missingId;
      }

      id = R.id.appointmentMessageLayout;
      View appointmentMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (appointmentMessageLayout == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives null.
      IncludeChatAppointmentLayoutBinding binding_appointmentMessageLayout = IncludeChatAppointmentLayoutBinding.bind(appointmentMessageLayout);

      id = R.id.chatViewContainer;
      FragmentContainerView chatViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (chatViewContainer == null) {
        break missingId;
      }

      // Needs no null check because it is the root passed in. The cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // The toolbar view is wrapped only after its null check, in the same way as the appointment
      // message layout.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.viewLeadDetailsText;
      TextView viewLeadDetailsText = ViewBindings.findChildViewById(rootView, id);
      if (viewLeadDetailsText == null) {
        break missingId;
      }

      return new ActivityLeadmessagechatBinding((ConstraintLayout) rootView, appointmentLayout,
          binding_appointmentMessageLayout, chatViewContainer, main, binding_mainToolbar,
          viewLeadDetailsText);
    }
    // Resolves the failing ID to its full resource name, such as package:id/main_toolbar, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
