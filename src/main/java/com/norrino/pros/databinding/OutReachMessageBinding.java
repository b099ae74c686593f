/*
 * Connects the outreach message bottom sheet to an OutReachViewModel through four StateFlows:
 * counter text, character count, message text and a template-changed flag. Setting the view model,
 * or any watched flow emitting, ORs a bit into mDirtyFlags and schedules a rebind. executeBindings
 * then clears the flags under the lock and updates only the views whose bits were set. Typed text
 * flows the other way, through an inverse listener that writes it into the view model's message
 * flow.
 */
package com.norrino.pros.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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
import com.norrino.pros.leaddetails.outreach.view.mapper.viewmodel.OutReachViewModel;
import com.norrino.pros.views.HaEditText;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

@Instrumented
public class OutReachMessageBinding extends BottomSheetOutReachBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 5–10 of the bindings array for views referenced by id only. Slots
     * 0–4 hold the views with bindings, which the constructor later untags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_bar, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.subtitle, 7);
        sViewsWithIds.put(R.id.message_container, 8);
        sViewsWithIds.put(R.id.cancel_button, 9);
        sViewsWithIds.put(R.id.vertical_guideline, 10);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener messageEditTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Writes the text typed into messageEditText back to viewModel.messageFlow
            String messageText = TextViewBindingAdapter.getTextString(messageEditText);
            // mViewModel is read once into a local, so the null check and the use see the same
            // object. With no view model or no flow, the typed text is dropped.
            OutReachViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableStateFlow<String> viewModelMessageFlow = viewModel.getMessageFlow();
                if (viewModelMessageFlow != null) {
                    viewModelMessageFlow.setValue(messageText);
                }
            }
        }
    };
    /**
     * Pending-work bits: 0x1, 0x2, 0x4 and 0x8 track the four flows in registration-slot order,
     * 0x10 marks a new view model and 0x20 a full refresh. The constructor's invalidateAll
     * overwrites this starting value with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OutReachMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private OutReachMessageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable local fields. It matches registration slots 0–3 in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 4
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (NestedScrollView) bindings[8]
            , (HaEditText) bindings[1]
            , (TextView) bindings[2]
            , (FrameLayout) bindings[0]
            , (Button) bindings[4]
            , (TextView) bindings[7]
            , (View) bindings[5]
            , (TextView) bindings[6]
            , (Guideline) bindings[10]
            );
        this.messageCharacterCount.setTag(null);
        this.messageEditText.setTag(null);
        this.resetTemplateButton.setTag(null);
        this.rootView.setTag(null);
        this.sendMessageButton.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so that the first executeBindings reads every flow and
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Every mask tested in executeBindings includes 0x20, so
                // this single bit makes every group run.
                mDirtyFlags = 0x20L;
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
        if (1 == variableId) {
            setViewModel((OutReachViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OutReachViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of all four flow masks, so a new model makes each flow be fetched and
            // re-registered on the next pass.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onCharacterCounterTextChanged((StateFlow<String>) object, fieldId);
            case 1 :
                return onCharacterCountChanged((StateFlow<Integer>) object, fieldId);
            case 2 :
                return onMessageTextChanged((MutableStateFlow<String>) object, fieldId);
            case 3 :
                return onTemplateChanged((StateFlow<Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onCharacterCounterTextChanged(StateFlow<String> ViewModelMessageCharacterCounterTextFlow, int fieldId) {
        // Only fieldId 0, a change of the flow's whole value, marks the view dirty. The returned
        // boolean tells the caller whether a rebind is needed.
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    public final boolean onCharacterCountChanged(StateFlow<Integer> ViewModelMessageCharacterCountFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // 0x2 is tested through mask 0x32, so a count change recomputes only the send button's
            // enabled state.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    public final boolean onMessageTextChanged(MutableStateFlow<String> ViewModelMessageFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }
    public final boolean onTemplateChanged(StateFlow<Boolean> ViewModelTemplateChangedFlow, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a flow that emits while the views
        // update sets a fresh bit and gets its own pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelMessageCharacterCounterTextFlowGetValue = null;
        Boolean viewModelTemplateChangedFlowGetValue = null;
        String viewModelMessageFlowGetValue = null;
        int viewModelTemplateChangedVisible = 0;
        boolean viewModelMessageCharacterCountGreaterThanZero = false;
        boolean viewModelTemplateChanged = false;
        Integer viewModelMessageCharacterCountFlowGetValueJavaLangObjectNull = null;
        // With a null view model every flow stays null, the registrations below drop their
        // previous flows, and the defaults apply: empty texts, send button disabled and reset
        // button GONE.
        OutReachViewModel viewModel = mViewModel;
        StateFlow<String> viewModelMessageCharacterCounterTextFlow = null;
        StateFlow<Integer> viewModelMessageCharacterCountFlow = null;
        StateFlow<Boolean> viewModelTemplateChangedFlow = null;
        MutableStateFlow<String> viewModelMessageFlow = null;

        // 0x3f covers all six input bits, so this block runs whenever anything is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    viewModelMessageCharacterCounterTextFlow = viewModel.getMessageCharacterCounterTextFlow();
                }
                // Registering slot 0 routes later emissions to onFieldChange case 0.
                // Re-registering on each pass moves the listener to whichever flow the current
                // model returns.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelMessageCharacterCounterTextFlow);

                if (viewModelMessageCharacterCounterTextFlow != null) {
                    // read viewModel.messageCharacterCounterTextFlow.value
                    viewModelMessageCharacterCounterTextFlowGetValue = viewModelMessageCharacterCounterTextFlow.getValue();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                if (viewModel != null) {
                    viewModelMessageCharacterCountFlow = viewModel.getMessageCharacterCountFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelMessageCharacterCountFlow);

                if (viewModelMessageCharacterCountFlow != null) {
                    // read viewModel.messageCharacterCountFlow.value
                    viewModelMessageCharacterCountFlowGetValueJavaLangObjectNull = viewModelMessageCharacterCountFlow.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.messageCharacterCountFlow.value) > 0
                viewModelMessageCharacterCountGreaterThanZero = (ViewDataBinding.safeUnbox(viewModelMessageCharacterCountFlowGetValueJavaLangObjectNull)) > (0);
            }

            if ((dirtyFlags & 0x34L) != 0) {
                if (viewModel != null) {
                    viewModelMessageFlow = viewModel.getMessageFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, viewModelMessageFlow);

                if (viewModelMessageFlow != null) {
                    // read viewModel.messageFlow.value
                    viewModelMessageFlowGetValue = viewModelMessageFlow.getValue();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                if (viewModel != null) {
                    viewModelTemplateChangedFlow = viewModel.getTemplateChangedFlow();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelTemplateChangedFlow);

                if (viewModelTemplateChangedFlow != null) {
                    // read viewModel.templateChangedFlow.value
                    viewModelTemplateChangedFlowGetValue = viewModelTemplateChangedFlow.getValue();
                }

                // read ViewDataBinding.safeUnbox(viewModel.templateChangedFlow.value)
                viewModelTemplateChanged = ViewDataBinding.safeUnbox(viewModelTemplateChangedFlowGetValue);
                // The 0x80 and 0x40 bits record which branch was taken, and only in the local copy
                // of the flags.
                if(viewModelTemplateChanged) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                // read ViewDataBinding.safeUnbox(viewModel.templateChangedFlow.value) ? View.VISIBLE : View.GONE
                viewModelTemplateChangedVisible = ((viewModelTemplateChanged) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.messageCharacterCount, viewModelMessageCharacterCounterTextFlowGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.messageEditText, viewModelMessageFlowGetValue);
        }
        // Gated on the full-refresh bit alone, so the watcher is attached on the first pass and
        // after invalidateAll, not on every view-model or flow change.
        if ((dirtyFlags & 0x20L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.messageEditText, null, null, null, messageEditTextandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.resetTemplateButton.setVisibility(viewModelTemplateChangedVisible);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.sendMessageButton.setEnabled(viewModelMessageCharacterCountGreaterThanZero);
        }
    }
}
