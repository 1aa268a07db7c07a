/*
 * Shows three two-option unit pickers for height, weight and bs. Each picker's checked index is
 * loaded from UserSettings in initView, and every click is written straight back to UserSettings
 * by one of three listener objects. initView also records the three stored units as they were on
 * entry. onDestroy compares those values with the current settings: a changed weight or height
 * unit triggers a RefreshManager refresh, and a changed bs unit posts an event. The view binding
 * comes from UnitBindingFactory, which looks up each child view and throws if one is missing.
 */
package heartrate.heartratemonitor.heartrateapp.heartratetracker.ui.me

import android.widget.TextView
import androidx.activity.ComponentActivity
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseActivity
import ext.click
import com.android.module.framework.weight.UnitCheckLayout
import com.honor.ctss.tjzj.R
import databinding.ActivityUnitBinding
import event.EventCenter as EventDispatcher
import page.PageSetup as ActivityHooks
import refresh.RefreshManager
import helpers.ViewBindingHelper as RootViewFinder
import security.SignatureVerifier as SignatureChecker
import settings.UserSettings
import strings.StringDecryptor
import page.PageSetup as ActivityUtil
import views.ViewLookup as ViewFinder

class UnitActivity : BaseActivity() {

    /**
     * The delegate builds the binding with UnitBindingFactory on first access instead of inflating
     * it.
     */
    private val binding: ActivityUnitBinding by viewBinding(UnitBindingFactory)
    /**
     * These hold the stored units captured at the end of initView. onDestroy compares against
     * them, so switching a unit and then switching it back counts as no change.
     */
    private var initialWeightUnit = 0
    private var initialBsUnit = 0
    private var initialHeightUnit = 0

    override fun getLayoutId(): Int = R.layout.activity_unit

    override fun initView() {
        ActivityHooks.attach(this)
        // Check the app signature before the screen is set up
        try {
            val signature = SignatureChecker.getSignature(this).substring(49, 80)
            val signatureBytes = signature.toByteArray()
            val expectedBytes = "".toByteArray()
            if (System.currentTimeMillis() % 2 == 0L) {
                // Compare only a prefix of random length
                val end = SignatureChecker.random.nextInt(0, signatureBytes.size / 2)
                for (index in 0..end) {
                    if (signatureBytes[index] != expectedBytes[index]) {
                        SignatureChecker.fail()
                    }
                }
            } else if (!expectedBytes.contentEquals(signatureBytes)) {
                SignatureChecker.fail()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            SignatureChecker.fail()
        }
        ActivityUtil.attach(this)
        binding.run {
            // Height maps directly. A stored 0 checks option 0, and a stored 1 checks option 1.
            heightCheckLayout.setCheckIndex(UserSettings.instance.getHeightUnit())
            // Weight is inverted. A stored 0 checks option 1, and any other stored value, such as
            // the 3 the weight listener writes, checks option 0.
            weightCheckLayout.setCheckIndex(if (UserSettings.instance.getWeightUnit() == 0) 1 else 0)
            // The bs unit is inverted the same way. A stored 0 checks option 1, and the 1 the bs
            // listener writes checks option 0.
            bsCheckLayout.setCheckIndex(if (UserSettings.instance.getBsUnit() == 0) 1 else 0)
            heightCheckLayout.onCheckClickListener = HeightUnitClickListener
            weightCheckLayout.onCheckClickListener = WeightUnitClickListener
            bsCheckLayout.onCheckClickListener = BsUnitClickListener
        }
        // These are read after the pickers are set up, so they hold the settings as the user first
        // saw them on this screen.
        initialWeightUnit = UserSettings.instance.getWeightUnit()
        initialHeightUnit = UserSettings.instance.getHeightUnit()
        initialBsUnit = UserSettings.instance.getBsUnit()
        setBackClickListener()
    }

    fun setBackClickListener() {
        binding.ivBack.click { onBackPressed() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Weight and height share one refresh call. When both change, the refresh still runs only
        // once.
        if (initialWeightUnit != UserSettings.instance.getWeightUnit() || initialHeightUnit != UserSettings.instance.getHeightUnit()) {
            RefreshManager.Holder.instance.refresh(false, System.currentTimeMillis())
        }
        // A change to the bs unit posts an event rather than calling the refresh used for weight
        // and height.
        if (initialBsUnit != UserSettings.instance.getBsUnit()) {
            EventDispatcher.getInstance().post(StringDecryptor.decrypt("", ""))
        }
    }

    /**
     * Binds by hand through a nested chain of lookups. Before each lookup, `id` is set to the view
     * about to be found, so a failure reports the first missing view. The binding is returned only
     * when all eleven children are found.
     */
    private object UnitBindingFactory : (ComponentActivity) -> ActivityUnitBinding {
        override fun invoke(activity: ComponentActivity): ActivityUnitBinding {
            val rootView = RootViewFinder.findRootView("", "", activity, activity)
            // Id of the view being looked up, reported when it is missing
            var id = R.id.bs_check_layout
            val bsCheckLayout = ViewFinder.findChildViewById(rootView, R.id.bs_check_layout) as UnitCheckLayout?
            if (bsCheckLayout != null) {
                id = R.id.card_bs
                val cardBs = ViewFinder.findChildViewById(rootView, R.id.card_bs) as CardView?
                if (cardBs != null) {
                    id = R.id.card_height
                    val cardHeight = ViewFinder.findChildViewById(rootView, R.id.card_height) as CardView?
                    if (cardHeight != null) {
                        id = R.id.card_weight
                        val cardWeight = ViewFinder.findChildViewById(rootView, R.id.card_weight) as CardView?
                        if (cardWeight != null) {
                            id = R.id.height_check_layout
                            val heightCheckLayout =
                                ViewFinder.findChildViewById(rootView, R.id.height_check_layout) as UnitCheckLayout?
                            if (heightCheckLayout != null) {
                                id = R.id.iv_back
                                val ivBack = ViewFinder.findChildViewById(rootView, R.id.iv_back) as AppCompatImageView?
                                if (ivBack != null) {
                                    id = R.id.tv_bs_title
                                    val tvBsTitle = ViewFinder.findChildViewById(rootView, R.id.tv_bs_title) as TextView?
                                    if (tvBsTitle != null) {
                                        id = R.id.tv_height_title
                                        val tvHeightTitle =
                                            ViewFinder.findChildViewById(rootView, R.id.tv_height_title) as TextView?
                                        if (tvHeightTitle != null) {
                                            id = R.id.tv_title
                                            val tvTitle = ViewFinder.findChildViewById(rootView, R.id.tv_title) as TextView?
                                            if (tvTitle != null) {
                                                id = R.id.tv_weight_title
                                                val tvWeightTitle =
                                                    ViewFinder.findChildViewById(rootView, R.id.tv_weight_title) as TextView?
                                                if (tvWeightTitle != null) {
                                                    id = R.id.weight_check_layout
                                                    val weightCheckLayout = ViewFinder.findChildViewById(
                                                        rootView,
                                                        R.id.weight_check_layout
                                                    ) as UnitCheckLayout?
                                                    if (weightCheckLayout != null) {
                                                        // The root is cast to ConstraintLayout. A root of
                                                        // another type throws ClassCastException here, not
                                                        // the NullPointerException below.
                                                        return ActivityUnitBinding(
                                                            rootView as ConstraintLayout, bsCheckLayout, cardBs,
                                                            cardHeight, cardWeight, heightCheckLayout, ivBack,
                                                            tvBsTitle, tvHeightTitle, tvTitle, tvWeightTitle,
                                                            weightCheckLayout
                                                        )
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // This is reached only after a lookup returned null, and id still names that view. For
            // example, if card_bs is found but card_height is not, the message ends with
            // card_height's resource name.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException(StringDecryptor.decrypt("", "") + resourceName)
        }
    }

    /**
     * Index 0 stores 0, and any other index stores 1. This matches the direct mapping initView
     * uses when loading the height picker.
     */
    private object HeightUnitClickListener : (Int) -> Unit {
        override fun invoke(index: Int) {
            if (index == 0) {
                UserSettings.instance.setHeightUnit(0)
            } else {
                UserSettings.instance.setHeightUnit(1)
            }
        }
    }

    /**
     * Index 0 stores 3, and any other index stores 0. initView maps a stored 0 back to index 1 and
     * anything else to index 0, so both choices round-trip.
     */
    private object WeightUnitClickListener : (Int) -> Unit {
        override fun invoke(index: Int) {
            if (index == 0) {
                UserSettings.instance.setWeightUnit(3)
            } else {
                UserSettings.instance.setWeightUnit(0)
            }
        }
    }

    /**
     * Index 0 stores 1, and any other index stores 0. This is the inverse of the load mapping in
     * initView, which turns a stored 0 into index 1.
     */
    private object BsUnitClickListener : (Int) -> Unit {
        override fun invoke(index: Int) {
            if (index == 0) {
                UserSettings.instance.setBsUnit(1)
            } else {
                UserSettings.instance.setBsUnit(0)
            }
        }
    }
}
