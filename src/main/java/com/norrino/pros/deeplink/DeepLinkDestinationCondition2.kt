/*
 * Route condition that holds only while the payment manager does not block the user from paying
 * for all.
 */
package com.norrino.pros.deeplink

import com.norrino.pros.managerfactory.ManagerFactory

internal val DeepLinkDestinationCondition2: () -> Boolean = {
    ! ( ManagerFactory.getInstance().paymentManager.isUserBlockedFromPayForAll ) }
