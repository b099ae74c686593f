package com.norrino.pros.recommendations.zipcodes;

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

/** Hilt base class that creates the fragment component and injects {@link RecommendedMultipleZipsFullScreenDialogFragment}. */
@Instrumented
public abstract class BaseDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /** Constructs a fragment using a content view that is created with the given content layout id. */
  public BaseDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /** Constructs a fragment. */
  public BaseDialogFragment() {}

  // Context wrapper built from the host context on first attach.
  private ContextWrapper componentContext;

  // When set, getContext() keeps returning the wrapper after the fragment has been detached.
  private boolean disableGetContextFix;

  /**
   * Runs its body only once, so later calls keep the first wrapper and flag even if the host
   * context changes.
   */
  private void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Lazily creates/retrieves the ComponentManager.
  private volatile FragmentComponentManager componentManager;

  // Lock used to guard accesses to the ComponentManager for thread safety.
  private final Object componentManagerLock = new Object();

  /**
   * Returns the {@link FragmentComponentManager} for this fragment.
   */
  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock stops two threads from each creating one.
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
   * Creates the {@link FragmentComponentManager} used by {@link #componentManager()}. Override this
   * method if you want a custom {@link FragmentComponentManager}.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Set before the injector call, so if injection throws, later inject() calls will not retry it.
   */
  private boolean injected = false;

  // Injects the fragment's members only once.
  public void inject() {
    if (!injected) {
      injected = true;
      ((RecommendedMultipleZipsFragmentInjector) generatedComponent()).injectFragment(
          UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // Once detached, this returns null unless the fix is disabled; in that case the wrapper built
    // at attach keeps being returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // ViewModels requested with the default factory go through Hilt's factory, which is handed the
    // superclass factory.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    // The super call must come first so super.getContext() is set when the wrapper is built.
    // Injection then completes before onCreate.
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper so views inflated for this fragment resolve against
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapperContext = componentContext;
    // Rejects attaching to a different activity. initComponentContext never rebuilds the wrapper,
    // so the first activity's wrapper would otherwise be reused.
    Preconditions.checkState(wrapperContext == null || FragmentComponentManager.findActivity(wrapperContext) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be"
                    + " retained.");
    // Both onAttach overloads can run. The null check and the injected flag make the second call a
    // no-op.
    initComponentContext();
    inject();
  }

  @Override
  public final Object generatedComponent() {
    // inject() casts this component to RecommendedMultipleZipsFragmentInjector, so the component
    // must implement it.
    return componentManager().generatedComponent();
  }
}
