/*
 * Abstract fragment base that wires injection into a fragment through a wrapped context. On attach
 * it builds the wrapped context once and then runs a single injection, through the object from
 * z(), which comes from a manager that o() creates lazily. getContext and onGetLayoutInflater hand
 * out that wrapped context instead of the plain one, and getDefaultViewModelProviderFactory wraps
 * the superclass factory. It also implements New Relic's TraceFieldInterface by storing the trace
 * it is given.
 */
package com.norrino.pros.home.welcome;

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

@Instrumented
public abstract class HiltWelcomeFragmentBase extends Fragment
    implements d, TraceFieldInterface {

  /**
   * Built once by ensureComponentContext and never reset, so every later call reuses the first
   * wrapper.
   */
  private ContextWrapper componentContext;
  /**
   * Stays false until ensureComponentContext reads the flag; while it is false, a detached
   * fragment's getContext returns null.
   */
  private boolean disableGetContextFix;

  /** Lazy component holder, implement {@link d}. */
  private volatile i componentManager;

  /**
   * Guards the one-time creation in o(); componentManager is volatile so that the unlocked null
   * check sees a fully built value.
   */
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injection call and never cleared, so a second onAttach does not inject again.
   */
  private boolean injected = false;

  /** Use default constructor, required by Fragment. */
  public HiltWelcomeFragmentBase() {
    super();
    disableGetContextFix = false;
  }

  /** Use a custom layout id. */
  public HiltWelcomeFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  private void ensureComponentContext() {
    if (componentContext == null) {
      // Both values are read from super.getContext(), so this must run while attached; each
      // onAttach overload calls it right after super.onAttach.
      componentContext = i.b(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.a_2.a(super.getContext());
    }
  }

  /**
   * Gets the component managing injections into the Fragment. Overrides {@link
   * d#o}.
   */
  @Override
  public final i o() {
    // Double-checked locking: the outer check skips the lock after the first call, and the inner
    // check stops two threads that both saw null from creating two managers.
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
   * A bridge method for creating the component manager. Subclasses that need custom behavior can
   * override this to return a different component manager.
   */
  public i createComponentManager() {
    return new i(this);
  }

  public void injectIfNeeded() {
    if (!injected) {
      injected = true;
          ((HomeWelcomeFragmentInjector) z()).injectFragment((HomeWelcomeFragment) dagger.hilt.internal.i.a(this));

    }
  }

  // While detached, returns null unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // The flag is only set inside ensureComponentContext, which also sets componentContext. So if
    // the flag is true while detached, the wrapper from an earlier attach is returned; if it is
    // false, null is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public w1.c getDefaultViewModelProviderFactory() {
    return dagger.hilt.android.internal.lifecycle.a_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Exposes the generated component held by the component manager of {@link #o()}.
   */
  @Override
  public final Object z() {
    return o().z();
  }

  @androidx.annotation.CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The condition holds on the first attach (no wrapper yet) or when i.d of the existing wrapper
    // is this same activity; it runs before ensureComponentContext so that it sees the wrapper
    // from the earlier attach.
    dagger.hilt.internal.f.d(
        componentContext == null || i.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    // Same steps as the Activity overload but without the single-activity check; the injected flag
    // keeps injection to once even if both overloads run.
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater onto i.c(inflater, this), so views inflated for this fragment get that
    // context rather than the original one.
    return inflater.cloneInContext(i.c(inflater, this));
  }

  /**
   * Last trace passed to _nr_setTrace.
   */
  public Trace _nr_trace;

  @Override
  public void _nr_setTrace(Trace trace) {
    try {
        this._nr_trace = trace;
    } catch (Exception e) {
    }
  }


  @Override
  public void onStart() {
    // Only forwards to the superclass.
    super.onStart();
  }

  @Override
  public void onStop() {
    super.onStop();
  }
}
