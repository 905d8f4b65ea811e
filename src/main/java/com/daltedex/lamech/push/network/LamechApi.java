/*
 * Declares the three POST calls the push client makes, each taking its request object as the JSON
 * body.
 */
package com.daltedex.lamech.push.network;

import com.daltedex.lamech.common.model.SimpleResponse;
import com.daltedex.lamech.push.model.BindTokenRequest;
import com.daltedex.lamech.push.model.LamechMessageRequest;
import com.daltedex.lamech.push.model.NoahMessageResponse;
import com.daltedex.lamech.push.upload.PushStatusUsageRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/** The push API: message pull, push status upload and token binding. */
public interface LamechApi {

    /**
     * The paths have no leading slash, so Retrofit resolves them against the base URL's path.
     */
    @POST("push/messages")
    Call<NoahMessageResponse> pullNoahMessage(@Body LamechMessageRequest request);

    /**
     * A Void call reads no response body, so only the HTTP outcome of an upload is visible to
     * callers.
     */
    @POST("push/status")
    Call<Void> uploadPushStatus(@Body PushStatusUsageRequest request);

    /**
     * Answers with a SimpleResponse, whose code and message are not read by the bind callback.
     */
    @POST("push/token")
    Call<SimpleResponse> bindToken(@Body BindTokenRequest request);
}
