package com.fenrofen.sdk.callback;

/** Hears how a download goes: progress in percent, the local path when done, or why it failed. */
public interface IDownloadCallback {
    void onProgress(int progress);

    void onFinish(String localPath);

    void onFailed(int code, String message);
}
