/*
 * Keeps the send message bottom sheet in step with a SendMessageViewModel. Three state flows drive
 * the counter text, the message field and the send button's enabled state. The title and subtitle
 * come from plain resource ids, read only when the view model is set or on full invalidation. Flow
 * changes mark dirty bits through onFieldChange, and executeBindings refreshes only the views
 * those bits touch. Edits travel back through the after-text callback held in mCallback1.
 */
package com.norrino.pros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrino.pros.BR;
import com.norrino.pros.R;
import com.norrino.pros.generated.callback.AfterTextChanged;

/**
 * Binds a SendMessageViewModel to the send message sheet. Flags: 0x1 counter text flow, 0x2 count
 * flow, 0x4 message flow, 0x8 view model, 0x10 full invalidation. Text edits reach the view model
 * through setEditedMessage rather than through a two-way binding.
 */
public class DialogSendMessageBottomSheetBindingImpl extends DialogSendMessageBottomSheetBinding implements com.norrino.pros.generated.callback.AfterTextChanged.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-only views and their slots in the mapBindings array. Slots 0 to 5 belong to the root and
     * the five views with expressions.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.swipe_bar, 6);
        sViewsWithIds.put(R.id.message_icon, 7);
        sViewsWithIds.put(R.id.message_container, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.vertical_guideline, 10);
    }
    /**
     * Built in the constructor with this binding as its listener and source id 1. It is attached
     * to the message field on full invalidation.
     */
    @Nullable
    private final com.norrino.pros.generated.callback.AfterTextChanged mCallback1;

    // dirty flag
    private  long mDirtyFlags = -1L;
    public DialogSendMessageBottomSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root, five bound views and the five id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogSendMessageBottomSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed flow slots, ids 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (com.norrino.pros.views.HaEditText) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Clears the binding tags by which mapBindings found these views.
        this.messageCharacterCount.setTag(null);
        this.messageEditText.setTag(null);
        this.rootView.setTag(null);
        this.sendMessageButton.setTag(null);
        this.subtitle.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.norrino.pros.generated.callback.AfterTextChanged(this, 1);
        // Comes after mCallback1 is built, since the full bind it schedules attaches that callback
        // to the message field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings includes 0x10, so this single bit redoes
                // all views and attaches the watcher.
                mDirtyFlags = 0x10L;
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
        // Any id other than viewModel is refused with false, and nothing is stored.
        if (BR.viewModel == variableId) {
            setViewModel((com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is in every group's mask. The next bind therefore rereads all three flows and both
     * resource ids from the new view model and moves the flow observers to it.
     */
    public void setViewModel(@Nullable com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the counter text, count and message flows, as registered in
        // executeBindings. Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageCharacterCounterTextFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageCharacterCountFlow((kotlinx.coroutines.flow.StateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageFlow((kotlinx.coroutines.flow.StateFlow<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageCharacterCounterTextFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelMessageCharacterCounterTextFlow, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit and asks for a rebind.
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
    private boolean onChangeViewModelMessageFlow(kotlinx.coroutines.flow.StateFlow<java.lang.String> ViewModelMessageFlow, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and reset under the lock, so changes during this pass mark fresh
            // bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field initialization
        int viewModelTitleRes = 0;
        java.lang.Integer viewModelMessageCharacterCountFlowGetValue = null;
        boolean viewModelMessageCharacterCountFlowGetValueInt0 = false;
        java.lang.String viewModelMessageFlowGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.Integer> viewModelMessageCharacterCountFlow = null;
        int viewModelSubtitleRes = 0;
        java.lang.String viewModelMessageCharacterCounterTextFlowGetValue = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelMessageFlow = null;
        kotlinx.coroutines.flow.StateFlow<java.lang.String> viewModelMessageCharacterCounterTextFlow = null;
        com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // Mask 0x19: the counter text is reread when its flow emits, when the view model is
            // replaced or on full invalidation.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageCharacterCounterTextFlow
                        viewModelMessageCharacterCounterTextFlow = viewModel.getMessageCharacterCounterTextFlow();
                    }
                    // Registers this binding on the current flow in slot 0, replacing any earlier
                    // flow. A null flow leaves the slot unobserved.
                    androidx.databinding.ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessageCharacterCounterTextFlow);


                    if (viewModelMessageCharacterCounterTextFlow != null) {
                        // read viewModel.messageCharacterCounterTextFlow.getValue()
                        viewModelMessageCharacterCounterTextFlowGetValue = viewModelMessageCharacterCounterTextFlow.getValue();
                    }
                }
            // Mask 0x1a. A missing view model, flow or value unboxes to 0 and disables sending. A
            // count of 3 gives 3 > 0 and enables it.
            if ((dirtyFlags & 0x1aL) != 0) {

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
            // Mask 0x1c. This flow fills the field but is typed read-only, so edits cannot be
            // written into it here.
            if ((dirtyFlags & 0x1cL) != 0) {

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
            // Mask 0x18. titleRes and subtitleRes are not observed, so a later change to them
            // shows only after a new view model or full invalidation. With no view model, both
            // stay 0.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.titleRes
                        viewModelTitleRes = viewModel.getTitleRes();
                        // read viewModel.subtitleRes
                        viewModelSubtitleRes = viewModel.getSubtitleRes();
                    }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageCharacterCount, viewModelMessageCharacterCounterTextFlowGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // When the shown text differs, setting it fires the after-text watcher, which passes
            // the same text back to setEditedMessage.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageEditText, viewModelMessageFlowGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Attached only under 0x10, so it is not added again when the view model changes.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.messageEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.sendMessageButton.setEnabled(viewModelMessageCharacterCountFlowGetValueInt0);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // The ints are used as string resource ids, resolved by TextView.setText(int).
            this.subtitle.setText(viewModelSubtitleRes);
            this.title.setText(viewModelTitleRes);
        }
    }
    // callback impls
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.norrino.pros.messaging.view.viewmodel.SendMessageViewModel viewModel = mViewModel;
        // callbackArg_0 != null
        boolean callbackArg_0JavaLangObjectNull1 = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The text reaches the view model only when both the edited text and the view model are
        // non-null; otherwise the event is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        callbackArg_0JavaLangObjectNull1 = (callbackArg_0) != (null);
        if (callbackArg_0JavaLangObjectNull1) {




            if (viewModelJavaLangObjectNull) {


                // Passes a String copy of the Editable, so the view model keeps no reference to
                // the field's live text.
                viewModel.setEditedMessage(((android.text.Editable)callbackArg_0).toString());
            }
        }
    }
}
