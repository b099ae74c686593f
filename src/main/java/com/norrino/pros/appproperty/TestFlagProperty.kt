/*
 * Sealed narrowing of IntProperty that groups integer properties under one closed type.
 */
package com.norrino.pros.appproperty

sealed interface TestFlagProperty : IntProperty {

}
