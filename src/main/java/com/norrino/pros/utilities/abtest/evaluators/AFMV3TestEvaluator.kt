/*
 * Puts a user in Test1 for the AFM V3 test only while the current time lies within a start/end
 * window read from two app properties and the user has the lead-discount-offer eligibility
 * attribute. In every other case the result is Control.
 */
package com.norrino.pros.utilities.abtest.evaluators

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getString
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.abtest.ABTest
import com.norrino.pros.utilities.abtest.ABTestEvaluator
import com.norrino.pros.utilities.abtest.ABTestResult
import com.norrino.pros.utilities.abtest.UserAttribute
import com.norrino.pros.utilities.kotlinextensions.isBetween

import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

class AFMV3TestEvaluator(
    private val appPropertyManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager
) : ABTestEvaluator {

    override fun isForTest(test: ABTest) = test is ABTest.AFMV3Test

    override fun evaluate(): ABTestResult {
        val startDateString = appPropertyManager.getString(AppProp.AfmV3StartDate)
        val endDateString = appPropertyManager.getString(AppProp.AfmV3EndDate)
        // Both bounds are re-read and parsed as ISO-8601 on each call. Text that does not parse
        // makes parseDateTime throw IllegalArgumentException, and neither this method nor
        // ABTestManager.test catches it.
        val stringToDateParser = ISODateTimeFormat.dateTimeParser()
        val startDate = stringToDateParser.parseDateTime(startDateString)
        val endDate = stringToDateParser.parseDateTime(endDateString)
        // Current instant in the default time zone.
        val currentDate = DateTime()

        // The window check comes first, so the user attribute is queried only when the current
        // time is inside the window.
        return if (currentDate.isBetween(startDate, endDate)
            && spInfoManager.userAttribute(UserAttribute.AFMV3LeadDiscountOfferEligible)
        ) ABTestResult.TestGroup.Test1 else ABTestResult.Control
    }
}
