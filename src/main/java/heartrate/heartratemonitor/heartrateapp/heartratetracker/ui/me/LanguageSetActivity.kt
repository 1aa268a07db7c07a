/*
 * Shows the app's supported locales as a checkable list and applies the one the user taps. The
 * adapter takes its rows from AppLocale.supportedLocales and checks the row whose position equals
 * the stored BPSettings.languageIndex. A tap stores the new index, calls AppLocale.setLocale with
 * the host activity and redraws all rows so the check moves. initView attaches the page through
 * three aliases of the same setup class, installs the adapter and wires the close button.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.app.Activity
import android.widget.TextView
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import databinding.ActivityLanguageSetBinding
import page.PageSetup as FileUtils
import page.PageSetup as ActUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.AppLocale
import locale.AppLocaleItem as LanguageItem
import page.PageSetup as HealthState
import ext.click
import settings.BPSettings

class LanguageSetActivity : BaseActivity() {

    companion object {}

    override fun getLayoutId(): Int = R.layout.activity_language_set


    private val binding by viewBinding(ActivityLanguageSetBinding::bind)

    override fun initView() {

        FileUtils.attach(this@LanguageSetActivity)
        ActUtils.attach(this@LanguageSetActivity)
        HealthState.attach(this@LanguageSetActivity)
        lifecycleScope.launch {
            delay(50)

        }

        binding.apply {

            mRecyclerView.adapter = LanguageAdapter(this@LanguageSetActivity)
            ivClose.click {
                onBackPressed()
            }
        }

    }

    inner class LanguageAdapter(val activity: Activity) :
        BaseQuickAdapter<LanguageItem, BaseViewHolder>(R.layout.item_language_set,
            AppLocale.supportedLocales) {

        /**
         * A null item leaves the row unbound.
         */
        override fun convert(holder: BaseViewHolder, item: LanguageItem?) {
            item?.let { languageInfo ->

                val itemPosition = AppLocale.supportedLocales.indexOf(languageInfo)

                holder.getView<TextView>(R.id.tvLanguage).text = languageInfo.name

                // Both branches set the checkbox because recycled holders would otherwise keep a
                // previous row's checked state.
                if (BPSettings.languageIndex == itemPosition) {

                    holder.setChecked(R.id.checkBox, true)
                } else {
                    holder.setChecked(R.id.checkBox, false)
                }
                // the divider is shown on every row except the last one
                holder.setGone(R.id.divider,
                    itemPosition != AppLocale.supportedLocales.lastIndex)

                holder.getView<ConstraintLayout>(R.id.cl_root).setOnClickListener {
                    // The index is stored before setLocale is called, and notifyDataSetChanged
                    // then rebinds every row so only the newly chosen one is checked.
                    BPSettings.languageIndex = itemPosition
                    AppLocale.setLocale(activity, languageInfo)
                    notifyDataSetChanged()

                }


            }

        }

    }

}
