// Stand-in for RxContacts (ir.mirrajabi.rxcontacts, not served by the registry): a contact of the
// device's address book as RxContacts.fetch emits it; only the members the app reads.
package ir.mirrajabi.rxcontacts

class Contact(val id: Long) {
    var displayName: String = ""
    var phoneNumbers: Set<String> = emptySet()
    var emails: Set<String> = emptySet()
}
