package at.tripwire.cardsetapp.utils

/**
 * How cards are shown.
 */
enum class ViewMode { COVERFLOW }
