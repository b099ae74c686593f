/*
 * Base bottom-sheet dialog fragment that joins a subclass to Hilt's fragment component. On attach
 * it wraps the host context in a Hilt context wrapper. On the first attach only, it casts the
 * lazily built component to EmailPreviewBottomSheetInjector and injects itself as an
 * EmailPreviewBottomSheet, so an instance of any other subclass fails that cast. getContext and
 * the layout inflater hand out the wrapped context, and view models come from Hilt's default
 * factory.
 */
package com.norrino.pros.ratingsandreviews.openreview;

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
public abstract class HiltBottomSheetDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Read from the host context when the wrapper is first built. While this is false, getContext
   * returns null whenever the underlying context is null.
   */
  private boolean disableGetContextFix = false;

  /**
   * Volatile, so the double-checked lock in componentManager publishes a fully built manager to
   * other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only injectOnce sets this, and nothing resets it, so a later attach of the same instance does
   * not inject again.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;

  public HiltBottomSheetDialogFragment() {
    super();
  }

  public HiltBottomSheetDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // The first check avoids locking once the manager exists. The second check, inside the lock,
    // stops two threads that both saw null from creating two managers.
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
   * Creates a new component manager {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant call during injection does nothing. The
      // explicit cast throws ClassCastException if this instance is not an
      // EmailPreviewBottomSheet.
      injected = true;
      ((EmailPreviewBottomSheetInjector) generatedComponent()).inject((EmailPreviewBottomSheet) UnsafeCasts.<EmailPreviewBottomSheet>unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt-wrapped context; null while detached unless the get-context fix is disabled.
   */
  @Override
  public Context getContext() {
    // Example: before the first attach, super.getContext() and the wrapper are both null, so this
    // returns null. After a detach with the fix disabled, the wrapper from the earlier attach is
    // returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Once a wrapper exists, the activity found inside it must be the one passed now; otherwise
    // checkState throws an IllegalStateException.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectOnce();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper tied to this fragment, so views it inflates can reach
    // the fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The wrapper and the flag are both fixed at first creation, and later attaches keep them
      // unchanged.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }
}
