package com.fenrofen.base;

/**
 * Holds only compile-time int constants grouped in nested classes. Because each field is a static
 * final int with a constant initializer, the compiler copies the value into every class that reads
 * it, so changing a value here has no effect on already-compiled callers until they are
 * recompiled.
 */
public final class R2 {

    // Layout resource IDs.
    public static final class layout {
        /**
         * The first value in the block, 0x1c72 (7282 decimal). Each following field is exactly one
         * greater than the one above it, with no gaps, so every name maps to a distinct value.
         */
        public static final int activity_decibel_alarm = 0x1c72;
        public static final int activity_detection_alarm_2 = 0x1c73;
        public static final int activity_device_help_camera = 0x1c74;
        public static final int activity_device_help_ver_code = 0x1c75;
        public static final int activity_device_info_2 = 0x1c76;
        public static final int activity_device_name = 0x1c77;
        public static final int activity_device_offline_help = 0x1c78;
        public static final int activity_device_setting_share = 0x1c79;
        public static final int activity_device_share = 0x1c7a;
        public static final int activity_device_share_message = 0x1c7b;
        public static final int activity_device_share_new = 0x1c7c;
        public static final int activity_device_share_type_new = 0x1c7d;
        public static final int activity_device_upgrade = 0x1c7e;
        public static final int activity_device_version_2 = 0x1c7f;
        public static final int activity_devicehelp = 0x1c80;
        public static final int activity_distribution = 0x1c81;
        public static final int activity_distribution_light = 0x1c82;
        public static final int activity_done_install_bell = 0x1c83;
        public static final int activity_easy_photos = 0x1c84;
        public static final int activity_edit_chime_nickname = 0x1c85;
        public static final int activity_edit_nickname = 0x1c86;
        public static final int activity_face_add = 0x1c87;
        public static final int activity_face_add_choose = 0x1c88;
        public static final int activity_face_image_preview = 0x1c89;
        public static final int activity_face_manage = 0x1c8a;
        public static final int activity_face_recognition_choose = 0x1c8b;
        public static final int activity_feedback = 0x1c8c;
        public static final int activity_force_change_password = 0x1c8d;
        public static final int activity_forgot_password = 0x1c8e;
        public static final int activity_fragment_content = 0x1c8f;
        public static final int activity_guide_right_place = 0x1c90;
        public static final int activity_help_and_feedback = 0x1c91;
        public static final int activity_html_ui_view = 0x1c92;
        public static final int activity_image_select = 0x1c93;
        public static final int activity_image_setting = 0x1c94;
        public static final int activity_input_account = 0x1c95;
        public static final int activity_input_account_new = 0x1c96;
        public static final int activity_input_share_account = 0x1c97;
        public static final int activity_installing_bell = 0x1c98;
        public static final int activity_leave_message = 0x1c99;
        public static final int activity_light_manual_lighting_time = 0x1c9a;
        public static final int activity_light_pir = 0x1c9b;
        public static final int activity_light_schedule = 0x1c9c;
        public static final int activity_light_setting = 0x1c9d;
        public static final int activity_local_recording = 0x1c9e;
        public static final int activity_login_new = 0x1c9f;
        /**
         * Worked position: 0x1ca0 - 0x1c72 = 0x2e = 46, so this is the 47th entry, 46 lines below
         * the first.
         */
        public static final int activity_main = 0x1ca0;
        /**
         * Sorts before activity_main_fragment because '2' (0x32) is below '_' (0x5f) in ASCII. A
         * plain prefix sorts first, then digits, then underscore continuations.
         */
        public static final int activity_main2 = 0x1ca1;
        /**
         * An underscore continuation of activity_main, placed after the digit-suffixed name by the
         * same ASCII rule.
         */
        public static final int activity_main_fragment = 0x1ca2;
        public static final int activity_message_customer = 0x1ca3;
        public static final int activity_message_setting = 0x1ca4;
        public static final int activity_mfa = 0x1ca5;
        public static final int activity_motion_2 = 0x1ca6;
        public static final int activity_multi_select_challenge_view = 0x1ca7;
        public static final int activity_multi_video = 0x1ca8;
        public static final int activity_music = 0x1ca9;
        public static final int activity_my_qr_code = 0x1caa;
        public static final int activity_my_qr_code_new = 0x1cab;
        public static final int activity_my_setting_2 = 0x1cac;
        public static final int activity_network_diagnostic = 0x1cad;
        public static final int activity_new_actionbar = 0x1cae;
        public static final int activity_new_actionbar_1 = 0x1caf;
        public static final int activity_night_light_setting = 0x1cb0;
        public static final int activity_no_glitterctivity = 0x1cb1;
        public static final int activity_nvr_remove_camera = 0x1cb2;
        public static final int activity_online_help_select = 0x1cb3;
        public static final int activity_onvif_setting = 0x1cb4;
        public static final int activity_oob_challenge_view = 0x1cb5;
        public static final int activity_operation = 0x1cb6;
        public static final int activity_otp_challenge_view = 0x1cb7;
        public static final int activity_packet = 0x1cb8;
        public static final int activity_pager_image = 0x1cb9;
        public static final int activity_password = 0x1cba;
        public static final int activity_per_install_bell = 0x1cbb;
        public static final int activity_pir_2 = 0x1cbc;
        public static final int activity_pir_double = 0x1cbd;
        public static final int activity_play_video = 0x1cbe;
        public static final int activity_playback_setting = 0x1cbf;
        public static final int activity_power_manage = 0x1cc0;
        public static final int activity_power_on = 0x1cc1;
        public static final int activity_power_saving_2 = 0x1cc2;
        public static final int activity_preview = 0x1cc3;
        public static final int activity_preview_easy_photos = 0x1cc4;
        public static final int activity_preview_image = 0x1cc5;
        public static final int activity_preview_video = 0x1cc6;
        public static final int activity_problem_feedback = 0x1cc7;
        public static final int activity_puzzle_easy_photos = 0x1cc8;
        public static final int activity_puzzle_selector_easy_photos = 0x1cc9;
        public static final int activity_qrcode = 0x1cca;
        public static final int activity_radio_signal = 0x1ccb;
        public static final int activity_recording_duration = 0x1ccc;
        public static final int activity_recording_interval = 0x1ccd;
        public static final int activity_region = 0x1cce;
        public static final int activity_register = 0x1ccf;
        public static final int activity_reset_device = 0x1cd0;
        public static final int activity_ring_setting = 0x1cd1;
        public static final int activity_roi = 0x1cd2;
        public static final int activity_scan_qr_code = 0x1cd3;
        public static final int activity_scan_qr_help = 0x1cd4;
        public static final int activity_scanning = 0x1cd5;
        public static final int activity_screenshots = 0x1cd6;
        public static final int activity_sd_card_2 = 0x1cd7;
        public static final int activity_search_contact = 0x1cd8;
        public static final int activity_search_device = 0x1cd9;
        public static final int activity_search_device_failed = 0x1cda;
        public static final int activity_see_help = 0x1cdb;
        public static final int activity_select_bell_type = 0x1cdc;
        public static final int activity_select_visual_bell_type = 0x1cdd;
        public static final int activity_set_server = 0x1cde;
        public static final int activity_setup_hint = 0x1cdf;
        public static final int activity_share_device = 0x1ce0;
        public static final int activity_short_video = 0x1ce1;
        public static final int activity_sign_in = 0x1ce2;
        public static final int activity_sign_up = 0x1ce3;
        public static final int activity_sign_up_confirm = 0x1ce4;
        public static final int activity_single_select_challenge_view = 0x1ce5;
        public static final int activity_single_video_2 = 0x1ce6;
        public static final int activity_sleep_mode = 0x1ce7;
        public static final int activity_sleep_time_add = 0x1ce8;
        public static final int activity_sleep_time_list = 0x1ce9;
        public static final int activity_smart_wifi = 0x1cea;
        public static final int activity_sound_light_alarm = 0x1ceb;
        public static final int activity_sound_setting = 0x1cec;
        public static final int activity_splash = 0x1ced;
        public static final int activity_system_alarm = 0x1cee;
        public static final int activity_test = 0x1cef;
        public static final int activity_time_setting = 0x1cf0;
        public static final int activity_two_tab_actionbar = 0x1cf1;
        public static final int activity_update_device = 0x1cf2;
        public static final int activity_user_policy = 0x1cf3;
        public static final int activity_video_player = 0x1cf4;
        public static final int activity_view_iot = 0x1cf5;
        public static final int activity_voice_bell_call = 0x1cf6;
        public static final int activity_voice_bell_setting = 0x1cf7;
        public static final int activity_wake_up_time = 0x1cf8;
        public static final int activity_wei_xin = 0x1cf9;
        public static final int activity_wifi_list = 0x1cfa;
        public static final int activity_wifi_sleep = 0x1cfb;
        public static final int activity_wireless_chime_setting = 0x1cfc;
        public static final int activity_word = 0x1cfd;
        public static final int add_camera_room_select_item = 0x1cfe;
        /**
         * The hex value carries here, from 0x1cff to 0x1d00 on the next line. The step is still +1
         * (7423 to 7424), even though the two values don't look adjacent.
         */
        public static final int add_device_select_pop = 0x1cff;
        /**
         * Continues directly after 0x1cff with no gap. The carry into the third hex digit is only
         * a change in notation.
         */
        public static final int browser_actions_context_menu_page = 0x1d00;
        public static final int browser_actions_context_menu_row = 0x1d01;
        public static final int brvah_quick_view_load_more = 0x1d02;
        public static final int camera = 0x1d03;
        public static final int challege_footer = 0x1d04;
        public static final int challenge_labelview_cf = 0x1d05;
        public static final int challenge_multiselect_body_view = 0x1d06;
        public static final int challenge_oob_body_view = 0x1d07;
        public static final int challenge_otp_body_view = 0x1d08;
        public static final int challenge_single_selectbody = 0x1d09;
        public static final int challenge_toolbar_cf = 0x1d0a;
        public static final int change_language = 0x1d0b;
        public static final int com_facebook_activity_layout = 0x1d0c;
        public static final int com_facebook_device_auth_dialog_fragment = 0x1d0d;
        public static final int com_facebook_login_fragment = 0x1d0e;
        public static final int com_facebook_smart_device_dialog_fragment = 0x1d0f;
        public static final int com_facebook_tooltip_bubble = 0x1d10;
        public static final int common_webview = 0x1d11;
        public static final int common_webview_fragment = 0x1d12;
        public static final int container_layout = 0x1d13;
        public static final int content_main = 0x1d14;
        public static final int crop__activity_crop = 0x1d15;
        public static final int crop__layout_done_cancel = 0x1d16;
        public static final int custom_dialog = 0x1d17;
        public static final int custom_toast = 0x1d18;
        public static final int design_bottom_navigation_item = 0x1d19;
        public static final int design_bottom_sheet_dialog = 0x1d1a;
        public static final int design_layout_snackbar = 0x1d1b;
        public static final int design_layout_snackbar_include = 0x1d1c;
        public static final int design_layout_tab_icon = 0x1d1d;
        public static final int design_layout_tab_text = 0x1d1e;
        public static final int design_menu_item_action_area = 0x1d1f;
        public static final int design_navigation_item = 0x1d20;
        public static final int design_navigation_item_header = 0x1d21;
        public static final int design_navigation_item_separator = 0x1d22;
        public static final int design_navigation_item_subheader = 0x1d23;
        public static final int design_navigation_menu = 0x1d24;
        public static final int design_navigation_menu_item = 0x1d25;
        public static final int design_text_input_end_icon = 0x1d26;
        public static final int design_text_input_password_icon = 0x1d27;
        public static final int design_text_input_start_icon = 0x1d28;
        public static final int dialog_4g_add_device_select_red_blue_light = 0x1d29;
        public static final int dialog_alarm = 0x1d2a;
        public static final int dialog_alarm_frequent = 0x1d2b;
        public static final int dialog_announcement = 0x1d2c;
        public static final int dialog_apply = 0x1d2d;
        public static final int dialog_camera_4g_offline = 0x1d2e;
        public static final int dialog_charm_alert = 0x1d2f;
        public static final int dialog_code_pic_save = 0x1d30;
        public static final int dialog_common = 0x1d31;
        public static final int dialog_common_baby = 0x1d32;
        public static final int dialog_confirm = 0x1d33;
        public static final int dialog_customer_advert = 0x1d34;
        public static final int dialog_edit_common = 0x1d35;
        public static final int dialog_family_manager = 0x1d36;
        public static final int dialog_go_home_tip = 0x1d37;
        public static final int dialog_home_guide = 0x1d38;
        public static final int dialog_home_set_all = 0x1d39;
        public static final int dialog_image = 0x1d3a;
        public static final int dialog_input_common = 0x1d3b;
        public static final int dialog_loading = 0x1d3c;
        public static final int dialog_modify = 0x1d3d;
        public static final int dialog_onvif_pwd = 0x1d3e;
        public static final int dialog_pic_common = 0x1d3f;
        public static final int dialog_policy = 0x1d40;
        public static final int dialog_preview_guide = 0x1d41;
        public static final int dialog_progress = 0x1d42;
        public static final int dialog_rename_device = 0x1d43;
        public static final int dialog_select_options = 0x1d44;
        public static final int dialog_share = 0x1d45;
        public static final int dialog_shared_permission = 0x1d46;
        public static final int dialog_shared_permission_new = 0x1d47;
        public static final int dialog_single_button = 0x1d48;
        public static final int dialog_single_sound_touch = 0x1d49;
        public static final int dialog_single_sound_touch_land = 0x1d4a;
        public static final int dialog_sleep_mode = 0x1d4b;
        public static final int dialog_switch_push = 0x1d4c;
        public static final int dialog_traffic_statistics = 0x1d4d;
        public static final int dialog_update_progress = 0x1d4e;
        public static final int dialog_util_common = 0x1d4f;
        public static final int dialog_util_input_onvif = 0x1d50;
        public static final int dialog_video_pwd = 0x1d51;
        public static final int dialog_wifi_list = 0x1d52;
        public static final int dlg_downlaod_custom = 0x1d53;
        public static final int dlg_loading = 0x1d54;
        public static final int dlg_speech = 0x1d55;
        public static final int empty_view = 0x1d56;
        public static final int empty_view_with_bottom_btn = 0x1d57;
        public static final int float_window = 0x1d58;
        public static final int float_window_open = 0x1d59;
        public static final int fragment_account_new = 0x1d5a;
        public static final int fragment_alarm_message = 0x1d5b;
        public static final int fragment_alram_message_list_new = 0x1d5c;
        public static final int fragment_capture = 0x1d5d;
        public static final int fragment_chime_scancode = 0x1d5e;
        public static final int fragment_commom = 0x1d5f;
        public static final int fragment_common_list = 0x1d60;
        public static final int fragment_device_accept = 0x1d61;
        public static final int fragment_device_share = 0x1d62;
        public static final int fragment_device_share_2 = 0x1d63;
        public static final int fragment_dialog = 0x1d64;
        public static final int fragment_play = 0x1d65;
        public static final int fragment_playback = 0x1d66;
        public static final int fragment_playback_new = 0x1d67;
        public static final int fragment_preview_easy_photos = 0x1d68;
        public static final int fragment_preview_video = 0x1d69;
        public static final int fragment_single_preview = 0x1d6a;
        public static final int fragment_square_message_new = 0x1d6b;
        public static final int fragment_text_sticker_easy_photos = 0x1d6c;
        public static final int fragment_tools_playback_2 = 0x1d6d;
        public static final int fragment_tools_playback_baby = 0x1d6e;
        public static final int fragment_tools_preview_2 = 0x1d6f;
        public static final int fragment_tools_preview_baby = 0x1d70;
        public static final int fragment_track_list = 0x1d71;
        public static final int fragment_visitor_message = 0x1d72;
        public static final int fragment_voice_chat = 0x1d73;
        public static final int grid_view_item_album_select = 0x1d74;
        public static final int grid_view_item_image_select = 0x1d75;
        public static final int group_adapter_default_empty_view = 0x1d76;
        public static final int guide_home_1 = 0x1d77;
        public static final int guide_home_2 = 0x1d78;
        public static final int guide_home_3 = 0x1d79;
        public static final int guide_home_4 = 0x1d7a;
        public static final int guide_home_5 = 0x1d7b;
        public static final int guide_home_6 = 0x1d7c;
        /**
         * horizontal_or_sign_in_divider sorts before horizontal_sign_in_divider because 'o' (0x6f)
         * is below 's' (0x73). The shared prefix is only "horizontal_".
         */
        public static final int horizontal_or_sign_in_divider = 0x1d7d;
        public static final int horizontal_sign_in_divider = 0x1d7e;
        public static final int include_delete_bottom = 0x1d7f;
        public static final int include_divider = 0x1d80;
        public static final int include_msg_navigation_fragment_container = 0x1d81;
        public static final int include_optionspicker = 0x1d82;
        public static final int include_pickerview_topbar = 0x1d83;
        public static final int include_right_arrow = 0x1d84;
        public static final int item_account = 0x1d85;
        public static final int item_ad_easy_photos = 0x1d86;
        public static final int item_add_camera = 0x1d87;
        public static final int item_add_series_type = 0x1d88;
        public static final int item_alarm = 0x1d89;
        public static final int item_alarm_message = 0x1d8a;
        public static final int item_alert_msg_date = 0x1d8b;
        public static final int item_arenti_add_series_type = 0x1d8c;
        public static final int item_auto_receive = 0x1d8d;
        public static final int item_brower = 0x1d8e;
        public static final int item_camera_easy_photos = 0x1d8f;
        public static final int item_chime_alerts = 0x1d90;
        public static final int item_chime_devicelist = 0x1d91;
        public static final int item_chime_main = 0x1d92;
        public static final int item_chime_network = 0x1d93;
        public static final int item_chime_rings = 0x1d94;
        public static final int item_chime_sd_record = 0x1d95;
        public static final int item_com_setting = 0x1d96;
        public static final int item_comom_bell = 0x1d97;
        public static final int item_comom_setting = 0x1d98;
        public static final int item_custom_apply = 0x1d99;
        public static final int item_custom_pic = 0x1d9a;
        public static final int item_customer_service_receive = 0x1d9b;
        public static final int item_customer_service_send = 0x1d9c;
        public static final int item_dev_distribute = 0x1d9d;
        public static final int item_device_assignment = 0x1d9e;
        public static final int item_device_share = 0x1d9f;
        public static final int item_dialog_album_items_easy_photos = 0x1da0;
        public static final int item_drag_square_camera = 0x1da1;
        public static final int item_flow_layout = 0x1da2;
        public static final int item_friend = 0x1da3;
        public static final int item_friend_device = 0x1da4;
        public static final int item_history_expand = 0x1da5;
        public static final int item_history_label = 0x1da6;
        public static final int item_history_room = 0x1da7;
        public static final int item_home_time = 0x1da8;
        public static final int item_home_time_two = 0x1da9;
        public static final int item_home_tool = 0x1daa;
        public static final int item_image_guide = 0x1dab;
        public static final int item_menu = 0x1dac;
        public static final int item_message_customer = 0x1dad;
        public static final int item_message_customer_topic = 0x1dae;
        public static final int item_message_customer_topic_detail = 0x1daf;
        public static final int item_message_detail_new = 0x1db0;
        public static final int item_message_system = 0x1db1;
        public static final int item_multi_video = 0x1db2;
        public static final int item_nvr_camera = 0x1db3;
        public static final int item_order = 0x1db4;
        /**
         * item_photo_selected and item_photo_selecter differ only in their last letter. 'd' sorts
         * before 'r', so this one takes the lower value, 0x1db5.
         */
        public static final int item_photo_selected = 0x1db5;
        public static final int item_photo_selecter = 0x1db6;
        public static final int item_play_baby_control = 0x1db7;
        public static final int item_play_control = 0x1db8;
        public static final int item_pop_delete = 0x1db9;
        public static final int item_preview_photo_easy_photos = 0x1dba;
        public static final int item_preview_selected_photos_easy_photos = 0x1dbb;
        public static final int item_puzzle_easy_photos = 0x1dbc;
        public static final int item_puzzle_selector_easy_photos = 0x1dbd;
        public static final int item_puzzle_selector_preview_easy_photos = 0x1dbe;
        public static final int item_question = 0x1dbf;
        public static final int item_question_all = 0x1dc0;
        public static final int item_record_voice = 0x1dc1;
        public static final int item_ruler = 0x1dc2;
        public static final int item_rv_photos_easy_photos = 0x1dc3;
        public static final int item_scan_nvr = 0x1dc4;
        public static final int item_search_wired_square_camera = 0x1dc5;
        public static final int item_select_camera = 0x1dc6;
        public static final int item_setting_face_manage = 0x1dc7;
        public static final int item_share_contact = 0x1dc8;
        public static final int item_single_select = 0x1dc9;
        public static final int item_sleep_methmod = 0x1dca;
        public static final int item_song = 0x1dcb;
        public static final int item_square_camera = 0x1dcc;
        public static final int item_square_message = 0x1dcd;
        public static final int item_square_select_camera = 0x1dce;
        public static final int item_square_select_camera_two = 0x1dcf;
        public static final int item_stick_head = 0x1dd0;
        public static final int item_system_message = 0x1dd1;
        public static final int item_tab_layout = 0x1dd2;
        public static final int item_text_sticker_easy_photos = 0x1dd3;
        public static final int item_time_zone = 0x1dd4;
        public static final int item_visitor_msg = 0x1dd5;
        public static final int item_visitor_voice = 0x1dd6;
        public static final int item_wifi = 0x1dd7;
        public static final int item_wifi_list = 0x1dd8;
        /**
         * Sorted after every item_ entry because 'n' (0x6e) is above '_' (0x5f). So "itemn" comes
         * after all "item_" names even though it reads like part of that group.
         */
        public static final int itemn_scan_camera = 0x1dd9;
        /**
         * jz_ names start a new run right after the i-names, continuing the sequence at 0x1dda.
         */
        public static final int jz_dialog_brightness = 0x1dda;
        public static final int jz_dialog_progress = 0x1ddb;
        public static final int jz_dialog_volume = 0x1ddc;
        public static final int jz_layout_clarity = 0x1ddd;
        public static final int jz_layout_clarity_item = 0x1dde;
        public static final int jz_layout_std = 0x1ddf;
        public static final int layout_add_bottom = 0x1de0;
        public static final int layout_basepickerview = 0x1de1;
        public static final int layout_calendar = 0x1de2;
        public static final int layout_city = 0x1de3;
        public static final int layout_common_card = 0x1de4;
        public static final int layout_common_card_item = 0x1de5;
        public static final int layout_debug_ui = 0x1de6;
        public static final int layout_device_list_add_member = 0x1de7;
        public static final int layout_device_share_permission_choose = 0x1de8;
        public static final int layout_guide_drag_list = 0x1de9;
        public static final int layout_guide_playback = 0x1dea;
        public static final int layout_guide_playback_bell = 0x1deb;
        public static final int layout_guide_preview = 0x1dec;
        public static final int layout_guide_preview_bell = 0x1ded;
        public static final int layout_home_list_join_member = 0x1dee;
        public static final int layout_item = 0x1def;
        public static final int layout_list_empty = 0x1df0;
        public static final int layout_list_empty2 = 0x1df1;
        public static final int layout_optionspicker = 0x1df2;
        public static final int layout_play_control = 0x1df3;
        public static final int layout_play_control_2 = 0x1df4;
        public static final int layout_play_control_black = 0x1df5;
        public static final int layout_playback_no_sd = 0x1df6;
        public static final int layout_siren_item = 0x1df7;
        public static final int layout_thermomeher = 0x1df8;
        public static final int layout_thumidity = 0x1df9;
        public static final int layout_tips_control = 0x1dfa;
        public static final int layout_word = 0x1dfb;
        public static final int messenger_button_send_blue_large = 0x1dfc;
        public static final int messenger_button_send_blue_round = 0x1dfd;
        public static final int messenger_button_send_blue_small = 0x1dfe;
        public static final int messenger_button_send_white_large = 0x1dff;
        /**
         * Another hex carry, from 0x1dff to 0x1e00. It is still a single +1 step.
         */
        public static final int messenger_button_send_white_round = 0x1e00;
        public static final int messenger_button_send_white_small = 0x1e01;
        public static final int mtrl_alert_dialog = 0x1e02;
        public static final int mtrl_alert_dialog_actions = 0x1e03;
        public static final int mtrl_alert_dialog_title = 0x1e04;
        public static final int mtrl_alert_select_dialog_item = 0x1e05;
        public static final int mtrl_alert_select_dialog_multichoice = 0x1e06;
        public static final int mtrl_alert_select_dialog_singlechoice = 0x1e07;
        public static final int mtrl_calendar_day = 0x1e08;
        public static final int mtrl_calendar_day_of_week = 0x1e09;
        public static final int mtrl_calendar_days_of_week = 0x1e0a;
        public static final int mtrl_calendar_horizontal = 0x1e0b;
        public static final int mtrl_calendar_month = 0x1e0c;
        public static final int mtrl_calendar_month_labeled = 0x1e0d;
        public static final int mtrl_calendar_month_navigation = 0x1e0e;
        public static final int mtrl_calendar_months = 0x1e0f;
        public static final int mtrl_calendar_vertical = 0x1e10;
        public static final int mtrl_calendar_year = 0x1e11;
        public static final int mtrl_layout_snackbar = 0x1e12;
        public static final int mtrl_layout_snackbar_include = 0x1e13;
        public static final int mtrl_picker_actions = 0x1e14;
        public static final int mtrl_picker_dialog = 0x1e15;
        public static final int mtrl_picker_fullscreen = 0x1e16;
        public static final int mtrl_picker_header_dialog = 0x1e17;
        public static final int mtrl_picker_header_fullscreen = 0x1e18;
        public static final int mtrl_picker_header_selection_text = 0x1e19;
        public static final int mtrl_picker_header_title_text = 0x1e1a;
        public static final int mtrl_picker_header_toggle = 0x1e1b;
        public static final int mtrl_picker_text_input_date = 0x1e1c;
        public static final int mtrl_picker_text_input_date_range = 0x1e1d;
        public static final int navigation_tab_layout = 0x1e1e;
        public static final int notification_action = 0x1e1f;
        public static final int notification_action_tombstone = 0x1e20;
        public static final int notification_media_action = 0x1e21;
        public static final int notification_media_cancel_action = 0x1e22;
        public static final int notification_template_big_media = 0x1e23;
        public static final int notification_template_big_media_custom = 0x1e24;
        public static final int notification_template_big_media_narrow = 0x1e25;
        public static final int notification_template_big_media_narrow_custom = 0x1e26;
        public static final int notification_template_custom_big = 0x1e27;
        public static final int notification_template_icon_group = 0x1e28;
        public static final int notification_template_lines = 0x1e29;
        public static final int notification_template_lines_media = 0x1e2a;
        public static final int notification_template_media = 0x1e2b;
        public static final int notification_template_media_custom = 0x1e2c;
        public static final int notification_template_part_chronometer = 0x1e2d;
        public static final int notification_template_part_time = 0x1e2e;
        public static final int pager_navigator_layout = 0x1e2f;
        public static final int pager_navigator_layout_no_scroll = 0x1e30;
        public static final int pickerview_options = 0x1e31;
        public static final int pickerview_time = 0x1e32;
        public static final int pop_account = 0x1e33;
        public static final int pop_pick_time = 0x1e34;
        public static final int pop_scale_ruler = 0x1e35;
        public static final int pop_search_device_failed = 0x1e36;
        public static final int pop_select_photo = 0x1e37;
        public static final int pop_select_question = 0x1e38;
        public static final int pop_select_question_all = 0x1e39;
        public static final int pop_select_wifi_list = 0x1e3a;
        public static final int pop_temp_hum = 0x1e3b;
        public static final int pop_time_options = 0x1e3c;
        public static final int pop_video_type = 0x1e3d;
        public static final int progress_view_2 = 0x1e3e;
        public static final int pull_to_refresh_header_horizontal = 0x1e3f;
        public static final int pull_to_refresh_header_vertical = 0x1e40;
        public static final int quick_view_load_more = 0x1e41;
        public static final int select_dialog_item_material = 0x1e42;
        public static final int select_dialog_multichoice_material = 0x1e43;
        public static final int select_dialog_singlechoice_material = 0x1e44;
        public static final int support_simple_spinner_dropdown_item = 0x1e45;
        public static final int sv_empty_layout = 0x1e46;
        public static final int sv_error_layout = 0x1e47;
        public static final int sv_loading_layout = 0x1e48;
        public static final int table_media_info = 0x1e49;
        public static final int table_media_info_row1 = 0x1e4a;
        public static final int table_media_info_row2 = 0x1e4b;
        public static final int table_media_info_section = 0x1e4c;
        public static final int test_action_chip = 0x1e4d;
        /**
         * The last value in the block, 0x1e4e (7758 decimal). From 0x1c72 that gives 0x1e4e -
         * 0x1c72 + 1 = 476 + 1 = 477 entries, one per field line.
         */
        public static final int test_chip_zero_corner_radius = 0x1e4e;
    }
}
