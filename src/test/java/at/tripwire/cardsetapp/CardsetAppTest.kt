/*
 * Checks the app under Robolectric: the card list against the resources, the imprint screen, that
 * unpaid or wrongly signed purchases never set the purchase flag, and that music plays while any
 * screen is shown. setUp gives every MediaPlayer default media info, keeps the last player created
 * in music, and empties the stub store's shared purchase list, so no test sees another's
 * purchases.
 */
package at.tripwire.cardsetapp

import android.media.MediaPlayer
import android.widget.TextView
import at.tripwire.cardsetapp.activities.ImprintActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class CardsetAppTest {
    private lateinit var music: MediaPlayer

    @Before
    fun setUp() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
        ShadowMediaPlayer.setCreateListener { player, _ -> music = player }
        BillingClient.purchases.clear()
    }

    /**
     * setup drives the activity through create, start and resume.
     */
    private fun open() = Robolectric.buildActivity(ImprintActivity::class.java).setup()

    @Test
    fun configGivesCardsInOrderWhoseResourcesResolve() {
        val resources = RuntimeEnvironment.getApplication().resources
        assertEquals(54, AppConfigImpl.cards().size)
        // For example, index 0 expects image card_1, text "Card 1" and, if the free count is above
        // zero, raw resource card_1_audio; index 53, past the free count, expects the file name
        // card_54_audio.mp3.
        AppConfigImpl.cards().forEachIndexed { index, card ->
            val number = index + 1
            assertEquals("card_$number", resources.getResourceEntryName(card.image))
            assertEquals("Card $number", resources.getString(card.name))
            if (index < AppConfigImpl.freeCardsCount()) {
                assertEquals("card_${number}_audio", resources.getResourceEntryName(card.audioResource!!))
            } else {
                assertEquals("card_${number}_audio.mp3", card.audioFile)
            }
        }
    }

    @Test
    fun imprintShowsVersionAndPurchaseButton() {
        val activity = open().get()
        assertEquals("1.2.10", activity.requireViewById<TextView>(R.id.textviewAppVersion).text)
        assertTrue(activity.requireViewById<TextView>(R.id.buttonPurchase).isShown)
    }

    @Test
    fun purchaseAnsweredUnpaidLeavesTheSetUnpurchased() {
        val activity = open().get()
        // The store holds no purchase, so the click answers USER_CANCELED with an empty list and
        // the flag stays false.
        assertTrue(activity.requireViewById<TextView>(R.id.buttonPurchase).performClick())
        assertFalse(activity.fullCardsetPurchased)
    }

    @Test
    fun purchaseSignedWithAnotherKeyIsNotAccepted() {
        val json = """{"productId":"all_cards"}"""
        val signer = Signature.getInstance("SHA1withRSA")
        // A freshly generated key signs correctly but cannot match the configured public key, so
        // verify fails both on the startup query and after the click.
        signer.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().private)
        signer.update(json.toByteArray())
        BillingClient.purchases += Purchase(json, Base64.getEncoder().encodeToString(signer.sign()))
        val activity = open().get()
        assertFalse(activity.fullCardsetPurchased)
        activity.requireViewById<TextView>(R.id.buttonPurchase).performClick()
        assertFalse(activity.fullCardsetPurchased)
    }

    @Test
    fun musicPlaysLoopingWhileAnyScreenIsShown() {
        // Two screens overlap: stopping the first keeps music playing, stopping the second pauses
        // it too, and starting again makes music play.
        val first = open()
        assertTrue(music.isPlaying && music.isLooping)
        val second = open()
        first.pause().stop()
        assertTrue(music.isPlaying)
        second.pause().stop()
        assertFalse(music.isPlaying)
        second.start()
        assertTrue(music.isPlaying)
    }
}
