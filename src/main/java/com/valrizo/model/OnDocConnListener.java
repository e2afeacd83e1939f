/*
 * Callback that ConnectDoc fires once the download has either filled doc or failed.
 */
package com.valrizo.model;

public interface OnDocConnListener {

    void onConnectSuccess();

    void onConnectFailed();

}
