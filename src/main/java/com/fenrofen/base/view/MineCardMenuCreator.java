/*
 * Builds a menu of cards from a description. Groups of items are collected in a Builder, and build
 * wraps that Builder. createAndAttachTo then inflates one card per group that has items, and one
 * row per item in it, and adds them to the parent in the order the groups and items were added.
 */
package com.fenrofen.base.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrofen.base.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds menus of cards: each Group becomes one card (card layout) holding a row (item layout:
 * iv_item_icon, tv_item_title, v_red_dot) per visible item, in the order added.
 */
public class MineCardMenuCreator {
    /**
     * The Builder itself is kept, not a copy of its groups, so groups added to it after build
     * still appear in later createAndAttachTo calls.
     */
    private final Builder builder;

    private MineCardMenuCreator(Builder builder) {
        this.builder = builder;
    }

    /** Inflates the cards into the parent, after what it already holds. */
    public MineCardMenuCreator createAndAttachTo(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (Group group : builder.groups) {
            // A group with no items, for example one where every item was added with visible
            // false, produces no card.
            if (group.items.isEmpty()) continue;
            // Inflating against the parent without attaching gives the card the parent's layout
            // params; the card is added only after its rows are filled.
            ViewGroup card = (ViewGroup) inflater.inflate(builder.cardLayout, parent, false);
            for (Item item : group.items) {
                // The item layout must contain iv_item_icon and tv_item_title, or the lookups
                // below return null and filling the row fails.
                View row = inflater.inflate(builder.itemLayout, card, false);
                // An id of 0 keeps whatever id the item layout gives the row.
                if (item.id != 0) row.setId(item.id);
                ((ImageView) row.findViewById(R.id.iv_item_icon)).setImageResource(item.icon);
                ((TextView) row.findViewById(R.id.tv_item_title)).setText(item.title);
                // The listener is set as given, so a null listener leaves the row without a click
                // handler.
                row.setOnClickListener(item.listener);
                card.addView(row);
            }
            parent.addView(card);
        }
        // Each call adds a fresh set of cards, so calling this twice on the same parent shows the
        // menu twice.
        return this;
    }

    public static class Builder {
        private final List<Group> groups = new ArrayList<>();
        private int cardLayout = R.layout.layout_mine_card;
        private int itemLayout = R.layout.layout_mine_card_item;

        /**
         * This replaces both layouts at once, and they apply to every card built afterwards.
         */
        public Builder setLayoutRes(int cardLayout, int itemLayout) {
            this.cardLayout = cardLayout;
            this.itemLayout = itemLayout;
            return this;
        }

        public Builder addGroup(Group group) {
            groups.add(group);
            return this;
        }

        public MineCardMenuCreator build() {
            return new MineCardMenuCreator(this);
        }
    }

    /** One card's items; an item added with visible false is left out. */
    public static class Group {
        private final List<Item> items = new ArrayList<>();

        public Group addItem(int icon, int title, View.OnClickListener listener) {
            return addItem(0, icon, title, listener, true);
        }

        public Group addItem(int icon, int title, View.OnClickListener listener, boolean visible) {
            return addItem(0, icon, title, listener, visible);
        }

        public Group addItem(int id, int icon, int title, View.OnClickListener listener) {
            return addItem(id, icon, title, listener, true);
        }

        public Group addItem(int id, int icon, int title, View.OnClickListener listener, boolean visible) {
            // Visibility is decided here once; an item left out cannot be shown later through this
            // Group.
            if (visible) items.add(new Item(id, icon, title, listener));
            return this;
        }
    }

    private static class Item {
        final int id;
        final int icon;
        final int title;
        final View.OnClickListener listener;

        Item(int id, int icon, int title, View.OnClickListener listener) {
            this.id = id;
            this.icon = icon;
            this.title = title;
            this.listener = listener;
        }
    }
}
