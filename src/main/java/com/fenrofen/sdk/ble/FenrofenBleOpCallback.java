/*
 * Result of one BLE operation: success, or a status code with a reason.
 */
package com.fenrofen.sdk.ble;

public interface FenrofenBleOpCallback {

    void onSuccess();

    void onFail(int statusCode, String reason);

}
