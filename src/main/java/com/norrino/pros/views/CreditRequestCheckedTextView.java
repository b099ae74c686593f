/*
 * A CheckedTextView that carries the CreditRequestAnswer it displays, so click handlers can tell
 * which answer a tapped row stands for.
 */
package com.norrino.pros.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

import com.norrino.pros.data.creditrequestdata.CreditRequestAnswer;

public class CreditRequestCheckedTextView extends CheckedTextView {

    /**
     * Set by CRSelectionView when it builds each row, and null until then.
     */
    CreditRequestAnswer answer;

    public CreditRequestCheckedTextView(Context context) {
        super(context);
    }

    public CreditRequestCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditRequestCheckedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAnswer(CreditRequestAnswer answer) {
        this.answer = answer;
    }

    public CreditRequestAnswer getAnswer() {
        return this.answer;
    }
}
