/*
 * Gives typed access to the icon and text views of R.layout.view_lead_status_card_item, held under
 * a LinearLayout root. inflate builds the layout and passes its root to bind. bind finds both
 * children by id and throws a NullPointerException naming the first one absent.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ViewLeadStatusCardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leadStatusCardItemStatusIcon;

  @NonNull
  public final TextView leadStatusCardItemStatusText;

  private ViewLeadStatusCardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leadStatusCardItemStatusIcon,
      @NonNull TextView leadStatusCardItemStatusText) {
    this.rootView = rootView;
    this.leadStatusCardItemStatusIcon = leadStatusCardItemStatusIcon;
    this.leadStatusCardItemStatusText = leadStatusCardItemStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadStatusCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadStatusCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the call returns the
    // layout's own root rather than parent. Attaching happens below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_lead_status_card_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadStatusCardItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's id. If the
    // icon exists but the text does not, the message names leadStatusCardItemStatusText.
    missingId: {
      id = R.id.leadStatusCardItemStatusIcon;
      ImageView leadStatusCardItemStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardItemStatusIcon == null) {
        break missingId;
      }

      id = R.id.leadStatusCardItemStatusText;
      TextView leadStatusCardItemStatusText = ViewBindings.findChildViewById(rootView, id);
      if (leadStatusCardItemStatusText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new ViewLeadStatusCardItemBinding((LinearLayout) rootView, leadStatusCardItemStatusIcon,
          leadStatusCardItemStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
