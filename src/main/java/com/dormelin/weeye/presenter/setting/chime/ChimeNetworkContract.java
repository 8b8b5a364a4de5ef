package com.dormelin.weeye.presenter.setting.chime;

import com.fenrofen.base.base.BaseView;

/** Contract of the chime's network page, whose list (ChimeNetworkAdapter) shows the cameras on the chime. */
public class ChimeNetworkContract {
    public interface View extends BaseView {
    }
}
