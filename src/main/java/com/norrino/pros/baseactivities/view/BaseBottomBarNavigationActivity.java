package com.norrino.pros.baseactivities.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.norrino.pros.R;
import com.norrino.pros.activities.ProsBaseActivity;
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState;
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavigationToolbar;
import com.norrino.pros.baseactivities.view.factory.BottomNavigationPresenterFactory;
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;
import com.norrino.pros.home.HomeActivity;
import com.norrino.pros.leads.activities.PipelineActivity;
import com.norrino.pros.login.LoginActivity;
import com.norrino.pros.messaging.inbox.view.InboxActivity;
import com.norrino.pros.opportunitycenter.OpportunityCenterActivity;
import com.norrino.pros.settings.mainpage.SettingsActivity;
import com.norrino.pros.spinfomanager.SpInfoManager;

/**
 * This is a base activity for Bottom Navigation Bar behavior.
 */
@Deprecated
public abstract class BaseBottomBarNavigationActivity<T extends BottomNavigationViewPresenter> extends ProsBaseActivity
        implements BottomNavigationBarView, BottomNavigationToolbar.OnTabSelectionListener {

    protected BottomNavigationToolbar navigationView;
    protected T presenter;

    @Override
    protected CoordinatorLayout getSnackbarContainerView() {
        return findViewById(R.id.snackbarContainer);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_bottom_navigation_bar;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setup the view
        ViewGroup container = findViewById(R.id.container);
        // With attachToRoot true, the subclass layout becomes a child of R.id.container inside the
        // shared bottom-bar layout.
        getLayoutInflater().inflate(getContainerView(), container, true);

        // initialize the Presenter
        this.presenter = getBottomNavigationPresenter(this);

        // initialize navigation view
        navigationView = findViewById(R.id.bottom_nav_bar);
        // The listener is set only after presenter is assigned, because onTabSelected calls
        // presenter directly.
        navigationView.setOnTabSelectionListener(this);
    }

    /*
     * get the container view layout id,
     * must be of type R.layout.xxx
     */
    protected abstract int getContainerView();

    /**
     * @return BottomNavigationViewPresenter
     */
    public abstract T getBottomNavigationPresenter(BottomNavigationBarView view);

    /**
     * @return BottomNavigationViewPresenter
     */
    public BottomNavigationViewPresenter createDefaultBottomNavigationViewPresenter(BottomNavigationBarView view) {
        // This uses the shared factory singleton. Subclasses can return it from
        // getBottomNavigationPresenter when they need no custom presenter.
        return BottomNavigationPresenterFactory.Holder.getInstance().createBottomNavigationViewPresenter(view);
    }

    /*
     * get the associated menu item,
     * must be of type R.id.home
     */
    protected abstract @IdRes
    int getMenuItemId();

    @Override
    protected void onResume() {
        super.onResume();
        // getBottomNavigationPresenter must not return null. onResume, onPause and onDestroy all
        // call presenter without a check.
        presenter.onViewCreated();

        // resync the navigation bar
        BottomNavState viewState = BottomNavState.getStateById(getMenuItemId());

        // getStateById can return null for a menu id that has no tab. The bar then keeps its
        // previous selection.
        if (viewState != null) {
            navigationView.setSelectedTab(viewState);
        }
    }

    @Override
    protected void onPause() {
        // The presenter is paused before super.onPause, which is the reverse of the order used in
        // onResume.
        presenter.onViewPaused();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        presenter.onViewDestroyed();
        super.onDestroy();
    }


    /**
     * Step 2: Method the does the actual navigation to the respective activity on user click event.
     */
    @Override
    public void navigateToHome() {
        // Check if we are logged in
        if (!isLoggedIn()) {
            // A logged-out user is sent to login, and this screen is finished so Back does not
            // return to it.
            navigateToLoginActivity();
            finish();
        } else {
            // otherwise, load the related activity
            Intent intent = HomeActivity.Companion.createIntent(this);
            startActivity(intent);
        }
    }

    /**
     * Step 2: Method the does the actual navigation to the respective activity on user click event.
     */
    @Override
    public void navigateToLeads() {
        // Check if we are logged in
        if (!isLoggedIn()) {
            navigateToLoginActivity();
            finish();
        } else {
            // otherwise, load the related activity
            Intent intent = PipelineActivity.Companion.createIntent(this, true, true);
            startActivity(intent);
        }
    }

    /**
     * Step 2: Method the does the actual navigation to the respective activity on user click event.
     */
    @Override
    public void navigateToMessages() {
        // Check if we are logged in
        if (!isLoggedIn()) {
            navigateToLoginActivity();
            finish();
        } else {
            // otherwise, load the related activity
            Intent intent = InboxActivity.createIntent(this);
            startActivity(intent);
        }
    }

    @Override
    public void navigateToSettings() {
        // Check if we are logged in
        if (!isLoggedIn()) {
            navigateToLoginActivity();
            finish();
        } else {
            // otherwise, load the related activity
            Intent intent = SettingsActivity.createIntent(this);
            startActivity(intent);
        }
    }

    @Override
    public void navigateToOppCenter() {
        // Check if we are logged in
        if (!isLoggedIn()) {
            navigateToLoginActivity();
            finish();
        } else {
            // otherwise, load the related activity
            Intent intent = OpportunityCenterActivity.createIntent(this);
            startActivity(intent);
        }
    }

    /**
     * Step 1: This is the event triggered when a user selects a tab on the navigation bar.
     * Implement the associated Presenter listener method so we could pass the event down the chain
     * of responsibility.
     */
    @Override
    public void onTabSelected(BottomNavState tab) {
        // Tabs without a case here fall to default and do nothing. No tab reaches
        // navigateToSettings through this switch.
        switch (tab) {
            case HOME:
                presenter.onUserClickedHome();
                break;
            case LEADS:
                presenter.onUserClickedLeads();
                break;
            case OPPCENTER:
                presenter.onUserClickedOpp();
                break;
            case MESSAGES:
                presenter.onUserClickedMessages();
                break;
            default:
                break;
        }
    }

    /**
     * This only starts login. Callers finish this activity themselves.
     */
    void navigateToLoginActivity() {
        Intent oppCenterIntent = LoginActivity.createFreshStartIntent(this);
        startActivity(oppCenterIntent);
    }

    /**
     * Login state is read on every navigation, so a logout made elsewhere takes effect on the next
     * tab tap.
     */
    boolean isLoggedIn() {
        return SpInfoManager.Companion.getInstance().isLoggedIn();
    }
}
