/*
 * Deprecated presenter contract for the bottom navigation bar, with one callback for each of the
 * five tabs a user can tap.
 */
package com.norrino.pros.baseactivities.view.presenter;

import com.norrino.pros.mvp.ViewPresenter;

/**
 * BottomNavigation Presenter contract
 */
@Deprecated
public interface BottomNavigationViewPresenter extends ViewPresenter {

    void onUserClickedLeads();

    void onUserClickedMessages();

    void onUserClickedOpp();

    void onUserClickedHome();

    void onUserClickedAccount();
}
