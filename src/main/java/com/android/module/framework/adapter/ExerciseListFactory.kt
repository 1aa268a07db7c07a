/*
 * Creates the empty tag list that FilterAdapter's exerciseList lazily starts from.
 */
package com.android.module.framework.adapter

import filter.FilterTag

class ExerciseListFactory : () -> ArrayList<FilterTag> {
    override fun invoke(): ArrayList<FilterTag> = arrayListOf()
}
