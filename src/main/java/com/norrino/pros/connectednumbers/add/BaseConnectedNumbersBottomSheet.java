/*
 * Gives ConnectedNumbersBottomSheet its Hilt wiring. On attach it wraps the host context in a
 * component context, then injects the sheet once through ConnectedNumbersBottomSheetComponent. The
 * component manager is created lazily under double-checked locking, and generatedComponent()
 * always goes through it. getContext() and the layout inflater both hand out wrapped contexts. The
 * default ViewModel factory is routed through Hilt's fragment factory, so Hilt-bound view models
 * resolve from the sheet.
 */
package com.norrino.pros.connectednumbers.add;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class BaseConnectedNumbersBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once by initInjector and reused after that; it stays null until the first attach or
   * getContext() call.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the double-checked locking in componentManager() publishes a fully constructed
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  // When set, getContext() keeps returning the component context after super.getContext() becomes null.
  private boolean disableGetContextFix = false;
  private final Object componentManagerLock = new Object();

  /**
   * Attach can arrive through both onAttach overloads, so this flag keeps injection to a single
   * pass.
   */
  private boolean injected = false;

  public BaseConnectedNumbersBottomSheet() {
    super();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The outer check skips the lock once the manager exists. The inner check stops two racing
    // threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager; subclasses may override it.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Creates the component context wrapper once, on demand.
  public final void initInjector() {
    // Reads super.getContext() rather than getContext(), which would recurse back into this
    // method.
    if (componentContext  == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment = */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so neither a re-entrant call nor a retry after a failed
      // injection injects again.
      injected = true;
      ((ConnectedNumbersBottomSheetComponent) generatedComponent()).inject((ConnectedNumbersBottomSheet) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // When the fragment is detached and the fix is enabled, this returns null. Otherwise
    // initInjector runs, which leaves an existing wrapper untouched.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initInjector();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves view models named in the HiltViewModelMap key set and delegates all
    // other classes to the superclass default factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so a getContext() call made during injection already
    // returns the component context.
    initInjector();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated for this sheet get a context wrapped around the inflater, tied to this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails if the sheet is reattached to an activity other than the one its wrapper was built
    // for. The first attach always passes because componentContext is still null.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initInjector();
    inject();
  }

  /**
   * Hands the layout id to the dialog superclass; injection follows the same attach path as the
   * no-argument constructor.
   */
  public BaseConnectedNumbersBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }
}
