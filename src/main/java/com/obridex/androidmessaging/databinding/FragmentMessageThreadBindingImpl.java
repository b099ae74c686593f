/*
 * Implements the message thread binding. A static table maps layout ids and one include to slots
 * in the array that mapBindings fills, and the private constructor hands those slots to the
 * parent's fields. Changes are recorded as bits in mDirtyFlags under the object lock: setViewModel
 * and invalidateAll set bits and request a rebind. executeBindings later clears the bits and
 * pushes the view model into the included send-message-input binding, which is the only target
 * this class writes data to. The included binding's changes reach onFieldChange through
 * setContainedBinding, and hasPendingBindings and setLifecycleOwner also forward to it.
 */
package com.obridex.androidmessaging.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obridex.androidmessaging.BR;
import com.obridex.androidmessaging.R;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class FragmentMessageThreadBindingImpl extends FragmentMessageThreadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots, numbered 0 to 9. Slot 0 is the root, and its include of
        // v2_send_message_inputs is stored at slot 5 as a binding object rather than a view.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"v2_send_message_inputs"},
            new int[] {5},
            new int[] {R.layout.v2_send_message_inputs});
        // Maps the views found by id to their slots. Slot 1 has no entry here, so that view is
        // located by its binding tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_details_layout, 2);
        sViewsWithIds.put(R.id.message_empty_layout, 3);
        sViewsWithIds.put(R.id.message_error_layout, 4);
        sViewsWithIds.put(R.id.swipeContainer, 6);
        sViewsWithIds.put(R.id.loading_text, 7);
        sViewsWithIds.put(R.id.message_thread, 8);
        sViewsWithIds.put(R.id.smartReplyContainer, 9);
    }
    /**
     * The frame view at slot 1; this class keeps it only to clear its tag.
     */
    @NonNull
    private final FrameLayout mboundView1;

    public FragmentMessageThreadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a ten-element array from sIncludes and
        // sViewsWithIds; any view that is absent leaves its slot null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMessageThreadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is tracked: the included send-message-input binding, as field id 0.
        // Slots 2, 3 and 4 hold plain included layouts, which are wrapped with their own bind and
        // left null if missing. Slot 5 already holds a binding, so it is only cast.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , bindings[3] != null ? IncludeChatEmptyLayoutBinding.bind((View) bindings[3]) : null
            , bindings[4] != null ? IncludeChatErrorLayoutBinding.bind((View) bindings[4]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , bindings[2] != null ? IncludeMessagingProjectDetailsBinding.bind((View) bindings[2]) : null
            , (com.obridex.androidmessaging.databinding.V2SendMessageInputsBinding) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (com.belnomex.ui.components.AngiSwipeRefreshLayout) bindings[6]
            );
        // Clears the tags that mapping relied on to find these views.
        this.main.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers the included binding so its changes are delivered to onFieldChange with local
        // field id 0.
        setContainedBinding(this.sendMessageInputs);
        setRootTag(root);
        // This runs after the field initializer, so invalidateAll replaces the all-ones start
        // value of mDirtyFlags with 0x4. The first executeBindings therefore pushes the view
        // model, even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full refresh: executeBindings tests the mask 0x6, so this bit
                // alone causes the view model to be reassigned.
                mDirtyFlags = 0x4L;
        }
        sendMessageInputs.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, because executeBindings
        // also flushes that binding.
        if (sendMessageInputs.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. Any other id leaves state unchanged and returns false.
        boolean variableSet = true;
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
        // The field is stored before bit 0x2 is raised, so a rebind that sees the bit reads the
        // new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSendMessageInputs((com.obridex.androidmessaging.databinding.V2SendMessageInputsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSendMessageInputs(V2SendMessageInputsBinding SendMessageInputs, int fieldId) {
        // Only a whole-binding change sets bit 0x1; any other field id is ignored and returns
        // false. Bit 0x1 falls outside the 0x6 mask in executeBindings, so it leads to the child's
        // own pass but not to a new setViewModel.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the owner down lets the included binding observe lifecycle-aware data with the
        // same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.sendMessageInputs.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared in one locked step. A change that arrives while views
            // are being bound sets fresh bits, and the next pass handles it instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.obridex.androidmessaging.v2.messages.ui.thread.viewmodel.MessageThreadViewModel viewModel = mViewModel;
        // The mask 0x6 covers viewModel (0x2) and full invalidate (0x4). For example, after
        // setViewModel the flags are 0x2 and the model is pushed; after only a child change the
        // flags are 0x1 and this step is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            this.sendMessageInputs.setViewModel(viewModel);
        }
        // The included binding is executed on every pass, whatever bits were set.
        executeBindingsOn(sendMessageInputs);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sendMessageInputs
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
