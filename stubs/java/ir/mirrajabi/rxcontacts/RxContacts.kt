// Stand-in for RxContacts (ir.mirrajabi.rxcontacts, not served by the registry): reads the
// device's contacts through ContactsContract and emits one Contact each, with its phone numbers
// and email addresses.
package ir.mirrajabi.rxcontacts

import android.content.Context
import android.provider.ContactsContract
import io.reactivex.Observable

object RxContacts {

    @JvmStatic
    fun fetch(context: Context): Observable<Contact> = Observable.create { emitter ->
        val resolver = context.contentResolver
        val contacts = linkedMapOf<Long, Contact>()
        resolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val contact = Contact(cursor.getLong(0))
                contact.displayName = cursor.getString(1).orEmpty()
                contacts[contact.id] = contact
            }
        }
        val phones = mutableMapOf<Long, MutableSet<String>>()
        resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.NUMBER),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(1)?.let { phones.getOrPut(cursor.getLong(0)) { linkedSetOf() }.add(it) }
            }
        }
        val emails = mutableMapOf<Long, MutableSet<String>>()
        resolver.query(
            ContactsContract.CommonDataKinds.Email.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Email.CONTACT_ID, ContactsContract.CommonDataKinds.Email.ADDRESS),
            null, null, null
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                cursor.getString(1)?.let { emails.getOrPut(cursor.getLong(0)) { linkedSetOf() }.add(it) }
            }
        }
        for (contact in contacts.values) {
            contact.phoneNumbers = phones[contact.id].orEmpty()
            contact.emails = emails[contact.id].orEmpty()
            emitter.onNext(contact)
        }
        emitter.onComplete()
    }
}
