/*
 * Picks the onboarding card variant: it loads the user on the io scheduler, parses the account
 * creation date, and queries the action rule only for accounts created within the last 28 days.
 * Every other case yields CONTROL, including a parse failure or a load error.
 */
package com.norrino.pros.utilities.actionrule.evaluators

import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.user.manager.UserManager
import com.norrino.pros.utilities.actionrule.ActionRuleManager
import com.norrino.pros.utilities.actionrule.TestVariant
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import org.joda.time.LocalDate
import timber.log.Timber

class OnBoardingCardEvaluator(
    private val actionRuleManager: ActionRuleManager,
    private val userManager: UserManager,
    private val schedulerProvider: SchedulerProvider
) : VariantTestEvaluator {

    override fun getVariant(): Single<TestVariant> {
        return userManager.getUserInfo()
            .subscribeOn(schedulerProvider.io())
            .flatMap { user ->
                try {
                    // The pattern has no zone, so the text is read in the device's default time
                    // zone; text that does not start in this form throws ParseException, which is
                    // caught below.
                    val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                    val userCreateDate: Date = format.parse(user.createDate)
                    // Start of the local day 28 days before today; an account created today is
                    // always after it.
                    val dateMinusAccountAge: Date =
                        LocalDate.now().minusDays(ON_BOARDING_ACCOUNT_AGE_THRESHOLD_IN_DAYS)
                            .toDate()

                    // True only for accounts created after that midnight, that is, less than about
                    // 28 days old.
                    val createdMoreThanTwentyEightDaysBefore: Boolean =
                        userCreateDate.after(dateMinusAccountAge)

                    if (createdMoreThanTwentyEightDaysBefore) {
                        actionRuleManager.getActionRule(
                            "PRO_ANDROID_APM_394_ONBOARDING_CARD", true
                        )
                    } else {
                        Single.just(TestVariant.CONTROL)
                    }
                } catch (error: Throwable) {
                    Timber.e(error)
                    Single.just(TestVariant.CONTROL)
                }
            }
            .onErrorReturn {
                Timber.e(it)
                TestVariant.CONTROL
            }

    }

    companion object {
        const val ON_BOARDING_ACCOUNT_AGE_THRESHOLD_IN_DAYS = 28
    }
}
