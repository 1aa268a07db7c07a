/*
 * Exports one record kind to a CSV file and shares it. The choice's type picks the query, each
 * record becomes one line of time and values, and the lines are written to a file in the app's
 * files folder. A share chooser then offers the file through a content URI.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import com.android.module.bmi.db.gen.BMIDataBeanDao
import com.android.module.bp.data.BPRecordDao
import com.android.module.bs.data.BSRecordDao
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import model.ItemInfo
import toast.ToastUtils

/**
 * A tap on an export choice: writes the chosen type's records, one line each, to a CSV file in the app's files
 * folder and offers it to share (records not deleted).
 */
class ItemClick(private val dialog: ExportDialog, private val item: ItemInfo) : (View) -> Unit {
    override fun invoke(view: View) {
        val activity = dialog.shadowActivity
        // Locale.US keeps the digits ASCII whatever the device locale; times are given to the
        // minute.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
        // 0 reads heart rate from the repository, 1 blood pressure, 2 blood sugar, and any other
        // number BMI; the last three skip rows marked deleted.
        val lines = when (item.type) {
            0 -> HeartRateRepository.queryAll().map { "${format.format(Date(it.recordTime))},${it.bpm}" }
            1 -> TheApp.daoSession.bpRecordDao.queryBuilder().where(BPRecordDao.Properties.IsDeleted.eq(false)).list()
                .map { "${format.format(Date(it.recordTime))},${it.systolic},${it.diastolic},${it.pulse}" }
            2 -> TheApp.daoSession.bsRecordDao.queryBuilder().where(BSRecordDao.Properties.IsDeleted.eq(false)).list()
                .map { "${format.format(Date(it.recordTime ?: 0L))},${it.bloodSugar}" }
            else -> TheApp.daoSession.bmiDataBeanDao.queryBuilder().where(BMIDataBeanDao.Properties.IsDeleted.eq(false)).list()
                .map { "${format.format(Date(it.recordTime ?: 0L))},${it.weight},${it.height},${it.bmi}" }
        }
        // With nothing to export, a toast is shown and no file is written.
        if (lines.isEmpty()) {
            ToastUtils.show(activity, activity.getString(R.string.no_records))
            return
        }
        // One file per type, overwritten on each export.
        val file = File(activity.filesDir, "export_${item.type}.csv")
        // Every line ends with "\n", the last one too.
        file.writeText(lines.joinToString("\n", postfix = "\n"))
        // Other apps can't read the private folder, so the file is shared by a FileProvider
        // content URI; the authority must match a provider the app declares.
        val uri = FileProvider.getUriForFile(activity, "com.honor.ctss.tjzj.csvfileprovider", file)
        // The grant flag lets the chosen app read that URI.
        val share = Intent(Intent.ACTION_SEND).setType("text/csv").putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(share, null))
        // Closes after the chooser has been started.
        dialog.dismiss()
    }
}
