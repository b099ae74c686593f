/*
 * Holds typed references to the views of the write-your-own bottom sheet layout, so callers can
 * reach them without their own lookups. Either inflate overload inflates the layout and hands the
 * root to bind. bind finds each required child by id in a fixed order and packs them into one
 * immutable instance. bind can also be called alone on a view that is already inflated. A missing
 * child stops the lookups and raises an exception naming that id, so an instance exists only when
 * every view was found.
 */
package com.norrino.sharedcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belnomex.ui.components.button.PrimaryButton;
import com.belnomex.ui.components.button.SecondaryNeutralButton;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.sharedcomponents.R;
import com.norrino.sharedcomponents.automatedmessages.DetectPasteEditText;

/** Binds fragment_automations_write_your_own_bottom_sheet.xml. */
@Instrumented
public final class AutomationsWriteYourOwnBottomSheetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SecondaryNeutralButton cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextView messageCharacterCount;

  @NonNull
  public final TextView previewPrefix;

  /**
   * This is not a child lookup: bind stores the root itself here, so contentFrame and rootView
   * refer to the same FrameLayout.
   */
  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final PrimaryButton saveButton;

  /**
   * Holds the nested binding built from the shimmer_view child, not the raw view.
   */
  @NonNull
  public final AutomationShimmerViewBinding shimmerView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View swipeBar;

  @NonNull
  public final DetectPasteEditText templateText;

  @NonNull
  public final TextView title;

  public AutomationsWriteYourOwnBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull SecondaryNeutralButton cancelButton, @NonNull ImageView closeButton,
      @NonNull TextView messageCharacterCount, @NonNull TextView previewPrefix,
      @NonNull FrameLayout contentFrame, @NonNull PrimaryButton saveButton,
      @NonNull AutomationShimmerViewBinding shimmerView, @NonNull TextView subtitle, @NonNull View swipeBar,
      @NonNull DetectPasteEditText templateText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.messageCharacterCount = messageCharacterCount;
    this.previewPrefix = previewPrefix;
    this.contentFrame = contentFrame;
    this.saveButton = saveButton;
    this.shimmerView = shimmerView;
    this.subtitle = subtitle;
    this.swipeBar = swipeBar;
    this.templateText = templateText;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutomationsWriteYourOwnBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutomationsWriteYourOwnBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching and adds the view by hand below, so the inflater returns
    // this layout's root rather than parent. parent then only supplies the root's layout
    // parameters, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_automations_write_your_own_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutomationsWriteYourOwnBottomSheetBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a failed lookup leaves the block it still
    // names the missing view.
    int id;
    // The labeled block acts as an early-exit path: each break skips the return and goes to the
    // error code. The order of lookups decides which id is reported when several views are absent.
    missingId: {
      id = R.id.cancel_button;
      SecondaryNeutralButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.message_character_count;
      TextView messageCharacterCount = ViewBindings.findChildViewById(rootView, id);
      if (messageCharacterCount == null) {
        break missingId;
      }

      id = R.id.preview_prefix;
      TextView previewPrefix = ViewBindings.findChildViewById(rootView, id);
      if (previewPrefix == null) {
        break missingId;
      }

      // Casts the root itself; a root that is not a FrameLayout throws ClassCastException here,
      // before the later children are checked.
      FrameLayout contentFrame = (FrameLayout) rootView;

      id = R.id.save_button;
      PrimaryButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.shimmer_view;
      View shimmerView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerView == null) {
        break missingId;
      }
      // Runs only after shimmer_view itself was found; the nested layout's children are left to
      // that binding's bind.
      AutomationShimmerViewBinding binding_shimmerView = AutomationShimmerViewBinding.bind(shimmerView);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipe_bar;
      View swipeBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      id = R.id.template_text;
      DetectPasteEditText templateText = ViewBindings.findChildViewById(rootView, id);
      if (templateText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new AutomationsWriteYourOwnBottomSheetBinding((FrameLayout) rootView, cancelButton,
          closeButton, messageCharacterCount, previewPrefix, contentFrame, saveButton,
          binding_shimmerView, subtitle, swipeBar, templateText, title);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a
    // missing title view gives a message ending in id/title, which is easier to trace than the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
