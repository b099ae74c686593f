/*
 * Shows one credit-request question as a title, a column of checkable answer rows built from
 * topAnswers, and an optional spinner of overflowAnswers that appears when the "other" row is
 * chosen. The caller sets question, topAnswers and overflowAnswers, and calls setCallback, before
 * init runs or any row is tapped. init reads the submit manager from the container, rewrites
 * answer text for two question IDs, builds the rows and re-checks any answer the manager already
 * holds. A row click or spinner pick goes through setSelection, which notifies the
 * SelectionViewCallback and then the context's SelectionListener.
 */
package com.norrino.pros.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.norrino.pros.R;
import com.norrino.pros.adapter.CRSelectionArrayAdapter;
import com.norrino.pros.creditrequest.CreditRequestSubmitManager;
import com.norrino.pros.data.creditrequestdata.CreditRequestAnswer;
import com.norrino.pros.data.creditrequestdata.CreditRequestQuestion;
import com.norrino.pros.managerfactory.ManagerFactory;

import java.util.ArrayList;
import java.util.List;

public class CRSelectionView extends LinearLayout implements AdapterView.OnItemSelectedListener {

    /**
     * Filled by the caller before init. topAnswers must not be null because it is iterated.
     * overflowAnswers may be null, which means there is no spinner.
     */
    public CreditRequestQuestion question;
    public ArrayList<CreditRequestAnswer> topAnswers;
    public ArrayList<CreditRequestAnswer> overflowAnswers;
    CreditRequestSubmitManager mSubmitManager;
    /**
     * Set to true on every save and read back on restore, so it is true after any save and restore
     * cycle.
     */
    public boolean needInitialization;
    protected SelectionListener mSelectionListener;
    private SelectionViewCallback mCallback;
    private Spinner other_spinner;

    /**
     * Makes the rows act like radio buttons: every sibling is unchecked, then the tapped row is
     * checked. Every child of the container must be a CreditRequestCheckedTextView, or the cast
     * fails.
     */
    View.OnClickListener answerSelectedListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            CreditRequestCheckedTextView ctv = (CreditRequestCheckedTextView) v;
            LinearLayout parent = (LinearLayout) ctv.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {

                CreditRequestCheckedTextView childCtv = (CreditRequestCheckedTextView) parent.getChildAt(i);
                childCtv.setChecked(false);

            }

            // check this item only
            ctv.setChecked(true);
            // The "other" row is recognised by an answer ID equal to R.id.other_answer_view, which
            // matches because loadTopAnswers uses each answer ID as the row's view ID. Spinner
            // position 0 counts as nothing chosen.
            if (overflowAnswers != null && ctv.getAnswer().getAnswerID() == R.id.other_answer_view) {

                // other was selected, show the other selection
                other_spinner.setVisibility(View.VISIBLE);

                // if an item is already chosen in the spinner, select it;
                // otherwise clear the selection
                if (other_spinner.getSelectedItemPosition() != 0) {
                    // Returning to "other" re-reports the spinner's earlier pick instead of
                    // waiting for a new one.
                    setSelection((CreditRequestAnswer) other_spinner.getItemAtPosition(other_spinner.getSelectedItemPosition()));
                } else {
                    setDeselected();
                }
            } else {
                // something other than other was selected, hide the other selection
                other_spinner.setVisibility(View.GONE);
                // call back
                setSelection(ctv.getAnswer());
            }
        }
    };

    public CRSelectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(CreditRequestContainer container) {
        mSubmitManager = container.getCreditRequestManager();
        // The hosting Context must implement SelectionListener, or this cast throws.
        mSelectionListener = (SelectionListener) getContext();
        // This needs mSubmitManager, so it runs after the line above. It also runs before the rows
        // are built so that they show the rewritten text.
        replaceAnswerForWrongTaskAndZip();

        LinearLayout answersList = findViewById(R.id.credit_request_list_container);
        other_spinner = findViewById(R.id.other_spinner);
        other_spinner.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.question_title)).setText(question.getQuestionDisplayText());

        // create the answers
        loadTopAnswers(topAnswers, answersList);

        // The spinner gets its listener and adapter only when overflow answers exist.
        if (overflowAnswers != null && !overflowAnswers.isEmpty()) {
            other_spinner.setOnItemSelectedListener(this);
            CRSelectionArrayAdapter adapter = new CRSelectionArrayAdapter(getContext(), R.layout.ha_spinner_item, overflowAnswers);
            adapter.setDropDownViewResource(R.layout.ha_spinner_dropdown_item);
            other_spinner.setAdapter(adapter);

            // When the saved selection came from the spinner, the "other" row is checked and the
            // spinner is shown at the saved answer's position.
            if (mSubmitManager.getSelectedAnswer() != null && mSubmitManager.isOtherAnswerSelected()) {
                ((CreditRequestCheckedTextView) answersList.findViewById(R.id.other_answer_view)).setChecked(true);
                other_spinner.setSelection(adapter.getPosition(mSubmitManager.getSelectedAnswer()));
                other_spinner.setVisibility(View.VISIBLE);
            }
        }


    }

    public void setCallback(SelectionViewCallback callback) {
        mCallback = callback;
    }

    private void loadTopAnswers(List<CreditRequestAnswer> answes, LinearLayout linearLayout) {

        // Clearing first means that calling init again does not add duplicate rows.
        linearLayout.removeAllViews();

        for (CreditRequestAnswer answer : answes) {

            CreditRequestCheckedTextView ctv = (CreditRequestCheckedTextView) LayoutInflater.from(getContext()).inflate(R.layout
                    .credit_request_reason_list_item, linearLayout, false);
            ctv.setAnswer(answer);
            ctv.setText(answer.getAnswerText());
            // The view ID is the answer ID, which the click listener and init use to find the
            // "other" row.
            ctv.setId(answer.getAnswerID());
            ctv.setOnClickListener(answerSelectedListener);

            // if there was back navigation, check the appropriate item
            if ((mSubmitManager.getSelectedAnswer() != null
                    && mSubmitManager.getSelectedAnswer().getAnswerID() == answer.getAnswerID())
                    || (mSubmitManager.getSelectedChildAnswer() != null
                    && mSubmitManager.getSelectedChildAnswer().getAnswerID() == answer.getAnswerID())) {
                ctv.setChecked(true);
            }

            linearLayout.addView(ctv);

        }
    }

    private void replaceAnswerForWrongTaskAndZip() {
        // Cleared first so that only the two question IDs below set a cancel event text.
        mSubmitManager.setCancelOmnitureEventText("");

        /*
         * This is a bit hacky, but there seems to be no other way than to check for
         * questionID and the insert the task and zip into the selection/answer strings
         * Also, log some each step adding some omnitures as well.
         */
        if (question.getQuestionID() == 8352) {
            ManagerFactory.getInstance().getEventLogger().onPageView("SP Credit Request: Wrong Task"); //Pageview
            mSubmitManager.setCancelOmnitureEventText("SP Credit Request: Wrong Task Cancel");
            // question has the task name, set the task name in the answer
            for (CreditRequestAnswer answer : question.getAnswerElements()) {

                // Only answer 67506 gets the task name, in quotes. Example: a task named Painting
                // turns "this task" into "\"Painting\"".
                if (answer.getAnswerID() == 67506 && !TextUtils.isEmpty(mSubmitManager.getLeadTaskName())) {
                    answer.setAnswerText(answer.getAnswerText().replace("this task", "\"" + mSubmitManager.getLeadTaskName() + "\""));
                }
            }
        }
        if (question.getQuestionID() == 8351) {
            ManagerFactory.getInstance().getEventLogger().onPageView("SP Credit Request: Wrong Zip"); //Pageview
            mSubmitManager.setCancelOmnitureEventText("SP Credit Request: Wrong Zip Cancel");
            // set the lead's zip code in the answers
            for (CreditRequestAnswer answer : question.getAnswerElements()) {

                // Every answer of this question is rewritten. Example: zip 80202 turns "this ZIP"
                // into "the 80202 ZIP". The answer objects are changed in place, so a later pass
                // finds no placeholder and inserts nothing twice.
                if (!TextUtils.isEmpty(mSubmitManager.getLeadZipCode())) {
                    answer.setAnswerText(answer.getAnswerText().replace("this ZIP", "the " + mSubmitManager.getLeadZipCode() + " ZIP"));
                }
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // The superclass state is wrapped in a Bundle under "SUPER_STATE", and
        // onRestoreInstanceState must unwrap the same key.
        Bundle bundle = new Bundle();
        bundle.putParcelable("SUPER_STATE", super.onSaveInstanceState());
        needInitialization = true;
        bundle.putBoolean("NEED_INIT", needInitialization);
        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        needInitialization = bundle.getBoolean("NEED_INIT");
        super.onRestoreInstanceState(bundle.getParcelable("SUPER_STATE"));
    }

    /*
    We don't need to take any action on this.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is never reported, which matches the click listener treating position 0 as no
        // choice.
        if (position > 0) {
            setSelection((CreditRequestAnswer) parent.getItemAtPosition(position));
        }
    }

    protected void setSelection(CreditRequestAnswer answer) {
        // mCallback must already be set through setCallback, and it is notified before the
        // listener.
        mCallback.callback(answer);
        mSelectionListener.onItemSelected();
    }

    protected void setDeselected() {
        mSelectionListener.onItemDeselect();
    }

    interface SelectionViewCallback {
        void callback(CreditRequestAnswer answer);
    }
}
