package main

import android.content.Intent
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseFragment
import com.android.module.bp.data.BPRecordDao
import com.honor.ctss.tjzj.R
import data.HeartRateRepository
import heartrate.heartratemonitor.heartrateapp.heartratetracker.TheApp
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.InnerHomeActivity
import heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.home.HomeTypeAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import l4.ViewFinder
import record.RecordType
import strings.StringDecryptor

/**
 * The Home tab: the measure card with the heart-rate record count, and a card per other record kind with its count
 * (blood pressure's from its DAO; the others' records come with their modules, so none yet); a kind's card opens
 * its records.
 */
class HomeFragment : BaseFragment() {
    private val adapter = HomeTypeAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_home

    override fun initView() {
        val list = requireView().findViewById<RecyclerView>(R.id.rv_home)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            if (position > 0) {
                startActivity(Intent(requireContext(), InnerHomeActivity::class.java)
                    .putExtra(StringDecryptor.decrypt("", ""), RecordType.values()[position].ordinal))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        viewLifecycleOwner.lifecycleScope.launch {
            val count = withContext(Dispatchers.IO) { HeartRateRepository.queryBetween(0, Long.MAX_VALUE).size }
            val bpCount = withContext(Dispatchers.IO) {
                TheApp.daoSession.bpRecordDao.queryBuilder().where(BPRecordDao.Properties.IsDeleted.eq(false)).count().toInt()
            }
            adapter.setNewData(listOf(ViewFinder.MeasureEntity(
                ViewFinder.Info(getString(R.string.heart_rate), 0, count, count > 0)
            )) + RecordType.values().drop(1).map {
                ViewFinder.ImageEntity(ViewFinder.Info(getString(it.titleRes), it.iconRes(), if (it == RecordType.TYPE_ONE) bpCount else 0, false))
            })
        }
    }
}
