/*
 * Lists a device's faces from the cloud into a FaceAdapter, then downloads each face's picture and
 * places it in its row. Renaming and deleting go to the cloud by the device's serial number, and
 * the view hears only whether they worked. initData must run first, because it creates the adapter
 * that getFaceList, updateItemState and deleteFace all use. Every callback checks
 * view.isViewClose() before it touches the view, since replies can arrive after the page has
 * closed.
 */
package com.dormelin.weeye.presenter.setting;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;

import com.dormelin.weeye.R;
import com.dormelin.weeye.view.adapter.FaceAdapter;
import com.fenrofen.base.util.OssUtils;
import com.fenrofen.sdk.FenrofenUser;
import com.fenrofen.sdk.bean.FaceInfo;
import com.fenrofen.sdk.callback.IDownloadCallback;
import com.fenrofen.sdk.callback.IResultCallback;
import com.fenrofen.sdk.callback.IStringResultCallback;
import com.fenrofen.sdk.json.BaseJSONObject;
import com.fenrofen.sdk.utils.GsonUtil;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * Presenter of the face library page: the device's faces from the cloud (their pictures fetched
 * from storage), renaming one and deleting the chosen ones.
 */
public class FaceManagePresenter extends SettingPresenter implements FaceManageContract.Presenter {
    private final FaceManageContract.View view;
    /**
     * Holds the shown list, including each face's selection flag that deleteFace reads; it is
     * created in initData.
     */
    private FaceAdapter adapter;

    @Inject
    public FaceManagePresenter(FaceManageContract.View view) {
        this.view = view;
    }

    @Override
    public void initData(Context context, Bundle bundle) {
        super.initData(context, bundle);
        adapter = new FaceAdapter(R.layout.item_face, new ArrayList<>());
        view.setAdapter(adapter);
        view.showLoading();
        // The list arrives asynchronously, and its callback answers with loadSuccess, showEmpty or
        // showError.
        getFaceList();
    }

    @Override
    public void getFaceList() {
        FenrofenUser.getInstance().getFaceList(getCameraInfo().getSnNum(), new IStringResultCallback() {
            @Override
            public void onSuccess(String result) {
                // Returning early on a closed view also skips touching the adapter and starting
                // any picture downloads.
                if (view.isViewClose()) return;
                ArrayList<FaceInfo> faces;
                try {
                    // The reply's "result" array is turned back into text and parsed by Gson; if
                    // optBaseJSONArray gives null, String.valueOf yields "null", which Gson parses
                    // to null.
                    faces = GsonUtil.fromJson(String.valueOf(new BaseJSONObject(result).optBaseJSONArray("result")),
                            new TypeToken<ArrayList<FaceInfo>>() {
                            }.getType());
                } catch (JSONException e) {
                    faces = null;
                }
                // An unparsable reply, a missing array and an empty one all end the same way: the
                // adapter is cleared so rows from an earlier load vanish, and the empty state
                // shows.
                if (faces == null || faces.isEmpty()) {
                    adapter.setNewData(new ArrayList<>());
                    view.showEmpty();
                    return;
                }
                adapter.setNewData(faces);
                view.loadSuccess();
                // Pictures are fetched only after the rows exist; each download carries its index
                // and the face object, so it can find its row later.
                for (int i = 0; i < faces.size(); i++) loadImage(faces.get(i), i);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.showError(errorMsg);
            }
        });
    }

    /** Fetches a face's picture from storage and shows it in its row. */
    private void loadImage(FaceInfo face, int position) {
        // A face with no picture URL gets no download, so its row gets no image.
        if (TextUtils.isEmpty(face.getFaceUrl())) return;
        OssUtils.downloadOssImage(OssUtils.OssType.ALI, face.getFaceUrl(), new IDownloadCallback() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFinish(String path) {
                // The list may have been reloaded while the download ran, so the picture is set
                // only if the index is still in range and still holds this very face object. For
                // example, if a reload leaves 2 faces, a late download for index 3 is dropped.
                if (!view.isViewClose() && position < adapter.getData().size() && adapter.getData().get(position) == face) {
                    adapter.setItemImage(BitmapFactory.decodeFile(path), position);
                }
            }

            @Override
            public void onFailed(int code, String msg) {
            }
        });
    }

    @Override
    public void updateItemState(boolean isDelete) {
        adapter.setItemState(isDelete);
    }

    @Override
    public void deleteFace() {
        StringBuilder ids = new StringBuilder();
        for (FaceInfo face : adapter.getData()) {
            // Builds a comma-separated list of the selected ids with no leading comma: with ids 7
            // and 9 selected it gives "7,9", and with none selected it sends an empty string.
            if (face.isSelect()) ids.append(ids.length() == 0 ? "" : ",").append(face.getFaceID());
        }
        view.showLoading();
        FenrofenUser.getInstance().removeFaces(getCameraInfo().getSnNum(), ids.toString(), new IResultCallback() {
            @Override
            public void onSuccess() {
                if (!view.isViewClose()) view.deleteFaceSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.deleteFaceFail();
            }
        });
    }

    @Override
    public void changeName(String faceId, String oldName, String newName) {
        view.showLoading();
        // Only faceId and newName go to the cloud; the adapter's row is not touched here.
        FenrofenUser.getInstance().updateFaceName(getCameraInfo().getSnNum(), faceId, newName, new IResultCallback() {
            @Override
            public void onSuccess() {
                if (!view.isViewClose()) view.changeNameSuccess();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                if (!view.isViewClose()) view.changeNameFail();
            }
        });
    }
}
