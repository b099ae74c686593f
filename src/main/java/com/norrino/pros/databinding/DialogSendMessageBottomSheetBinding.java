/*
 * Binds the send-message bottom sheet layout for data binding. The abstract class declares the
 * view fields and the view model slot, and a concrete subclass obtained from data binding
 * implements setViewModel. inflate builds the view tree, then bind checks that every required
 * child exists in a fixed order and fails on the first missing ID. Only after every check passes
 * does bind hand the root to ViewDataBinding's inherited three-argument bind, whose result is cast
 * to this type. getViewModel reads mViewModel, which this class never writes.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.views.HaEditText;

@Instrumented
public abstract class DialogSendMessageBottomSheetBinding extends androidx.databinding.ViewDataBinding {
  /**
   * getRoot returns this field, which is cast from the _root passed to the superclass. It is
   * distinct from rootView, which arrives as its own argument.
   */
  @androidx.annotation.NonNull
  private final FrameLayout root;

  @androidx.annotation.NonNull
  public final TextView cancelButton;

  @androidx.annotation.NonNull
  public final TextView messageCharacterCount;

  @androidx.annotation.NonNull
  public final NestedScrollView messageContainer;

  @androidx.annotation.NonNull
  public final HaEditText messageEditText;

  @androidx.annotation.NonNull
  public final ImageView messageIcon;

  @androidx.annotation.NonNull
  public final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final Button sendMessageButton;

  @androidx.annotation.NonNull
  public final TextView subtitle;

  @androidx.annotation.NonNull
  public final View swipeBar;

  @androidx.annotation.NonNull
  public final TextView title;

  @androidx.annotation.NonNull
  public final Guideline verticalGuideline;

  /**
   * Marked Bindable so that changes to it can be announced to the layout's binding expressions.
   */
  @androidx.databinding.Bindable
  protected com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel mViewModel;

  protected DialogSendMessageBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @androidx.annotation.NonNull TextView cancelButton,
      @androidx.annotation.NonNull TextView messageCharacterCount,
      @androidx.annotation.NonNull NestedScrollView messageContainer,
      @androidx.annotation.NonNull HaEditText messageEditText, @androidx.annotation.NonNull ImageView messageIcon,
      @androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull Button sendMessageButton,
      @androidx.annotation.NonNull TextView subtitle, @androidx.annotation.NonNull View swipeBar,
      @androidx.annotation.NonNull TextView title, @androidx.annotation.NonNull Guideline verticalGuideline) {
    // The superclass receives the binding component, the root and the count of observed local
    // fields before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.root = (FrameLayout) _root;
    this.cancelButton = cancelButton;
    this.messageCharacterCount = messageCharacterCount;
    this.messageContainer = messageContainer;
    this.messageEditText = messageEditText;
    this.messageIcon = messageIcon;
    this.rootView = rootView;
    this.sendMessageButton = sendMessageButton;
    this.subtitle = subtitle;
    this.swipeBar = swipeBar;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Left to the data binding subclass, and the parameter is nullable, so clearing the model with
   * null is allowed.
   */
  public abstract void setViewModel(
      @androidx.annotation.Nullable com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel viewModel);

  @androidx.annotation.Nullable
  public com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel getViewModel() {
    return mViewModel;
  }

  @Override
  @androidx.annotation.NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @androidx.annotation.NonNull
  public static DialogSendMessageBottomSheetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static DialogSendMessageBottomSheetBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    // Because attachToRoot is false, parent only lends layout params and the explicit addView is
    // the single attach step. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_send_message_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static DialogSendMessageBottomSheetBinding bind(@androidx.annotation.NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break leaves id naming the first
    // absent view. For example, if cancel_button is found but message_character_count is not, the
    // search stops there and the later views are never looked up.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.message_character_count;
      TextView messageCharacterCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageCharacterCount == null) {
        break missingId;
      }

      id = R.id.message_container;
      NestedScrollView messageContainer = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (messageContainer == null) {
        break missingId;
      }

      id = R.id.message_edit_text;
      HaEditText messageEditText = (HaEditText) ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.send_message_button;
      // Cast to Button, so a view of another class under this ID throws ClassCastException rather
      // than a missing-ID error.
      Button sendMessageButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (sendMessageButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.swipe_bar;
      // Fetched as a plain View, so this lookup puts no constraint on its widget class.
      View swipeBar = ViewBindings.findChildViewById(rootView, id);
      if (swipeBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      // This is the last required view; only past this check does control reach the data binding
      // hand-off.
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // Every view is present: data binding maps them again from the layout's tags into the Impl.
      return (DialogSendMessageBottomSheetBinding) bind(androidx.databinding.DataBindingUtil.getDefaultComponent(),
          rootView, R.layout.dialog_send_message_bottom_sheet);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the exception
    // message says which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
