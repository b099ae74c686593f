/*
 * Hosts the inbox screen inside the bottom-navigation shell and serves as its own view for the
 * presenter. The presenter's feature check picks which toolbar menu is inflated. Menu taps either
 * open settings or ask the ProInboxFragment in the fragment container to start a new message.
 */
package com.norrino.pros.messaging.inbox.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.fragment.app.FragmentContainerView

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.messaging.v2.inbox.ui.ProInboxFragment
import com.norrino.pros.mvp.PresenterFactory
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(ProsBaseBottomNavPresenterActivity::class)
class InboxActivity : Hilt_InboxActivity<InboxContract.View, InboxContract.Presenter>(),
    InboxContract.View {
    override val innerContentViewLayoutId: Int = R.layout.activity_inbox_v2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The bottom bar is shown explicitly each time this screen is created.
        bottomBar.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(
            if (presenter.isComposeNewMessageEnabled()) {
                R.menu.menu_inbox
            } else {
                R.menu.menu_account
            }, menu
        )
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when {
            item.itemId == R.id.menu_account -> {
                navigateToSettings()
                true
            }
            item.itemId == R.id.menu_compose_message -> {
                navigateToComposeNewMessage()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * The intent is not consulted; the presenter always comes from the shared PresenterFactory.
     */
    override fun createPresenter(intent: Intent): InboxContract.Presenter =
        PresenterFactory.getInstance().getInboxPresenter()

    override fun createView(): InboxContract.View = this

    private fun navigateToComposeNewMessage() {
        // Asks the container for its current fragment; if none is attached, the tap does nothing.
        val inboxFragment = findViewById<FragmentContainerView>(R.id.fragment_container)
            .getFragment<ProInboxFragment?>()
        inboxFragment?.openComposeNewMessage()
    }

    companion object {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, InboxActivity::class.java)
    }
}
