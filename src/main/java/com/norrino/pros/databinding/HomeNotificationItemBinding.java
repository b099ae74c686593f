/*
 * Binds home_notification_item, a CardView with an image child and a text child, into one holder
 * object. inflate builds the tree and delegates to bind, which requires both children to exist and
 * throws otherwise.
 */
package com.norrino.pros.databinding;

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

import com.norrino.pros.R;

public final class HomeNotificationItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView notificationListItemImage;

  @NonNull
  public final TextView notificationListItemText;

  private HomeNotificationItemBinding(@NonNull CardView rootView,
      @NonNull ImageView notificationListItemImage, @NonNull TextView notificationListItemText) {
    this.rootView = rootView;
    this.notificationListItemImage = notificationListItemImage;
    this.notificationListItemText = notificationListItemText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeNotificationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeNotificationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_notification_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeNotificationItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Lookups run image first, then text. A missing image ends the block before the text is
    // searched, so the error names notification_list_item_image even if both views are absent.
    missingId: {
      id = R.id.notification_list_item_image;
      ImageView notificationListItemImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationListItemImage == null) {
        break missingId;
      }

      id = R.id.notification_list_item_text;
      TextView notificationListItemText = ViewBindings.findChildViewById(rootView, id);
      if (notificationListItemText == null) {
        break missingId;
      }

      // The root cast happens only after both children are found; a root that is not a CardView
      // throws ClassCastException rather than the missing-view error.
      return new HomeNotificationItemBinding((CardView) rootView, notificationListItemImage,
          notificationListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full package:type/entry name, so the message ends like
    // id/notification_list_item_text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
