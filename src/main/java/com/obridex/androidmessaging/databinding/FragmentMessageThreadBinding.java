/*
 * Defines the typed view holder for the message thread screen's data-binding layout. It has one
 * final field for each view or included layout that the screen uses, plus a bindable slot for the
 * view model. Every static inflate and bind factory ends in ViewDataBinding, which builds the
 * concrete subclass for R.layout.fragment_message_thread. The overloads that take no component
 * pass DataBindingUtil's default component. Callers set the view model through the abstract
 * setViewModel, whose implementation schedules the rebind, and read it back through getViewModel.
 */
package com.obridex.androidmessaging.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.belnomex.ui.components.AngiSwipeRefreshLayout;
import com.obridex.androidmessaging.R;
import com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public abstract class FragmentMessageThreadBinding extends ViewDataBinding {
  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The included layouts are exposed as binding objects, not views, so their child views are
   * reached through the fields of those bindings.
   */
  @NonNull
  public final IncludeChatEmptyLayoutBinding messageEmptyLayout;

  @NonNull
  public final IncludeChatErrorLayoutBinding messageErrorLayout;

  @NonNull
  public final RecyclerView messageThread;

  @NonNull
  public final IncludeMessagingProjectDetailsBinding projectDetailsLayout;

  @NonNull
  public final V2SendMessageInputsBinding sendMessageInputs;

  @NonNull
  public final LinearLayout smartReplyContainer;

  @NonNull
  public final AngiSwipeRefreshLayout swipeContainer;

  @Bindable
  protected MessageThreadViewModel mViewModel;

  /**
   * _localFieldCount goes to the parent, which uses it to track observed fields. Each view
   * argument is stored once, because every field here is final.
   */
  public FragmentMessageThreadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView loadingText, ConstraintLayout main, IncludeChatEmptyLayoutBinding messageEmptyLayout,
      IncludeChatErrorLayoutBinding messageErrorLayout, RecyclerView messageThread,
      IncludeMessagingProjectDetailsBinding projectDetailsLayout,
      V2SendMessageInputsBinding sendMessageInputs, LinearLayout smartReplyContainer,
      AngiSwipeRefreshLayout swipeContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadingText = loadingText;
    this.main = main;
    this.messageEmptyLayout = messageEmptyLayout;
    this.messageErrorLayout = messageErrorLayout;
    this.messageThread = messageThread;
    this.projectDetailsLayout = projectDetailsLayout;
    this.sendMessageInputs = sendMessageInputs;
    this.smartReplyContainer = smartReplyContainer;
    this.swipeContainer = swipeContainer;
  }

  public abstract void setViewModel(@Nullable MessageThreadViewModel viewModel);

  @Nullable
  public MessageThreadViewModel getViewModel() {
    // Returns null until setViewModel has been called, or after it was called with null.
    return mViewModel;
  }

  @NonNull
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and attachToRoot false, using the default binding
    // component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_message_thread and returns the binding created
    // for it. When attachToRoot is true, the inflated layout is added to root.
    return (FragmentMessageThreadBinding)ViewDataBinding.<FragmentMessageThreadBinding>inflateInternal(inflater, R.layout.fragment_message_thread, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMessageThreadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's layout params are not resolved against any container
    // until a caller adds the view somewhere.
    return (FragmentMessageThreadBinding)ViewDataBinding.<FragmentMessageThreadBinding>inflateInternal(inflater, R.layout.fragment_message_thread, null, false, component);
  }

  public static FragmentMessageThreadBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from fragment_message_thread, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMessageThreadBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here chooses which binding is built, so view should come from
    // fragment_message_thread for this cast to hold.
    return (FragmentMessageThreadBinding)bind(component, view, R.layout.fragment_message_thread);
  }
}
