/*
 * Declares the Retrofit calls of the media server: a form login that yields the user id and token,
 * per-user item reads (search, favourites, watchlist, service offers, detail), favourite toggles
 * and progress reports. Every call after login takes a userId path segment, as LoginResult returns
 * it.
 */
package com.example.jellyclient2025.api

import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The media server. Streams are at `videos/{itemId}/stream?api_key={accessToken}`. */
interface JellyfinApi {
    /**
     * Sends username and password as a form body, not as JSON.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@Field("username") username: String, @Field("password") password: String): LoginResult

    /** type: comma-separated item types (Movie, Series), blank for all; query: part of the name. */
    @GET("users/{userId}/items")
    suspend fun getItems(@Path("userId") userId: String, @Query("type") type: String, @Query("query") query: String): ItemsResult

    @GET("users/{userId}/favorites")
    suspend fun getFavoriteItems(@Path("userId") userId: String, @Query("type") type: String): ItemsResult

    @GET("users/{userId}/watchlist")
    suspend fun getWatchlist(@Path("userId") userId: String): ItemsResult

    /** Items of one streaming service, such as Netflix. */
    @GET("users/{userId}/services")
    suspend fun getServiceItems(@Path("userId") userId: String, @Query("keyword") keyword: String): ItemsResult

    @GET("users/{userId}/items/{itemId}")
    suspend fun getItemDetail(@Path("userId") userId: String, @Path("itemId") itemId: String): JellyfinItemDetailFull

    /**
     * Both favourite calls answer with UserItemData, whose isFavorite the caller can show without
     * fetching the detail again.
     */
    @POST("users/{userId}/favorites/{itemId}")
    suspend fun markFavorite(@Path("userId") userId: String, @Path("itemId") itemId: String): UserItemData

    @DELETE("users/{userId}/favorites/{itemId}")
    suspend fun unmarkFavorite(@Path("userId") userId: String, @Path("itemId") itemId: String): UserItemData

    /**
     * The position goes as a query in ticks, so 90 s is 900,000,000. The bare Response<Unit> lets
     * the caller check the status without a body to parse.
     */
    @POST("users/{userId}/items/{itemId}/progress")
    suspend fun reportProgress(@Path("userId") userId: String, @Path("itemId") itemId: String, @Query("positionTicks") positionTicks: Long): retrofit2.Response<Unit>
}
