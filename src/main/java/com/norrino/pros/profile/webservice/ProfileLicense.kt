/*
 * Serializable license entry of a profile in which every field has a default; assigning a non-null
 * typeName through its setter stores the title-cased form, while null is kept as null.
 */
package com.norrino.pros.profile.webservice

import com.norrino.pros.utilities.kotlinextensions.titleCase
import kotlinx.serialization.Serializable

@Serializable
class ProfileLicense {
	var typeId = 0

	var typeName: String? = null
		set(value) {
			/** reformat name upon set **/
			field = if(value != null) {
				value.titleCase()
			} else value
		}
	var number: String? = null
	var state: String? = null
	var expirationDate: String? = null
	var name: String? = null
}
