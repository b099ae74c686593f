/*
 * Turns fetched spend data into the app model: week and month figures are copied field for field,
 * and a pause or resume offer is chosen from whether leads are on. The support part is a stateless
 * shared object.
 */
package com.norrino.pros.spendcontrol.manager

import com.norrino.pros.spendcontrol.model.SpendControlModel
import com.norrino.pros.spendcontrol.model.SpendControlMonth
import com.norrino.pros.spendcontrol.model.SpendControlPauseResume
import com.norrino.pros.spendcontrol.model.SpendControlSupport
import com.norrino.pros.spendcontrol.model.SpendControlWeek
import com.norrino.pros.spendcontrol.webservice.SpendData
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ProDateTimeUtils

import org.joda.time.DateTime

interface SpendControlModelConverter {

    fun apiToAppModel(api: SpendData, leadsAreOn: Boolean): SpendControlModel

    /**
     * Holds SpInfoManager only for the resume date, so requireSpInfo runs only when leads are off.
     */
    class Default(private val spInfoManager: SpInfoManager) : SpendControlModelConverter {
        override fun apiToAppModel(api: SpendData, leadsAreOn: Boolean): SpendControlModel {
            val week = SpendControlWeek(
                api.weekBegin,
                api.weekLeads,
                api.weekLeadsCost,
                api.weekOpportunities,
                api.weekOpportunitiesCost,
                api.weekTotalCost
            )

            // Leads on: offer pausing until the start of the day after the coming Sunday.
            // Leads off: offer resuming, scheduled at the notifications-on date.
            val pauseResume = if (leadsAreOn) {
                // The date is one day past what nextDateOf gives for Sunday, then moved to the
                // start of that day.
                SpendControlPauseResume.DoPause(
                    ProDateTimeUtils.nextDateOf(ProDateTimeUtils.DayOfWeek.Sunday)
                        .plusDays(1)
                        .withTimeAtStartOfDay()
                )
            } else {
                // notifOnDate passes through the Joda DateTime constructor, so its type must be
                // one that constructor accepts.
                SpendControlPauseResume.DoResume(
                    spInfoManager.requireSpInfo().notifOnDate
                        .let { DateTime(it) }
                )
            }

            val month = SpendControlMonth(
                api.monthBegin,
                api.monthLeads,
                api.monthLeadsCost,
                api.monthOpportunities,
                api.monthOpportunitiesCost,
                api.monthTotalCost
            )

            // Argument order must match the model's constructor: week, offer, support, month.
            return SpendControlModel(
                week,
                pauseResume,
                SpendControlSupport,
                month
            )
        }
    }

}
