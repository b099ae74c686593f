/*
 * Turns a campaign's HTTP response into a FormModel for the callback: a successful response is
 * parsed as JSON by the parser registered for FormModel, while a failed one is only logged.
 */
package preview

import com.lorrovia.sdk.ubform.net.http.LorroviaHttpListener
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpRequest
import com.lorrovia.sdk.ubform.net.http.LorroviaHttpResponse
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import com.lorrovia.sdk.ubform.utils.LoggingUtils
import com.lorrovia.sdk.ubform.utils.ext.modelParserMap
import org.json.JSONObject

class CampaignFormListener(private val campaignId: String, private val callback: ((FormModel?) -> Unit), private val request: LorroviaHttpRequest) : LorroviaHttpListener {

    override fun onSuccess(response: LorroviaHttpResponse) {
        val formModel = try {
            val json = JSONObject(response.body)
            // A missing parser or a result that is not a FormModel throws here, so the catch
            // reports it like malformed JSON and the callback receives null.
            modelParserMap[FormModel::class]?.parse(json) as? FormModel ?: throw IllegalStateException("Parser not found")
        } catch (e: Exception) {
            LoggingUtils.logError("Parsing campaign with id $campaignId triggered exception $e")
            null
        }
        callback.invoke(formModel)
    }

    /**
     * The callback is never invoked on failure.
     */
    override fun onFailure(response: LorroviaHttpResponse) =
        LoggingUtils.logError("${request.url}, code: ${response.statusCode}, error: ${response.error}")

}
