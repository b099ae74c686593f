/*
 * Checks the helper's choice for a remind-me reprompt at six and at eight days since the last
 * prompt, and with the last flag switched off.
 */
package com.norrino.pros.confirmcontactinfo.manager

import com.norrino.pros.data.SpContactInfoDTO
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfirmContactInfoHelperTest {

    private val contacts = listOf(SpContactInfoDTO(1, "5550100", "BUS PHONE", useForLead = true), SpContactInfoDTO(2, "5550101"))

    @Test
    fun aRemindMeLaterPromptComesBackOnlyAfterItsDays() {
        val helper = ConfirmContactInfoHelper()
        val remindMe = ConfirmContactInfoPersistenceHelper.REPROMPT_MODE_VALUE_REMIND_ME

        // Six days back gives null and eight days gives true. With the last argument false, eight
        // days gives null as well.
        assertNull(helper.getConfirmContactInfoActivityToLaunch(contacts, DateTime.now().minusDays(6), remindMe, 6, 7, true))
        assertEquals(true, helper.getConfirmContactInfoActivityToLaunch(contacts, DateTime.now().minusDays(8), remindMe, 6, 7, true))
        assertNull(helper.getConfirmContactInfoActivityToLaunch(contacts, DateTime.now().minusDays(8), remindMe, 6, 7, false))
    }
}
