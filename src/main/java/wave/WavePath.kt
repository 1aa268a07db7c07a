/*
 * Builds a smooth path through the points with one cubic segment per pair of neighbours.
 */
package wave

import android.graphics.Path

/** Draws a smooth line through the points into [path], replacing what it held. */
fun List<WavePoint>.fillWavePath(path: Path) {
    path.reset()
    if (isEmpty()) return
    path.moveTo(this[0].x, this[0].y)
    for (i in 1 until size) {
        val previous = this[i - 1]
        val point = this[i]
        val middleX = (previous.x + point.x) / 2
        // Both control points sit at the midpoint x at the neighbours' heights. This gives every
        // point a flat tangent, so the curve does not overshoot between two samples.
        path.cubicTo(middleX, previous.y, middleX, point.y, point.x, point.y)
    }
}
