/*
 * Hilt base for ProfileProjectPhotosFragment. On attach, it wraps the host context once and caches
 * the wrapper, and that cached wrapper is what getContext and the layout inflater return
 * afterwards. It then requests injection of the concrete fragment through the object from z(),
 * cast to ProfileProjectPhotosFragmentInjector, and guards that with a flag so it happens at most
 * once. Before attach, getContext returns null unless disableGetContextFix was set. It also keeps
 * a Trace field that _nr_setTrace fills.
 */
package com.norrino.pros.profile.projects.projectlist;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.w1;

import com.newrelic.agent.android.api.v2.TraceFieldInterface;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.tracing.Trace;

import dagger.hilt.android.internal.managers.i;
import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

/**
 * Base class that sets up Hilt injection for {@link ProfileProjectPhotosFragment}.
 */
@Instrumented
public abstract class HiltProfileProjectPhotosFragment extends Fragment implements d, TraceFieldInterface {
  /**
   * Set only through _nr_setTrace; nothing in this class reads it.
   */
  public Trace _nr_trace;

  public HiltProfileProjectPhotosFragment() {
    super();
  }

  public HiltProfileProjectPhotosFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Published under componentManagerLock and read without it; volatile makes that unlocked read
   * see the finished object.
   */
  private volatile i componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Only o() calls this, and only while holding the lock with the field still null.
   */
  public i createComponentManager() {
    return new i(this);
  }

  /**
   * Runs its body once per fragment. A second attach to a different activity would otherwise keep
   * returning the old wrapper, which onAttach(Activity) checks for.
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  public void ensureInjected() {
    // The guard flips before injection, so reentrant or repeated calls from both onAttach
    // overloads are no-ops. A failed injection leaves it true.
    if (!injected) {
      injected = true;
      ((ProfileProjectPhotosFragmentInjector) z()).injectProfileProjectPhotosFragment((ProfileProjectPhotosFragment) dagger.hilt.internal.i.a(this));
    }
  }

  private ContextWrapper componentContext;

  private boolean injected = false;

  private boolean disableGetContextFix = false;

  @Override
  public final i o() {
    // First check avoids locking once the manager exists; the second, inside the lock, keeps
    // creation to one instance.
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
  public Context getContext() {
    // Not attached yet: report no context unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Past the guard, the host context exists or the flag allows continuing. The wrapper is built
    // on demand if onAttach has not cached it yet.
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public w1.c getDefaultViewModelProviderFactory() {
    // The result of a_2.b, given this fragment and the inherited default, is used for ViewModels
    // requested without an explicit factory.
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  @androidx.annotation.CallSuper
  public void onAttach(Context context) {
    // The context is wrapped only after the superclass has attached it, and injection then happens
    // before onCreate runs.
    super.onAttach(context);
    ensureComponentContext();
    ensureInjected();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the wrapped context instead of the host's.
    return inflater.cloneInContext(i.c(inflater, this));
  }

  /**
   * This provides the Dagger-generated component instance for the Fragment.
   */
  @Override
  public final Object z() {
    return o().z();
  }

  @Override
  @androidx.annotation.CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Compares the previously cached wrapper, if any, with the activity now attaching. A null
    // cache means first attach and always passes.
    f.d(wrappedContext == null || i.d(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    ensureInjected();
  }

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
      // A plain field store.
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
