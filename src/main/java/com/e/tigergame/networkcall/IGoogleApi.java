/*
 * Each method returns an unsent Retrofit Call that POSTs the given JSON body to the named path
 * under CommonUrl's base URL. The caller enqueues it, as the screens do with a ServerCallback.
 */
package com.e.tigergame.networkcall;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The game server's endpoints. Each takes and gives a JSON object; a reply's "status" is "true"
 * on success, else its "msg" says why.
 */
public interface IGoogleApi {

    @POST("apiuserlogin")
    Call<JsonObject> apiuserlogin(@Body JsonObject object);

    @POST("apigetsliderimages")
    Call<JsonObject> apigetsliderimages(@Body JsonObject object);

    @POST("apigetdashboarddata")
    Call<JsonObject> apigetdashboarddata(@Body JsonObject object);

    @POST("apigetmarketgames")
    Call<JsonObject> apigetmarketgames(@Body JsonObject object);

    @POST("apibidhistory")
    Call<JsonObject> apibidhistory(@Body JsonObject object);

    @POST("apisubmitbid")
    Call<JsonObject> apisubmitbid(@Body JsonObject object);

    @POST("apigetcontent")
    Call<JsonObject> apigetcontent(@Body JsonObject object);

    @POST("apienquiry")
    Call<JsonObject> apienquiry(@Body JsonObject object);

    @POST("apichangepassword")
    Call<JsonObject> apichangepassword(@Body JsonObject object);

    /**
     * Withdrawfund sends {"amount": text} here and reads "wallet_amt" and "msg" from a successful
     * reply.
     */
    @POST("apiwithdraw")
    Call<JsonObject> apiwithdraw(@Body JsonObject object);
}
