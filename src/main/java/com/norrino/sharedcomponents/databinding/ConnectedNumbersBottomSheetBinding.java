/*
 * Gives typed access to the views of the connected-numbers bottom sheet, among them two text
 * inputs, several buttons, images, a progress indicator, a divider and a guideline. inflate
 * produces the tree from fragment_conncected_numbers_bottom_sheet. bind then resolves all eighteen
 * children by id, in field order, before building one immutable instance with a CoordinatorLayout
 * root. If any child is missing, bind throws instead of returning a partly filled binding, and the
 * message carries the resource name of the first absent id.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.AngiCircularProgressIndicator;
import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.belnomex.ui.components.input.AngiTextInput;
import com.google.android.material.divider.MaterialDivider;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;

/** Binds fragment_conncected_numbers_bottom_sheet.xml. */
@Instrumented
public final class ConnectedNumbersBottomSheetBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Typed as the secondary button, while the connected-numbers screen's field of the same name is
   * a primary button; both read R.id.addAnotherNumber, each from its own layout.
   */
  @NonNull
  public final SecondaryNeutralButton addAnotherNumberButton;

  /**
   * Read from R.id.close, not close_button as in the write-your-own sheet, so these ids are not
   * interchangeable between layouts.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ImageView connectedNumbersImage;

  @NonNull
  public final LinearLayout connectedNumbersInputContainer;

  @NonNull
  public final TextView connectedNumbersInputInfo;

  @NonNull
  public final TextView connectedNumbersInputSubTitle;

  @NonNull
  public final TextView connectedNumbersInputTitle;

  @NonNull
  public final MaterialDivider divider;

  /**
   * Read from R.id.gotIt; like saveButton, which reads R.id.save, the field name adds a Button
   * suffix that the id does not have.
   */
  @NonNull
  public final PrimaryButton gotItButton;

  @NonNull
  public final AngiCircularProgressIndicator loadingSpinner;

  @NonNull
  public final AngiTextInput nameInput;

  @NonNull
  public final TextView networkErrorText;

  @NonNull
  public final AngiTextInput phoneInput;

  @NonNull
  public final PrimaryButton saveButton;

  @NonNull
  public final LinearLayout successButtonsContainer;

  @NonNull
  public final View swipeBar;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout Guideline is a View that only positions other views, yet bind treats it
   * like any other child, so it must be present for binding to succeed.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Stores nineteen references field by field without checking them; the binding keeps these views
   * reachable for as long as it is held.
   */
  public ConnectedNumbersBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SecondaryNeutralButton addAnotherNumberButton, @NonNull ImageView closeButton,
      @NonNull ImageView connectedNumbersImage, @NonNull LinearLayout connectedNumbersInputContainer,
      @NonNull TextView connectedNumbersInputInfo, @NonNull TextView connectedNumbersInputSubTitle,
      @NonNull TextView connectedNumbersInputTitle, @NonNull MaterialDivider divider,
      @NonNull PrimaryButton gotItButton, @NonNull AngiCircularProgressIndicator loadingSpinner,
      @NonNull AngiTextInput nameInput, @NonNull TextView networkErrorText, @NonNull AngiTextInput phoneInput,
      @NonNull PrimaryButton saveButton, @NonNull LinearLayout successButtonsContainer, @NonNull View swipeBar,
      @NonNull TextView title, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.addAnotherNumberButton = addAnotherNumberButton;
    this.closeButton = closeButton;
    this.connectedNumbersImage = connectedNumbersImage;
    this.connectedNumbersInputContainer = connectedNumbersInputContainer;
    this.connectedNumbersInputInfo = connectedNumbersInputInfo;
    this.connectedNumbersInputSubTitle = connectedNumbersInputSubTitle;
    this.connectedNumbersInputTitle = connectedNumbersInputTitle;
    this.divider = divider;
    this.gotItButton = gotItButton;
    this.loadingSpinner = loadingSpinner;
    this.nameInput = nameInput;
    this.networkErrorText = networkErrorText;
    this.phoneInput = phoneInput;
    this.saveButton = saveButton;
    this.successButtonsContainer = successButtonsContainer;
    this.swipeBar = swipeBar;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConnectedNumbersBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the root's layout_ attributes then
    // have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConnectedNumbersBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false, so the call returns the sheet's own root. When
    // attachToParent is true, the root is added to parent afterwards, which requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_conncected_numbers_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConnectedNumbersBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup below sets id first and breaks out on null, so at the throw id names exactly the
    // first missing view and later views are never searched.
    missingId: {
      id = R.id.addAnotherNumber;
      SecondaryNeutralButton addAnotherNumberButton = ViewBindings.findChildViewById(rootView, id);
      if (addAnotherNumberButton == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.connectedNumbersImage;
      ImageView connectedNumbersImage = ViewBindings.findChildViewById(rootView, id);
      if (connectedNumbersImage == null) {
        break missingId;
      }

      id = R.id.connectedNumbersInputContainer;
      LinearLayout connectedNumbersInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (connectedNumbersInputContainer == null) {
        break missingId;
      }

      id = R.id.connectedNumbersInputInfo;
      TextView connectedNumbersInputInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectedNumbersInputInfo == null) {
        break missingId;
      }

      id = R.id.connectedNumbersInputSubTitle;
      TextView connectedNumbersInputSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedNumbersInputSubTitle == null) {
        break missingId;
      }

      id = R.id.connectedNumbersInputTitle;
      TextView connectedNumbersInputTitle = ViewBindings.findChildViewById(rootView, id);
      if (connectedNumbersInputTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      MaterialDivider divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gotIt;
      PrimaryButton gotItButton = ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      id = R.id.loadingSpinner;
      // The progress indicator is a custom view class, so its layout entry must be that class or a
      // subclass for the assignment to succeed.
      AngiCircularProgressIndicator loadingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.nameInput;
      AngiTextInput nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.networkErrorText;
      TextView networkErrorText = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorText == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      AngiTextInput phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.save;
      PrimaryButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.successButtonsContainer;
      LinearLayout successButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (successButtonsContainer == null) {
        break missingId;
      }

      id = R.id.swipe_bar;
      View swipeBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is the last lookup; only after it succeeds is the root cast, so a wrong root type is
      // reported only when every child was found.
      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ConnectedNumbersBottomSheetBinding((CoordinatorLayout) rootView,
          addAnotherNumberButton, closeButton, connectedNumbersImage,
          connectedNumbersInputContainer, connectedNumbersInputInfo, connectedNumbersInputSubTitle,
          connectedNumbersInputTitle, divider, gotItButton, loadingSpinner, nameInput,
          networkErrorText, phoneInput, saveButton, successButtonsContainer, swipeBar, title,
          verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException signals missing layout content, not a null argument. For example,
    // with nameInput absent the message is the fixed prefix followed by the package-qualified name
    // ending in id/nameInput.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
