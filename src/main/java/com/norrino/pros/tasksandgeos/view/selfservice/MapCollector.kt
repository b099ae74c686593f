/*
 * Recomputes the footer from each emitted UiState and writes it into the view model's _uiState
 * before passing Unit downstream, so downstream collectors run only after footerState is current.
 */
package com.norrino.pros.tasksandgeos.view.selfservice

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class MapCollector(
    private val downstream: FlowCollector<Unit>,
    private val viewModel: SelfServiceViewModel
) : FlowCollector<UiState> {
    override suspend fun emit(value: UiState) {
        val source = value.source
        val allZipCodes = source.filter {
            !it.isRemoved
        }.flatMap { cityViewObject ->
            cityViewObject.zipCodes.map(viewModel::toZipCode)
        }
        // Order matters here: the same zips in a different order count as a change.
        val comparedIsEqual = with(viewModel.comparedZipCodes) {
            this.toList() == allZipCodes.toList()
        }
        // With an empty source, equality means comparedZipCodes is also empty, and an all-removed
        // source takes precedence over equality.
        val footerState = when {
            source.isEmpty() -> if (!comparedIsEqual) FooterState.VISIBLE else FooterState.GONE
            source.all { it.isRemoved } -> FooterState.ALL_ZIPS_REMOVED
            comparedIsEqual -> FooterState.GONE
            else -> FooterState.VISIBLE
        }
        viewModel._uiState.update { it.copy(footerState = footerState) }
        downstream.emit(Unit)
    }
}
