/*
 * Base fragment that connects CreditReportSelectionFragment to Hilt and New Relic tracing. On
 * attach it wraps the host context in a wrapper that knows about the fragment's component, then
 * injects once through the CreditReportSelectionComponent taken from a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out such wrappers, and the
 * default view-model factory is replaced with Hilt's so that injected view models can be built.
 * injectIfNecessary must precede inject, and the runtime instance must be a
 * CreditReportSelectionFragment for the cast in inject to succeed.
 */
package com.norrino.pros.creditreport.creditselection;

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
public abstract class HiltCreditReportSelectionFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Holds the trace handed in through _nr_setTrace.
     */
    public Trace _nr_trace;
    /**
     * Null until the first injectIfNecessary call and never reset afterwards, so it reflects the
     * first host only.
     */
    private ContextWrapper componentContext;
    /**
     * Declared volatile so the first, unlocked read in componentManager sees a fully built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until injectIfNecessary reads the flag from the host context; while it is false,
     * getContext returns null whenever no host is attached.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock;
    /**
     * Limits injection to once, even though both onAttach overloads call inject.
     */
    private boolean injected;

    public HiltCreditReportSelectionFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public HiltCreditReportSelectionFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Only the first call does any work. It reads super.getContext(), so it must be called after
     * super.onAttach has set the host.
     */
    private void injectIfNecessary() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }

    }

    // Lazily creates the component manager with double-checked locking.
    @Override
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            Object lock = this.componentManagerLock;
            synchronized (lock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    /**
     * Overridable hook; componentManager calls it at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void inject() {
        // The flag is set before the component call, so a reentrant call skips injection; the
        // explicit cast throws ClassCastException if the subclass is not a
        // CreditReportSelectionFragment.
        if (!this.injected) {
            this.injected = true;
            ((CreditReportSelectionComponent)this.generatedComponent()).injectFragment((CreditReportSelectionFragment)UnsafeCasts.unsafeCast(this));
        }

    }

    // Before attach there is no context unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // Example: before onAttach, super.getContext() is null and the flag is still false, so
        // null comes back. After attach, the first call builds the wrapper and later calls return
        // that same object.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.injectIfNecessary();
            return this.componentContext;
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the framework's default factory to Hilt as the fallback it builds on.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        // super runs first so that the host context exists for injectIfNecessary, and the wrapper
        // is in place before inject runs.
        super.onAttach(context);
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated from this inflater get a context wrapper tied to this fragment, so they
        // can reach its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Delegates to the lazily created manager, which builds the component on first use.
        return this.componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // Fails if a wrapper from an earlier attach points at a different activity; the first
        // attach always passes because componentContext is still null.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.injectIfNecessary();
        this.inject();
    }

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            // A plain field store; the empty catch keeps any tracing setup from throwing into the
            // fragment.
            this._nr_trace = nr_trace;
        } catch (Exception e) {
        }

    }

    @Override
    public void onStart() {
        // A pure pass-through to the framework lifecycle, as is onStop below.
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
