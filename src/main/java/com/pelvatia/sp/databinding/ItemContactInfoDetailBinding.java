/*
 * Gives typed access to the icon and label of one contact detail row in item_contact_info_detail.
 * inflate creates the row, and bind finds both views under its root, throwing with the missing
 * view's resource name when either lookup fails.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class ItemContactInfoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView detailIcon;

  @NonNull
  public final TextView detailLabel;

  private ItemContactInfoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView detailIcon, @NonNull TextView detailLabel) {
    this.rootView = rootView;
    this.detailIcon = detailIcon;
    this.detailLabel = detailLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemContactInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because attaching calls addView on it; a
   * non-null parent also supplies layout parameters to the inflated root.
   */
  @NonNull
  public static ItemContactInfoDetailBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_contact_info_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemContactInfoDetailBinding bind(@NonNull View rootView) {
    int id;
    // detailIcon is looked up before detailLabel, and id is set first each time so a break leaves
    // it on the missing view.
    missingId: {
      id = R.id.detail_icon;
      ImageView detailIcon = ViewBindings.findChildViewById(rootView, id);
      if (detailIcon == null) {
        break missingId;
      }

      id = R.id.detail_label;
      TextView detailLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, matching the return type of
      // getRoot.
      return new ItemContactInfoDetailBinding((LinearLayout) rootView, detailIcon, detailLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
