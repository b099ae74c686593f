/*
 * Declares the three view lifecycle callbacks a presenter receives: creation, pause and
 * destruction.
 */
package com.norrino.pros.mvp;

public interface ViewPresenter {
    void onViewCreated();

    void onViewPaused();

    void onViewDestroyed();
}
