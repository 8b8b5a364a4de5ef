/*
 * Feeds the account box's drop-down with remembered accounts. The full list is kept unchanged, and
 * a separate shown list is what the rows display. The filter rebuilds the shown list from the full
 * one on every keystroke, with a case-insensitive substring match. Taps on a row or its delete
 * icon go to the host through AccountListener, which decides what to do.
 */
package com.dormelin.weeye.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.fenrofen.sdk.bean.UserInfo;
import com.dormelin.weeye.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Drop-down of the remembered accounts under the account box: the accounts containing what was
 * typed, each with a delete button.
 */
public class AccountAdapter extends BaseAdapter implements Filterable {
    /**
     * Every filter pass searches this full list; this class never changes it.
     */
    private final ArrayList<UserInfo> accountList;
    private List<UserInfo> shownList;
    private final AccountListener listener;

    public AccountAdapter(ArrayList<UserInfo> accountList, AccountListener listener) {
        this.accountList = accountList;
        // A copy, so every account is shown before the first filter pass.
        this.shownList = new ArrayList<>(accountList);
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return shownList.size();
    }

    @Override
    public UserInfo getItem(int position) {
        return shownList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position in the current filtered list, so it changes when the filter
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused; only a fresh one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_account, parent, false);
        }
        final UserInfo userInfo = getItem(position);
        ((TextView) convertView.findViewById(R.id.tv_account)).setText(userInfo.getUserAccount());
        // The listeners are set again on each bind because a recycled row may have shown another
        // account.
        convertView.setOnClickListener(v -> listener.onSelect(userInfo));
        convertView.findViewById(R.id.iv_delete).setOnClickListener(v -> listener.onDelete(userInfo));
        return convertView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                // Null input becomes "", which every account contains, so clearing the box shows
                // all accounts again.
                String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.ENGLISH);
                List<UserInfo> matched = new ArrayList<>();
                for (UserInfo userInfo : accountList) {
                    // Both sides are lower-cased with the English locale, so typing "Bob" matches
                    // "bob@mail" anywhere in the account.
                    if (userInfo.getUserAccount().toLowerCase(Locale.ENGLISH).contains(text)) {
                        matched.add(userInfo);
                    }
                }
                FilterResults results = new FilterResults();
                results.values = matched;
                results.count = matched.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter calls this on the UI thread after performFiltering has run in the
                // background, so shownList changes only on the UI thread.
                shownList = (List<UserInfo>) results.values;
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // Gives the text that goes into the box when a suggestion is picked.
                return ((UserInfo) resultValue).getUserAccount();
            }
        };
    }

    /**
     * Implemented by the host screen, which fills in or removes the account.
     */
    public interface AccountListener {
        void onSelect(UserInfo userInfo);

        void onDelete(UserInfo userInfo);
    }
}
