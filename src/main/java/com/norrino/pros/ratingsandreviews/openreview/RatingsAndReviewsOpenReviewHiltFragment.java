/*
 * Base fragment that connects RatingsAndReviewsOpenReviewFragment to Hilt and carries a trace slot
 * for the performance agent. On attach it builds a Hilt wrapper around the host context once.
 * Then, a single time per instance, it asks the lazily created fragment component to inject this
 * object as a RatingsAndReviewsOpenReviewFragment. getContext returns the wrapper, the layout
 * inflater is cloned with one, and the default view model factory is routed through Hilt's.
 */
package com.norrino.pros.ratingsandreviews.openreview;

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
public abstract class RatingsAndReviewsOpenReviewHiltFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
  /**
   * Taken from the host context the first time the wrapper is built. While this is false, a
   * detached fragment reports a null context.
   */
  private boolean disableGetContextFix = false;

  /**
   * Written only by _nr_setTrace, and never read inside this class.
   */
  public Trace _nr_trace;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private ContextWrapper componentContext;

  public RatingsAndReviewsOpenReviewHiltFragment() {
    super();
  }

  public RatingsAndReviewsOpenReviewHiltFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: because the field is volatile, the unlocked read sees a complete
    // manager, and the locked re-check means only one manager is created per fragment.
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
      // The flag is set before the call, so if injection throws, the flag stays set and a later
      // attach does not retry. The cast fails if this instance is not a
      // RatingsAndReviewsOpenReviewFragment.
      injected = true;
      ((RatingsAndReviewsOpenReviewFragmentInjector) generatedComponent()).inject((RatingsAndReviewsOpenReviewFragment) UnsafeCasts.<RatingsAndReviewsOpenReviewFragment>unsafeCast(this));
    }
  }

  /**
   * Returns the Hilt-wrapped context; null while detached unless the get-context fix is disabled.
   */
  @Override
  public Context getContext() {
    // Example: before the first attach there is no wrapper and super.getContext() is null, so null
    // is returned. After a detach with the fix disabled, the earlier wrapper comes back instead.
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
    // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
    // activity than the one now passed.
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
    // Both calls do nothing once their work is done, so it does not matter which onAttach overload
    // reaches them first.
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated by this fragment get a context tied to it, so they can look up the fragment's
    // Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Built from super.getContext() rather than getContext(), because this class's getContext
      // returns the wrapper itself.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      Trace _nr_java_app_agent_trace = trace;
      // Stores the trace supplied for this fragment in the public field.
      this._nr_trace = _nr_java_app_agent_trace;
    } catch (Exception e) {
    }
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
