/*
 * Generic wrapper whose only content is a public result of type T.
 */
package com.fenrofen.base.entity.app_bean;

public class BaseResultModel<T> {
    public T result;
}
