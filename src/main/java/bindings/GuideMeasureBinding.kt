package bindings

import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.wave.WaveView

/**
 * Views of layout_guide_view. The guide view reads six of them by short names: a the grid, b the hand, c the
 * phone, d the point, e the space the hand moves across, f the wave.
 */
class GuideMeasureBinding(
    val root: ConstraintLayout,
    val a: ImageView,
    val b: ImageView,
    val c: ImageView,
    val d: ImageView,
    val spaceFinger: Space,
    val spaceFingerEnd: Space,
    val spacePhoneRight: Space,
    val spacePoint: Space,
    val e: Space,
    val spaceWave: Space,
    val f: WaveView
)
