/*
 * Stores and loads service-provider leads together with their full-text keyword rows and their
 * activities. Most reads and writes go through content-provider URIs built by SpLeadUriBuilder.
 * saveLeads and storeLead instead write straight to the writable SQLite database, one transaction
 * per lead. toContentValues and cursorToLead map between SpLead and the sp_lead columns, and
 * cursorToLead also fetches each consumer's messaging details with a blocking coroutine call.
 * Write paths call flattenLead first, then write the lead row, then its keywords and activities.
 * Several of these paths retry on SQL errors, bounded by DB_RETRY_ATTEMPTS. The class keeps no
 * mutable state of its own; everything it shares lives in the database.
 */
package com.norrino.pros.database

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.norrino.pros.contentproviders.SpLeadContentProvider
import com.norrino.pros.contentproviders.SpLeadKeywordsContentProvider
import com.norrino.pros.contentproviders.SpLeadUriBuilder
import com.norrino.pros.data.LeadActivityKeywords
import com.norrino.pros.data.LeadActivityType
import com.norrino.pros.data.LeadKeywords
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.SpLeadList
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leads.manager.details.LeadMessagingDetails
import com.norrino.pros.leads.manager.details.LeadMessagingDetailsRepository
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.getDoubleByName
import com.norrino.pros.utilities.kotlinextensions.getIntByName
import com.norrino.pros.utilities.kotlinextensions.getLongByName
import com.norrino.pros.utilities.kotlinextensions.getStringByName

import dagger.hilt.android.qualifiers.ApplicationContext

import java.lang.reflect.Type
import java.util.ArrayList
import java.util.Date

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.runBlocking

import org.joda.time.DateTime

import timber.log.Timber

/**
 * Hilt provides one instance for the whole app, and every collaborator arrives through the
 * constructor.
 */
@Singleton
class SpLeadDAO @Inject constructor(@ApplicationContext private val context: Context,
                                    private val activityDao: LeadActivityStore,
                                    private val qaDAOHelper: QuestionJsonMapper,
                                    private val leadMessagingDetailsRepository: LeadMessagingDetailsRepository,
                                    private val dateUtility: DateFormatter,
                                    private val crashlytics: FirebaseCrashlytics,
                                    private val spLeadContentProviderUriBuilder: SpLeadUriBuilder){

    companion object {
        /**
         * The loops use this bound in two ways. The keyword loops test retries < 10, so they make
         * at most 10 attempts and then give up quietly. updateLeadWithRetries and storeLead
         * rethrow once retries reaches 10 before incrementing, so they make up to 11 attempts and
         * throw on the 11th failure.
         */
        const val DB_RETRY_ATTEMPTS = 10
    }

	/**
	 * A custom Gson serializer for Joda DateTime objects.
	 *
	 */
	class DateTimeSerializer: JsonSerializer<DateTime>, JsonDeserializer<DateTime> {
		/**
		 * Reads the element as epoch milliseconds, which is what serialize writes. Joda's
		 * DateTime(long) gives the default time zone, so a round trip keeps the instant but not
		 * the original zone.
		 */
		override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): DateTime {
			return DateTime(json.getAsLong())
		}

        /**
         * Writes only the instant, as a JSON number of milliseconds.
         */
        override fun serialize(sourceDateTime: DateTime, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
            return JsonPrimitive(sourceDateTime.getMillis())
        }
	}

	/**
	 * Returns a Gson in which every DateTime field is written and read as a millisecond number
	 * through DateTimeSerializer.
	 */
	fun createGson(): Gson {
		return GsonBuilder().registerTypeAdapter(DateTime::class.java, DateTimeSerializer()).create()
	}

	/**
	 * Maps an SpLead to sp_lead column values; cursorToLead reads the same columns back. Booleans
	 * are stored as 1 or 0 and read back as "greater than 0". Questions are stored as one JSON
	 * string produced by qaDAOHelper.
	 */
	fun toContentValues(lead: SpLead): ContentValues {
		val values = ContentValues()
		values.put("_id", lead.leadId)
		values.put("SP_ID", lead.serviceProviderId)
		values.put("CONSUMER_ID", lead.consumerId)

		values.put("CONSUMER_FIRST_NAME", lead.consumerFirstName)
		values.put("CONSUMER_LAST_NAME", lead.consumerLastName)

		values.put("CONSUMER_ADDR_1", lead.consumerAddr1)
		values.put("CONSUMER_ADDR_2", lead.consumerAddr2)
		values.put("CONSUMER_CITY", lead.consumerCity)
		values.put("CONSUMER_STATE", lead.consumerState)
		values.put("CONSUMER_POSTAL_CODE", lead.consumerPostalCode)
		values.put("CONSUMER_EMAIL", lead.consumerEmail)
		values.put("CONSUMER_DAY_PHONE_NUMBER", lead.consumerDayPhoneNumber)
		values.put("CONSUMER_EVENING_PHONE_NUMBER", lead.consumerEveningPhoneNumber)
		values.put("CONSUMER_MOBILE_NUMBER", lead.consumerMobileNumber)

		values.put("JOB_CODE", lead.jobCode)

		values.put("LEAD_MGMT_STATUS_ID", lead.leadMgmtStatusId)
		values.put("TASK_DESCRIPTION", lead.taskDescription)
		values.put("CONSUMER_COMMENT", lead.consumerComment)
		values.put("SERVICE_REQUEST_ID", lead.serviceRequestId)

		values.put("LEAD_STATUS", lead.leadStatus)
		values.put("LEAD_SUB_STATUS", lead.leadSubStatus)
		// The same status value goes into both status columns. countOpenLeads filters on
		// LEAD_MANAGEMENT_STATUS, while getLeadsCreatedBetween filters on LEAD_MGMT_STATUS_ID, so
		// both columns must stay in step.
		values.put("LEAD_MANAGEMENT_STATUS", lead.leadMgmtStatusId)
		values.put("MATCH_TYPE_ID", lead.matchTypeId)

		values.put("LEAD_FEE", lead.leadFee)
		values.put("VIEWED", if (lead.viewed) 1 else 0)
		values.put("MATCHED_PROS", lead.matchedPros)
		// leadCreateDateTime must be non-null, or the !! throws. It is stored as epoch
		// milliseconds, which the date-range filters and the newest-first sort orders compare
		// against.
		values.put("LEAD_CREATE_DATETIME", lead.leadCreateDateTime!!.time)
		values.put("QUESTION_ANSWER_JSON", qaDAOHelper.serializeQuestions(lead.questions))
		values.put("LEAD_TYPE_ID", lead.leadTypeId)
		values.put("UNREAD_MESSAGES_COUNT", lead.unreadEmailsCount)
		values.put("EMERGENCY", if (lead.emergency) 1 else 0)
		values.put("CALLED", if (lead.called) 1 else 0)
		values.put("LEGACY_EXTENSION_MASKED_NUMBER", if (lead.legacyExtensionMaskedNumber) 1 else 0)
		values.put("ALL_CALL_TRACKER_MASKED_NUMBER", if (lead.maskedNumber) 1 else 0)
		values.put("ALL_CALL_TRACKER_MASKED_NUMBER_ACTIVE", if (lead.maskedNumberActive) 1 else 0)
		values.put("UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER", lead.unformattedConsumerDayPhoneNumber)
		values.put("UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER", lead.unformattedConsumerEveningPhoneNumber)
		values.put("UNFORMATTED_CONSUMER_MOBILE_NUMBER", lead.unformattedConsumerMobileNumber)
		values.put("ALTERNATE_SOURCE_ID", lead.alternateSourceId)
		values.put("CREDIT_REQUEST_STATUS", lead.leadCreditStatus)
		values.put("MARKED_AS_CALLED", if (lead.markedAsCalled) 1 else 0)
		values.put("TASK_OID", lead.taskOid.toLong())
		values.put("GEOFENCE_ID", lead.geoFenceId)
		values.put("LEAD_TYPE_DISPLAY_NAME", lead.leadTypeDisplayName)
		return values
	}

	/**
	 * The lead id goes into both docid and LEAD_ID. updateLeadRows finds the keyword row by docid,
	 * and the provider URIs are built from the lead id.
	 */
	fun toKeywordsContentValues(leadKeywords: LeadKeywords): ContentValues {
		val values = ContentValues()
		values.put("docid", leadKeywords.getLeadId())
		values.put("LEAD_ID", leadKeywords.getLeadId())
		values.put("KEYWORDS", leadKeywords.getKeywords())
		return values
	}

	/**
	 * Reads the row the cursor is already on and never moves the cursor, so the caller must
	 * position it first. Each call also makes one blocking messaging-details lookup, so loops over
	 * many rows block once per row.
	 */
	fun cursorToLead(c: Cursor): SpLead {
		val lead = SpLead()
		lead.leadId = c.getLongByName("_id")
		lead.serviceProviderId = c.getLongByName("SP_ID")
		lead.consumerId = c.getLongByName("CONSUMER_ID")
		lead.consumerFirstName = c.getStringByName("CONSUMER_FIRST_NAME")
		lead.consumerLastName = c.getStringByName("CONSUMER_LAST_NAME")
		lead.consumerAddr1 = c.getStringByName("CONSUMER_ADDR_1")
		lead.consumerAddr2 = c.getStringByName("CONSUMER_ADDR_2")
		lead.consumerCity = c.getStringByName("CONSUMER_CITY")
		lead.consumerState = c.getStringByName("CONSUMER_STATE")
		lead.consumerPostalCode = c.getStringByName("CONSUMER_POSTAL_CODE")
		lead.consumerEmail = c.getStringByName("CONSUMER_EMAIL")
		lead.consumerDayPhoneNumber = c.getStringByName("CONSUMER_DAY_PHONE_NUMBER")
		lead.consumerEveningPhoneNumber = c.getStringByName("CONSUMER_EVENING_PHONE_NUMBER")
		lead.consumerMobileNumber = c.getStringByName("CONSUMER_MOBILE_NUMBER")
		lead.jobCode = c.getStringByName("JOB_CODE")
		lead.leadMgmtStatusId = c.getIntByName("LEAD_MGMT_STATUS_ID")
		lead.taskDescription = c.getStringByName("TASK_DESCRIPTION")
		lead.consumerComment = c.getStringByName("CONSUMER_COMMENT")
		lead.serviceRequestId = c.getLongByName("SERVICE_REQUEST_ID")
		lead.leadStatus = c.getIntByName("LEAD_STATUS")
		lead.leadSubStatus = c.getIntByName("LEAD_SUB_STATUS")
		lead.matchTypeId = c.getIntByName("MATCH_TYPE_ID")
		lead.leadFee = c.getDoubleByName("LEAD_FEE")

		val viewedFlag: Int = c.getIntByName("VIEWED")
		// Any positive stored value counts as true, not only 1.
		lead.viewed = viewedFlag > 0

		lead.matchedPros = c.getIntByName("MATCHED_PROS")
		// Turns the stored milliseconds back into a Date, reversing the .time written by
		// toContentValues.
		lead.leadCreateDateTime = Date(c.getLongByName("LEAD_CREATE_DATETIME"))

		val json = c.getStringByName("QUESTION_ANSWER_JSON")
		lead.questions = qaDAOHelper.parseQuestions(json)
		lead.leadTypeId = c.getIntByName("LEAD_TYPE_ID")
		lead.unreadEmailsCount = c.getLongByName("UNREAD_MESSAGES_COUNT")
		lead.emergency = c.getIntByName("EMERGENCY") > 0
		lead.called = c.getIntByName("CALLED") > 0
		lead.legacyExtensionMaskedNumber = c.getIntByName("LEGACY_EXTENSION_MASKED_NUMBER") > 0
		lead.maskedNumber = c.getIntByName("ALL_CALL_TRACKER_MASKED_NUMBER") > 0
		lead.maskedNumberActive = c.getIntByName("ALL_CALL_TRACKER_MASKED_NUMBER_ACTIVE") > 0

		lead.unformattedConsumerDayPhoneNumber = c.getStringByName("UNFORMATTED_CONSUMER_DAY_PHONE_NUMBER")
		lead.unformattedConsumerEveningPhoneNumber = c.getStringByName("UNFORMATTED_CONSUMER_EVENING_PHONE_NUMBER")
		lead.unformattedConsumerMobileNumber = c.getStringByName("UNFORMATTED_CONSUMER_MOBILE_NUMBER")
		lead.leadCreditStatus = c.getIntByName("CREDIT_REQUEST_STATUS")
		lead.markedAsCalled = c.getIntByName("MARKED_AS_CALLED") > 0
		lead.alternateSourceId = c.getIntByName("ALTERNATE_SOURCE_ID")
		lead.taskOid = c.getLongByName("TASK_OID")
		lead.geoFenceId = c.getIntByName("GEOFENCE_ID")
		lead.leadTypeDisplayName = c.getStringByName("LEAD_TYPE_DISPLAY_NAME")

        // The consumer id is read as a string for the repository lookup. When that string or the
        // lookup result is null, both flags below become false and both text fields become null.
        val messagingDetails = getLeadMessagingDetails(c.getStringByName("CONSUMER_ID"))
        lead.conversationSid = messagingDetails?.getConversationSidAlias()

        lead.hasMessages = messagingDetails != null && messagingDetails.getHasMessagesAlias()
        lead.hasNewMessages = messagingDetails != null && messagingDetails.getHasNewMessagesAlias()

        lead.unreadMessageText = messagingDetails?.getUnreadMessageTextAlias()

		return lead
	}

	/**
	 * A null lead is ignored. Otherwise the sp_lead row is deleted through the provider, then the
	 * keyword row is deleted, and the lead's activities are deleted when its activities list is
	 * non-null.
	 */
	fun deleteLead(lead: SpLead?){
		if (lead != null) {
			context.contentResolver.delete(
                spLeadContentProviderUriBuilder.getLeadUri(lead.serviceProviderId, lead.leadId), null, null
            )
            deleteLeadWithActivities(lead)
		}
	}

	/**
	 * All matching leads are read into memory, and the cursor is closed by use, before any row is
	 * deleted. This way no delete runs while the cursor is still iterating the same table.
	 */
	fun deleteLeadsForServiceProvider(spId: Long){
		val leads = ArrayList<SpLead>()
		context.contentResolver.query(
            spLeadContentProviderUriBuilder.getLeadsUri(spId),
            SpLeadContentProvider.DEFAULT_PROJECTION, null, null, null
        ).use {cursor ->
			if (cursor != null && cursor.count > 0) {
				while (cursor.moveToNext()) {
					leads.add(cursorToLead(cursor))
				}
			}
		}

		for (sl in leads) {
			deleteLead(sl)
		}
	}

	fun deleteLeadKeywords(lead: SpLead){
		context.contentResolver.delete(
            SpLeadKeywordsContentProvider.buildLeadUri(lead.leadId),
            null, null
        )
	}

	fun deleteLeadWithActivities(lead: SpLead){
		deleteLeadKeywords(lead)
		lead.activities?.let { activityDao.deleteActivities(lead.leadId) }
	}

	/**
	 * Returns true when the provider returns at least one row for this lead and provider, and
	 * false for a null or empty cursor. The cursor is always closed in finally.
	 */
	fun leadExists(leadId: Long, serviceProviderId: Long): Boolean {
		var cursor: Cursor? = null
		return try {
			cursor = context.contentResolver.query(spLeadContentProviderUriBuilder.getLeadUri(serviceProviderId, leadId),
                                                   SpLeadContentProvider.DEFAULT_PROJECTION, null, null, null)
			if (cursor != null && cursor.count > 0) {
				true
			} else {
				false
			}
		} finally {
			if (cursor != null && !cursor.isClosed) {
                cursor.close()
			}
     	}
	}

	/**
	 * Given a list of leads, persist them to the database.
	 *
	 * @param leads
	 * @return true if the storage was successful, false it it was not.
	 */
	fun saveLeads(serviceProviderId: Long, leads: SpLeadList): Boolean {
		var success = true
		// storeLead writes straight to this database instead of going through the content
		// provider, so the provider sees none of these writes until the notifyChange below.
		val writeableDB: SQLiteDatabase = LeadDatabaseHelper.getInstance(context).writableDatabase

        for (sl in leads.leads) {
			sl.flattenLead(dateUtility, crashlytics)
			success = storeLead(sl, writeableDB)
			// Stops at the first lead that storeLead reports as failed. Leads stored before it
			// stay committed, because each has its own transaction; later leads are not attempted.
			// An exception thrown by storeLead leaves this method without a notification.
			if (!success) {
				break
			}
		}
		if (success) {
			Timber.d("Lead batch successful")
			// Sends one change notification for the whole batch, and only when every lead was
			// stored, so observers reload once rather than once per lead.
			context.contentResolver.notifyChange(spLeadContentProviderUriBuilder.getLeadsUri(serviceProviderId), null)
		}
		return success
	}

	fun countAllLeads(serviceProviderId: Long): Int {
		var total = 0
		var cursor: Cursor? = null
		// The projection asks for a single aggregate column, so the cursor holds one row whose
		// column 0 is the count.
		var selectionClause = "count(1) as count"
		var selectAllLeadsCount = arrayOf(selectionClause)
		try {
			var sql = spLeadContentProviderUriBuilder.getLeadsUri(serviceProviderId)
			cursor = context.contentResolver.query(sql, selectAllLeadsCount, null, null, null)
			if (cursor != null && cursor.moveToFirst()){
				total = cursor.getInt(0)
			}
        } catch (se: SQLiteException) {
            // On an SQLiteException, as on a null or empty cursor, the method returns 0.
            Timber.e(se)
		} finally {
			if(cursor != null && !cursor.isClosed()){
				cursor.close()
			}
		}
		return total
	}

	fun countOpenLeads(serviceProviderId: Long): Int {
		var total = 0
		var cursor: Cursor? = null
		try {
			cursor = context.contentResolver.query(spLeadContentProviderUriBuilder.getLeadsUri(serviceProviderId),
				arrayOf("count(1) as count"), "LEAD_MANAGEMENT_STATUS < ${LeadStatus.Closed.code}", null, null)
			if (cursor != null && cursor.moveToFirst()){
				total = cursor.getInt(0)
			}
		} catch (se: SQLiteException) {
            Timber.e(se)
		} finally {
			if(cursor != null && !cursor.isClosed()) {
                cursor.close()
			}
		}
		return total
	}

	fun getLeadsForServiceProvider(spId: Long): List<SpLead> {
		val scheduledLeads: MutableList<SpLead> = mutableListOf()
		// Leads come back newest first. A null cursor gives an empty list, and use closes the
		// cursor once it has been read.
		val cursor: Cursor? = context.contentResolver.query(spLeadContentProviderUriBuilder.getLeadsUri(spId),
            SpLeadContentProvider.DEFAULT_PROJECTION, null, null,
            "LEAD_CREATE_DATETIME DESC")

		cursor?.use {
			if (cursor.count > 0) {
				while (cursor.moveToNext()) {
					scheduledLeads.add(cursorToLead(cursor))
				}
			}
		}
		return scheduledLeads
	}

	fun getLeadIdByServiceRequest(entityId: Long, srOid: Long): Int {
		// -1 means no lead matches and 0 means the query threw an SQLiteException, so callers can
		// tell the two cases apart. When several rows match, the id of the first row is returned,
		// read as an Int.
		var leadId = -1
		var cursor: Cursor? = null
		try {
			cursor = context.contentResolver.query(spLeadContentProviderUriBuilder.getLeadSearchUri(entityId),
                arrayOf("_id"), "SERVICE_REQUEST_ID= ?", arrayOf(srOid.toString()), null)

			if (cursor != null && cursor.count > 0){
				if(cursor.moveToNext()){
					leadId = cursor.getInt(0)
				}
			}
        } catch (se: SQLiteException) {
            Timber.e(se, se.message)
            leadId = 0
		} finally {
			if(cursor != null && !cursor.isClosed){
				cursor.close()
			}
		}

		return leadId
	}

	/**
	 * A null consumer id returns null without calling the repository. runBlocking blocks the
	 * calling thread until the suspend call finishes. Only InterruptedException is turned into
	 * null; any other exception reaches the caller, which includes cursorToLead.
	 */
	fun getLeadMessagingDetails(consumerId: String?): LeadMessagingDetails? {
		if (consumerId == null) {
			return null
		}

		return try {
            runBlocking {
                leadMessagingDetailsRepository.getLeadMessageDetails(consumerId)
            }
		} catch (e: InterruptedException) {
			null
		}
    }

	/**
	 * Returns the MESSAGES_COUNT value of the lead's first row, or 0 when the provider returns no
	 * row.
	 */
	fun getMessagesCount(leadId: Long, serviceProviderId: Long): Long {
		var messageCount: Long = 0

		var cursor: Cursor? = null
		try {
			cursor = context.contentResolver.query(spLeadContentProviderUriBuilder.getLeadUri(serviceProviderId, leadId),
                                                   SpLeadContentProvider.DEFAULT_PROJECTION, null, null, null)

			if (cursor != null) {
				if (cursor.count > 0) {
					cursor.moveToFirst()
					messageCount = cursor.getLongByName("MESSAGES_COUNT")
				}
			}
        } finally {
			if (cursor != null && !cursor.isClosed) {
                cursor.close()
			}
     	}
		return messageCount
	}

	// Gets the newest lead of this consumer, with its activities
	fun getNewestLeadForConsumer(entityId: Long, consumerId: Long): SpLead? {
		val uri = spLeadContentProviderUriBuilder.getLeadsUri(entityId)
		val projection = SpLeadContentProvider.DEFAULT_PROJECTION
		val selectionArgs = arrayOf(consumerId.toString())
		// The descending sort by creation time puts the newest lead in the first row, so only that
		// row is read.
		val sortOrder = "LEAD_CREATE_DATETIME desc"

		var cursor: Cursor? = null
		var newest: SpLead? = null
		try {
            cursor = context.contentResolver.query(uri, projection, "CONSUMER_ID= ?", selectionArgs, sortOrder)
			if (cursor != null && cursor.count > 0) {
				cursor.moveToFirst() //newest lead is first result
				newest = cursorToLead(cursor) //will get QALeads
				newest.activities = activityDao.getActivitiesForLead(newest.leadId) //will get Activities
			}
		} catch (e: Exception) {
			crashlytics.log("getNewestLeadForServiceProviderByConsumer with entityId $entityId and consumerId $consumerId")
			crashlytics.log(e.message ?: e.toString())
		}
		finally {
			if (cursor != null && !cursor.isClosed) {
                cursor.close()
			}
        }

		return newest
	}

	/**
	 *
	 * @param startTimeMillis The time to start looking for leads created AFTER from.
	 * @param endTimeMillis   This represents the time to END looking for leads created BEFORE to.
	 * @param maxCount the max number of lead records to return
	 * @param leadStatuses One or the fixed list of status that is being queried for.
	 * @return A non null list of leads that meet the selection criteria.
	 */
	fun getLeadsCreatedBetween(spInfo: SpInfo?, startTimeMillis: Long, endTimeMillis: Long, maxCount: Int, vararg leadStatuses: LeadStatus): List<SpLead> {
		val leads = ArrayList<SpLead>()

		// When spInfo is null, no query runs and an empty list is returned.
		spInfo?.let {
			val uri = spLeadContentProviderUriBuilder.getLeadsUri(it.entityId)
			val projection = SpLeadContentProvider.DEFAULT_PROJECTION
			//build the query to get all leads between dates with given lead status
			val selectionBuilder = StringBuilder()
			// Both bounds are inclusive and are compared as epoch milliseconds against the stored
			// creation time.
			selectionBuilder.append("LEAD_CREATE_DATETIME>= ? and LEAD_CREATE_DATETIME<= ?")
			// With no statuses, no status filter is added. Otherwise the codes are inlined: for
			// statuses with codes 2 and 5, the clause becomes " and LEAD_MGMT_STATUS_ID in (2,
			// 5)".
			if (leadStatuses.isNotEmpty()) {
				selectionBuilder.append(" and LEAD_MGMT_STATUS_ID in (")
				for (i in leadStatuses.indices) {
					selectionBuilder.append(leadStatuses[i].code)
					if (i < leadStatuses.size - 1) {
						selectionBuilder.append(", ")
					}
				}
				selectionBuilder.append(")")
			}
			val selectionString = selectionBuilder.toString()

			val selectionArgs = arrayOf(startTimeMillis.toString(), endTimeMillis.toString())
			// The row cap is appended to the sort-order text, so results come back newest first
			// and hold at most maxCount rows.
			val sortOrder = "LEAD_CREATE_DATETIME desc LIMIT $maxCount"

			var cursor: Cursor? = null
			try {
                cursor = context.contentResolver.query(uri, projection, selectionString, selectionArgs, sortOrder)
				if (cursor != null && cursor.count > 0) {
					while (cursor.moveToNext()) {
						val sl = cursorToLead(cursor)
						// Each lead loads its activities with a separate lookup, so N rows cost N
						// extra queries.
						sl.activities =  activityDao.getActivitiesForLead(sl.leadId)
						leads.add(sl)
					}
                    Timber.v("Returning ${leads.size} leads")
                }
        } finally {
				if (cursor != null && !cursor.isClosed) {
                    cursor.close()
				}
            }
        }
		return leads
	}

	/**
	 * Flattens the lead, inserts its row, then inserts its keywords and activities through
	 * insertLeadDetails. These steps are separate provider calls and do not run in one
	 * transaction.
	 */
	fun insertLead(lead: SpLead) {
		lead.flattenLead(dateUtility, crashlytics)
		context.contentResolver.insert(spLeadContentProviderUriBuilder.getLeadUri(lead.serviceProviderId, lead.leadId),
                                       toContentValues(lead))
		insertLeadDetails(lead)
	}

	/**
	 * Retries only on SQLiteException, making at most DB_RETRY_ATTEMPTS attempts. After the last
	 * failure it returns without storing anything, leaving only the logged warnings; other
	 * exceptions reach the caller.
	 */
	fun insertLeadKeywords(lead: SpLead) {
		val leadKeywords = LeadKeywords(lead)

		var keywordsStored = false
		var retries = 0

		while(!keywordsStored && retries < DB_RETRY_ATTEMPTS){
			try{
				context.contentResolver.insert(SpLeadKeywordsContentProvider.buildLeadUri(lead.leadId), toKeywordsContentValues(leadKeywords))
				keywordsStored = true
			} catch(e: SQLiteException){
				retries++
                Timber.w(e, "Retrying insert keywords: %d %s", lead.leadId, e.message)
			}
		}
	}

	fun insertLeadDetails(lead: SpLead) {
		insertLeadKeywords(lead)
		// A null activities list means no activity is inserted; an empty list inserts nothing
		// either.
		lead.activities?.let { list -> activityDao.insertActivities(list)}
	}

	/**
	 * Tells upsertLeadKeywords whether to insert or update. It returns true when at least one
	 * keyword row exists for the lead.
	 */
	fun keywordsExist(leadId: Long): Boolean {
		var cursor: Cursor? = null
		return try {
			cursor = context.contentResolver.query(SpLeadKeywordsContentProvider.buildLeadUri(leadId),
				SpLeadKeywordsContentProvider.DEFAULT_PROJECTION, null, null, null)
			if (cursor != null && cursor.count > 0) {
				true
			} else {
				false
			}
		} finally {
			if (cursor != null && !cursor.isClosed) {
                cursor.close()
			}
     	}
	}

    /**
     * Checks for the lead and then writes it as two separate calls, so the check and the write are
     * not atomic.
     */
    fun saveLead( lead: SpLead) {
        if (!leadExists(lead.leadId, lead.serviceProviderId)) {
            insertLead(lead)
        } else {
            updateLead(lead)
        }
    }

    /**
     * Updates only the lead row through the provider. upsertLeadDetails then rewrites the keywords
     * and, when the list is non-null, replaces all of the lead's activities.
     */
    fun updateLead(lead: SpLead) {
		lead.flattenLead(dateUtility, crashlytics)
		context.contentResolver.update(spLeadContentProviderUriBuilder.getLeadUri(lead.serviceProviderId, lead.leadId),
			toContentValues(lead), null, null)
		upsertLeadDetails(lead)
    }

    // Updates the lead row, retrying on database errors
    fun updateLeadWithRetries(lead: SpLead) {
		var retries = 0
		var retry: Boolean
		// Only the lead row is written; keywords and activities are untouched. Catching
		// android.database.SQLException also covers SQLiteException. With the limit at 10,
		// attempts run with retries from 0 through 10, so there are 11 attempts in all, and the
		// 11th failure is rethrown.
		do {
			retry = false
			try {
				lead.flattenLead(dateUtility, crashlytics)
				context.contentResolver.update(spLeadContentProviderUriBuilder.getLeadUri(lead.serviceProviderId, lead.leadId),
					toContentValues(lead), null, null)
			} catch (e: SQLException) {
				Timber.e(e, "EXCEPTION UPDATING LEAD: %d message: %s WILL RETRY: %d", lead.leadId, e.message, retries)
				if (retries >= DB_RETRY_ATTEMPTS) {
					throw e
				}
				retries++
				retry = true
			}
		} while (retry && retries <= DB_RETRY_ATTEMPTS)
    }

	fun upsertLeadDetails( lead: SpLead) {
		var retries = 0
		// upsertLeadKeywords already retries each insert or update internally. This outer loop
		// therefore catches only SQLiteExceptions that escape it, such as one thrown by the
		// existence check, and restarts the whole upsert, for up to 10 × 10 write attempts.
		while(retries < DB_RETRY_ATTEMPTS){
			try{
				upsertLeadKeywords(lead)
				break
			} catch(e: SQLiteException){
				retries++
                Timber.w(e, "Retrying upsert keywords: %d %s", lead.leadId, e.message)
			}
		}
		// Activities are replaced by deleting every existing row for the lead and then inserting
		// the list. A null list leaves the existing activities as they are.
		lead.activities?.let { list -> activityDao.deleteActivities(lead.leadId)
										   activityDao.insertActivities(list)}
    }

    fun upsertLeadKeywords(lead: SpLead) {
		val leadKeywords = LeadKeywords(lead)
		// Existence is checked once, before the retry loop. Every retry therefore repeats the same
		// operation, insert or update, even if another write changes the table in between.
		val exists = keywordsExist(lead.leadId)
		var retries = 0

		if(!exists) {
			while(retries < DB_RETRY_ATTEMPTS){
				try{
					context.contentResolver.insert(SpLeadKeywordsContentProvider.buildLeadUri(lead.leadId), toKeywordsContentValues(leadKeywords))
					break
				} catch(e: SQLiteException){
					retries++
                    Timber.w(e, "Retrying insert keywords: %d %s", lead.leadId, e.message)
				}
			}
		} else {
			while(retries < DB_RETRY_ATTEMPTS){
				try{
					context.contentResolver.update(SpLeadKeywordsContentProvider.buildLeadUri(lead.leadId),
                                                   toKeywordsContentValues(leadKeywords), null, null)
					break
				} catch(e: SQLiteException){
					retries++
                    Timber.w(e, "Retrying update keywords: %d %s", lead.leadId, e.message)
				}
			}

		}
    }

	/**
	 * Returns null for a null or empty cursor. Otherwise it reads the first row and attaches that
	 * lead's activities. It never closes the cursor; the caller does that.
	 */
	fun cursorToFirstLead(cursor: Cursor?): SpLead? {
		var toReturn: SpLead? = null
		cursor?.let {
			if (it.count > 0) {
				it.moveToFirst()
				toReturn = cursorToLead(it)
				toReturn!!.activities = activityDao.getActivitiesForLead(toReturn!!.leadId) //will get Activities
			}
		}
		return toReturn
	}

	/**
	 * Leads are matched on SERVICE_REQUEST_ID within the provider's leads; when several match, the
	 * first row returned wins.
	 */
	fun getLeadByServiceRequest(spId: Long, srOid: Long): SpLead? {
		var result: SpLead? = null

		var cursor: Cursor? = null
		try {
			cursor = context.contentResolver.query(spLeadContentProviderUriBuilder.getLeadsUri(spId),
                SpLeadContentProvider.DEFAULT_PROJECTION, "SERVICE_REQUEST_ID = $srOid", null, null)
			result = cursorToFirstLead(cursor)
        } finally {
			if (cursor != null && !cursor.isClosed) {
                cursor.close()
			}
     	}
		return result
	}

    /**
     * The cursor is closed here in finally because cursorToFirstLead does not close it.
     */
    fun getLeadByEntityAndId(leadId: Long, serviceProviderId: Long): SpLead? {
        var result: SpLead? = null

        var cursor: Cursor? = null
        try {
            cursor = context.contentResolver.query(
                spLeadContentProviderUriBuilder.getLeadUri(serviceProviderId, leadId),
                SpLeadContentProvider.DEFAULT_PROJECTION,
                null,
                null,
                null
            )
            result = cursorToFirstLead(cursor)
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close()
            }
        }
        return result
    }

	/**
	 * storeLead does not call flattenLead; saveLeads calls it before calling this method. All
	 * values are built once, before the retry loop, so every attempt writes the same data.
	 */
	fun storeLead(lead: SpLead, writeableDB: SQLiteDatabase): Boolean {

		Timber.d("STORING LEAD: %d", lead.leadId)
		val leadValues = toContentValues(lead)
		val lkValues = toKeywordsContentValues(LeadKeywords(lead))

		val activityValues = ArrayList<ContentValues>()
		val akValues = ArrayList<ContentValues>()
		lead.activities?.forEach {
			activityValues.add(activityDao.activityToValues(it))
			// activities of type OTHER get no keyword rows
			if(it.appActivityType != LeadActivityType.OTHER){
				akValues.add(activityDao.keywordsToValues(LeadActivityKeywords(it)))
			}
           }

		var success = false
		var retries = 0
		var exists: Boolean
        // Insert or update the lead rows in one transaction, retrying on database errors
        while(!success && retries <= DB_RETRY_ATTEMPTS){
			// Existence is checked again on every attempt. For example, if an insert fails because
			// the row appeared in the meantime, the next attempt sees the row and takes the update
			// path.
			exists = leadExists(lead.leadId, lead.serviceProviderId)
            writeableDB.beginTransaction()
            try {
				if(!exists) {
					insertLeadRows(lead, writeableDB, leadValues, lkValues, activityValues, akValues)
				} else {
					updateLeadRows(writeableDB, lead, leadValues, lkValues, activityValues, akValues)
				}
                // Marking the transaction successful before endTransaction commits it. When an
                // exception skips this line, endTransaction in finally rolls back every row
                // written in this attempt.
                writeableDB.setTransactionSuccessful()
                success = true
            } catch(e: SQLException) {
                Timber.e(e, "EXCEPTION STORING LEAD: %d message: %s WILL RETRY: %d", lead.leadId, e.message, retries)

                // Same bound as updateLeadWithRetries: up to 11 attempts, and the 11th failure is
                // rethrown. So this method returns true or throws.
                if(retries >= DB_RETRY_ATTEMPTS){
                    throw e //Rethrow so we know there was an issue...
                }
                retries++
            } finally {
                writeableDB.endTransaction()
            }
		}

		return success
	}

	/**
	 * Runs inside the transaction storeLead opened, so a failure here rolls back the lead update
	 * along with the activity changes.
	 */
	private fun updateLeadRows(writeableDB : SQLiteDatabase, lead: SpLead,
	                           leadValues : ContentValues, lkValues: ContentValues,
	                           activityValues : List<ContentValues>, akValues : List<ContentValues>) {
		val startTime = System.currentTimeMillis()
		val whereClause = "_id= ?"
		val whereArgs = arrayOf(lead.leadId.toString())

		writeableDB.update("sp_lead", leadValues, whereClause, whereArgs)
		val lkWhereArgs = arrayOf(lead.leadId.toString())
		val lkWhereClause = "docid= ? "
		// The keyword row is found by docid, which toKeywordsContentValues sets to the lead id.
		writeableDB.update("sp_lead_keywords", lkValues, lkWhereClause, lkWhereArgs )
		val activityWhereClause = "LEAD_ID= ?"
		val activityWhereArgs = arrayOf(lead.leadId.toString())

		// Deletes all activities and activity keywords for the lead before inserting them again,
		// so an update never leaves duplicates or stale rows behind.
		writeableDB.delete("activity", activityWhereClause, activityWhereArgs)
		writeableDB.execSQL("delete from activity_keywords where lead_id=" + lead.leadId)

		insertActivities(writeableDB, activityValues, akValues)
	}

	private fun insertLeadRows(lead: SpLead, writeableDB: SQLiteDatabase,
	                           leadValues: ContentValues, lkValues: ContentValues,
	                           activityValues: List<ContentValues>, akValues: List<ContentValues>) {
		val startTime = System.currentTimeMillis()
		var values: ContentValues? = null

		values = leadValues
		// insertOrThrow turns a failed insert, such as a duplicate _id, into an SQLException.
		// storeLead catches it, rolls back, and retries.
		writeableDB.insertOrThrow("sp_lead", null, values)

		values = lkValues
		writeableDB.insertOrThrow("sp_lead_keywords", null, values)
		insertActivities(writeableDB, activityValues, akValues)
	}

	/**
	 * An activity insert failure propagates and rolls back the whole lead. A keyword insert
	 * failure is only logged, so the lead can commit with an activity that has no keyword row.
	 */
	private fun insertActivities(writeableDB : SQLiteDatabase, activityValues : List<ContentValues>,
	                             akValues : List<ContentValues>) {

		activityValues.forEach {
			writeableDB.insertOrThrow("activity", null, it)
		}

		akValues.forEach {
            try {
                writeableDB.insertOrThrow("activity_keywords", null, it)
            } catch (se: SQLException) {
                Timber.e(se, "ERROR INSERTING LEAD ACTIVITY KEYWORDS: %s   message: %s", it, se.message)
            }
        }
	}
}
