/*
 * Creates the empty tag list that FilterAdapter's restingList lazily starts from.
 */
package com.android.module.framework.adapter

import filter.FilterTag

class RestingListFactory : () -> ArrayList<FilterTag> {
    override fun invoke(): ArrayList<FilterTag> = arrayListOf()
}
