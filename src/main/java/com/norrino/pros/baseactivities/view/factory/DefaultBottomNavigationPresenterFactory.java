/*
 * Default factory the holder falls back to. It caches nothing, so each call builds a new
 * DefaultBottomNavigationViewPresenter around the given bar view.
 */
package com.norrino.pros.baseactivities.view.factory;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;
import com.norrino.pros.baseactivities.view.presenter.DefaultBottomNavigationViewPresenter;

/**
 * Creates {@link BottomNavigationViewPresenter}s
 */
class DefaultBottomNavigationPresenterFactory implements BottomNavigationPresenterFactory {

    @Override
    public BottomNavigationViewPresenter createBottomNavigationViewPresenter(BottomNavigationBarView bottomNavigationBarView) {
        return new DefaultBottomNavigationViewPresenter(bottomNavigationBarView);
    }
}
