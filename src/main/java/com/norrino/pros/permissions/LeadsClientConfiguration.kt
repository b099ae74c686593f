/*
 * Builds the network configuration requested through NetworkConfigProvider from repositories,
 * string resources, device build fields and the session. Each getNetworkConfig call reads these
 * sources again, so the result reflects state at call time. The two auth headers block on the
 * first value of repository flows, so the calling thread waits until those flows emit.
 */
package com.norrino.pros.permissions

import android.content.Context
import android.os.Build
import com.belnomex.angipropreferences.permissions.HeaderKey
import com.belnomex.angipropreferences.permissions.NetworkConfig
import com.belnomex.angipropreferences.permissions.NetworkConfigProvider
import com.belnomex.angipropreferences.permissions.PlatformPath
import com.belnomex.angipropreferences.permissions.QueryParamKey
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.pros.R
import com.norrino.pros.network.AlRepository
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

@Singleton
class LeadsClientConfiguration @Inject constructor(
    @ApplicationContext private val context: Context,
    private val spInfoRepository: SpInfoRepository,
    private val sessionManager: SessionManager,
    private val environmentManager: EnvironmentManager,
    private val alRepository: AlRepository
): NetworkConfigProvider {
    override fun getNetworkConfig(): NetworkConfig {
        // The entity ID falls back to "-1" when the repository has none and to an empty string
        // when reading it throws, so an absent ID and a failed read produce different values.
        val entityId: String = try {
            spInfoRepository.getEntityId()?.toString() ?: "-1"
        } catch (e: Exception) {
            ""
        }
        // The Authorization header becomes "Bearer " with nothing after it when no auth record or
        // token is present, and ENTITY_HASH is always sent as the fixed text "unknown".
        return NetworkConfig(
            serviceProviderId = entityId,
            obriDexBaseUrl = environmentManager.buildBaseUrl(EnvironmentManager.ApiHost.Main),
            platformUrlPath = PlatformPath.ANDROID,
            queryParams = mapOf(
                QueryParamKey.ENTITY_HASH to "unknown",
                QueryParamKey.ENTITY_ID to try {
                    // Same lookup and fallbacks as entityId above, but the repository is read a
                    // second time instead of reusing that value.
                    spInfoRepository.getEntityId()?.toString() ?: "-1"
                } catch (e: Exception) {
                    ""
                },
                QueryParamKey.R_ACCESS_KEY to context.resources.getString(R.string.r_accesskey),
                QueryParamKey.R_APP_VERSION to EnvUtils.getVersionName(context),
                QueryParamKey.R_APPLICATION_ID to context.resources.getString(R.string.r_application_id),
                QueryParamKey.R_CARRIER to EnvUtils.getCarrier(context),
                QueryParamKey.R_MODEL to (Build.MODEL ?: "UNKNOWN"),
                QueryParamKey.R_OS_VERSION to (Build.VERSION.RELEASE ?: "UNKNOWN"),
                QueryParamKey.R_PLATFORM to "android",
                QueryParamKey.R_USERNAME to context.resources.getString(R.string.r_username),
                QueryParamKey.SESSION_ID to sessionManager.getSessionId(),
            ),
            headers = mapOf(
                HeaderKey.X_ANGI_SUB to runBlocking {  alRepository.getSub().first()!! },
                HeaderKey.AUTHORIZATION to "Bearer " + (runBlocking {  alRepository.observeAuth().first()?.accessToken } ?: ""),
                HeaderKey.ACCEPT to "application/json",
            )
        )
    }
}
