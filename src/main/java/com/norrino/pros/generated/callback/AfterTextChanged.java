package com.norrino.pros.generated.callback;
/**
 * The after-text-changed callback the data binding compiler generates for the app's layouts: it
 * hands the text to the binding with the id of the expression it was made for.
 */
public final class AfterTextChanged implements androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged {
    final Listener mListener;
    final int mSourceId;
    public AfterTextChanged(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }
    @Override
    public void afterTextChanged(android.text.Editable callbackArg_0) {
        mListener._internalCallbackAfterTextChanged(mSourceId , callbackArg_0);
    }
    public interface Listener {
        void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0);
    }
}
