package com.norrino.library.clientidentification

import com.norrino.webservice.exception.HttpClientException

/**
 * Custom HTTP client exceptions to handle the error when client is deactivated.
 */
class ClientDeactivatedException : HttpClientException("Client has been de-activated.",
    401, Throwable())
