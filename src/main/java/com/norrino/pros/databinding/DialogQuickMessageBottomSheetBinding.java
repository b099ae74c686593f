/*
 * Declares the data-binding base for the quick message bottom sheet. Its final fields expose the
 * layout's views, and mViewModel holds the bound QuickMessageViewModel, which a concrete subclass
 * sets through setViewModel. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * dialog_quick_message_bottom_sheet. Both bind overloads go through the superclass bind with that
 * same layout id. Overloads without a component use DataBindingUtil's default component.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel;
import com.norrino.pros.views.HaEditText;

@Instrumented
public abstract class DialogQuickMessageBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final TextView messageCharacterCount;

  @NonNull
  public final NestedScrollView messageContainer;

  @NonNull
  public final HaEditText messageEditText;

  @NonNull
  public final ImageView quickMessageIcon;

  @NonNull
  public final TextView resetTemplateButton;

  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final Button sendMessageButton;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final View swipeBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final Guideline verticalGuideline;

  @Bindable
  protected QuickMessageViewModel mViewModel;

  /**
   * Stores the views passed in by the subclass. _bindingComponent, _root and _localFieldCount go
   * unchanged to ViewDataBinding.
   */
  public DialogQuickMessageBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView cancelButton, TextView messageCharacterCount,
      NestedScrollView messageContainer, HaEditText messageEditText, ImageView quickMessageIcon,
      TextView resetTemplateButton, FrameLayout rootView, Button sendMessageButton,
      TextView subtitle, View swipeBar, TextView title, Guideline verticalGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.messageCharacterCount = messageCharacterCount;
    this.messageContainer = messageContainer;
    this.messageEditText = messageEditText;
    this.quickMessageIcon = quickMessageIcon;
    this.resetTemplateButton = resetTemplateButton;
    this.rootView = rootView;
    this.sendMessageButton = sendMessageButton;
    this.subtitle = subtitle;
    this.swipeBar = swipeBar;
    this.title = title;
    this.verticalGuideline = verticalGuideline;
  }

  /**
   * Implemented by the concrete subclass. A null argument is allowed by the annotation.
   */
  public abstract void setViewModel(@Nullable QuickMessageViewModel viewModel);

  @Nullable
  public QuickMessageViewModel getViewModel() {
    // May be null when no model has been set.
    return mViewModel;
  }

  @NonNull
  public static DialogQuickMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, with the default component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogQuickMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogQuickMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attach false, so the inflated view gets no layout parameters from a
    // parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_quick_message_bottom_sheet, null, false, component);
  }

  @Deprecated
  @NonNull
  public static DialogQuickMessageBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes the return type of the generic inflateInternal.
    return ViewDataBinding.<DialogQuickMessageBottomSheetBinding>inflateInternal(inflater, R.layout.dialog_quick_message_bottom_sheet, root, attachToRoot, component);
  }

  public static DialogQuickMessageBottomSheetBinding bind(@NonNull View view) {
    // Fills in the default component and defers to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogQuickMessageBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to this type relies on view having been inflated from
    // dialog_quick_message_bottom_sheet, the layout id passed along with it.
    return (DialogQuickMessageBottomSheetBinding)bind(component, view, R.layout.dialog_quick_message_bottom_sheet);
  }
}
