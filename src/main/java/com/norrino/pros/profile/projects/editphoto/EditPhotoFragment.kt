/*
 * Edits one photo of the project currently held in the nav-graph-scoped
 * ProfilePhotosScopedViewModel. The photo is found by the id in the navigation arguments, and
 * EditPhotoViewModel is seeded with the project, title and description before the form is filled
 * and its listeners attached. Every tap and text edit goes to the view model, which answers with
 * EditPhotoEffect values: loading and error feedback, a quarter turn of the image, the delete
 * dialog, an updated project pushed back into the scoped view model, or leaving the screen.
 * SetResult also posts a fragment result under EDIT_PHOTO_KEY before popping, so the previous
 * screen can tell a successful edit from a plain back.
 */
package com.norrino.pros.profile.projects.editphoto

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.bumptech.glide.Glide
import com.norrino.design.dialog.CustomSmallAlertModalBuilder
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentEditPhotoBinding
import com.norrino.pros.profile.projects.ProfilePhotosScopedViewModel
import com.norrino.pros.utilities.kotlinextensions.addAfterTextChangedListener
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * A project photo's details, opened from the photo picker: its title and description, turned a
 * quarter at a time, saved or deleted. The photo and its project come from the graph's
 * [ProfilePhotosScopedViewModel], which takes the project back as changed.
 */
@AndroidEntryPoint(Fragment::class)
class EditPhotoFragment : Hilt_EditPhotoFragment() {

    private var _binding: FragmentEditPhotoBinding? = null
    private fun requireBinding(): FragmentEditPhotoBinding = _binding!!

    private val viewModel: EditPhotoViewModel by viewModels()
    private val scopedViewModel: ProfilePhotosScopedViewModel by hiltNavGraphViewModels(R.id.project_photos_nav_graph)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditPhotoBinding.inflate(inflater, container, false)
        return requireBinding().root
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireBinding().root.installTopBottomInsetListener()
        // The move transition animates the image in from the previous screen; it pairs with the
        // transitionName set below, which must equal the name the opener used.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        val args = EditPhotoFragmentArgs.fromBundle(requireArguments())
        val project = scopedViewModel.selectedProject.value
        // Null when no photo in the project has this id; the form then starts empty and Glide is
        // given a null model.
        val photo = project.photos.firstOrNull { it.photoId == args.photoId }
        viewModel.selectProject(project)
        viewModel.setTitle(photo?.title.orEmpty())
        viewModel.setDescription(photo?.description.orEmpty())
        with(requireBinding()) {
            toolbar.title.setText(R.string.edit_photo_title)
            toolbar.actionButton.setText(R.string.delete)
            photoImage.transitionName = args.transitionName
            // A local photoUri wins; otherwise the first remote URL is loaded.
            Glide.with(this@EditPhotoFragment).load(photo?.photoUri ?: photo?.photoUrls?.firstOrNull()?.url).into(photoImage)
            // The text is set before the change listeners below are attached, so filling the form
            // does not call setTitle or setDescription a second time.
            photoName.setText(photo?.title)
            photoDescription.setText(photo?.description)
            photoName.getEditText().addAfterTextChangedListener { viewModel.setTitle(it.toString()) }
            photoDescription.getEditText().addAfterTextChangedListener { viewModel.setDescription(it.toString()) }
            toolbar.backChevron.setOnClickListener { viewModel.onBackClick() }
            toolbar.actionButton.setOnClickListener { viewModel.onDeleteButtonClick() }
            rotateIcon.setOnClickListener { viewModel.onRotateClick() }
            saveButton.setOnClickListener { viewModel.onSaveButtonClick() }
            cancelButton.setOnClickListener { viewModel.onCancelClick() }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.event.onEach { event ->
                    when (event) {
                        EditPhotoEffect.ShowLoading -> requireBinding().loadingIndicator.isVisible = true
                        EditPhotoEffect.HideLoading -> requireBinding().loadingIndicator.isVisible = false
                        EditPhotoEffect.ShowGenericError -> CustomToastBar.make(
                            view = requireBinding().toastContainer, headingText = getString(R.string.generic_error),
                            toastType = AngiToastType.ERROR, toastStyle = AngiToastStyle.DARK
                        ).show()
                        EditPhotoEffect.NavigateBack -> findNavController().popBackStack()
                        EditPhotoEffect.SetResult -> {
                            // The previous screen must listen on this same key and read this same
                            // boolean.
                            setFragmentResult("EDIT_PHOTO_KEY", bundleOf("EDIT_PHOTO_SUCCESS" to true))
                            findNavController().popBackStack()
                        }
                        is EditPhotoEffect.UpdateSelectedProject -> scopedViewModel.setSelectedProject(event.project)
                        // Keeps the angle within 0 to 270: at 270, 270 + 90 = 360 and 360 % 360 =
                        // 0. Only the ImageView turns here; the view model decides when.
                        EditPhotoEffect.RotatePhoto -> requireBinding().photoImage.run { rotation = (rotation + 90f) % 360f }
                        // Deletion runs only from the positive button; the negative button has no
                        // action of its own.
                        EditPhotoEffect.ShowDeleteConfirmationDialog -> CustomSmallAlertModalBuilder(requireContext())
                            .setTitle(getString(R.string.edit_photo_delete_title))
                            .setBody(getString(R.string.edit_photo_delete_body))
                            .setPositiveButton(getString(R.string.delete)) { viewModel.deletePhoto() }
                            .setNegativeButton(getString(R.string.cancel)) { }
                            .show()
                    }
                }.launchIn(this)
            }
        }
    }
}
