/*
 * Models the rows of the services-offered list. Each subclass fixes its view type in the
 * constructor, so an adapter can pick a layout from viewType alone. Rows carry their own click
 * callbacks, and an active service passes itself to its callback.
 */
package com.norrino.pros.tasksandgeos.view.servicesoffered.data

import androidx.annotation.DrawableRes
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO

sealed class ServiceOfferedListItem(
    val viewType: ServicesOfferedViewType,
) {
    data class Header(
        val showViewOnlyCall: Boolean,
        val onClick: () -> Unit,
    ) : ServiceOfferedListItem(
        viewType = ServicesOfferedViewType.HEADER_VIEW_TYPE
    )

    data class Footer(
        val click: () -> Unit,
    ) : ServiceOfferedListItem(ServicesOfferedViewType.FOOTER_VIEW_TYPE)

    data class ActiveService(
        @DrawableRes val icon: Int,
        val name: String,
        val selectedTaskCountText: String,
        val dto: PwcDisplayDTO,
        val click: (ActiveService) -> Unit,
        val showDivider: Boolean = true,
    ) : ServiceOfferedListItem(
        viewType = ServicesOfferedViewType.ACTIVE_SERVICE_VIEW_TYPE
    )
}
