package promo

/** Another app that an article's promo card points to: its texts, icon and package. */
class PushInfo(val top: Int, val title: Int, val imageRes: Int, val packageName: String)
