/*
 * Holds one ServicesOffered in a MutableStateFlow that starts as a default-constructed instance.
 * The setter replaces the whole value, and each getter reads the current value synchronously, so
 * callers see an empty default until setServicesOffered runs.
 */
package com.norrino.pros.creditreport

import androidx.lifecycle.ViewModel
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.PwcDisplayDTO
import com.norrino.pros.tasksandgeos.model.servicesoffered.get.response.ServicesOffered
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

@HiltViewModel
class ScopedCreditRequestViewModel @Inject constructor(): ViewModel() {

    private val source = MutableStateFlow(ServicesOffered())

    fun setServicesOffered(servicesOffered: ServicesOffered) {
        source.update { servicesOffered }
    }

    fun getActivePwcDisplays(): List<PwcDisplayDTO?>  = source.value.activePwcDisplayDTOs

    fun getPwcDisplays(): List<PwcDisplayDTO?> = source.value.pwcDisplayDTOs

    fun getServicesOffered(): ServicesOffered = source.value
}
