package com.fenrofen.base.util;

/** What PermissionUtil runs once it knows whether the permissions were granted. */
public abstract class Func {
    protected abstract void call();
}
