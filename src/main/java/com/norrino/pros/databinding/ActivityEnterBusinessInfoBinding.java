/*
 * Binds the business info entry layout to typed fields: the shared toolbar, three text fields, a
 * clickable frame for one of them, a next button, and two radio buttons, each inside its own
 * container. The inflate methods produce a root and hand it to bind. bind checks ten ids in a
 * fixed order and throws, naming the first absent id, if any is missing. When every lookup
 * succeeds, the private constructor stores the views, and the fields then keep those references
 * for the life of the object.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.norrino.pros.R;

public final class ActivityEnterBusinessInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NavigationToolbarBinding mainToolbar;

  @NonNull
  public final TextInputEditText paymentBusinessInfoDob;

  /**
   * Required alongside the paymentBusinessInfoDob edit text; both ids must exist in the layout for
   * bind to succeed.
   */
  @NonNull
  public final FrameLayout paymentBusinessInfoDobClick;

  @NonNull
  public final TextInputEditText paymentBusinessInfoEin;

  @NonNull
  public final Button paymentBusinessInfoNextButton;

  @NonNull
  public final TextInputEditText paymentBusinessInfoSsn;

  /**
   * The two containers have different types, FrameLayout here and LinearLayout for the other one,
   * so changing either container's class in the layout also requires changing its declaration, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout paymentBusinessLlcContainer;

  @NonNull
  public final RadioButton paymentBusinessLlcRadioButton;

  @NonNull
  public final LinearLayout paymentBusinessSoleContainer;

  @NonNull
  public final RadioButton paymentBusinessSoleRadioButton;

  /**
   * Three TextInputEditText and two RadioButton parameters share types, so their order must match
   * the call in bind exactly; a swap would compile and bind the wrong views.
   */
  private ActivityEnterBusinessInfoBinding(@NonNull LinearLayout rootView,
      @NonNull NavigationToolbarBinding mainToolbar,
      @NonNull TextInputEditText paymentBusinessInfoDob,
      @NonNull FrameLayout paymentBusinessInfoDobClick,
      @NonNull TextInputEditText paymentBusinessInfoEin,
      @NonNull Button paymentBusinessInfoNextButton,
      @NonNull TextInputEditText paymentBusinessInfoSsn,
      @NonNull FrameLayout paymentBusinessLlcContainer,
      @NonNull RadioButton paymentBusinessLlcRadioButton,
      @NonNull LinearLayout paymentBusinessSoleContainer,
      @NonNull RadioButton paymentBusinessSoleRadioButton) {
    this.rootView = rootView;
    this.mainToolbar = mainToolbar;
    this.paymentBusinessInfoDob = paymentBusinessInfoDob;
    this.paymentBusinessInfoDobClick = paymentBusinessInfoDobClick;
    this.paymentBusinessInfoEin = paymentBusinessInfoEin;
    this.paymentBusinessInfoNextButton = paymentBusinessInfoNextButton;
    this.paymentBusinessInfoSsn = paymentBusinessInfoSsn;
    this.paymentBusinessLlcContainer = paymentBusinessLlcContainer;
    this.paymentBusinessLlcRadioButton = paymentBusinessLlcRadioButton;
    this.paymentBusinessSoleContainer = paymentBusinessSoleContainer;
    this.paymentBusinessSoleRadioButton = paymentBusinessSoleRadioButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent for layout parameters; attaching it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, so attaching happens only through the
    // explicit addView call below.
    View root = inflater.inflate(R.layout.activity_enter_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterBusinessInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.main_toolbar;
      // Looked up as a plain View, since the toolbar is exposed through its own binding rather
      // than as a typed widget.
      View mainToolbar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolbar == null) {
        break missingId;
      }
      // Built before the remaining lookups, so the nested binding already exists by the time a
      // later id is checked.
      NavigationToolbarBinding binding_mainToolbar = NavigationToolbarBinding.bind(mainToolbar);

      id = R.id.paymentBusinessInfoDob;
      TextInputEditText paymentBusinessInfoDob = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessInfoDob == null) {
        break missingId;
      }

      id = R.id.paymentBusinessInfoDobClick;
      FrameLayout paymentBusinessInfoDobClick = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessInfoDobClick == null) {
        break missingId;
      }

      id = R.id.paymentBusinessInfoEin;
      TextInputEditText paymentBusinessInfoEin = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessInfoEin == null) {
        break missingId;
      }

      id = R.id.paymentBusinessInfoNextButton;
      Button paymentBusinessInfoNextButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessInfoNextButton == null) {
        break missingId;
      }

      id = R.id.paymentBusinessInfoSsn;
      TextInputEditText paymentBusinessInfoSsn = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessInfoSsn == null) {
        break missingId;
      }

      id = R.id.paymentBusinessLlcContainer;
      FrameLayout paymentBusinessLlcContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessLlcContainer == null) {
        break missingId;
      }

      id = R.id.paymentBusinessLlcRadioButton;
      RadioButton paymentBusinessLlcRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessLlcRadioButton == null) {
        break missingId;
      }

      id = R.id.paymentBusinessSoleContainer;
      // The declared LinearLayout type must match the view carrying this id, since the generic
      // lookup casts on assignment.
      LinearLayout paymentBusinessSoleContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessSoleContainer == null) {
        break missingId;
      }

      id = R.id.paymentBusinessSoleRadioButton;
      RadioButton paymentBusinessSoleRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentBusinessSoleRadioButton == null) {
        break missingId;
      }

      // Only this line casts the root, so the root's type is checked after all child lookups have
      // passed.
      return new ActivityEnterBusinessInfoBinding((LinearLayout) rootView, binding_mainToolbar,
          paymentBusinessInfoDob, paymentBusinessInfoDobClick, paymentBusinessInfoEin,
          paymentBusinessInfoNextButton, paymentBusinessInfoSsn, paymentBusinessLlcContainer,
          paymentBusinessLlcRadioButton, paymentBusinessSoleContainer,
          paymentBusinessSoleRadioButton);
    }
    // For example, if only paymentBusinessSoleRadioButton is absent, nine lookups succeed first
    // and id still holds that last id when the break lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
