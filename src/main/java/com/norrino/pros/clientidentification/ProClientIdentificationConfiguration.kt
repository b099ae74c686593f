/*
 * Supplies client identification settings for this app. The issuer and affiliate values are fixed,
 * token validation is read from an app property, and the entity fields come from the current SP
 * info.
 */
package com.norrino.pros.clientidentification

import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import com.norrino.pros.spinfomanager.SpInfoManager
import javax.inject.Provider

class ProClientIdentificationConfiguration(
    val appPropertyManager: AppPropertyManager,
    val spInfoManager: Provider<SpInfoManager>,
): ClientIdentificationConfiguration {

    override val isEnabled: Boolean = true
    override val issuer: String = "promobiledroid"
    /**
     * Read again on every access, with true passed as the default for the property's boolean
     * value.
     */
    override val isTokenValidationEnabled: Boolean get() = appPropertyManager.getAppProperty(
        componentName = "com.obridex.mobileapps",
        propertyName = "android.client.side.token.validation"
    ).getBooleanValue(defaultValue = true)

    override val affiliateId: Long = 54567018
    /**
     * Any exception from requireSpInfo becomes null instead of propagating. The Provider is
     * resolved on every read, and entityId below works the same way.
     */
    override val entityHash: String? get() =
        runCatching { spInfoManager.get().requireSpInfo().entityHash }.getOrNull()
    override val entityId: Long? get() =
        runCatching { spInfoManager.get().requireSpInfo().entityId }.getOrNull()
}
