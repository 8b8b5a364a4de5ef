/*
 * Keeps the list as one JSON string in the "recent_contacts" preferences, under a key built from
 * the logged-in account. Each save or delete reads the whole list, changes it and writes it all
 * back. A saved contact goes to the front and replaces any entry with the same account.
 */
package com.dormelin.weeye.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrofen.base.common.CommonData;
import com.fenrofen.base.util.db.RecentContact;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/** The account's recent share contacts, newest first, kept on the phone (one list per account). */
public class RecentContactUtils {
    private static final int MAX = 20;

    public static void saveRecentContact(RecentContact contact) {
        List<RecentContact> list = getRecentContacts();
        // Dropping the same account first moves a contact that is shared again to the front
        // instead of listing it twice.
        list.removeIf(c -> c.account.equals(contact.account));
        list.add(0, contact);
        // With 20 stored, adding a new account gives 21 entries, so only the first 20 are written
        // and the oldest is lost.
        write(list.size() > MAX ? list.subList(0, MAX) : list);
    }

    public static List<RecentContact> getRecentContacts() {
        List<RecentContact> list = GsonUtil.fromJson(prefs().getString(key(), "[]"),
                new TypeToken<ArrayList<RecentContact>>() {
                }.getType());
        // A null parse result becomes an empty mutable list, so callers can always add and remove.
        return list == null ? new ArrayList<>() : list;
    }

    public static void deleteRecentContacts(List<String> accounts) {
        List<RecentContact> list = getRecentContacts();
        list.removeIf(c -> accounts.contains(c.account));
        write(list);
    }

    private static void write(List<RecentContact> list) {
        prefs().edit().putString(key(), GsonUtil.toJson(list)).apply();
    }

    private static String key() {
        // Needs the logged-in user's info, and the key changes with the account.
        return "recent_contacts_" + FenrofenUser.getInstance().getUserInfo().getUserAccount();
    }

    private static SharedPreferences prefs() {
        return CommonData.applicationContext.getSharedPreferences("recent_contacts", Context.MODE_PRIVATE);
    }
}
