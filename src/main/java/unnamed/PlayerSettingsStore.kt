/*
 * Holds every player setting as a MutableStateFlow seeded from SharedPreferences at construction,
 * so readers get the stored value immediately and later changes as emissions. Each setter goes
 * through put, which queues the preference write and then updates the flow. The key a setter
 * writes must match the key its flow was loaded from, or the value would not come back after a
 * restart.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The persisted player settings (SharedPreferences "player_settings"): each setting is a flow of its current
 * value plus a setter that stores the value and emits it.
 */
class PlayerSettingsStore(context: Context) {
    /**
     * Declared before the setting fields, so it is initialised by the time their initialisers read
     * it; moving it below them would break construction.
     */
    private val prefs = context.getSharedPreferences("player_settings", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    private fun <T> setting(key: String, default: T): MutableStateFlow<T> = MutableStateFlow(prefs.all[key] as T? ?: default)

    private fun <T> put(flow: MutableStateFlow<T>, key: String, value: T) {
        val editor = prefs.edit()
        // Only Boolean, Int and String values are written here, and every setter passes one of
        // these, with language codes stored as strings.
        when (value) {
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            else -> editor.putString(key, value as String)
        }
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so setters do not block the calling thread.
        editor.apply()
        flow.value = value
    }

    @JvmField val nextEpisodePreviewSetting = setting("next_episode_preview", false)
    @JvmField val previewBehaviourSetting = setting("preview_behaviour", 0)
    @JvmField val introSkipperSetting = setting("intro_skipper", false)
    /**
     * Seek steps are kept in seconds, 30 forward and 15 back by default.
     */
    @JvmField val seekForwardSetting = setting("seek_forward", 30)
    @JvmField val seekBackwardSetting = setting("seek_backward", 15)
    @JvmField val audioLanguageSetting = setting("audio_language", "de")
    @JvmField val subtitleLanguageSetting = setting("subtitle_language", "de")
    @JvmField val subtitleModeSetting = setting("subtitle_mode", 0)
    @JvmField val rememberTracksSetting = setting("remember_tracks", false)
    @JvmField val audioPassthroughSetting = setting("audio_passthrough", false)
    @JvmField val frameRateMatchingSetting = setting("frame_rate_matching", false)
    @JvmField val oledProtectionSetting = setting("oled_protection", false)
    @JvmField val oledDelaySecondsSetting = setting("oled_delay_seconds", 60)

    fun setNextEpisodePreview(value: Boolean) = put(nextEpisodePreviewSetting, "next_episode_preview", value)
    fun setPreviewBehaviour(value: Int) = put(previewBehaviourSetting, "preview_behaviour", value)
    fun setIntroSkipper(value: Boolean) = put(introSkipperSetting, "intro_skipper", value)
    fun setSeekForward(seconds: Int) = put(seekForwardSetting, "seek_forward", seconds)
    fun setSeekBackward(seconds: Int) = put(seekBackwardSetting, "seek_backward", seconds)
    fun setAudioLanguage(code: String) = put(audioLanguageSetting, "audio_language", code)
    fun setSubtitleLanguage(code: String) = put(subtitleLanguageSetting, "subtitle_language", code)
    fun setSubtitleMode(mode: Int) = put(subtitleModeSetting, "subtitle_mode", mode)
    fun setRememberTracks(value: Boolean) = put(rememberTracksSetting, "remember_tracks", value)
    fun setAudioPassthrough(value: Boolean) = put(audioPassthroughSetting, "audio_passthrough", value)
    fun setFrameRateMatching(value: Boolean) = put(frameRateMatchingSetting, "frame_rate_matching", value)
    fun setOledProtection(value: Boolean) = put(oledProtectionSetting, "oled_protection", value)
    fun setOledDelaySeconds(seconds: Int) = put(oledDelaySecondsSetting, "oled_delay_seconds", seconds)
}
