/*
 * Models the rows of an edit-city list as header, zip-code and footer items that pair display
 * values with click and toggle lambdas. Each variant overrides equality so that only display
 * values are compared.
 */
package com.norrino.pros.tasksandgeos.view.editcity.data

import com.mapbox.api.staticmap.v1.MapboxStaticMap

sealed class EditCityListItem{
	
	data class HeaderItem(
		val showViewOnlyCall: Boolean,
		val modifiable: Boolean,
		val selectedText: String,
		val onCallCustomerServiceClicked: () -> Unit,
		val onEditOnMapClicked: () -> Unit,
		val onAllZipsToggleChanged: (Boolean) -> Unit,
		val createMapBoxStaticImage: (width: Int, height: Int) -> MapboxStaticMap,
	): EditCityListItem() {
		
		// Callbacks are left out of equality
		override fun equals(other: Any?): Boolean {
			// Two headers with the same flags and text but freshly built lambdas compare equal.
			if (other !is HeaderItem) return false
			return showViewOnlyCall == other.showViewOnlyCall &&
				modifiable == other.modifiable &&
				selectedText == other.selectedText
		}
		
		/**
		 * Hashes the same three fields as equals, so equal headers hash alike.
		 */
		override fun hashCode(): Int {
			var result = showViewOnlyCall.hashCode()
			result = 31 * result + modifiable.hashCode()
			result = 31 * result + selectedText.hashCode()
			return result
		}
	}
	
	data class ZipCodeItem(
		val toggleShown: Boolean,
		val modifiable: Boolean,
		val zipCode: String,
		var active: Boolean,
		val onSingleZipToggleChanged: (Boolean) -> Unit,
	): EditCityListItem() {
		
		// Callbacks are left out of equality
		override fun equals(other: Any?): Boolean {
			// Flipping active on an otherwise identical item makes it unequal.
			if (other !is ZipCodeItem) return false
			return zipCode == other.zipCode &&
				active == other.active &&
				toggleShown == other.toggleShown &&
				modifiable == other.modifiable
		}
		
		/**
		 * Leaves active out, which keeps equal items hashing alike; changing the mutable active
		 * field never changes the hash.
		 */
		override fun hashCode(): Int {
			var result = zipCode.hashCode()
			result = 31 * result + toggleShown.hashCode()
			result = 31 * result + modifiable.hashCode()
			return result
		}
	}
	
	data class FooterItem(
		val modifiable: Boolean,
		val onAllZipsToggleChanged: (Boolean) -> Unit,
	): EditCityListItem() {
		
		// Callbacks are left out of equality
		override fun equals(other: Any?): Boolean {
			// Any two footers with the same modifiable flag are equal, whatever their callback.
			if (other !is FooterItem) return false
			return modifiable == other.modifiable
		}
		
		override fun hashCode(): Int {
			return modifiable.hashCode()
		}
	}
	
}
