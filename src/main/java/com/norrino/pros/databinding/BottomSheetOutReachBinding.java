/*
 * Data-binding class for the bottom_sheet_out_reach layout: it exposes each view of the layout as
 * a final field and holds the OutReachViewModel the layout binds to. Each static inflate or bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id,
 * and the shorter overloads fill in DataBindingUtil's default component. The class is abstract and
 * leaves setViewModel to a subclass; getViewModel only returns mViewModel, so it returns null
 * until a subclass assigns that field.
 */
package com.norrino.pros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel.OutReachViewModel;
import com.norrino.pros.views.HaEditText;

@Instrumented
public abstract class BottomSheetOutReachBinding extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView messageCharacterCount;

    @NonNull
    public final NestedScrollView messageContainer;

    @NonNull
    public final HaEditText messageEditText;

    @NonNull
    public final TextView resetTemplateButton;

    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final Button sendMessageButton;

    @NonNull
    public final TextView subtitle;

    @NonNull
    public final View swipeBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final Guideline verticalGuideline;

    @Bindable
    protected OutReachViewModel mViewModel;

    /**
     * Receives views the caller has already located and only stores them; _bindingComponent, _root
     * and _localFieldCount pass unchanged to ViewDataBinding.
     */
    public BottomSheetOutReachBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView cancelButton,
                                         TextView messageCharacterCount, NestedScrollView messageContainer,
                                         HaEditText messageEditText, TextView resetTemplateButton,
                                         FrameLayout rootView, Button sendMessageButton, TextView subtitle,
                                         View swipeBar, TextView title, Guideline verticalGuideline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.messageCharacterCount = messageCharacterCount;
        this.messageContainer = messageContainer;
        this.messageEditText = messageEditText;
        this.resetTemplateButton = resetTemplateButton;
        this.rootView = rootView;
        this.sendMessageButton = sendMessageButton;
        this.subtitle = subtitle;
        this.swipeBar = swipeBar;
        this.title = title;
        this.verticalGuideline = verticalGuideline;
    }

    @NonNull
    public static BottomSheetOutReachBinding inflate(@NonNull LayoutInflater inflater) {
        // Resolves to the two-argument inflate below, so the view is inflated with no parent and
        // is not attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BottomSheetOutReachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BottomSheetOutReachBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the layout id passed here must be the one this
        // binding class belongs to.
        return (BottomSheetOutReachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_out_reach, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static BottomSheetOutReachBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to the four-argument form with a null root and attachToRoot false.
        return (BottomSheetOutReachBinding)ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_out_reach, null, false, component);
    }

    public static BottomSheetOutReachBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BottomSheetOutReachBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from bottom_sheet_out_reach, using the given component,
        // instead of inflating a new one.
        return (BottomSheetOutReachBinding)ViewDataBinding.bind(component, view, R.layout.bottom_sheet_out_reach);
    }

    @Nullable
    public OutReachViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Implemented by a subclass; nothing in this class assigns mViewModel.
     */
    public abstract void setViewModel(@Nullable OutReachViewModel viewModel);
}
