package com.norrino.pros.clientidentification

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import com.norrino.pros.spinfomanager.SpInfoManager
import javax.inject.Provider

class ProClientIdentificationConfiguration(
    val appPropertyManager: AppPropertyManager,
    val spInfoManager: Provider<SpInfoManager>,
): ClientIdentificationConfiguration {

    override fun isEnabled(): Boolean = true
    override fun getIssuer(): String = "promobiledroid"
    /**
     * Validation stays on when the property gives no boolean value.
     */
    override fun isTokenValidationEnabled(): Boolean = appPropertyManager.getAppProperty(
        context = "com.obridex.mobileapps",
        propertyName = "android.client.side.token.validation"
    ).getBooleanValue(defaultValue = true)

    override fun getAffiliateId(): Long = 54567018
    /**
     * Any exception from requireSpInfo, or from getting the manager, becomes null instead of
     * propagating.
     */
    override fun getEntityHash(): String? =
        runCatching { spInfoManager.get().requireSpInfo().entityHash }.getOrNull()
    override fun getEntityId(): Long? =
        runCatching { spInfoManager.get().requireSpInfo().entityId }.getOrNull()
}
