/*
 * Sits between InboxFragment and ProInboxFragment and connects the fragment to a Hilt fragment
 * component. On attach it wraps the host context, then injects the fragment's fields once through
 * ProInboxFragmentInjector. getContext() returns that wrapper, and the layout inflater is cloned
 * onto a component-aware wrapper, so views and lookups reach the fragment's component. The
 * component manager is created lazily under a lock. View model creation is routed through Hilt's
 * default fragment factory.
 */
package com.norrino.pros.messaging.v2.inbox.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.obridex.androidmessaging.v2.inbox.ui.InboxFragment;
import com.newrelic.agent.android.instrumentation.Instrumented;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

@Instrumented
public abstract class HiltInboxFragment extends InboxFragment implements GeneratedComponentManagerHolder {

    /**
     * Built once on the first initComponentContext() and kept across later attaches;
     * onAttach(Activity) checks that it still belongs to the new activity.
     */
    @SuppressWarnings("FragmentInjection")
    private ContextWrapper componentContext;
    /**
     * Volatile so the unlocked first read in componentManager() sees a fully built manager written
     * by another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection, since both onAttach overloads call injectIfNecessary(); it is
     * never reset.
     */
    private boolean injected = false;

    private void initComponentContext() {
        // Only the first call builds the wrapper and reads the context-fix flag; later calls keep
        // both values.
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            // Second null check inside the lock stops two threads that both saw null from each
            // creating a manager.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable hook; componentManager() calls it at most once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public void injectIfNecessary() {
        if (!injected) {
            // Set before injecting, so if injection throws, later calls do not retry.
            injected = true;
            ProInboxFragmentInjector injector = (ProInboxFragmentInjector) generatedComponent();
            // The component must implement ProInboxFragmentInjector and this object must really be
            // a ProInboxFragment, or these casts fail at run time.
            injector.injectFragment((ProInboxFragment) UnsafeCasts.unsafeCast(this));
        }
    }


    // Stays null while detached unless the context fix is disabled.
    @Override
    public Context getContext() {
        // With the fix disabled, a wrapper built earlier is still returned after the fragment
        // detaches.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed as the fallback that the Hilt factory wraps.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNecessary();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones rather than changes the inflater, so views inflated for this fragment get a
        // context tied to its component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,
                this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContext = this.componentContext;
        // A retained fragment re-attached to a different activity fails here, because its stored
        // wrapper points at the old activity.
        Preconditions.checkState(componentContext == null
                        || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        // The wrapper must exist before injection, since injected code may call getContext().
        initComponentContext();
        injectIfNecessary();
    }
}
