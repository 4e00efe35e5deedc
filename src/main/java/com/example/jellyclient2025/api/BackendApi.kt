/*
 * Declares the Retrofit suspend calls of the catalogue/account backend: paged reads of categories,
 * provider offers, user lists and field lookups, list add and remove answered by an ActionResult,
 * and the account read. BackendRetrofitClient builds the implementation, so every path here is
 * resolved against its base URL. Each paged call takes the 1-based page and returns a MoviePage.
 */
package com.example.jellyclient2025.api

import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/** The catalogue/account backend. Pages are 1-based, 20 items each. */
interface BackendApi {
    /** category: popular, top_rated, upcoming or now_playing; type: movie or series, null for both. */
    @GET("movies/{category}")
    suspend fun getCategory(@Path("category") category: String, @Query("type") type: String?, @Query("page") page: Int): MoviePage

    /** Items offered by any of the comma-separated provider names. */
    @GET("providers")
    suspend fun getProviderItems(@Query("names") providers: String, @Query("page") page: Int): MoviePage

    /** A user list: favorites or watchlist. */
    @GET("lists/{name}")
    suspend fun getList(@Path("name") name: String, @Query("page") page: Int): MoviePage

    /** type: item or series. */
    @POST("lists/{name}/{itemId}")
    suspend fun addToList(@Path("name") name: String, @Path("itemId") itemId: String, @Query("type") type: String): ActionResult

    /**
     * Mirrors addToList with the same path and type query; the answer only says whether it
     * succeeded.
     */
    @DELETE("lists/{name}/{itemId}")
    suspend fun removeFromList(@Path("name") name: String, @Path("itemId") itemId: String, @Query("type") type: String): ActionResult

    /** Items whose field `key` (genre, type, providers, categories, id) is `value`; for title, contains it. */
    @GET("lookup/{key}")
    suspend fun lookup(@Path("key") key: String, @Query("value") value: String?, @Query("page") page: Int): MoviePage

    /**
     * The name goes into the path; the whole answer is the profile screen's account data.
     */
    @GET("account/{name}")
    suspend fun getAccount(@Path("name") name: String): UserAccountResponse
}
