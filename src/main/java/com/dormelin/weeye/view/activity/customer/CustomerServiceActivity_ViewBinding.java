/*
 * Connects CustomerServiceActivity's view fields to layout views by id and routes clicks on five
 * views to the activity's single onClick method. Each clickable view is kept in a field so that
 * unbind can detach its listener, and unbind clears the activity's fields in the reverse
 * direction. Binding runs once in the constructor, and unbind may be called only once.
 */
package com.dormelin.weeye.view.activity.customer;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.dormelin.weeye.R;

public class CustomerServiceActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Becomes null in unbind; the null value is how a second unbind is detected.
   */
  private CustomerServiceActivity target;

  private View tvSendView;
  private View customerAddView;
  private View llPhotoView;
  private View llAlbumView;
  private View llShortVideoView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(CustomerServiceActivity target) {
    // Searches the window's decor view, so any view anywhere in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. The description string names the field and
    // method to report in that error.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'sendTextView' and method 'onClick'");
    target.sendTextView = Utils.castView(view, R.id.tv_send, "field 'sendTextView'", TextView.class);
    tvSendView = view;
    // DebouncingOnClickListener passes a click to onClick, which switches on the view id, and
    // suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'editText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.customer_add, "field 'extensionImage' and method 'onClick'");
    target.extensionImage = Utils.castView(view, R.id.customer_add, "field 'extensionImage'", ImageView.class);
    customerAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.extensionLayout = Utils.findRequiredView(source, R.id.ll_extension, "field 'extensionLayout'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_msg, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // ll_photo, ll_album and ll_short_video only get click handlers. The activity has no fields
    // for them, so only this class keeps a reference.
    view = Utils.findRequiredView(source, R.id.ll_photo, "method 'onClick'");
    llPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_album, "method 'onClick'");
    llAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_short_video, "method 'onClick'");
    llShortVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // Calling unbind a second time throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendTextView = null;
    target.editText = null;
    target.extensionImage = null;
    target.extensionLayout = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;

    // Removing each listener breaks the reference from the views back to the activity, and the
    // saved views are then dropped.
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    customerAddView.setOnClickListener(null);
    customerAddView = null;
    llPhotoView.setOnClickListener(null);
    llPhotoView = null;
    llAlbumView.setOnClickListener(null);
    llAlbumView = null;
    llShortVideoView.setOnClickListener(null);
    llShortVideoView = null;

    // Runs after this class's own fields and listeners are cleared, so the base class unbinds
    // last.
    super.unbind();
  }
}
