/*
 * Generic single-result callback carrying either a value or an error message.
 */
package com.valrizo.model;

public interface OnResultListener<T> {

    void onSuccess(T t);

    void onFailed(String error);

}
