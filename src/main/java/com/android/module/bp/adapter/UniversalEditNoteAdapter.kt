/*
 * Fills each row with a nullable string, treating the row's root view as a TextView and passing it
 * to LocaleTextHelper with NoteEditConfig.locale.
 */
package com.android.module.bp.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import q4.LocaleTextHelper
import u4.NoteEditConfig

class UniversalEditNoteAdapter protected constructor() :
    BaseQuickAdapter<String?, BaseViewHolder>(0) {
    protected override fun convert(helper: BaseViewHolder, item: String?) {
        // A null item skips binding entirely, so a recycled row keeps whatever text it last
        // showed.
        if (item != null) LocaleTextHelper.applyLocale(
            item,
            helper.itemView as TextView?,
            NoteEditConfig.locale
        )
    }


}
