package com.norrino.webservice.model;

/**
 * The JSON body of an HTTP error response, as Gson reads it. No caller reads a field of it yet.
 */
public class ErrorResponseBody {
}
