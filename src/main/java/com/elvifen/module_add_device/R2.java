/*
 * Holds 61 view ids in the nested id class, valued 0x7f000001 through 0x7f00003d with no gaps or
 * repeats. The names run in ASCII order, where capitals sort before an underscore, so ivRetry
 * comes before iv_back and tvDeviceRegister before tv_add_ap.
 */
package com.elvifen.module_add_device;

// ButterKnife's constant resource ids for this module: the names its @BindView and @OnClick
// annotations use. Only the names matter; the *_ViewBinding classes look views up through R.
public final class R2 {

  /**
   * Nesting the ids in a class named id lets annotations write R2.id.name, the same form R uses.
   */
  public static final class id {
    /**
     * These are static final int constants, so Java inlines their values into every class that
     * uses them. A changed value takes effect only when those classes are recompiled, and each
     * value must stay a constant expression to be allowed as an annotation argument.
     */
    public static final int add_cameraclick = 0x7f000001;
    public static final int cb_confirm = 0x7f000002;
    public static final int device_img = 0x7f000003;
    public static final int frameRateList = 0x7f000004;
    public static final int gridView = 0x7f000005;
    public static final int indicator = 0x7f000006;
    public static final int ivRetry = 0x7f000007;
    public static final int iv_back = 0x7f000008;
    public static final int iv_doorbell_view = 0x7f000009;
    public static final int iv_edit_device_name = 0x7f00000a;
    public static final int iv_full_screen = 0x7f00000b;
    public static final int iv_play = 0x7f00000c;
    public static final int iv_play_small = 0x7f00000d;
    public static final int iv_play_sound = 0x7f00000e;
    public static final int iv_preview = 0x7f00000f;
    public static final int iv_sound_img = 0x7f000010;
    public static final int layout_control = 0x7f000011;
    public static final int layout_frame = 0x7f000012;
    public static final int layout_play = 0x7f000013;
    public static final int layout_retry = 0x7f000014;
    public static final int left_recycler_view = 0x7f000015;
    public static final int loadingView = 0x7f000016;
    public static final int loading_dialog_img = 0x7f000017;
    public static final int loading_failed_img = 0x7f000018;
    public static final int loading_ok_img = 0x7f000019;
    public static final int pps_back_home = 0x7f00001a;
    public static final int pps_next = 0x7f00001b;
    public static final int ptr_recycler_view = 0x7f00001c;
    public static final int right_recycler_view = 0x7f00001d;
    public static final int rv_device_list = 0x7f00001e;
    public static final int scan_camera_name = 0x7f00001f;
    public static final int scan_camera_type = 0x7f000020;
    public static final int sdv_sketch = 0x7f000021;
    public static final int search_progress = 0x7f000022;
    public static final int seekBar = 0x7f000023;
    public static final int simple_draweeview_ap = 0x7f000024;
    public static final int simple_draweeview_qr = 0x7f000025;
    public static final int surfaceView = 0x7f000026;
    public static final int tvDeviceRegister = 0x7f000027;
    public static final int tv_add_ap = 0x7f000028;
    public static final int tv_add_qr = 0x7f000029;
    public static final int tv_back_home = 0x7f00002a;
    public static final int tv_current_time = 0x7f00002b;
    public static final int tv_des = 0x7f00002c;
    public static final int tv_des_title = 0x7f00002d;
    public static final int tv_fail_des = 0x7f00002e;
    public static final int tv_feedback = 0x7f00002f;
    public static final int tv_help = 0x7f000030;
    public static final int tv_left_set = 0x7f000031;
    public static final int tv_mechanical_bell = 0x7f000032;
    public static final int tv_next = 0x7f000033;
    public static final int tv_no_bell = 0x7f000034;
    public static final int tv_other_method = 0x7f000035;
    public static final int tv_other_mode = 0x7f000036;
    public static final int tv_power_on_des = 0x7f000037;
    public static final int tv_power_on_title = 0x7f000038;
    public static final int tv_secret = 0x7f000039;
    public static final int tv_title = 0x7f00003a;
    public static final int tv_total_time = 0x7f00003b;
    public static final int tv_wireless_bell = 0x7f00003c;
    /**
     * viewPager holds the last and highest value, so an id added after it would take 0x7f00003e to
     * keep the values unique and consecutive.
     */
    public static final int viewPager = 0x7f00003d;
  }
}
