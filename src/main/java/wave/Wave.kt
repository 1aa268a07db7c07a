/*
 * Holds wave samples with their drawing positions and band share, and the value range the wave's
 * height spans.
 */
package wave

/** One sample of the heart-rate wave and where it is drawn. */
class WavePoint(val value: Float) {
    var x = 0f
    var y = 0f

    /** The share of a band's width this point takes (WaveView2). */
    var bandRatio = 1f
}

/** The value range that the wave's height shows. */
class WaveScale(val min: Float, val max: Float) {
    /**
     * min 40 and max 180 give a range of 140.
     */
    val range: Float
        get() = max - min
}
