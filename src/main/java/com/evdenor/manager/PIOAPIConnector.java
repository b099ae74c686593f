package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.HashMap;
import java.util.Map;

/**
 * This class currently only provides a simplistic API for communicating with the
 * PIOAPIConnectorService
 * 
 */
@Instrumented
final class PIOAPIConnector {

	public PIOAPIConnector() {
	}

	/**
	 * Method to connect to the URL in the request params and fetch the result
	 * after enqueueing a job to PIOAPIConnectorService
	 */
	public void connectUrl(final Context parentActivity,
			final Map<String, String> requestParams,
			final PIOAPICompletionListener listener) {

		PIOCommonUtils.dumpMap(requestParams);

		// Create the receiver that delivers the result on the main thread
		final Handler handler = new Handler(Looper.getMainLooper());
		final PIOAPIResultReceiver receiver = new PIOAPIResultReceiver(handler);
		receiver.registerPIOCompletionListener(listener);
		// Copied into a HashMap because Intent.putExtra takes a Serializable and Map does not
		// qualify. Later changes to the caller's map do not reach the queued request.
		final HashMap<String, String> paramMap = new HashMap<String, String>(
				requestParams);

		// Construct an Intent for the job service
		final Intent intent = new Intent(parentActivity,
				PIOAPIConnectorService.class);
		intent.putExtra("requestParams", paramMap);
		// The receiver is parceled into the intent so the service can send the result back. Its
		// handler runs the listener on the main looper.
		intent.putExtra("resultReceiver", receiver);
		intent.setClassName(parentActivity, PIOAPIConnectorService.class
				.getName());

		// Set the job services id to 3000
		JobIntentService.enqueueWork(parentActivity,
				PIOAPIConnectorService.class, 3000, intent);
	}
}
