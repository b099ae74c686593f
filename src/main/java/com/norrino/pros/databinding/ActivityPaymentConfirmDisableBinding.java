/*
 * Wraps the inflated activity_payment_confirm_disable layout, whose root is a ScrollView, in an
 * object with final references to its fifteen required child views. Callers get an instance either
 * from an inflate method, which inflates the layout and passes the root to bind, or from bind on a
 * root they already have. bind looks each child up by id in a fixed order. It either returns a
 * binding with every field set or throws NullPointerException naming the first id it could not
 * find.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrino.pros.R;

public final class ActivityPaymentConfirmDisableBinding implements ViewBinding {
  /**
   * Holds the same View object that bind received, narrowed to ScrollView; it is exposed only
   * through getRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public view field is final and assigned once in the constructor. bind reaches the
   * constructor only after checking every lookup for null, so callers can use these fields without
   * null checks.
   */
  @NonNull
  public final ConstraintLayout bulletsContainer;

  @NonNull
  public final Button confirmDisablePaymentsClose;

  @NonNull
  public final Button confirmDisablePaymentsDisable;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView interchangeCalendar;

  @NonNull
  public final TextView interchangeCalendarDescription;

  @NonNull
  public final TextView interchangeCalendarText;

  @NonNull
  public final ImageView interchangeCard;

  @NonNull
  public final TextView interchangeCardDescription;

  @NonNull
  public final TextView interchangeCardText;

  @NonNull
  public final FrameLayout interchangeLock;

  @NonNull
  public final TextView interchangeLockDescription;

  @NonNull
  public final ImageView interchangeLockImage;

  @NonNull
  public final TextView interchangeLockText;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, either directly or through inflate; the parameter
   * order must match the call at the end of bind.
   */
  private ActivityPaymentConfirmDisableBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout bulletsContainer, @NonNull Button confirmDisablePaymentsClose,
      @NonNull Button confirmDisablePaymentsDisable, @NonNull TextView description,
      @NonNull ImageView interchangeCalendar, @NonNull TextView interchangeCalendarDescription,
      @NonNull TextView interchangeCalendarText, @NonNull ImageView interchangeCard,
      @NonNull TextView interchangeCardDescription, @NonNull TextView interchangeCardText,
      @NonNull FrameLayout interchangeLock, @NonNull TextView interchangeLockDescription,
      @NonNull ImageView interchangeLockImage, @NonNull TextView interchangeLockText,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bulletsContainer = bulletsContainer;
    this.confirmDisablePaymentsClose = confirmDisablePaymentsClose;
    this.confirmDisablePaymentsDisable = confirmDisablePaymentsDisable;
    this.description = description;
    this.interchangeCalendar = interchangeCalendar;
    this.interchangeCalendarDescription = interchangeCalendarDescription;
    this.interchangeCalendarText = interchangeCalendarText;
    this.interchangeCard = interchangeCard;
    this.interchangeCardDescription = interchangeCardDescription;
    this.interchangeCardText = interchangeCardText;
    this.interchangeLock = interchangeLock;
    this.interchangeLockDescription = interchangeLockDescription;
    this.interchangeLockImage = interchangeLockImage;
    this.interchangeLockText = interchangeLockText;
    this.title = title;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must place getRoot() into a view
   * hierarchy itself.
   */
  @NonNull
  public static ActivityPaymentConfirmDisableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentConfirmDisableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout's own root instead of the parent, which bind
    // needs because it casts that root; the parent only supplies layout params, and attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_payment_confirm_disable, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException before any view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentConfirmDisableBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labeled block keeps id set to the lookup that failed, so the code after
    // the block can report it; only the return at the end of the block avoids the throw.
    missingId: {
      id = R.id.bullets_container;
      // The generic lookup result is type-checked on assignment, so a view that has this id but is
      // not a ConstraintLayout fails with ClassCastException instead of the missing-id error.
      ConstraintLayout bulletsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletsContainer == null) {
        break missingId;
      }

      id = R.id.confirmDisablePaymentsClose;
      Button confirmDisablePaymentsClose = ViewBindings.findChildViewById(rootView, id);
      if (confirmDisablePaymentsClose == null) {
        break missingId;
      }

      id = R.id.confirmDisablePaymentsDisable;
      Button confirmDisablePaymentsDisable = ViewBindings.findChildViewById(rootView, id);
      if (confirmDisablePaymentsDisable == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // Lookups stop at the first miss: if interchange_calendar is absent while the four views
      // above exist, id is left as R.id.interchange_calendar and none of the later lookups run.
      id = R.id.interchange_calendar;
      ImageView interchangeCalendar = ViewBindings.findChildViewById(rootView, id);
      if (interchangeCalendar == null) {
        break missingId;
      }

      id = R.id.interchange_calendar_description;
      TextView interchangeCalendarDescription = ViewBindings.findChildViewById(rootView, id);
      if (interchangeCalendarDescription == null) {
        break missingId;
      }

      id = R.id.interchange_calendar_text;
      TextView interchangeCalendarText = ViewBindings.findChildViewById(rootView, id);
      if (interchangeCalendarText == null) {
        break missingId;
      }

      id = R.id.interchange_card;
      ImageView interchangeCard = ViewBindings.findChildViewById(rootView, id);
      if (interchangeCard == null) {
        break missingId;
      }

      id = R.id.interchange_card_description;
      TextView interchangeCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (interchangeCardDescription == null) {
        break missingId;
      }

      id = R.id.interchange_card_text;
      TextView interchangeCardText = ViewBindings.findChildViewById(rootView, id);
      if (interchangeCardText == null) {
        break missingId;
      }

      id = R.id.interchange_lock;
      FrameLayout interchangeLock = ViewBindings.findChildViewById(rootView, id);
      if (interchangeLock == null) {
        break missingId;
      }

      id = R.id.interchange_lock_description;
      TextView interchangeLockDescription = ViewBindings.findChildViewById(rootView, id);
      if (interchangeLockDescription == null) {
        break missingId;
      }

      id = R.id.interchange_lock_image;
      ImageView interchangeLockImage = ViewBindings.findChildViewById(rootView, id);
      if (interchangeLockImage == null) {
        break missingId;
      }

      id = R.id.interchange_lock_text;
      TextView interchangeLockText = ViewBindings.findChildViewById(rootView, id);
      if (interchangeLockText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; the ScrollView cast is checked last and
      // throws ClassCastException for any other root type.
      return new ActivityPaymentConfirmDisableBinding((ScrollView) rootView, bulletsContainer,
          confirmDisablePaymentsClose, confirmDisablePaymentsDisable, description,
          interchangeCalendar, interchangeCalendarDescription, interchangeCalendarText,
          interchangeCard, interchangeCardDescription, interchangeCardText, interchangeLock,
          interchangeLockDescription, interchangeLockImage, interchangeLockText, title);
    }
    // Turns the int id left by the break into its resource name, so the exception message names
    // the view rather than a bare number, and no partly filled binding is ever returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
