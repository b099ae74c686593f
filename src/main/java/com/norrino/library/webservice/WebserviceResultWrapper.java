package com.norrino.library.webservice;

import com.newrelic.agent.android.instrumentation.Instrumented;

import java.util.LinkedList;
import java.util.List;

/*
 * Encapsulates a result from a webservice including the status code,
 * any custom message and the data that way the calling object can process
 * accordingly
 */
@Instrumented
public class WebserviceResultWrapper<T> {
	/**
	 * status is either an HTTP code or one of the local codes 1000 and 1001 below.
	 */
	int status;
	String mMessage;
	T data;

	//general http success code
	public static int OK = 200;

	//used when an unknown error occurs
	public static int UNKNOWN_ERROR = 1001;

	//used when a network error occurs like no connection
	public static int NETWORK_ERROR = 1000;

	//statuses that are treated as a success
	List<Integer> successCodes;

	public WebserviceResultWrapper(int status, String message){
		this(status, message, null);
	}

	public WebserviceResultWrapper(int status, String message, T data){
		this.status = status;
		this.mMessage = message;

		// Each instance gets its own list, seeded with the value OK holds at construction, so
		// adding or removing codes affects only this result.
		successCodes = new LinkedList<Integer>();
		successCodes.add(OK);

		this.data = data;
	}

	/**
	 * Duplicates are kept, and removeSuccessCode removes one occurrence per call.
	 */
	public void addSuccessCode(int status){
		this.successCodes.add(status);
	}

	public T getData() {
		return data;
	}

	public String getMessage() {
		return mMessage;
	}

	public int getStatus() {
		return status;
	}

	/**
	 * This is evaluated on each call, so both setStatus and changes to the success codes change
	 * the outcome.
	 */
	public boolean isSuccess(){
		return successCodes.contains(status);
	}

	public void removeSuccessCode(int status){
		// indexOf boxes status and finds it by value. remove(int) then removes by position, so
		// passing status straight to remove would treat it as an index.
		int index = successCodes.indexOf(status);
		if(index >= 0){
			successCodes.remove(index);
		}
	}

	public void setData(T data) {
		this.data = data;
	}

	public void setMessage(String message) {
		this.mMessage = message;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
