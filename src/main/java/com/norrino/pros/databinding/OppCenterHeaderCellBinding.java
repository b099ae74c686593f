/*
 * Binds the opp center header cell layout, a LinearLayout root holding the learnMore and
 * tvOppCenterHeader TextViews. The inflate overloads build the tree and defer to bind. bind finds
 * both children in a fixed order and creates the binding only after both are found.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class OppCenterHeaderCellBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView learnMore;

  @NonNull
  public final TextView tvOppCenterHeader;

  private OppCenterHeaderCellBinding(@NonNull LinearLayout rootView, @NonNull TextView learnMore,
      @NonNull TextView tvOppCenterHeader) {
    this.rootView = rootView;
    this.learnMore = learnMore;
    this.tvOppCenterHeader = tvOppCenterHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OppCenterHeaderCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OppCenterHeaderCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so parent only supplies layout params. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.opp_center_header_cell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OppCenterHeaderCellBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is then reported.
    int id;
    missingId: {
      // learn_more is checked first, so if both views are missing the exception names learn_more.
      // If only tv_opp_center_header is missing, id has already advanced and that name is reported
      // instead.
      id = R.id.learn_more;
      TextView learnMore = ViewBindings.findChildViewById(rootView, id);
      if (learnMore == null) {
        break missingId;
      }

      id = R.id.tv_opp_center_header;
      TextView tvOppCenterHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvOppCenterHeader == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new OppCenterHeaderCellBinding((LinearLayout) rootView, learnMore, tvOppCenterHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
