/*
 * Animates the hand, phone, point, grid and wave child views as a repeating guide sequence. The
 * layout is inflated in init, and the child views are then looked up lazily into a binding.
 * onMeasure records the finger space size, and onSizeChanged builds and starts a chained
 * AnimatorSet whose hand travel uses that size. startAnimation resumes a paused set, or installs
 * an end listener that restarts the set endlessly. cancelAnimations stops the set, the wave
 * animators and the point blink.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.guide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.Space
import androidx.constraintlayout.widget.ConstraintLayout
import strings.StringDecryptor as StringCipher
import views.ViewLookup
import com.honor.ctss.tjzj.R
import guidesupport.GuideEndListener
import guidesupport.GuideSetListener
import guidesupport.GuideStartListener
import guidesupport.HeightEndListener
import heartrate.heartratemonitor.heartrateapp.heartratetracker.view.wave.WaveView
import display.ScreenInfo
import databinding.GuideView2Binding

class GuideMeasureView2(context: Context, attr: AttributeSet?) : ConstraintLayout(context, attr) {
    /**
     * Measured size of the finger space view, set in onMeasure and used as the hand's travel
     * distance; zero means not measured yet.
     */
    private var fingerSpaceWidth = 0.0f
    private var fingerSpaceHeight = 0.0f
    /**
     * Resolved lazily so the lookups happen after init has inflated the layout; touching it
     * earlier would throw.
     */
    private val binding: GuideView2Binding by lazy {
        // 按 id 查找子 view, 找不到时抛出异常
        fun <T : View> requireChild(id: Int): T {
            @Suppress("UNCHECKED_CAST")
            return ViewLookup.findChildViewById(this, id) as T?
                ?: throw NullPointerException(StringCipher.decode("", "") + resources.getResourceName(id))
        }
        GuideView2Binding(
            this,
            requireChild<ImageView>(R.id.iv_grid),
            requireChild<ImageView>(R.id.iv_hand),
            requireChild<ImageView>(R.id.iv_phone),
            requireChild<ImageView>(R.id.iv_point),
            requireChild<Space>(R.id.space_finger),
            requireChild<Space>(R.id.space_finger_end),
            requireChild<Space>(R.id.space_phone_right),
            requireChild<Space>(R.id.space_point),
            requireChild<Space>(R.id.space_translate),
            requireChild<Space>(R.id.space_wave),
            requireChild<WaveView>(R.id.wave)
        )
    }
    /**
     * Replaced by a new set in onSizeChanged; the end listener from startAnimation restarts this
     * same instance.
     */
    var animatorSet = AnimatorSet()
    // 只有第一个 cycle 才显示/重置 phone
    var isFirstCycle = true

    /**
     * Blinks the point view: alpha goes 0 to 1 and back to 0 in each 600 ms cycle, repeating until
     * cancelAnimations.
     */
    val repeatAnimator = ValueAnimator.ofFloat(0.0f, 1.0f, 0.0f).apply {
        repeatCount = ValueAnimator.INFINITE
        repeatMode = ValueAnimator.RESTART
        addUpdateListener {
            binding.point.alpha = it.animatedValue as Float
        }
        duration = 600
    }

    init {
        inflate(context, R.layout.layout_guide_view2, this)
        with(binding) {
            // The wave starts two thirds of the screen width to the right, e.g. 720 px on a 1080
            // px screen.
            wave.animDuration = 2000
            wave.translationX = 2.0f * ScreenInfo.screenWidth / 3.0f
        }
    }

    /**
     * Hides the views and returns the hand to its start position, so each cycle begins from the
     * same state.
     */
    fun resetViews() {
        // 重置 imageView
        binding.hand.translationX = 0.0f
        binding.hand.translationY = 0.0f
        binding.hand.alpha = 0.0f
        // 只在第一个 cycle 重置 phone, 之后的 cycle 保持显示
        if (isFirstCycle)
            binding.phone.alpha = 0f
        binding.point.alpha = 0f
        binding.grid.alpha = 0f
        // 重置波形
        binding.wave.setWaveData(null, false)
        binding.wave.alpha = 0f
    }

    fun startAnimation() {
        // Width stays zero until onMeasure runs, so calls before the first measure are ignored.
        if (this.fingerSpaceWidth == 0.0f)
            return
        if (animatorSet.isPaused)
            animatorSet.resume()
        else if (!animatorSet.isStarted) {
            resetViews()
            // Drops earlier listeners, including the one added in onSizeChanged, so only this loop
            // listener remains.
            animatorSet.removeAllListeners()
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animator: Animator) {
                    // Cleared before the reset so the phone stays visible from the second cycle
                    // on; restarting here makes the sequence loop forever.
                    this@GuideMeasureView2.isFirstCycle = false
                    this@GuideMeasureView2.resetViews()
                    this@GuideMeasureView2.animatorSet.start()
                    this@GuideMeasureView2.resetViews()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }
            })
            animatorSet.start()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Read after super.onMeasure so the children already have measured sizes.
        this.fingerSpaceWidth = binding.fingerSpace.measuredWidth.toFloat()
        this.fingerSpaceHeight = binding.fingerSpace.measuredHeight.toFloat()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Builds a new set only when none is running, so a size change mid-animation keeps the
        // current one.
        if (!animatorSet.isStarted) {
            resetViews()
            // Listeners are removed before cancel because cancel also fires onAnimationEnd, which
            // would otherwise restart the loop.
            animatorSet.removeAllListeners()
            animatorSet.cancel()
            val handAlphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    if (isFirstCycle)
                        binding.phone.alpha = alpha
                    binding.hand.alpha = alpha
                }
                duration = 300
            }
            // End values are captured now, so later size changes do not alter an already built
            // set.
            val handTransXAnimator = ValueAnimator.ofFloat(0.0f, this.fingerSpaceWidth).apply {
                addUpdateListener {
                    // Negative translations move the hand left and up by the finger space size.
                    binding.hand.translationX = -(it.animatedValue as Float)
                }
                duration = 1000
            }
            val handTransYAnimator = ValueAnimator.ofFloat(0.0f, this.fingerSpaceHeight).apply {
                addUpdateListener {
                    binding.hand.translationY = -(it.animatedValue as Float)
                }
                addListener(HeightEndListener(this@GuideMeasureView2))
                duration = 1000
            }
            val gridAlphaAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
                startDelay = 600
                duration = 300
                addListener(GuideStartListener(this@GuideMeasureView2))
                addUpdateListener {
                    binding.grid.alpha = it.animatedValue as Float
                }
            }
            val fadeOutAnimator = ValueAnimator.ofFloat(1.0f, 0.0f).apply {
                startDelay = 2000
                duration = 300
                addUpdateListener {
                    val alpha = it.animatedValue as Float
                    with(binding) {
                        hand.alpha = alpha
                        point.alpha = alpha
                        grid.alpha = alpha
                        wave.alpha = alpha
                    }
                }
                addListener(GuideEndListener(this@GuideMeasureView2))
            }
            animatorSet = AnimatorSet().apply {
                addListener(GuideSetListener(this@GuideMeasureView2))
                play(handAlphaAnimator)
                // Timeline: hand fades in from 0 to 300 ms and moves from 300 to 1300 ms. The grid
                // fades in from 1900 to 2200 ms after its 600 ms delay. Everything fades out from
                // 4200 to 4500 ms after its 2000 ms delay.
                play(handTransXAnimator).with(handTransYAnimator).after(handAlphaAnimator)
                play(gridAlphaAnimator).after(handTransYAnimator)
                play(fadeOutAnimator).after(gridAlphaAnimator)
            }
            animatorSet.start()
        }
    }

    fun cancelAnimations() {
        binding.wave.mainAnimator?.cancel()
        binding.wave.secondaryAnimator?.cancel()
        repeatAnimator.cancel()
        // Same ordering as in onSizeChanged: without removing the listener first, the
        // cancel-triggered end callback would start the set again.
        animatorSet.removeAllListeners()
        animatorSet.cancel()
    }
}
