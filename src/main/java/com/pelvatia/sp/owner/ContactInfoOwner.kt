/*
 * Lets a screen pick a device contact and receive its phone number, email, first name and last
 * name through callbacks. getInformationFromContact stores the callbacks, registers a listener on
 * HaMessagingOwner that forwards results carrying an Intent to onActivityResult, and launches the
 * contacts picker. onActivityResult reads the picked contact row and dispatches navigation to the
 * delivery-method screen. It then runs the phone, email and name lookups, which query the contacts
 * provider by contact id and hand their first row to the matching callback.
 */
package com.pelvatia.sp.owner

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import com.pelvatia.mobile.core.activity.result.ActivityResultListener
import com.pelvatia.mobile.core.activity.result.ActivityResultOwner
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenActionCreator
import com.pelvatia.sp.util.stripUSCountryCode
import javax.inject.Inject

@ApplicationScope
class ContactInfoOwner @Inject constructor(
    val store: Store<AppState, Any>,
    val resultsOwner: ActivityResultOwner,
    val raREmailScreenActionCreator: RaREmailScreenActionCreator
) : ActivityResultListener {

    /**
     * The request code travels through startActivityForResult and selects the branch taken in
     * onActivityResult.
     */
    enum class ContactInfoRequestType(val requestCode: Int) {
        RAR(1001)
    }

    /**
     * Set by getInformationFromContact; reading them before that call throws
     * UninitializedPropertyAccessException, and each new call replaces them.
     */
    private lateinit var phoneNumberResultAction: (phoneNumber: String?) -> Unit
    private lateinit var emailResultAction: (email: String?) -> Unit
    private lateinit var firstNameResultAction: (firstName: String?) -> Unit
    private lateinit var lastNameResultAction: (lastName: String?) -> Unit

    fun getInformationFromContact(
        contactInfoRequestType: ContactInfoRequestType,
        phoneNumberResultAction: (phoneNumber: String?) -> Unit,
        emailResultAction: (email: String?) -> Unit,
        firstNameResultAction: (firstName: String?) -> Unit,
        lastNameResultAction: (lastName: String?) -> Unit,
        context: Context,
        haMessagingOwner: HaMessagingOwner
    ) {
        // The context must be an Activity, because the picker is launched with
        // startActivityForResult on it; any other Context fails the cast.
        val intent = Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI)
        val requestCode = contactInfoRequestType.requestCode

        this.phoneNumberResultAction = phoneNumberResultAction
        this.emailResultAction = emailResultAction
        this.firstNameResultAction = firstNameResultAction
        this.lastNameResultAction = lastNameResultAction

        // Each call registers a new listener, and results whose Intent is null are dropped before
        // reaching onActivityResult.
        haMessagingOwner.registerActivityResultListener(object: HaMessagingOwner.ActivityResultListener{
            override fun onActivityResultFromOwner(requestCode: Int, resultCode: Int, data: Intent?) {
                data?.let {
                    onActivityResult(requestCode, resultCode, data, context.contentResolver)
                }
            }
        })

        (context as Activity).startActivityForResult(intent, requestCode)
    }

    /**
     * Returns true in every case, including cancelled picks and unknown request codes; only a
     * RESULT_OK pick with a resolver and a readable first row triggers the lookups.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent, contentResolver: ContentResolver?): Boolean {
        var cursor: Cursor? = null

        if (resultCode == Activity.RESULT_OK && contentResolver != null) {
            intent.data?.let {
                cursor = contentResolver.query(it, null, null, null, null)
            }

            cursor?.let {
                if (it.moveToFirst()) {
                    when (requestCode) {
                        ContactInfoRequestType.RAR.requestCode -> {
                            // Navigation is dispatched before the lookups, so the callbacks run
                            // after the delivery-method screen action.
                            store.dispatch(raREmailScreenActionCreator.toRaRDeliveryMethodScreen())

                            getPhoneFromContact(it, contentResolver)

                            getEmailFromContact(it, contentResolver)

                            getNameFromContact(it, contentResolver)
                        }
                    }
                }
            }

            cursor?.close()
        }

        return true
    }

    private fun getPhoneFromContact(cursor: Cursor, contentResolver: ContentResolver) {
        // HAS_PHONE_NUMBER is read as a string and parsed; when it parses to 0, no phone query
        // runs and the phone callback is not called at all.
        val hasPhone = cursor.getString(cursor.getColumnIndexOrThrow(ContactsContract.Contacts.HAS_PHONE_NUMBER))
        var phoneNumber: String?

        if (Integer.parseInt(hasPhone) > 0) {
            val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
            val phones = contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                null,
                ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                arrayOf(id), null
            )

            if (phones != null && phones.moveToFirst()) {
                // Only the first phone row is used, and after stripUSCountryCode the number is cut
                // to 10 characters, so a 12-character result such as 555123456789 becomes
                // 5551234567.
                phoneNumber =
                        phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            .stripUSCountryCode()?.take(10)
                phoneNumberResultAction(phoneNumber)
            } else {
                phoneNumberResultAction(null)
            }

            phones?.close()
        }
    }

    private fun getEmailFromContact(cursor: Cursor, contentResolver: ContentResolver) {
        val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
        val emails = contentResolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            null,
            ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = ?", arrayOf(id), null
        )

        // Only the first email row is used; a contact with no email yields a null email.
        if (emails != null && emails.moveToFirst()) {
            emailResultAction(emails.getString(emails.getColumnIndex(ContactsContract.CommonDataKinds.Email.ADDRESS)))
        } else {
            emailResultAction(null)
        }

        emails?.close()
    }

    private fun getNameFromContact(cursor: Cursor, contentResolver: ContentResolver) {
        val id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
        // Names come from this contact's StructuredName data row, with rows ordered by given name.
        var firstName: String?
        var lastName: String?

        val contactName = contentResolver.query(ContactsContract.Data.CONTENT_URI,
            null,
            ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.CONTACT_ID + " = ?",
            arrayOf(ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE, id),
            ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME
        )

        contactName?.let {
            // Unlike phone and email, a contact with no name row calls neither name callback.
            if (it.moveToFirst()) {
                firstName =
                        it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME))
                lastName =
                        it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME))

                firstNameResultAction(firstName)
                lastNameResultAction(lastName)
            }
        }

        contactName?.close()
    }
}
