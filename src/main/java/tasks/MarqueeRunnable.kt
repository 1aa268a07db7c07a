/*
 * Posted so that it runs after the view has been laid out.
 */
package tasks

import android.widget.TextView

/** Selects the text view after its layout, which starts its marquee scrolling. */
class MarqueeRunnable(private val view: TextView, private val kind: Int) : Runnable {
    override fun run() {
        // A TextView scrolls its marquee only while it is selected.
        view.isSelected = true
    }
}
