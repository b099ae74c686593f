/*
 * Drives the side effects of the contact info edit screen: saving the form to the server and
 * picking a logo image. saveCompanyInfo reads the screen's current form state and sends three
 * update calls in parallel. It reports the outcome through dispatched actions, and on success it
 * refreshes business details and session providers and navigates back. The gallery and camera
 * entry points share one picking routine that routes the chosen media to the image crop screen.
 * That routine keeps its subscription in a shared disposable container, so a new pick drops the
 * previous one.
 */
package com.pelvatia.sp.ui.editprofilecontactinfo

import android.content.res.Resources
import com.pelvatia.mobile.api.SPApi
import com.pelvatia.mobile.api.vo.Address
import com.pelvatia.mobile.api.vo.City
import com.pelvatia.mobile.api.vo.Country
import com.pelvatia.mobile.api.vo.Region
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.interactor.media.MediaInteractor
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.imagecrop.ImageCropModel
import com.pelvatia.sp.ui.imagecrop.toImageCropScreen
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.mlsdev.rximagepicker.Sources
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class EditProfileContactInfoScreenActionCreator @Inject constructor(
        private val store: Store<AppState, Any>,
        private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
        private val sessionActionCreator: SessionActionCreator,
        private val spApi: SPApi,
        internal val resources: Resources,
        private val nativeMediaOwner: NativeMediaOwner,
        private val analytics: ALAnalytics) {

    /**
     * Holds only the media picking subscription; handleImages clears it first, so at most one
     * picker request stays subscribed at a time.
     */
    private val subs = CompositeDisposable()

    fun saveCompanyInfo() = authedAsyncAction {
        with(currentState.editProfileContactInfoScreen) {
            // All nine form fields go through isValidInput; if it rejects them, the action ends
            // here without dispatching SaveCompanyInfoRequest or calling the API.
            var valid = isValidInput(description, address1, address2, city, state, zip, email, phone, website)
            if (!valid) {
                return@authedAsyncAction
            }

            // Marks the save as in progress before the calls start. The merged Completable runs
            // the info, address and description updates together, completes only after all three
            // finish, and errors on the first failure; a phone of "(555) 123-4567" is sent as
            // "5551234567".
            dispatch(SaveCompanyInfoRequest)

            // the phone number is sent as digits only
            Completable.mergeArray(
                    spApi.updateCompanyInfo(this.spId.toInt(), this.website.text, this.email.text, this.phone.text.replace("[^\\d]".toRegex(), "")),
                    spApi.updateCompanyAddress(
                            this.spId.toInt(), Address.create(
                            City.create(0, this.city.text, null),
                            Region.create(null, 0, this.state.text, null),
                            Country.create(1, null, null, null),
                            this.zip.text,
                            null,
                            this.address1.text,
                            this.address2.text,
                            null, null, 0, null, null, null)),
                    spApi.updateCompanyDescription(this.spId.toInt(), this.description.text))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            {
                                // Success first ends the in-progress state, then reloads business
                                // details so the previous screen can show the saved values, leaves
                                // this screen, and refreshes the session's service providers.
                                dispatch(SaveCompanyInfoSuccess)
                                dispatch(myBusinessScreenActionCreator.loadSpDetails())
                                dispatch(GoBack())
                                dispatch(sessionActionCreator.updateSessionServiceProviders())
                            },
                            {
                                // Reached when any of the three calls fails; no GoBack is
                                // dispatched, so the screen stays open and a snackbar shows the
                                // network error text.
                                dispatch(SaveCompanyInfoFailed)
                                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                            }
                    )
        }

    }

    fun toPhotoLibrary() = handleImages(Sources.GALLERY)

    fun toTakePhoto() = handleImages(Sources.CAMERA)

    private fun handleImages(source: Sources) = asyncAction {
        subs.clear()
        subs.add(nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { result ->
                            val model = ImageCropModel(
                                    result.nativeMedia!!.mediaUri!!,
                                    result.nativeMedia!!.mimeType,
                                    MediaInteractor.Type.PROFILE_LOGO)
                            // The picked media's URI and MIME type go to the crop screen tagged as
                            // a profile logo.
                            dispatch(toImageCropScreen(model))
                        },
                        {
                            dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                        }
                )
        )

        // Camera analytics are logged as soon as the picker request is subscribed, not after a
        // photo is actually taken.
        if (source === Sources.CAMERA) {
            EditProfileContactInfoScreenAnalytics.onCameraShown(analytics, store.currentState())
        }
    }
}
