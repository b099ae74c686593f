/*
 * Text input layout that calls refreshEditTextBackground() after the base class updates its
 * drawable state and after it sets an error. Both overrides run super first and then the helper,
 * which looks up the edit text and reads its background when one is present.
 */
package com.norrino.pros.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context) {
        super(context);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Only reads the edit text's background; the result is not used.
    public final void refreshEditTextBackground() {
        View editText = getEditText();
        // getEditText() returns null while the layout holds no edit text, so the read is guarded.
        if (editText != null) {
            editText.getBackground();
        }

    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
        refreshEditTextBackground();
    }

    @Override
    public void setError(@Nullable CharSequence error) {
        super.setError(error);
        refreshEditTextBackground();
    }
}
