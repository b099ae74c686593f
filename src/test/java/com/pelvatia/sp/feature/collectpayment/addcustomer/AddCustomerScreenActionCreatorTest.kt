/*
 * Checks that a failed customer creation ends the add-customer screen's loading. A
 * RealBmtGatewayApi is pointed at a base URL where nothing listens, and
 * AddCustomerScreenActionCreator's addCustomer thunk runs inside runBlocking with a dispatch that
 * records every action and a state getter for a signed-in session. The recorded actions are then
 * folded through reduceAddCustomerScreenState from a fresh state. The assertion therefore sees the
 * screen as a store would after that same sequence of actions.
 */
package com.pelvatia.sp.feature.collectpayment.addcustomer

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.mobile.api.gateway.businessmanagement.BmtGatewayInterceptor
import com.pelvatia.mobile.api.gateway.businessmanagement.internal.RealBmtGatewayApi
import com.pelvatia.mobile.api.gateway.vo.GatewayErrorHandler
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.AddCustomerScreenActionCreator
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.AddCustomerScreenState
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.Customer
import com.pelvatia.sp.feature.collectpayment.addcustomer.domain.reduceAddCustomerScreenState
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendServer

@RunWith(SPTestRunner::class)
@Config(application = Application::class)
class AddCustomerScreenActionCreatorTest {

    /** The gateway can't be reached, so the customer isn't created: the form shows again, not the progress bar. */
    @Test
    fun aCustomerThatIsNotCreatedEndsTheLoading() {
        // Starting the server and then closing it leaves its base URL with no listener, so the
        // gateway request fails to connect instead of getting an error response.
        val unreachable = BackendServer().start().run { baseUrl.also { close() } }
        val api = RealBmtGatewayApi(
            gatewayBaseUrl = unreachable,
            interceptor = object : BmtGatewayInterceptor() {
                override fun authToken() = "token-1"
                override fun anonymousId() = "anon"
                override fun appName() = "SP App"
                override fun appVersion() = "6.15.0"
                override fun sourceAppHeaderValue() = "spAndroid"
                override fun applyHeaders(requestBuilder: Request.Builder) {}
            },
            authenticator = Authenticator.NONE,
            clientBuilder = OkHttpClient.Builder(),
            gatewayErrorHandler = object : GatewayErrorHandler {}
        )
        val dispatched = mutableListOf<Any>()

        runBlocking {
            val resources = ApplicationProvider.getApplicationContext<Application>().resources
            // The creator receives runBlocking's own scope, and runBlocking returns only once the
            // coroutines launched in that scope have finished, so every dispatched action is
            // recorded before the fold below.
            AddCustomerScreenActionCreator(resources, api, this).addCustomer(
                Customer(4242, "Lee", "Park", "lee.park@example.com", "6145550142", "3 Elm St", "OH", "43201", "Columbus", "US")
            )({ dispatched += it }, { AppState(session = SpTestApp.signedIn("pat.pro@example.com")) })
        }

        // The fold starts from the state a fresh add-customer screen has and applies the actions
        // in the order they were dispatched.
        val screen = dispatched.fold(AddCustomerScreenState(intent = "add_customer"), ::reduceAddCustomerScreenState)
        assertFalse(screen.addCustomerLoading)
    }
}
