/*
 * Shows one lead message inside the bottom-bar base activity and acts as the view for its
 * presenter. The message and lead arrive as serializable intent extras, and the presenter is built
 * from them through the factory holder. On every resume the presenter runs its read-marking check
 * and rebinds the fields. The reply menu item is saved when the options menu is created, and its
 * visibility is then delegated to the presenter. Choosing reply closes this screen and opens the
 * compose screen.
 */
package com.norrino.pros.leaddetails.views.leadmessage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityLeadMessageDetailBinding
import com.norrino.pros.leaddetails.views.emailcompose.EmailComposeActivity
import com.norrino.pros.leaddetails.views.factory.LeadDetailsViewPresenterFactory

class LeadMessageDetailActivity : BaseBottomBarNavigationActivity<LeadMessageDetailViewPresenter>(), LeadMessageDetailView {

    // the activity layout is inflated as the first child of the base container
    private val binding: ActivityLeadMessageDetailBinding by lazy(LazyThreadSafetyMode.NONE) {
        // The binding targets the container's first child, so it must not be read before the base
        // class has inflated getContainerView's layout there. Lazy without synchronization assumes
        // access only from the main thread.
        ActivityLeadMessageDetailBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * This is null until onCreateOptionsMenu runs. Until then, showReply changes nothing.
     */
    private var replyMenuItem: MenuItem? = null

    override fun getContainerView(): Int {
        return R.layout.activity_lead_message_detail
    }

    override fun getMenuItemId(): Int {
        return R.id.action_leads
    }

    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): LeadMessageDetailViewPresenter {
        // The casts throw if either extra is missing or of another type, so the activity must be
        // started with createIntent's keys.
        val comm = intent.getSerializableExtra(LEAD_MESSAGE_EXTRA) as LeadActivity
        val lead = intent.getSerializableExtra(LEAD_EXTRA) as SpLead
        return LeadDetailsViewPresenterFactory.Holder.getInstance()
                .createLeadMessageDetailViewPresenter(comm, this, this, lead)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //Set the Display option to GO back
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not once, so the mark-read check and the field binding repeat
        // each time the screen returns to the foreground.
        presenter.onViewCreated()
        presenter.bindMessageData()
    }

    override fun onPause() {
        presenter.onViewPaused()
        super.onPause()
    }

    override fun onDestroy() {
        presenter.onViewDestroyed()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // inflate the reply menu; the presenter decides whether reply is visible
        menuInflater.inflate(R.menu.reply_message_menu, menu)

        // The item is stored before bindReplyMenu runs, so the presenter's showReply call can find
        // it.
        replyMenuItem = menu.findItem(R.id.reply_message)
        presenter.bindReplyMenu()
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId ==  R.id.reply_message) {
            presenter.userClickedReply()
            return true
        }
        else if (item.itemId == android.R.id.home){
            // The up arrow simply finishes this activity rather than navigating to a parent.
            finish()
            return true
        }
        else {
            return super.onOptionsItemSelected(item)
        }
    }

    override fun setMessageTo(to: String) {
        binding.messageToTv.text = to
    }

    override fun setMessageFrom(from: String) {
        binding.messageFromTv.text = from
    }

    override fun setMessageDate(date: String) {
        binding.messageReceiveSentDate.text = date
    }

    override fun setMessageDateLabel(label: Int){
        binding.messageReceiveSentDateLabel.setText(label)
    }

    override fun setMessageSubject(messageSubjectText: String) {
        binding.messageSubjectTv.text = messageSubjectText
    }

    override fun setMessageBody(messageBodyText: String) {
        binding.messageTv.text = messageBodyText
    }

    override fun showReply(showReplyAction: Boolean) {
        replyMenuItem?.isVisible = showReplyAction
    }

    override fun startReplyToMessageActivity(lead : SpLead, replyToMessage: LeadActivity) {
        // Finishing first removes this screen from the back stack, so leaving the compose screen
        // does not return here.
        finish()
        startActivity(EmailComposeActivity.createIntent(this, lead, replyToMessage))
    }

    companion object {
        private const val LEAD_MESSAGE_EXTRA = "message"
        private const val LEAD_EXTRA = "spLead"
        /**
         * The keys written here are the same ones read in getBottomNavigationPresenter. Both
         * objects travel as serializable extras.
         */
        fun createIntent(context: Context, message: LeadActivity, spLead : SpLead): Intent {
            return Intent(context, LeadMessageDetailActivity::class.java)
                    .putExtra(LEAD_MESSAGE_EXTRA, message)
                    .putExtra(LEAD_EXTRA, spLead)
        }
    }
}
