/*
 * Shows a project's photo list and lets the user add photos from the camera or the system photo
 * picker. Taps and activity results go to PhotoPickerViewModel, which answers through three flows:
 * event drives navigation, toasts, dialogs and the loading indicator, uiState feeds the recycler
 * adapter, and title sets the toolbar text. A view model scoped to the project photos nav graph
 * carries the selected project and added photos between screens of that graph. The photo options
 * and edit screens report back through fragment result listeners keyed by strings.
 */
package com.norrino.pros.profile.projects.photopicker

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionInflater
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import androidx.recyclerview.widget.GridLayoutManager
import com.belnomex.ui.components.bottomsheet.BottomSheetItem
import com.belnomex.ui.components.bottomsheet.ListBottomSheetDialog
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.norrino.design.dialog.CustomSmallAlertModalBuilder
import com.norrino.pros.R
import com.norrino.pros.databinding.FragmentPhotoDetailsBinding
import com.norrino.pros.profile.projects.ProfilePhotosScopedViewModel
import com.norrino.pros.profile.projects.editphoto.EditPhotoFragmentArgs
import com.norrino.pros.profile.projects.photopicker.adapter.PhotoPickerAdapter
import com.norrino.pros.profile.projects.photopicker.dialogs.PhotoOptionsAction
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.utilities.SpacingItemDecoration
import com.norrino.pros.utilities.kotlinextensions.installTopBottomInsetListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import java.io.File

/**
 * Hilt injection entry point; the fragment builds no view model state of its own beyond the camera
 * file and URI of the current capture.
 */
@AndroidEntryPoint(Fragment::class)
class PhotoPickerFragment : Hilt_PhotoPickerFragment() {
    private var _binding: FragmentPhotoDetailsBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every binding access must stay
     * inside the view lifecycle, which the STARTED-bound collectors below ensure.
     */
    private val binding get() = _binding!!
    /**
     * Shared by every destination in project_photos_nav_graph, unlike viewModel below, which lives
     * only as long as this fragment.
     */
    private val scopedViewModel: ProfilePhotosScopedViewModel by hiltNavGraphViewModels(R.id.project_photos_nav_graph)
    private val viewModel: PhotoPickerViewModel by viewModels()
    /**
     * Set by launchCamera before the camera is launched and read back in onPhotoTaken once the
     * result arrives.
     */
    private lateinit var photoUri: Uri
    private lateinit var photoFile: File
    /**
     * The system picker allows at most 10 images per pick; the callback receives an empty list
     * when the user cancels.
     */
    private val pickMultipleMedia =
        registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(10)) { uris -> processPickedUris(uris) }

    private fun observeEvent(coroutineScope: CoroutineScope) {
        // Each action maps to exactly one UI effect; navigation and toasts happen here so the view
        // model never touches views or the NavController.
        viewModel.event.onEach { event ->
            when (event) {
                is PhotoPickerAction.ShowIntercomLink -> openIntercomLink()
                is PhotoPickerAction.OnPhotoLibTapped -> onPhotoLibTappedAction()
                is PhotoPickerAction.ShowBottomSheet -> { showBottomSheet() }
                is PhotoPickerAction.OnCameraTapped -> onCameraTappedAction()
                is PhotoPickerAction.NavigateToPhotoDetails -> {
                    // With a view, the edit screen opens with a shared element transition from the
                    // thumbnail; without one, it falls back to the plain generated direction.
                    val imageView = event.view
                    if (imageView != null) {
                        // Shared element transition from the tapped thumbnail
                        val extras = FragmentNavigatorExtras(imageView to imageView.transitionName)
                        // albumId falls back to -1L when the event carries none, and the pop exit
                        // animation slides the edit screen out downward.
                        findNavController().navigate(
                            R.id.editPhotoFragment,
                            EditPhotoFragmentArgs(event.albumId ?: -1L, imageView.transitionName ?: "").toBundle(),
                            navOptions { anim { popExit = com.obridex.androidmessaging.R.anim.slide_out_bottom } },
                            extras
                        )
                    } else {
                        findNavController().navigate(
                            PhotoPickerFragmentDirections.actionToEditPhoto(event.albumId ?: -1L)
                        )
                    }
                }
                PhotoPickerAction.Back -> findNavController().popBackStack()
                is PhotoPickerAction.ShowPhotoOptions -> findNavController().navigate(
                    PhotoPickerFragmentDirections.actionToPhotoOptions(event.isCover)
                )
                // Pops back to the project photos screen, keeping that screen on the stack because
                // inclusive is false.
                PhotoPickerAction.Close -> findNavController().popBackStack(R.id.profileProjectPhotosFragment, false)
                is PhotoPickerAction.UpdateSelectedProject -> scopedViewModel.setSelectedProject(event.project)
                PhotoPickerAction.HideLoading -> { binding.loadingIndicator.visibility = View.GONE }
                PhotoPickerAction.ShowLoading -> { showLoadingAction() }
                is PhotoPickerAction.UpdatePhoto -> scopedViewModel.addSelectedPhoto(event.photo)
                // Toasts and the modal below all attach to toastContainer and use the dark style,
                // differing only in text and type.
                PhotoPickerAction.ShowGenericError -> CustomToastBar.make(
                    view = binding.toastContainer, headingText = getString(R.string.generic_error),
                    toastType = AngiToastType.ERROR, toastStyle = AngiToastStyle.DARK
                ).show()
                PhotoPickerAction.ShowPhotoDeleted -> CustomToastBar.make(
                    view = binding.toastContainer, headingText = getString(R.string.photo_picker_delete_photo),
                    toastType = AngiToastType.SUCCESS, toastStyle = AngiToastStyle.DARK
                ).show()
                PhotoPickerAction.ShowPhotoExceptionToast -> CustomToastBar.make(
                    view = binding.toastContainer, headingText = getString(R.string.photo_picker_image_upload_exception),
                    toastType = AngiToastType.ERROR, toastStyle = AngiToastStyle.DARK
                ).show()
                is PhotoPickerAction.ShowUploadNotYetCompleted -> CustomSmallAlertModalBuilder(requireContext())
                    .setTitle(getString(R.string.photo_picker_image_upload_alert_title))
                    .setBody(getString(R.string.photo_picker_image_upload_alert_body))
                    .setPositiveButton(getString(R.string.photo_picker_image_upload_alert_positive)) { event.action() }
                    .setNegativeButton(getString(R.string.photo_picker_image_upload_alert_negative)) { }
                    .show()
            }
        }.launchIn(coroutineScope)
    }

    private fun observeUiState(coroutineScope: CoroutineScope) {
        // The as? cast turns a missing or different adapter into a no-op instead of a crash;
        // submitList lets the adapter diff the new list.
        viewModel.uiState.onEach { photos ->
            val oldAdapter = binding.recyclerView.adapter as? PhotoPickerAdapter
            oldAdapter?.submitList(photos)
        }.launchIn(coroutineScope)
    }

    private fun observeTitle(coroutineScope: CoroutineScope) {
        viewModel.title.onEach { title ->
            binding.toolbar.title.setText(title)
        }.launchIn(coroutineScope)
    }

    /**
     * Like the other launchers, this is registered as a field initializer so registration happens
     * before the fragment is created, as the Activity Result API requires.
     */
    private var photoPickerCameraLauncher =
        registerForActivityResult(ActivityResultContracts.TakePicture()) { success ->
            onPhotoTaken(success)
        }

    /**
     * A denied permission is silently ignored; the camera only opens when granted is true.
     */
    private val cameraPermissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) launchCamera()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPhotoDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installTopBottomInsetListener()
        // The move transition pairs with the shared element extras used when returning from the
        // edit screen.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        setupToolbarAndButtons()
        setupRecycler()
        viewModel.trackAddPhotosScreen()
        // Passes the project selected at view creation time; later changes to selectedProject are
        // not observed here.
        viewModel.bindProjectPhotos(scopedViewModel.selectedProject.value)
        // The three collectors share one scope, so they start together each time the view reaches
        // STARTED and are cancelled together when it drops below.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvent(this)
                observeUiState(this)
                observeTitle(this)
            }
        }
        // A missing action defaults to -1, and anything fromOrdinal does not map to one of the
        // three options falls through to the else branch and is ignored.
        setFragmentResultListener("PHOTO_OPTIONS_KEY") { _, bundle ->
            val actionInt = bundle.getInt("PHOTO_OPTIONS_ACTION", -1)
            val action = PhotoOptionsAction.fromOrdinal(actionInt)
            when (action) {
                PhotoOptionsAction.SET_COVER -> viewModel.onSetAsCoverTapped()
                PhotoOptionsAction.SHOW_DETAILS -> viewModel.onAddPhotoDetailsTapped()
                PhotoOptionsAction.DELETE_PHOTO -> viewModel.onDeletePhotoTapped()
                else -> Unit
            }
        }
        // Only an explicit true shows the details-updated toast; a missing flag counts as failure.
        setFragmentResultListener("EDIT_PHOTO_KEY") { _, bundle ->
            val isSuccess = bundle.getBoolean("EDIT_PHOTO_SUCCESS", false)
            if (isSuccess) { showPhotoDetailsUpdated() }
        }
    }

    private fun launchCamera() {
        // A fresh temp file per capture, so an earlier photo is never overwritten.
        photoFile = createImageFile()
        // The authority is the package name plus the contentproviders.FileProvider suffix, giving
        // the camera app a content URI it can write to.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "${requireContext().packageName}.contentproviders.FileProvider",
            photoFile
        )
        photoUri = uri
        photoPickerCameraLauncher.launch(photoUri)
    }

    private fun onPhotoTaken(success: Boolean) {
        // TakePicture reports only success, so the image is read from the stored photoUri and sent
        // as a one-item list.
        if (success) { viewModel.processImages(listOf(photoUri)) }
    }

    private fun processPickedUris(uris: List<Uri>) {
        // An empty list from a cancelled pick skips processing entirely.
        if (uris.isNotEmpty()) viewModel.processImages(uris)
    }

    private fun setupRecycler() {
        binding.recyclerView.adapter = PhotoPickerAdapter()
        // Every position spans both columns, so the grid shows one photo per row.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = 2
            }
        }
        // The spacing values are passed to SpacingItemDecoration unchanged.
        binding.recyclerView.addItemDecoration(SpacingItemDecoration(24, 24, 48, 48))
    }

    private fun showBottomSheet() {
        // Declared first so the closeListener lambda can refer to the sheet that is still being
        // built.
        lateinit var bottomSheet: ListBottomSheetDialog
        bottomSheet = ListBottomSheetDialog(requireContext()).setItems { sheet ->
            listOf(
                BottomSheetItem.SimpleText(getString(R.string.photo_picker_camera)) { viewModel.onAddFromGalleryTapped(); sheet.tryDismiss() },
                BottomSheetItem.SimpleText(getString(R.string.photo_picker_lib)) { viewModel.onMoreActionsTapped(); sheet.tryDismiss() }
            )
        }.apply {
            setGrabberVisible(false)
            setBackTitleText(getString(R.string.photo_picker_title))
            setBackIconVisible(false)
            setBackDividerVisible(true)
            closeListener = { bottomSheet.tryDismiss() }
        }
        bottomSheet.show()
    }

    private fun showPhotoDetailsUpdated() {
        CustomToastBar.make(
            view = binding.toastContainer, headingText = getString(R.string.photo_picker_edit_details_updated),
            toastType = AngiToastType.SUCCESS, toastStyle = AngiToastStyle.DARK
        ).show()
    }

    private fun createImageFile(): File {
        // mkdirs is harmless when the images folder already exists; createTempFile then adds a
        // unique name between the prefix and the .jpg suffix.
        val dir = File(requireContext().cacheDir, "images").apply { mkdirs() }
        return File.createTempFile("captured_", ".jpg", dir)
    }

    private fun setupToolbarAndButtons() {
        binding.toolbar.closeBtn.visibility = View.VISIBLE
        // Back, close and done each call a different view model handler, which decides whether to
        // pop, close or warn about pending uploads.
        binding.toolbar.backChevron.setOnClickListener { viewModel.onBackPressed() }
        binding.toolbar.closeBtn.setOnClickListener { viewModel.onDonePressed() }
        binding.buttonDone.setOnClickListener { viewModel.onDoneTapped() }
    }

    // Launches the camera right away if the permission is already granted, otherwise asks for it first
    private fun onCameraTappedAction() {
        // A granted permission goes straight to launchCamera; otherwise the request launcher opens
        // the camera only after the user grants it.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
            return
        }
        cameraPermissionRequestLauncher.launch(Manifest.permission.CAMERA)
    }

    private fun onPhotoLibTappedAction() {
        // Limits the system picker to images, so videos cannot be selected.
        pickMultipleMedia.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }

    private fun showLoadingAction() { binding.loadingIndicator.visibility = View.VISIBLE }

    private fun openIntercomLink() {
        // Opens the help article from a string resource in the app's web view screen.
        startActivity(
            WebViewActivity.createIntent(
                requireContext(),
                "",
                getString(R.string.intercom_article_how_to_add_project_photos)
            )
        )
    }
}
