/*
 * Loads the credential types for an optional state when a view attaches. It title-cases their
 * names and keeps them as the full list. It renders them as alphabetical rows grouped under letter
 * headers, marking the selected type. Filtering always starts again from that full list, so a
 * narrower query never depends on an earlier filter result.
 */
package com.norrino.pros.profile.credentials.common

import kotlinx.coroutines.rx2.asObservable
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.BaseBottomNavPresenter
import com.norrino.pros.baseactivities.view.presenter.BottomNavPresenter
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.credentials.model.Credential
import com.norrino.pros.profile.manager.ProfileManager
import com.norrino.pros.utilities.CoroutineProvider
import com.norrino.pros.utilities.kotlinextensions.toTitleCase

interface ProfileCredentialsTypeSelectPresenter :
    BottomNavPresenter<ProfileCredentialsTypeSelectView> {

    class Default(
        val dependencies: ManagerFactory,
        schedulers: SchedulerProvider,
        coroutines: CoroutineProvider,
        private var profileManager: ProfileManager,
        private var selectedType: Credential?,
        private val state: String? = null
    ) :
        BaseBottomNavPresenter<ProfileCredentialsTypeSelectView>(dependencies, schedulers, coroutines),
        ProfileCredentialsTypeSelectPresenter {

        override val bottomNavItemId: Int
            get() = R.id.action_place_holder

        /**
         * Last successfully loaded list. It stays empty until the load succeeds, so calling
         * filterTypes before then renders an empty list.
         */
        private var allTypes = emptyList<Credential>()

        override fun attachView(mvpView: ProfileCredentialsTypeSelectView) {
            super.attachView(mvpView)

            // Both the success and error callbacks call hideLoading, so the spinner is cleared
            // whichever way the load ends.
            view?.showLoading()

            // firstOrError takes only the first emission of the flow. A flow that completes
            // without emitting goes to the error branch. A null state is passed as an empty
            // string.
            disposables.add(
                profileManager.getLicenseTypes(state ?: "").asObservable().firstOrError()
                    .subscribeOn(schedulerProvider.io())
                    .observeOn(schedulerProvider.ui())
                    .subscribe({
                        // Names are rewritten in place before caching, so sorting, grouping and
                        // filtering all work on the title-cased names.
                        it.forEach { credential -> credential.name = credential.name.toTitleCase() }
                        allTypes = it
                        handleTypes(allTypes)
                        view?.hideLoading()
                    }, {
                        view?.hideLoading()
                        view?.onLoadLicenseTypesFailed()
                    })
            )
        }

        // Builds the list rows: types sorted by name, grouped under a header row per first letter
        private fun handleTypes(types: List<Credential>) {

            if (types.isNotEmpty()) {

                // Entries are inserted in sorted order, and mutableMapOf keeps insertion order, so
                // headers come out alphabetical. Grouping is case-sensitive on the first
                // character, and an empty name would make first() throw.
                val typeMap = mutableMapOf<Char, MutableList<Credential>>()
                types.sortedBy { it.name }.forEach {
                    typeMap.getOrPut(it.name.first()) { mutableListOf() }.add(it)
                }
                // Only the first group's header hides its divider. For names "Bar" and "Car",
                // header B gets showDivider false and header C gets true.
                val startChar = types.sortedBy { it.name }.first().name.first()

                // Header rows carry a Credential with id 0 whose name is just the letter, which
                // the adapter shows as the header text.
                val typeViewItems = ArrayList<ProfileCredentialsTypeSelectRecyclerViewItem>()
                typeMap.forEach { entry ->
                    typeViewItems.add(
                        ProfileCredentialsTypeSelectRecyclerViewItem(
                            type = Credential(0, entry.key.toString()),
                            isHeader = true,
                            showDivider = entry.key != startChar
                        )
                    )
                    // The last row of each group has no divider. For a group of three, the flags
                    // are true, true, false.
                    entry.value.forEachIndexed { i, type ->
                        typeViewItems.add(
                            ProfileCredentialsTypeSelectRecyclerViewItem(
                                type = type,
                                isHeader = false,
                                isChecked = type == selectedType,
                                showDivider = i != entry.value.size - 1
                            )
                        )
                    }
                }

                view?.setTypes(typeViewItems, selectedType)

            } else {
                view?.setTypes(arrayListOf(), selectedType)
            }
        }

        /**
         * Matching is a case-insensitive substring test, so "lic" matches "License". An empty
         * query restores the whole list.
         */
        override fun filterTypes(query: String) {
            if (query.isNotEmpty())
                handleTypes(allTypes.filter { it.name.contains(query, true) })
            else
                handleTypes(allTypes)
        }
    }

    fun filterTypes(query: String)

    enum class Type {
        Insurance, License
    }
}
