/*
 * Hilt base fragment that builds a component-aware context and injects the concrete review-summary
 * fragment when it is attached. Both onAttach overloads call initContext, which wraps the host
 * context once, and then injectOnce. injectOnce asks the lazily created FragmentComponentManager
 * for the generated component and injects the subclass a single time. getContext and the layout
 * inflater both hand out the wrapped context, and the default view-model factory is routed through
 * Hilt's fragment factory.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary;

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

/**
 * Hilt base class that supplies the component context and injects
 * {@link RatingsAndReviewsRequestReviewSummaryFragment} once it is attached.
 */
@Instrumented
public abstract class InjectableRequestReviewSummaryFragment extends Fragment
    implements GeneratedComponentManagerHolder, TraceFieldInterface {
  public Trace _nr_trace;
  /**
   * Created on the first initContext call and reused after that; onAttach(Activity) also reads it
   * to detect an attach to a different activity.
   */
  private ContextWrapper componentContext;
  /**
   * Read from the host context when componentContext is built; while false, getContext returns
   * null once the base fragment has no context.
   */
  private boolean disableGetContextFix;
  /**
   * Volatile so that the double-checked lock in componentManager() publishes a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();
  /**
   * Guards injectOnce so that attaching again does not re-inject the fields.
   */
  private boolean injected = false;

  public InjectableRequestReviewSummaryFragment() {
    super();
  }

  public InjectableRequestReviewSummaryFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initContext() {
    // Only the first call, while the wrapper is null, does any work; later calls keep the first
    // wrapper even if super.getContext() changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void injectOnce() {
    if (!injected) {
      // The flag is set before injecting, so a re-entrant injectOnce call during injection does
      // nothing.
      injected = true;
      ((RequestReviewSummaryFragmentComponent) this.generatedComponent()).injectFragment(
          (RatingsAndReviewsRequestReviewSummaryFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and the fix enabled, this reports null instead of returning a wrapper
    // kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initContext();
    injectOnce();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater over a wrapped context gives the views inflated by this fragment the
    // component context instead of the plain host context.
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
    ContextWrapper wrappedContext = componentContext;
    // Reattaching to the same activity passes; a cached wrapper tied to another activity fails,
    // because initContext would keep the stale wrapper.
    Preconditions.checkState(wrappedContext == null
            || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initContext();
    injectOnce();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      _nr_trace = trace;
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
