/*
 * Keeps, for each API host, which backend environment and URL scheme the app uses, and builds base
 * URLs from them. In release builds (debug false) every host resolves to Prod over HTTPS. In debug
 * builds the environment id, custom host and HTTPS flag are read from Environments under per-host
 * keys. Writing an environment also rewrites the base URL in the AlEnvironment datastore for four
 * fixed environments, and for SMLibrary it passes host and scheme to EnvUtilsFacade. Construction
 * applies a default environment to every host and publishes the instance for getInstance.
 */
package com.norrino.pros.settings.environment

import android.content.Context
import androidx.annotation.Keep
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import com.belnomex.datastore.AlEnvironment
import com.norrino.pros.settings.environment.EnvironmentManager.Environment.Custom
import com.norrino.pros.settings.environment.EnvironmentManager.Environment.DevBravo
import com.norrino.pros.settings.environment.EnvironmentManager.Environment.DevVictor
import com.norrino.pros.settings.environment.EnvironmentManager.Environment.Prod
import com.norrino.pros.settings.environment.EnvironmentManager.Environment.QA3
import com.norrino.pros.settings.environment.EnvironmentManager.Environment.Staging
import com.norrino.pros.settings.environment.EnvironmentManager.Environment.Test
import com.norrino.pros.settings.repository.Environments
import com.norrino.pros.utilities.EnvUtilsFacade
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking

@Singleton
class EnvironmentManager @Inject constructor(
    @ApplicationContext private val app: Context,
    private val environments: Environments,
    defaultEnv: Environment? = null,
    private val datastore: DataStore<AlEnvironment>,
    private val envUtils: EnvUtilsFacade,
    @Named("isDebug") private val debug: Boolean
) {
    val officeUrl: String get() = "https://office.vendor.example"

    /**
     * The instance is published before the defaults are applied, so getInstance already works
     * during that step. The runBlocking datastore writes run on whichever thread builds the
     * object.
     */
    init {
        instance = this
        applyDefaultEnvironment(defaultEnv)
    }

    val ApiHost.baseUrl: String
        get() = (if (isHttps) "https://" else "http://") + host

    // The JVM names differ from the extension getters', which Java already sees as getBaseUrl and
    // getEnvironment.
    @JvmName("baseUrlOf")
    fun getBaseUrl(apiHost: ApiHost): String = apiHost.baseUrl

    fun buildBaseUrl(apiHost: ApiHost): String = apiHost.baseUrl

    @JvmName("environmentOf")
    fun getEnvironment(apiHost: ApiHost): Environment = apiHost.environment

    /**
     * Every read goes back to the store, so a later setEnvironment shows up immediately.
     */
    val ApiHost.environment: Environment
        get() {
            if (!debug) {
                return Prod
            }

            val storedEnvId = environments.getKey(stringPreferencesKey(environmentKey)) ?: ""
            return when (storedEnvId) {
                Prod.id -> Prod
                "", DevBravo.id -> DevBravo
                DevVictor.id -> DevVictor
                QA3.id -> QA3
                Staging.id -> Staging
                Test.id -> Test
                else -> Custom(
                    customUrl = environments.getKey(stringPreferencesKey(customHostKey)) ?: ""
                )
            }
        }

    private val ApiHost.host: String
        get() = when (val env = environment) {
            is Prod -> prodHost
            is DevBravo, is DevVictor -> devHost
            is QA3 -> qa3Host
            is Staging -> stagingHost
            is Test -> testHost
            is Custom -> env.customUrl
        }

    val ApiHost.isHttps: Boolean
        get() = getHttpsValue()

    /**
     * The default argument reads the stored environment. applyDefaultEnvironment passes the target
     * explicitly because that environment is not written to the store until after this call
     * returns.
     */
    private fun ApiHost.getHttpsValue(
        env: Environment = environment
    ): Boolean {
        if (!debug) {
            return true
        }

        val httpsDefault = when (env) {
            is Prod -> true
            is QA3 -> qa3Https
            is Staging -> stagingHttps
            is DevBravo, is DevVictor -> devHttps
            is Test -> testHttps
            is Custom -> false
        }

        // A stored flag wins over the per-environment default for any environment. Changing only
        // the environment therefore keeps an earlier HTTPS choice.
        return environments.getKey(booleanPreferencesKey(httpsKey)) ?: httpsDefault
    }

    /**
     * Each of these four methods replaces only the base URL, working on a builder copy of the
     * current AlEnvironment.
     */
    private suspend fun setAlDevelopBravo() {
        datastore.updateData { data ->
            data.toBuilder()
                .setBaseUrl("https://office-stagebravo.vendor.example")
                .build()
        }
    }

    private suspend fun setAlDevelopVictor() {
        datastore.updateData { data ->
            data.toBuilder()
                .setBaseUrl("https://office-stagevictor.vendor.example")
                .build()
        }
    }

    private suspend fun setAlProduction() {
        datastore.updateData { data ->
            data.toBuilder()
                .setBaseUrl("https://office.vendor.example")
                .build()
        }
    }

    private suspend fun setAlStaging() {
        datastore.updateData { data ->
            data.toBuilder()
                .setBaseUrl("https://office-stage5a.vendor.example")
                .build()
        }
    }

    fun applyDefaultEnvironment(env: Environment?) {
        // Hosts run in enum order: Main, SMLibrary, then Payments. Because all hosts share the one
        // datastore, the last host given one of the four fixed environments decides its base URL.
        ApiHost.values().forEach {
            if (!debug) {
                setEnvironmentInternal(it, Prod)
                setHttpsInternal(it, true)
            } else {
                // A null env re-applies each host's stored environment. This also writes its HTTPS
                // value: the stored flag if present, otherwise the environment default.
                val targetEnv = env ?: it.environment
                setEnvironmentInternal(it, targetEnv)
                setHttpsInternal(it, it.getHttpsValue(targetEnv))
            }
        }
    }

    /**
     * The HTTPS flag is left as it is; call setHttps separately.
     */
    fun setEnvironment(
        apiHost: ApiHost,
        environment: Environment
    ) {
        setEnvironmentInternal(apiHost, environment)
    }

    private fun setEnvironmentInternal(
        apiHost: ApiHost,
        environment: Environment
    ) {
        // QA3 and Staging write the same URL. Test and Custom leave the datastore base URL as it
        // was.
        if (environment == DevBravo) runBlocking { setAlDevelopBravo() }
        else if (environment == DevVictor) runBlocking { setAlDevelopVictor() }
        else if (environment == Prod) runBlocking { setAlProduction() }
        else if (environment == Staging || environment == QA3) runBlocking { setAlStaging() }

        environments.put(stringPreferencesKey(apiHost.environmentKey), environment.id)
        // The custom key exists only while Custom is selected, because every other choice removes
        // it.
        if (environment is Custom) {
            environments.put(stringPreferencesKey(apiHost.customHostKey), environment.customUrl)
        } else {
            environments.remove(stringPreferencesKey(apiHost.customHostKey))
        }

        // This must come after the store write, because host reads the environment back from the
        // store.
        if (apiHost == ApiHost.SMLibrary) {
            envUtils.setTestHostAddress(app, apiHost.host)
        }
    }

    fun setHttps(
        apiHost: ApiHost,
        isHttps: Boolean
    ) {
        setHttpsInternal(apiHost, isHttps)
    }

    private fun setHttpsInternal(
        apiHost: ApiHost,
        isHttps: Boolean
    ) {
        // As with the environment, only SMLibrary is mirrored to EnvUtilsFacade.
        environments.put(booleanPreferencesKey(apiHost.httpsKey), isHttps)
        if (apiHost == ApiHost.SMLibrary) {
            envUtils.setUsingHttps(app, isHttps)
        }
    }

    companion object {
        /** The one instance, set when Hilt builds the singleton; read by code outside the graph. */
        @Volatile
        private var instance: EnvironmentManager? = null

        /**
         * Throws IllegalStateException if called before the first instance is built.
         */
        @JvmStatic
        fun getInstance(): EnvironmentManager = checkNotNull(instance) { "EnvironmentManager is not built yet" }
    }

    /**
     * id is what gets stored. Every Custom shares the id "custom", and its URL is kept under
     * customHostKey.
     */
    sealed class Environment(val id: String, val displayName: String) {
        data object Prod : Environment("prod", "Prod")
        data object QA3 : Environment("qa3", "QA3")
        data object Staging : Environment("staging", "Staging")
        data object Test : Environment("test", "")
        data object DevBravo : Environment("dev_bravo", "Dev Bravo")
        data object DevVictor : Environment("dev_victor", "Dev Victor")
        @Keep data class Custom(val customUrl: String): Environment("custom", "")
    }

    /**
     * Prod has no HTTPS field because Prod always resolves to HTTPS. Custom has no default host
     * and falls back to HTTP.
     */
    enum class ApiHost(
        val identifier: String,
        val displayText: String,
        val prodHost: String,
        val qa3Host: String,
        val qa3Https: Boolean,
        val stagingHost: String,
        val stagingHttps: Boolean,
        val testHost: String,
        val testHttps: Boolean,
        val devHost: String,
        val devHttps: Boolean,
    ) {
        Main(
            identifier = "Main",
            displayText = "Main",
            prodHost = "api.marketplace.example",
            qa3Host = "qa3-api.marketplace.example",
            qa3Https = true,
            stagingHost = "api.staging.vendor-cloud.example",
            stagingHttps = true,
            testHost = "127.0.0.1:8080",
            testHttps = false,
            devHost = "api.dev.vendor-cloud.example",
            devHttps = true,
        ),
        SMLibrary(
            identifier = "SMLibrary",
            displayText = "SMLibrary (App props, JWT)",
            prodHost = "api.marketplace.example",
            qa3Host = "qa3-api.marketplace.example",
            qa3Https = true,
            stagingHost = "api.staging.vendor-cloud.example",
            stagingHttps = true,
            testHost = "127.0.0.1:8080",
            testHttps = false,
            devHost = "api.dev.vendor-cloud.example",
            devHttps = true,
        ),
        Payments(
            identifier = "Payments",
            displayText = "Payments",
            prodHost = "payments.marketplace.example",
            qa3Host = "qa3-payments.marketplace.example",
            qa3Https = true,
            stagingHost = "payments.staging.vendor-cloud.example",
            stagingHttps = true,
            testHost = "127.0.0.1:8080",
            testHttps = false,
            devHost = "api.dev.vendor-cloud.example",
            devHttps = true,
        )
        ;

        /**
         * The identifier prefix keeps each host's entries apart, for example "Main_environmentId"
         * and "Payments_https".
         */
        val environmentKey = "${identifier}_environmentId"
        val customHostKey = "${identifier}_custom"
        val httpsKey = "${identifier}_https"
    }
}
