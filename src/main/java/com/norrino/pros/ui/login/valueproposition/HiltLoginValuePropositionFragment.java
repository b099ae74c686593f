/*
 * Base class that hooks LoginValuePropositionFragment into Hilt's fragment-level graph. Attaching
 * builds a ContextWrapper tied to the fragment's component, then injects the subclass's fields
 * once through LoginValuePropositionFragmentComponent. A lazily created, lock-guarded component
 * manager backs both injection and generatedComponent. The context, the inflater and the default
 * ViewModel factory are routed through the component, so inflated views and Hilt ViewModels can
 * reach their bindings. The wrapper, the injected flag and the manager are set once per instance
 * and kept afterwards.
 */
package com.norrino.pros.ui.login.valueproposition;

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
public abstract class HiltLoginValuePropositionFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    /**
     * Set on the first attach and never replaced. onAttach(Activity) compares a non-null value
     * with the new activity.
     */
    private ContextWrapper componentContext;
    /**
     * Taken from the host context when the wrapper is built. When true, getContext returns the
     * wrapper even while detached.
     */
    private boolean disableGetContextFix = false;

    /**
     * volatile lets the lock-free first check in componentManager safely observe a manager built
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;

    @Override
    public final FragmentComponentManager componentManager() {
        // The first null check avoids locking once set. The second, inside the lock, prevents two
        // racing threads from each creating a manager.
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
     * Overridable creation hook, invoked at most once per instance via componentManager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    /**
     * Guarded by injected because both onAttach overloads call this method. The flag is set first,
     * so nested calls return. The cast requires the concrete subclass to be
     * LoginValuePropositionFragment.
     */
    public void injectOnce() {
        if (!injected) {
            injected = true;
            ((LoginValuePropositionFragmentComponent) generatedComponent())
                    .injectLoginValuePropositionFragment((LoginValuePropositionFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    private void ensureComponentContext() {
        // Later calls keep the first wrapper. Replacing it would hide a reattach to a different
        // activity from the check in onAttach(Activity).
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    // While detached, null is returned unless the getContext fix is disabled.
    @Override
    public Context getContext() {
        // Example: once detached, super.getContext() is null. With disableGetContextFix false this
        // returns null; with it true, the old wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt-mapped ViewModels are created by Hilt; any other ViewModel falls through to the
        // superclass's default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public HiltLoginValuePropositionFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    public HiltLoginValuePropositionFragment() {
        super();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context, so views inflated by this fragment can
        // find its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Read before ensureComponentContext runs. Null means this is the first attach; otherwise
        // the stored wrapper must point at the same activity.
        ContextWrapper wrappedContext = componentContext;
        // Example: first attached to activity A, later to activity B. findActivity returns A,
        // which differs from B, so checkState throws.
        Preconditions.checkState(
                wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        ensureComponentContext();
        injectOnce();
    }

    public Trace _nr_trace;

    @Override
    public void _nr_setTrace(Trace nr_trace) {
        try {
            _nr_trace = nr_trace;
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
