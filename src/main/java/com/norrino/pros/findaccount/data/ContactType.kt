package com.norrino.pros.findaccount.data

/**
 * How the account is looked up; its name is the contactType sent to the find-account endpoint.
 */
enum class ContactType {
    EMAIL,
    PHONE
}
