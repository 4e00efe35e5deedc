/*
 * Gson targets for BackendApi's answers. The snake_case property names match the JSON keys as
 * sent, so renaming one quietly leaves it null or zero. MoviePage wraps MovieItem rows, and
 * UserAccountResponse nests the settings and the subscription.
 */
package com.example.jellyclient2025.api

/** A catalogue entry of the backend; the image fields are absolute URLs or null. */
data class MovieItem(val id: String?, val title: String?, val type: String?, val poster_url: String?, val backdrop_url: String?)

/** One page (1-based) of a backend list. */
data class MoviePage(val results: List<MovieItem>?, val page: Int, val total_pages: Int)

/** The answer to a list add or remove. */
data class ActionResult(val success: Boolean)

/** Account data for the profile screen; the backend always sends `abonnement`, `start` and `end`. */
data class UserAccountResponse(
    val name: String?,
    val plan: String?,
    val profileImage: String?,
    val settings: UserSettings?,
    val abonnement: Abonnement,
)

/**
 * Holds only the global block; a missing block stays null.
 */
data class UserSettings(val global: GlobalSettings?)

/** `useProxy` is on only when it is 1. */
data class GlobalSettings(val useProxy: Int?)

/** The subscription; the dates are shown as sent. */
data class Abonnement(val start: DateValue, val end: DateValue, val days_left: Int, val days_total: Int)

data class DateValue(val date: String)
