/*
 * Gives typed access to the four text views of one activity list row: name, date, status and
 * amount. inflate builds the row from item_angi_pay_activity_list, optionally under a parent, and
 * hands the root to bind. bind checks each view in turn and throws if one is missing.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Binding for item_angi_pay_activity_list: one field per view with an ID, set once by bind.
 */
public final class ItemAngiPayActivityListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView angiPayActivityListItemName;

  @NonNull
  public final TextView angiPayActivityListItemDate;

  @NonNull
  public final TextView angiPayActivityListItemStatus;

  @NonNull
  public final TextView angiPayActivityListItemAmount;

  private ItemAngiPayActivityListBinding(@NonNull LinearLayout rootView, @NonNull TextView angiPayActivityListItemName, @NonNull TextView angiPayActivityListItemDate, @NonNull TextView angiPayActivityListItemStatus, @NonNull TextView angiPayActivityListItemAmount) {
    this.rootView = rootView;
    this.angiPayActivityListItemName = angiPayActivityListItemName;
    this.angiPayActivityListItemDate = angiPayActivityListItemDate;
    this.angiPayActivityListItemStatus = angiPayActivityListItemStatus;
    this.angiPayActivityListItemAmount = angiPayActivityListItemAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container; use the
   * three-argument form when the row will live in a list or other ViewGroup.
   */
  @NonNull
  public static ItemAngiPayActivityListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAngiPayActivityListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because adding the row is done by the addView below; a
    // true attachToParent with a null parent throws there before bind runs.
    View root = inflater.inflate(R.layout.item_angi_pay_activity_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAngiPayActivityListBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so the code after the labeled block knows which view was
    // absent.
    int id;
    missingId: {
      id = R.id.angi_pay_activity_list_item_name;
      TextView angiPayActivityListItemName = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityListItemName == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_list_item_date;
      TextView angiPayActivityListItemDate = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityListItemDate == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_list_item_status;
      TextView angiPayActivityListItemStatus = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityListItemStatus == null) {
        break missingId;
      }

      id = R.id.angi_pay_activity_list_item_amount;
      TextView angiPayActivityListItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (angiPayActivityListItemAmount == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ItemAngiPayActivityListBinding((LinearLayout) rootView, angiPayActivityListItemName, angiPayActivityListItemDate, angiPayActivityListItemStatus, angiPayActivityListItemAmount);
    }
    // Example: if the status view is missing, name and date are found, the third lookup breaks,
    // and the message ends with the resource name of angi_pay_activity_list_item_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
