/*
 * Supplies the injection plumbing that an EditPhotoFragment inherits. On attach it wraps the host
 * context, lazily creates one FragmentComponentManager, and injects the fragment once per instance
 * through EditPhotoFragmentInjector. getContext and onGetLayoutInflater hand out the wrapped
 * context, so lookups made through it reach the fragment's component.
 * getDefaultViewModelProviderFactory routes view model creation through the injection-aware
 * factory. The wrapper, the injected flag and the manager are per-instance state shared by these
 * methods. A trace slot for the performance agent is also carried here.
 */
package com.norrino.pros.profile.projects.editphoto;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class EditPhotoFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Built by ensureComponentContext from the host context and then reused; null until that method
   * first runs.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so the unlocked read in componentManager sees a fully built manager published by
   * another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the framework flag when the wrapper is built; while false, getContext reports null
   * whenever the fragment has no host.
   */
  private boolean disableGetContextFix = false;

  private boolean injected = false;

  public EditPhotoFragmentBase() {
    super();
  }

  /**
   * Passes the layout id to Fragment, which inflates it as the fragment's default view.
   */
  public EditPhotoFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Holds the trace handed in by the agent through _nr_setTrace.
   */
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace nr_trace) {
    try {
      this._nr_trace = nr_trace;
    } catch (Exception e) {}
  }

  @Override
  public Context getContext() {
    // With no host context the fragment answers null, unless the flag turned this check off, in
    // which case the cached wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Fails with the given message if the wrapper was already built around a different activity,
    // for example a retained fragment re-attached after rotation; the first attach passes because
    // componentContext is still null.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    injectIfNecessary();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectIfNecessary();
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so a later attach, including the other onAttach overload running for
      // the same attach, skips injection.
      injected = true;
      // The fragment component must implement the injector interface, or this cast fails.
      EditPhotoFragmentInjector injector = (EditPhotoFragmentInjector) generatedComponent();
      // Treats the runtime object as the EditPhotoFragment subclass that the injector method
      // expects.
      injector.injectEditPhotoFragment(UnsafeCasts.<EditPhotoFragment>unsafeCast(this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapper so views inflated for this fragment resolve against the
    // fragment's component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the outer check avoids the lock once the manager is set, and the
    // inner check stops two threads from each creating one.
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
   * Creates the component manager. This method can be overridden to change creation behavior
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public void onStart() {
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
