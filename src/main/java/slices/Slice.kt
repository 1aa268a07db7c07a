package slices

/** One segment of SliceView2's bar: the value range it covers and its colour. */
class Slice(val start: Float, val end: Float, val color: Int)
