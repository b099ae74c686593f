/*
 * Base fragment that connects CvrRequestReviewFragment to its fragment component. On attach it
 * wraps the host context in a component-aware ContextWrapper, then injects fields once; the
 * component manager is created lazily under a lock and backs generatedComponent. getContext,
 * onGetLayoutInflater and the default view-model factory all route through this component, so
 * views and view models made for the fragment can resolve dependencies. Attaching to a second
 * activity fails a state check, because the cached wrapper still points at the first one.
 */
package com.norrino.pros.ratingsandreviews.requestreviewsummary.cvr;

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
public abstract class Hilt_CvrRequestReviewFragment extends Fragment implements GeneratedComponentManagerHolder, TraceFieldInterface {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    /**
     * Volatile so a thread that skips the lock in componentManager still sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read once alongside the wrapper; when true, getContext keeps returning the cached wrapper
     * even after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so that when both onAttach overloads run during one attach, fields are
     * injected only once.
     */
    private boolean injected;
    public Trace _nr_trace;

    public Hilt_CvrRequestReviewFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    public Hilt_CvrRequestReviewFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    private void ensureComponentContext() {
        // The wrapper is built once and reused; later calls do nothing, which is why
        // onAttach(Activity) rejects a different activity instead of rebuilding.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the manager
        // exists, and the inner check stops two racing threads from each creating one.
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

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a second call finds it true and skips
            // injection.
            this.injected = true;
            ((CvrRequestReviewFragmentInjector) generatedComponent()).injectCvrRequestReviewFragment((CvrRequestReviewFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public Context getContext() {
        // While detached, with the fix enabled, this returns null just like the plain fragment
        // would; otherwise the cached component wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the framework's default factory so view models registered in the key set are built
        // from the component and all others fall back to the default.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // The order matters: super.onAttach must run first so super.getContext() is available for
        // the wrapper, and the wrapper must exist before inject reaches the component.
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a component-aware wrapper so views inflated for this
        // fragment can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = true;
        // Example: the wrapper was built while attached to activity A and the fragment is now
        // attached to activity B, so findActivity returns A, the flag becomes false, and
        // checkState below throws.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            attachedToSameActivity = false;
        }
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();
    }

    @Override // androidx.fragment.app.Fragment
    public void onStop() {
        super.onStop();
    }

    @Override // com.newrelic.agent.android.api.v2.TraceFieldInterface
    public void _nr_setTrace(Trace trace) {
        try {
            this._nr_trace = trace;
        } catch (Exception unused) {
        }
    }
}
