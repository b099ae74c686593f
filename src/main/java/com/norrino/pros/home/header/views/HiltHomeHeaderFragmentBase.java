/*
 * Makes a HomeHeader fragment injectable by Hilt: on attach it wraps the host context in a
 * component context, then injects the fragment once through HomeHeaderFragmentInjector. The
 * component manager is created lazily under a lock and backs generatedComponent, which that
 * injection casts. getContext, the layout inflater and the default view-model factory all route
 * through Hilt, and the trace field is kept for the monitoring agent.
 */
package com.norrino.pros.home.header.views;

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
 * Hilt base class for {@link HomeHeaderFragment}; sets up the component context and injects the fragment.
 */
@Instrumented
public abstract class HiltHomeHeaderFragmentBase extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface
{

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the cached component wrapper rather than the raw host context; before the first
     * attach the flag is still false, so a null host context yields null instead of a wrapper
     * around null.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    private void initComponentContext() {
        // Creates the wrapper only once, from the host context of the first attach, and reads the
        // fix flag from that same context; later calls leave both values unchanged.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    final public FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once
        // set, and the second check keeps two threads from each creating a manager.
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
     * Forces dependencies to be injected into {@code this}.
     */
    public void injectMembers() {
        // Both onAttach overloads call this, so the flag limits injection to a single pass.
        if (!injected) {
            injected = true;
            ((HomeHeaderFragmentInjector) generatedComponent()).injectHomeHeaderFragment((HomeHeaderFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Gets a creation tool that provides the Hilt infrastructure to support injected
     * {@code ViewModel}s on this Fragment.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models registered in the Hilt map, such as
        // HomeHeaderViewModel, are built through their injected factories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Delegates to the component manager
     */
    @Override
    final public Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private boolean disableGetContextFix = false;

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectMembers();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call clones the inflater around a fresh component wrapper, so inflated views
        // resolve this fragment's Hilt component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // An already created component context must belong to the activity being attached
        Context baseContext = componentContext;
        // Fails with the given message when the fragment is reattached to a different activity,
        // because the cached wrapper still refers to the first one.
        Preconditions.checkState(
                baseContext == null || FragmentComponentManager.findActivity(baseContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        injectMembers();
    }
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public HiltHomeHeaderFragmentBase(int layoutId) {
        super(layoutId);
    }

    public HiltHomeHeaderFragmentBase() {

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
        _nr_trace = trace;

        } catch (Exception e) {
//Ignore
        }
        }

public Trace _nr_trace = null;

}
