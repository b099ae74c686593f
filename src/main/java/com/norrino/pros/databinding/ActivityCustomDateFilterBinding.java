/*
 * Binds the activity_custom_date_filter layout, giving typed access to start and end date fields,
 * their TextInputLayouts, and an included navigation toolbar. inflate builds the tree and calls
 * bind. bind resolves the children in the order end_date, end_date_layout, main_toolbar,
 * start_date, start_date_layout, wraps the toolbar view in NavigationToolbarBinding, and throws on
 * the first ID it cannot find. The returned object only holds these references.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.norrino.pros.R;

public final class ActivityCustomDateFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own ID, independently of endDateLayout, so both IDs must exist in the layout.
   */
  @NonNull
  public final TextInputEditText endDate;

  @NonNull
  public final TextInputLayout endDateLayout;

  /**
   * Nested binding for the included toolbar, not the raw toolbar view.
   */
  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextInputEditText startDate;

  @NonNull
  public final TextInputLayout startDateLayout;

  private ActivityCustomDateFilterBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText endDate, @NonNull TextInputLayout endDateLayout,
      @NonNull NavigationToolbarBinding mainToolbar, @NonNull TextInputEditText startDate,
      @NonNull TextInputLayout startDateLayout) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.endDateLayout = endDateLayout;
    this.mainToolbar = mainToolbar;
    this.startDate = startDate;
    this.startDateLayout = startDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomDateFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomDateFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. With attachToParent=true the parent must be non-null, or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_custom_date_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomDateFilterBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    missingId: {
      // id is reassigned before every lookup. If start_date and start_date_layout are both absent,
      // the break happens at start_date and the message names it.
      id = R.id.end_date;
      TextInputEditText endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.end_date_layout;
      TextInputLayout endDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (endDateLayout == null) {
        break missingId;
      }

      id = R.id.main_toolbar;
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Runs only after the null check, and any exception from NavigationToolbarBinding.bind
      // propagates out unchanged.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.start_date;
      TextInputEditText startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_date_layout;
      TextInputLayout startDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (startDateLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a LinearLayout.
      return new ActivityCustomDateFilterBinding((LinearLayout) rootView, endDate, endDateLayout,
          binding_mainToolbar, startDate, startDateLayout);
    }
    // Produces a name such as com.norrino.pros:id/start_date_layout for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
