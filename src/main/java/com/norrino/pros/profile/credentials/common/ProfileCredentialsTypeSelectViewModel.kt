/*
 * Loads the credential types for one state from the profile manager and turns them into an
 * alphabetized list of letter headers and rows, published as UI state. attachView must run first:
 * it fills allTypes, which filterTypes then searches with a case-insensitive substring match. Both
 * paths end in buildSections, which replaces the whole state object. Load failures go out as
 * one-shot events rather than as state.
 */
package com.norrino.pros.profile.credentials.common

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.utilities.kotlinextensions.titleCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileCredentialsTypeSelectViewModel @Inject constructor(
    private var profileManager: ProfileManager,
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    companion object {
        const val EXTRA_TYPE: String = "EXTRA_TYPE"
    }

    /**
     * Each row is marked selected by comparing with ==, so Credential equality decides which row
     * matches.
     */
    private val selectedType: Credential? = savedStateHandle.get<Credential>("selectedType")
    /**
     * A missing value falls back to an empty string, which is passed as-is to getLicenseTypes.
     */
    private val selectedState: String = savedStateHandle.get<String>("selectedState") ?: ""

    enum class Type { Insurance, License }

    /**
     * There is no replay, so an event emitted while nothing is collecting is lost.
     */
    private val _events = MutableSharedFlow<LicenseTypesEvent>()
    private val _uiState = MutableStateFlow(CredentialTypesState())


    val uiState: StateFlow<CredentialTypesState> = _uiState.asStateFlow()
    val events: SharedFlow<LicenseTypesEvent>
        get() = _events.asSharedFlow()

    /**
     * Holds the last loaded list with normalized names. It stays empty until the load emits, so
     * filtering before that shows an empty list.
     */
    private var allTypes: List<Credential> = emptyList()

    fun attachView() {
        profileManager.getLicenseTypes(selectedState)
            .onStart {
                _uiState.update { it.copy(showLoading = true) }
            }.onCompletion {
                _uiState.update { it.copy(showLoading = false) }
            }.onEach {
                // Names are rewritten in place, so later sorting, grouping by first letter and
                // filtering all see the title-cased, trimmed form.
                for (credential in it) {
                    credential.name = credential.name.titleCase().trim()
                }
                allTypes = it
                buildSections(allTypes)
            }.catch {
                postEvent(LicenseTypesEvent.OnLoadLicenseTypesFailedEvent)
            }.flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }

    fun filterTypes(query: String) {
        // The flow only moves the filtering onto the IO dispatcher, and each call starts its own
        // collection.
        flow<Unit> {
            if (query.isNotEmpty()) {
                val filteredTypes: MutableList<Credential> = mutableListOf()
                for (credential in allTypes) {
                    if (credential.name.contains(query, ignoreCase = true)) {
                        filteredTypes.add(credential)
                    }
                }

                buildSections(filteredTypes)
            } else {
                buildSections(allTypes)
            }
        }.flowOn(dispatcherProvider.IO)
            .launchIn(viewModelScope)
    }


    fun buildSections(typeList: List<Credential>) {
        if (typeList.isNotEmpty()) {
            // For example, Plumbing, Electrical and Pest Control sort to Electrical, Pest Control,
            // Plumbing. groupBy keeps that order, giving sections E and P.
            val sortedTypeList = typeList.sortedBy { it.name }
            val firstLetter = sortedTypeList.first().name.first()
            val sections = sortedTypeList.groupBy { it.name.first() }


            val sectionTypes = mutableListOf<CredentialTypeSelectItem>()
            sections.forEach {
                // The header row wraps a placeholder Credential with id 0 and the letter as its
                // name. Only the first section's header omits the divider, so in the example only
                // P's header shows one.
                sectionTypes.add(
                    CredentialTypeSelectItem(
                        Credential(0, it.key.toString()),
                        true,
                        false,
                        showDivider = it.key != firstLetter
                    )
                )

                // Every row except the last in its section shows a divider: Pest Control does,
                // Plumbing and Electrical do not.
                it.value.forEachIndexed { index, licenseType ->
                    sectionTypes.add(
                        CredentialTypeSelectItem(
                            licenseType,
                            false,
                            licenseType == selectedType,
                            showDivider = index != it.value.size - 1
                        )
                    )
                }
            }
            // The state is constructed anew here, so any fields not passed, such as the loading
            // flag, take their default values.
            _uiState.value = CredentialTypesState(types = ArrayList(sectionTypes), selectedType = selectedType)
        } else {
            _uiState.value = CredentialTypesState(types = arrayListOf(), selectedType = selectedType)
        }
    }

    private fun postEvent(event: LicenseTypesEvent) {
        // Launching lets non-suspending callers such as the catch block emit into the shared flow.
        viewModelScope.launch {
            _events.emit(event)
        }
    }
}
