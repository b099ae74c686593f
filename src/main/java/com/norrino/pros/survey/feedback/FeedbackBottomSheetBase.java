/*
 * Prepares a layout-based bottom sheet so FeedbackBottomSheet receives its injected members and
 * injected view models. Attaching runs initComponentContext, which builds the fragment's wrapped
 * context once. It then runs injectMembers, which injects through FeedbackBottomSheetComponent at
 * most once. getContext, the layout inflater and the default view model factory all route through
 * this fragment's component. That component comes from a lazily built, lock-guarded component
 * manager.
 */
package com.norrino.pros.survey.feedback;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.lifecycle.ViewModelProvider;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.utilities.LayoutBottomSheetDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

@Instrumented
public abstract class FeedbackBottomSheetBase extends LayoutBottomSheetDialog implements GeneratedComponentManagerHolder {
    /**
     * Built on first use and kept; a non-null value is what the onAttach(Activity) check reads as
     * an earlier attach.
     */
    private ContextWrapper componentContext;
    /**
     * volatile pairs with the double-checked lock in componentManager so the fast path never sees
     * a partly built manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context the first time initComponentContext runs; false before that.
     */
    private boolean disableGetContextFix;
    private final Object componentManagerLock = new Object();
    /**
     * Guards injectMembers so the two onAttach overloads together inject only once.
     */
    private boolean injected = false;
    public FeedbackBottomSheetBase(int contentLayoutId) {
        super(contentLayoutId);
        disableGetContextFix = false;
    }
    private void initComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    @Override
    public final FragmentComponentManager componentManager() {
        // Checks once without the lock for speed and again inside it, so concurrent first callers
        // create a single manager.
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
     * Overridable factory for the manager; componentManager invokes it at most once per instance.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    public void injectMembers() {
        if (!injected) {
            // Raised before injecting, so any later call returns without injecting again.
            injected = true;
            ((FeedbackBottomSheetComponent) generatedComponent()).injectFeedbackBottomSheet((FeedbackBottomSheet) dagger.hilt.internal.UnsafeCasts.unsafeCast(this)
            );
        }
    }
    @Override
    public Context getContext() {
        // Example: before attach, super.getContext() is null and the flag is false, so this
        // returns null. If the flag came back true, a detached fragment gets the earlier wrapper
        // instead.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        } else {
            initComponentContext();
            return componentContext;
        }
    }
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models in the Hilt view model maps, such as FeedbackViewModel, are built with
        // injection; other view models fall through to the default factory passed in.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before injection so that injected code calling getContext already gets the wrapper.
        initComponentContext();
        injectMembers();
    }
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater into this fragment's wrapper so inflated views see a context that
        // carries the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
    @Override
    public final Object generatedComponent() {
        // Triggers manager creation on first call through componentManager.
        return componentManager().generatedComponent();
    }
    @CallSuper
    @Override
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedContext = componentContext;
        // Must run before initComponentContext, which only fills a null field. A first attach or a
        // reattach to the same activity passes. Reattaching to another activity fails with this
        // message.
        Preconditions.checkState(
                wrappedContext == null
                        || FragmentComponentManager.findActivity(wrappedContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should"
                        + " not be retained.");
        initComponentContext();
        injectMembers();
    }
}
