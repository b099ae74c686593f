/*
 * Base bottom sheet that wires Hilt injection into a NoAccessFragment. On attach it builds a
 * component-aware context wrapper once. It then injects the fragment a single time through
 * NoAccessFragmentComponent, taken from a FragmentComponentManager that is created lazily.
 * getContext and the layout inflater hand out the wrapped context. The default view-model factory
 * is routed through Hilt's fragment factory.
 */
package com.norrino.pros.settings.team.noaccess;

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
public abstract class NoAccessBaseBottomSheet extends BottomSheetDialogFragment implements
    GeneratedComponentManagerHolder {
  private ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper. When true, getContext keeps returning the wrapper even
   * after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * volatile, so the double-checked locking in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call injectFragment, so this flag keeps injection from running more
   * than once.
   */
  private boolean injected = false;

  public NoAccessBaseBottomSheet() {
  }

  public NoAccessBaseBottomSheet(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Runs only while no wrapper exists. Later calls, including those from getContext, reuse the
      // first wrapper.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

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

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void injectFragment() {
    if (!injected)
    {injected = true;
    Object fragmentComponent = generatedComponent();
    NoAccessFragmentComponent unsafeCasted = (NoAccessFragmentComponent) fragmentComponent;
    // The cast of this assumes the concrete subclass is a NoAccessFragment. If it is not, the cast
    // fails with a ClassCastException.
    unsafeCasted.inject(UnsafeCasts.<NoAccessFragment>unsafeCast(this));
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Rejects a second attach to a different activity. Without this check, the wrapper from the
    // first attach would be reused with the wrong activity.
    Preconditions.checkState(
            wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Without a host context the fragment is detached, unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated by this fragment reach its
    // Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory;
    superFactory = super.getDefaultViewModelProviderFactory();

    return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
  }
}
