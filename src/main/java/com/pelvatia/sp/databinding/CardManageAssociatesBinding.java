/*
 * Holds typed references to the views of the card_manage_associates layout so callers do not
 * repeat view lookups. Both inflate overloads build the view tree without attaching it, add it to
 * the parent if asked, and hand the root to bind. bind finds the four child views by ID and builds
 * the instance. If any of those views is absent, bind throws instead of returning a partial
 * object. The fields are final, so a binding stays tied to the one tree it was built from.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

public final class CardManageAssociatesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView mngAssociatesName;

  @NonNull
  public final TextView mngAssociatesEmail;

  @NonNull
  public final TextView mngAssociatesAdminLabel;

  @NonNull
  public final ImageView mngAssociatesTrashImage;

  private CardManageAssociatesBinding(@NonNull CardView rootView, @NonNull TextView mngAssociatesName, @NonNull TextView mngAssociatesEmail, @NonNull TextView mngAssociatesAdminLabel, @NonNull ImageView mngAssociatesTrashImage) {
    this.rootView = rootView;
    this.mngAssociatesName = mngAssociatesName;
    this.mngAssociatesEmail = mngAssociatesEmail;
    this.mngAssociatesAdminLabel = mngAssociatesAdminLabel;
    this.mngAssociatesTrashImage = mngAssociatesTrashImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardManageAssociatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardManageAssociatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets a non-null parent supply layout parameters for the new root.
    // Attaching is done separately below, so the returned root is the inflated card and not the
    // parent.
    View root = inflater.inflate(R.layout.card_manage_associates, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, because this line dereferences it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardManageAssociatesBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path while id still holds
    // the ID that was not found.
    missingId: {
      id = R.id.mng_associates_name;
      TextView mngAssociatesName = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesName == null) {
        break missingId;
      }

      id = R.id.mng_associates_email;
      TextView mngAssociatesEmail = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesEmail == null) {
        break missingId;
      }

      id = R.id.mng_associates_admin_label;
      TextView mngAssociatesAdminLabel = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesAdminLabel == null) {
        break missingId;
      }

      id = R.id.mng_associates_trash_image;
      ImageView mngAssociatesTrashImage = ViewBindings.findChildViewById(rootView, id);
      if (mngAssociatesTrashImage == null) {
        break missingId;
      }

      // The layout's root must be a CardView, or this cast throws ClassCastException.
      return new CardManageAssociatesBinding((CardView) rootView, mngAssociatesName, mngAssociatesEmail, mngAssociatesAdminLabel, mngAssociatesTrashImage);
    }
    // Only a break reaches this line. getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
