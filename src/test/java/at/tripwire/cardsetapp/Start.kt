/*
 * Runs as a JUnit test so that Robolectric inflates the launcher screen with native graphics,
 * walks its view tree printing texts, then draws the decor view into a bitmap and saves it.
 */
package at.tripwire.cardsetapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import at.tripwire.cardsetapp.activities.ImprintActivity
import java.io.FileOutputStream
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The start, not a test: opens the launcher activity, prints its texts and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {

    @Test
    fun start() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        val screen = Robolectric.buildActivity(ImprintActivity::class.java).setup().get().window.decorView
        // Visits children in index order, depth first; subclasses of TextView such as buttons
        // print too.
        fun show(view: View) {
            if (view is TextView) println(view.text)
            if (view is ViewGroup) for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
        show(screen)
        // Sized from the laid-out decor view; a zero width or height would make createBitmap
        // throw.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The relative path resolves against the working directory, and the target folder must
        // already exist; PNG ignores the quality of 100.
        FileOutputStream("target/screenshot.png").use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
