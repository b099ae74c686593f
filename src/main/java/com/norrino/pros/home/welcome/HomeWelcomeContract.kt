/*
 * Defines the welcome screen's view and presenter; only the view's email handler receives an
 * entity id.
 */
package com.norrino.pros.home.welcome

interface HomeWelcomeContract {

    interface View {

        fun emailButtonClicked(entityId: Long)

        fun callButtonClicked()
    }

    interface Presenter {

        fun emailButtonClicked()

        fun callButtonClicked()

        fun attachView(view: View)
    }
}
