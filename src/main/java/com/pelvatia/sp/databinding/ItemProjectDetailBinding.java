/*
 * Holds the description and header text views of item_project_detail beneath a LinearLayout root.
 * Both inflate overloads funnel into bind, so an instance exists only when every required view was
 * found, and its final fields never change afterwards.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatia.sp.R;

public final class ItemProjectDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView projectDetailItemDescription;

  @NonNull
  public final TextView projectDetailItemHeader;

  private ItemProjectDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView projectDetailItemDescription, @NonNull TextView projectDetailItemHeader) {
    this.rootView = rootView;
    this.projectDetailItemDescription = projectDetailItemDescription;
    this.projectDetailItemHeader = projectDetailItemHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProjectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: with no parent, the root element's layout attributes are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProjectDetailBinding inflate(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because attaching would make the inflater return the
    // parent; addView below attaches instead, so bind still receives the inflated LinearLayout.
    View root = inflater.inflate(R.layout.item_project_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProjectDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path; description is
    // checked before header, so with both missing the exception names
    // project_detail_item_description.
    missingId: {
      id = R.id.project_detail_item_description;
      TextView projectDetailItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailItemDescription == null) {
        break missingId;
      }

      id = R.id.project_detail_item_header;
      TextView projectDetailItemHeader = ViewBindings.findChildViewById(rootView, id);
      if (projectDetailItemHeader == null) {
        break missingId;
      }

      return new ItemProjectDetailBinding((LinearLayout) rootView, projectDetailItemDescription, projectDetailItemHeader);
    }
    // getResourceName turns the numeric ID into its package:id/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
