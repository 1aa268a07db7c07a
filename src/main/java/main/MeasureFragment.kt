/*
 * Shows the last-measurement text taken from the fragment's arguments, or a placeholder string.
 */
package main

import android.widget.TextView
import base.BaseFragment
import com.honor.ctss.tjzj.R
import strings.StringDecryptor

/** The Measure tab: the last measurement the splash passed in, or an empty state. */
class MeasureFragment : BaseFragment() {
    override fun getLayoutId(): Int = R.layout.fragment_measure

    override fun initView() {
        // orEmpty turns missing arguments or a missing key into an empty string, so ifBlank covers
        // them together with blank text.
        val info = arguments?.getString(StringDecryptor.decrypt("", "")).orEmpty()
        requireView().findViewById<TextView>(R.id.tvLastMeasure).text =
            info.ifBlank { getString(R.string.no_measurement_yet) }
    }
}
