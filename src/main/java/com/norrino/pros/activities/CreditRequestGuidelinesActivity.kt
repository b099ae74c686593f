/*
 * Screen that loads the credit request properties for the current pro's entity and lists their
 * guidelines before the lead's credit request. onCreate shows progress, runs the request on the io
 * scheduler and observes it on the ui scheduler, handing the result or error to the two handlers
 * built from this activity. populateGuidelinesContainer swaps progress for content and fills the
 * list. The lead arrives in the launching intent under LEAD_EXTRA, and the subscription sits in
 * disposables until onDestroy.
 */
package com.norrino.pros.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.creditrequest.CreditRequestMainActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.databinding.CrGuidelinesListViewItemBinding
import com.norrino.pros.databinding.CrGuidelinesViewBinding
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.pros.webservice.CreditRequestWebservice
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Shows the credit request guidelines of the pro's account, then goes on to the credit request of
 * the lead.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class CreditRequestGuidelinesActivity : Hilt_CreditRequestGuidelinesActivity() {

    @Inject lateinit var spInfoManager: SpInfoManager

    private lateinit var binding: CrGuidelinesViewBinding
    private val disposables = CompositeDisposable()
    private val schedulerProvider = DefaultSchedulerProvider()

    /**
     * Read anew on every access. The activity must be started with createIntent's intent, or the
     * cast of the absent extra throws.
     */
    private val lead: SpLead
        get() = intent.getSerializableExtra(LEAD_EXTRA) as SpLead

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CreditRequestGuidelinesActivitySpecialViewBindingInflater(this).invoke() as CrGuidelinesViewBinding
        setContentView(binding.root)
        setSupportActionBar(binding.mainToolbar.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Content stays hidden behind the progress view until populateGuidelinesContainer swaps
        // them.
        binding.content.hide()
        binding.progress.show()

        val onLoaded = CreditRequestGuidelinesActivityOnCreate1(this)
        val onError = CreditRequestGuidelinesActivityOnCreate2(this)
        disposables.add(
            CreditRequestWebservice.createCreditRequestWebService(this)
                .getCreditRequestProperties(spInfoManager.requireSpInfo().entityId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ onLoaded(it) }, { onError(it) })
        )
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onDestroy() {
        // Disposing the pending request keeps its callbacks from touching views after the activity
        // is gone.
        disposables.dispose()
        super.onDestroy()
    }

    /**
     * One row per guideline; Continue opens the credit request with these properties.
     */
    fun populateGuidelinesContainer(property: CreditRequestProperty) {
        binding.progress.hide()
        binding.content.show()
        // Cleared first, so a second call replaces the rows instead of appending to them.
        binding.crGuidelines.removeAllViews()
        // Each guideline string gets one inflated item view, attached directly to crGuidelines.
        property.copyGuideLines.forEach { guideline ->
            CrGuidelinesListViewItemBinding.inflate(LayoutInflater.from(this), binding.crGuidelines, true)
                .text1.text = guideline
        }
        binding.continueButton.setOnClickListener {
            // Finishing here keeps the guidelines screen off the back stack behind the credit
            // request.
            startActivity(CreditRequestMainActivity.createIntent(this, lead, property))
            finish()
        }
    }

    companion object {
        private const val LEAD_EXTRA = "LEAD"

        fun createIntent(context: Context, lead: SpLead): Intent =
            Intent(context, CreditRequestGuidelinesActivity::class.java).putExtra(LEAD_EXTRA, lead)
    }
}
