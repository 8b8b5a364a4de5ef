package com.dormelin.weeye.view.adapter;

import android.widget.TextView;

/**
 * What a tap on an NVR channel row of the home lists asks for: the channel and play model (0 live,
 * 1 cloud playback), or an operation id (1 open the video, 2 all settings, 3 open the channel rows)
 * for the row at position, whose name view shows the channel picked.
 */
class ItemOperate {
    int channelId;
    int playModel;
    int id;
    int position;
    String channel;
    TextView name;

    ItemOperate(int channelId, int playModel) {
        this.channelId = channelId;
        this.playModel = playModel;
    }
}
