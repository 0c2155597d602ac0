package at.tripwire.cardsetapp.utils

/**
 * Which media a card plays.
 */
enum class MediaType { SOUND }
