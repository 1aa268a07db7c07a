/*
 * Builds the Home tab list. On every resume it counts the heart-rate records and the not-deleted
 * blood-pressure, blood-sugar and BMI rows off the main thread, then rebuilds all cards on the
 * main thread. The first card is the measure card. The others follow RecordType order from its
 * second entry, so a card's position equals its RecordType ordinal.
 */
package main

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.android.module.bmi.db.gen.BMIDataBeanDao
import com.android.module.bp.data.BPRecordDao
import com.android.module.bs.data.BSRecordDao
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.InnerHomeActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.home.HomeTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import home.HomeCard
import record.RecordType
import strings.StringDecryptor

/**
 * The Home tab: the measure card with the heart-rate record count, and a card per other record kind with its count
 * of records not deleted; each card opens its kind's records.
 */
class HomeFragment : BaseFragment() {
    private val adapter = HomeTypeAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_home)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // RecordType.values()[position].ordinal equals position; a position past the last
        // RecordType would throw.
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(requireContext(), InnerHomeActivity::class.java)
                .putExtra(StringDecryptor.decrypt("", ""), RecordType.values()[position].ordinal))
        }
    }

    override fun onResume() {
        super.onResume()
        // Tied to the view's lifecycle, so the work is cancelled when the view is destroyed and
        // never writes to a dead adapter.
        viewLifecycleOwner.lifecycleScope.launch {
            // Counting every heart-rate record takes the time range from 0 to Long.MAX_VALUE.
            val count = withContext(Dispatchers.IO) { HeartRateRepository.queryBetween(0, Long.MAX_VALUE).size }
            val counts = withContext(Dispatchers.IO) {
                TheApp.daoSession.run {
                    // The list order is BP, BS, BMI, and the card mapping below depends on this
                    // order.
                    listOf(
                        bpRecordDao.queryBuilder().where(BPRecordDao.Properties.IsDeleted.eq(false)).count(),
                        bsRecordDao.queryBuilder().where(BSRecordDao.Properties.IsDeleted.eq(false)).count(),
                        bmiDataBeanDao.queryBuilder().where(BMIDataBeanDao.Properties.IsDeleted.eq(false)).count()
                    )
                }
            }
            // The measure card's last flag is true only when there is at least one heart-rate
            // record.
            adapter.setNewData(listOf(HomeCard.MeasureEntity(
                HomeCard.Info(getString(R.string.heart_rate), 0, count, count > 0)
            )) + RecordType.values().drop(1).map {
                // A RecordType with ordinal 1 reads counts[0], so the kinds after the first must
                // come in the order of the counts list; a fifth RecordType would read past its end
                // and throw.
                HomeCard.ImageEntity(HomeCard.Info(getString(it.titleRes), it.iconRes(), counts[it.ordinal - 1].toInt(), false))
            })
        }
    }
}
