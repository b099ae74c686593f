/*
 * Keeps the quick-message bottom sheet in step with a QuickMessageViewModel through four observed
 * StateFlows. Setting the view model, or any observed flow emitting, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the bits under the lock, re-reads and
 * re-registers only the flows whose bits are set, and pushes their values into the counter text,
 * message field, reset button visibility and send button state. Text typed into the message field
 * flows the other way, through an inverse listener into messageFlow. The flag table at the end
 * maps each bit to what it tracks.
 */
package com.norrino.pros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;
import com.norrino.pros.messaging.quickmessage.view.viewmodel.QuickMessageViewModel;
import com.norrino.pros.views.HaEditText;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@Instrumented
public class QuickMessageBinding extends DialogQuickMessageBottomSheetBinding {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to slots 5 to 11 of the bindings array;
        // slots 0 to 4 hold the root and the expression views whose tags the constructor later
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_bar, 5);
        sViewsWithIds.put(R.id.quick_message_icon, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.subtitle, 8);
        sViewsWithIds.put(R.id.message_container, 9);
        sViewsWithIds.put(R.id.cancel_button, 10);
        sViewsWithIds.put(R.id.vertical_guideline, 11);
    }
    // Writes text typed into the message field back to viewModel.messageFlow
    private InverseBindingListener messageEditTextandroidTextAttrChanged = new InverseBindingListener() {
        // Runs when the text watcher installed in executeBindings sees an edit. If the view model
        // or its messageFlow is null, the edit is dropped. Otherwise the new value makes
        // messageFlow emit, which sets flag 0x4 and rebinds the field with the same text;
        // TextViewBindingAdapter.setText leaves text that already matches untouched, so the echo
        // does not loop.
        @Override
        public void onChange() {
            // Inverse of viewModel.messageFlow.value
            java.lang.String messageEditTextandroidTextBindingAdapterValue = TextViewBindingAdapter.getTextString(messageEditText);
            // viewModel
            QuickMessageViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.messageFlow
            MutableStateFlow<java.lang.String> viewModelMessageFlow = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMessageFlow = viewModel.getMessageFlow();

                if (viewModelMessageFlow != null) {
                    // invoke viewModel.messageFlow.setValue(messageEditTextandroidTextBindingAdapterValue)
                    viewModelMessageFlow.setValue(messageEditTextandroidTextBindingAdapterValue);
                }
            }
        }
    };
    // Combined Long value
    private long mDirtyFlags = -1L;

    /**
     * Collects the views under root into a 12-slot array, five tagged views plus the seven
     * id-mapped ones, and forwards it to the private constructor.
     */
    public QuickMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private QuickMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the count of locally observed fields, matching local field ids 0 to 3 in
        // onFieldChange; each cast relies on the slot numbers set by sViewsWithIds and the layout
        // tags.
        super(bindingComponent, root, 4
            , (TextView) bindings[10]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[9]
            , (HaEditText) bindings[1]
            , (ImageView) bindings[6]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[8]
            , (View) bindings[5]
            , (TextView) bindings[7]
            , (Guideline) bindings[11]
            );
        // Clears the tags the layout used to mark expression views, now that those views are held
        // in fields.
        this.messageCharacterCount.setTag(null);
        this.messageEditText.setTag(null);
        this.resetTemplateButton.setTag(null);
        this.rootView.setTag(null);
        this.sendMessageButton.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Replaces the initial -1 flags with only the invalidate-all bit, so the first
        // executeBindings reads every flow and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: 0x20 alone is enough, because every mask tested in
        // executeBindings includes it.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the view-model bit 0x10 left by setViewModel.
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
        // Only variable id 1 is handled; any other id returns false so the caller knows the
        // variable was not applied.
        if (1 == variableId) {
            setViewModel((QuickMessageViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable QuickMessageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in all four update masks, so a new view model re-reads and re-registers
            // every flow. Passing null unregisters them and falls back to null text, a disabled
            // send button and a hidden reset button.
            mDirtyFlags |= 0x10L;
        }
        // Notifies this binding's property listeners that variable 1 changed before the rebind is
        // scheduled.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateStateFlowRegistration in executeBindings, so 0
        // to 3 select the counter-text, count, message and template flows; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMessageCharacterCounterText((StateFlow<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMessageCharacterCount((StateFlow<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelMessageFlow((MutableStateFlow<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelTemplateChanged((StateFlow<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMessageCharacterCounterText(StateFlow<java.lang.String> ViewModelMessageCharacterCounterTextFlow, int fieldId) {
        // Only fieldId 0 sets the flag; a true return tells the caller a rebind is needed, and bit
        // 0x1 then selects the counter-text update on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageCharacterCount(StateFlow<java.lang.Integer> ViewModelMessageCharacterCountFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessageFlow(MutableStateFlow<java.lang.String> ViewModelMessageFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTemplateChanged(StateFlow<java.lang.Boolean> ViewModelTemplateChangedFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock, so a flow that emits while binding runs sets a
     * fresh bit and triggers another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMessageCharacterCounterTextFlowValue = null;
        QuickMessageViewModel viewModel = mViewModel;
        MutableStateFlow<java.lang.String> viewModelMessageFlow = null;
        StateFlow<java.lang.Integer> viewModelMessageCharacterCountFlow = null;
        boolean sendMessageButtonEnabled = false;
        StateFlow<java.lang.String> viewModelMessageCharacterCounterTextFlow = null;
        java.lang.Integer viewModelMessageCharacterCountFlow1 = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelMessageCharacterCountFlowValue = 0;
        java.lang.Boolean viewModelTemplateChangedFlow = null;
        StateFlow<java.lang.Boolean> viewModelTemplateChangedFlow1 = null;
        int viewModelTemplateChangedFlowValueViewVISIBLEViewGONE1 = 0;
        java.lang.String viewModelMessageFlowValue1 = null;
        boolean viewModelTemplateChangedFlowValue = false;

        // 0x3f covers the four flow bits, the view-model bit and invalidate-all; with none of them
        // set, nothing is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is counter-text flow, view model or invalidate-all; the next three blocks
            // follow the same pattern with their own flow bit (0x2, 0x4, 0x8).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageCharacterCounterTextFlow
                        viewModelMessageCharacterCounterTextFlow = viewModel.getMessageCharacterCounterTextFlow();
                    }
                    // Registering under local id 0 routes later emissions of this flow to
                    // onFieldChange case 0; a null flow drops any earlier registration.
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessageCharacterCounterTextFlow);


                    if (viewModelMessageCharacterCounterTextFlow != null) {
                        // read viewModel.messageCharacterCounterTextFlow.value
                        viewModelMessageCharacterCounterTextFlowValue = viewModelMessageCharacterCounterTextFlow.getValue();
                    }
            }
            // Send is enabled only for a count above 0: a count of 3 enables it, while 0, or a
            // null value that safeUnbox turns into 0, disables it.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageCharacterCountFlow
                        viewModelMessageCharacterCountFlow = viewModel.getMessageCharacterCountFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMessageCharacterCountFlow);


                    if (viewModelMessageCharacterCountFlow != null) {
                        // read viewModel.messageCharacterCountFlow.value
                        viewModelMessageCharacterCountFlow1 = viewModelMessageCharacterCountFlow.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.messageCharacterCountFlow.value)
                    androidxDatabindingViewDataBindingSafeUnboxViewModelMessageCharacterCountFlowValue = ViewDataBinding.safeUnbox(viewModelMessageCharacterCountFlow1);
                    // read (androidx.databinding.ViewDataBinding.safeUnbox(viewModel.messageCharacterCountFlow.value)) > (0)
                    sendMessageButtonEnabled = (androidxDatabindingViewDataBindingSafeUnboxViewModelMessageCharacterCountFlowValue) > (0);
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.messageFlow
                        viewModelMessageFlow = viewModel.getMessageFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMessageFlow);


                    if (viewModelMessageFlow != null) {
                        // read viewModel.messageFlow.value
                        viewModelMessageFlowValue1 = viewModelMessageFlow.getValue();
                    }
            }
            // A true templateChangedFlow value shows the reset button with VISIBLE; false, or null
            // unboxed to false, hides it with GONE, which also frees its layout space.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.templateChangedFlow
                        viewModelTemplateChangedFlow1 = viewModel.getTemplateChangedFlow();
                    }
                    ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTemplateChangedFlow1);


                    if (viewModelTemplateChangedFlow1 != null) {
                        // read viewModel.templateChangedFlow.value
                        viewModelTemplateChangedFlow = viewModelTemplateChangedFlow1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.templateChangedFlow.value)
                    viewModelTemplateChangedFlowValue = ViewDataBinding.safeUnbox(viewModelTemplateChangedFlow);
                if((dirtyFlags & 0x38L) != 0) {
                    if(viewModelTemplateChangedFlowValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.templateChangedFlow.value) ? View.VISIBLE : View.GONE
                    viewModelTemplateChangedFlowValueViewVISIBLEViewGONE1 = ((viewModelTemplateChangedFlowValue) ? (View.VISIBLE) : (View.GONE));
            }
        }

        // View updates run only for set bits, so a count change alone touches just the send button
        // and leaves the typed text as it is.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.messageCharacterCount, viewModelMessageCharacterCounterTextFlowValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.messageEditText, viewModelMessageFlowValue1);
        }
        // The watcher is attached only on invalidate-all, not on view-model changes, because the
        // listener reads mViewModel at each edit and so follows later setViewModel calls.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, messageEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.resetTemplateButton.setVisibility(viewModelTemplateChangedFlowValueViewVISIBLEViewGONE1);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.sendMessageButton.setEnabled(sendMessageButtonEnabled);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.messageCharacterCounterTextFlow
        flag 1 (0x2L): viewModel.messageCharacterCountFlow
        flag 2 (0x4L): viewModel.messageFlow
        flag 3 (0x8L): viewModel.templateChangedFlow
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): viewModel.templateChangedFlow.value is false
        flag 7 (0x80L): viewModel.templateChangedFlow.value is true
    flag mapping end*/
}
