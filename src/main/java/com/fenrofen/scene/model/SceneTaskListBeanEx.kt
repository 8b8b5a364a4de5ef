package com.fenrofen.scene.model

import com.fenrofen.sdk.scene.bean.SceneBean

/**
 * A scene offered as a task of another: isCheck null when not picked; for an automatic scene true
 * disables it and false enables it, for a tap-to-run scene true runs it.
 */
class SceneTaskListBeanEx(val sceneBean: SceneBean, var isCheck: Boolean? = null)
