/*
 * Shows the two ways to reschedule one appointment for one lead, both passed in as serializable
 * intent extras. The presenter is built from those extras plus the entity id from SpInfoManager.
 * Each button tap goes to the presenter, which calls back through launchAlreadyRescheduledActivity
 * or launchNeedsRescheduledActivity to open the next screen with the same appointment and lead.
 * Back and the up arrow both log an analytics event before leaving. The presenter is told when the
 * activity is destroyed.
 */
package com.norrino.pros.reschedule.view.fork;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.data.Appointment;
import com.norrino.pros.data.SpLead;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory;
import com.norrino.pros.reschedule.view.alreadyrescheduled.AlreadyRescheduledActivity;
import com.norrino.pros.reschedule.view.needsrescheduled.NeedsRescheduledActivity;
import com.norrino.pros.spinfomanager.SpInfoManager;

public class RescheduleForkActivity extends BaseBottomBarNavigationActivity<RescheduleForkViewPresenter> implements RescheduleForkView {
    /**
     * Keys written by createIntent and read back in getBottomNavigationPresenter, so the two must
     * stay the same.
     */
    private static final String APPOINTMENT_EXTRA = "APPOINTMENT";
    private static final String LEAD_EXTRA = "LEAD";

    private TextView updateAppointmentTimeButton;
    private TextView proposeNewTimesButton;

    /**
     * The extras are read back with getSerializableExtra and cast to Appointment and SpLead, so
     * whatever is put here must come back as those types.
     */
    public static Intent createIntent(Context context, Appointment appointment, SpLead lead) {
        return new Intent(context, RescheduleForkActivity.class).putExtra(APPOINTMENT_EXTRA, appointment).putExtra(LEAD_EXTRA, lead);
    }

    @Override
    protected int getContainerView() {
        return R.layout.activity_reschedule_fork;
    }

    @Override
    protected int getMenuItemId() {
        // Bottom bar item id handed to the base activity; this screen reports the leads item.
        return R.id.action_leads;
    }

    @Override
    public RescheduleForkViewPresenter getBottomNavigationPresenter(BottomNavigationBarView bottomNavigationBarView) {
        // Called by the base activity to build its presenter. The appointment and lead are read
        // from the launching intent, and the entity id comes from the current SpInfo.
        return RescheduleViewPresenterFactory.Holder.getInstance().createForkViewPresenter(this, (Appointment) getIntent().getSerializableExtra(APPOINTMENT_EXTRA), (SpLead) getIntent().getSerializableExtra(LEAD_EXTRA), SpInfoManager.Companion.getInstance().requireSpInfo().getEntityId());
    }

    @Override
    protected void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showUpButton();
        // Views must be found before addListeners runs, since it sets listeners on these fields.
        findViews();
        addListeners();
    }

    private void findViews() {
        updateAppointmentTimeButton = findViewById(R.id.tv_update_appointment_time);
        proposeNewTimesButton = findViewById(R.id.tv_propose_new_times);
    }

    private void addListeners() {
        updateAppointmentTimeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                presenter.onUserClickedUpdateAppointmentTime();
            }
        });

        proposeNewTimesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                presenter.onUserClickedProposeNewTimes();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The presenter is notified before the base class tears the activity down.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public void launchAlreadyRescheduledActivity(Appointment appointment, SpLead lead) {
        startActivity(AlreadyRescheduledActivity.createIntent(this, appointment, lead));
    }

    @Override
    public void launchNeedsRescheduledActivity(Appointment appointment, SpLead lead) {
        startActivity(NeedsRescheduledActivity.createIntent(this, appointment, lead));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow goes through onBackPressed, so it logs the same back event as the system
        // back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super.onBackPressed finishes the screen.
        ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Fork: Back");
        super.onBackPressed();
    }
}
