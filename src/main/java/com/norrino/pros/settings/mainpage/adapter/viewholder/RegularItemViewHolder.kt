/*
 * Binds a general settings row: its label, an optional icon, a loading indicator, an optional
 * badge, and the enabled state with its click handling. Every visible part is set on each bind, so
 * a recycled row shows only the current item's state. Taps reach the item's onClick callback only
 * while the item is enabled.
 */
package com.norrino.pros.settings.mainpage.adapter.viewholder

import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.SettingsItemRegularBinding
import com.norrino.pros.settings.mainpage.adapter.RegularSettingsItem
import com.norrino.pros.utilities.kotlinextensions.hide
import com.norrino.pros.utilities.kotlinextensions.setTintListRes
import com.norrino.pros.utilities.kotlinextensions.setVisibleAnimated
import com.norrino.pros.utilities.kotlinextensions.show

class RegularItemViewHolder(
    private val binding: SettingsItemRegularBinding
) : RecyclerView.ViewHolder(binding.root) {
    private fun onRegularClicked(item: RegularSettingsItem, view: View) {
        item.onClick.invoke(view)
    }

    fun bind(item : RegularSettingsItem) {
        bindRegular(item)
    }

    private fun bindRegular(item : RegularSettingsItem) {
        with(binding) {
            // The detail indicator is forced visible on every bind. No item field controls it.
            settingsItemDetailIndicator.isVisible = true
            settingsItemRegularLabel.setText(item.label)
            // A disabled row does not respond to taps.
            root.isEnabled = item.enabled
            if (item.enabled) {
                root.setOnClickListener { view ->
                    onRegularClicked(item, view)
                }
            } else {
                // Setting the listener to null removes any handler left from an enabled item bound
                // earlier to this recycled holder.
                root.setOnClickListener(null)
            }
            // When icon is null the icon view is hidden, so a recycled row does not keep the
            // previous item's icon.
            item.icon?.let {
                val drawable = AppCompatResources.getDrawable(root.context, it)
                settingsItemRegularIcon.setImageDrawable(drawable)
                settingsItemRegularIcon.show()
            } ?: settingsItemRegularIcon.hide()
            // The loading view follows isLoading on every bind and animates as it shows or hides.
            settingsItemRegularLoading.setVisibleAnimated(
                item.isLoading
            )
            // Label and tint are applied only when they are non-null. The badge is shown whenever
            // showBadge is true and hidden otherwise.
            if (item.showBadge) {
                item.badgeLabel?.let {
                    settingsItemRegularBadge.setText(root.context.resources.getString(it))
                }
                item.badgeColor?.let {
                    settingsItemRegularBadge.setTintListRes(it)
                }
                settingsItemRegularBadge.show()
            } else {
                settingsItemRegularBadge.hide()
            }
        }
    }
}
