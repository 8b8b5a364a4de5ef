/*
 * Binds ChimeNicknameActivity's name field and wires the save button to onSaveNickName, undoing
 * both on unbind.
 */
package com.dormelin.weeye.view.activity.setting.chime;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.ClearEditText;
import com.dormelin.weeye.R;

/**
 * 昵称修改
 *
 */
 
public class ChimeNicknameActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ChimeNicknameActivity target;

  /**
   * Kept so unbind can detach the save button's listener.
   */
  private View view7f0a009a;

  @UiThread
  public ChimeNicknameActivity_ViewBinding(ChimeNicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChimeNicknameActivity_ViewBinding(final ChimeNicknameActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.nickNameEditText = Utils.findRequiredViewAsType(source, R.id.clear_et_nickname, "field 'nickNameEditText'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onSaveNickName'");
    view7f0a009a = view;
    // Debouncing collapses taps that arrive before the first click is dispatched, so a rapid
    // double tap sends one rename request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because onSaveNickName takes no arguments.
        target.onSaveNickName();
      }
    });
  }

  @Override
  public void unbind() {
    ChimeNicknameActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.nickNameEditText = null;

    // Detaching the listener stops a late tap from reaching an activity whose fields are already
    // cleared.
    view7f0a009a.setOnClickListener(null);
    view7f0a009a = null;

    super.unbind();
  }
}
