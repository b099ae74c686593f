/*
 * Declares a multi-flag property type that is an IntProperty, so its value is an Int.
 */
package com.norrino.pros.appproperty

interface MultiFlagProperty: IntProperty
