package com.fenrofen.scene.model

import com.fenrofen.sdk.scene.bean.TaskListBean

/** A device data point being set in a scene task: the value picked (null until one is) and its text. */
class DpTaskListBeanEx(val taskListBean: TaskListBean) {
    var dpValue: Any? = null
    var dpValueDisplay: String? = null
    var dpEnumPosition: Int = -1
}
