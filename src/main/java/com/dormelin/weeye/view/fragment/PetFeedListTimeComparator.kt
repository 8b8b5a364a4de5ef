/*
 * Compares feed entries by turning their time strings into integers.
 */
package com.dormelin.weeye.view.fragment

import com.fenrofen.sdk.bean.PetFeedListData

import kotlin.comparisons.compareValues

// Orders feed entries by their "HH:mm" time, latest first.
class PetFeedListTimeComparator : Comparator<PetFeedListData> {
    override fun compare(first: PetFeedListData, second: PetFeedListData): Int {
        // Swapping the arguments gives descending order, so "14:05" (1405) sorts before "08:30"
        // (830). Text that is not numeric throws NumberFormatException.
        return compareValues(second.time.replace(":", "").toInt(), first.time.replace(":", "").toInt())
    }

}
