/*
 * Wires the face-recognition settings screen. It binds the switch field and routes clicks on the
 * add and manage rows to onViewClicked through debouncing listeners, which drop rapid repeat taps.
 * The two row views are kept so that unbind can detach their listeners.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class FaceRecognitionChooseActivity_ViewBinding extends BaseActivity_ViewBinding {
    private FaceRecognitionChooseActivity target;

    private View layoutFaceAddView;
    private View layoutFaceManageView;

    public FaceRecognitionChooseActivity_ViewBinding(FaceRecognitionChooseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FaceRecognitionChooseActivity_ViewBinding(FaceRecognitionChooseActivity target, View source) {
        super(target, source);
        this.target = target;

        target.switchFaceRecognition = Utils.findRequiredViewAsType(source, R.id.switch_face_recognition, "field 'switchFaceRecognition'", SwitchButton.class);
        View view;
        // Both rows share one handler method; the clicked view is passed through so the handler
        // can tell them apart by id.
        view = Utils.findRequiredView(source, R.id.layout_face_add, "method 'onViewClicked'");
        layoutFaceAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_face_manage, "method 'onViewClicked'");
        layoutFaceManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        FaceRecognitionChooseActivity target = this.target;
        // Calling unbind twice throws, because the first call clears target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.switchFaceRecognition = null;

        // Detaching the listeners stops a late click from reaching an activity whose fields have
        // been cleared.
        layoutFaceAddView.setOnClickListener(null);
        layoutFaceAddView = null;
        layoutFaceManageView.setOnClickListener(null);
        layoutFaceManageView = null;

        super.unbind();
    }
}
