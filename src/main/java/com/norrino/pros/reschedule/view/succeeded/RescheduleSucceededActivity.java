/*
 * Confirmation screen shown after a reschedule request is sent, hosted in the bottom-navigation
 * shell with the leads tab highlighted. It logs a page view on creation and an event when the help
 * instruction text is tapped. The close menu item and the back button share one exit path: it
 * logs, then opens lead details for the lead held in the shared reschedule cache. The presenter is
 * told when the view is created and destroyed.
 */
package com.norrino.pros.reschedule.view.succeeded;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.norrino.pros.R;
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity;
import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.baseactivities.view.factory.BottomNavigationPresenterFactory;
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;
import com.norrino.pros.leaddetails.LeadDetailsActivity2;
import com.norrino.pros.managerfactory.ManagerFactory;
import com.norrino.pros.reschedule.manager.NeedsRescheduleCache;

public class RescheduleSucceededActivity extends BaseBottomBarNavigationActivity<BottomNavigationViewPresenter> {

    /**
     * The intent carries no extras; the lead used when closing is read from the shared reschedule
     * cache, so that cache must still hold a lead when the user leaves.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, RescheduleSucceededActivity.class);
    }

    @Override
    protected int getContainerView() {
        return R.layout.activity_reschedule_succeeded;
    }

    @Override
    protected int getMenuItemId() {
        return R.id.action_leads;
    }

    @Override
    public BottomNavigationViewPresenter getBottomNavigationPresenter(BottomNavigationBarView mvpView) {
        return BottomNavigationPresenterFactory.Holder.getInstance().createBottomNavigationViewPresenter(mvpView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ManagerFactory.getInstance().getEventLogger().onPageView("IB Reschedule Sent");
        presenter.onViewCreated();
        TextView tvInstruction4 = findViewById(R.id.tv_instruction_4);
        tvInstruction4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Sent: Help Number");
            }
        });
    }

    @Override
    protected void onDestroy() {
        presenter.onViewDestroyed();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.simple_close_menu, menu);
        // Returning true makes the inflated close menu appear.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the close item is handled here; every other item, such as home, falls through to
        // the base class.
        if (id == R.id.close) {
            close();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back does not call super, so this screen is never simply popped; leaving always routes
        // through close() to lead details.
        close();
    }

    private void close() {
        ManagerFactory.getInstance().getEventLogger().event("IB Reschedule Sent: Close");
        // The lead id comes from the cache singleton, not from this activity's intent, so the
        // cache must not have been cleared before this runs.
        Intent intent = LeadDetailsActivity2.createIntent(this,
                NeedsRescheduleCache.getInstance().getLead().getLeadId(), false);
        // With CLEAR_TOP, an existing lead details activity in the task is brought forward and
        // everything above it, including this screen, is finished instead of stacking a new copy.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
    }
}
