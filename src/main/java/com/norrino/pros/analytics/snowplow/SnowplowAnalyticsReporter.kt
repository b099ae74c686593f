/*
 * Sends Snowplow screen views and self-describing events, attaching a user-type entity and a
 * service-provider entity to each one. The constructor starts a coroutine that keeps _spInfo in
 * step with the stored user id and company name. appendPublisherEntities reads that cached value
 * when it builds the service-provider entity. logScreenView and logEvent both turn each model into
 * a map with Gson, strip its name and version fields, and move them into an iglu schema URI built
 * by entitySchemaUrl or eventSchemaUrl.
 */
package com.norrino.pros.analytics.snowplow

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.spinfomanager.ProTypeManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utility.datastore.AlDataStoreUtil
import com.norrino.sharedcomponents.analytics.AnalyticsReporter
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEvents
import com.norrino.sharedcomponents.analytics.model.entities.ServiceProviderAttributes
import com.norrino.sharedcomponents.analytics.model.entities.UserTypeAttributes
import com.norrino.sharedcomponents.analytics.model.events.MobileItemClick
import com.snowplowanalytics.snowplow.Snowplow
import com.snowplowanalytics.snowplow.controller.TrackerController
import com.snowplowanalytics.snowplow.event.ScreenView
import com.snowplowanalytics.snowplow.event.SelfDescribing
import com.snowplowanalytics.snowplow.payload.SelfDescribingJson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class SnowplowAnalyticsReporter @Inject constructor(
    private val snowplowTracker: TrackerController,
    private val userPermissionManager: UserPermissionManager,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    dataStore: AlDataStoreUtil,
    coroutineScope: CoroutineScope,
    dispatchProvider: DispatcherProvider,
) : AnalyticsReporter {

    /**
     * Holds the latest provider id and company name. It keeps empty strings until the data store
     * first emits, so entities built before then carry blank values.
     */
    private val _spInfo = MutableStateFlow(SnowplowSpInfo())

    /**
     * Collects for the lifetime of coroutineScope, storing a null user id as "-1" and a null
     * company name as "". distinctUntilChanged skips repeated pairs. An upstream error is logged
     * by catch, after which no further updates reach _spInfo.
     */
    init {
        dataStore.observeUserId()
            .combine(dataStore.observeCompanyName()) { spId, companyName ->
                SnowplowSpInfo(
                    spId = (spId ?: -1L).toString(),
                    companyName = companyName.orEmpty()
                )
            }.distinctUntilChanged()
            .onEach {
                _spInfo.value = it
            }.catch {
                Timber.e(it)
            }.flowOn(dispatchProvider.IO)
            .launchIn(coroutineScope)
    }

    /**
     * Removes every tracker registered with the Snowplow library, not only the one injected here.
     */
    override fun signOut() {
        Snowplow.removeAllTrackers()
    }

    /**
     * The description is wrapped in a MobileItemClick event and goes through the same path as any
     * other logEvent call.
     */
    override fun logItemClick(description: String, entities: List<SnowplowEntities>?) {
        logEvent(MobileItemClick(description), entities)
        Timber.d("Snowplow LogEvent(logMobileItemClick): description = $description, entities = $entities")
    }

    override fun logScreenView(name: String, entities: List<SnowplowEntities>?) {
        // An empty name is reported to Crashlytics as a non-fatal exception, and no screen view is
        // sent.
        if (name.isEmpty()) {
            firebaseCrashlytics.recordException(
                Exception("SnowplowAnalyticsReporter.logScreenView - a screen name is empty")
            )
            Timber.d("Snowplow LogEvent: the screen name cannot be empty")
            return
        }
        val entityList = appendPublisherEntities(entities)
        val entityPayloads: MutableList<SelfDescribingJson> = mutableListOf()
        entityList.forEach {
            // With Gson's defaults, null fields are left out and numbers are read back as Double.
            // The map sent therefore holds only non-null properties, with numbers as Double.
            val entityJsonObject = Gson().toJsonTree(it).asJsonObject
            val entityTypeToken = object : TypeToken<Map<String, Any>>() {}.type
            val entityPayload = Gson().fromJson<Map<String, Any>>(entityJsonObject, entityTypeToken)
            // entityName and version already appear in the schema URI from entitySchemaUrl, so
            // they are dropped from the entity data.
            val entityMap = entityPayload.filter { (key, _) ->
                key !in setOf("entityName", "version")
            }
            entityPayloads.add(
                SelfDescribingJson(
                    entitySchemaUrl(it),
                    entityMap
                )
            )
        }

        val screeView = ScreenView(name)
            .entities(entityPayloads)
        snowplowTracker.track(screeView)
        Timber.d("Snowplow LogEvent: name = $name , entities = $entityPayloads")
    }

    override fun logEvent(event: SnowplowEvents, entities: List<SnowplowEntities>?) {
        // For eventName "x" and version "1-0-0" this gives
        // "iglu:com.belnomex.events/x/jsonschema/1-0-0"; the same two fields are removed from the
        // event data below.
        val schemaSnowplowEvent = eventSchemaUrl(event)
        // The event gets the same Gson-to-map conversion that logScreenView gives each entity.
        val eventJsonObject = Gson().toJsonTree(event).asJsonObject
        val eventTypeToken = object : TypeToken<Map<String, Any>>() {}.type
        val eventPayload = Gson().fromJson<Map<String, Any>>(eventJsonObject, eventTypeToken)
        val eventMap = eventPayload.filter { (key, _) ->
            key !in setOf("eventName", "version")
        }
        val entityList = appendPublisherEntities(entities)
        val entityPayloads: MutableList<SelfDescribingJson> = mutableListOf()
        // Builds the entity payloads exactly as logScreenView does, so both paths send the same
        // entity shape.
        entityList.forEach {
            val entityJsonObject = Gson().toJsonTree(it).asJsonObject
            val entityTypeToken = object : TypeToken<Map<String, Any>>() {}.type
            val entityPayload = Gson().fromJson<Map<String, Any>>(entityJsonObject, entityTypeToken)
            val entityMap = entityPayload.filter { (key, _) ->
                key !in setOf("entityName", "version")
            }
            entityPayloads.add(
                SelfDescribingJson(
                    entitySchemaUrl(it),
                    entityMap
                )
            )
        }
        val selfDescribingEvent = SelfDescribing(schemaSnowplowEvent, eventMap)
            .entities(entityPayloads)
        snowplowTracker.track(selfDescribingEvent)
        Timber.d("Snowplow LogEvent: url = $schemaSnowplowEvent , EventPayload = $eventMap , Entities = $entityPayloads")
    }

    /**
     * Value type stored in _spInfo. Its field-based equality is what lets distinctUntilChanged
     * drop repeated pairs.
     */
    @Instrumented
    data class SnowplowSpInfo(
        val spId: String = "",
        val companyName: String = "",
    )

    /**
     * The result always holds UserTypeAttributes("PRO"), placed after any caller entities. Null
     * input is treated as an empty list. If the caller already supplies a ServiceProviderAttributes,
     * it is kept and none is built; otherwise one is built from the current _spInfo and the user's
     * role.
     */
    fun appendPublisherEntities(entities: List<SnowplowEntities>?): List<SnowplowEntities> {
        val entityList: MutableList<SnowplowEntities> =
            mutableListOf(UserTypeAttributes("PRO"))
        run {
            // A caller-supplied ServiceProviderAttributes wins, so neither the cached _spInfo nor
            // the user's role is read on this path.
            if (entities?.find { it is ServiceProviderAttributes } != null) {
                return entities.plus(entityList)
            } else {
                val permissionReason = userPermissionManager.getCurrentRoleKey()
                val proType: ProTypeManager.ProType? = permissionReason.proType

                // Example: MONTHLY_BUDGET gives "pay per lead", OPPORTUNITY_LEADS gives
                // "opportunity lead only", and any other type, including null, gives
                // "subscription".
                val finalProType = when (proType) {
                    ProTypeManager.ProType.MONTHLY_BUDGET -> "pay per lead"
                    ProTypeManager.ProType.OPPORTUNITY_LEADS -> "opportunity lead only"
                    else -> "subscription"
                }

                entityList.add(
                    ServiceProviderAttributes(
                        leadsServiceProviderId = _spInfo.value.spId,
                        name = _spInfo.value.companyName,
                        proType = finalProType,
                        accountAccessLevel = permissionReason.userRole?.accessType
                    )
                )
                // The result order is caller entities, then UserTypeAttributes, then the built
                // ServiceProviderAttributes.
                return entities.orEmpty().plus(entityList)
            }
        }
        return entityList
    }

    /**
     * Example: entityName "y" with version "1-0-0" gives
     * "iglu:com.belnomex.entities/y/jsonschema/1-0-0". Both fields are inserted as they are,
     * without escaping.
     */
    fun entitySchemaUrl(entities: SnowplowEntities): String {
        return "iglu:com.belnomex.entities/${entities.entityName}/jsonschema/${entities.version}"
    }

    fun eventSchemaUrl(event: SnowplowEvents): String {
        return "iglu:com.belnomex.events/${event.eventName}/jsonschema/${event.version}"
    }
}
