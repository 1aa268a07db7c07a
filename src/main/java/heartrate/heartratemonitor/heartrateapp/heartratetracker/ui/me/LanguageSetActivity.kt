package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.app.Activity
import android.widget.TextView
import androidx.appcompat.property.viewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import databinding.ActivityLanguageSetBinding
import files.FileUtils
import helper.ActUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import locale.AppLocale
import locale.LanguageItem
import state.HealthState
import util.ViewClick
import app.installer.ZipExtractor

class LanguageSetActivity : BaseActivity() {

    companion object

    override fun getLayoutId(): Int = R.layout.activity_language_set


    private val binding by viewBinding(ActivityLanguageSetBinding::bind)

    override fun initView() {

        FileUtils.prepare(this@LanguageSetActivity)
        ActUtils.init(this@LanguageSetActivity)
        HealthState.attach(this@LanguageSetActivity)
        lifecycleScope.launch {
            delay(50)

        }

        binding.apply {

            mRecyclerView.adapter = LanguageAdapter(this@LanguageSetActivity)
            ViewClick.setOnClick(ivClose) {
                onBackPressed()
            }
        }

    }

    inner class LanguageAdapter(val activity: Activity) :
        BaseQuickAdapter<LanguageItem, BaseViewHolder>(R.layout.item_language_set,
            AppLocale.languages) {

        override fun convert(holder: BaseViewHolder, item: LanguageItem?) {
            item?.let { languageInfo ->

                val itemPosition = AppLocale.languages.indexOf(languageInfo)

                holder.getView<TextView>(R.id.tvLanguage).text = languageInfo.name

                if (ZipExtractor.getLanguageIndex(activity) == itemPosition) {

                    holder.setChecked(R.id.checkBox, true)
                } else {
                    holder.setChecked(R.id.checkBox, false)
                }
                // the divider is shown on every row except the last one
                holder.setGone(R.id.divider,
                    itemPosition != AppLocale.languages.lastIndex)

                holder.getView<ConstraintLayout>(R.id.cl_root).setOnClickListener {
                    AppLocale.selectedIndex = itemPosition
                    AppLocale.update(activity)
                    notifyDataSetChanged()

                }


            }

        }

    }

}
