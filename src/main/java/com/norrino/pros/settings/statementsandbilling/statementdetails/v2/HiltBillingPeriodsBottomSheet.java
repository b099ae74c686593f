/*
 * Base bottom sheet dialog that connects BillingPeriodsBottomSheet to Hilt. On attach it wraps the
 * host context for this fragment, then injects members once through
 * BillingPeriodsBottomSheetComponent, taken from a lazily built FragmentComponentManager.
 * getContext and onGetLayoutInflater hand out the wrapped context. The default view model factory
 * is replaced so that view models marked in the Hilt key set are built by Hilt. The methods share
 * the cached wrapper, the injected flag and the component manager.
 */
package com.norrino.pros.settings.statementsandbilling.statementdetails.v2;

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

/**
 * Hilt base class of {@link BillingPeriodsBottomSheet} that injects its members when it is attached.
 */
@Instrumented
public abstract class HiltBillingPeriodsBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Built once in initComponentContext and returned by getContext; nothing resets it, so it keeps
   * the first host.
   */
  private ContextWrapper componentContext;

  /**
   * While false, getContext returns null whenever the fragment's own context is null; it is read
   * once, at the first wrap.
   */
  private boolean disableGetContextFix = false;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public HiltBillingPeriodsBottomSheet() {
    super();
  }

  public HiltBillingPeriodsBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Both fields are set together on the first call only; later calls keep the first wrapper
      // even if the host context differs.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Created lazily with double-checked locking.
  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the members of {@link BillingPeriodsBottomSheet} only on the first call.
   */
  public void injectOnce() {
    if (!injected) {
      injected = true;
      ((BillingPeriodsBottomSheetComponent) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Before attach, with the flag still at its default false, this returns null instead of
    // wrapping a null context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    initComponentContext();

    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);

    // The cloned inflater carries a context wrapped for this fragment, so views inflated through
    // it see that wrapper rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);

    // Rejects a later attach to a different activity, because the cached wrapper would still point
    // at the first one; on the first attach componentContext is null and the check passes.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initComponentContext();

    // Whichever onAttach overload runs first performs the injection; the injected flag turns the
    // other call into a no-op.
    injectOnce();
  }
}
