/*
 * Declares how a bottom navigation presenter is made from a bar view. It also has a static holder
 * that hands out one shared factory, creating the default factory on first use unless another was
 * set first.
 */
package com.norrino.pros.baseactivities.view.factory;

import com.norrino.pros.baseactivities.view.BottomNavigationBarView;
import com.norrino.pros.baseactivities.view.presenter.BottomNavigationViewPresenter;

/**
 * Creates {@link BottomNavigationViewPresenter}s for a {@link BottomNavigationBarView}.
 */
public interface BottomNavigationPresenterFactory {

    BottomNavigationViewPresenter createBottomNavigationViewPresenter(BottomNavigationBarView bottomNavigationBarView);

    class Holder {
        private static BottomNavigationPresenterFactory bottomNavigationPresenterFactory;

        /**
         * Creates the default factory lazily on the first call when nothing is set, and again
         * after setInstance(null). Later calls return that same object.
         */
        public static BottomNavigationPresenterFactory getInstance() {
            if (bottomNavigationPresenterFactory == null) {
                bottomNavigationPresenterFactory = new DefaultBottomNavigationPresenterFactory();
            }

            return bottomNavigationPresenterFactory;
        }

        /*
         * Replaces the factory returned by getInstance()
         */
        public static void setInstance(BottomNavigationPresenterFactory viewPresenterFactory) {
            bottomNavigationPresenterFactory = viewPresenterFactory;
        }
    }
}
