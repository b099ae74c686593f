/*
 * Checks how NetworkCall.Util.performNetworkCall turns failures into its own exceptions. It uses
 * clients from two service factories, both pointed at a local BackendServer: one returns an Rx
 * single and one is called directly. A resource the server does not have must surface as
 * HttpClientException with status 404 from either client. A closed server must surface as
 * NetworkUnavailableException.
 */
package com.norrino.webservice

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.appproperty.AppPropertyWebservice
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.webservice.appmessage.AppMessageServiceFactory
import com.norrino.webservice.exception.HttpClientException
import com.norrino.webservice.exception.NetworkUnavailableException
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class NetworkCallTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Session and environment settings are applied right after the server starts, so clients built
     * later use plain HTTP and this server's host; they are set again for every test instance.
     */
    private val backend = BackendServer().start().also {
        SessionManager.init(context, "pros-agent", 1440, null, "promobiledroid")
        EnvUtils.setUsingHttps(context, false)
        EnvUtils.setTestHostAddress(context, it.host)
    }

    @After
    fun stop() = backend.close()

    @Test
    fun aResourceTheServerLacksIsAClientErrorWithItsStatusFromEitherRetrofit() {
        // blockingGet makes the Rx call synchronous, so its error is thrown inside the lambda that
        // performNetworkCall wraps.
        val retrofit2 = assertThrows(HttpClientException::class.java) {
            NetworkCall.Util.performNetworkCall {
                AppPropertyWebservice.FactoryImpl().createWebservice(context)
                    .getSingleAppProperty(appName = "proandroid", component = "leads", property = "page_size").blockingGet()
            }
        }
        val retrofit1 = assertThrows(HttpClientException::class.java) {
            NetworkCall.Util.performNetworkCall {
                AppMessageServiceFactory().createAppMessageService(context, 2).getAppMessages("pros", 1, 0)
            }
        }

        // Both clients must report the same 404 status from the server.
        assertEquals(404, retrofit2.httpStatusCode)
        assertEquals(404, retrofit1.httpStatusCode)
    }

    @Test
    fun aServerThatCannotBeReachedIsNetworkUnavailable() {
        // With the server closed the connection is refused, which must map to the unavailable
        // exception, not to an HTTP error.
        backend.close()

        assertThrows(NetworkUnavailableException::class.java) {
            NetworkCall.Util.performNetworkCall {
                AppMessageServiceFactory().createAppMessageService(context, 2).getAppMessages("pros", 1, 0)
            }
        }
    }
}
