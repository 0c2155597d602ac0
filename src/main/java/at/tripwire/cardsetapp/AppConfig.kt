/*
 * Supplies one cardset app's content and settings; the application reads the music switch, and the
 * billing base reads the store key and the full-set product id.
 */
package at.tripwire.cardsetapp

import at.tripwire.cardsetapp.bo.Card
import at.tripwire.cardsetapp.bo.ExpansionFile
import at.tripwire.cardsetapp.utils.MediaType
import at.tripwire.cardsetapp.utils.ViewMode

/**
 * Defines a cardset app.
 */
interface AppConfig {
    fun cards(): List<Card>
    fun browseCardsViewMode(): ViewMode
    fun drawCardsViewMode(): ViewMode
    fun mediaType(): MediaType
    fun expansionFile(): ExpansionFile?
    fun backgroundMusicResource(): Int?
    fun backgroundMusicEnabled(): Boolean
    fun base64PublicKey(): String
    fun customFontEnabled(): Boolean
    /**
     * Tests expect cards below this count to carry raw audio resources and the rest expansion-file
     * names.
     */
    fun freeCardsCount(): Int
    fun skuFullCardset(): String
}
