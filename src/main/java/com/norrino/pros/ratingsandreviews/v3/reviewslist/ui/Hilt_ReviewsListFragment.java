/*
 * Base class that the reviews-list fragment extends so Hilt can inject it when it attaches.
 * Whichever onAttach runs first builds a wrapper around the host context and asks a manager,
 * created once on demand, for the fragment component. It then injects this instance through
 * ReviewsListFragmentInjector. getContext and onGetLayoutInflater return that same wrapper. View
 * models that Hilt marks are built by a factory wrapped around the default one.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui;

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
public abstract class Hilt_ReviewsListFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Set once and never replaced; a later onAttach from a different activity fails the
     * precondition check.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    public Trace _nr_trace;
    /**
     * Taken from the host context when the wrapper is first built, and kept from then on.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A second attach is allowed only when it comes from the activity that the stored wrapper
        // already wraps.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The first check skips the lock once the manager exists, and the check inside the lock
        // keeps concurrent first calls down to a single manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNeeded() {
        if (!this.injected) {
            // Marking the flag first means a repeat call does no second injection, and the flag is
            // already set even when inject throws.
            this.injected = true;
            ((ReviewsListFragmentInjector) generatedComponent()).inject((ReviewsListFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // Without a host context, report none unless the get-context fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // With the fix disabled and no host context, a wrapper built on an earlier attach is still
        // returned.
        initComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lookups for key-set classes go to the view-model component, and all other classes use
        // the fragment's own default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs the same steps as the Activity overload, so whichever one runs second finds the
        // context and the injection already done.
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater gives inflated views the component wrapper as their context instead
        // of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public Hilt_ReviewsListFragment() {
    }

    public Hilt_ReviewsListFragment(int i) {
        // Forwards the layout resource id to Fragment(int).
        super(i);
    }

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            this._nr_trace = nr_trace;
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
