/*
 * Runs a supplied request synchronously and turns its failures into one unchecked hierarchy rooted
 * at ObriDexStandardNetworkError. performNetworkCall calls doNetworkCall and sends each Retrofit,
 * retrofit2 or I/O failure to the convertToStandardNetworkException overload for its static type.
 * Each overload logs the error, then picks a subclass from the error kind or HTTP status: apart
 * from conversion failures, 401 is unauthorized, 400-499 client, 500-599 server and the rest
 * unknown. Only the overload taking retrofit.RetrofitError reads the response body, through
 * parseResponseBody, and attaches an ErrorResponseBody to client and server errors.
 */
package com.norrino.webservice;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.webservice.exception.ObriDexStandardNetworkError;
import com.norrino.webservice.exception.HttpClientException;
import com.norrino.webservice.exception.HttpServerException;
import com.norrino.webservice.exception.HttpUnauthorizedException;
import com.norrino.webservice.exception.HttpUnknownException;
import com.norrino.webservice.exception.NetworkUnavailableException;
import com.norrino.webservice.model.ErrorResponseBody;

import java.io.IOException;
import java.io.InputStreamReader;

import retrofit.RetrofitError;
import retrofit.mime.MimeUtil;
import retrofit.mime.TypedInput;

import retrofit2.HttpException;

import timber.log.Timber;

/**
 * Provides a way to make a non asynchronous call. The method performNetworkCall will convert any exceptions from a
 * RetrofitError, HttpException or IOException to a HttpUnauthorizedException, HttpServerException,
 * HttpClientException, HttpUnknownException or NetworkUnavailableException, depending on the result code from the
 * server and exceptions thrown.
 */
@Instrumented
public interface NetworkCall<T> {
    /**
     * Called synchronously by performNetworkCall, which converts the checked and Retrofit failures
     * declared here into ObriDexStandardNetworkError subclasses.
     */
    T doNetworkCall() throws RetrofitError, HttpException, IOException;


    @Instrumented
    class Util {
        /**
         * Performs the call and converts the errors it throws to the subclasses of ObriDexStandardNetworkError.
         *
         * @return  The result of the network call, or throws an exception.
         */
        public static <T> T performNetworkCall(NetworkCall<T> networkCall) {
            // Each RetrofitError type is a distinct class from a different package, so each needs
            // its own catch clause to reach its own overload.
            try {
                return networkCall.doNetworkCall();
            } catch (RetrofitError e) {
                throw convertToStandardNetworkException(e);
            } catch (com.norrino.library.webservice.adapter.noncall.RetrofitError e) {
                throw convertToStandardNetworkException(e);
            } catch (HttpException e) {
                // There is no HttpException overload, so this call and the IOException one below
                // both resolve to the Throwable overload, which maps by runtime type.
                throw convertToStandardNetworkException(e);
            } catch (IOException e) {
                // An IOException has no status and is not treated as a network outage: it becomes
                // HttpUnknownException with status -1.
                throw convertToStandardNetworkException(e);
            } catch (Throwable t) {
                // Anything else, such as an error already converted inside doNetworkCall, is
                // logged and rethrown unchanged. Every checked exception doNetworkCall declares is
                // caught above, so Java's precise rethrow lets t escape without a throws clause.
                Timber.e(t, t.getMessage());
                throw t;
            }
        }

        /**
         * Decides by kind before status. Example: kind HTTP with status 404 is not NETWORK or
         * UNEXPECTED, has a response, is not CONVERSION or 401, falls in 400-499 and becomes
         * HttpClientException with status 404 and the parsed body.
         */
        public static RuntimeException convertToStandardNetworkException(RetrofitError retrofitError) {
            Timber.e(retrofitError, retrofitError.getMessage());
            // Both kind checks come before any getResponse() call, so NETWORK and UNEXPECTED
            // errors are classified without looking at a response.
            if (retrofitError.getKind() == RetrofitError.Kind.NETWORK) {
                return new NetworkUnavailableException(retrofitError.getMessage(), retrofitError);

            } else if (retrofitError.getKind() == RetrofitError.Kind.UNEXPECTED) {
                return new HttpUnknownException(retrofitError.getMessage(), retrofitError);

            } else if (retrofitError.getResponse() != null) {

                // A conversion failure is a client error whatever its status, even 200, and
                // carries no parsed body.
                if (retrofitError.getKind() == RetrofitError.Kind.CONVERSION) {

                    return new HttpClientException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);

                } else if (retrofitError.getResponse().getStatus() == 401) {
                    // 401 is tested before the 400-499 range, so it never becomes a plain client
                    // error.
                    return new HttpUnauthorizedException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);

                } else if (retrofitError.getResponse().getStatus() >= 400  &&
                        retrofitError.getResponse().getStatus() < 500) {
                    // The body is parsed only for 4xx and 5xx, and a null from parseResponseBody
                    // is passed on, so getResponseBody() can still return null.
                    ErrorResponseBody errorResponseBody = parseResponseBody(retrofitError.getResponse().getBody());

                    return new HttpClientException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError,
                            errorResponseBody);

                } else if (retrofitError.getResponse().getStatus() >= 500  &&
                        retrofitError.getResponse().getStatus() < 600) {
                    ErrorResponseBody errorResponseBody = parseResponseBody(retrofitError.getResponse().getBody());

                    return new HttpServerException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError,
                            errorResponseBody);

                } else {
                    return new HttpUnknownException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);
                }

            } else {
                // A response-less error of another kind has no status, so the two-argument
                // constructor records -1.
                return new HttpUnknownException(retrofitError.getMessage(), retrofitError);
            }
        }

        /**
         * Decodes the body as JSON into ErrorResponseBody, using the charset from its MIME type,
         * or UTF-8 when none is named. It returns null when the body or its MIME type is null, or
         * when reading or parsing throws, so a bad body never replaces the HTTP error being built.
         */
        private static ErrorResponseBody parseResponseBody(TypedInput body) {
            if (body != null && body.mimeType() != null) {
                try {
                    Gson gson = new Gson();
                    String charset = MimeUtil.parseCharset(body.mimeType(), "UTF-8");
                    InputStreamReader reader = new InputStreamReader(body.in(), charset);

                    return GsonInstrumentation.fromJson(gson, reader, ErrorResponseBody.class);

                } catch (Exception e) {
                    // Catching Exception covers an unsupported charset, a failing stream and
                    // malformed JSON alike; each is logged and then ends in the null return.
                    Timber.e(e, "Error parsing error response body");
                    e.printStackTrace();
                }
            }

            return null;
        }

        /**
         * Same decision order as the retrofit.RetrofitError overload, but no branch reads the
         * response body, so client and server errors built here never hold an ErrorResponseBody.
         */
        public static RuntimeException convertToStandardNetworkException(com.norrino.library.webservice.adapter.noncall.RetrofitError retrofitError) {
            Timber.e(retrofitError, retrofitError.getMessage());
            if (retrofitError.getKind() == com.norrino.library.webservice.adapter.noncall.RetrofitError.Kind.NETWORK) {
                return new NetworkUnavailableException(retrofitError.getMessage(), retrofitError);

            } else if (retrofitError.getKind() == com.norrino.library.webservice.adapter.noncall.RetrofitError.Kind.UNEXPECTED) {
                return new HttpUnknownException(retrofitError.getMessage(), retrofitError);

            } else if (retrofitError.getResponse() != null) {

                if (retrofitError.getKind() == com.norrino.library.webservice.adapter.noncall.RetrofitError.Kind.CONVERSION) {

                    return new HttpClientException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);

                } else if (retrofitError.getResponse().getStatus() == 401) {
                    return new HttpUnauthorizedException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);

                } else if (retrofitError.getResponse().getStatus() >= 400  &&
                        retrofitError.getResponse().getStatus() < 500) {
                    return new HttpClientException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);

                } else if (retrofitError.getResponse().getStatus() >= 500  &&
                        retrofitError.getResponse().getStatus() < 600) {
                    return new HttpServerException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);

                } else {
                    return new HttpUnknownException(retrofitError.getMessage(),
                            retrofitError.getResponse().getStatus(),
                            retrofitError);
                }

            } else {
                return new HttpUnknownException(retrofitError.getMessage(), retrofitError);
            }
        }

        /**
         * Maps by runtime type: a retrofit2 HttpException by its code(), and everything else,
         * IOException included, to HttpUnknownException with status -1.
         */
        public static RuntimeException convertToStandardNetworkException(Throwable throwable) {
            Timber.e(throwable, throwable.getMessage());
            // Returning the same instance keeps a second conversion from wrapping an already
            // converted error in another layer.
            if (throwable instanceof ObriDexStandardNetworkError) {
                return (ObriDexStandardNetworkError) throwable;

            } else if (throwable instanceof HttpException) {
                // Only code() is read here and the error body is not parsed, so these client and
                // server errors hold no ErrorResponseBody.
                HttpException retrofitError = (HttpException) throwable;

                // Example: code 503 fails the 401 and 400-499 tests and becomes
                // HttpServerException with status 503.
                if (retrofitError.code() == 401) {
                    return new HttpUnauthorizedException(throwable.getMessage(),
                            retrofitError.code(),
                            throwable);

                } else if (retrofitError.code() >= 400  &&
                        retrofitError.code() < 500) {
                    return new HttpClientException(throwable.getMessage(),
                            retrofitError.code(),
                            throwable);

                } else if (retrofitError.code() >= 500  &&
                        retrofitError.code() < 600) {
                    return new HttpServerException(throwable.getMessage(),
                            retrofitError.code(),
                            throwable);

                } else {
                    return new HttpUnknownException(throwable.getMessage(),
                            retrofitError.code(),
                            throwable);
                }

            } else if (throwable instanceof IOException) {
                return new HttpUnknownException(throwable.getMessage(), throwable);

            } else {
                return new HttpUnknownException(throwable.getMessage(), throwable);
            }
        }
    }
}
