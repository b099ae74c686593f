package com.evdenor.manager;

import com.newrelic.agent.android.instrumentation.Instrumented;

/**
 * Interface that defines a contract to send the response received from
 * PIOAPIConnectorService
 * 
 */
@Instrumented
interface PIOAPICompletionListener {

	/**
	 * Called when the http response for the request sent to
	 * PIOAPIConnectorService is delivered.
	 * 
	 * @param internalResponse
	 *            PIOInternalResponse object holding the http response
	 */
	public void onResponse(PIOInternalResponse internalResponse);
}
