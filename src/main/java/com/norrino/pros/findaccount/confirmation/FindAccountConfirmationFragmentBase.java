/*
 * Base fragment that injects the find-account confirmation fragment through a
 * FragmentComponentManager it builds lazily. Either onAttach overload first wraps the host context
 * once and then injects the fragment at most once, through the FindAccountConfirmationInjector
 * view of the component. getContext and onGetLayoutInflater hand out context wrappers tied to this
 * fragment's component, and the default ViewModel factory is routed through
 * DefaultViewModelFactories. The componentContext and injected fields are set during attach and
 * read on every later call, so the wrapper must exist before injection runs.
 */
package com.norrino.pros.findaccount.confirmation;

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
public abstract class FindAccountConfirmationFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Built once, on the first initComponentContext call, and never replaced; onAttach(Activity)
     * compares its activity with any later host.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context when the wrapper is built; when true, getContext keeps returning
     * the wrapper after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the double-checked lock in componentManager publishes a fully built manager to
     * other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards injectIfNeeded, which both onAttach overloads call, so each instance is injected at
     * most once.
     */
    private boolean injected;
    public Trace _nr_trace;

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists; the second check, inside the
        // lock, stops two threads that both saw null from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook; by default it builds a manager bound to this fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        // The flag is set before the inject call, so a second attach sees true and skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            ((FindAccountConfirmationInjector)this.generatedComponent()).injectFragment((FindAccountConfirmationFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null, and this returns null unless the host
        // disabled the fix; in that case it returns the wrapper kept from the earlier attach.
        // Example: detached with disableGetContextFix false gives null, and with true gives the
        // old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.initComponentContext();
            return this.componentContext;
        }
    }

    private void initComponentContext() {
        // Only the first call builds the wrapper; later attaches keep it, which is why
        // onAttach(Activity) checks that the activity has not changed.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed in as the delegate for
        // DefaultViewModelFactories' fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so that super.getContext() returns the host when initComponentContext
        // reads it.
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflates views through a clone of the framework inflater whose context wraps it with
        // this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call builds the manager and its component; later calls reuse them.
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper existingContext = this.componentContext;
        // True when no wrapper exists yet, or when the wrapper's activity is the one being
        // attached; a different activity fails checkState, because the kept wrapper would still
        // point at the old one.
        boolean sameActivity = existingContext == null || FragmentComponentManager.findActivity(existingContext) == activity;
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNeeded();
    }

    /**
     * Passes the layout id to Fragment, which inflates that layout as the view; both constructors
     * otherwise set the same defaults.
     */
    public FindAccountConfirmationFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public FindAccountConfirmationFragmentBase() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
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
