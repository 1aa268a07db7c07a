/*
 * Hosts a guide animation in which a phone and a hand fade in, the hand slides up and to the left,
 * a point fades in, and then everything fades out. onMeasure records the measured size of the
 * finger space, and onSizeChanged then builds and starts a fresh animation set that uses that size
 * as the hand's travel. useSecondaryAlpha decides whether the phone's alpha is animated and reset
 * along with the hand's. stopAnimations cancels the wave's animators, the pulse and the current
 * set.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.Space

import androidx.constraintlayout.widget.ConstraintLayout

import strings.StringDecryptor

import com.honor.ctss.tjzj.R

import display.ScreenInfo

import guide.DelayStartListener
import guide.FadeEndListener
import guide.HeightEndListener
import guide.SetEndListener

import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.wave.WaveView

import bindings.GuideMeasureBinding

import views.ViewLookup

class GuideMeasureView(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    // Binds the inflated children; a missing child fails with its resource name.
    private val binding: GuideMeasureBinding by lazy {
        var id = R.id.iv_grid
        val ivGrid = ViewLookup.findChildViewById(this, id) as ImageView?
        if (ivGrid != null) {
            id = R.id.iv_hand
            val ivHand = ViewLookup.findChildViewById(this, id) as ImageView?
            if (ivHand != null) {
                id = R.id.iv_phone
                val ivPhone = ViewLookup.findChildViewById(this, id) as ImageView?
                if (ivPhone != null) {
                    id = R.id.iv_point
                    val ivPoint = ViewLookup.findChildViewById(this, id) as ImageView?
                    if (ivPoint != null) {
                        id = R.id.space_finger
                        val spaceFinger = ViewLookup.findChildViewById(this, id) as Space?
                        if (spaceFinger != null) {
                            id = R.id.space_finger_end
                            val spaceFingerEnd = ViewLookup.findChildViewById(this, id) as Space?
                            if (spaceFingerEnd != null) {
                                id = R.id.space_phone_right
                                val spacePhoneRight = ViewLookup.findChildViewById(this, id) as Space?
                                if (spacePhoneRight != null) {
                                    id = R.id.space_point
                                    val spacePoint = ViewLookup.findChildViewById(this, id) as Space?
                                    if (spacePoint != null) {
                                        id = R.id.space_translate
                                        val spaceTranslate = ViewLookup.findChildViewById(this, id) as Space?
                                        if (spaceTranslate != null) {
                                            id = R.id.space_wave
                                            val spaceWave = ViewLookup.findChildViewById(this, id) as Space?
                                            if (spaceWave != null) {
                                                id = R.id.wave
                                                val wave = ViewLookup.findChildViewById(this, id) as WaveView?
                                                if (wave != null) {
                                                    return@lazy GuideMeasureBinding(
                                                        this, ivGrid, ivHand, ivPhone, ivPoint, spaceFinger,
                                                        spaceFingerEnd, spacePhoneRight, spacePoint,
                                                        spaceTranslate, spaceWave, wave,
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = resources.getResourceName(id)
        throw NullPointerException(StringDecryptor.decrypt("", "") + resourceName)
    }

    /**
     * Horizontal distance the hand travels, taken from the finger space in onMeasure. At zero, the
     * hand does not move sideways.
     */
    var targetWidth = 0F

    var targetHeight = 0F

    /**
     * Replaced on each build in onSizeChanged, so stopAnimations always cancels the latest set.
     */
    var animatorSet = AnimatorSet()

    /**
     * When false, the phone's alpha is left as it is both in resetViews and during the first
     * fade-in.
     */
    var useSecondaryAlpha = true

    /**
     * Drives the grid alpha 0→1→0 over 600 ms and repeats forever, so the grid peaks at 300 ms of
     * each cycle. Only cancel() stops it.
     */
    val pulseAnimator = ValueAnimator.ofFloat(0f, 1f, 0f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener { animator ->
            binding.grid.alpha = animator.animatedValue as Float
        }
        duration = 600
    }

    init {
        // Must run before the first binding access, because the lazy lookup throws if the children
        // are not yet attached.
        inflate(context, R.layout.layout_guide_view, this)
        binding.wave.animDuration = 3000
        // Starts the wave two-thirds of a screen width to the right; on a 1080 px screen that is
        // 720 px.
        binding.wave.translationX = ScreenInfo.screenWidth * 2f / 3f
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The measured sizes of the children are valid only after super.onMeasure has measured
        // them.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        targetWidth = binding.fingerSpace.measuredWidth.toFloat()
        targetHeight = binding.fingerSpace.measuredHeight.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change while the set is running does not restart the animation. A size change
        // after the set has ended builds and plays a new one.
        if (!animatorSet.isStarted) {
            resetViews()
            // Listeners are removed before cancel, because cancelling an Animator reports an end
            // to its listeners, and SetEndListener would otherwise react to this teardown.
            animatorSet.removeAllListeners()
            animatorSet.cancel()
            val phoneAlphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    if (useSecondaryAlpha) {
                        binding.phone.alpha = value
                    }
                    binding.hand.alpha = value
                }
                duration = 300
            }
            val fingerTransXAnimator = ValueAnimator.ofFloat(0f, targetWidth).apply {
                addUpdateListener { animator ->
                    binding.hand.translationX = -(animator.animatedValue as Float)
                }
                duration = 1000
            }
            val fingerTransYAnimator = ValueAnimator.ofFloat(0f, targetHeight).apply {
                addUpdateListener { animator ->
                    binding.hand.translationY = -(animator.animatedValue as Float)
                }
                duration = 1000
                // Receives this view when the vertical slide ends; the horizontal slide ends at
                // the same time since both last 1000 ms.
                addListener(HeightEndListener(this@GuideMeasureView))
            }
            val pointAlphaAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                // The delay counts from the end of the slide, so the point fades in from 1900 to
                // 2200 ms after the set starts.
                startDelay = 600
                duration = 300
                addListener(DelayStartListener(this@GuideMeasureView))
                addUpdateListener { animator ->
                    binding.point.alpha = animator.animatedValue as Float
                }
            }
            val allAlphaAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
                // The fade begins 3000 ms after the point appears, running from 5200 to 5500 ms,
                // which makes the whole set last 5.5 s.
                startDelay = 3000
                duration = 300
                addUpdateListener { animator ->
                    val value = animator.animatedValue as Float
                    binding.hand.alpha = value
                    binding.point.alpha = value
                    binding.grid.alpha = value
                    binding.wave.alpha = value
                }
                addListener(FadeEndListener(this@GuideMeasureView))
            }
            animatorSet = AnimatorSet().apply {
                addListener(SetEndListener(this@GuideMeasureView))
                play(phoneAlphaAnimator)
                // The phone fades in from 0 to 300 ms, and then both hand slides run together from
                // 300 to 1300 ms.
                play(fingerTransXAnimator).with(fingerTransYAnimator).after(phoneAlphaAnimator)
                play(pointAlphaAnimator).after(fingerTransYAnimator)
                play(allAlphaAnimator).after(pointAlphaAnimator)
                start()
            }
        }
    }

    /**
     * Puts every animated property back to its starting value, so a new set begins from hidden
     * views.
     */
    fun resetViews() {
        with(binding) {
            hand.translationX = 0f
            hand.translationY = 0f
            hand.alpha = 0f
            // The phone is reset only when its alpha is animated, which matches the condition in
            // the fade-in listener.
            if (useSecondaryAlpha) {
                phone.alpha = 0f
            }
            point.alpha = 0f
            grid.alpha = 0f
            wave.setWaveData(null, false)
            wave.alpha = 0f
        }
    }

    fun stopAnimations() {
        with(binding) {
            // Either wave animator may be null, so each one is cancelled only if present.
            wave.mainAnimator?.cancel()
            wave.secondaryAnimator?.cancel()
        }
        pulseAnimator.cancel()
        // Listeners are cleared first so that this cancel does not fire SetEndListener or the
        // listeners on the set.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }
}
