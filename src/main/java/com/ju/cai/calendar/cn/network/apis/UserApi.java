/*
 * Retrofit interface whose single call posts the feedback content and contact as a form-encoded
 * body and returns an RxJava Observable.
 */
package com.ju.cai.calendar.cn.network.apis;

import app.monitor.ApiResponse;
import app.monitor.FeedbackResult;
import io.reactivex.Observable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The app's user API.
 */
public interface UserApi {

    @FormUrlEncoded
    @POST("user/feedback")
    Observable<ApiResponse<FeedbackResult>> userFeedBack(@Field("content") String content, @Field("contact") String contact);
}
