/*
 * Same check as condition 2: it holds only while the payment manager's pay-for-all block is off.
 */
package com.norrino.pros.deeplink

import com.norrino.pros.managerfactory.ManagerFactory

internal val DeepLinkDestinationCondition3: () -> Boolean = {
    ! ( ManagerFactory.getInstance().paymentManager.isUserBlockedFromPayForAll ) }
