package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;

/** Contract of the chime's SD-card pages; Record: each camera's SD recording (ChimeSdRecordAdapter). */
public class ChimeSDManageContract {
    public static class Record {
        public interface View extends BaseView {
            /** The camera's recording was switched on or off. */
            void saveRecordEnable(ChimeSubDeviceResult.SubDevice subDevice);

            /** The camera records on events. */
            void saveRecordEvent(ChimeSubDeviceResult.SubDevice subDevice);
        }
    }
}
