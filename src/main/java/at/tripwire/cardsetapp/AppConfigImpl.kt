/*
 * Supplies the fixed settings the app reads through AppConfig: the card list, the view mode for
 * browsing and for drawing random cards, sound as the media type, expansion file details, the
 * background music resource and switch, the public key and SKU for the full-cardset purchase, the
 * custom font switch and the number of free cards. Being a Kotlin object, it has a single
 * instance, initialized on first access, and every method returns fixed values.
 * BackgroundMusicCallback reads backgroundMusicResource() with !!, so if that method returned
 * null, the callback's constructor would throw a NullPointerException.
 */
package at.tripwire.cardsetapp

import at.tripwire.cardsetapp.bo.Card
import at.tripwire.cardsetapp.bo.ExpansionFile
import at.tripwire.cardsetapp.utils.MediaType
import at.tripwire.cardsetapp.utils.ViewMode

/**
 * Implementation of the [AppConfig] which basically defines this app.
 */
object AppConfigImpl : AppConfig {
    /**
     * Contains all cards that are integrated in this app.
     */
    private val cards = listOf(
            Card(R.raw.card_1, R.string.card_1, R.raw.card_1_audio),
            Card(R.raw.card_2, R.string.card_2, R.raw.card_2_audio),
            Card(R.raw.card_3, R.string.card_3, R.raw.card_3_audio),
            Card(R.raw.card_4, R.string.card_4, R.raw.card_4_audio),
            Card(R.raw.card_5, R.string.card_5, R.raw.card_5_audio),
            Card(R.raw.card_6, R.string.card_6, R.raw.card_6_audio),
            Card(R.raw.card_7, R.string.card_7, R.raw.card_7_audio),
            Card(R.raw.card_8, R.string.card_8, R.raw.card_8_audio),
            Card(R.raw.card_9, R.string.card_9, R.raw.card_9_audio),
            Card(R.raw.card_10, R.string.card_10, R.raw.card_10_audio),
            Card(R.raw.card_11, R.string.card_11, "card_11_audio.mp3"),
            Card(R.raw.card_12, R.string.card_12, "card_12_audio.mp3"),
            Card(R.raw.card_13, R.string.card_13, "card_13_audio.mp3"),
            Card(R.raw.card_14, R.string.card_14, "card_14_audio.mp3"),
            Card(R.raw.card_15, R.string.card_15, "card_15_audio.mp3"),
            Card(R.raw.card_16, R.string.card_16, "card_16_audio.mp3"),
            Card(R.raw.card_17, R.string.card_17, "card_17_audio.mp3"),
            Card(R.raw.card_18, R.string.card_18, "card_18_audio.mp3"),
            Card(R.raw.card_19, R.string.card_19, "card_19_audio.mp3"),
            Card(R.raw.card_20, R.string.card_20, "card_20_audio.mp3"),
            Card(R.raw.card_21, R.string.card_21, "card_21_audio.mp3"),
            Card(R.raw.card_22, R.string.card_22, "card_22_audio.mp3"),
            Card(R.raw.card_23, R.string.card_23, "card_23_audio.mp3"),
            Card(R.raw.card_24, R.string.card_24, "card_24_audio.mp3"),
            Card(R.raw.card_25, R.string.card_25, "card_25_audio.mp3"),
            Card(R.raw.card_26, R.string.card_26, "card_26_audio.mp3"),
            Card(R.raw.card_27, R.string.card_27, "card_27_audio.mp3"),
            Card(R.raw.card_28, R.string.card_28, "card_28_audio.mp3"),
            Card(R.raw.card_29, R.string.card_29, "card_29_audio.mp3"),
            Card(R.raw.card_30, R.string.card_30, "card_30_audio.mp3"),
            Card(R.raw.card_31, R.string.card_31, "card_31_audio.mp3"),
            Card(R.raw.card_32, R.string.card_32, "card_32_audio.mp3"),
            Card(R.raw.card_33, R.string.card_33, "card_33_audio.mp3"),
            Card(R.raw.card_34, R.string.card_34, "card_34_audio.mp3"),
            Card(R.raw.card_35, R.string.card_35, "card_35_audio.mp3"),
            Card(R.raw.card_36, R.string.card_36, "card_36_audio.mp3"),
            Card(R.raw.card_37, R.string.card_37, "card_37_audio.mp3"),
            Card(R.raw.card_38, R.string.card_38, "card_38_audio.mp3"),
            Card(R.raw.card_39, R.string.card_39, "card_39_audio.mp3"),
            Card(R.raw.card_40, R.string.card_40, "card_40_audio.mp3"),
            Card(R.raw.card_41, R.string.card_41, "card_41_audio.mp3"),
            Card(R.raw.card_42, R.string.card_42, "card_42_audio.mp3"),
            Card(R.raw.card_43, R.string.card_43, "card_43_audio.mp3"),
            Card(R.raw.card_44, R.string.card_44, "card_44_audio.mp3"),
            Card(R.raw.card_45, R.string.card_45, "card_45_audio.mp3"),
            Card(R.raw.card_46, R.string.card_46, "card_46_audio.mp3"),
            Card(R.raw.card_47, R.string.card_47, "card_47_audio.mp3"),
            Card(R.raw.card_48, R.string.card_48, "card_48_audio.mp3"),
            Card(R.raw.card_49, R.string.card_49, "card_49_audio.mp3"),
            Card(R.raw.card_50, R.string.card_50, "card_50_audio.mp3"),
            Card(R.raw.card_51, R.string.card_51, "card_51_audio.mp3"),
            Card(R.raw.card_52, R.string.card_52, "card_52_audio.mp3"),
            Card(R.raw.card_53, R.string.card_53, "card_53_audio.mp3"),
            Card(R.raw.card_54, R.string.card_54, "card_54_audio.mp3")
    )

    /**
     * Returns the same read-only list on every call. The list is built once when the object
     * initializes and holds 54 cards in order, from card_1 to card_54. Each Card takes a raw
     * resource, a string resource and its audio. Cards 1 to 10 pass the audio as a raw resource
     * ID, while cards 11 to 54 pass an mp3 file name, so Card accepts both forms and a new card
     * may use either. freeCardsCount() is a separate literal of 10, so adding or removing cards
     * does not change it. Callers cannot alter the list through this List type.
     */
    override fun cards(): List<Card> = cards

    /**
     * View mode while browsing.
     */
    override fun browseCardsViewMode(): ViewMode = ViewMode.COVERFLOW

    /**
     * View mode while drawing random cards.
     */
    override fun drawCardsViewMode(): ViewMode = ViewMode.COVERFLOW

    /**
     * Preferred media type of cards.
     */
    override fun mediaType(): MediaType = MediaType.SOUND

    /**
     * The expansion file of this app.
     */
    override fun expansionFile(): ExpansionFile? = ExpansionFile(true, 1966, 92772051L)

    /**
     * ID of the background music.
     */
    override fun backgroundMusicResource(): Int? = R.raw.background_music

    /**
     * Whether or not the background music is enabled.
     */
    override fun backgroundMusicEnabled(): Boolean = true

    /**
     * The RSA public key which corresponds to the private key. Used for validating
     * in-app purchase.
     */
    override fun base64PublicKey(): String = "YOUR_BASE64_PUBLIC_KEY"

    /**
     * Whether or not the custom font is enabled.
     */
    override fun customFontEnabled(): Boolean = true

    /**
     * The amount of cards that are available without purchasing the full cardset.
     */
    override fun freeCardsCount(): Int = 10

    /**
     * SKU of the full cardset.
     */
    override fun skuFullCardset(): String = "all_cards"
}
