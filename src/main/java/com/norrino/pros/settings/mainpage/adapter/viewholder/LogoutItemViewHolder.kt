/*
 * Binds the logout row by showing the item's app version text and sending logout button taps to
 * the item's onClick callback.
 */
package com.norrino.pros.settings.mainpage.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.databinding.SettingsItemLogoutBinding
import com.norrino.pros.settings.mainpage.adapter.AppLogoutSettingsItem

class LogoutItemViewHolder(
    private val binding: SettingsItemLogoutBinding
) : RecyclerView.ViewHolder(
    binding.root
) {
    private fun onLogoutClicked(item: AppLogoutSettingsItem, view: View) {
        item.onClick.invoke(view)
    }

    fun bind(item: AppLogoutSettingsItem) {
        bindLogout(item)
    }

    private fun bindLogout(item: AppLogoutSettingsItem) = with(binding) {
        appVersion.text = item.appVersion
        // Each bind sets a new listener, so a recycled holder always calls the newest item's
        // callback with the tapped view.
        logoutBtn.setOnClickListener { view ->
            onLogoutClicked(item, view)
        }
    }
}
