/*
 * Runs the edit-member callback for one team row when tapped.
 */
package com.norrino.pros.settings.team.manage

class ItemTapAction(private val item: ManageTeamItem) : () -> Unit {
    override fun invoke() {
        item.onEditMember.invoke(item.userId)
    }
}
