/*
 * Binds the layout inflated from R.layout.activity_payforall_product_intro, whose root is a
 * ScrollView, to fifteen typed child-view fields. The inflate overloads create the view tree and
 * pass it to bind, which resolves every child id in one fixed pass. The first id that resolves to
 * nothing aborts the pass with a NullPointerException that carries the resource name. Callers
 * therefore receive either a fully populated binding or an exception, never a partial one. The
 * children form three image-and-text groups for calendar, card and lock, plus titles, a
 * description, a bullets container and a get-started button.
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

public final class ActivityPayforallProductIntroBinding implements ViewBinding {
  /**
   * Private so callers get the root only as the ScrollView returned by getRoot(), the type bind
   * casts it to.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Looked up by id like the other children, so the container and the views inside it are bound
   * side by side rather than through a nested binding.
   */
  @NonNull
  public final ConstraintLayout bulletsContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final Button getStartedButton;

  /**
   * Each of the calendar, card and lock groups has three bound views: a picture, a text and a
   * description.
   */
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

  /**
   * For the lock group the id interchange_lock is a FrameLayout, and its picture is a separate
   * ImageView field, interchangeLockImage; the calendar and card groups bind their ImageView
   * directly under the group id.
   */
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

  @NonNull
  public final TextView titleBottom;

  /**
   * Private so instances come only from bind, which guarantees every argument was found; the
   * argument order must match the call at the end of bind.
   */
  private ActivityPayforallProductIntroBinding(@NonNull ScrollView rootView,
      @NonNull ConstraintLayout bulletsContainer, @NonNull TextView description,
      @NonNull Button getStartedButton, @NonNull ImageView interchangeCalendar,
      @NonNull TextView interchangeCalendarDescription, @NonNull TextView interchangeCalendarText,
      @NonNull ImageView interchangeCard, @NonNull TextView interchangeCardDescription,
      @NonNull TextView interchangeCardText, @NonNull FrameLayout interchangeLock,
      @NonNull TextView interchangeLockDescription, @NonNull ImageView interchangeLockImage,
      @NonNull TextView interchangeLockText, @NonNull TextView title,
      @NonNull TextView titleBottom) {
    this.rootView = rootView;
    this.bulletsContainer = bulletsContainer;
    this.description = description;
    this.getStartedButton = getStartedButton;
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
    this.titleBottom = titleBottom;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayforallProductIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the root's layout_* attributes are not turned into
    // LayoutParams, so the caller must supply params when adding the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayforallProductIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; passing the parent only lets LayoutInflater build
    // LayoutParams suited to it, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.activity_payforall_product_intro, parent, false);
    // When true, parent must be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation and binding are split so bind can also be used on a tree produced elsewhere, for
    // example one already set as content.
    return bind(root);
  }

  @NonNull
  public static ActivityPayforallProductIntroBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // The labelled block lets every failed lookup share one exit; id always holds the identifier
    // of the lookup that just ran, so the code after the block knows which one failed.
    missingId: {
      id = R.id.bullets_container;
      ConstraintLayout bulletsContainer = ViewBindings.findChildViewById(rootView, id);
      if (bulletsContainer == null) {
        break missingId;
      }

      // The ids are checked in field order; with fifteen lookups, the message names the earliest
      // one missing in this order, not every missing one.
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      Button getStartedButton = ViewBindings.findChildViewById(rootView, id);
      if (getStartedButton == null) {
        break missingId;
      }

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

      // The FrameLayout is looked up by its own id, and the image inside it is looked up
      // separately below by interchange_lock_image.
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

      id = R.id.title_bottom;
      TextView titleBottom = ViewBindings.findChildViewById(rootView, id);
      if (titleBottom == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null; the ScrollView cast fails with a
      // ClassCastException if the layout root is another type.
      return new ActivityPayforallProductIntroBinding((ScrollView) rootView, bulletsContainer,
          description, getStartedButton, interchangeCalendar, interchangeCalendarDescription,
          interchangeCalendarText, interchangeCard, interchangeCardDescription, interchangeCardText,
          interchangeLock, interchangeLockDescription, interchangeLockImage, interchangeLockText,
          title, titleBottom);
    }
    // Resources.getResourceName gives a name such as com.norrino.pros:id/title_bottom, which is
    // easier to trace in a crash report than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
