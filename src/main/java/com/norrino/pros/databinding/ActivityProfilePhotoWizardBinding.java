/*
 * Gives typed access to the activity_profile_photo_wizard layout, whose root is a ViewFlipper
 * holding buttons, text, images, example CardViews and ConstraintLayout helpers. The root is
 * exposed twice, through getRoot and as profilePhotoWizard, and both refer to the same ViewFlipper
 * object. Both inflate paths end in bind, which takes the root directly and then looks up
 * seventeen children by id in a fixed order. bind returns a binding only when all of them are
 * found and otherwise throws, naming the first id it could not find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityProfilePhotoWizardBinding implements ViewBinding {
  /**
   * Holds the same object as profilePhotoWizard; this copy backs getRoot, which returns it typed
   * as ViewFlipper.
   */
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Not looked up by id: bind assigns the root itself, and findChildViewById searches only the
   * root's descendants, so it could not return this view.
   */
  @NonNull
  public final ViewFlipper profilePhotoWizard;

  @NonNull
  public final ImageView profilePhotoWizardArrowItem1;

  @NonNull
  public final ImageView profilePhotoWizardArrowItem2;

  @NonNull
  public final ImageView profilePhotoWizardArrowItem3;

  /**
   * Barrier and Guideline are ConstraintLayout helper views; they still need ids in the layout,
   * and bind fails if either barrier or the guideline is absent, just as for visible views.
   */
  @NonNull
  public final Barrier profilePhotoWizardBarrier1;

  @NonNull
  public final Barrier profilePhotoWizardBarrier2;

  @NonNull
  public final ConstraintLayout profilePhotoWizardBeforeUpload;

  @NonNull
  public final Button profilePhotoWizardCancelButton;

  @NonNull
  public final Button profilePhotoWizardChooseButton;

  @NonNull
  public final Button profilePhotoWizardCompleteButton;

  @NonNull
  public final CardView profilePhotoWizardExampleLogo;

  @NonNull
  public final CardView profilePhotoWizardExamplePic;

  @NonNull
  public final Guideline profilePhotoWizardGuideline;

  @NonNull
  public final TextView profilePhotoWizardHeading;

  @NonNull
  public final TextView profilePhotoWizardTextItem1;

  @NonNull
  public final TextView profilePhotoWizardTextItem2;

  @NonNull
  public final TextView profilePhotoWizardTextItem3;

  @NonNull
  public final ImageView profilePhotoWizardUploadedImage;

  /**
   * Private and called only from bind; the first two arguments are the same ViewFlipper passed
   * under two names.
   */
  private ActivityProfilePhotoWizardBinding(@NonNull ViewFlipper rootView,
      @NonNull ViewFlipper profilePhotoWizard, @NonNull ImageView profilePhotoWizardArrowItem1,
      @NonNull ImageView profilePhotoWizardArrowItem2,
      @NonNull ImageView profilePhotoWizardArrowItem3,
      @NonNull Barrier profilePhotoWizardBarrier1, @NonNull Barrier profilePhotoWizardBarrier2,
      @NonNull ConstraintLayout profilePhotoWizardBeforeUpload,
      @NonNull Button profilePhotoWizardCancelButton, @NonNull Button profilePhotoWizardChooseButton,
      @NonNull Button profilePhotoWizardCompleteButton,
      @NonNull CardView profilePhotoWizardExampleLogo,
      @NonNull CardView profilePhotoWizardExamplePic, @NonNull Guideline profilePhotoWizardGuideline,
      @NonNull TextView profilePhotoWizardHeading, @NonNull TextView profilePhotoWizardTextItem1,
      @NonNull TextView profilePhotoWizardTextItem2, @NonNull TextView profilePhotoWizardTextItem3,
      @NonNull ImageView profilePhotoWizardUploadedImage) {
    this.rootView = rootView;
    this.profilePhotoWizard = profilePhotoWizard;
    this.profilePhotoWizardArrowItem1 = profilePhotoWizardArrowItem1;
    this.profilePhotoWizardArrowItem2 = profilePhotoWizardArrowItem2;
    this.profilePhotoWizardArrowItem3 = profilePhotoWizardArrowItem3;
    this.profilePhotoWizardBarrier1 = profilePhotoWizardBarrier1;
    this.profilePhotoWizardBarrier2 = profilePhotoWizardBarrier2;
    this.profilePhotoWizardBeforeUpload = profilePhotoWizardBeforeUpload;
    this.profilePhotoWizardCancelButton = profilePhotoWizardCancelButton;
    this.profilePhotoWizardChooseButton = profilePhotoWizardChooseButton;
    this.profilePhotoWizardCompleteButton = profilePhotoWizardCompleteButton;
    this.profilePhotoWizardExampleLogo = profilePhotoWizardExampleLogo;
    this.profilePhotoWizardExamplePic = profilePhotoWizardExamplePic;
    this.profilePhotoWizardGuideline = profilePhotoWizardGuideline;
    this.profilePhotoWizardHeading = profilePhotoWizardHeading;
    this.profilePhotoWizardTextItem1 = profilePhotoWizardTextItem1;
    this.profilePhotoWizardTextItem2 = profilePhotoWizardTextItem2;
    this.profilePhotoWizardTextItem3 = profilePhotoWizardTextItem3;
    this.profilePhotoWizardUploadedImage = profilePhotoWizardUploadedImage;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfilePhotoWizardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the ViewFlipper root gets no layout parameters from a container
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfilePhotoWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only shapes the root's layout parameters here; attaching happens next, and a
    // true attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_profile_photo_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfilePhotoWizardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The root cast comes before every lookup, so a root that is not a ViewFlipper throws
    // ClassCastException before any child is searched, and no id is reported for it.
    missingId: {
      ViewFlipper profilePhotoWizard = (ViewFlipper) rootView;

      id = R.id.profilePhotoWizardArrowItem1;
      // findChildViewById walks every child of the flipper, not only the one currently displayed,
      // so views on other pages of the flipper are found as well.
      ImageView profilePhotoWizardArrowItem1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardArrowItem1 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardArrowItem2;
      ImageView profilePhotoWizardArrowItem2 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardArrowItem2 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardArrowItem3;
      ImageView profilePhotoWizardArrowItem3 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardArrowItem3 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardBarrier1;
      // If both barriers were absent, the exception would name profilePhotoWizardBarrier1, because
      // it is checked first and the search stops at the first gap.
      Barrier profilePhotoWizardBarrier1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardBarrier1 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardBarrier2;
      Barrier profilePhotoWizardBarrier2 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardBarrier2 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardBeforeUpload;
      ConstraintLayout profilePhotoWizardBeforeUpload = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardBeforeUpload == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardCancelButton;
      Button profilePhotoWizardCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardCancelButton == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardChooseButton;
      Button profilePhotoWizardChooseButton = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardChooseButton == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardCompleteButton;
      Button profilePhotoWizardCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardCompleteButton == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardExampleLogo;
      // The example views are typed as CardView; a view with this id of another class fails with
      // ClassCastException at the assignment rather than through the null check.
      CardView profilePhotoWizardExampleLogo = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardExampleLogo == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardExamplePic;
      CardView profilePhotoWizardExamplePic = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardExamplePic == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardGuideline;
      Guideline profilePhotoWizardGuideline = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardGuideline == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardHeading;
      TextView profilePhotoWizardHeading = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardHeading == null) {
        break missingId;
      }

      // TextItem1 to TextItem3 are looked up in numeric order, like the arrow items earlier, so a
      // gap in item 2 is reported only if item 1 was found.
      id = R.id.profilePhotoWizardTextItem1;
      TextView profilePhotoWizardTextItem1 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardTextItem1 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardTextItem2;
      TextView profilePhotoWizardTextItem2 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardTextItem2 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardTextItem3;
      TextView profilePhotoWizardTextItem3 = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardTextItem3 == null) {
        break missingId;
      }

      id = R.id.profilePhotoWizardUploadedImage;
      // The last lookup; once it succeeds, all seventeen children are known to be non-null and the
      // block returns instead of falling through to the throw.
      ImageView profilePhotoWizardUploadedImage = ViewBindings.findChildViewById(rootView, id);
      if (profilePhotoWizardUploadedImage == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside profilePhotoWizard, so both fields end up
      // holding the one ViewFlipper.
      return new ActivityProfilePhotoWizardBinding((ViewFlipper) rootView, profilePhotoWizard,
          profilePhotoWizardArrowItem1, profilePhotoWizardArrowItem2, profilePhotoWizardArrowItem3,
          profilePhotoWizardBarrier1, profilePhotoWizardBarrier2, profilePhotoWizardBeforeUpload,
          profilePhotoWizardCancelButton, profilePhotoWizardChooseButton,
          profilePhotoWizardCompleteButton, profilePhotoWizardExampleLogo,
          profilePhotoWizardExamplePic, profilePhotoWizardGuideline, profilePhotoWizardHeading,
          profilePhotoWizardTextItem1, profilePhotoWizardTextItem2, profilePhotoWizardTextItem3,
          profilePhotoWizardUploadedImage);
    }
    // Only reached by a break; getResourceName renders the stored id as package:type/entry text,
    // such as a name ending in id/profilePhotoWizardGuideline, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
