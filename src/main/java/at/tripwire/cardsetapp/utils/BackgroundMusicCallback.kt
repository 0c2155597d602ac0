package at.tripwire.cardsetapp.utils

import android.app.Activity
import android.app.Application
import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle

import at.tripwire.cardsetapp.AppConfigImpl

/**
 * Callback for playing background music.
 */
class BackgroundMusicCallback(context: Context) : Application.ActivityLifecycleCallbacks {
    private val mediaPlayer: MediaPlayer
    /**
     * Number of activities started but not yet stopped. Music plays while it is above zero.
     */
    private var activityCounter = 0

    init {
        // Throws if the config returns no background music resource, so it only suits configs that
        // provide one.
        mediaPlayer = MediaPlayer.create(context, AppConfigImpl.backgroundMusicResource()!!)
        mediaPlayer.isLooping = true
        mediaPlayer.setVolume(0.9f, 0.9f)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * Counting on start and stop means a new activity raises the count before the old one is
     * stopped. The music therefore keeps playing across screen changes.
     */
    override fun onActivityStarted(activity: Activity) {
        plus()
    }

    override fun onActivityStopped(activity: Activity) {
        minus()
    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {
        // Not the right place to lower activityCounter.
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityResumed(activity: Activity) {

    }

    private fun minus() {
        activityCounter--
        if (activityCounter <= 0) {
            // Pause rather than stop, so a later start() resumes from the same position.
            mediaPlayer.pause()
        }
    }

    private fun plus() {
        activityCounter++
        if (activityCounter > 0 && !mediaPlayer.isPlaying) {
            mediaPlayer.start()
        }
    }

}
