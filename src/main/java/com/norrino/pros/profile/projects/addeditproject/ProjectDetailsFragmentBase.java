/*
 * Wires a fragment into Hilt dependency injection. On attach it wraps the host context in a
 * component-aware ContextWrapper, then injects the fragment once through the fragment component.
 * The component manager is created lazily and shared, using double-checked locking on a volatile
 * field. getContext and the layout inflater both hand out wrapped contexts, so lookups from the
 * fragment and its views reach the same component. Order matters on attach: super.onAttach first,
 * then the wrapper, then injection.
 */
package com.norrino.pros.profile.projects.addeditproject;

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
public abstract class ProjectDetailsFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Set by _nr_setTrace; nothing else in this class reads it.
     */
    public Trace _nr_trace;
    /**
     * Built once from the host context by initComponentContext and kept afterwards; null until the
     * fragment is first attached.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so a thread passing the unlocked check in componentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context when the wrapper is first built, so it reflects the first attach
     * only.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Both onAttach overloads call injectIfNeeded, and the framework's onAttach(Context) can lead
     * into onAttach(Activity), so this flag limits injection to one pass.
     */
    private boolean injected = false;

    public ProjectDetailsFragmentBase() {
    }

    /**
     * Runs only while no wrapper exists; later attaches keep the first wrapper, which is why
     * onAttach(Activity) checks that the activity is unchanged.
     */
    private void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // The unlocked check keeps the common path cheap; the second check under the lock stops
        // two threads that both saw null from building two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * componentManager calls this at most once per fragment, under its lock.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The flag is set before calling into the component, so a re-entrant call returns early. The
     * cast fails unless this instance is a ProjectDetailsFragment.
     */
    public void injectIfNeeded() {
        if (!this.injected) {
            this.injected = true;
            ((ProjectDetailsFragmentComponent) generatedComponent()).injectProjectDetailsFragment((ProjectDetailsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    // Returns null once detached, unless the get-context fix is disabled.
    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix disabled, a detached fragment still gets the wrapper instead of null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so ViewModels with Hilt bindings are built from
        // the component and others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so super.getContext() is set before the wrapper is built from it.
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater around a component wrapper so inflated views get a context that
        // reaches this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The first call here also builds the manager.
        return componentManager().generatedComponent();
    }

    /**
     * Passes the layout resource to Fragment, which inflates it in onCreateView by default.
     */
    public ProjectDetailsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            _nr_trace = nr_trace;
        } catch (Exception e) {
        }
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails if an earlier attach built the wrapper for another activity, because the wrapper
        // and the injected members from that attach would still point at the old host.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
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
