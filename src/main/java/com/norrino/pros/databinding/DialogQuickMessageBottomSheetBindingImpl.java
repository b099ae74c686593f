/*
 * Keeps the quick message bottom sheet in step with a QuickMessageViewModel. Four state flows from
 * the view model drive the character counter text, the message field, the send button's enabled
 * state and the reset template button's visibility. Each flow is observed in a numbered slot. A
 * change marks a dirty bit through onFieldChange, and executeBindings later reads only the flows
 * and views whose bits are set. Typing in the message field goes the other way: an inverse binding
 * listener writes the field's text into the view model's message flow. The dirty bits are read and
 * changed only while holding the binding's own lock.
 */
package com.norrino.pros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrino.pros.BR;
import com.norrino.pros.R;

public class DialogQuickMessageBottomSheetBindingImpl extends DialogQuickMessageBottomSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no bound expressions, found by id. Their numbers are their slots in the array
     * from mapBindings, after slots 0 to 4, which hold the root and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_bar, 5);
        sViewsWithIds.put(R.id.quick_message_icon, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.message_container, 9);
        sViewsWithIds.put(R.id.cancel_button, 10);
        sViewsWithIds.put(R.id.vertical_guideline, 11);
    }
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener messageEditTextandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the message field's text changes and copies that text into the view model's
        // message flow, so the flow follows what the user types.
        @Override
        public void onChange() {
            // Inverse of viewModel.messageFlow.getValue()
            //         is viewModel.messageFlow.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(messageEditText);
            // localize variables for thread safety
            // viewModel.messageFlow
            kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMessageFlow = null;
            // viewModel
            com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageFlow != null
            boolean viewModelMessageFlowJavaLangObjectNull = false;



            // With no view model, or a view model whose message flow is null, the typed text is
            // dropped and nothing is written.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMessageFlow = viewModel.getMessageFlow();

                viewModelMessageFlowJavaLangObjectNull = (viewModelMessageFlow) != (null);
                if (viewModelMessageFlowJavaLangObjectNull) {




                    // A state flow ignores a value equal to its current one, so the echo of text
                    // that came from the flow itself does not trigger another rebind.
                    viewModelMessageFlow.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    // dirty flag
    private  long mDirtyFlags = -1L;
    public DialogQuickMessageBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root view, four views with expressions and the seven id-only views
        // listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogQuickMessageBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed flow slots, ids 0 to 3, which
        // updateStateFlowRegistration fills and onFieldChange dispatches on.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.norrino.pros.views.HaEditText) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            );
        // mapBindings located these views by their binding tags; the tags are cleared once the
        // views are held in fields.
        this.messageCharacterCount.setTag(null);
        this.messageEditText.setTag(null);
        this.resetTemplateButton.setTag(null);
        this.rootView.setTag(null);
        this.sendMessageButton.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, which also attaches the text watcher that feeds the
        // inverse listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, and 0x20 alone is enough. Every mask tested in
                // executeBindings includes 0x20, and the text watcher is attached only when this
                // bit is set.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change is waiting for executeBindings, which clears them all.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known. For any other id nothing is stored, and false
        // tells the caller the variable was not taken. A value of the wrong type for viewModel
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the view model before marking bit 0x10, so the rebind that requestRebind schedules
     * reads the new one. Every flow group tests 0x10, so all four flows are reread and
     * re-registered against the new view model.
     */
    public void setViewModel(@Nullable com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateStateFlowRegistration, so slot 2 is the message
        // flow. The return value tells the caller whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageCharacterCounterTextFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageCharacterCountFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageFlow((kotlinx.coroutines.flow.MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTemplateChangedFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageCharacterCounterTextFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelMessageCharacterCounterTextFlow, int fieldId) {
        // Only a change of the whole value (BR._all) marks the bit. Any other field id is ignored
        // and returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageCharacterCountFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Integer> ViewModelMessageCharacterCountFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageFlow(kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> ViewModelMessageFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemplateChangedFlow(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelTemplateChangedFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits under the lock. A flow change that arrives while views are
            // being set then marks new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field initialization
        boolean viewModelMessageCharacterCountFlowGetValueInt0 = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateChangedFlowGetValue = false;
        java.lang.Integer viewModelMessageCharacterCountFlowGetValue = null;
        java.lang.String viewModelMessageFlowGetValue = null;
        int viewModelTemplateChangedFlowGetValueViewVISIBLEViewGONE = 0;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelMessageCharacterCounterTextFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelMessageCharacterCountFlow = null;
        kotlinx.coroutines.flow.MutableStateFlow<java.lang.String> viewModelMessageFlow = null;
        java.lang.Boolean viewModelTemplateChangedFlowGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelTemplateChangedFlow = null;
        java.lang.String viewModelMessageCharacterCounterTextFlowGetValue = null;
        com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {



            // Bits 0x1, 0x10 and 0x20 (mask 0x31): the counter text flow is reread when it emits,
            // when the view model changes or on full invalidation.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageCharacterCounterTextFlow
                        viewModelMessageCharacterCounterTextFlow = viewModel.getMessageCharacterCounterTextFlow();
                    }
                    // Moves the observer for slot 0 to the current flow. After the view model is
                    // cleared, the flow is null and the old flow is no longer observed.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessageCharacterCounterTextFlow);


                    if (viewModelMessageCharacterCounterTextFlow != null) {
                        // read viewModel.messageCharacterCounterTextFlow.getValue()
                        viewModelMessageCharacterCounterTextFlowGetValue = viewModelMessageCharacterCounterTextFlow.getValue();
                    }
                }
            // Mask 0x32. A null view model, flow or value unboxes to 0, which disables the send
            // button. For example, a count of 12 gives 12 > 0 and enables it, while 0 disables it.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageCharacterCountFlow
                        viewModelMessageCharacterCountFlow = viewModel.getMessageCharacterCountFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMessageCharacterCountFlow);


                    if (viewModelMessageCharacterCountFlow != null) {
                        // read viewModel.messageCharacterCountFlow.getValue()
                        viewModelMessageCharacterCountFlowGetValue = viewModelMessageCharacterCountFlow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.messageCharacterCountFlow.getValue()) > 0
                    viewModelMessageCharacterCountFlowGetValueInt0 = (androidx.databinding.ViewDataBinding.safeUnbox(viewModelMessageCharacterCountFlowGetValue)) > (0);
                }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageFlow
                        viewModelMessageFlow = viewModel.getMessageFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMessageFlow);


                    if (viewModelMessageFlow != null) {
                        // read viewModel.messageFlow.getValue()
                        viewModelMessageFlowGetValue = viewModelMessageFlow.getValue();
                    }
                }
            // Mask 0x38. The template changed flag unboxes to false when missing, so the reset
            // button is VISIBLE only when the flow holds true and GONE otherwise.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.templateChangedFlow
                        viewModelTemplateChangedFlow = viewModel.getTemplateChangedFlow();
                    }
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTemplateChangedFlow);


                    if (viewModelTemplateChangedFlow != null) {
                        // read viewModel.templateChangedFlow.getValue()
                        viewModelTemplateChangedFlowGetValue = viewModelTemplateChangedFlow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.templateChangedFlow.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateChangedFlowGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTemplateChangedFlowGetValue);
                    if((dirtyFlags & 0x38L) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateChangedFlowGetValue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.templateChangedFlow.getValue()) ? View.VISIBLE : View.GONE
                    viewModelTemplateChangedFlowGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTemplateChangedFlowGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCharacterCount, viewModelMessageCharacterCounterTextFlowGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The text adapter skips text equal to what the field already shows, so an echo of the
            // user's own typing does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelMessageFlowGetValue);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only on full invalidation, not on a view model change. The listener reads
            // mViewModel at each change, so it keeps working after setViewModel.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, messageEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.resetTemplateButton.setVisibility(viewModelTemplateChangedFlowGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.sendMessageButton.setEnabled(viewModelMessageCharacterCountFlowGetValueInt0);
        }
    }
}
