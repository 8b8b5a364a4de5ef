/*
 * Binds the views of a PirDoubleActivity layout into the activity's fields. Clicks on the left PIR
 * image, the right PIR image and the light duration row all go to the activity's single
 * onViewClicked handler. The constructor must run after the activity's content view is set,
 * because every lookup is required and fails if an id is absent. unbind reverses the work once: it
 * clears the fields, detaches the three click listeners and then lets the base binding clean up.
 */
package com.dormelin.weeye.view.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenrofen.base.base.activity.BaseActivity_ViewBinding;
import com.fenrofen.base.view.SwitchButton;
import com.dormelin.weeye.R;

public class PirDoubleActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Held until unbind so that a second unbind can be detected; null means the bindings were
   * already cleared.
   */
  private PirDoubleActivity target;

  /**
   * The three click-view fields keep the views that received listeners, so unbind can remove those
   * listeners after the activity's fields are nulled.
   */
  private View imgPirLeftClickView;

  private View imgPirRightClickView;

  private View layoutLightDurationClickView;

  @UiThread
  public PirDoubleActivity_ViewBinding(PirDoubleActivity target) {
    // Uses the window decor view as the search root, so the activity's layout must already be
    // inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PirDoubleActivity_ViewBinding(final PirDoubleActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imgFlightIcon = Utils.findRequiredViewAsType(source, R.id.img_flight_icon, "field 'imgFlightIcon'", ImageView.class);
    View view;
    // The lookup is done once, and the same view both fills the field and receives the listener.
    // The description string is used only in the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.img_pir_left, "field 'imgPirLeft' and method 'onViewClicked'");
    target.imgPirLeft = Utils.castView(view, R.id.img_pir_left, "field 'imgPirLeft'", ImageView.class);
    imgPirLeftClickView = view;
    // The debouncing listener drops rapid repeated taps. All three clickable views pass the
    // clicked view, so onViewClicked can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pir_right, "field 'imgPirRight' and method 'onViewClicked'");
    target.imgPirRight = Utils.castView(view, R.id.img_pir_right, "field 'imgPirRight'", ImageView.class);
    imgPirRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_light_duration, "field 'layoutLightDuration' and method 'onViewClicked'");
    target.layoutLightDuration = view;
    layoutLightDurationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_light_duration = Utils.findRequiredViewAsType(source, R.id.tv_light_duration, "field 'tv_light_duration'", TextView.class);
    target.layoutDoublePir = Utils.findRequiredView(source, R.id.layout_double_pir, "field 'layoutDoublePir'");
    target.layoutFlight4t = Utils.findRequiredView(source, R.id.layout_flight_4t, "field 'layoutFlight4t'");
    target.layoutFlight3t = Utils.findRequiredView(source, R.id.layout_flight_3t, "field 'layoutFlight3t'");
    target.switchLinkLight = Utils.findRequiredViewAsType(source, R.id.switch_link_light, "field 'switchLinkLight'", SwitchButton.class);
    target.switchLinkSiren = Utils.findRequiredViewAsType(source, R.id.switch_link_siren, "field 'switchLinkSiren'", SwitchButton.class);
  }

  @Override
  public void unbind() {
    PirDoubleActivity target = this.target;
    // A second unbind throws instead of reaching the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgFlightIcon = null;
    target.imgPirLeft = null;
    target.imgPirRight = null;
    target.recyclerView = null;
    target.layoutLightDuration = null;
    target.tv_light_duration = null;
    target.layoutDoublePir = null;
    target.layoutFlight4t = null;
    target.layoutFlight3t = null;
    target.switchLinkLight = null;
    target.switchLinkSiren = null;

    // Removing the listeners means the detached views no longer hold a reference to the activity.
    imgPirLeftClickView.setOnClickListener(null);
    imgPirLeftClickView = null;
    imgPirRightClickView.setOnClickListener(null);
    imgPirRightClickView = null;
    layoutLightDurationClickView.setOnClickListener(null);
    layoutLightDurationClickView = null;

    // Base cleanup runs last, after this class has released its own bindings.
    super.unbind();
  }
}
