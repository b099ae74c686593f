/*
 * Activity that shows the times proposed for a reschedule and sends them. Its presenter comes from
 * the reschedule factory and is told when the view is created and destroyed. The presenter fills
 * the list through populateRows and reports the send result through onSendSucceeded or
 * onSendFailed. The send menu item shows a loading dialog that both outcomes dismiss. On success
 * the app moves to the succeeded screen and closes this one.
 */
package com.norrino.pros.reschedule.view.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.databinding.ActivityConfirmRescheduleBinding;
import com.norrino.pros.databinding.ConfirmRescheduleRowBinding;
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory;
import com.norrino.pros.reschedule.model.SuggestedAvailability;
import com.norrino.pros.reschedule.model.SuggestedAvailabilityDto;
import com.norrino.pros.reschedule.view.succeeded.RescheduleSucceededActivity;

import java.util.List;

/**
 * The review step of the reschedule flow: lists the proposed times picked on the previous screen
 * and sends them.
 */
public class ConfirmRescheduleActivity extends BaseBottomBarNavigationActivity<ConfirmRescheduleViewPresenter> implements ConfirmRescheduleView {

    private ActivityConfirmRescheduleBinding binding;

    public static Intent createIntent(Context context) {
        return new Intent(context, ConfirmRescheduleActivity.class);
    }

    @Override
    protected int getContainerView() {
        return R.layout.activity_confirm_reschedule;
    }

    @Override
    protected int getMenuItemId() {
        return R.id.action_leads;
    }

    @Override
    public ConfirmRescheduleViewPresenter getBottomNavigationPresenter(BottomNavigationBarView view) {
        // Builds a presenter bound to this activity through the reschedule factory's shared
        // holder.
        return RescheduleViewPresenterFactory.Holder.getInstance().createConfirmRescheduleViewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The inner layout is the first child of R.id.container.
        binding = ActivityConfirmRescheduleBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));
        showUpButton();
        // This runs after binding is set, because the presenter may call populateRows at once, and
        // populateRows needs binding.
        presenter.onViewCreated();
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the base class tears the activity down.
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.simple_send_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow behaves like Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.send) {
            showLoadingDialog(R.string.loading_dialog);
            // The loading dialog shown just before stays up until onSendSucceeded or onSendFailed
            // dismisses it.
            presenter.onUserClickedSend(null);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One row per proposed time, with the divider hidden under the last one.
     */
    @Override
    public void populateRows(SuggestedAvailability suggestedAvailability) {
        // Clears earlier rows, so a repeated call replaces the list instead of appending to it.
        binding.containerRows.removeAllViews();
        List<SuggestedAvailabilityDto> times = suggestedAvailability.getSuggestedAvailabilityDtos();
        for (int i = 0; i < times.size(); i++) {
            SuggestedAvailabilityDto time = times.get(i);
            // Passing true as the last argument adds each row to containerRows as it is inflated.
            ConfirmRescheduleRowBinding row = ConfirmRescheduleRowBinding.inflate(getLayoutInflater(), binding.containerRows, true);
            row.tvDate.setText(time.getStartDateTime().toString("EEEE, MMMM dd, yyyy"));
            // Times use a 12-hour clock with AM/PM, for example 9:00 AM - 11:30 AM.
            row.tvTime.setText(time.getStartDateTime().toString("h:mm a") + " - " + time.getEndDateTime().toString("h:mm a"));
            // With three times, rows 0 and 1 show their divider and row 2 hides it. A single time
            // hides its only divider, and an empty list adds no rows.
            row.bottomDivider.setVisibility(i == times.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onSendSucceeded() {
        dismissLoadingDialog();
        startActivity(RescheduleSucceededActivity.createIntent(this));
        // finish() takes this screen off the stack, so Back from the success screen does not
        // return to it.
        finish();
    }

    @Override
    public void onSendFailed() {
        dismissLoadingDialog();
        // The activity stays open after a failure, so Send can be tapped again.
        showErrorDialog(R.string.reschedule_send_failed);
    }
}
