/*
 * Each public constructor fills exactly one audio source and leaves the other null, so callers
 * must check which one is set.
 */
package at.tripwire.cardsetapp.bo

/**
 * A card: image, name and audio, a raw resource or a file name in the expansion file.
 */
class Card private constructor(val image: Int, val name: Int, val audioResource: Int?, val audioFile: String?) {
    constructor(image: Int, name: Int, audioResource: Int) : this(image, name, audioResource, null)
    constructor(image: Int, name: Int, audioFile: String) : this(image, name, null, audioFile)
}
