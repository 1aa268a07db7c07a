/*
 * Binds home-screen cards in a two-type list: type 0 rows show a Lottie heart animation, a record
 * count or a no-data label, and a measure button, while other rows show a title, a Glide-loaded
 * image and a count with a check icon. Each row's views are set only from the card's info fields,
 * and the adapter keeps no state of its own. The measure button's click action is built from this
 * adapter.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.home

import android.view.View
import strings.StringDecryptor
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.honor.ctss.tjzj.R
import ext.click as onSingleClick
import home.MeasureClick
import home.HomeCard
import logging.Logger

internal class HomeTypeAdapter constructor() :
    BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Registers a layout for each item type. The numbers 0 and 1 must match the branches of the
     * when on itemType in convert.
     */
    init {
        addItemType(0, R.layout.item_home_measure)
        addItemType(1, R.layout.item_home_type)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemEntity?) {
        // The nullable cast lets null items through to the early return, but a non-null item that
        // is not a HomeCard throws here.
        val entity = item as HomeCard?
        if (entity == null) {
            return
        }
        when (entity.itemType) {
            0 -> {
                if (entity is HomeCard.MeasureEntity) {
                    val info = entity.info
                    holder.setText(R.id.ac_tv_title, info.title) // 显示该类型的名字
                    val ivCover = holder.getView<LottieAnimationView>(R.id.ac_iv_cover)
                    // Any nonzero count, even a negative one, counts as having data.
                    val existData = info.count != 0
                    try {
                        ivCover.setAnimation(R.raw.lottie_heart_rate)
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        Logger.tree.d(StringDecryptor.decrypt("", "") + e.printStackTrace())
                    }
                    // The two views get opposite flags, so exactly one of the record block and the
                    // no-data label is shown.
                    holder.setGone(R.id.ll_existdata, existData)
                    holder.setGone(R.id.tv_nodata, !existData)
                    if (existData) {
                        // For example, count 5 gives the xx_records string formatted with "5",
                        // while count 1 or any negative count falls through to one_record. With
                        // count 0 the tv_count text is not touched.
                        if (info.count > 1) {
                            holder.setText(R.id.tv_count, mContext.getString(R.string.xx_records, info.count.toString()))
                        } else {
                            holder.setText(R.id.tv_count, R.string.one_record)
                        }
                    }
                    // The button label depends only on the measured flag, not on the count.
                    holder.setText(
                        R.id.btn_measurenow,
                        if (info.measured) R.string.measure_again else R.string.measure_now
                    )
                    holder.getView<View>(R.id.btn_measurenow)
                        .onSingleClick(action = MeasureClick(this@HomeTypeAdapter))
                }
            }

            else -> {
                // Any type other than 0 reaches this branch, but only ImageEntity cards are bound,
                // so other cards leave the row's views unchanged.
                if (entity is HomeCard.ImageEntity) {
                    val info = entity.info
                    holder.setText(R.id.ac_tv_title, info.title)
                    val ivCover = holder.getView<LottieAnimationView>(R.id.ac_iv_cover)
                    Glide.with(mContext)
                        .load(info.icon)
                        .into(ivCover)
                    // The count label and the check icon share the same nonzero-count flag. The
                    // text choice below follows the same rule as the measure card.
                    holder.setGone(R.id.tv_count, info.count != 0)
                    holder.setGone(R.id.iv_check, info.count != 0)
                    if (info.count != 0) {
                        if (info.count > 1) {
                            holder.setText(R.id.tv_count, mContext.getString(R.string.xx_records, info.count.toString()))
                        } else {
                            holder.setText(R.id.tv_count, R.string.one_record)
                        }
                    }
                }
            }
        }
    }
}
