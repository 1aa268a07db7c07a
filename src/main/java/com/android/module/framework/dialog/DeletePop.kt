/*
 * Supplies two Animation-returning overrides for a popup built on BasePopupWindow. l and m each
 * put one a_2 config into a new SparseArray and turn every stored entry into an Animation through
 * b_2.a. They merge the results into one AnimationSet, copying the fill flags, and fix its
 * duration at 300 ms. l calls d(0f) on its config and passes true, while m passes false.
 */
package com.android.module.framework.dialog

import android.content.Context
import android.util.SparseArray
import android.view.animation.Animation
import android.view.animation.AnimationSet
import jj.a_2
import jj.b_2
import razerdp.basepopup.BasePopupWindow

class DeletePop protected constructor() : BasePopupWindow(null as Context?, 0, 0) {
    public override fun l(): Animation {
        val config = a_2()
        config.d(0f)
        // configs are keyed by their class, one per kind
        val configs = SparseArray<Any>()
        // Deleting the key before appending keeps at most one entry per key, and because the array
        // is new, the loop below runs exactly once.
        configs.delete(a_2::class.java.toString().hashCode())
        configs.append(a_2::class.java.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            // Each stored value is cast to b_2, so a stored object of any other type throws
            // ClassCastException.
            val animation = (configs.valueAt(i) as b_2).a(true)
            // Fill flags are only switched on, never off, so the set carries a flag if any child
            // animation has it.
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        // Setting the duration on the AnimationSet overrides the durations of the child animations
        // added above.
        set.duration = 300L
        return set
    }

    public override fun m(): Animation {
        val config = a_2()
        val configs = SparseArray<Any>()
        configs.delete(a_2::class.java.toString().hashCode())
        configs.append(a_2::class.java.toString().hashCode(), config)
        val set = AnimationSet(false)
        for (i in 0 until configs.size()) {
            // Same steps as in l, but without the d(0f) call and with false passed to a.
            val animation = (configs.valueAt(i) as b_2).a(false)
            if (animation.isFillEnabled) {
                set.isFillEnabled = true
            }
            if (animation.fillBefore) {
                set.fillBefore = true
            }
            if (animation.fillAfter) {
                set.fillAfter = true
            }
            set.addAnimation(animation)
        }
        set.duration = 300L
        return set
    }
}
