/*
 * Binds the remove-associate-access layout to typed fields: seven text views, one image view and
 * one plain view. inflate attaches the layout to a required parent and binds from that parent, so
 * getRoot returns it. bind looks up the nine ids under its root in a fixed order. It returns a
 * binding only when every one is present; otherwise it throws with the first missing id's resource
 * name.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

import java.util.Objects;

public final class ScreenRemoveAssociateAccessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView associateEmail;

  @NonNull
  public final TextView associateName;

  @NonNull
  public final TextView rmvAccessAdminLabel;

  @NonNull
  public final TextView rmvAccessAssociate;

  /**
   * Typed as TextView, so a plain TextView or any subclass such as Button passes the cast. Callers
   * get only the TextView API through this field.
   */
  @NonNull
  public final TextView rmvAccessBtn;

  @NonNull
  public final TextView rmvAccessHeaderText;

  @NonNull
  public final ImageView rmvAccessToolbarCloseButton;

  @NonNull
  public final TextView rmvAccessToolbarHeader;

  /**
   * Declared as a plain View, so no type constraint applies to the widget carrying this id.
   */
  @NonNull
  public final View rmvAccessToolbarView;

  /**
   * Private; bind is the only caller, and it passes views that were already checked for null.
   */
  private ScreenRemoveAssociateAccessBinding(@NonNull View rootView,
      @NonNull TextView associateEmail, @NonNull TextView associateName,
      @NonNull TextView rmvAccessAdminLabel, @NonNull TextView rmvAccessAssociate,
      @NonNull TextView rmvAccessBtn, @NonNull TextView rmvAccessHeaderText,
      @NonNull ImageView rmvAccessToolbarCloseButton, @NonNull TextView rmvAccessToolbarHeader,
      @NonNull View rmvAccessToolbarView) {
    this.rootView = rootView;
    this.associateEmail = associateEmail;
    this.associateName = associateName;
    this.rmvAccessAdminLabel = rmvAccessAdminLabel;
    this.rmvAccessAssociate = rmvAccessAssociate;
    this.rmvAccessBtn = rmvAccessBtn;
    this.rmvAccessHeaderText = rmvAccessHeaderText;
    this.rmvAccessToolbarCloseButton = rmvAccessToolbarCloseButton;
    this.rmvAccessToolbarHeader = rmvAccessToolbarHeader;
    this.rmvAccessToolbarView = rmvAccessToolbarView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenRemoveAssociateAccessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflating, because both
    // attaching and binding need the parent.
    Objects.requireNonNull(parent, "parent");
    // Attaching to parent means the inflated views become parent's descendants, which is where
    // bind looks for them.
    inflater.inflate(R.layout.screen_remove_associate_access, parent);
    return bind(parent);
  }

  @NonNull
  public static ScreenRemoveAssociateAccessBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the failure path knows which id was missing.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the return and reaching the
    // exception after it.
    missingId: {
      id = R.id.associate_email;
      TextView associateEmail = ViewBindings.findChildViewById(rootView, id);
      if (associateEmail == null) {
        break missingId;
      }

      id = R.id.associate_name;
      TextView associateName = ViewBindings.findChildViewById(rootView, id);
      if (associateName == null) {
        break missingId;
      }

      id = R.id.rmv_access_admin_label;
      TextView rmvAccessAdminLabel = ViewBindings.findChildViewById(rootView, id);
      if (rmvAccessAdminLabel == null) {
        break missingId;
      }

      id = R.id.rmv_access_associate;
      TextView rmvAccessAssociate = ViewBindings.findChildViewById(rootView, id);
      if (rmvAccessAssociate == null) {
        break missingId;
      }

      id = R.id.rmv_access_btn;
      // The generic lookup casts on assignment. A view with this id that is not a TextView causes
      // a ClassCastException rather than a null result.
      TextView rmvAccessBtn = ViewBindings.findChildViewById(rootView, id);
      if (rmvAccessBtn == null) {
        break missingId;
      }

      id = R.id.rmv_access_header_text;
      TextView rmvAccessHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (rmvAccessHeaderText == null) {
        break missingId;
      }

      id = R.id.rmv_access_toolbar_close_button;
      ImageView rmvAccessToolbarCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (rmvAccessToolbarCloseButton == null) {
        break missingId;
      }

      id = R.id.rmv_access_toolbar_header;
      TextView rmvAccessToolbarHeader = ViewBindings.findChildViewById(rootView, id);
      if (rmvAccessToolbarHeader == null) {
        break missingId;
      }

      id = R.id.rmv_access_toolbar_view;
      View rmvAccessToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (rmvAccessToolbarView == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeeded.
      return new ScreenRemoveAssociateAccessBinding(rootView, associateEmail, associateName,
          rmvAccessAdminLabel, rmvAccessAssociate, rmvAccessBtn, rmvAccessHeaderText,
          rmvAccessToolbarCloseButton, rmvAccessToolbarHeader, rmvAccessToolbarView);
    }
    // Converts the numeric id into its full resource name, in the form package:type/entry, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
