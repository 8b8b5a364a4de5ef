package com.fenrofen.device.receptacle.entity

/** One timer as a row of the timer list, with whether it is chosen in edit mode. */
class ReceptacleTimerWithMultiSelect(@JvmField var data: ReceptacleTimer?) {
    @JvmField
    var isSelected = false

    companion object {
        fun translate(list: List<ReceptacleTimer>?): List<ReceptacleTimerWithMultiSelect>? =
            list?.map { ReceptacleTimerWithMultiSelect(it) }

        fun toData(list: List<ReceptacleTimerWithMultiSelect>): List<ReceptacleTimer> = list.mapNotNull { it.data }
    }
}
