package com.norrino.pros.opportunityleads.lead_accepted;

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
 * Hilt base class for {@link OpportunityLeadAcceptFragment}. It wraps the fragment's context, holds
 * the fragment's component manager and injects the fragment once it is attached.
 */
@Instrumented
public abstract class HiltBaseFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {

    /** The wrapped context returned by {@link #getContext()}. */
    private ContextWrapper componentContext;

    /**
     * When set, {@link #getContext()} keeps returning the component context even if the fragment
     * has no context of its own.
     */
    private boolean disableGetContextFix = false;

    /** @see #componentManager() */
    private volatile FragmentComponentManager componentManager;

    /** Guards the lazy creation of {@link #componentManager}. */
    private final Object componentManagerLock = new Object();

    /** @see #injectIfNeeded() */
    private boolean injected = false;

    /**
     * Initializes this fragment for later injection via a call to {@link #injectIfNeeded()}, during
     * {@link #onAttach(Context)}.
     */
    public HiltBaseFragment() {
        super();
    }

    /**
     * Initializes this fragment for later injection via a call to {@link #injectIfNeeded()}, using the
     * provided {@code contentLayoutId}.
     */
    public HiltBaseFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @SuppressWarnings("deprecation")
    @MainThread
    @CallSuper
    @Override
    public void onAttach(Activity activity) {
        // Runs before the check so the fragment is attached even when the check then fails.
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // The wrapper is created only once and kept across attaches. Re-attaching to a different
        // activity fails here instead of keeping a wrapper around the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // On androidx, super.onAttach(context) may already have called onAttach(Activity). The
        // null check and the injected flag make these repeat calls no-ops.
        initComponentContext();
        injectIfNeeded();
    }

    /**
     * Creates the component context wrapper on first use and reads whether the {@link #getContext()}
     * fix is disabled.
     */
    private void initComponentContext() {
        if (componentContext == null) {
            // Created on the first attach only. Later calls reuse this wrapper, which is why
            // onAttach(Activity) checks that it still belongs to the same activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read once, together with the wrapper, using the fragment's own context at that
            // moment.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Returns the component context, or {@code null} when the fragment has no context and the fix
     * is not disabled.
     */
    @Override
    public Context getContext() {
        // Before attach or after detach the fragment's own context is null, and this returns null
        // too. If the fix is disabled, the wrapper created earlier keeps being returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    /** Returns the fragment component held by the component manager. */
    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Return the retained ComponentManager for this Fragment.
     */
    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking creates at most one manager. The volatile field lets other
        // threads see it fully built without taking the lock.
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
     * Creates the {@link FragmentComponentManager}.
     *
     * <p>Override this method to provide a custom {@link FragmentComponentManager}.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects this fragment through its generated component, only the first time it is called.
     */
    public void injectIfNeeded() {
        if (!injected) {
            // Set before injecting, so a re-entrant call during injection does not inject twice.
            // The flag is not synchronized and relies on main-thread calls.
            injected = true;

            ((LeadAcceptFragmentInjector) generatedComponent()).injectFragment((OpportunityLeadAcceptFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    /**
     * Returns a clone of the {@code LayoutInflater} bound to the component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment's component
        // instead of the activity's.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory creates ViewModels found in the Hilt map and leaves all others to the
        // default factory it wraps.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace nr) {
        try {
            _nr_trace = nr;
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
