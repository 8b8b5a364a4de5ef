/*
 * Declares both sides of a view–presenter pair for a customer-service chat. The View adds,
 * refreshes and scrolls CustomerRecord messages, shows history paging, errors and online state,
 * and exposes its current list. The Presenter loads history and agent status, pages older
 * messages, sends text, media and short recorded messages, and stores message status through a
 * CustomerDbHelper. Only signatures are declared.
 */
package com.dormelin.weeye.presenter;

import com.fenrofen.sdk.bean.CustomerMsgType;
import com.fenrofen.sdk.bean.CustomerRecord;
import com.fenrofen.base.util.db.CustomerDbHelper;

import java.util.List;

/** The customer-service chat of one work order: the screen and what drives it. */
public interface ICustomerServiceContract {

    interface View {
        void initView();

        void addRecord(CustomerRecord record);

        /**
         * Same as addRecord(record) but also carries a message id.
         */
        void addRecord(CustomerRecord record, String msgId);

        void addRecords(List<CustomerRecord> list);

        void setTitle(String woName);

        void refreshRecord(CustomerRecord record);

        void scrollToLastPosition();

        void smoothScrollToLast();

        void showNoMoreMsg();

        void showGetHistoryMsgError();

        void stopRefresh();

        List<CustomerRecord> getList();

        void setAdapterOnline(boolean isOnline);

        void setEmail(int winType);
    }

    interface Presenter {
        void getCurrentHistory();

        void getCustomerStatus();

        void pullNextPageMsg();

        void setAutoMessage(String msgId);

        void sendFeedBack();

        void sendTxtMsg(String content);

        void sendMediaMsg(String path, CustomerMsgType type);

        void sendShortRecordMsg();

        /**
         * Stores a status value for the message with this id.
         */
        void setDbData(String msgId, int status);

        CustomerDbHelper getCustomerDbHelper();

        void onRelease();
    }
}
