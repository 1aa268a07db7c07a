/*
 * Shows a list of records of one type: the type comes from the launching intent, and a
 * RecordListFragment built for that type is placed in the container, with back and filter buttons
 * wired to it. initData runs two signature checks that call fail on any mismatch or exception,
 * then initializes BpDataHelper. Events named by listEvents reach onEvent, which toggles the empty
 * header, updates the filter label from the fragment's filter state, opens a route, refreshes the
 * view model or finishes. listFragment stays null until initView assigns it, so every use of it
 * goes through a safe call.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import com.android.module.bp.data.BpDataHelper
import com.honor.ctss.tjzj.R
import databinding.ActivityInnerHomeBinding
import ext.click
import fragment.RecordListFragment
import home.AddRecordClick
import home.FilterClick
import home.RecordsViewModel
import security.SignatureVerifier
import record.RecordType
import route.RouteHelper
import security.SignatureVerifier as SignatureGuard
import strings.StringDecryptor
import utils.ViewUtil

class InnerHomeActivity : BaseActivity() {
    private val binding: ActivityInnerHomeBinding
            by viewBinding(ActivityInnerHomeBinding::bind)
    private val viewModel: RecordsViewModel by viewModels()
    /**
     * Lazy, so the intent is read on first use. A missing extra gives 0 and so ALL, and any value
     * other than 0, 1 or 2 (for example 7) falls to TYPE_THREE.
     */
    val recordType by lazy {
        when (intent.getIntExtra(StringDecryptor.decrypt("", ""), 0)) {
            0 -> RecordType.ALL
            1 -> RecordType.TYPE_ONE
            2 -> RecordType.TYPE_TWO
            else -> RecordType.TYPE_THREE
        }
    }
    private var listFragment: RecordListFragment? = null

    override fun getLayoutId(): Int = R.layout.activity_inner_home

    override fun initData() {
        // Integrity checks: the expected bytes are compared in full or, at random, only a prefix
        try {
            // substring throws if the signature string is shorter than the range, and the catch
            // below turns that into fail().
            val signature = SignatureGuard.getSignature(this).substring(1502, 1533)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // end is drawn below half the byte count and the loop range includes end, so for
                // 31 bytes end is 0 to 14 and 1 to 15 leading bytes are compared.
                val end = SignatureGuard.random.nextInt(0, actual.size / 2)
                var matched = true
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureGuard.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureGuard.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureGuard.fail()
        }
        // SignatureGuard is only an import alias, so this second check uses the same class with
        // the same steps on another character range.
        try {
            val signature = SignatureVerifier.getSignature(this).substring(1789, 1820)
            val actual = signature.toByteArray()
            val expected = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                val end = SignatureVerifier.random.nextInt(0, actual.size / 2)
                var matched = true
                for (index in 0..end) {
                    if (actual[index] != expected[index]) {
                        matched = false
                        break
                    }
                }
                if (!matched) {
                    SignatureVerifier.fail()
                }
            } else if (!expected.contentEquals(actual)) {
                SignatureVerifier.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureVerifier.fail()
        }
        BpDataHelper.init(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Only the ALL type refreshes the view model when the view is built.
        if (recordType == RecordType.ALL) viewModel.refresh()
        // The returned fragment is kept so the filter button and the filter-state event can reach
        // it.
        listFragment = ViewUtil.replaceFragment(supportFragmentManager, R.id.flContainer, recordType.createFragment())
        binding.llFilter.click { listFragment?.showFilterDialog() }
        binding.acIvBack.click { finish() }
    }

    override fun listEvents(): Array<String> = arrayOf(
        StringDecryptor.decrypt("", ""),
        StringDecryptor.decrypt("", ""),
        StringDecryptor.decrypt("", ""),
        StringDecryptor.decrypt("", ""),
        StringDecryptor.decrypt("", "")
    )

    override fun onEvent(msg: String, vararg obj: Any?) {
        // The base class sees every event before this screen dispatches on its name.
        super.onEvent(msg, *obj)
        when (msg) {
            StringDecryptor.decrypt("", "") -> {
                (obj.firstOrNull() == true).let {
                    binding.emptyHeader.visibility = if (it) View.VISIBLE else View.GONE
                    if (it) {
                        binding.ivEdit.setImageResource(recordType.iconRes())
                        binding.tvFilterCount.text = getString(R.string.all_xx, StringDecryptor.decrypt("", ""))
                    }
                    // These click handlers and the margin change run whether the header is shown
                    // or hidden.
                    binding.clEmptyAdd.click(action = AddRecordClick(this@InnerHomeActivity))
                    val headerParams = binding.header.layoutParams as ConstraintLayout.LayoutParams
                    // A negative top margin of dp_20 moves the header up by that amount; it is set
                    // again on each event.
                    headerParams.topMargin = -resources.getDimensionPixelOffset(R.dimen.dp_20)
                    binding.header.layoutParams = headerParams
                    binding.includeAddRecord.root.click(action = FilterClick(this@InnerHomeActivity, binding))
                }
            }
            StringDecryptor.decrypt("", "") -> {
                val pair = listFragment?.getFilterState()
                // first being true is treated as unfiltered: the label shows the count with all_xx
                // and llFilter is deselected. Otherwise filtered_xx is used and llFilter is
                // selected, so a state of (false, 3) shows 3, while a null fragment or state shows
                // 0.
                binding.tvFilterCount.text = if (pair != null && pair.first) {
                    binding.llFilter.isSelected = false
                    getString(R.string.all_xx, pair.second.toString())
                } else {
                    binding.llFilter.isSelected = true
                    getString(R.string.filtered_xx, (pair?.second ?: 0).toString())
                }
            }
            StringDecryptor.decrypt("", "") -> {
                RouteHelper.open(this)
            }
            // This event reloads the records through the view model.
            StringDecryptor.decrypt("", "") -> viewModel.refresh()
            StringDecryptor.decrypt("", "") -> finish()
        }
    }

    override fun applyStatusBar() {
        ViewUtil.setLightStatusBar(this, true)
    }
}
