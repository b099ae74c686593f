/*
 * Declares an app-version property type that is a StringProperty and adds no members of its own.
 */
package com.norrino.pros.appproperty

interface AppVersionProperty: StringProperty
