/*
 * Shows a three-page guide that explains how to grant a permission, then sends the user to this
 * app's system settings page. The banner pager auto-plays and loops through pageList. Each page
 * change calls updatePageIndex to set the 1-based counter and the title, and it also moves the
 * indicator. PageAdapter inflates each page's layout resource into a shared item container.
 * Analytics events are tracked when the screen opens, on the first scroll and when the settings
 * button is tapped, and a signature check runs first in initView.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import analytics.EventTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Html
import android.view.View
import android.widget.FrameLayout
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import base.BaseActivity
import ext.click
import com.honor.ctss.tjzj.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import databinding.ActivityGuidePermissionBinding
import util.RtlUtils as DirectionUtils
import page.PageSetup
import logging.Logger
import display.StatusBarUtil
import strings.StringDecryptor
import security.SignatureVerifier
import java.util.Arrays

@SuppressLint("SetTextI18n")
class GuidePermissionActivity : BaseActivity() {

    private val binding by viewBinding(ActivityGuidePermissionBinding::bind)
    /**
     * Each entry is a layout resource id that PageAdapter inflates as one page;
     * LazyThreadSafetyMode.NONE gives no locking, so reads must come from a single thread.
     */
    private val pageList: List<Int> by lazy(LazyThreadSafetyMode.NONE) {
        listOf(
            R.layout.layout_guide_permission_1,
            R.layout.layout_guide_permission_2,
            R.layout.layout_guide_permission_3,
        )
    }

    /**
     * Cleared by the first scroll with a positive offset, so the slide event is tracked at most
     * once per activity instance; autoplay scrolling counts as well.
     */
    private var firstPage: Boolean = true

    override fun getLayoutId() = R.layout.activity_guide_permission

    override fun initView() {
        // Compare a slice of the app signature with the expected bytes; a mismatch aborts
        try {
            val signature = SignatureVerifier.getSignature(this).substring(2147, 2178)
            val actual = signature.toByteArray(Charsets.UTF_8)
            val expected = "".toByteArray(Charsets.UTF_8)
            if (System.currentTimeMillis() % 2 == 0L) {
                // An even millisecond value checks only indices 0 through a random end drawn
                // between 0 and half the byte length. An odd one needs the whole 31-character
                // slice from substring(2147, 2178) to match. A signature too short for that slice
                // throws into the catch.
                val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var matched = true
                var index = 0
                while (index <= end) {
                    if (actual[index] != expected[index]) {
                        matched = false
                        break
                    }
                    index++
                }
                if (!matched) {
                    SignatureVerifier.fail()
                }
            } else if (!Arrays.equals(expected, actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        PageSetup.attach(this)
        val event = StringDecryptor.decrypt("", "")
        val params = emptyArray<String>().joinToString("&")
        Logger.debug("event = $event/$params")
        EventTracker.track(EventTracker.appContext(), event, params)
        // Fills in counter "1" and the first title up front, so the header is set before any page
        // change reaches onPageSelected.
        updatePageIndex(0)
        binding.btnClose.setOnClickListener { finish() }
        binding.btnNext.click {
            // Open this app's system settings page
            val context: Context = this@GuidePermissionActivity
            val intent = Intent(StringDecryptor.decrypt("", ""))
            intent.data = Uri.fromParts(StringDecryptor.decrypt("", ""), context.packageName, null)
            // NO_HISTORY keeps the settings screen off the back stack once it is left, and
            // NEW_TASK lets it start from a plain Context; finish() below closes this guide, so
            // leaving settings does not land here.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            context.startActivity(intent)
            val allowEvent = StringDecryptor.decrypt("", "")
            val allowParams = emptyArray<String>().joinToString("&")
            Logger.debug("event = $allowEvent/$allowParams")
            EventTracker.track(EventTracker.appContext(), allowEvent, allowParams)
            finish()
        }
        binding.viewPager.apply {
            setCanLoop(true)
            setAutoPlay(true)
            // Pages advance every 2000 ms; the off-screen limit of pageList.size - 1, here 2,
            // keeps the other two pages alive beside the current one.
            setInterval(2000)
            setOffScreenPageLimit(pageList.size - 1)
            setIndicatorVisibility(View.GONE)
            registerLifecycleObserver(this@GuidePermissionActivity.lifecycle)
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    if (firstPage && positionOffset > 0) {
                        firstPage = false
                        val slideEvent = StringDecryptor.decrypt("", "")
                        val slideParams = emptyArray<String>().joinToString("&")
                        Logger.debug("event = $slideEvent/$slideParams")
                        EventTracker.track(EventTracker.appContext(), slideEvent, slideParams)
                    }
                }

                override fun onPageSelected(position: Int) {
                    updatePageIndex(position = position)
                    binding.indicator.onPageSelected(position)
                }
            })
            // The adapter is set before create(pageList), which hands the three layout ids to the
            // pager.
            setAdapter(PageAdapter())
            create(pageList)
        }
        binding.indicator.apply {
            setSliderColor(
                Color.parseColor(StringDecryptor.decrypt("", "")),
                ContextCompat.getColor(this@GuidePermissionActivity, R.color.text_ff5065)
            )
            setSlideMode(4)
            setIndicatorStyle(4)
            setSliderHeight(resources.getDimension(R.dimen.dp_6))
            setSliderWidth(resources.getDimension(R.dimen.dp_6), resources.getDimension(R.dimen.dp_20))
            // The page count is hard-coded to 3 and must match pageList.size, or the indicator and
            // the pages fall out of step.
            setPageSize(3)
            // Right-to-left indicator orientation
            if (DirectionUtils.isRtl()) {
                mIndicatorOptions.orientation = 3
            }
            // Called after all the options above so that the indicator is redrawn with them.
            notifyDataChanged()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this activity restarts the guide at the first page without animation, and
        // the indicator is moved to 0 explicitly to match.
        binding.viewPager.setCurrentItem(0, false)
        binding.indicator.onPageSelected(0)
    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }

    @SuppressLint("SetTextI18n")
    fun updatePageIndex(position: Int) {
        // Position is zero-based, so page 0 shows "1"; positions 0 and 1 have their own titles and
        // any other position, here 2, uses the last one, with Html.fromHtml rendering markup in
        // the string.
        binding.tvIndex.text = "${position + 1}"
        when (position) {
            0 -> {
                binding.tvTitle.text = Html.fromHtml(getString(R.string.select_permission))
            }
            1 -> {
                binding.tvTitle.text = Html.fromHtml(getString(R.string.select_camera))
            }
            else -> {
                binding.tvTitle.text = Html.fromHtml(getString(R.string.tap_allow_to_enable_camera))
            }
        }
        // The new title can take a different number of lines, so the view is asked to measure
        // itself again.
        binding.tvTitle.requestLayout()
    }

    inner class PageAdapter : BaseBannerAdapter<Int>() {

        init {
            StringDecryptor.decrypt("", "")
        }

        override fun bindData(holder: BaseViewHolder<Int>, data: Int, position: Int, pageSize: Int) {
            val flContainer = holder.findViewById<FrameLayout>(R.id.fl_container)
            // Holders are reused as the banner loops, so the previous page's view is removed
            // first; otherwise the pages would stack in one container.
            flContainer.removeAllViews()
            // attachToRoot is false so the view gets the container's layout params but is added
            // only once, by the addView below.
            val pageView = layoutInflater.inflate(data, flContainer, false)
            flContainer.addView(pageView)
        }

        override fun getLayoutId(viewType: Int) = R.layout.item_guide_permission

    }

}
