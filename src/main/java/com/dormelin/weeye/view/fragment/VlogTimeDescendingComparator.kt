/*
 * Orders a feeder's time-album videos newest day first (their "yyyyMMdd" days).
 */
package com.dormelin.weeye.view.fragment

import com.fenrofen.base.entity.app_bean.VlogListBean

class VlogTimeDescendingComparator : Comparator<VlogListBean.TimeTrajectoryDTO> {
    override fun compare(first: VlogListBean.TimeTrajectoryDTO, second: VlogListBean.TimeTrajectoryDTO): Int {
        return (second.videoDay ?: "").compareTo(first.videoDay ?: "")
    }
}
