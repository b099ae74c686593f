package com.belnomex.angipropreferences.network

import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.statement.HttpResponse
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

val jsonConfig: Json = Json {
    prettyPrint = true
    isLenient = true
    ignoreUnknownKeys = true
}

val httpClient = HttpClient {
    // Ktor then throws ResponseException for non-2xx statuses, which safeCall turns into a result
    // carrying that status.
    expectSuccess = true
    install(ContentNegotiation) {
        json(jsonConfig)
    }
}

/**
 * Runs the request and wraps the decoded body, or the error that was thrown,
 * in an [ApiResult] together with the response status when one is known.
 */
suspend inline fun <reified T : Any?> safeCall(
    call: () -> HttpResponse
): ApiResult<T> = try {
    val response = call()
    val body: T? = response.call.body<T>()
    ApiResult(
        statusCode = response.status,
        value = body
    )
} catch (e: ResponseException) {
    ApiResult(
        statusCode = e.response.status,
        throwable = e
    )
} catch (e: Throwable) {
    // Errors with no response, such as connection failures, carry no status and so count as
    // failure.
    ApiResult<T>(
        throwable = e
    )
}
