/*
 * Loads a work order's chat history page by page, sends the user's text, feedback and media
 * messages, and applies what the desk pushes back to the records the View shows. Each pulled page
 * is reversed, its unread messages from others are acknowledged, and oldestTime moves back so the
 * next page starts before it. Outgoing messages are shown first and only marked failed by a
 * callback; their delivered status arrives later as an "ack" frame in onNotify, through the
 * listener registered until onRelease.
 */
package com.dormelin.weeye.presenter.user;

import android.content.Context;

import com.dormelin.weeye.presenter.ICustomerServiceContract;
import com.fenrofen.base.util.FileUtil;
import com.fenrofen.base.util.OssUtils;
import com.fenrofen.base.util.db.CustomerDbHelper;
import com.fenrofen.sdk.FenrofenIotController;
import com.fenrofen.sdk.FenrofenIotManager;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.CustomerAckMsg;
import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerPubMsg;
import com.fenrofen.sdk.bean.CustomerPullMsg;
import com.fenrofen.sdk.bean.CustomerPullMsgResponse;
import com.fenrofen.sdk.bean.CustomerPullResponse;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.sdk.bean.MeaiIotCustomerNotify;
import com.fenrofen.sdk.bean.MsgStatus;
import com.fenrofen.sdk.callback.IBaseModelCallback;
import com.fenrofen.sdk.mqtt.MqttMangerUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the chat of one work order: pages of its history from the cloud, messages sent to the
 * desk over MQTT (media uploaded first), and the desk's answers and acknowledgements as they are
 * pushed. A record's status is 0 while it is being sent, 1 once the desk has it, -1 if it failed.
 */
public class CustomerServicePresenterImpl implements ICustomerServiceContract.Presenter {
    /**
     * Messages asked for per page; an empty page after the first means the history is exhausted.
     */
    private static final int PAGE_SIZE = 20;
    private final Context context;
    private final ICustomerServiceContract.View view;
    private final String woNo;
    private final int cloudType;
    private final String brand;
    private final String userId;
    private final CustomerDbHelper dbHelper;
    /**
     * Time of the oldest record loaded so far; starts at Long.MAX_VALUE and only decreases, so
     * pullNextPageMsg asks for records strictly before it.
     */
    private long oldestTime = Long.MAX_VALUE;
    /**
     * Held in a field so onRelease passes removeCustomerMsgListener the very object that was
     * added; a fresh this::onNotify there need not be equal to it.
     */
    private final FenrofenIotController.CustomerMsgListener listener = this::onNotify;

    public CustomerServicePresenterImpl(Context context, ICustomerServiceContract.View view, String clientId, String woNo,
                                        int cloudType, String brand, String msgId) {
        this.context = context;
        this.view = view;
        this.woNo = woNo;
        this.cloudType = cloudType;
        this.brand = brand;
        userId = String.valueOf(FenrofenUser.getInstance().getUserInfo().getUserID());
        dbHelper = new CustomerDbHelper(context);
        FenrofenIotController.getInstance().addCustomerMsgListener(listener);
    }

    @Override
    public void getCurrentHistory() {
        pull(System.currentTimeMillis(), true);
    }

    @Override
    public void pullNextPageMsg() {
        // Minus one keeps the record at oldestTime out of the next page; with oldestTime 1000 the
        // pull asks for records before 999.
        pull(oldestTime - 1, false);
    }

    private void pull(long before, boolean first) {
        // Always page 1 of PAGE_SIZE, moving back through history by the before time rather than
        // by page number.
        FenrofenIotManager.getInstance().pullMsg(userId, brand, CustomerPullMsg.getPullMsgByPage(woNo, 1, PAGE_SIZE, before),
                new IBaseModelCallback<CustomerPullMsgResponse>() {
                    @Override
                    public void onSuccess(CustomerPullMsgResponse response) {
                        view.stopRefresh();
                        // An empty first load shows nothing; an empty later page tells the user
                        // there are no more messages.
                        if (response.params.data.isEmpty()) {
                            if (!first) view.showNoMoreMsg();
                            return;
                        }
                        List<CustomerRecord> records = new ArrayList<>();
                        for (CustomerPullResponse item : response.params.data) {
                            // Inserting at 0 reverses the page, so the response's last item
                            // becomes first; items A, B, C end up as C, B, A.
                            records.add(0, CustomerRecord.convert(item, userId));
                            // Messages from others that are not yet read are acknowledged as read
                            // while the page is built.
                            if (!item.from.equals(userId) && MsgStatus.fromStatus(item.status) != MsgStatus.read) {
                                ack(item.msgid);
                            }
                        }
                        // min keeps oldestTime from moving forward if a page's first record is
                        // newer than one already loaded.
                        oldestTime = Math.min(oldestTime, records.get(0).getTime());
                        view.addRecords(records);
                        // Only the first load jumps to the newest message; later pages leave the
                        // position alone.
                        if (first) view.scrollToLastPosition();
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        view.showGetHistoryMsgError();
                    }
                });
    }

    /** The desk is online while the MQTT link to it is up. */
    @Override
    public void getCustomerStatus() {
        MqttMangerUtils.Connection link = MqttMangerUtils.getInstance().getConnection();
        view.setAdapterOnline(link != null && link.isConnected());
    }

    /** Sends the chosen quick-reply item's text as the user's message. */
    @Override
    public void setAutoMessage(String msgId) {
        for (CustomerRecord record : view.getList()) {
            if (record.getMsgId().equals(msgId)) {
                sendTxtMsg(record.getContent());
                return;
            }
        }
    }

    /** Tells the desk the work order's problem is solved. */
    @Override
    public void sendFeedBack() {
        publish(CustomerPubMsg.getDefaultPubMsg(brand, CustomerMsgType.cmd, "solved", "1"));
    }

    @Override
    public void sendTxtMsg(String content) {
        publish(CustomerPubMsg.getDefaultPubMsg(brand, CustomerMsgType.text, content, "0"));
    }

    /** Uploads the file, then sends its stored name as the message. */
    @Override
    public void sendMediaMsg(String path, CustomerMsgType type) {
        CustomerPubMsg msg = CustomerPubMsg.getImagePubMsg(brand, type, "", "0", path);
        // Shown at once with empty content so the upload's outcome can update this same record.
        CustomerRecord record = CustomerRecord.convert(msg, true);
        view.addRecord(record);
        view.smoothScrollToLast();
        // Cloud type 1 uploads to ALI storage, any other value to AWS.
        OssUtils.OssType ossType = cloudType == 1 ? OssUtils.OssType.ALI : OssUtils.OssType.AWS;
        String objName = OssUtils.getCustomerOssObjectName(OssUtils.OssInterfaceType.CustomerService, path);
        OssUtils.upLoadCustomerOss(ossType, new File(path), objName, new IBaseModelCallback<String>() {
            @Override
            public void onSuccess(String name) {
                // The stored name replaces the empty content in both the outgoing message and the
                // shown record before sending.
                msg.params.get(0).content = name;
                record.setContent(name);
                send(msg, record);
            }

            @Override
            public void onFailed(int code, String error) {
                record.setStatus(-1);
                view.refreshRecord(record);
            }
        });
    }

    @Override
    public void sendShortRecordMsg() {
        sendMediaMsg(FileUtil.getCustomerRecordTempPath(context), CustomerMsgType.video);
    }

    @Override
    public void setDbData(String msgId, int status) {
        dbHelper.updateCustomerSolveStatus(woNo, msgId, String.valueOf(status));
    }

    @Override
    public CustomerDbHelper getCustomerDbHelper() {
        return dbHelper;
    }

    @Override
    public void onRelease() {
        // Must be called when the screen ends, or the controller keeps calling onNotify on this
        // presenter.
        FenrofenIotController.getInstance().removeCustomerMsgListener(listener);
    }

    private void publish(CustomerPubMsg msg) {
        // Added to the View before sending so a failed publish can mark this same record.
        CustomerRecord record = CustomerRecord.convert(msg, true);
        view.addRecord(record);
        view.smoothScrollToLast();
        send(msg, record);
    }

    private void send(CustomerPubMsg msg, CustomerRecord record) {
        FenrofenIotManager.getInstance().pubMsg(brand, msg, new IBaseModelCallback<String>() {
            // Success changes nothing here; the delivered status comes later as an ack frame in
            // onNotify.
            @Override
            public void onSuccess(String data) {
            }

            @Override
            public void onFailed(int code, String error) {
                record.setStatus(-1);
                view.refreshRecord(record);
            }
        });
    }

    private void ack(String msgId) {
        // Tells the desk the message was read; failures are ignored.
        FenrofenIotManager.getInstance().sendAck(userId, brand, CustomerAckMsg.getAckMsg(msgId, brand, woNo, MsgStatus.read),
                new IBaseModelCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                    }

                    @Override
                    public void onFailed(int code, String error) {
                    }
                });
    }

    /** A frame the desk pushed: an acknowledgement of a sent message, or an answer. */
    private void onNotify(MeaiIotCustomerNotify notify) {
        for (MeaiIotCustomerNotify.Param.InnerParam param : notify.params.params) {
            // Frames for other work orders are skipped; field1 carries the work order number.
            if (!woNo.equals(param.field1)) continue;
            if ("ack".equals(notify.params.action)) {
                // Every shown record with that id takes the status the desk reports, such as 1
                // once it has the message.
                for (CustomerRecord record : view.getList()) {
                    if (record.getMsgId().equals(param.msgid)) {
                        record.setStatus(param.status);
                        view.refreshRecord(record);
                    }
                }
            } else {
                // An answer is shown, scrolled to and acknowledged as read at once.
                view.addRecord(CustomerRecord.convert(param));
                view.smoothScrollToLast();
                ack(param.msgid);
            }
        }
    }
}
