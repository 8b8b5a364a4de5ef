/*
 * Holds the views of the app debug screen (layout activity_app_debug): the title bar, the app build and server rows, the row that opens the IoT information and the logged-in user's rows.
 */
package com.fenrofen.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenrofen.base.R;

public final class ActivityAppDebugBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ActivityActionbarBinding titleBar;

  @NonNull
  public final TextView tvSourceApp;

  @NonNull
  public final TextView tvVersionName;

  @NonNull
  public final TextView tvVersionCode;

  @NonNull
  public final TextView tvAppUiType;

  @NonNull
  public final TextView tvDomainName;

  @NonNull
  public final TextView tvRedirectDomainName;

  @NonNull
  public final LinearLayout layoutAppConfig;

  @NonNull
  public final TextView tvPhoneCode;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPushAlias;

  @NonNull
  public final TextView tvLoginTime;

  /**
   * Looks up every view in field order through find, which throws on the first missing one, so a
   * half-filled binding is never returned.
   */
  private ActivityAppDebugBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The included title bar is found by its include id and then bound as an action bar, so a
    // title bar lacking any of its own children also throws here, naming that child.
    this.titleBar = ActivityActionbarBinding.bind(find(rootView, R.id.title_bar));
    this.tvSourceApp = find(rootView, R.id.tv_source_app);
    this.tvVersionName = find(rootView, R.id.tv_version_name);
    this.tvVersionCode = find(rootView, R.id.tv_version_code);
    this.tvAppUiType = find(rootView, R.id.tv_app_ui_type);
    this.tvDomainName = find(rootView, R.id.tv_domain_name);
    this.tvRedirectDomainName = find(rootView, R.id.tv_redirect_domain_name);
    this.layoutAppConfig = find(rootView, R.id.layout_app_config);
    this.tvPhoneCode = find(rootView, R.id.tv_phone_code);
    this.tvAccount = find(rootView, R.id.tv_account);
    this.tvUserId = find(rootView, R.id.tv_user_id);
    this.tvNickname = find(rootView, R.id.tv_nickname);
    this.tvPushAlias = find(rootView, R.id.tv_push_alias);
    this.tvLoginTime = find(rootView, R.id.tv_login_time);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppDebugBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so layout params still come from parent; the explicit addView does the
    // attaching when asked.
    View root = inflater.inflate(R.layout.activity_app_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppDebugBinding bind(@NonNull View rootView) {
    // The root must be a LinearLayout or the cast throws; all view lookups happen in the
    // constructor.
    return new ActivityAppDebugBinding((LinearLayout) rootView);
  }

  /** The child with the id; throws, naming the id, when the layout lacks it. */
  private static <T extends View> T find(View rootView, int id) {
    // findChildViewById searches the views below rootView, not rootView itself, so an id placed on
    // the root is reported missing.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }
}
