/*
 * Shows the outcome of a submitted credit request, read from the submit manager's response. The
 * decision status chooses the header colour and flag icon and whether a list of test rows appears.
 * A status-7 outcome also shows a threshold notice, and a removal result shows a one-time modal
 * dialog. init must run first, because populateView reads everything through the stored manager
 * and rebuilds the whole view on each call.
 */
package com.norrino.pros.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.norrino.pros.R;
import com.norrino.pros.creditrequest.CreditRequestSubmitManager;
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse;
import com.norrino.pros.data.creditrequestdata.CreditRequestTestResults;
import com.norrino.pros.managerfactory.ManagerFactory;

/**
 * Created for displaying credit request results
 */
public class CreditRequestResults extends ScrollView {

    /**
     * Set only by init, so calling populateView before init fails.
     */
    CreditRequestSubmitManager mCreditRequestSubmitManager;

    public CreditRequestResults(Context context) {
        super(context);
    }

    public CreditRequestResults(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditRequestResults(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void init(CreditRequestSubmitManager creditRequestSubmitManager) {
        mCreditRequestSubmitManager = creditRequestSubmitManager;

        populateView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

    }

    public void populateView() {
        // Hidden at the start of each pass so the notice shows only when this pass finds status 7.
        hideAccountNotice();

        CreditRequestSubmitResponse response = mCreditRequestSubmitManager.getCreditRequestSubmitResponse();

        TextView results_header = findViewById(R.id.results_header);
        results_header.setText(response.getDecision().getDecisionText());
        // Status 6 gives a yellow flag and no list. Status 1 or 7 gives a green flag and the list,
        // and 7 also shows the notice. Status 2 gives a gray flag and the list. Status 5 gives no
        // icon and the list. Any other status sets only the header text and message, and leaves
        // colour, icon and list as they were.
        if (response.getDecision().getStatus() == 6) {
            results_header.setTextColor(getResources().getColor(R.color.charcoal));
            results_header.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_flag_yellow), null, null, null);
            // The tag holds the drawable resource ID, so the current icon can be read back from
            // the view.
            results_header.setTag(R.drawable.ic_flag_yellow);
            hideBestPractices();
        } else if (response.getDecision().getStatus() == 1 ||
                response.getDecision().getStatus() == 7) {
            results_header.setTextColor(getResources().getColor(R.color.green_btn_light));
            results_header.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_flag_green), null, null, null);
            results_header.setTag(R.drawable.ic_flag_green);

            populateBestPractices(response);

            if (response.getDecision().getStatus() == 7) {
                showAccountNotice();
            }
        } else if (response.getDecision().getStatus() == 2) {
            results_header.setTextColor(getResources().getColor(R.color.charcoal));
            results_header.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.ic_flag_gray), null, null, null);
            results_header.setTag(R.drawable.ic_flag_gray);

            populateBestPractices(response);
        } else if (response.getDecision().getStatus() == 5){
            results_header.setTextColor(getResources().getColor(R.color.charcoal));
            results_header.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            // The tag is cleared so that it still matches the absent icon.
            results_header.setTag(null);

            populateBestPractices(response);
        }


        TextView results_text = findViewById(R.id.results_text);
        results_text.setText(response.getDecision().getMessage());


        // The dismissal flag lives on the manager, so repeated populateView calls with the same
        // manager show the dialog only until it has been acknowledged.
        if (!mCreditRequestSubmitManager.userHasDismissedActionDialog &&
                mCreditRequestSubmitManager.getCreditRequestSubmitResponse().getRemovalResult() != null) {
            showActionDialog();
        }
    }

    public void populateBestPractices(CreditRequestSubmitResponse response) {

        LinearLayout list = findViewById(R.id.best_practice_container);
        list.removeAllViews();
        // Made visible again in case an earlier status-6 pass hid the container.
        list.setVisibility(View.VISIBLE);

        // The container is cleared first, so each call shows exactly one full set of rows.
        for (CreditRequestTestResults testResults : response.getDecision().getTestResults()) {

            ViewGroup itemView = (ViewGroup) LayoutInflater.from(getContext())
                    .inflate(R.layout.cr_results_bestpractices_list_item, list, false);

            ((TextView) itemView.findViewById(R.id.best_practices_text)).setText(testResults.getTestDescription());
            ImageView imageView = itemView.findViewById(R.id.best_practices_image);
            if (testResults.getPassed()) {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkmark_thick));
            } else {
                imageView.setImageDrawable(getResources().getDrawable(R.drawable.red_x));
            }

            list.addView(itemView);
        }

        // The good-standing row is always added last with a checkmark, whatever the test results.
        // Example: three test results give four rows.
        ViewGroup accountYes = (ViewGroup) LayoutInflater.from(getContext())
                .inflate(R.layout.cr_results_bestpractices_list_item, list, false);
        ((TextView) accountYes.findViewById(R.id.best_practices_text)).setText(R.string.cr_account_good_standing);
        ImageView imageView = accountYes.findViewById(R.id.best_practices_image);
        imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_checkmark_thick));
        list.addView(accountYes);
    }

    public void showAccountNotice() {
        // A page view is logged on every call.
        ManagerFactory.getInstance().getEventLogger().onPageView("SP Credit Request: Results Near Threshold"); //Pageview

        View results_threshold_notice = findViewById(R.id.threshold_container);
        results_threshold_notice.setVisibility(View.VISIBLE);
    }

    public void hideAccountNotice() {
        View results_threshold_notice = findViewById(R.id.threshold_container);
        results_threshold_notice.setVisibility(View.GONE);
    }

    public void hideBestPractices() {
        ((LinearLayout)findViewById(R.id.best_practice_container)).setVisibility(GONE);
    }

    public void showActionDialog() {

        // The dialog cannot be cancelled, so only the OK button closes it, and that button records
        // the dismissal.
        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setCancelable(false)
                .setMessage(mCreditRequestSubmitManager.getCreditRequestSubmitResponse().getRemovalResult().getMessage())
                .setTitle(mCreditRequestSubmitManager.getCreditRequestSubmitResponse().getRemovalResult().getHeading())
                .setPositiveButton(getResources().getString(android.R.string.ok),
                        (dialog, id) -> {
                            // Set before dismissing so that any later populateView skips the
                            // dialog.
                            mCreditRequestSubmitManager.userHasDismissedActionDialog = true;
                            dialog.dismiss();
                        })
                .create();
        alertDialog.show();
    }
}
