/*
 * Shows onboarding tasks in a RecyclerView and picks one of three row layouts from each task's
 * Type view type. Callers replace the whole list with updateTasks or drop single tasks with
 * removeTasks. Both methods change the adapter's own list and then notify the view. Button rows
 * hold a nested horizontal RecyclerView with one row per ButtonItem. On a click, a row asks its
 * item's onClickedAction for an Intent, passes a non-null result to the activityLauncher given at
 * construction, and then runs the item's analyticsAction.
 */
package com.norrino.pros.home.onboard.tasks

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.databinding.TaskItemOnBoardingButtonItemBinding
import com.norrino.pros.databinding.TaskItemOnBoardingButtonsBinding
import com.norrino.pros.databinding.TaskItemOnBoardingInfoBinding
import com.norrino.pros.databinding.TaskItemOnBoardingPiechartBinding
import com.norrino.pros.utilities.kotlinextensions.visibleIf

/**
 * activityLauncher receives the task, the Intent built by the click action and the tapped
 * ButtonItem. The ButtonItem is null when the click comes from a pie chart row.
 */
class OnBoardingTasksAdapter(val activityLauncher: (OnBoardingTaskItem, Intent, OnBoardingTaskButtonsItem.ButtonItem?) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list, and updateTasks copies into it, so later changes to the
     * caller's list do not reach the view until updateTasks is called again.
     */
    private var onBoardingTasks = mutableListOf<OnBoardingTaskItem>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than INFO's 1 and BUTTON's 2, including UNKNOWN's 0, gets a pie
        // chart row.
        return when (viewType) {
            OnBoardingTaskItem.Type.INFO.viewType -> InfoViewHolder(
                TaskItemOnBoardingInfoBinding.inflate(LayoutInflater.from(viewGroup.context),
                    viewGroup, false))
            OnBoardingTaskItem.Type.BUTTON.viewType -> ButtonViewHolder(
                TaskItemOnBoardingButtonsBinding.inflate(LayoutInflater.from(viewGroup.context),
                    viewGroup, false), viewGroup.context)
            else -> PieChartViewHolder(
                TaskItemOnBoardingPiechartBinding.inflate(LayoutInflater.from(viewGroup.context),
                    viewGroup, false), viewGroup.context)
        }
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val item = onBoardingTasks[position]
        // ButtonViewHolder and PieChartViewHolder bind only tasks of their matching subclass and
        // set nothing for any other task.
        when (viewHolder) {
            is InfoViewHolder -> viewHolder.bind(item)
            is ButtonViewHolder -> viewHolder.bind(item)
            is PieChartViewHolder -> viewHolder.bind(item)
        }
    }

    override fun getItemCount() = onBoardingTasks.size

    override fun getItemViewType(position: Int): Int {
        // This value drives onCreateViewHolder; for example, a PIECHART task returns 3, which
        // falls to the pie chart branch.
        return onBoardingTasks[position].type.viewType
    }

    fun updateTasks(onBoardingTasks: List<OnBoardingTaskItem>) {
        // The old size is read before clear() because the notifications below need both sizes. For
        // example, going from 5 tasks to 3 reports rows 0-2 changed and 2 rows removed from
        // position 3; going from 3 to 5 reports rows 0-2 changed and 2 rows inserted at position
        // 3.
        val oldSize = this.onBoardingTasks.size
        this.onBoardingTasks.clear()
        this.onBoardingTasks.addAll(onBoardingTasks)

        // Rows in both lists change; the longer list's extra rows are inserted or removed.
        notifyItemRangeChanged(0, minOf(oldSize, this.onBoardingTasks.size))
        if (this.onBoardingTasks.size > oldSize) notifyItemRangeInserted(oldSize, this.onBoardingTasks.size - oldSize)
        else notifyItemRangeRemoved(this.onBoardingTasks.size, oldSize - this.onBoardingTasks.size)
    }

    /**
     * In some cases, dismiss the task
     */
    fun removeTasks(tasksToRemove: List<OnBoardingTaskItem>) {
        tasksToRemove.forEach {
            // Matching uses equals, that is the task name, so a different instance with the same
            // name still removes the shown task. Names that are not in the list are skipped.
            onBoardingTasks.firstOrNull { nItem ->
                nItem == it
            }?.run {
                // The index is looked up at the moment of each removal because earlier removals
                // shift later positions. Each removal is reported on its own so the view stays in
                // step with the list.
                val position = onBoardingTasks.indexOf(this)
                onBoardingTasks.removeAt(position)
                notifyItemRemoved(position)
            }
        }
    }

    /**
     * This holder uses only the title and subtitle that every task has, so a task of any subclass
     * can be bound here.
     */
    inner class InfoViewHolder(private val binding : TaskItemOnBoardingInfoBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(onBoardingTask: OnBoardingTaskItem) {
            binding.itemOnBoardingTitle.text = onBoardingTask.title
            binding.itemOnBoardingSubtitle.text = onBoardingTask.subtitle
        }
    }

    inner class ButtonViewHolder(private val binding: TaskItemOnBoardingButtonsBinding,
                                 private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(onBoardingTask: OnBoardingTaskItem) {
            if (onBoardingTask is OnBoardingTaskButtonsItem) {
                binding.itemOnBoardingTitle.text = onBoardingTask.title
                binding.itemOnBoardingSubtitle.text = onBoardingTask.subtitle

                // A new nested adapter and layout manager are set on every bind, so a recycled row
                // shows the buttons of the task just bound.
                binding.itemOnBoardingButtonsRecyclerView.adapter =
                    ButtonItemsAdapter(onBoardingTask)
                binding.itemOnBoardingButtonsRecyclerView.layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        /**
         * As an inner class of ButtonViewHolder, this adapter reaches the holder's context and,
         * through the outer adapter, activityLauncher.
         */
        inner class ButtonItemsAdapter(private val item: OnBoardingTaskButtonsItem) :
            RecyclerView.Adapter<ButtonItemsAdapter.ViewHolder>() {

            override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int) =
                ViewHolder(TaskItemOnBoardingButtonItemBinding.inflate(LayoutInflater.from(
                    viewGroup.context), viewGroup, false))

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                // Each row gets both the parent task and its own button, so the launcher can be
                // told which button was tapped.
                holder.bind(item, item.buttons[position])
            }

            override fun getItemCount() = item.buttons.size

            inner class ViewHolder(private val binding: TaskItemOnBoardingButtonItemBinding) :
                RecyclerView.ViewHolder(binding.root) {

                fun bind(task: OnBoardingTaskItem, item: OnBoardingTaskButtonsItem.ButtonItem) {
                    binding.buttonText.setText(item.label)
                    binding.container.setOnClickListener {
                        // Action
                        item.onClickedAction?.let {
                            // When the action returns a null Intent, nothing is launched and no
                            // dialog appears.
                            it(context)?.let {
                                // The Intent goes to activityLauncher only if some installed
                                // activity can handle it. Otherwise an error dialog is shown.
                                if (it.resolveActivity(context.packageManager) != null) {
                                    activityLauncher(task, it, item)
                                } else {
                                    AlertDialog.Builder(context)
                                        .setTitle(R.string.error)
                                        .setMessage(R.string.no_avail_app_error)
                                        .create().show()
                                }
                            }
                        }

                        // Analytics
                        item.analyticsAction?.let {
                            // Analytics runs after the action whether or not an Intent was
                            // produced or an activity was found.
                            it()
                        }
                    }
                }
            }
        }
    }

    inner class PieChartViewHolder(private val binding: TaskItemOnBoardingPiechartBinding,
                                   private val context: Context) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(onBoardingTask: OnBoardingTaskItem) {
            if (onBoardingTask is OnBoardingTaskPieChartItem) {
                binding.itemOnBoardingTitle.text = onBoardingTask.title
                binding.itemOnBoardingSubtitle.text = onBoardingTask.subtitle

                // One completion percentage drives both the progress view and the number text; for
                // example, 40 sets progress to 40 and shows "40".
                binding.itemOnBoardingProgress.progress = onBoardingTask.taskCompletionPercentage
                binding.itemOnBoardingProgressPercentageNumber.text =
                    onBoardingTask.taskCompletionPercentage.toString()
                // The percentage view and the complete view get opposite flags from
                // isTaskComplete.
                binding.itemOnBoardingProgressPercentage.visibleIf(!onBoardingTask.isTaskComplete)
                binding.itemOnBoardingProgressComplete.visibleIf(onBoardingTask.isTaskComplete)

                binding.itemOnBoardingContainer.setOnClickListener {
                    (onBoardingTask as? OnBoardingTaskPieChartItem)?.let {
                        it.onClickedAction?.let {
                            it(context)?.let {
                                // A non-null Intent goes straight to activityLauncher, with null
                                // in place of a ButtonItem.
                                activityLauncher(onBoardingTask, it, null)
                            }
                        }
                        // Analytics runs after the action even when the action produced no Intent.
                        it.analyticsAction?.let {
                            it()
                        }
                    }
                }
            }
        }
    }
}
