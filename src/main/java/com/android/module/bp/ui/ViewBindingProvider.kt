/*
 * Builds FragmentHistoryBinding by binding the fragment's existing root view, so it requires a
 * created view.
 */
package com.android.module.bp.ui

import androidx.fragment.app.Fragment
import databinding.FragmentHistoryBinding

class ViewBindingProvider: (Fragment) -> FragmentHistoryBinding {
    override fun invoke(fragment: Fragment) = FragmentHistoryBinding.bind(
        fragment.requireView()
    )

}
