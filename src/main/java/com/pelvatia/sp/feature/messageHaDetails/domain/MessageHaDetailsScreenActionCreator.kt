/*
 * Builds asynchronous actions for the message details screen. Each method reads the current
 * session or screen state, then calls a gateway or the media owner, and dispatches result actions
 * or a snackbar. Both thread methods end by dispatching navigation to the details screen with a
 * thread response. Contact tracking sends an analytics record built from screen state. Image
 * picking runs off the main thread and reports back on it. The class delegates CoroutineScope to
 * the injected scope.
 */
package com.pelvatia.sp.feature.messageHaDetails.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.vo.Contact
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.messagecenter.MessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetTwilioThreadResponse
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.media.NativeMediaResult
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.api.mobile.UploadImageError
import com.pelvatia.sp.data.redux.api.mobile.UploadImageResponse
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.leaddetails.LeadMessageThreadError
import com.pelvatia.sp.ui.leaddetails.LeadMessageThreadSuccess
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import com.pelvatia.sp.util.toRepoTry
import com.mlsdev.rximagepicker.Sources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import org.threeten.bp.ZonedDateTime

@ApplicationScope
class MessageHaDetailsScreenActionCreator
@Inject
constructor(
    private val messageCenterGatewayApi: MessageCenterGatewayApi,
    val resources: Resources,
    val analyticsGatewayApi: RxAnalyticsGatewayApi,
    private val nativeMediaOwner: NativeMediaOwner,
    private val externalIntentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    fun getMsgThreadAndGoToScreen(
        recipientId: Long,
        recipientName: String?,
        leadId: Long?,
        newMessage: String? = null
    ) = coroutineAuthedAsyncAction {
        // Without a signed-in sp id the action returns without dispatching anything, so the UI
        // gets neither a success nor an error action.
        val spId = currentState.session.sp?.id ?: return@coroutineAuthedAsyncAction
        val result = messageCenterGatewayApi.getMessagesThread(spId, recipientId)
        result
            .toRepoTry { it }
            .handleResult({
                val threadResponse = it.value
                // A successful call whose value is null dispatches nothing, not even the error
                // action.
                if (threadResponse != null) {
                    dispatch(LeadMessageThreadSuccess)
                    dispatch(ToMessageHaDetailsScreen(recipientId, recipientName, leadId, threadResponse, newMessage))
                }
            }, {
                // On failure the error action is dispatched first, then the network-error
                // snackbar.
                dispatch(LeadMessageThreadError)
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
            })
    }

    fun openMessageThread(recipientName: String? = null, sid: String) = coroutineAuthedAsyncAction {
        // If there is no client token, the action stops silently.
        val twilioClientToken = currentState.session.twilioClientToken ?: return@coroutineAuthedAsyncAction
        dispatch(LeadMessageThreadSuccess)
        // No network call is made here. The thread response is built locally from the session
        // token and the given sid, and the recipient id and lead id go to the screen as null.
        dispatch(ToMessageHaDetailsScreen(null, recipientName, null, GetTwilioThreadResponse(twilioClientToken, sid)))
    }

    fun trackContact(
        contactType: ContactType
    ) = asyncAction {
        val spId = currentState.session.sp?.id ?: return@asyncAction
        val screenState = currentState.messageHaDetailsScreenState
        // The screen state must already hold a recipient id. Otherwise no contact is recorded.
        val recipientId = screenState.recipientId ?: return@asyncAction
        val leadId = screenState.leadId
        // The timestamp is taken when the action runs, and the lead id may be null.
        val contact = Contact(contactType, leadId, recipientId, ZonedDateTime.now())

        // Both handlers are empty, so analytics failures are dropped and the subscription is not
        // kept.
        analyticsGatewayApi.createContact(spId, CreateContactRequest(listOf(contact))).subscribe({}, {})
    }

    fun handleImageUpload(source: Sources, cameraFlowCallback: (NativeMediaResult) -> Unit) = asyncAction {

        // The media request runs on the io scheduler, and results are observed on the main thread,
        // so the dispatches and the callback run there.
        nativeMediaOwner.requestMediaFrom(source)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ nativeMediaResult ->
                if (nativeMediaResult.isSuccess) {
                    // This action is dispatched before the callback receives the media result.
                    dispatch(UploadImageResponse)

                    cameraFlowCallback(nativeMediaResult)
                } else {
                    dispatch(UploadImageError)
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
                }
            }, {
                // A stream error is handled the same way as an unsuccessful result: the error
                // action, then the snackbar.
                dispatch(UploadImageError)
                dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), 0))
            })
    }
}
