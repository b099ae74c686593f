/*
 * Wraps the bottom-sheet layout for choosing an automation template: inflate loads the layout and
 * passes the new view to bind, which finds each required child by id and hands them all to the
 * private constructor. The resulting object exposes those children as final fields plus the root
 * FrameLayout, so callers reach the views without looking them up again. If any required child is
 * absent, bind throws instead of returning a partly filled binding.
 */
package com.pelvatia.sp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvatia.sp.R;

/**
 * Instances can only come from inflate or bind, because the constructor is private.
 */
public final class FragmentAutomationsTemplateChooserBottomSheetBinding implements ViewBinding {
  /**
   * Same FrameLayout object as rootView; bind passes the one cast root for both.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final NestedScrollView messageContainer;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final View swipeBar;

  @NonNull
  public final Spinner templateSelectorSpinner;

  @NonNull
  public final TextView templateText;

  @NonNull
  public final TextView title;

  private FragmentAutomationsTemplateChooserBottomSheetBinding(@NonNull FrameLayout root,
      @NonNull TextView cancelButton, @NonNull ImageView closeButton,
      @NonNull NestedScrollView messageContainer, @NonNull FrameLayout rootView,
      @NonNull Button saveButton, @NonNull View swipeBar, @NonNull Spinner templateSelectorSpinner,
      @NonNull TextView templateText, @NonNull TextView title) {
    this.root = root;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.messageContainer = messageContainer;
    this.rootView = rootView;
    this.saveButton = saveButton;
    this.swipeBar = swipeBar;
    this.templateSelectorSpinner = templateSelectorSpinner;
    this.templateText = templateText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FragmentAutomationsTemplateChooserBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAutomationsTemplateChooserBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false: the parent, when given, only supplies layout params, and
    // attaching is done below by addView so it happens once. When attachToParent is true, parent
    // must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_automations_template_chooser_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAutomationsTemplateChooserBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // Each step records the id before looking it up, so on break id names the first missing view;
    // e.g. with close_button absent, the message names close_button and later views are never
    // searched.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_container;
      NestedScrollView messageContainer = ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up as a child; the cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.swipe_bar;
      View swipeBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      id = R.id.template_selector_spinner;
      Spinner templateSelectorSpinner = ViewBindings.findChildViewById(rootView, id);
      if (templateSelectorSpinner == null) {
        break missingId;
      }

      id = R.id.template_text;
      TextView templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAutomationsTemplateChooserBottomSheetBinding((FrameLayout) rootView,
          cancelButton, closeButton, messageContainer, rootLayout, saveButton, swipeBar,
          templateSelectorSpinner, templateText, title);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
