/*
 * Defines the row models for a credit report list as one sealed hierarchy, so a `when` over a row
 * can cover every case. Each subclass hands the base class a view type and a sort position. Rows
 * that react to input carry their click or search handlers as lambdas.
 */
package com.norrino.pros.creditreport.state

import com.norrino.pros.data.creditrequestdata.CreditRequestAnswer

/**
 * `viewType` comes from each subclass's `type` parameter, so overriding that default also changes
 * `viewType`. Only the search, empty-state, category and task-selection rows pass `positionId` as
 * `sortPosition`. Every other row always gets 0.
 */
sealed class CreditReportViewObject(val viewType: CreditReportViewType, val sortPosition: Int) {

    data class CreditRequestViewObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_VIEW_TYPE,
        val text: String
    ) :
        CreditReportViewObject(type, 0)

    /**
     * `onClick` receives the row itself, so a handler can read `answerId` and `isChecked`
     * directly. `isChecked` is a `val`, so showing a new check state takes a `copy`. Because the
     * handler is part of equality, two rows with different lambda instances compare unequal.
     */
    data class CreditRequestSelectionObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_CAUSE_VIEW_TYPE,
        val text: String,
        val isChecked: Boolean,
        val answerId: Int,
        val childItem: CreditRequestAnswer?,
        val onClick: (CreditRequestSelectionObject) -> Unit,
    ) : CreditReportViewObject(type, 0)

    /**
     * Its test fields are `var`, unlike the other rows, so they can be changed in place. `equals`
     * and `hashCode` read their current values.
     */
    data class CreditResultViewObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_APPROVAL_VIEW_TYPE,
        var testName: String,
        var testId: Int,
        var passed: Boolean,
        var testDescription: String
    ) :
        CreditReportViewObject(type, 0)

    /*** Search view **/
    data class CreditRequestTaskSearchViewObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_TASK_SEARCH,
        val positionId: Int = 0,
        val onClick: () -> Unit,
        val onSearch: (String) -> Unit
    ) : CreditReportViewObject(type, positionId)

    /*** No result view **/
    data class CreditRequestTaskEmptyStateViewObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_TASK_EMPTY_STATE,
        val positionId: Int = 0,
        val query: String,
    ) : CreditReportViewObject(type, positionId)

    /** Credit request header view object **/
    data class CreditRequestHeaderViewObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_TASK_HEADER,
        val leadInfo: LeadInfo = LeadInfo(),
        val onClick: () -> Unit
    ) : CreditReportViewObject(type, 0)

    /**** Credit request category **/
    data class CreditRequestTaskCategoryViewObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_TASK_CATEGORY,
        val name: CharSequence,
        val positionId: Int = 0
    ) : CreditReportViewObject(type, positionId)

    /** Task Selection View objects */
    data class CreditRequestTaskSelectionViewObject(
        val type: CreditReportViewType = CreditReportViewType.CREDIT_REQUEST_TASK_SELECTION_VIEW_TYPE,
        val name: CharSequence,
        val taskOid: Int,
        val isChecked: Boolean,
        val positionId: Int = 0,
        val onClick: (CreditRequestTaskSelectionViewObject) -> Unit
    ) : CreditReportViewObject(type, positionId)
}
