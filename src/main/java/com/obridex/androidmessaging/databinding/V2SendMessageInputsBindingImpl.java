/*
 * Binds the send-message input bar to a MessageThreadViewModel in both directions. executeBindings
 * pushes the value of the model's text flow into messageBox. The inverse listener writes each edit
 * in messageBox back into that flow. mDirtyFlags records which inputs changed. setViewModel,
 * invalidateAll and flow change notifications set bits under a lock and request a rebind.
 * executeBindings then consumes the bits and updates only what they cover.
 */
package com.obridex.androidmessaging.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obridex.androidmessaging.BR;
import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class V2SendMessageInputsBindingImpl extends V2SendMessageInputsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id that has no binding expression to its slot in the bindings array.
        // Slots 0 and 1 (the root and messageBox) are left out because they carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message_attachment_buttons, 2);
        sViewsWithIds.put(R.id.show_media_options_button, 3);
        sViewsWithIds.put(R.id.camera_button, 4);
        sViewsWithIds.put(R.id.gallery_button, 5);
        sViewsWithIds.put(R.id.input_fields, 6);
        sViewsWithIds.put(R.id.images_holder, 7);
        sViewsWithIds.put(R.id.send_button, 8);
    }
    // listeners
    private androidx.databinding.InverseBindingListener messageBoxandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the edited text back into viewModel.getTextMessageFlow()
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageBox);
            boolean viewModelJavaLangObjectNull = false;
            com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel viewModel = mViewModel;
            boolean viewModelTextDataJavaLangObjectNull = false;
            // When no view model or no flow is present, the edit is dropped rather than stored.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTextMessageFlow = viewModel.getTextMessageFlow();
                viewModelTextDataJavaLangObjectNull = (viewModelTextMessageFlow) != (null);
                if (viewModelTextDataJavaLangObjectNull) {
                    viewModelTextMessageFlow.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Bit 0x1 marks a change in the text flow, 0x2 a new view model, and 0x4 a full invalidation.
     * Starting at -1 marks everything pending until the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public V2SendMessageInputsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, covering slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private V2SendMessageInputsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the tags on the two expression-bearing views once mapping has read them.
        this.messageBox.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any earlier bits are replaced by the
                // full-invalidation bit alone.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than BR.viewModel, so callers can tell an
        // unknown variable was ignored.
        if (BR.viewModel == variableId) {
            setViewModel((com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Set under the lock because executeBindings reads and clears the flags under the same
            // lock.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the text flow registered in executeBindings. Any other id
                // reports no change.
                return onChangeViewModelTextMessageFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTextMessageFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelTextMessageFlow, int fieldId) {
        // Only a whole-value change marks the text dirty. Returning true lets the base class
        // schedule the rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies the flags and clears them together. A change that arrives mid-pass therefore
            // sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = false;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelTextMessageFlow = null;
        boolean viewModelTextDataJavaLangObjectNull = false;
        java.lang.String viewModelTextMessageFlowGetTextMessage = null;

        // Any of the three bits reloads the flow, re-registers it and rereads its value. With no
        // view model, registration is cleared and the text becomes null.
        if ((dirtyFlags & 0x7L) != 0) {
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelTextMessageFlow = viewModel.getTextMessageFlow();
                }
                // Registers the flow for observation, or clears the registration when it is null
                androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelTextMessageFlow);

                viewModelTextDataJavaLangObjectNull = (viewModelTextMessageFlow) != (null);
                if (viewModelTextDataJavaLangObjectNull) {
                    viewModelTextMessageFlowGetTextMessage = viewModelTextMessageFlow.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageBox, viewModelTextMessageFlowGetTextMessage);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only full invalidation installs the watcher. After invalidateAll followed by
            // setViewModel the flags are 0x6: 0x6 & 0x7 sets the text, and 0x6 & 0x4 attaches the
            // watcher.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageBox, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageBoxandroidTextAttrChanged);
        }
    }
}
