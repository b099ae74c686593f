/*
 * Builds an ACTION_INSERT intent that prefills the system contact editor with a lead's consumer
 * details, and looks up a contacts lookup key by display name. The intent gets the consumer's
 * name, up to three phone numbers from LeadDetailsManager's display formatting, the email, a fixed
 * company and notes string, and two extra data rows: a home postal address and a default photo.
 * The lookup runs a ContactsContract query lazily inside an RxJava Maybe. Both methods build the
 * full name with DisplayFormats.getFullName, so a contact saved from the intent can be matched by
 * the lookup. The two methods share only the application context and can be called in any order.
 */
package com.norrino.pros.contactsmanager

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.provider.ContactsContract
import androidx.core.content.res.ResourcesCompat
import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.activities.LeadAddressFormatter
import com.norrino.pros.data.SpLead
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.DisplayFormats
import dagger.hilt.android.qualifiers.ApplicationContext
import io.reactivex.Maybe
import java.io.ByteArrayOutputStream
import java.util.concurrent.Callable
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One shared instance that uses the application context for strings, the default photo drawable
 * and the content resolver.
 */
@Singleton
class LeadContactExporter @Inject constructor(
    @ApplicationContext private val app: Context,
    private val leadDetailsManager: LeadDetailsManager
) {

    /**
     * Returns the intent without starting it. Name, email, company, notes, address and photo are
     * always set, while each phone slot is set only when its number is non-blank.
     */
    fun buildInsertContactIntent(lead: SpLead): Intent {
        val intent = Intent(Intent.ACTION_INSERT)
            .setType(ContactsContract.Contacts.CONTENT_TYPE)
            .putExtra(
                ContactsContract.Intents.Insert.NAME,
                DisplayFormats.getFullName(lead.consumerFirstName, lead.consumerLastName)
            )

        // Each phone is trimmed, and a blank one leaves its slot out rather than sending an empty
        // number. The slots are fixed: if the day phone is blank, the evening phone still goes to
        // SECONDARY_PHONE and PHONE stays unset.
        var phone = leadDetailsManager.getConsumerDayPhoneNumberForDisplay(lead).trim()
        if (phone.isNotEmpty()) {
            phone = StringUtils.replaceExtensionWithDialingPause(phone)
            intent.putExtra(ContactsContract.Intents.Insert.PHONE, phone)
                .putExtra(
                    ContactsContract.Intents.Insert.PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_HOME
                )
        }

        // The evening number reuses the phone variable and goes to the secondary slot typed
        // TYPE_OTHER.
        phone = leadDetailsManager.getConsumerEveningPhoneNumberForDisplay(lead).trim()
        if (phone.isNotEmpty()) {
            phone = StringUtils.replaceExtensionWithDialingPause(phone)
            intent.putExtra(ContactsContract.Intents.Insert.SECONDARY_PHONE, phone)
                .putExtra(
                    ContactsContract.Intents.Insert.SECONDARY_PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_OTHER
                )
        }

        // The mobile number goes to the tertiary slot typed TYPE_MOBILE.
        phone = leadDetailsManager.getConsumerMobilePhoneNumberForDisplay(lead).trim()
        if (phone.isNotEmpty()) {
            phone = StringUtils.replaceExtensionWithDialingPause(phone)
            intent.putExtra(ContactsContract.Intents.Insert.TERTIARY_PHONE, phone)
                .putExtra(
                    ContactsContract.Intents.Insert.TERTIARY_PHONE_TYPE,
                    ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE
                )
        }

        // Fill the email address with the one from the consumer
        val addr1 = (lead.consumerAddr1 + " " + (lead.consumerAddr2 ?: "")).trim()
        val formattedAddress = LeadAddressFormatter.formatAddress(lead)
        intent.putExtra(ContactsContract.Intents.Insert.EMAIL, lead.consumerEmailForDisplay)
            .putExtra(
                ContactsContract.Intents.Insert.COMPANY,
                app.getString(R.string.contact_angi_consumer)
            )
        // Each ContentValues in the Insert.DATA list is one contact data row, and its MIMETYPE
        // tells the editor which kind of row it is. Without the MIMETYPE, the editor could not
        // tell the address row from the photo row.
        val values = ContentValues()

        values.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE
        )
        // The postal row carries both the formatted string and the separate street, city, region
        // and postcode fields.
        values.put(ContactsContract.CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, formattedAddress)
        values.put(
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE,
            ContactsContract.CommonDataKinds.StructuredPostal.TYPE_HOME
        )
        values.put(ContactsContract.CommonDataKinds.StructuredPostal.STREET, addr1)
        values.put(ContactsContract.CommonDataKinds.StructuredPostal.CITY, lead.consumerCity)
        values.put(ContactsContract.CommonDataKinds.StructuredPostal.REGION, lead.consumerState)
        values.put(ContactsContract.CommonDataKinds.StructuredPostal.POSTCODE, lead.consumerPostalCode)

        // The default contact drawable is compressed as JPEG at quality 100 into this stream. If
        // getDrawable returns null, nothing is written and the photo row carries an empty byte
        // array.
        val stream = ByteArrayOutputStream()
        val drawable = ResourcesCompat.getDrawable(app.resources, R.drawable.default_contact, null) as BitmapDrawable?

        drawable?.bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        val photoValues = ContentValues()
        photoValues.put(
            ContactsContract.Data.MIMETYPE,
            ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE
        )
        photoValues.put(ContactsContract.CommonDataKinds.Photo.PHOTO, stream.toByteArray())

        // The DATA list holds the address row first and the photo row second. Notes is a fixed app
        // string.
        intent
            .putParcelableArrayListExtra(ContactsContract.Intents.Insert.DATA, arrayListOf(values, photoValues))
            .putExtra(ContactsContract.Intents.Insert.NOTES, app.getString(R.string.contact_added_by))
        return intent
    }

    /**
     * Maybe.fromCallable runs nothing until subscription, so the query runs on whatever scheduler
     * the caller subscribes on. A null result from the callable completes the Maybe without a
     * value instead of emitting.
     */
    fun findContactLookupKeyAsync(firstName: String, lastName: String): Maybe<String?> {
        return Maybe.fromCallable(findLookupKeyCallable(firstName, lastName))
    }

    /**
     * Queries the Data table for rows whose StructuredName.DISPLAY_NAME equals the full name,
     * projecting only LOOKUP_KEY.
     */
    private fun findLookupKeyCallable(firstName: String, lastName: String): Callable<String?> {
        return Callable {
            val resolver = app.contentResolver
            val fullName = DisplayFormats.getFullName(firstName, lastName)

            val projection = arrayOf(ContactsContract.Data.LOOKUP_KEY)
            val selection = ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME + " = ?"
            val selectionArgs = arrayOf(fullName)
            // The key of the last row is returned once any row had a non-empty key
            var contactLookupKey = ""
            var found = false
            // A null cursor leaves found false, so the result is null. The use call closes the
            // cursor after the loop.
            resolver.query(ContactsContract.Data.CONTENT_URI, projection, selection, selectionArgs, null)?.
                use { cursor ->
                    while (cursor.moveToNext()) {
                        // No sort order is passed, so when two contacts share the name, the result
                        // is the key of whichever matching row the cursor yields last.
                        contactLookupKey = cursor.getString(0)
                        if (contactLookupKey.isNotEmpty()) {
                            found = true
                        }
                    }
                }
            // Returns null when there are no rows or every key is empty.
            if (found) contactLookupKey else null
        }
    }
}
