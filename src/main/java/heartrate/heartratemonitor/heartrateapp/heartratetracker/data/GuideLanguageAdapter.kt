/*
 * Builds the list adapter for the guide's language picker. Each row shows a locale's name and
 * highlights the chosen one. The companion keeps one shared ordered locale list. prepareLanguages
 * finds or restores the chosen index into AppLocale.supportedLocales, moves that locale to the top
 * and returns that same list as the adapter's data. Tapping a row stores its index in
 * BPSettings.languageIndex and then applies the locale through AppLocale.setLocale.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.data

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import strings.StringDecryptor
import locale.AppLocale
import locale.AppLocaleItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.honor.ctss.tjzj.R
import com.tencent.shadow.core.runtime.ShadowActivity
import prefs.saveLanguageIndex
import prefs.savedLanguageIndex
import settings.BPSettings
import java.util.Locale

class GuideLanguageAdapter(
    private val activity: ShadowActivity,
    private val onDone: () -> Unit
) : BaseQuickAdapter<AppLocaleItem, BaseViewHolder>(
    R.layout.item_guide_language,
    GuideLanguageHelper.prepareLanguages(activity, onDone)
) {
    companion object GuideLanguageHelper {
        private val languages = mutableListOf(
            AppLocale.ENGLISH,
            AppLocale.FRENCH,
            AppLocale.JAPANESE,
            AppLocale.KOREAN,
            AppLocale.POLISH,
            AppLocale.PERSIAN,
            AppLocale.CHINESE_TRADITIONAL,
            AppLocale.ITALIAN,
            AppLocale.GERMAN,
            AppLocale.ARABIC,
            AppLocale.SPANISH,
            AppLocale.PORTUGUESE,
            AppLocale.RUSSIAN,
            AppLocale.TURKISH,
            AppLocale.CHINESE_SIMPLIFIED,
            AppLocale.INDONESIAN,
            AppLocale.DUTCH
        )

        /**
         * Lets the else branch write BPSettings.languageIndex to storage only on its first run
         * while the companion lives.
         */
        private var languageOrderApplied = false

        /**
         * Its result becomes the adapter's data, so it runs before the adapter has items. onDone
         * is called in both branches, before the list is reordered.
         */
        fun prepareLanguages(context: Context, onDone: () -> Unit): MutableList<AppLocaleItem> {
            // 这里先把持久化语言下标存起来，下次展示用。这个下标是相对于supportedLocales的。也就是相对于未打乱前的列表的下标
            if (savedLanguageIndex(context) == -1) {
                // With no saved index, this takes the first supported locale whose language
                // matches the current one. When the current language equals a decrypted constant,
                // the isSampleChinese string chooses simplified or traditional Chinese instead.
                // English is the fallback.
                val matchedLanguage = AppLocale.supportedLocales.firstOrNull { item ->
                    if (AppLocale.current.language == StringDecryptor.decrypt("", "")) {
                        if (context.getString(R.string.isSampleChinese) == StringDecryptor.decrypt("","")) item.locale == Locale.SIMPLIFIED_CHINESE else item.locale == Locale.TRADITIONAL_CHINESE

                    } else {
                        item.locale.language == AppLocale.current.language
                    }
                } ?: AppLocale.ENGLISH
                val indexOfMatchedLanguage = AppLocale.supportedLocales.indexOf(matchedLanguage)
                BPSettings.languageIndex = indexOfMatchedLanguage
                saveLanguageIndex(context, AppLocale.supportedLocales.indexOf(matchedLanguage))
                onDone()
                // 如果这个语言不想要变化位置，就不要加这行
                languages.remove(AppLocale.supportedLocales[savedLanguageIndex(context)])
                languages.add(0, AppLocale.supportedLocales[savedLanguageIndex(context)])
                languageOrderApplied = true
            } else {
                if (!languageOrderApplied) {
                    saveLanguageIndex(context, BPSettings.languageIndex)
                    languageOrderApplied = true
                }
                onDone()
                // Reads BPSettings.languageIndex directly, so it must be a valid index into
                // supportedLocales.
                languages.remove(AppLocale.supportedLocales[BPSettings.languageIndex])
                languages.add(0, AppLocale.supportedLocales[BPSettings.languageIndex])
            }


            return languages
        }

    }

    override fun convert(holder: BaseViewHolder, item: AppLocaleItem?) {
        item?.run {
            val indexOfLanguage = AppLocale.supportedLocales.indexOf(this)
            holder.getView<AppCompatTextView>(R.id.ac_tv_guide_language).text = name
            // The highlight compares the item's index in supportedLocales, not its position in
            // this reordered list, with the chosen index.
            if (BPSettings.languageIndex == indexOfLanguage) {
                holder.setBackgroundRes(R.id.cl_item_root, R.drawable.buttons_ripple)
            } else {
                holder.setBackgroundRes(
                    R.id.cl_item_root,
                    R.drawable.buttons_ripple_guide_language_white
                )
            }
            holder.getView<ConstraintLayout>(R.id.cl_item_root).setOnClickListener {
                // 这里改下语言下标的变量和真正的语言切换
                BPSettings.languageIndex = indexOfLanguage
                AppLocale.setLocale(activity, this)
            }
        }
    }
}
