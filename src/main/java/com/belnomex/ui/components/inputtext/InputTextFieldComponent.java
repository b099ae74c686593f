/*
 * Wraps a single EditText that is created in code, given the full width of the layout, and passed
 * text, text watchers and focus listeners. showError tints the field's background with red_400,
 * and hideError clears that tint list; neither call touches the text or the focus.
 */
package com.belnomex.ui.components.inputtext;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.belnomex.ui.R;

/**
 * A single text field that callers reach through {@link #getEditText()}. showError() tints the
 * field in the error color until hideError() restores its own look.
 */
public class InputTextFieldComponent extends LinearLayout {

    /**
     * Built in the constructor rather than inflated, so it is never null and is the only child
     * this class adds.
     */
    @NonNull
    private final EditText editText;

    public InputTextFieldComponent(@NonNull Context context) {
        // Delegates with null attributes, so both constructors build the same field.
        this(context, null);
    }

    public InputTextFieldComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        editText = new EditText(context);
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @NonNull
    public EditText getEditText() {
        return editText;
    }

    @NonNull
    public String getText() {
        // An empty field gives an empty string rather than null.
        return editText.getText().toString();
    }

    public void setText(@Nullable String text) {
        editText.setText(text);
    }

    public void addTextChangedListener(@NonNull TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
    }

    public void setTextInputFocusChangeListener(@Nullable View.OnFocusChangeListener listener) {
        // Replaces any focus listener set earlier; passing null removes it.
        editText.setOnFocusChangeListener(listener);
    }

    public void showError() {
        ViewCompat.setBackgroundTintList(
                editText, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.red_400)));
    }

    public void hideError() {
        // Passing null removes the tint list that showError set.
        ViewCompat.setBackgroundTintList(editText, null);
    }
}
