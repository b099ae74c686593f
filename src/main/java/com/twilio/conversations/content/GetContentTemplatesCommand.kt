/*
 * Fetches one page of content templates through twilsock and turns the HTTP reply into a
 * ContentTemplatesResponse or a TwilioException. The URL carries PageSize and, when one is given,
 * PageToken, and the request uses the configured HTTP timeout. Success statuses decode the JSON
 * payload, and all other statuses become recoverable or permanent errors.
 */
package com.twilio.conversations.content

import com.twilio.twilsock.client.Twilsock
import com.twilio.twilsock.commands.BaseCommand
import com.twilio.twilsock.commands.CommandsConfig
import com.twilio.twilsock.util.HttpRequest
import com.twilio.twilsock.util.HttpResponse
import com.twilio.util.ErrorReason
import com.twilio.util.TwilioException
import com.twilio.util.json
import com.twilio.util.toTwilioException
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import kotlinx.coroutines.CoroutineScope

class GetContentTemplatesCommand(
  private val coroutineScope: CoroutineScope,
  private val config: CommandsConfig,
  private val contentTemplatesUrl: String,
  private val pageSize: Int,
  private val pageToken: String? = null
) : BaseCommand<ContentTemplatesResponse>(coroutineScope, config) {

  override suspend fun makeRequest(twilsock: Twilsock): ContentTemplatesResponse {
    val url = URLBuilder(contentTemplatesUrl)
      .apply {
        parameters.append("PageSize", pageSize.toString())
        // PageToken is added only when it is non-null, so a request without a token carries
        // PageSize alone.
        pageToken?.let {
          parameters.append("PageToken", it)
        }
      }

    val request = HttpRequest(
      url = url.buildString(),
      timeout = config.httpTimeout
    )

    val response: HttpResponse = twilsock.sendRequest(request)
    val statusCode = HttpStatusCode.fromValue(response.statusCode)
    when (statusCode) {
      // NoContent is decoded like the other success statuses, and any decoding failure is rethrown
      // with the CannotParse reason.
      HttpStatusCode.OK, HttpStatusCode.Created, HttpStatusCode.NoContent -> {
        return runCatching {
          json.decodeFromString(ContentTemplatesResponse.serializer(), response.payload)
        }.getOrElse {
          throw it.toTwilioException(ErrorReason.CannotParse)
        }
      }

      // These four statuses (503, 504, 502, 429) are marked CommandRecoverableError, while every
      // other non-success status gets CommandPermanentError.
      HttpStatusCode.ServiceUnavailable,
      HttpStatusCode.GatewayTimeout,
      HttpStatusCode.BadGateway,
      HttpStatusCode.TooManyRequests -> {
        throw TwilioException(BaseCommand.parseError(response, ErrorReason.CommandRecoverableError))
      }

      else -> throw TwilioException(BaseCommand.parseError(response, ErrorReason.CommandPermanentError))
    }
  }
}
