/*
 * Reads the music switch once at startup, so a later value neither adds nor removes the lifecycle
 * callback that drives the music.
 */
package at.tripwire.cardsetapp

import android.app.Application
import at.tripwire.cardsetapp.utils.BackgroundMusicCallback

/**
 * The app: plays the background music while its screens are shown, when the config enables it.
 */
class CardsetApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        if (AppConfigImpl.backgroundMusicEnabled()) {
            registerActivityLifecycleCallbacks(BackgroundMusicCallback(this))
        }
    }
}
