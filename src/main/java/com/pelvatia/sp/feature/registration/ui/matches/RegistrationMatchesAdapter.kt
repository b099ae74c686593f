/*
 * Renders each match search result as a card row, reusing the row view the list passes back when
 * it has one and inflating a new card otherwise. Each row shows the name, a one- or two-line
 * address and a "city, region postal code" line, and a missing field shows as empty text.
 */
package com.pelvatia.sp.feature.registration.ui.matches

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import com.pelvatia.sp.databinding.CardMatchingbusinessBinding
import com.pelvatia.sp.feature.registration.domain.RegistrationRepository

class RegistrationMatchesAdapter(context: Context, results: ArrayList<RegistrationRepository.MatchSearchResult>) :
    ArrayAdapter<RegistrationRepository.MatchSearchResult>(context, 0, results) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get the data item for this position
        val searchResult = getItem(position)

        // Rebinding assumes any recycled view was inflated from this same card layout.
        var binding = convertView?.let { CardMatchingbusinessBinding.bind(convertView) }

        if (binding == null) {
            val layoutInflater = LayoutInflater.from(context)
            // The parent is passed only for layout parameters; the list attaches the row itself.
            binding = CardMatchingbusinessBinding.inflate(layoutInflater, parent, false)
        }

        binding.businessNameLabel.text = searchResult?.name ?: ""
        // For "12 Elm St" and "Suite 4" the result is "12 Elm St\n Suite 4"; a null or empty
        // second line gives just "12 Elm St".
        binding.addressLabel.text = String.format(
            "%s%s",
            searchResult?.addressFirstLine ?: "",
            if (searchResult?.addressSecondLine.isNullOrEmpty()) "" else "\n ${searchResult?.addressSecondLine}"
        )
        // For "Austin", "TX", "78701" the result is "Austin, TX 78701"; when every field is null
        // the comma still shows.
        binding.regionLabel.text = String.format(
            "%s, %s %s",
            searchResult?.city ?: "",
            searchResult?.region ?: "",
            searchResult?.postalCode ?: ""
        )

        return binding.root
    }
}
