/*
 * Groups two page contracts under nested classes: Alert, whose view receives the sub-devices
 * ringing the chime, and Ringtone, whose view receives the offered rings. Each view also has save
 * success and failure callbacks.
 */
package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BasePresenter;
import com.fenrofen.base.base.BaseView;
import com.fenrofen.base.entity.app_bean.ChimeRingsResult;
import com.fenrofen.base.entity.app_bean.ChimeSubDeviceResult;

import java.util.List;

/** Contracts of the chime's sound pages: which cameras it alerts for, and its ringtones. */
public class ChimeAudioContract {
    public static class Alert {
        public interface View extends BaseView {
            void showAlerts(List<ChimeSubDeviceResult.SubDevice> datas);

            void saveAlertsSuccess();

            void saveAlertsFailed();
        }

        interface Presenter extends BasePresenter {
            void getAlerts();
        }
    }

    public static class Ringtone {
        /**
         * Unlike Alert.View, this does not extend BaseView, so a presenter holding it has no
         * isViewClose to check before calling back.
         */
        public interface View {
            void initData(android.content.Context context, android.os.Bundle bundle);

            void showRings(List<ChimeRingsResult.Ring> rings);

            void saveRingtoneSuccess();

            void saveRingtoneFailed();
        }

        public interface Presenter extends BasePresenter {
            void saveRingsUri(String uri);

            void saveMotionUri(String uri);
        }
    }
}
