/*
 * Shows an opportunity lead that has not yet been accepted: fee, task title, consumer comments,
 * interview questions with answers, lead number and received date, plus accept, decline and
 * learn-more actions. onCreate binds the views, wires the listeners, reads the lead id and the two
 * auto flags from the intent, and then asks the shared LeadDetailsViewPresenterFactory for a
 * presenter. Resume, pause and destroy are forwarded to that presenter. The presenter pushes data
 * back through the OpportunityLeadDetailsView setters and reports outcomes through
 * opportunityLeadAccepted, opportunityLeadFailed and opportunityLeadDeclined. The failure path and
 * the dialog-driven decline return RESULT_LEAD_ID with a result code, while acceptance opens the
 * lead's details screen instead.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norrino.pros.R;
import com.norrino.pros.activities.ProsBaseActivity;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;
import com.norrino.pros.data.Question;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.leaddetails.LeadDetailsActivity2;
import com.norrino.pros.leaddetails.views.factory.LeadDetailsViewPresenterFactory;
import com.norrino.pros.leads.activities.PipelineActivity;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.utilities.DefaultDateUtility;
import com.norrino.views.SwipeRefreshLayoutFixed;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.schedulers.Schedulers;

public class OpportunityLeadDetailsActivity extends BaseBottomBarNavigationActivity implements OpportunityLeadDetailsView {

    /**
     * Intent extra keys. The lead id is stored as an int under SP_LEAD_EXTRA_KEY, and the two
     * deeplink flags are stored as booleans.
     */
    private static final String SP_LEAD_EXTRA_KEY = "SP_LEAD";
    private static final String ACCEPT_FROM_DEEPLINK = "ACCEPT_FROM_DEEPLINK";
    private static final String REJECT_FROM_DEEPLINK = "REJECT_FROM_DEEPLINK";
    private static final String POSITION_IN_PIPELINE = "POSITION_IN_PIPELINE";

    /**
     * Result contract for the starting activity: the extra key that carries the lead id, and the
     * two result codes set when an opportunity lead fails or is declined from this screen.
     */
    public static final String RESULT_LEAD_ID = "LEAD_ID";
    public static final int RESULT_OPPORTUNITY_LEAD_FAILED = 88;
    public static final int RESULT_OPPORTUNITY_LEAD_DECLINED = 89;

    TextView leadFee;

    TextView consumerComment;

    TextView leadNumber;

    TextView taskDescription;

    TextView receivedDate;

    Button acceptOppLeadButton;

    TextView declineOppLeadAction;

    TextView learnMoreAction;

    LinearLayout questionsLayout;

    SwipeRefreshLayoutFixed swipeRefreshLayout;

    /**
     * leadId stays 0 when the intent lacks the extra, and onCreate treats 0 as "no lead".
     */
    private int leadId;
    private boolean autoAccept;
    private boolean autoDecline;
    /**
     * Assigned at the end of onCreate. Every click listener and every lifecycle callback below
     * dereferences it without a null check.
     */
    OpportunityLeadDetailsViewPresenter viewPresenter;

    /**
     * Create the Activity Intent
     *
     * @param spLead  the id of the SP lead to view
     * @param context ctx
     * @return intent
     */
    public static Intent createIntent(int spLead, Context context) {
        Intent intent = new Intent(context, OpportunityLeadDetailsActivity.class);
        intent.putExtra(SP_LEAD_EXTRA_KEY, spLead);
        return intent;
    }

    /**
     * Create the Activity Intent
     *
     * @param spLead  the id of the SP lead to view
     * @param context ctx
     * @return intent
     */
    public static Intent createIntentAutoAccept(int spLead, Context context) {
        // Same extras as createIntent, plus ACCEPT_FROM_DEEPLINK set to true, which onCreate
        // passes to the presenter as autoAccept.
        Intent intent = new Intent(context, OpportunityLeadDetailsActivity.class);
        intent.putExtra(SP_LEAD_EXTRA_KEY, spLead);
        intent.putExtra(ACCEPT_FROM_DEEPLINK, true);
        return intent;
    }

    /**
     * Create the Activity Intent
     *
     * @param spLead  the id of the SP lead to view
     * @param context ctx
     * @return intent
     */
    public static Intent createIntentAutoDecline(int spLead, Context context) {
        // Same extras as createIntent, plus REJECT_FROM_DEEPLINK set to true, which onCreate
        // passes to the presenter as autoDecline.
        Intent intent = new Intent(context, OpportunityLeadDetailsActivity.class);
        intent.putExtra(SP_LEAD_EXTRA_KEY, spLead);
        intent.putExtra(REJECT_FROM_DEEPLINK, true);
        return intent;
    }

    @Override
    protected int getMenuItemId() {
        return R.id.action_leads;
    }

    @Override
    protected int getContainerView() {
        return R.layout.activity_opportunity_lead_details;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views must be looked up before clickListeners runs, because it attaches listeners to
        // these fields and would otherwise hit null.
        bindView();
        clickListeners();

        leadId = getIntent().getIntExtra(SP_LEAD_EXTRA_KEY, 0);
        // finish() only schedules the close, so execution continues. The flags are still read and
        // a presenter is still built with leadId 0. Android then skips onResume and goes to
        // onDestroy, which calls viewPresenter.onViewDestroyed, so the presenter must exist on
        // this path too.
        if (leadId == 0) {
            finish();
        }

        autoAccept = getIntent().getBooleanExtra(ACCEPT_FROM_DEEPLINK, false);
        autoDecline = getIntent().getBooleanExtra(REJECT_FROM_DEEPLINK, false);

        // Built last, after leadId and both flags are set, through the process-wide Holder. A new
        // DefaultDateUtility bound to this activity is passed along with them.
        viewPresenter = LeadDetailsViewPresenterFactory.Holder.getInstance().createOpportunityLeadDetailsViewPresenter(this, leadId, new DefaultDateUtility(this), autoAccept, autoDecline);
    }

    private void bindView() {
        taskDescription = findViewById(R.id.ld_task_title);
        leadFee = findViewById(R.id.ld_leadfee);
        consumerComment = findViewById(R.id.ld_consumer_comments);
        receivedDate = findViewById(R.id.ld_received);
        leadNumber = findViewById(R.id.ld_lead_number);
        questionsLayout = findViewById(R.id.questions_layout);
        learnMoreAction = findViewById(R.id.learn_more);
        declineOppLeadAction = findViewById(R.id.decline_opp_lead);
        acceptOppLeadButton = findViewById(R.id.accept_opp_lead);
        swipeRefreshLayout = findViewById(R.id.lead_details_swipe_refresh_container);
    }

    private void clickListeners() {
        learnMoreAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLearnMoreDialog();
            }
        });

        // Declining is confirmed first. The presenter is only told after the dialog's positive
        // button is pressed.
        declineOppLeadAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDeclineOppLeadDialog();
            }
        });

        acceptOppLeadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPresenter.userClickedAccept();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.denim);
        // Pull-to-refresh asks the presenter to reload. This class hides the spinner only in
        // dismissRefreshIndicator, so the presenter has to call that when it is done.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                viewPresenter.refreshLead();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so returning to this screen triggers
        // onViewCreated again.
        viewPresenter.onViewCreated();
    }

    @Override
    protected void onPause() {
        // The presenter is notified before super here and in onDestroy, whereas onResume notifies
        // it after super.
        viewPresenter.onViewPaused();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        viewPresenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public BottomNavigationViewPresenter getBottomNavigationPresenter(BottomNavigationBarView view) {
        return createDefaultBottomNavigationViewPresenter(view);
    }

    @Override
    public void dismissRefreshIndicator() {
        // Guarded so that a call when no refresh is in progress changes nothing.
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void setLeadTaskTitle(String taskTitle) {
        taskDescription.setText(taskTitle);
    }

    @Override
    public void setTitleWithConsumerName(String consumerName) {
        getSupportActionBar().setTitle(consumerName);
    }

    @Override
    public void setConsumerComments(String consumerComments) {
        consumerComment.setText(consumerComments);
    }

    @Override
    public void setConsumerCommentsVisible(boolean visible) {
        consumerComment.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setProjectInterviewQuestions(List<Question> interviewQuestions) {
        // Earlier rows are cleared first, so repeated calls replace the list rather than append to
        // it. An empty list leaves the section empty.
        questionsLayout.removeAllViews();
        for (Question question : interviewQuestions) {
            // Inflated with attachToRoot false, so the row gets questionsLayout's layout params.
            // The row is added explicitly at the end of the loop.
            View inflatedView = getLayoutInflater().inflate(R.layout.list_item_lead_details_question, questionsLayout, false);
            ((TextView)inflatedView.findViewById(R.id.question_title)).setText(question.getDisplayText());

            TextView answer = inflatedView.findViewById(R.id.question_answer);
            StringBuilder builder = new StringBuilder();
            // Answers are joined with a newline between them and none at the end. For example,
            // "Yes" and "Soon" give "Yes\nSoon", a single answer is shown alone, and no answers
            // give an empty string.
            for (int i = 0; i < question.getAnswers().size(); i++) {
                builder.append(question.getAnswers().get(i).getScreenText());
                // one answer per line
                if (i + 1 < question.getAnswers().size()) {
                    builder.append("\n");
                }
            }
            answer.setText(builder.toString());

            questionsLayout.addView(inflatedView);
        }
    }

    @Override
    public void setDateReceived(String dateReceived) {
        receivedDate.setText(dateReceived);
    }

    @Override
    public void setLeadNumber(long leadNum) {
        // Converted to text explicitly, because TextView's int setText overload treats its
        // argument as a string resource id.
        leadNumber.setText(String.valueOf(leadNum));
    }

    @Override
    public void setLeadFee(String leadFeeText) {
        leadFee.setText(leadFeeText);
    }

    @Override
    public void opportunityLeadAccepted(SpLead spLead) {
        // Closes the loading dialog opened from showAcceptDialog and finishes this screen. finish
        // only schedules the close, so the following startActivity still opens the lead's details
        // using the id taken from the returned lead.
        dismissLoadingDialog();
        finish();
        startActivity(LeadDetailsActivity2.createIntent(this, spLead.getLeadId(), false));
    }

    @Override
    public void opportunityLeadFailed(@StringRes int message) {
        dismissLoadingDialog();
        // The error dialog keeps the screen open until the user dismisses it. Only then does the
        // callback run.
        showErrorDialog(R.string.lead_details_tsj_dialog_title, message, new ProsBaseActivity.AlertDialogDismissCallback() {
            @Override
            public void onDialogDismissed() {
                // On dismissal, the presenter removes the lead and the caller receives
                // RESULT_OPPORTUNITY_LEAD_FAILED together with this screen's leadId.
                viewPresenter.removeLead();
                setResult(RESULT_OPPORTUNITY_LEAD_FAILED, new Intent()
                    .putExtra(RESULT_LEAD_ID, leadId));
                finish();
            }
        });
    }

    @Override
    public void opportunityLeadDeclined() {
        // Unlike the decline dialog path, this sets no result and opens the pipeline screen after
        // finishing.
        finish();
        startActivity(PipelineActivity.Companion.createIntent(this));
    }

    @Override
    public void removeLead(SpLead spLead) {
        // Deletes the lead through the shared SpLead DAO on an io scheduler thread, so the main
        // thread is not blocked. Nothing observes the completion, and the call returns
        // immediately.
        Completable.fromAction(() -> ManagerFactory.Util.getInstance().getSpLeadDao().delete(spLead))
            .subscribeOn(Schedulers.io())
            .subscribe();
    }

    @Override
    public void showAcceptDialog(String leadFee) {
        // Not cancelable, so only the two buttons close it. leadFee fills the format placeholder
        // in the accept message.
        new AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.opp_lead_accept_title)
            .setMessage(getString(R.string.opp_lead_accept_message, leadFee))
            .setPositiveButton(R.string.opp_lead_accept, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The loading dialog is shown before the presenter call.
                    // opportunityLeadAccepted or opportunityLeadFailed later dismisses it.
                    showLoadingDialog(R.string.loading_dialog);
                    viewPresenter.userClickedAcceptFromDialog();
                    dialog.dismiss();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                }
            })
            .create()
            .show();
    }

    private void showLearnMoreDialog() {
        // Purely informational. setCancelable(false) blocks back-press dismissal, so OK is the
        // only way out.
        new AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.opp_lead_learn_more_title)
            .setMessage(R.string.opp_lead_learn_more_message)
            .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            }).create()
            .show();
    }

    private void showDeclineOppLeadDialog() {
        new AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.opp_lead_decline_title)
            .setMessage(R.string.opp_lead_decline_message)
            .setPositiveButton(R.string.opp_lead_decline, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    // The presenter is told of the decline and asked to remove the lead. Then
                    // RESULT_OPPORTUNITY_LEAD_DECLINED with leadId is set and the screen finishes
                    // at once, without waiting for either presenter call to finish.
                    dialog.cancel();
                    viewPresenter.userClickedDecline();
                    viewPresenter.removeLead();
                    setResult(RESULT_OPPORTUNITY_LEAD_DECLINED, new Intent()
                        .putExtra(RESULT_LEAD_ID, leadId));
                    finish();
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int id) {
                    dialog.cancel();
                }
            })
            .create()
            .show();
    }
}
