package com.norrino.pros.ratingprompt;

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
 * Hilt base class of {@link RatingPromptBottomSheetDialog} that injects it on attach.
 */
@Instrumented
public abstract class HiltRatingPromptBottomSheetDialog extends BottomSheetDialogFragment
    implements GeneratedComponentManagerHolder {
  /** Context wrapper that carries the fragment's component; {@code null} until initialized. */
  private ContextWrapper componentContext;

  /** Whether the getContext fix is disabled for this fragment. */
  private boolean disableGetContextFix;

  /** Manager of the fragment's component; created lazily. */
  private volatile FragmentComponentManager componentManager;

  /** Guards the lazy creation in {@link #componentManager()}. */
  private final Object componentManagerLock = new Object();

  /** Whether this fragment has been injected. */
  private boolean injected = false;

  /** Constructs an instance of {@link HiltRatingPromptBottomSheetDialog}. */
  public HiltRatingPromptBottomSheetDialog() {
    super();
  }

  /** Constructs an instance of {@link HiltRatingPromptBottomSheetDialog}. */
  public HiltRatingPromptBottomSheetDialog(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Initializes the component context once; later calls do nothing.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Gets the component manager of the fragment, creating it on first use.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field makes the unlocked read see a fully built
    // manager, and the second check stops two threads from each creating one.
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
   * Creates the component manager. This method can be overridden in order to provide a custom
   * component manager.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Injects the fragment if not already injected.
   */
  public void injectIfNecessary() {
    // The flag is set before injecting, so a nested call does nothing. Both onAttach overloads
    // rely on this to inject only once.
    if (!injected) {
      injected = true;
      ((RatingPromptBottomSheetDialogGeneratedInjector) generatedComponent()).injectRatingPromptBottomSheetDialog((RatingPromptBottomSheetDialog)
          UnsafeCasts.unsafeCast(this));
    }
  }

  /**
   * Returns the wrapper that carries the fragment component, so lookups through this context reach
   * Hilt bindings.
   */
  @Override
  public Context getContext() {
    // Not attached yet and the fix is enabled: no context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  /** Returns the default ViewModel factory for the Fragment, including Hilt support. */
  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so Hilt view models get their dependencies, while other view
    // models still use the default.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * The component context is set up after super.onAttach, so super.getContext() already returns
   * the new host.
   */
  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through the cloned inflater see the fragment component through the wrapper.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * The state check fails when the fragment is attached to a different activity, because the first
   * wrapper is kept.
   */
  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Initialization is idempotent, so it runs in both onAttach callbacks.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }
}
