/*
 * Retrofit service for a pro's busy profile and leads on/off settings. Each method is a
 * form-encoded PUT. Its entityId fills the URL path, and its other arguments become form fields
 * next to a fixed appName and platform query string. Two methods share the busyprofile endpoint
 * and two share leadsonoff, differing only in which fields they send. Util.createLeadsWebservice
 * builds the implementation through ProWebserviceFactory with authentication and API version
 * R_VERSION.
 */
package com.norrino.pros.leadsmanager;

import android.content.Context;

import com.norrino.pros.webservice.ProWebserviceFactory;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.PUT;
import retrofit2.http.Path;

@Deprecated
public interface LeadsWebservice {

	static final int R_VERSION = 2;

	class Util{
		public static LeadsWebservice createLeadsWebservice(Context context){
			return new ProWebserviceFactory<LeadsWebservice>().createRetrofit2WebserviceWithAuth(context, LeadsWebservice.class, R_VERSION);
		}
	}

    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/busyprofile/?appName=NorriNoPros_Android&platform=Android")
    Response putScheduleBusyProfileRequest(
            @Path("entityId") long entityId,
            @Field("entityHash") String entityHash,
            @Field("busyActiveDate") String busyActiveDate,
            @Field("standardActiveDate") String standardActiveDate
    );

    /**
     * Same endpoint and HTTP method as putScheduleBusyProfileRequest, but sends removeBusyProfile
     * in place of the two date fields.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/busyprofile/?appName=NorriNoPros_Android&platform=Android")
    Response putCancelBusyProfileRequest(
            @Path("entityId") long entityId,
            @Field("entityHash") String entityHash,
            @Field("removeBusyProfile") String removeBusyProfile
    );

    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/leadsonoff/?appName=NorriNoPros_Android&platform=Android")
    Response putLeadsPauseRequest(
            @Path("entityId") long entityId,
            @Field("entityHash") String entityHash,
            @Field("action") String action,
            @Field("offDate") String offDate,
            @Field("onDate") String onDate,
            @Field("setId") String setId,
            @Field("questionId") String questionId,
            @Field("answerId") String answerId,
            @Field("answerText") String answerText
    );

    /**
     * Shares the leadsonoff endpoint with putLeadsPauseRequest but sends only the action field
     * besides entityHash.
     */
    @FormUrlEncoded
    @PUT("/resource/serviceprovider/{entityId}/leadsonoff/?appName=NorriNoPros_Android&platform=Android")
    Response putLeadsOnRequest(
            @Path("entityId") long entityId,
            @Field("entityHash") String entityHash,
            @Field("action") String action
    );

}
