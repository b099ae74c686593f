/*
 * Decides whether opportunity leads are shown and whether an intro tooltip should appear. Access
 * comes from full OPPORTUNITIES permission or from the subscription-admin path, which needs the
 * Admin role, the SUBSCRIPTION pro type and an enabled split test. The tooltip applies only on
 * that admin path and only until markIntroTooltipShown stores true under the companion key, which
 * isOlIntroTooltipShown reads back.
 */
package com.norrino.pros.opportunityleads.manager

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.userpermissions.AngiUserRole
import com.norrino.pros.userpermissions.ProFeature
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class OppLeadDisplayManager @Inject constructor(
    private val userPermissionManager: UserPermissionManager,
    private val dataStoreInterface: PreferenceStore,
    private val splitRepository: SplitRepository,
    private val dispatcherProvider: DispatcherProvider
) {

    /**
     * Emits a single result computed on the IO dispatcher; any exception thrown while computing it
     * emits a result with both flags false.
     */
    fun displayOl(): Flow<OlDisplayFeature> {
        return flow {
            val isSubscriptionAdminEnabled = isSubscriptionAdminEnabled()
            val olPermission = userPermissionManager
                .checkPermission(ProFeature.OPPORTUNITIES)
                .hasFullAccess() || isSubscriptionAdminEnabled
            // For example, a subscription admin whose flag was never stored reads false, so the
            // tooltip is enabled.
            val tooltipEnabled =
                if(isSubscriptionAdminEnabled) !isOlIntroTooltipShown() else false
            emit(OlDisplayFeature(olPermission, tooltipEnabled))
        }.catch { emit(OlDisplayFeature(false, false)) }
            .flowOn(dispatcherProvider.IO)
    }

    /**
     * Takes only the first stored value; an empty flow or an unset key counts as not shown.
     */
    suspend fun isOlIntroTooltipShown(): Boolean {
        return dataStoreInterface
            .observe(booleanPreferencesKey(SUBSCRIPTION_ADMIN_OL_INTRO_TOOLTIP_SHOWN))
            .firstOrNull() ?: false
    }

    /**
     * Applies the same access rule as displayOl, but synchronously and without its exception
     * handling.
     */
    fun hasOpportunityLeadsAccess() : Boolean {
        return userPermissionManager
            .checkPermission(ProFeature.OPPORTUNITIES)
            .hasFullAccess() || isSubscriptionAdminEnabled()
    }

    /**
     * The split test is queried only when the role and type both match.
     */
    fun isSubscriptionAdminEnabled(): Boolean {
        return if(userPermissionManager.matchesRoleAndType(
                AngiUserRole.Admin,
                ProTypeManager.ProType.SUBSCRIPTION
            )) {
            splitRepository.getTestGroup(
                SplitTest.PRO_LEADS_ENABLE_SUBSCRIPTION_PRO_TYPE_FOR_OL_LEADS
            ).isOn
        } else {
            false
        }
    }

    fun markIntroTooltipShown() {
        dataStoreInterface.put(
            booleanPreferencesKey(SUBSCRIPTION_ADMIN_OL_INTRO_TOOLTIP_SHOWN), true)
    }

    data class OlDisplayFeature(
        val isOLFeaturePermitted: Boolean = false,
        val isTooltipEnabled: Boolean = false
    )

    companion object {
        const val SUBSCRIPTION_ADMIN_OL_INTRO_TOOLTIP_SHOWN = "SUBSCRIPTION_ADMIN_OL_INTRO_TOOLTIP_SHOWN"
    }
}
