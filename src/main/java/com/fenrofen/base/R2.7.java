package com.fenrofen.base;

// Resource-ID holder: the nested classes list constant resource IDs by resource type.
public final class R2 {

    /**
     * Layout IDs run from 0x1e4f to 0x1e66 with no gaps: 24 names, each one more than the one
     * before. This range does not overlap the id range (0x1286 to 0x145e) or the integer range
     * (0x1bfa to 0x1c1c).
     */
    public static final class layout {
        /**
         * Values follow the alphabetical order of the names. A name added between two existing
         * entries has no free number unless everything after it is renumbered, and reusing a
         * neighbour's value would make two names resolve to the same resource.
         */
        public static final int test_design_checkbox = 0x1e4f;
        public static final int test_design_radiobutton = 0x1e50;
        public static final int test_network = 0x1e51;
        public static final int test_reflow_chipgroup = 0x1e52;
        public static final int test_toolbar = 0x1e53;
        public static final int test_toolbar_custom_background = 0x1e54;
        public static final int test_toolbar_elevation = 0x1e55;
        public static final int test_toolbar_surface = 0x1e56;
        public static final int text_info_body_view = 0x1e57;
        public static final int text_view_with_line_height_from_appearance = 0x1e58;
        public static final int text_view_with_line_height_from_layout = 0x1e59;
        public static final int text_view_with_line_height_from_style = 0x1e5a;
        public static final int text_view_with_theme_line_height = 0x1e5b;
        public static final int text_view_without_line_height = 0x1e5c;
        public static final int tip_layout = 0x1e5d;
        public static final int toolbar = 0x1e5e;
        public static final int tooltip = 0x1e5f;
        public static final int traffic_order_item = 0x1e60;
        public static final int traffic_packet_history_item = 0x1e61;
        public static final int traffic_packet_item = 0x1e62;
        public static final int view_guild = 0x1e63;
        public static final int viewpager = 0x1e64;
        public static final int wallet_test_layout = 0x1e65;
        /**
         * This is the last layout ID, 0x1e66, which is 0x1e4f plus 23. A new layout appended here
         * would take 0x1e67.
         */
        public static final int window_preview = 0x1e66;
    }

    /**
     * These are IDs of integer resources, not the integers themselves. For example,
     * abc_max_action_buttons holds 0x1bfc, which is not a button count, so the real value has to
     * be looked up through the resource system. The range is 0x1bfa to 0x1c1c: 35 names,
     * consecutive.
     */
    public static final class integer {
        /**
         * The first integer ID is 0x1bfa. The last one, type_header, is 0x1bfa plus 34, which is
         * 0x1c1c.
         */
        public static final int abc_config_activityDefaultDur = 0x1bfa;
        public static final int abc_config_activityShortDur = 0x1bfb;
        public static final int abc_max_action_buttons = 0x1bfc;
        public static final int activity_anim_dura = 0x1bfd;
        public static final int anim_duration_long = 0x1bfe;
        public static final int animation_default_duration = 0x1bff;
        public static final int app_bar_elevation_anim_duration = 0x1c00;
        public static final int bottom_sheet_slide_duration = 0x1c01;
        public static final int cancel_button_image_alpha = 0x1c02;
        public static final int config_tooltipAnimTime = 0x1c03;
        public static final int design_snackbar_text_max_lines = 0x1c04;
        public static final int design_tab_indicator_anim_duration_ms = 0x1c05;
        /**
         * Like the rest of this class, this field is a resource ID (0x1c06). Comparing it directly
         * with a version number would compare against the ID, not the stored version.
         */
        public static final int google_play_services_version = 0x1c06;
        public static final int hide_password_duration = 0x1c07;
        public static final int landscape_initial_ratio = 0x1c08;
        public static final int landscape_secondary_ratio = 0x1c09;
        public static final int main_navigation_icon_size = 0x1c0a;
        public static final int main_navigation_text_size = 0x1c0b;
        public static final int mtrl_badge_max_character_count = 0x1c0c;
        public static final int mtrl_btn_anim_delay_ms = 0x1c0d;
        public static final int mtrl_btn_anim_duration_ms = 0x1c0e;
        public static final int mtrl_calendar_header_orientation = 0x1c0f;
        public static final int mtrl_calendar_selection_text_lines = 0x1c10;
        public static final int mtrl_calendar_year_selector_span = 0x1c11;
        public static final int mtrl_card_anim_delay_ms = 0x1c12;
        public static final int mtrl_card_anim_duration_ms = 0x1c13;
        public static final int mtrl_chip_anim_duration = 0x1c14;
        public static final int mtrl_tab_indicator_anim_duration_ms = 0x1c15;
        public static final int photos_columns_easy_photos = 0x1c16;
        public static final int show_password_duration = 0x1c17;
        public static final int status_bar_notification_info_maxnum = 0x1c18;
        /**
         * Four consecutive IDs are used here: type_child 0x1c19, type_empty 0x1c1a, type_footer
         * 0x1c1b and type_header 0x1c1c. They are distinct values, but their order comes from the
         * names, not from any meaning of the types.
         */
        public static final int type_child = 0x1c19;
        public static final int type_empty = 0x1c1a;
        public static final int type_footer = 0x1c1b;
        public static final int type_header = 0x1c1c;
    }

    /**
     * View and item IDs run from 0x1286 to 0x145e: 473 names, each one more than the one before.
     * Field names only need to be unique in their own nested class, so the same name could also
     * appear under layout or integer as a separate constant.
     */
    public static final class id {
        /**
         * The ordering is by character code, so all names that start with an uppercase letter
         * (BOTTOM_END to Translate, 0x1286 to 0x1298) come before every lowercase name.
         * about_layout follows directly at 0x1299.
         */
        public static final int BOTTOM_END = 0x1286;
        public static final int BOTTOM_START = 0x1287;
        public static final int BaseQuickAdapter_databinding_support = 0x1288;
        public static final int BaseQuickAdapter_dragging_support = 0x1289;
        public static final int BaseQuickAdapter_swiping_support = 0x128a;
        public static final int BaseQuickAdapter_viewholder_support = 0x128b;
        /**
         * FILL (0x128c) and fill (0x143e) differ only in case. Java treats them as two separate
         * fields with different values, so picking the wrong one compiles without complaint.
         */
        public static final int FILL = 0x128c;
        public static final int FixedBehind = 0x128d;
        public static final int FixedFront = 0x128e;
        public static final int MatchLayout = 0x128f;
        public static final int NO_DEBUG = 0x1290;
        public static final int SHOW_ALL = 0x1291;
        public static final int SHOW_PATH = 0x1292;
        public static final int SHOW_PROGRESS = 0x1293;
        public static final int STROKE = 0x1294;
        public static final int Scale = 0x1295;
        public static final int TOP_END = 0x1296;
        public static final int TOP_START = 0x1297;
        public static final int Translate = 0x1298;
        /**
         * This is the first lowercase name. Its value, 0x1299, is one more than Translate because
         * the uppercase block ends there.
         */
        public static final int about_layout = 0x1299;
        public static final int about_rl = 0x129a;
        public static final int about_text = 0x129b;
        public static final int accelerate = 0x129c;
        public static final int accessibility_action_clickable_span = 0x129d;
        /**
         * The numbered accessibility actions are ordered as text, not as numbers. _0 is 0x129e, _1
         * is 0x129f, _10 is 0x12a0, and _2 only comes later at 0x12aa, so an action's value cannot
         * be worked out from its suffix.
         */
        public static final int accessibility_custom_action_0 = 0x129e;
        public static final int accessibility_custom_action_1 = 0x129f;
        public static final int accessibility_custom_action_10 = 0x12a0;
        public static final int accessibility_custom_action_11 = 0x12a1;
        public static final int accessibility_custom_action_12 = 0x12a2;
        public static final int accessibility_custom_action_13 = 0x12a3;
        public static final int accessibility_custom_action_14 = 0x12a4;
        public static final int accessibility_custom_action_15 = 0x12a5;
        public static final int accessibility_custom_action_16 = 0x12a6;
        public static final int accessibility_custom_action_17 = 0x12a7;
        public static final int accessibility_custom_action_18 = 0x12a8;
        public static final int accessibility_custom_action_19 = 0x12a9;
        public static final int accessibility_custom_action_2 = 0x12aa;
        public static final int accessibility_custom_action_20 = 0x12ab;
        public static final int accessibility_custom_action_21 = 0x12ac;
        public static final int accessibility_custom_action_22 = 0x12ad;
        public static final int accessibility_custom_action_23 = 0x12ae;
        public static final int accessibility_custom_action_24 = 0x12af;
        public static final int accessibility_custom_action_25 = 0x12b0;
        public static final int accessibility_custom_action_26 = 0x12b1;
        public static final int accessibility_custom_action_27 = 0x12b2;
        public static final int accessibility_custom_action_28 = 0x12b3;
        public static final int accessibility_custom_action_29 = 0x12b4;
        public static final int accessibility_custom_action_3 = 0x12b5;
        public static final int accessibility_custom_action_30 = 0x12b6;
        public static final int accessibility_custom_action_31 = 0x12b7;
        public static final int accessibility_custom_action_4 = 0x12b8;
        public static final int accessibility_custom_action_5 = 0x12b9;
        public static final int accessibility_custom_action_6 = 0x12ba;
        public static final int accessibility_custom_action_7 = 0x12bb;
        public static final int accessibility_custom_action_8 = 0x12bc;
        /**
         * The accessibility block holds 32 names, _0 to _31, covering 0x129e to 0x12bd. _9 closes
         * it because "9" sorts after every other suffix.
         */
        public static final int accessibility_custom_action_9 = 0x12bd;
        public static final int accountNumFriend = 0x12be;
        public static final int accountNum_delete = 0x12bf;
        public static final int accountNum_input = 0x12c0;
        public static final int account_name_tv = 0x12c1;
        public static final int account_text = 0x12c2;
        public static final int account_tv = 0x12c3;
        public static final int action0 = 0x12c4;
        public static final int action_bar = 0x12c5;
        public static final int action_bar_activity_content = 0x12c6;
        public static final int action_bar_container = 0x12c7;
        public static final int action_bar_root = 0x12c8;
        public static final int action_bar_spinner = 0x12c9;
        public static final int action_bar_subtitle = 0x12ca;
        public static final int action_bar_title = 0x12cb;
        public static final int action_container = 0x12cc;
        public static final int action_context_bar = 0x12cd;
        public static final int action_divider = 0x12ce;
        public static final int action_image = 0x12cf;
        public static final int action_menu_divider = 0x12d0;
        public static final int action_menu_presenter = 0x12d1;
        public static final int action_mode_bar = 0x12d2;
        public static final int action_mode_bar_stub = 0x12d3;
        public static final int action_mode_close_button = 0x12d4;
        public static final int action_settings = 0x12d5;
        public static final int action_text = 0x12d6;
        public static final int actionbar = 0x12d7;
        public static final int actions = 0x12d8;
        public static final int activity_chooser_view_content = 0x12d9;
        public static final int ad_frame_easy_photos = 0x12da;
        public static final int add = 0x12db;
        public static final int addNoSuit = 0x12dc;
        public static final int add_cameraclick = 0x12dd;
        public static final int add_rl = 0x12de;
        public static final int add_view_ll = 0x12df;
        public static final int adjust_height = 0x12e0;
        public static final int adjust_width = 0x12e1;
        public static final int agree = 0x12e2;
        public static final int alarmContent = 0x12e3;
        public static final int album_open = 0x12e4;
        public static final int alertTitle = 0x12e5;
        public static final int alignBounds = 0x12e6;
        public static final int alignMargins = 0x12e7;
        public static final int aligned = 0x12e8;
        public static final int alipay_img = 0x12e9;
        public static final int alipay_rl = 0x12ea;
        public static final int always = 0x12eb;
        public static final int android_pay = 0x12ec;
        public static final int android_pay_dark = 0x12ed;
        public static final int android_pay_light = 0x12ee;
        public static final int android_pay_light_with_border = 0x12ef;
        public static final int animateToEnd = 0x12f0;
        public static final int animateToStart = 0x12f1;
        public static final int app_version_layout = 0x12f2;
        public static final int arrow_day_color = 0x12f3;
        public static final int arrow_day_night = 0x12f4;
        public static final int arrow_img = 0x12f5;
        public static final int arrow_light_duration = 0x12f6;
        public static final int arrow_nickname = 0x12f7;
        public static final int arrow_roi = 0x12f8;
        public static final int arrow_sound_light = 0x12f9;
        public static final int asConfigured = 0x12fa;
        public static final int async = 0x12fb;
        public static final int auto = 0x12fc;
        public static final int autoComplete = 0x12fd;
        public static final int autoCompleteToEnd = 0x12fe;
        public static final int autoCompleteToStart = 0x12ff;
        public static final int auto_focus = 0x1300;
        public static final int automatic = 0x1301;
        public static final int back = 0x1302;
        public static final int back_img = 0x1303;
        public static final int back_tiny = 0x1304;
        public static final int back_tv = 0x1305;
        public static final int barrier = 0x1306;
        public static final int baseline = 0x1307;
        public static final int battery_level = 0x1308;
        public static final int battery_manager_line = 0x1309;
        public static final int battery_time_layout = 0x130a;
        public static final int beginning = 0x130b;
        public static final int below_section_mark = 0x130c;
        public static final int bg_loading = 0x130d;
        public static final int blocking = 0x130e;
        public static final int book_now = 0x130f;
        public static final int bottom = 0x1310;
        public static final int bottomLayout = 0x1311;
        public static final int bottom_calendar = 0x1312;
        public static final int bottom_enlarge = 0x1313;
        public static final int bottom_line = 0x1314;
        public static final int bottom_progress = 0x1315;
        public static final int bottom_pronunciation = 0x1316;
        public static final int bottom_record = 0x1317;
        public static final int bottom_seek_progress = 0x1318;
        public static final int bottom_sides = 0x1319;
        public static final int bottom_snop = 0x131a;
        public static final int bottom_tools = 0x131b;
        public static final int bottom_view = 0x131c;
        public static final int bottom_voice = 0x131d;
        public static final int bounce = 0x131e;
        public static final int box_count = 0x131f;
        public static final int brightness_progressbar = 0x1320;
        public static final int browser_actions_header_text = 0x1321;
        public static final int browser_actions_menu_item_icon = 0x1322;
        public static final int browser_actions_menu_item_text = 0x1323;
        public static final int browser_actions_menu_items = 0x1324;
        public static final int browser_actions_menu_view = 0x1325;
        public static final int btn = 0x1326;
        public static final int btnCancel = 0x1327;
        public static final int btnSubmit = 0x1328;
        public static final int btn_1 = 0x1329;
        public static final int btn_2 = 0x132a;
        public static final int btn_3 = 0x132b;
        public static final int btn_accept = 0x132c;
        public static final int btn_add = 0x132d;
        public static final int btn_bind = 0x132e;
        public static final int btn_bottom = 0x132f;
        public static final int btn_cancel = 0x1330;
        public static final int btn_change_server = 0x1331;
        public static final int btn_connect = 0x1332;
        public static final int btn_custom = 0x1333;
        public static final int btn_delete = 0x1334;
        public static final int btn_done = 0x1335;
        public static final int btn_down_load = 0x1336;
        public static final int btn_finish = 0x1337;
        public static final int btn_format = 0x1338;
        public static final int btn_guide_close = 0x1339;
        public static final int btn_know = 0x133a;
        public static final int btn_left_click = 0x133b;
        public static final int btn_message = 0x133c;
        public static final int btn_ok = 0x133d;
        public static final int btn_pair = 0x133e;
        public static final int btn_pay = 0x133f;
        public static final int btn_pick_photo = 0x1340;
        public static final int btn_pick_video = 0x1341;
        public static final int btn_play = 0x1342;
        public static final int btn_play_click = 0x1343;
        public static final int btn_preview = 0x1344;
        public static final int btn_refresh = 0x1345;
        public static final int btn_refuse = 0x1346;
        public static final int btn_remove = 0x1347;
        public static final int btn_reset = 0x1348;
        public static final int btn_right_click = 0x1349;
        public static final int btn_save = 0x134a;
        public static final int btn_song_mode = 0x134b;
        public static final int btn_song_name = 0x134c;
        public static final int btn_take_photo = 0x134d;
        public static final int btn_test = 0x134e;
        public static final int btn_test1 = 0x134f;
        public static final int btn_test2 = 0x1350;
        public static final int btn_ui_1 = 0x1351;
        public static final int btn_ui_2 = 0x1352;
        public static final int btn_ui_3 = 0x1353;
        public static final int btn_ui_4 = 0x1354;
        public static final int btn_unbind_device = 0x1355;
        public static final int btn_update = 0x1356;
        public static final int btn_upgrade = 0x1357;
        /**
         * With single-digit suffixes, text order and number order agree. btn_video_type_n is
         * 0x1358 plus n for n from 0 to 9, so _0 is 0x1358 and _9 is 0x1361. A two-digit suffix
         * added here would break that pattern, as it does in the accessibility block.
         */
        public static final int btn_video_type_0 = 0x1358;
        public static final int btn_video_type_1 = 0x1359;
        public static final int btn_video_type_2 = 0x135a;
        public static final int btn_video_type_3 = 0x135b;
        public static final int btn_video_type_4 = 0x135c;
        public static final int btn_video_type_5 = 0x135d;
        public static final int btn_video_type_6 = 0x135e;
        public static final int btn_video_type_7 = 0x135f;
        public static final int btn_video_type_8 = 0x1360;
        public static final int btn_video_type_9 = 0x1361;
        public static final int button = 0x1362;
        public static final int buttonPanel = 0x1363;
        public static final int buyButton = 0x1364;
        public static final int buy_now = 0x1365;
        public static final int buy_type_rg = 0x1366;
        public static final int buy_with = 0x1367;
        public static final int buy_with_google = 0x1368;
        public static final int cache_arrow = 0x1369;
        public static final int cache_size_text = 0x136a;
        public static final int calendar = 0x136b;
        public static final int calendarCenter = 0x136c;
        public static final int calendarLeft = 0x136d;
        public static final int calendarRight = 0x136e;
        public static final int camera = 0x136f;
        public static final int camera_layout = 0x1370;
        public static final int can_top = 0x1371;
        public static final int cancel = 0x1372;
        public static final int cancel_action = 0x1373;
        public static final int cancel_button = 0x1374;
        /**
         * card_0 (0x1375) and card_1 (0x1376) are adjacent. That holds only because no other name
         * sorts between them.
         */
        public static final int card_0 = 0x1375;
        public static final int card_1 = 0x1376;
        public static final int cardview = 0x1377;
        public static final int cb_agree = 0x1378;
        public static final int cb_all = 0x1379;
        public static final int cb_confirm = 0x137a;
        public static final int cb_event = 0x137b;
        public static final int cb_never_tip = 0x137c;
        public static final int cb_show_pwd = 0x137d;
        public static final int cbx_mute = 0x137e;
        public static final int cbx_talk = 0x137f;
        public static final int cbx_user_policy = 0x1380;
        public static final int center = 0x1381;
        public static final int centerCrop = 0x1382;
        public static final int centerInside = 0x1383;
        public static final int chain = 0x1384;
        public static final int chains = 0x1385;
        public static final int challengeInfoHeaderTextView = 0x1386;
        public static final int challengeInfoLabelTextView = 0x1387;
        public static final int challengeInfoTextView = 0x1388;
        public static final int change_camera = 0x1389;
        public static final int change_language = 0x138a;
        public static final int change_password_layout = 0x138b;
        public static final int change_password_line = 0x138c;
        public static final int changing = 0x138d;
        public static final int checkbox = 0x138e;
        public static final int checkbox_pwd = 0x138f;
        public static final int checked = 0x1390;
        public static final int chime_next = 0x1391;
        public static final int chime_pause = 0x1392;
        public static final int chime_setting = 0x1393;
        public static final int chime_voice = 0x1394;
        public static final int chip = 0x1395;
        /**
         * chip, chip1, chip2 and chip3 are consecutive (0x1395 to 0x1398) because a shorter name
         * sorts before any longer name that starts with it. chip_group follows at 0x1399, since
         * "_" sorts after the digits.
         */
        public static final int chip1 = 0x1396;
        public static final int chip2 = 0x1397;
        public static final int chip3 = 0x1398;
        public static final int chip_group = 0x1399;
        public static final int chk_no_longer_show = 0x139a;
        public static final int chk_playback_playing = 0x139b;
        public static final int chronometer = 0x139c;
        public static final int circle_camera_preview = 0x139d;
        public static final int circle_progress_view = 0x139e;
        public static final int city_layout = 0x139f;
        public static final int cl_root = 0x13a0;
        public static final int clarity = 0x13a1;
        public static final int classic = 0x13a2;
        public static final int clear_cache_layout = 0x13a3;
        public static final int clear_ec_pwd = 0x13a4;
        public static final int clear_ec_pwd_1 = 0x13a5;
        public static final int clear_et_nickname = 0x13a6;
        public static final int clear_et_pwd = 0x13a7;
        /**
         * clear_et_pwd1 (0x13a8) follows clear_et_pwd (0x13a7), and clear_ec_pwd_1 (0x13a5)
         * follows clear_ec_pwd (0x13a4). These pairs differ only by an underscore, so they are
         * easy to confuse.
         */
        public static final int clear_et_pwd1 = 0x13a8;
        public static final int clear_rl = 0x13a9;
        public static final int clear_text = 0x13aa;
        public static final int close = 0x13ab;
        public static final int cloud_mount_tv = 0x13ac;
        public static final int cloud_price_tv = 0x13ad;
        public static final int codeEditTextField = 0x13ae;
        public static final int collapseActionView = 0x13af;
        public static final int column = 0x13b0;
        public static final int column_reverse = 0x13b1;
        public static final int com_facebook_body_frame = 0x13b2;
        public static final int com_facebook_button_xout = 0x13b3;
        public static final int com_facebook_device_auth_instructions = 0x13b4;
        public static final int com_facebook_fragment_container = 0x13b5;
        public static final int com_facebook_login_activity_progress_bar = 0x13b6;
        public static final int com_facebook_login_fragment_progress_bar = 0x13b7;
        public static final int com_facebook_smart_instructions_0 = 0x13b8;
        public static final int com_facebook_smart_instructions_or = 0x13b9;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x13ba;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x13bb;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x13bc;
        public static final int com_privacy_policy = 0x13bd;
        public static final int com_user_agreement = 0x13be;
        public static final int common_horizontal_line = 0x13bf;
        public static final int complete = 0x13c0;
        public static final int confirm_account_button = 0x13c1;
        public static final int confirm_account_message1 = 0x13c2;
        public static final int confirm_account_message2 = 0x13c3;
        public static final int confirm_account_title = 0x13c4;
        public static final int confirm_button = 0x13c5;
        public static final int confirmation_code = 0x13c6;
        public static final int constraint_top_navigation_bar = 0x13c7;
        public static final int container = 0x13c8;
        public static final int content = 0x13c9;
        public static final int contentPanel = 0x13ca;
        public static final int content_container = 0x13cb;
        public static final int content_image = 0x13cc;
        public static final int content_text = 0x13cd;
        public static final int coordinator = 0x13ce;
        public static final int cos = 0x13cf;
        public static final int create_time_rl = 0x13d0;
        public static final int crop_image = 0x13d1;
        public static final int current = 0x13d2;
        public static final int custom = 0x13d3;
        public static final int customPanel = 0x13d4;
        public static final int customer_add = 0x13d5;
        public static final int customer_name = 0x13d6;
        public static final int cut = 0x13d7;
        public static final int cv = 0x13d8;
        public static final int cv_custom = 0x13d9;
        public static final int cv_delete = 0x13da;
        public static final int cv_device_info = 0x13db;
        public static final int cv_reset = 0x13dc;
        public static final int cv_unbind_device = 0x13dd;
        public static final int dark = 0x13de;
        public static final int dataBinding = 0x13df;
        public static final int date = 0x13e0;
        public static final int date_picker_actions = 0x13e1;
        public static final int date_title = 0x13e2;
        public static final int day = 0x13e3;
        public static final int day_night_value = 0x13e4;
        public static final int decelerate = 0x13e5;
        public static final int decelerateAndComplete = 0x13e6;
        public static final int decode = 0x13e7;
        public static final int decode_failed = 0x13e8;
        public static final int decode_succeeded = 0x13e9;
        public static final int decor_content_parent = 0x13ea;
        public static final int default_activity_button = 0x13eb;
        public static final int degree_seek_bar = 0x13ec;
        public static final int delete = 0x13ed;
        public static final int deltaRelative = 0x13ee;
        public static final int desc_scan_code = 0x13ef;
        public static final int design_bottom_sheet = 0x13f0;
        public static final int design_menu_item_action_area = 0x13f1;
        public static final int design_menu_item_action_area_stub = 0x13f2;
        public static final int design_menu_item_text = 0x13f3;
        public static final int design_navigation_view = 0x13f4;
        public static final int detection_alarm_line = 0x13f5;
        public static final int deviceName = 0x13f6;
        public static final int deviceType = 0x13f7;
        public static final int device_img = 0x13f8;
        public static final int device_info_layout = 0x13f9;
        public static final int device_layout = 0x13fa;
        public static final int device_type_img = 0x13fb;
        public static final int device_version_layout = 0x13fc;
        public static final int dialog_button = 0x13fd;
        public static final int dimensions = 0x13fe;
        public static final int direct = 0x13ff;
        public static final int disableHome = 0x1400;
        public static final int display_always = 0x1401;
        public static final int divide_line = 0x1402;
        public static final int divider = 0x1403;
        public static final int dividerLine = 0x1404;
        public static final int dividingLine = 0x1405;
        public static final int donate_with = 0x1406;
        public static final int donate_with_google = 0x1407;
        public static final int done_cancel_bar = 0x1408;
        public static final int dragDown = 0x1409;
        public static final int dragEnd = 0x140a;
        public static final int dragLeft = 0x140b;
        public static final int dragRight = 0x140c;
        public static final int dragStart = 0x140d;
        public static final int dragUp = 0x140e;
        public static final int drawerLayout = 0x140f;
        public static final int dropdown_menu = 0x1410;
        public static final int duration_image_tip = 0x1411;
        public static final int duration_progressbar = 0x1412;
        public static final int easeIn = 0x1413;
        public static final int easeInOut = 0x1414;
        public static final int easeOut = 0x1415;
        public static final int edit = 0x1416;
        public static final int edit_query = 0x1417;
        public static final int edtAccount = 0x1418;
        public static final int edtPwd = 0x1419;
        public static final int edt_custom = 0x141a;
        public static final int edt_device_name = 0x141b;
        public static final int edt_name = 0x141c;
        public static final int edt_nickname = 0x141d;
        public static final int edt_pwd = 0x141e;
        public static final int edt_sn = 0x141f;
        public static final int empty = 0x1420;
        public static final int empty_line = 0x1421;
        public static final int empty_view = 0x1422;
        public static final int encode_failed = 0x1423;
        public static final int encode_succeeded = 0x1424;
        public static final int end = 0x1425;
        public static final int end_layout = 0x1426;
        public static final int end_padder = 0x1427;
        public static final int et = 0x1428;
        public static final int et_account = 0x1429;
        public static final int et_contact = 0x142a;
        public static final int et_content = 0x142b;
        public static final int et_device_name = 0x142c;
        public static final int et_email = 0x142d;
        public static final int et_feedback = 0x142e;
        public static final int et_net = 0x142f;
        public static final int et_nickname = 0x1430;
        public static final int et_password = 0x1431;
        public static final int et_pwd = 0x1432;
        public static final int et_question = 0x1433;
        public static final int et_region_search = 0x1434;
        public static final int et_share_account = 0x1435;
        public static final int et_sn = 0x1436;
        public static final int exit_preview = 0x1437;
        public static final int expand_activities_button = 0x1438;
        public static final int expanded_menu = 0x1439;
        public static final int fab = 0x143a;
        public static final int fab_camera = 0x143b;
        public static final int fade = 0x143c;
        public static final int feed_back_text = 0x143d;
        /**
         * This is the lowercase fill (0x143e), not FILL (0x128c). The two are unrelated values
         * despite the shared spelling.
         */
        public static final int fill = 0x143e;
        public static final int filled = 0x143f;
        public static final int fitBottomStart = 0x1440;
        public static final int fitCenter = 0x1441;
        public static final int fitEnd = 0x1442;
        public static final int fitStart = 0x1443;
        public static final int fitXY = 0x1444;
        public static final int fixed = 0x1445;
        public static final int fl_camera = 0x1446;
        public static final int fl_face_view = 0x1447;
        public static final int fl_filter = 0x1448;
        public static final int fl_fragment = 0x1449;
        public static final int fl_inner = 0x144a;
        /**
         * Text order puts 30 before 7. fl_month_3 is 0x144b, fl_month_30 is 0x144c and fl_month_7
         * is 0x144d. The quarter and year groups repeat this pattern at 0x144e to 0x1450 and
         * 0x1452 to 0x1454.
         */
        public static final int fl_month_3 = 0x144b;
        public static final int fl_month_30 = 0x144c;
        public static final int fl_month_7 = 0x144d;
        public static final int fl_quarter_3 = 0x144e;
        public static final int fl_quarter_30 = 0x144f;
        public static final int fl_quarter_7 = 0x1450;
        public static final int fl_tools_l = 0x1451;
        public static final int fl_year_3 = 0x1452;
        public static final int fl_year_30 = 0x1453;
        public static final int fl_year_7 = 0x1454;
        public static final int fl_zxing_container = 0x1455;
        public static final int flash_open = 0x1456;
        public static final int flex_end = 0x1457;
        public static final int flex_start = 0x1458;
        public static final int flip = 0x1459;
        public static final int floatBack = 0x145a;
        public static final int floatSubmit = 0x145b;
        public static final int floatTitle = 0x145c;
        public static final int floatToolbar = 0x145d;
        /**
         * This is the last id, 0x145e, which is 0x1286 plus 472. The id range ends well below the
         * integer range at 0x1bfa, so the two do not overlap.
         */
        public static final int floating = 0x145e;
    }
}
