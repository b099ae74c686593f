/*
 * Binds the collapsed contact row of the lead details bottom sheet: a ConstraintLayout root
 * holding an icon ImageView and two TextViews for a timestamp and a title. Callers reach bind
 * directly or through either inflate overload. bind either returns an instance holding all three
 * children or throws, naming the first one that is missing.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public final class ViewLeadDetailsBottomSheetContactCollapsedBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView leadDetailsBottomSheetContactCollapsedIcon;

  @NonNull
  public final TextView leadDetailsBottomSheetContactCollapsedTimestamp;

  @NonNull
  public final TextView leadDetailsBottomSheetContactCollapsedTitle;

  /**
   * Private, so only bind can create an instance, and only after all three lookups succeed; the
   * final fields are set once here.
   */
  private ViewLeadDetailsBottomSheetContactCollapsedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView leadDetailsBottomSheetContactCollapsedIcon,
      @NonNull TextView leadDetailsBottomSheetContactCollapsedTimestamp,
      @NonNull TextView leadDetailsBottomSheetContactCollapsedTitle) {
    this.rootView = rootView;
    this.leadDetailsBottomSheetContactCollapsedIcon = leadDetailsBottomSheetContactCollapsedIcon;
    this.leadDetailsBottomSheetContactCollapsedTimestamp = leadDetailsBottomSheetContactCollapsedTimestamp;
    this.leadDetailsBottomSheetContactCollapsedTitle = leadDetailsBottomSheetContactCollapsedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetContactCollapsedBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not apply the layout_ attributes of the row's root
    // element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetContactCollapsedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent reaches the inflater as false, so it returns the row root rather than the
    // parent. bind therefore always receives the row itself, and attachment happens through
    // addView.
    View root = inflater.inflate(R.layout.view_lead_details_bottom_sheet_contact_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLeadDetailsBottomSheetContactCollapsedBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      // These ids are camelCase and match the field names one to one.
      id = R.id.leadDetailsBottomSheetContactCollapsedIcon;
      ImageView leadDetailsBottomSheetContactCollapsedIcon = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetContactCollapsedIcon == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetContactCollapsedTimestamp;
      TextView leadDetailsBottomSheetContactCollapsedTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetContactCollapsedTimestamp == null) {
        break missingId;
      }

      id = R.id.leadDetailsBottomSheetContactCollapsedTitle;
      TextView leadDetailsBottomSheetContactCollapsedTitle = ViewBindings.findChildViewById(rootView, id);
      if (leadDetailsBottomSheetContactCollapsedTitle == null) {
        break missingId;
      }

      // Casting to ConstraintLayout matches getRoot's declared type and assumes the layout root is
      // that class.
      return new ViewLeadDetailsBottomSheetContactCollapsedBinding((ConstraintLayout) rootView,
          leadDetailsBottomSheetContactCollapsedIcon, leadDetailsBottomSheetContactCollapsedTimestamp,
          leadDetailsBottomSheetContactCollapsedTitle);
    }
    // id keeps the last attempted lookup and its resource name goes into the exception. For
    // example, it holds R.id.leadDetailsBottomSheetContactCollapsedTitle when only the title is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
