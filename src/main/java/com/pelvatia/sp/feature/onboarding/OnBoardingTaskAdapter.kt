/*
 * Displays onboarding tasks in a RecyclerView, one card per task, with each card showing a name, a
 * description and a progress bar, plus either a percentage label or a completion icon. The adapter
 * keeps the raw tasks and their derived TaskViewModel objects in two parallel lists that swapData
 * rebuilds together. Binding reads the view model at a position, while clicks look up the raw task
 * at the same position and pass it to onItemClicked. The list stays empty until swapData is first
 * called.
 */
package com.pelvatia.sp.feature.onboarding

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.onboarding.domain.OnBoardingTask

class OnBoardingTaskAdapter(
    val context: Context,
    val resources: Resources,
    private val onItemClicked: (OnBoardingTask) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Index-aligned with viewModels: both lists are cleared and refilled together, so position n
     * in one matches position n in the other.
     */
    private val data = mutableListOf<OnBoardingTask>()
    private val viewModels = mutableListOf<TaskViewModel>()
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = OnBoardingTaskViewHolder(
        layoutInflater.inflate(R.layout.item_on_boarding, parent, false), context
    )

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates OnBoardingTaskViewHolder, so this check passes for
        // every holder this adapter binds.
        if (holder is OnBoardingTaskViewHolder) {
            (holder).render(viewModels[position])
        }
    }

    fun getItem(position: Int): OnBoardingTask = data[position]

    fun toItemViewModel(onBoardingTask: OnBoardingTask): TaskViewModel = with(onBoardingTask) {
        // The completion fraction is scaled and truncated, so 0.999 becomes 99 and still shows
        // "99%", while only a value of 1.0 or more reaches 100 and shows the completion icon.
        val progress = (completion * 100).toInt()
        val isComplete = progress == 100

        TaskViewModel(
            name = displayName,
            description = description,
            completion = progress,
            percentage = resources.getString(
                R.string.on_boarding_card_progress_percentage, progress
            ),
            percentageVisibility = (!isComplete).visibleIfTrue(),
            completeVisibility = isComplete.visibleIfTrue()
        )
    }

    fun swapData(data: List<OnBoardingTask>) {
        // Skips the rebuild and the full refresh when the incoming list is equal, by list
        // equality, to the current contents.
        if (this.data != data) {
            this.data.clear()
            this.data.addAll(data)

            viewModels.clear()
            // Built from the incoming list, so each view model's percentage string uses the
            // adapter's resources at swap time.
            viewModels.addAll(data.map(::toItemViewModel))

            notifyDataSetChanged()
        }
    }

    inner class OnBoardingTaskViewHolder(
        val view: View, val context: Context
    ) : RecyclerView.ViewHolder(view) {
        private val taskHeader: TextView = view.findViewById(R.id.item_on_boarding_header)
        private val taskDescription: TextView = view.findViewById(R.id.item_on_boarding_description)
        private val progressBar: ProgressBar = view.findViewById(R.id.item_on_boarding_progress)
        private val progressPercentage: TextView =
            view.findViewById(R.id.item_on_boarding_progress_percentage)
        private val progressComplete: ImageView =
            view.findViewById(R.id.item_on_boarding_progress_complete)

        init {
            view.setOnClickListener {
                // The position is NO_POSITION while the item is being removed or the adapter has
                // changed and not yet laid out, so clicks at those moments are ignored.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    onItemClicked(getItem(position))
                }
            }
        }

        fun render(model: TaskViewModel) {
            taskHeader.text = model.name
            taskDescription.text = model.description
            progressBar.progress = model.completion
            progressPercentage.text = model.percentage
            progressPercentage.visibility = model.percentageVisibility
            progressComplete.visibility = model.completeVisibility
        }
    }
}
