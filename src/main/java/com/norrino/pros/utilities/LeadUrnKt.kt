/*
 * Builds a lead URN by appending the id to a fixed prefix; for example, 42 makes the string end in
 * ":42".
 */
package com.norrino.pros.utilities

fun Long.leadUrn() = "urn:angi:business-profile:leads:${this}"
