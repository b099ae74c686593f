/*
 * Base class that connects AddBusinessAddressFragment to its Hilt component. On attach it wraps
 * the host context, lazily builds the FragmentComponentManager, and injects the fragment once
 * through AddBusinessAddressFragment_GeneratedInjector. getContext and the layout inflater both
 * hand out wrapped contexts so lookups reach the fragment component, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's factory. It also
 * keeps a tracing object passed to _nr_setTrace.
 */
package com.norrino.pros.ui.addbusiness.view.addaddress;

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
public abstract class Hilt_AddBusinessAddressFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Built once from the first available host context and then reused; null until onAttach, or
     * getContext with a host, runs.
     */
    private ContextWrapper componentContext;
    /**
     * Read from the host context together with componentContext; when true, getContext keeps
     * returning the wrapper after the host context becomes null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    public Trace _nr_trace;

    private void initializeComponentContext() {
        // The null check makes this idempotent: both onAttach overloads and getContext call it,
        // and only the first call builds the wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * volatile lets the double-checked locking in componentManager publish a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads may run on one attach; this flag keeps members from being injected
     * twice.
     */
    private boolean injected = false;

    public FragmentComponentManager createComponentManager() {
        // Called at most once, under the lock in componentManager.
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Checking outside the lock skips locking once set; the second check inside stops two
        // racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call cannot inject again; if injection throws,
            // the flag still stays true.
            this.injected = true;
            ((AddBusinessAddressFragment_GeneratedInjector) generatedComponent()).injectAddBusinessAddressFragment((AddBusinessAddressFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Once detached, super.getContext() is null; with the fix enabled (flag false) this
        // returns null as a plain Fragment would.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            initializeComponentContext();
            return this.componentContext;
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater with a wrapped context lets views inflated by this fragment reach
        // the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback for ViewModel classes outside Hilt's
        // key set.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Passes on the first attach, when no wrapper exists yet; a later attach to a different
        // activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public Hilt_AddBusinessAddressFragment() {
    }

    /**
     * Passes the layout id to Fragment so onCreateView can inflate it.
     */
    public Hilt_AddBusinessAddressFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void _nr_setTrace(Trace trace) {
        try {
            // Stores the trace handed in for this fragment; any exception from the assignment is
            // dropped.
            this._nr_trace = trace;
        } catch (Exception e) {}
    }
}
