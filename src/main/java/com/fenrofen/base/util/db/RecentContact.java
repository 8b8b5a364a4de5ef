package com.fenrofen.base.util.db;

/** An account searched for recently on the share screens: name, account and avatar. */
public class RecentContact {
    public String name;
    public String account;
    public String img;

    public RecentContact(String name, String account, String img) {
        this.name = name;
        this.account = account;
        this.img = img;
    }
}
