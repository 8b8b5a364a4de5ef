/*
 * Keeps the recent contacts in one list that the adapter also shows, so each reload refills that
 * same list in place and notifies the adapter. initData must run first: it reads the share type,
 * builds and hands over the adapter, subscribes to refresh events and loads the list once.
 * onDestroy disposes the subscription.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.os.Bundle;

import com.dormelin.weeye.R;
import com.dormelin.weeye.utils.RecentContactUtils;
import com.dormelin.weeye.view.adapter.DeviceShareTypeAdapter;
import com.fenrofen.base.common.RxBus;
import com.fenrofen.base.common.RxEvent;
import com.fenrofen.base.util.db.RecentContact;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.disposables.Disposable;

/** Presenter of the share-type screen: the recent contacts kept on the phone. */
public class ShareTypePresenter implements ShareTypeContract.Presenter {
    private final ShareTypeContract.View view;
    /**
     * Final and shared with the adapter; replacing it instead of refilling it would leave the
     * adapter showing the old list.
     */
    private final ArrayList<RecentContact> contacts = new ArrayList<>();
    private DeviceShareTypeAdapter adapter;
    private int shareType;
    private Disposable refresh;

    @Inject
    public ShareTypePresenter(ShareTypeContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        shareType = bundle == null ? 0 : bundle.getInt("key_share_type", 0);
        adapter = new DeviceShareTypeAdapter(R.layout.item_recent_contact, contacts);
        adapter.setOnItemClickListener(view::onItemClick);
        view.setAdapter(adapter);
        // Each RefreshRecentContacts event posted on RxBus reloads the list; the subscription
        // lives until onDestroy.
        refresh = RxBus.getInstance().toObservable(RxEvent.RefreshRecentContacts.class)
                .subscribe(event -> getRecentContactList());
        getRecentContactList();
    }

    @Override
    public int getShareType() {
        return shareType;
    }

    @Override
    public void getRecentContactList() {
        contacts.clear();
        contacts.addAll(RecentContactUtils.getRecentContacts());
        adapter.notifyDataSetChanged();
        if (contacts.isEmpty()) {
            view.showEmpty();
        } else {
            view.loadSuccess();
        }
    }

    @Override
    public void deleteHistoryContact(List<String> accounts) {
        RecentContactUtils.deleteRecentContacts(accounts);
        // The list is not reloaded here; the view is told of success once deleteRecentContacts
        // returns.
        view.deleteContactSuccess();
    }

    @Override
    public void onDestroy() {
        if (refresh != null) refresh.dispose();
    }
}
