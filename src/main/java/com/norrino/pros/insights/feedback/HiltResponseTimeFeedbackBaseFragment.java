/*
 * Abstract bottom-sheet base, built on LayoutBottomSheetDialog, that injects a
 * ResponseTimeFeedback. On attach it builds a wrapped context once and runs one injection through
 * z(), whose source o() creates lazily under a lock. getContext and onGetLayoutInflater expose the
 * wrapped context, and getDefaultViewModelProviderFactory wraps the superclass factory.
 */
package com.norrino.pros.insights.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.MainThread;
import androidx.lifecycle.w1;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.LayoutBottomSheetDialog;

import dagger.hilt.android.internal.managers.i;
import dagger.hilt.internal.d;
import dagger.hilt.internal.f;

@Instrumented
public abstract class HiltResponseTimeFeedbackBaseFragment extends LayoutBottomSheetDialog
    implements d {

  /**
   * Assigned once by ensureComponentContext and reused from then on.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /** Lazy component holder, implement {@link d}. */
  private volatile i componentManager;

  /**
   * Serializes the first creation in o() with the volatile componentManager.
   */
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  public HiltResponseTimeFeedbackBaseFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  /**
   * Must run while attached, because both assignments read super.getContext().
   */
  private void ensureComponentContext() {
    if (componentContext == null) {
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
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // The second null check inside the lock stops threads that raced past the first check from
        // each creating a manager.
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
      // Setting the flag first makes a repeat attach skip the cast and injection.
      injected = true;
          ((ResponseTimeFeedbackInjector) z()).injectFragment((ResponseTimeFeedback) dagger.hilt.internal.i.a(this));

    }
  }

  // While detached, returns null unless the get-context fix is disabled.
  @Override
  public Context getContext() {
    // The flag can only be true after ensureComponentContext has run, so a detached call with the
    // flag true returns the wrapper from an earlier attach.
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
    // Passes true on the first attach or when i.d of the stored wrapper is this activity; it runs
    // before ensureComponentContext, while the old wrapper is still in place.
    f.d(
        componentContext == null || i.d(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectIfNeeded();
  }

  @androidx.annotation.CallSuper
  @Override
  public void onAttach(Context context) {
    // Does not repeat the activity check; the injected flag keeps injection single even if both
    // overloads run.
    super.onAttach(context);
    ensureComponentContext();
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here receive the context from i.c rather than the superclass inflater's own
    // context.
    return inflater.cloneInContext(i.c(inflater, this));
  }
}
