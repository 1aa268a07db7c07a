/*
 * Hosts a three-page tag editor in a ViewPager2 with tabs. It opens on the tab number taken from
 * saved state or the launching intent, and it keeps that number across recreation. Back asks for
 * confirmation when any page has changes. Save updates every attached EditFragment and sets
 * RESULT_OK only if the opening tab's page was modified.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.tag

import android.app.Activity
import android.os.Bundle
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import strings.StringDecryptor
import display.StatusBarUtil
import com.google.android.material.tabs.TabLayoutMediator
import com.honor.ctss.tjzj.R
import ext.click
import notes.DiscardCallback
import notes.EditFragment
import notes.SaveCallback
import notes.TabConfigs
import base.BaseActivity
import helpers.ViewBindingHelper
import common.ConfirmDialog
import notes.TagUtils
import databinding.ActivityEditTagsBinding

class EditNotesActivity : BaseActivity() {
    private val binding: ActivityEditTagsBinding by viewBinding { activity: ComponentActivity ->
        ActivityEditTagsBinding.bind(ViewBindingHelper.findRootView("", "", activity, activity))
    }
    /**
     * Tab number from 1 to 3, not a page index. Any other value falls through to page 0.
     */
    var startTab = 1

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before building the pager, because the initial page selection reads startTab.
        restoreTabIndex(savedInstanceState)
        initView()
    }

    fun restoreTabIndex(savedInstanceState: Bundle?) {
        // When a bundle exists, getInt returns 0 for a missing key, so the intent extra (default
        // 1) is used only on a fresh start.
        startTab = savedInstanceState?.getInt(StringDecryptor.decrypt("", "")) ?: intent.getIntExtra(StringDecryptor.decrypt("", ""), 1)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the opening tab rather than the page currently shown, so recreation reopens the
        // same tab.
        outState.putInt(StringDecryptor.decrypt("", ""), startTab)
    }

    override fun initView() {
        binding.viewpager.adapter = PagerAdapter()
        // The adapter must be set before attach(), because the mediator builds one tab per adapter
        // item.
        TabLayoutMediator(binding.tabLayout, binding.viewpager, TabConfigs.tabStrategy).attach()
        // For example, startTab 3 selects page 2, whose fragment was created with "3". The jump is
        // made without animation.
        binding.viewpager.setCurrentItem(
            when (startTab) {
                2 -> 1
                3 -> 2
                else -> 0
            }, false
        )
        binding.ivBack.click { onBackPressed() }
        binding.acbSave.click { saveAndFinish(this) }
    }

    override fun applyStatusBar() {
        StatusBarUtil.setup(this, true)
    }

    override fun onBackPressed() {
        // Only fragments the manager currently holds are checked, so pages the adapter never
        // created count as unmodified.
        val child = supportFragmentManager.fragments
            .firstOrNull { it is EditFragment && it.isModified() }
        if (child == null) {
            finish()
            return
        }
        ConfirmDialog(
            this,
            titleRes = R.string.save_changes,
            messageRes = R.string.save_change,
            positiveRes = R.string.btn_yes,
            negativeRes = R.string.btn_no,
            onPositive = SaveCallback(this),
            onNegative = DiscardCallback(this)
        ).show()
    }

    inner class PagerAdapter : FragmentStateAdapter(this@EditNotesActivity) {
        override fun createFragment(position: Int) = EditFragment.newInstance("", "", "${position+1}")
        override fun getItemCount() = 3  // 显式声明项目数量
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_tags

    companion object {
        @JvmStatic
        fun saveAndFinish(activity: EditNotesActivity) {
            activity.supportFragmentManager.fragments.forEach { fragment ->
                (fragment as? EditFragment)?.let {
                    // Runs over every attached EditFragment, not just the visible one.
                    it.setIndex(TagUtils.offset(it.index, 1))
                }
            }

            // Only the fragment of the opening tab decides the result
            val fragment = activity.supportFragmentManager.findFragmentByTag(
                StringDecryptor.decrypt("", "") + when (activity.startTab) {
                    2 -> 1
                    3 -> 2
                    else -> 0
                }
            ) as? EditFragment
            if (fragment?.isModified() == true) {
                // Otherwise no result is set, so the caller gets the default.
                activity.setResult(Activity.RESULT_OK)
            }
            activity.finish()
        }
    }
}
