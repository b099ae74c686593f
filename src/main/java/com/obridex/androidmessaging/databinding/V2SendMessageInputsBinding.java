/*
 * Declares the data-binding contract for the send-message input bar: nine final view fields plus a
 * bindable MessageThreadViewModel. A concrete subclass supplies setViewModel and the binding
 * logic. The static inflate and bind methods build that subclass through the data-binding library
 * from R.layout.v2_send_message_inputs. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() and otherwise behave like the deprecated overloads they
 * call.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class V2SendMessageInputsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView galleryButton;

  @NonNull
  public final RecyclerView imagesHolder;

  @NonNull
  public final ConstraintLayout inputFields;

  @NonNull
  public final LinearLayout messageAttachmentButtons;

  @NonNull
  public final EditText messageBox;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView sendButton;

  @NonNull
  public final ImageView showMediaOptionsButton;

  @Bindable
  protected MessageThreadViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable values the subclass may register.
   * Each view argument is stored as-is in the matching public field.
   */
  public V2SendMessageInputsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cameraButton, ImageView galleryButton, RecyclerView imagesHolder,
      ConstraintLayout inputFields, LinearLayout messageAttachmentButtons, EditText messageBox,
      LinearLayout rootView, ImageView sendButton, ImageView showMediaOptionsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraButton = cameraButton;
    this.galleryButton = galleryButton;
    this.imagesHolder = imagesHolder;
    this.inputFields = inputFields;
    this.messageAttachmentButtons = messageAttachmentButtons;
    this.messageBox = messageBox;
    this.rootView = rootView;
    this.sendButton = sendButton;
    this.showMediaOptionsButton = showMediaOptionsButton;
  }

  /**
   * Implementations must store the model in mViewModel and schedule a rebind so the views reflect
   * it.
   */
  public abstract void setViewModel(@Nullable MessageThreadViewModel viewModel);

  @Nullable
  public MessageThreadViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static V2SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching. inflateInternal chooses the concrete
    // binding class for this layout id.
    return ViewDataBinding.<V2SendMessageInputsBinding>inflateInternal(inflater, R.layout.v2_send_message_inputs, null, false, component);
  }

  @NonNull
  public static V2SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static V2SendMessageInputsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root receives the inflated view.
    return ViewDataBinding.<V2SendMessageInputsBinding>inflateInternal(inflater, R.layout.v2_send_message_inputs, root, attachToRoot, component);
  }

  public static V2SendMessageInputsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static V2SendMessageInputsBinding bind(@NonNull View view, @Nullable Object component) {
    // The library builds the binding for an already-inflated view. The cast holds only if that
    // view was inflated from this same layout.
    return (V2SendMessageInputsBinding)bind(component, view, R.layout.v2_send_message_inputs);
  }
}
