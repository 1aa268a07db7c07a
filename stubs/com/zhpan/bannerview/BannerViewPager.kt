// Stand-in for zhpan's BannerViewPager (io.github.zhpanvip:bannerviewpager, not served on Maven Central): a ViewPager2
// that shows the adapter's pages and, with auto-play on, turns to the next page every interval while resumed.
package com.zhpan.bannerview

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun <V : View> findViewById(id: Int): V = itemView.findViewById(id)
}

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {
    var data: List<T> = emptyList()

    abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    abstract fun getLayoutId(viewType: Int): Int

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false))

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) =
        bindData(holder, data[position], position, data.size)
}

class BannerViewPager<T>(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs), LifecycleEventObserver {
    private val pager = ViewPager2(context)
    private var adapter: BaseBannerAdapter<T>? = null
    private var canLoop = false
    private var autoPlay = false
    private var interval = 3000L
    private val handler = Handler(Looper.getMainLooper())
    private val turn = object : Runnable {
        override fun run() {
            val count = adapter?.itemCount ?: 0
            val next = pager.currentItem + 1
            // With looping on, this stub jumps from the last page straight back to the first
            // without animation, while zhpan's BannerViewPager keeps turning forward seamlessly.
            if (next < count) pager.currentItem = next else if (canLoop && count > 1) pager.setCurrentItem(0, false)
            handler.postDelayed(this, interval)
        }
    }

    init {
        addView(pager, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setCanLoop(canLoop: Boolean) = apply { this.canLoop = canLoop }

    fun setAutoPlay(autoPlay: Boolean) = apply { this.autoPlay = autoPlay }

    fun setInterval(interval: Int) = apply { this.interval = interval.toLong() }

    fun setOffScreenPageLimit(limit: Int) = apply { pager.offscreenPageLimit = limit }

    /** This banner has no indicator of its own. */
    fun setIndicatorVisibility(visibility: Int) = this

    fun registerLifecycleObserver(lifecycle: Lifecycle) = apply { lifecycle.addObserver(this) }

    fun registerOnPageChangeCallback(callback: ViewPager2.OnPageChangeCallback) =
        apply { pager.registerOnPageChangeCallback(callback) }

    fun setAdapter(adapter: BaseBannerAdapter<T>) = apply { this.adapter = adapter }

    fun create(data: List<T>) {
        adapter!!.data = data
        pager.adapter = adapter
    }

    fun setCurrentItem(item: Int, smoothScroll: Boolean) = pager.setCurrentItem(item, smoothScroll)

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        handler.removeCallbacks(turn)
        if (autoPlay && event == Lifecycle.Event.ON_RESUME) handler.postDelayed(turn, interval)
    }
}
