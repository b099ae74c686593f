/*
 * Binds the views of the activity_confirm_contact_info_first_number layout to typed final fields,
 * so callers reach them without repeated lookups. Both inflate overloads build the view tree and
 * hand its root to bind. bind resolves each required child by ID, wraps the mobileNumberInput
 * include in its own binding, and fails fast on the first child that is absent. The resulting
 * object holds nothing beyond these references. getRoot returns the same LinearLayout that
 * swipeRefreshLayout points to.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityConfirmContactInfoFirstNumberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button addNumberButton;

  @NonNull
  public final FrameLayout closeButtonContainer;

  @NonNull
  public final ImageView closeButtonImageView;

  @NonNull
  public final RelativeLayout headerContainer;

  @NonNull
  public final TextView headerTextView;

  @NonNull
  public final TextView instructionTextView;

  /**
   * Nested binding for the included mobile number input, built from the view found under
   * R.id.mobileNumberInput rather than holding the raw view.
   */
  @NonNull
  public final IncludeMobileNumberInputBinding mobileNumberInput;

  @NonNull
  public final Button noThanksButton;

  @NonNull
  public final Button remindMeLaterButton;

  /**
   * Same object as rootView, not a separate child: bind assigns the cast root to both fields.
   */
  @NonNull
  public final LinearLayout swipeRefreshLayout;

  private ActivityConfirmContactInfoFirstNumberBinding(@NonNull LinearLayout rootView,
      @NonNull Button addNumberButton, @NonNull FrameLayout closeButtonContainer,
      @NonNull ImageView closeButtonImageView, @NonNull RelativeLayout headerContainer,
      @NonNull TextView headerTextView, @NonNull TextView instructionTextView,
      @NonNull IncludeMobileNumberInputBinding mobileNumberInput, @NonNull Button noThanksButton,
      @NonNull Button remindMeLaterButton, @NonNull LinearLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.addNumberButton = addNumberButton;
    this.closeButtonContainer = closeButtonContainer;
    this.closeButtonImageView = closeButtonImageView;
    this.headerContainer = headerContainer;
    this.headerTextView = headerTextView;
    this.instructionTextView = instructionTextView;
    this.mobileNumberInput = mobileNumberInput;
    this.noThanksButton = noThanksButton;
    this.remindMeLaterButton = remindMeLaterButton;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConfirmContactInfoFirstNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConfirmContactInfoFirstNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can produce layout params for the root. Attaching
    // is always left to the addView below, so attachToParent=true needs a non-null parent, or
    // parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_confirm_contact_info_first_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConfirmContactInfoFirstNumberBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id always holds the ID looked up last, so after a break it names exactly the first missing
    // view. For example, if addNumberButton and closeButtonContainer resolve but
    // closeButtonImageView does not, id stays R.id.closeButtonImageView and the views found so far
    // are dropped.
    missingId: {
      id = R.id.addNumberButton;
      // ViewBindings.findChildViewById searches below rootView, not rootView itself.
      Button addNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addNumberButton == null) {
        break missingId;
      }

      id = R.id.closeButtonContainer;
      FrameLayout closeButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonContainer == null) {
        break missingId;
      }

      id = R.id.closeButtonImageView;
      ImageView closeButtonImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonImageView == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      RelativeLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.headerTextView;
      TextView headerTextView = ViewBindings.findChildViewById(rootView, id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.instructionTextView;
      TextView instructionTextView = ViewBindings.findChildViewById(rootView, id);
      if (instructionTextView == null) {
        break missingId;
      }

      id = R.id.mobileNumberInput;
      View mobileNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }
      // Only reached once the include view is known to exist. Anything
      // IncludeMobileNumberInputBinding.bind throws propagates out of this method unchanged rather
      // than through the missing-ID message.
      IncludeMobileNumberInputBinding binding_mobileNumberInput = IncludeMobileNumberInputBinding.bind(mobileNumberInput);

      id = R.id.noThanksButton;
      Button noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.remindMeLaterButton;
      Button remindMeLaterButton = ViewBindings.findChildViewById(rootView, id);
      if (remindMeLaterButton == null) {
        break missingId;
      }

      // Taken from the root itself rather than searched for, so it needs no null check, and every
      // lookup above has already succeeded by the time this cast can fail.
      LinearLayout swipeRefreshLayout = (LinearLayout) rootView;

      return new ActivityConfirmContactInfoFirstNumberBinding((LinearLayout) rootView, addNumberButton,
          closeButtonContainer, closeButtonImageView, headerContainer, headerTextView,
          instructionTextView, binding_mobileNumberInput, noThanksButton, remindMeLaterButton,
          swipeRefreshLayout);
    }
    // getResourceName yields the qualified name, e.g. com.norrino.pros:id/noThanksButton, so the
    // message identifies the exact layout child.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of this @NonNull factory never see a partly
    // bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
