/*
 * Short-lived activity that decides where a lead launch should go and then finishes. On every
 * resume, resolveLaunchIntent reads either a lead id extra or a deep link URI. Deep links go
 * through LeadDeepLinkParser in handleDeepLink, which either starts ProAppActivity or
 * RoutingActivity directly or loads the lead through loadLead. loadLead fetches the lead off the
 * main thread, and openLeadDestination picks the screen from deepLinkAction, the parse result
 * stored by handleDeepLink. Load failures and unmatched cases fall back to RoutingActivity.
 */
package com.norrino.pros.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.database.SortType
import com.norrino.pros.database.leadfiltertypes.newleadfiltertypes.ActiveLeadsFilter
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.LeadDeepLinkData
import com.norrino.pros.utilities.LeadDeepLinkParser
import com.norrino.pros.utilities.LeadDeepLinkType
import com.norrino.sharedcomponents.analytics.AnalyticsInterface

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.disposables.CompositeDisposable

import timber.log.Timber

import java.util.Locale

import javax.inject.Inject

/**
 * Resolves a lead id extra or a deep link and routes to the matching destination.
 */
@Instrumented
@AndroidEntryPoint(AppCompatActivity::class)
class LeadDetailsLauncher: Hilt_LeadDetailsLauncher()
{
    /**
     * Holds the lead load subscription; disposing it in onDestroy drops a result that arrives
     * after the activity is gone.
     */
    private val disposables        = CompositeDisposable()
    /**
     * Built here rather than injected; loadLead uses its io and ui schedulers.
     */
    private val schedulerProvider  = DefaultSchedulerProvider()

    @Inject lateinit var leadDetailsManager:    LeadDetailsManager
    @Inject lateinit var analyticsInterface:    AnalyticsInterface
    @Inject lateinit var crashlytics:           FirebaseCrashlytics

    /**
     * Parse result of the last handled deep link, set even when parsing yields null. It stays null
     * for launches by lead id extra, which sends openLeadDestination to its fallback branch.
     */
    private var deepLinkAction: LeadDeepLinkData? = null

    companion object
    {
        // Extra key for the LeadSearchContext passed to the leads list destination.
        const val SEARCH_CONTEXT_EXTRA = "leadSearchContext"

        const val LEAD_ID_EXTRA = "LEAD_UPDATED_EXTRA"

        // A leadId of 0 reads the same as a missing extra, so resolveLaunchIntent then looks at
        // the intent data first.
        fun createIntent(context: Context, leadId: Long) =
            Intent(context, LeadDetailsLauncher::class.java)
                .putExtra(LEAD_ID_EXTRA, leadId)
    }

    override fun onCreate(
        savedInstanceState: Bundle?
    )
    {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_lead_details_launcher)
    }

    override fun onDestroy()
    {
        disposables.dispose()

        super.onDestroy()
    }

    override fun onResume()
    {
        super.onResume()

        // Resolving here rather than in onCreate means the intent is resolved again each time the
        // activity returns to the foreground.
        resolveLaunchIntent()
    }

    fun resolveLaunchIntent()
    {
        // 0 is the default when the extra is absent, and it selects the deep link branches below
        // when the intent has data.
        var leadId = intent.getLongExtra(LEAD_ID_EXTRA, 0L)

        //SCENARIO: Activity resumed from Deep Link
        if (leadId == 0L
            && Intent.ACTION_VIEW == intent.action
            && intent.data != null)
        {
            // Routing logic
            intent.data?.let { data ->
                // Log the deep link to analytics
                "Deep Link Opened".lowercase(Locale.ROOT).let { deepLinkOpenedKey ->
                    analyticsInterface.trackEvent(
                        eventName = deepLinkOpenedKey,
                        additionalProperties = mapOf(
                            "url" to data.toString()
                        )
                    )
                }

                handleDeepLink(data = data)
            }
        }
        else
        //SCENARIO: Intent carries data without a VIEW action
        if (leadId == 0L && intent.data != null)
        {
            // Same routing as a VIEW deep link, but without the analytics event.
            val data = intent.data!!

            handleDeepLink(data)
        }
        //SCENARIO: Lead id passed as an extra
        else
        {
            // Reached when an id extra is present, or when there is neither an id nor data; in the
            // latter case the lead is requested with id 0.
            loadLead(leadId)
        }
    }

    /**
     * The fetch runs on the io scheduler and the result is handled on the ui scheduler, so
     * openLeadDestination can start activities.
     */
    private fun loadLead(leadId: Long)
    {
        disposables.add(
            leadDetailsManager.getLead(leadId)
                              .subscribeOn(schedulerProvider.io())
                              .observeOn(schedulerProvider.ui())
                              .subscribe(
                                  {
                                      openLeadDestination(it)
                                  },
                                  { throwable ->
                                      Timber.e(throwable)
                                      // On error, fall back to routing
                                      finish()
                                      // Example: a getLead error for any id finishes this activity
                                      // and opens RoutingActivity.
                                      startActivity(RoutingActivity.createIntent(this))
                                  }
                              )
        )
    }

    /**
     * Finishes before starting the next screen, so this launcher leaves the back stack. Example:
     * createIntent(context, 42) leads to loadLead(42) with deepLinkAction null, so the else branch
     * opens RoutingActivity rather than lead details.
     */
    private fun openLeadDestination(lead: SpLead)
    {
        finish()

        when(deepLinkAction?.deepLinkType)
        {
            LeadDeepLinkType.SINGLE_LEAD_DETAILS ->
            {
                startActivity(Intent(this, ProAppActivity::class.java).apply {
                    // ProAppActivity receives the destination as the enum ordinal; lead details
                    // takes leadId as a Long, while the opportunity cases below pass it as an Int.
                    putExtra("DESTINATION", Destination.LEAD_DETAILS.ordinal)
                    putExtra("leadId", lead.leadId)
                })

                finish()
            }

            LeadDeepLinkType.PPOL_ACCEPT ->
            {
                startActivity(Intent(this, ProAppActivity::class.java).apply {
                    putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD_DETAILS.ordinal)
                    putExtra("leadId", lead.leadId.toInt())
                    // Accept and decline differ only in which auto flag is set, and PPOL_VIEW sets
                    // neither.
                    putExtra("autoAccept", true)
                })

                finish()
            }

            LeadDeepLinkType.PPOL_DECLINE ->
            {
                startActivity(Intent(this, ProAppActivity::class.java).apply {
                    putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD_DETAILS.ordinal)
                    putExtra("leadId", lead.leadId.toInt())
                    putExtra("autoDecline", true)
                })

                finish()
            }

            LeadDeepLinkType.PPOL_VIEW ->
            {
                startActivity(Intent(this, ProAppActivity::class.java).apply {
                    putExtra("DESTINATION", Destination.OPPORTUNITY_LEAD_DETAILS.ordinal)
                    putExtra("leadId", lead.leadId.toInt())
                })

                finish()
            }

            else ->
            {
                startActivity(RoutingActivity.createIntent(this))
            }
        }
    }

    fun handleDeepLink(
        data: Uri
    )
    {
        // apply stores the parse result in deepLinkAction before the type is read, so loadLead and
        // openLeadDestination see the same parsed link. A null result or a null type skips the
        // when entirely.
        LeadDeepLinkParser.parse(data, crashlytics).apply {
            deepLinkAction = this
        }?.deepLinkType?.let { type ->
            when(type)
            {
                LeadDeepLinkType.SINGLE_LEAD_DETAILS,
                LeadDeepLinkType.PPOL_ACCEPT,
                LeadDeepLinkType.PPOL_DECLINE,
                LeadDeepLinkType.PPOL_VIEW ->
                {
                    // These four types need the lead object, so routing continues in
                    // openLeadDestination once loadLead returns.
                    deepLinkAction?.let { action ->
                        //Need to load the lead for updates
                        loadLead(action.leadId)
                    }
                }

                LeadDeepLinkType.FILTER_ALL ->
                {
                    Timber.d("Go to main pipeline")

                    startActivity(RoutingActivity.createIntent(this))

                    finish()
                }

                LeadDeepLinkType.FILTER_CLOSED ->
                {
                }

                LeadDeepLinkType.FILTER_UNCALLED ->
                {
                    startActivity(
                        Intent(this, ProAppActivity::class.java).also { intent ->
                            intent.putExtra(
                                "DESTINATION",
                                Destination.LEADS.ordinal
                            )
                            // Both filter links open the leads list with the first page of up to
                            // 500 active leads, newest first.
                            intent.putExtra(
                                SEARCH_CONTEXT_EXTRA,
                                LeadSearchContext().also { context ->
                                    context.pageSize = 500
                                    context.pageNum = 0
                                    context.pipelineFilter = ActiveLeadsFilter()
                                    context.sortType = SortType.NEWEST
                                }
                            )
                        }
                    )

                    finish()
                }

                LeadDeepLinkType.FILTER_UNCONTACTED ->
                {
                    startActivity(
                        Intent(this, ProAppActivity::class.java).also { intent ->
                            intent.putExtra(
                                "DESTINATION",
                                Destination.LEADS.ordinal
                            )
                            intent.putExtra(
                                SEARCH_CONTEXT_EXTRA,
                                LeadSearchContext().also { context ->
                                    context.pageSize = 500
                                    context.pageNum = 0
                                    context.pipelineFilter = ActiveLeadsFilter()
                                    context.sortType = SortType.NEWEST
                                }
                            )
                        }
                    )

                    finish()
                }

                // Example: a link on the host checked below with leadId=abc fails toLongOrNull and
                // takes the else path to the plain leads list, as does any link on another host.
                LeadDeepLinkType.UNKNOWN ->
                {
                    //Unknown: open lead details for office links with a lead id, otherwise the leads list
                    if (intent.data?.host == "office.example" && data.getQueryParameter("leadId")?.toLongOrNull() != null) {
                        // Office-host links with a numeric leadId open lead details directly.
                        // templateId falls back to -1 when the query has none.
                        Intent(this, ProAppActivity::class.java).also { intent ->
                            intent.putExtra(
                                "DESTINATION",
                                Destination.LEAD_DETAILS.ordinal
                            )
                            // The condition above already required a numeric leadId, so the 0L
                            // default is not reached here.
                            intent.putExtra(
                                "leadId",
                                data.getQueryParameter("leadId")?.toLongOrNull() ?: 0L
                            )
                            intent.putExtra(
                                "templateId",
                                data.getQueryParameter("templateId")?.toLongOrNull() ?: -1L
                            )
                        }.also {
                            startActivity(it)
                        }
                        finish()
                    } else {
                        // Opens the leads list without a SEARCH_CONTEXT_EXTRA, unlike the filter
                        // links.
                        startActivity(
                            Intent(this, ProAppActivity::class.java).also { intent ->
                                intent.putExtra(
                                    "DESTINATION",
                                    Destination.LEADS.ordinal
                                )
                            }
                        )
                        finish()
                    }
                    finish()
                }
            }
        }
    }
}
