/*
 * Binds home_section_resources, a ConstraintLayout section whose ten required children are all
 * TextViews holding titles, messages and labels. inflate creates the tree, optionally attaches it
 * to a parent, and hands it to bind. bind resolves every child by id in a fixed order and builds
 * the binding only if all ten are present. A missing child stops the search at once and raises a
 * NullPointerException whose message carries that child's resource name. Every field is final and
 * assigned once, so the binding stays tied to the views passed to bind.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class HomeSectionResourcesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView resourcesContactHomeownersMessage;

  @NonNull
  public final TextView resourcesContactHomeownersTitle;

  /**
   * Declared as TextView, so the view with id resources_get_help_button must be a TextView, or a
   * subclass of it, for bind to succeed.
   */
  @NonNull
  public final TextView resourcesGetHelpButton;

  @NonNull
  public final TextView resourcesLeadVolumeMessage;

  @NonNull
  public final TextView resourcesLeadVolumeTitle;

  @NonNull
  public final TextView resourcesLearnMoreButton;

  @NonNull
  public final TextView resourcesManageLeadsButton;

  @NonNull
  public final TextView resourcesSupportMessage;

  @NonNull
  public final TextView resourcesSupportTitle;

  @NonNull
  public final TextView resourcesTitle;

  private HomeSectionResourcesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView resourcesContactHomeownersMessage,
      @NonNull TextView resourcesContactHomeownersTitle, @NonNull TextView resourcesGetHelpButton,
      @NonNull TextView resourcesLeadVolumeMessage, @NonNull TextView resourcesLeadVolumeTitle,
      @NonNull TextView resourcesLearnMoreButton, @NonNull TextView resourcesManageLeadsButton,
      @NonNull TextView resourcesSupportMessage, @NonNull TextView resourcesSupportTitle,
      @NonNull TextView resourcesTitle) {
    this.rootView = rootView;
    this.resourcesContactHomeownersMessage = resourcesContactHomeownersMessage;
    this.resourcesContactHomeownersTitle = resourcesContactHomeownersTitle;
    this.resourcesGetHelpButton = resourcesGetHelpButton;
    this.resourcesLeadVolumeMessage = resourcesLeadVolumeMessage;
    this.resourcesLeadVolumeTitle = resourcesLeadVolumeTitle;
    this.resourcesLearnMoreButton = resourcesLearnMoreButton;
    this.resourcesManageLeadsButton = resourcesManageLeadsButton;
    this.resourcesSupportMessage = resourcesSupportMessage;
    this.resourcesSupportTitle = resourcesSupportTitle;
    this.resourcesTitle = resourcesTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeSectionResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree: no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeSectionResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching. When attachToParent is true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.home_section_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeSectionResourcesBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // The block runs the ten lookups in the order of the fields, and the first null breaks out
    // with id naming that view. If resources_lead_volume_message and resources_support_title were
    // both missing, only resources_lead_volume_message would be reported.
    missingId: {
      id = R.id.resources_contact_homeowners_message;
      // findChildViewById infers TextView from the assignment, so a view with this id of an
      // unrelated type throws ClassCastException here.
      TextView resourcesContactHomeownersMessage = ViewBindings.findChildViewById(rootView, id);
      if (resourcesContactHomeownersMessage == null) {
        break missingId;
      }

      id = R.id.resources_contact_homeowners_title;
      TextView resourcesContactHomeownersTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourcesContactHomeownersTitle == null) {
        break missingId;
      }

      id = R.id.resources_get_help_button;
      TextView resourcesGetHelpButton = ViewBindings.findChildViewById(rootView, id);
      if (resourcesGetHelpButton == null) {
        break missingId;
      }

      id = R.id.resources_lead_volume_message;
      TextView resourcesLeadVolumeMessage = ViewBindings.findChildViewById(rootView, id);
      if (resourcesLeadVolumeMessage == null) {
        break missingId;
      }

      id = R.id.resources_lead_volume_title;
      TextView resourcesLeadVolumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourcesLeadVolumeTitle == null) {
        break missingId;
      }

      id = R.id.resources_learn_more_button;
      TextView resourcesLearnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (resourcesLearnMoreButton == null) {
        break missingId;
      }

      id = R.id.resources_manage_leads_button;
      TextView resourcesManageLeadsButton = ViewBindings.findChildViewById(rootView, id);
      if (resourcesManageLeadsButton == null) {
        break missingId;
      }

      id = R.id.resources_support_message;
      TextView resourcesSupportMessage = ViewBindings.findChildViewById(rootView, id);
      if (resourcesSupportMessage == null) {
        break missingId;
      }

      id = R.id.resources_support_title;
      TextView resourcesSupportTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourcesSupportTitle == null) {
        break missingId;
      }

      id = R.id.resources_title;
      TextView resourcesTitle = ViewBindings.findChildViewById(rootView, id);
      if (resourcesTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException, which is separate from the missing-view error.
      return new HomeSectionResourcesBinding((ConstraintLayout) rootView,
          resourcesContactHomeownersMessage, resourcesContactHomeownersTitle,
          resourcesGetHelpButton, resourcesLeadVolumeMessage, resourcesLeadVolumeTitle,
          resourcesLearnMoreButton, resourcesManageLeadsButton, resourcesSupportMessage,
          resourcesSupportTitle, resourcesTitle);
    }
    // getResourceName turns the int id back into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
