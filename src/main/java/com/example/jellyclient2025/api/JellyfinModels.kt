package com.example.jellyclient2025.api

/** An item of the media server (a movie or a series). */
data class JellyfinItem(val id: String?, val name: String?, val type: String?)

/** The full item as the detail screen and the favourite button use it. */
data class JellyfinItemDetailFull(val id: String?, val name: String?, val type: String?, val userData: UserItemData?)

/** The user's state of an item; positions in ticks (1 ms = 10,000 ticks). */
data class UserItemData(var isFavorite: Boolean?, val playbackPositionTicks: Long?)

/** A list answer of the media server. */
data class ItemsResult(val items: List<JellyfinItem>?)

/** The media server's answer to a login; the token is the `api_key` of streams. */
data class LoginResult(val userId: String?, val accessToken: String?, val userName: String?)
