/*
 * Copies a lead into the device contacts. lookUpContactRx checks the contacts provider for a
 * contact whose display name equals the lead's formatted name. insertContact builds an insert
 * intent with the lead's name, phones, email, address and a default photo. canAddContact tells
 * whether any app can handle that intent. One instance is made by init and fetched with
 * getInstance, so init must run first, and the Context given to init stays referenced by the
 * static instance.
 */
package com.norrino.pros.contactsmanager

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.ContactsContract
import androidx.appcompat.app.AlertDialog
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.activities.LeadAddressFormatter
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.Utility
import io.reactivex.Maybe
import java.io.ByteArrayOutputStream

@SuppressLint("StaticFieldLeak")
class ContactsManager private constructor(
    private val app: Context,
    private val leadDetailsManager: LeadDetailsManager
) {
    /**
     * The query runs on subscription. The Maybe emits the lookup key, or completes empty when the
     * callable returns null because no row matched or the key was empty. The selection matches
     * only contacts whose display name equals Utility.createLeadNameText exactly.
     */
    fun lookUpContactRx(firstName: String, lastName: String): Maybe<String> {
        return Maybe.fromCallable {
            var isContactAvailable = false
            var contactLookupKey: String? = null
            app.contentResolver.query(
                ContactsContract.Data.CONTENT_URI,
                arrayOf(ContactsContract.PhoneLookup.LOOKUP_KEY),
                ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME + " = ?",
                arrayOf(Utility.createLeadNameText(firstName, lastName)),
                null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Each row overwrites the key, so with several matching contacts the last
                    // row's key is kept.
                    contactLookupKey = cursor.getString(0)
                    if (contactLookupKey!!.isNotEmpty()) {
                        isContactAvailable = true
                    }
                }
            }
            if (isContactAvailable) contactLookupKey else null
        }
    }

    /**
     * Only fills the intent; the caller must start it, and the system contacts editor then opens
     * with these values.
     */
    fun insertContact(lead: SpLead): Intent {
        val insertContactIntent = Intent(Intent.ACTION_INSERT)
            .setType(ContactsContract.Contacts.CONTENT_TYPE)
            .putExtra(
                ContactsContract.Intents.Insert.NAME,
                Utility.createLeadNameText(lead.consumerFirstName, lead.consumerLastName)
            )
        // Each of the three phones is added only when its text is non-blank after trimming: day as
        // home, evening as other, mobile as mobile.
        var currentFormattedPhoneNumber =
            leadDetailsManager.getConsumerDayPhoneNumberForDisplay(lead).trim()
        if (currentFormattedPhoneNumber.isNotEmpty()) {
            insertContactIntent.putExtra(
                ContactsContract.Intents.Insert.PHONE,
                StringUtils.replaceExtensionWithDialingPause(currentFormattedPhoneNumber)
            )
                .putExtra(
                    ContactsContract.Intents.Insert.PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                )
        }
        currentFormattedPhoneNumber =
            leadDetailsManager.getConsumerEveningPhoneNumberForDisplay(lead).trim()
        if (currentFormattedPhoneNumber.isNotEmpty()) {
            insertContactIntent.putExtra(
                ContactsContract.Intents.Insert.SECONDARY_PHONE,
                StringUtils.replaceExtensionWithDialingPause(currentFormattedPhoneNumber)
            )
                .putExtra(
                    ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
                )
        }
        currentFormattedPhoneNumber =
            leadDetailsManager.getConsumerMobilePhoneNumberForDisplay(lead).trim()
        if (currentFormattedPhoneNumber.isNotEmpty()) {
            insertContactIntent.putExtra(
                ContactsContract.Intents.Insert.TERTIARY_PHONE,
                StringUtils.replaceExtensionWithDialingPause(currentFormattedPhoneNumber)
            )
                .putExtra(
                    ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                )
        }
        val formattedAddress = LeadAddressFormatter.formatAddress(lead)
        insertContactIntent.putExtra(ContactsContract.Intents.Insert.EMAIL, lead.consumerEmailForDisplay)
            .putExtra(ContactsContract.Intents.Insert.COMPANY, "Angi Leads Customer")

        // batch insert address
        val addressInfo = (lead.consumerAddr1 + " " + (lead.consumerAddr2 ?: "")).trim()
        val postalContentValues = ContentValues()
        postalContentValues.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
        )
        postalContentValues.put(
            ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS,
            formattedAddress
        )
        postalContentValues.put(
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME
        )
        postalContentValues.put(
            ContactsContract.CommonDataKinds.StructuredPostal.STREET, addressInfo
        )
        postalContentValues.put(
            ContactsContract.CommonDataKinds.StructuredPostal.CITY,
            lead.consumerCity
        )
        postalContentValues.put(
            ContactsContract.CommonDataKinds.StructuredPostal.REGION,
            lead.consumerState
        )
        postalContentValues.put(
            ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE,
            lead.consumerPostalCode
        )

        // batch insert photo
        val bos = ByteArrayOutputStream()
        // The cast requires the resource to be a bitmap drawable. It is re-encoded as JPEG at
        // quality 100 because the Photo row stores raw image bytes.
        val bitmap =
            (app.resources.getDrawable(R.drawable.ha_default_contact) as BitmapDrawable).bitmap
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos)
        val avatarInfo = bos.toByteArray()
        val avatarContentValues = ContentValues()
        avatarContentValues.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )
        avatarContentValues.put(ContactsContract.CommonDataKinds.Photo.PHOTO, avatarInfo)
        // Both rows go into the DATA extra, which the contacts app adds on top of the name, phone
        // and email extras.
        insertContactIntent.putParcelableArrayListExtra(
            ContactsContract.Intents.Insert.DATA, arrayListOf(postalContentValues, avatarContentValues)
        ).putExtra(
            "com.android.contacts.action.CREATE_DESCRIPTION",
            "Inserted from Angi Leads"
        )
        return insertContactIntent
    }

    /**
     * False when no installed app handles the contact insert intent, so insertContact's intent
     * could not be started.
     */
    fun canAddContact(): Boolean {
        return Intent(Intent.ACTION_INSERT).setType(ContactsContract.Contacts.CONTENT_TYPE)
            .resolveActivity(app.packageManager) != null
    }

    /**
     * The positive button opens this app's system details page, where contacts permission can be
     * granted. NO_HISTORY and EXCLUDE_FROM_RECENTS keep that page out of the back stack and
     * recents. Cancel only closes the dialog.
     */
    fun showReadContactsPermissionPrompt(activity: Activity) {
        val alertDialogBuilder =
            AlertDialog.Builder(activity).setTitle(R.string.contacts_permission_title)
                .setMessage(R.string.contacts_permission_message)
                .setPositiveButton(
                    R.string.permission_settings_button
                ) { _, _ ->
                    activity.startActivity(
                        Intent()
                            .setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .addCategory(Intent.CATEGORY_DEFAULT)
                            .setData(Uri.parse("package:" + activity.packageName))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                    )
                }
                .setCancelable(true).setNegativeButton(R.string.cancel, null)
        alertDialogBuilder.show()
    }

    companion object {
        /**
         * Volatile so a thread that skips the synchronized block still sees a fully built
         * instance.
         */
        @Volatile
        private var instance: ContactsManager? = null

        /**
         * Double-checked creation: the first call builds the instance, and later calls return it
         * and ignore their arguments.
         */
        fun init(app: Context, leadDetailsManager: LeadDetailsManager): ContactsManager {
            return instance ?: synchronized(this) {
                instance ?: ContactsManager(app, leadDetailsManager).also { instance = it }
            }
        }

        /**
         * Throws IllegalStateException with this message if init has not run.
         */
        fun getInstance(): ContactsManager =
            checkNotNull(instance)
            { "You must call init() before calling getInstance()" }
    }
}
