/*
 * Edit text that, after each constructor's super call and outside edit mode, sets its typeface to
 * the national_regular font resource and ORs the fixed flag 0x2000000 into its IME options.
 */
package com.norrino.pros.views;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public class HaEditText extends AppCompatEditText {

    public HaEditText(Context context) {
        super(context);
        applyDefaults();
    }

    public HaEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaults();
    }

    public HaEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaults();
    }

    private void applyDefaults() {
        if (!isInEditMode()) {
            final Typeface nationalRegular = androidx.core.content.res.ResourcesCompat.getFont(getContext(), R.font.national_regular);
            setTypeface(nationalRegular);
            // OR keeps whatever IME options were already set, for example from XML attributes, and
            // only adds this bit.
            setImeOptions(getImeOptions() | 0x2000000);
        }
    }
}
