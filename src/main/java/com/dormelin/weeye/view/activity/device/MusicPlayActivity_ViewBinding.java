/*
 * Binds MusicPlayActivity's song list, volume bar and text, song-name text and four image buttons
 * to the activity's fields. Clicks on the mode, previous, next and play buttons are sent to their
 * own handlers through debouncing listeners; only onPlayClick receives the clicked view. unbind
 * clears the fields, detaches those four listeners and may run only once.
 */
package com.dormelin.weeye.view.activity.device;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class MusicPlayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private MusicPlayActivity target;

  /**
   * Held only so unbind can remove the click listeners.
   */
  private View modeClickView;
  private View leftClickView;
  private View rightClickView;
  private View playClickView;

  /**
   * Searches from the window's decor view, so the content view must already be set.
   */
  public MusicPlayActivity_ViewBinding(MusicPlayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MusicPlayActivity_ViewBinding(MusicPlayActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails at once with its quoted description if the id is missing or has another
    // view type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.song_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTextSeek = Utils.findRequiredViewAsType(source, R.id.text_sound_bar, "field 'mTextSeek'", TextView.class);
    View modeView;
    target.mModeImage = Utils.castView(modeView = Utils.findRequiredView(source, R.id.btn_song_mode, "field 'mModeImage' and method 'onSongModeClick'"), R.id.btn_song_mode, "field 'mModeImage'", ImageView.class);
    this.modeClickView = modeView;
    modeView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSongModeClick();
      }
    });
    target.mImg_sound = Utils.findRequiredViewAsType(source, R.id.img_sound, "field 'mImg_sound'", ImageView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.sound_bar, "field 'mSeekBar'", SeekBar.class);
    View leftView;
    // The btn_left_click view fills mBtnLeft and calls onBtnLeftClick; btn_right_click fills
    // mBtnNext and calls onBtnRightClick.
    target.mBtnLeft = Utils.castView(leftView = Utils.findRequiredView(source, R.id.btn_left_click, "field 'mBtnLeft' and method 'onBtnLeftClick'"), R.id.btn_left_click, "field 'mBtnLeft'", ImageView.class);
    this.leftClickView = leftView;
    leftView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnLeftClick();
      }
    });
    View rightView;
    target.mBtnNext = Utils.castView(rightView = Utils.findRequiredView(source, R.id.btn_right_click, "field 'mBtnNext' and method 'onBtnRightClick'"), R.id.btn_right_click, "field 'mBtnNext'", ImageView.class);
    this.rightClickView = rightView;
    rightView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRightClick();
      }
    });
    View playView;
    target.mBtnPlay = Utils.castView(playView = Utils.findRequiredView(source, R.id.btn_play_click, "field 'mBtnPlay' and method 'onPlayClick'"), R.id.btn_play_click, "field 'mBtnPlay'", ImageView.class);
    this.playClickView = playView;
    playView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayClick(p0);
      }
    });
    target.mSongName = Utils.findRequiredViewAsType(source, R.id.btn_song_name, "field 'mSongName'", TextView.class);
  }

  @Override
  public void unbind() {
    MusicPlayActivity target = this.target;
    // Unbinding twice throws rather than clearing an already cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mTextSeek = null;
    target.mModeImage = null;
    target.mImg_sound = null;
    target.mSeekBar = null;
    target.mBtnLeft = null;
    target.mBtnNext = null;
    target.mBtnPlay = null;
    target.mSongName = null;

    // Detaching matters because each listener holds a reference to the activity.
    this.modeClickView.setOnClickListener(null);
    this.modeClickView = null;
    this.leftClickView.setOnClickListener(null);
    this.leftClickView = null;
    this.rightClickView.setOnClickListener(null);
    this.rightClickView = null;
    this.playClickView.setOnClickListener(null);
    this.playClickView = null;

    super.unbind();
  }
}
