package databinding

import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.wave.WaveView

/** Views of layout_guide_view2; fingerSpace is space_translate, the way the hand moves across. */
class GuideView2Binding(
    val root: ConstraintLayout,
    val grid: ImageView,
    val hand: ImageView,
    val phone: ImageView,
    val point: ImageView,
    val spaceFinger: Space,
    val spaceFingerEnd: Space,
    val spacePhoneRight: Space,
    val spacePoint: Space,
    val fingerSpace: Space,
    val spaceWave: Space,
    val wave: WaveView
)
