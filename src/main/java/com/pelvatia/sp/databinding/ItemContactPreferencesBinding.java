/*
 * Binds one contact-preference row: inflate loads item_contact_preferences and bind finds the
 * label, subtext, switch and inner ConstraintLayout by id, then wraps them with the root
 * LinearLayout. A missing child stops bind at that id and throws a NullPointerException naming it,
 * so a returned binding has every field set.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class ItemContactPreferencesBinding implements ViewBinding {
  /**
   * Same object as itemContactPreferences; the root is stored under both names.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contactPrefSubtext;

  @NonNull
  public final SwitchCompat contactPrefSwitch;

  @NonNull
  public final TextView contactPrefText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout itemContactPreferences;

  private ItemContactPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactPrefSubtext, @NonNull SwitchCompat contactPrefSwitch,
      @NonNull TextView contactPrefText, @NonNull ConstraintLayout container,
      @NonNull LinearLayout itemContactPreferences) {
    this.rootView = rootView;
    this.contactPrefSubtext = contactPrefSubtext;
    this.contactPrefSwitch = contactPrefSwitch;
    this.contactPrefText = contactPrefText;
    this.container = container;
    this.itemContactPreferences = itemContactPreferences;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemContactPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the parent only provides layout params; addView below attaches it, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_contact_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactPreferencesBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // id is set before each lookup, so after a break it holds the first missing id; e.g. with
    // contact_pref_switch absent, the message names that id and contact_pref_text is never
    // searched.
    missingId: {
      id = R.id.contact_pref_subtext;
      TextView contactPrefSubtext = ViewBindings.findChildViewById(rootView, id);
      if (contactPrefSubtext == null) {
        break missingId;
      }

      id = R.id.contact_pref_switch;
      SwitchCompat contactPrefSwitch = ViewBindings.findChildViewById(rootView, id);
      if (contactPrefSwitch == null) {
        break missingId;
      }

      id = R.id.contact_pref_text;
      TextView contactPrefText = ViewBindings.findChildViewById(rootView, id);
      if (contactPrefText == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Cast of the root rather than a lookup, done after all four children are found; a root that
      // is not a LinearLayout throws ClassCastException here.
      LinearLayout itemContactPreferences = (LinearLayout) rootView;

      return new ItemContactPreferencesBinding((LinearLayout) rootView, contactPrefSubtext,
          contactPrefSwitch, contactPrefText, container, itemContactPreferences);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
