package at.tripwire.cardsetapp.bo

/**
 * The expansion file that holds the cards' audio files.
 */
class ExpansionFile(val main: Boolean, val version: Int, val size: Long)
