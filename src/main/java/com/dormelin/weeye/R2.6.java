package com.dormelin.weeye;

/**
 * Every field below is a public static final int with a constant initializer, so Java treats it as
 * a compile-time constant. Other classes copy the number into their own class files, and it can be
 * used where the language requires a constant expression, such as annotation arguments or switch
 * case labels. After any value here changes, every class that reads it must be recompiled, or it
 * keeps using the old number.
 */
public final class R2 {
    /**
     * Values run from 0x2c36 to 0x2cd4 with no gaps and no repeats: 0x2cd4 - 0x2c36 + 1 = 159
     * fields, one per line. Each name is one greater than the name before it. Adding a name in the
     * middle while keeping this run would move every later value up by one.
     */
    public static final class string {
   /**
    * Within each nested class, the names are sorted by character code and the values rise in that
    * same order. This entry is the lowest string value, 0x2c36.
    */
   public static final int toast_user_no_permission=0x2c36;
   public static final int toast_video_fail=0x2c37;
   public static final int toast_wait=0x2c38;
   public static final int toast_wifi_same_warning=0x2c39;
   /**
    * This name keeps its spelling as it stands. It sorts after toast_wifi_same_warning because,
    * comparing "toa" with "tot", 'a' comes before 't'. That gives it 0x2c3a, right after 0x2c39.
    */
   public static final int totsa_snapshot_fail=0x2c3a;
   public static final int unlock_open_permission=0x2c3b;
   /**
    * A name that is a prefix of another sorts first. So unlock_with_faceID gets 0x2c3c and each
    * longer faceID name follows in order, from 0x2c3d to 0x2c3f.
    */
   public static final int unlock_with_faceID=0x2c3c;
   public static final int unlock_with_faceID_click=0x2c3d;
   public static final int unlock_with_faceID_info=0x2c3e;
   public static final int unlock_with_faceID_permission=0x2c3f;
   public static final int unlock_with_touchID=0x2c40;
   public static final int unlock_with_touchID_click=0x2c41;
   public static final int unlock_with_touchID_info=0x2c42;
   public static final int unlock_with_touchID_permission=0x2c43;
   public static final int upload_log=0x2c44;
   public static final int user_about_us=0x2c45;
   public static final int user_account=0x2c46;
   public static final int user_alarm_picture=0x2c47;
   public static final int user_alarm_picture_des=0x2c48;
   public static final int user_already_register_country=0x2c49;
   public static final int user_cache=0x2c4a;
   public static final int user_call_ringtone=0x2c4b;
   public static final int user_call_ringtone_desc=0x2c4c;
   public static final int user_change_nickname=0x2c4d;
   public static final int user_change_password=0x2c4e;
   public static final int user_change_picture=0x2c4f;
   public static final int user_code=0x2c50;
   public static final int user_code_help_step1=0x2c51;
   public static final int user_code_help_step2=0x2c52;
   public static final int user_code_help_step3=0x2c53;
   public static final int user_code_help_step4=0x2c54;
   public static final int user_code_help_title=0x2c55;
   public static final int user_code_over_time=0x2c56;
   public static final int user_contact_info=0x2c57;
   public static final int user_country=0x2c58;
   public static final int user_customer_online_title=0x2c59;
   public static final int user_customer_service_close=0x2c5a;
   public static final int user_data_upgrade=0x2c5b;
   public static final int user_data_upgrade_failure=0x2c5c;
   public static final int user_data_upgrade_reboot=0x2c5d;
   public static final int user_data_upgrade_success=0x2c5e;
   public static final int user_did_not_receive_verification_code=0x2c5f;
   public static final int user_email=0x2c60;
   public static final int user_email_phone=0x2c61;
   public static final int user_faq=0x2c62;
   public static final int user_fast_guide=0x2c63;
   public static final int user_feedback=0x2c64;
   public static final int user_feedback_feedback_question=0x2c65;
   public static final int user_feedback_issue_1=0x2c66;
   public static final int user_feedback_issue_2=0x2c67;
   public static final int user_feedback_issue_3=0x2c68;
   public static final int user_feedback_issue_4=0x2c69;
   public static final int user_feedback_issue_5=0x2c6a;
   public static final int user_feedback_issue_6=0x2c6b;
   public static final int user_feedback_photo_sn=0x2c6c;
   public static final int user_feedback_router_desc=0x2c6d;
   public static final int user_feedback_select_light_status=0x2c6e;
   public static final int user_feedback_write_sn=0x2c6f;
   /**
    * This spelling sorts after user_feedback_write_sn because 'd' comes before 'k' at the fourth
    * letter of the second word. That places it at 0x2c70, one above 0x2c6f.
    */
   public static final int user_feekback_suggest=0x2c70;
   public static final int user_forgot_password=0x2c71;
   public static final int user_get_code=0x2c72;
   public static final int user_hard_decoding=0x2c73;
   public static final int user_hard_decoding_des=0x2c74;
   public static final int user_help=0x2c75;
   public static final int user_help_feedback=0x2c76;
   /**
    * The capital 'O' here is 0x4F, which is lower than 'a' (0x61). So this name comes before
    * user_help_feedback_accessed (0x2c78) and gets 0x2c77. The ordering is by raw character code,
    * not case-insensitive.
    */
   public static final int user_help_feedback_Optional=0x2c77;
   public static final int user_help_feedback_accessed=0x2c78;
   public static final int user_help_feedback_app_experience=0x2c79;
   public static final int user_help_feedback_contact=0x2c7a;
   public static final int user_help_feedback_more=0x2c7b;
   public static final int user_help_feedback_offline_tips=0x2c7c;
   public static final int user_help_feedback_required=0x2c7d;
   public static final int user_help_feedback_select_device=0x2c7e;
   public static final int user_help_feedback_thanks=0x2c7f;
   public static final int user_help_feedback_upload_photos=0x2c80;
   public static final int user_help_feedback_upload_photos_two=0x2c81;
   public static final int user_info_make_sure_get_code=0x2c82;
   public static final int user_information=0x2c83;
   public static final int user_keep_app_alive_des=0x2c84;
   public static final int user_light_status=0x2c85;
   public static final int user_login=0x2c86;
   public static final int user_logout=0x2c87;
   public static final int user_me_qrcode_tip=0x2c88;
   public static final int user_me_title=0x2c89;
   public static final int user_more_title=0x2c8a;
   public static final int user_new_password=0x2c8b;
   public static final int user_nickname=0x2c8c;
   public static final int user_no_account=0x2c8d;
   public static final int user_null_photo_video=0x2c8e;
   public static final int user_online_sn_desc=0x2c8f;
   public static final int user_online_sn_tips=0x2c90;
   public static final int user_online_title=0x2c91;
   public static final int user_or=0x2c92;
   public static final int user_password=0x2c93;
   public static final int user_photo=0x2c94;
   public static final int user_picture=0x2c95;
   public static final int user_play_video_small_window=0x2c96;
   public static final int user_play_video_small_window_des=0x2c97;
   public static final int user_policy=0x2c98;
   public static final int user_qrcode=0x2c99;
   public static final int user_rate=0x2c9a;
   public static final int user_receive_message_pop_des=0x2c9b;
   public static final int user_recycle=0x2c9c;
   public static final int user_recycle_alert=0x2c9d;
   public static final int user_recycle_delete_des=0x2c9e;
   public static final int user_recycle_delete_title=0x2c9f;
   public static final int user_recycle_disable_title=0x2ca0;
   public static final int user_register=0x2ca1;
   public static final int user_register_no_email=0x2ca2;
   public static final int user_register_privacy_agreement=0x2ca3;
   public static final int user_register_protocol=0x2ca4;
   public static final int user_register_protocol_privacy=0x2ca5;
   public static final int user_register_tips=0x2ca6;
   public static final int user_remember_password=0x2ca7;
   public static final int user_reset_password=0x2ca8;
   public static final int user_send_code_email=0x2ca9;
   public static final int user_send_code_phone=0x2caa;
   public static final int user_sign_up_now=0x2cab;
   public static final int user_sn=0x2cac;
   public static final int user_sound=0x2cad;
   public static final int user_sound_desc=0x2cae;
   public static final int user_submit=0x2caf;
   public static final int user_tel=0x2cb0;
   public static final int user_temporary_files=0x2cb1;
   public static final int user_temporary_files_des=0x2cb2;
   public static final int user_verification_help_title=0x2cb3;
   public static final int user_verification_help_title_1=0x2cb4;
   public static final int user_verification_help_title_2=0x2cb5;
   public static final int user_verification_help_title_3=0x2cb6;
   public static final int user_verification_help_title_4=0x2cb7;
   public static final int user_verification_help_title_desc=0x2cb8;
   public static final int user_web=0x2cb9;
   public static final int user_write_feedback=0x2cba;
   public static final int video_easy_photos=0x2cbb;
   public static final int video_loading_failed=0x2cbc;
   public static final int video_play_state_1_desc=0x2cbd;
   public static final int video_play_state_2_desc=0x2cbe;
   public static final int video_selection_easy_photos=0x2cbf;
   /**
    * The number in each voice_ name is part of the name only and does not match the field's value.
    * The names skip 0006 and 0020, but the values still run without a gap from 0x2cc0 to 0x2cd3.
    */
   public static final int voice_0001_power_on=0x2cc0;
   public static final int voice_0002_reset_camera=0x2cc1;
   public static final int voice_0003_select_wireless_network=0x2cc2;
   public static final int voice_0004_qr_operation=0x2cc3;
   public static final int voice_0005_connecting=0x2cc4;
   public static final int voice_0007_select_hotspot=0x2cc5;
   public static final int voice_0008_press_bell_button=0x2cc6;
   public static final int voice_0009_chime_installed_tip=0x2cc7;
   public static final int voice_0010_turn_off_main_switch=0x2cc8;
   public static final int voice_0011_find_doorbell=0x2cc9;
   public static final int voice_0012_turn_on_main_switch=0x2cca;
   public static final int voice_0013_shutcut_mechanical_chime=0x2ccb;
   public static final int voice_0014_find_controller=0x2ccc;
   public static final int voice_0015_connect_controller_mechanical_chime=0x2ccd;
   public static final int voice_0016_connect_controller_doorbell=0x2cce;
   public static final int voice_0017_press_battery_camera_button=0x2ccf;
   public static final int voice_0018_press_camera_reset_button=0x2cd0;
   public static final int voice_0019_press_nvr_reset_button=0x2cd1;
   public static final int voice_0021_power_start_device=0x2cd2;
   public static final int voice_0022_base_network_cable=0x2cd3;
   /**
    * This is the highest string value, 0x2cd4. A string sorting after this name would take 0x2cd5
    * if the run continues.
    */
   public static final int wifi_signal_weak=0x2cd4;
    }
    /**
     * Quantity-string identifiers are kept in their own block, 0x2302 to 0x2316: 0x2316 - 0x2302 +
     * 1 = 21 fields. They are separate from the string block above, so the two numbering runs
     * never overlap in the values shown.
     */
    public static final class plurals {
   /**
    * This is the lowest plurals value. Names starting with "com_" sort before "joda_" and "mtrl_",
    * so it comes first.
    */
   public static final int com_jcminarro_philology_quantity_string=0x2302;
   public static final int joda_time_android_abbrev_in_num_days=0x2303;
   public static final int joda_time_android_abbrev_in_num_hours=0x2304;
   public static final int joda_time_android_abbrev_in_num_minutes=0x2305;
   public static final int joda_time_android_abbrev_in_num_seconds=0x2306;
   public static final int joda_time_android_abbrev_num_days_ago=0x2307;
   public static final int joda_time_android_abbrev_num_hours_ago=0x2308;
   public static final int joda_time_android_abbrev_num_minutes_ago=0x2309;
   public static final int joda_time_android_abbrev_num_seconds_ago=0x230a;
   /**
    * Among the joda_time_android_ names, "abbrev_" sorts before "duration_", which sorts before
    * "in_" and then "num_". The values therefore step from the abbrev group (0x2303 to 0x230a) to
    * duration (0x230b to 0x230d), then in (0x230e to 0x2311), then num (0x2312 to 0x2315).
    */
   public static final int joda_time_android_duration_hours=0x230b;
   public static final int joda_time_android_duration_minutes=0x230c;
   public static final int joda_time_android_duration_seconds=0x230d;
   public static final int joda_time_android_in_num_days=0x230e;
   public static final int joda_time_android_in_num_hours=0x230f;
   public static final int joda_time_android_in_num_minutes=0x2310;
   public static final int joda_time_android_in_num_seconds=0x2311;
   public static final int joda_time_android_num_days_ago=0x2312;
   public static final int joda_time_android_num_hours_ago=0x2313;
   public static final int joda_time_android_num_minutes_ago=0x2314;
   public static final int joda_time_android_num_seconds_ago=0x2315;
   public static final int mtrl_badge_content_description=0x2316;
    }
    /**
     * This block has only two values, 0x2280 and 0x2281. "menu_contextual_action_bar" sorts before
     * "menu_main" because 'c' comes before 'm'.
     */
    public static final class menu {
   public static final int menu_contextual_action_bar=0x2280;
   public static final int menu_main=0x2281;
    }
    /**
     * The nested classes are not listed in numeric order. Layout uses the lowest range shown,
     * 0x1fc0 to 0x20d3, even though it comes last in the file. That is 0x20d3 - 0x1fc0 + 1 = 276
     * fields, one per line, with no gaps or repeats.
     */
    public static final class layout {
   /**
    * This is the lowest layout value. Every "abc_" name sorts before every "activity_" name
    * because 'b' comes before 'c' in the second letter. So the abc_ group fills 0x1fc0 to 0x1fdb,
    * and activity_ names start at 0x1fdc.
    */
   public static final int abc_action_bar_title_item=0x1fc0;
   public static final int abc_action_bar_up_container=0x1fc1;
   public static final int abc_action_menu_item_layout=0x1fc2;
   public static final int abc_action_menu_layout=0x1fc3;
   public static final int abc_action_mode_bar=0x1fc4;
   public static final int abc_action_mode_close_item_material=0x1fc5;
   public static final int abc_activity_chooser_view=0x1fc6;
   public static final int abc_activity_chooser_view_list_item=0x1fc7;
   public static final int abc_alert_dialog_button_bar_material=0x1fc8;
   public static final int abc_alert_dialog_material=0x1fc9;
   public static final int abc_alert_dialog_title_material=0x1fca;
   public static final int abc_cascading_menu_item_layout=0x1fcb;
   public static final int abc_dialog_title_material=0x1fcc;
   public static final int abc_expanded_menu_layout=0x1fcd;
   public static final int abc_list_menu_item_checkbox=0x1fce;
   public static final int abc_list_menu_item_icon=0x1fcf;
   public static final int abc_list_menu_item_layout=0x1fd0;
   public static final int abc_list_menu_item_radio=0x1fd1;
   public static final int abc_popup_menu_header_item_layout=0x1fd2;
   public static final int abc_popup_menu_item_layout=0x1fd3;
   public static final int abc_screen_content_include=0x1fd4;
   public static final int abc_screen_simple=0x1fd5;
   public static final int abc_screen_simple_overlay_action_mode=0x1fd6;
   public static final int abc_screen_toolbar=0x1fd7;
   public static final int abc_search_dropdown_item_icons_2line=0x1fd8;
   public static final int abc_search_view=0x1fd9;
   public static final int abc_select_dialog_material=0x1fda;
   public static final int abc_tooltip=0x1fdb;
   public static final int activity_about_us=0x1fdc;
   public static final int activity_account=0x1fdd;
   public static final int activity_account_delete=0x1fde;
   public static final int activity_account_more=0x1fdf;
   public static final int activity_account_move=0x1fe0;
   public static final int activity_account_not_exist_help=0x1fe1;
   public static final int activity_actionbar=0x1fe2;
   public static final int activity_add_camera_4g_help=0x1fe3;
   public static final int activity_add_chimepro=0x1fe4;
   public static final int activity_add_custom_room=0x1fe5;
   public static final int activity_add_device_set_room=0x1fe6;
   public static final int activity_add_room=0x1fe7;
   public static final int activity_add_scene_main=0x1fe8;
   public static final int activity_add_scene_main_next=0x1fe9;
   public static final int activity_add_scene_select_smart=0x1fea;
   public static final int activity_add_scene_select_smart_type=0x1feb;
   public static final int activity_add_scene_time_delay=0x1fec;
   public static final int activity_add_series_type_1=0x1fed;
   public static final int activity_add_wired=0x1fee;
   public static final int activity_advanced_settings_2=0x1fef;
   public static final int activity_after_sales=0x1ff0;
   public static final int activity_ai_analyze=0x1ff1;
   public static final int activity_ai_analyze_new=0x1ff2;
   public static final int activity_ai_ex=0x1ff3;
   public static final int activity_alarm_frequently=0x1ff4;
   public static final int activity_album_select=0x1ff5;
   public static final int activity_alexa=0x1ff6;
   public static final int activity_all_device=0x1ff7;
   public static final int activity_allow_discover=0x1ff8;
   public static final int activity_app_account_link_callback=0x1ff9;
   public static final int activity_app_debug=0x1ffa;
   public static final int activity_apsetting=0x1ffb;
   public static final int activity_arenti_main=0x1ffc;
   public static final int activity_basic_feature_2=0x1ffd;
   public static final int activity_battery_guide=0x1ffe;
   public static final int activity_battery_lock=0x1fff;
   /**
    * Going from 0x1fff to 0x2000 is still just an increment of one. Nothing about the value or its
    * ordering changes at this boundary.
    */
   public static final int activity_battery_manager=0x2000;
   public static final int activity_battery_manager_total=0x2001;
   public static final int activity_bell_call=0x2002;
   public static final int activity_bell_volume=0x2003;
   public static final int activity_bellccall_dialog=0x2004;
   public static final int activity_bind_device_to_order=0x2005;
   public static final int activity_binding_email=0x2006;
   public static final int activity_browse=0x2007;
   public static final int activity_buy_package_info=0x2008;
   public static final int activity_camera_custom=0x2009;
   public static final int activity_camera_mode=0x200a;
   public static final int activity_camera_setting_2=0x200b;
   public static final int activity_change_email=0x200c;
   public static final int activity_change_icon=0x200d;
   public static final int activity_chime_add_suit=0x200e;
   public static final int activity_chime_com_main=0x200f;
   public static final int activity_chime_input_sn=0x2010;
   public static final int activity_chime_main=0x2011;
   public static final int activity_chime_scancode=0x2012;
   public static final int activity_chimesetting_audio_alert=0x2013;
   public static final int activity_chimesetting_audio_main=0x2014;
   public static final int activity_chimesetting_devicehealth=0x2015;
   public static final int activity_chimesetting_main=0x2016;
   public static final int activity_chimesetting_network_check=0x2017;
   public static final int activity_chimesetting_network_config=0x2018;
   public static final int activity_chimesetting_ringsetting=0x2019;
   public static final int activity_chimesetting_ringsetting_motion=0x201a;
   public static final int activity_chimesetting_ringsetting_rings=0x201b;
   public static final int activity_chimesetting_sd_baseinfo=0x201c;
   public static final int activity_chimesetting_sd_format=0x201d;
   public static final int activity_chimesetting_sd_main=0x201e;
   public static final int activity_chimesetting_sd_recordsetting=0x201f;
   public static final int activity_chimesetting_sleepplan=0x2020;
   public static final int activity_chimesetting_snooze=0x2021;
   public static final int activity_chimesetting_version=0x2022;
   public static final int activity_choice_cloud_device=0x2023;
   public static final int activity_choice_five_device=0x2024;
   public static final int activity_choice_one_device=0x2025;
   public static final int activity_clear_cache=0x2026;
   public static final int activity_cloud_ex=0x2027;
   public static final int activity_cloud_info=0x2028;
   public static final int activity_cloud_introduce=0x2029;
   public static final int activity_cloud_order_pay=0x202a;
   public static final int activity_cloud_pay=0x202b;
   public static final int activity_cloud_pay_new=0x202c;
   public static final int activity_cloud_pay_success=0x202d;
   public static final int activity_cloud_plan=0x202e;
   public static final int activity_cloud_short_video=0x202f;
   public static final int activity_cloud_status_2=0x2030;
   public static final int activity_common_msg_wrapper=0x2031;
   public static final int activity_config_wifi=0x2032;
   public static final int activity_connect=0x2033;
   public static final int activity_connect_device=0x2034;
   public static final int activity_create_family=0x2035;
   public static final int activity_custom_time_set=0x2036;
   public static final int activity_customer_service=0x2037;
   public static final int activity_day_night=0x2038;
   public static final int activity_decibel_alarm=0x2039;
   public static final int activity_detection_alarm_2=0x203a;
   public static final int activity_device_assignment=0x203b;
   public static final int activity_device_distribute=0x203c;
   public static final int activity_device_help_camera=0x203d;
   public static final int activity_device_help_ver_code=0x203e;
   public static final int activity_device_info_2=0x203f;
   public static final int activity_device_manager=0x2040;
   public static final int activity_device_name=0x2041;
   public static final int activity_device_offline_help=0x2042;
   public static final int activity_device_setting_share=0x2043;
   public static final int activity_device_share=0x2044;
   public static final int activity_device_share_message=0x2045;
   public static final int activity_device_share_new=0x2046;
   public static final int activity_device_share_type_new=0x2047;
   public static final int activity_device_upgrade=0x2048;
   public static final int activity_device_version_2=0x2049;
   public static final int activity_devicehelp=0x204a;
   public static final int activity_distribution=0x204b;
   public static final int activity_distribution_light=0x204c;
   public static final int activity_done_install_bell=0x204d;
   public static final int activity_easy_photos=0x204e;
   public static final int activity_edit_chime_nickname=0x204f;
   public static final int activity_edit_nickname=0x2050;
   public static final int activity_edit_text=0x2051;
   public static final int activity_email_code_help=0x2052;
   public static final int activity_email_details=0x2053;
   public static final int activity_face_add=0x2054;
   public static final int activity_face_add_choose=0x2055;
   public static final int activity_face_image_preview=0x2056;
   public static final int activity_face_manage=0x2057;
   public static final int activity_face_recognition_choose=0x2058;
   public static final int activity_family_manager=0x2059;
   public static final int activity_family_settings=0x205a;
   public static final int activity_fast_instruction=0x205b;
   public static final int activity_feedback=0x205c;
   public static final int activity_first_in=0x205d;
   public static final int activity_forget_pwd=0x205e;
   public static final int activity_fragment_content=0x205f;
   public static final int activity_google_pay_plan=0x2060;
   public static final int activity_google_pay_test=0x2061;
   public static final int activity_guide_right_place=0x2062;
   public static final int activity_guide_right_place_pic=0x2063;
   public static final int activity_help_and_feedback=0x2064;
   public static final int activity_help_and_problem_feed_back=0x2065;
   public static final int activity_home_show=0x2066;
   public static final int activity_image_feedback=0x2067;
   public static final int activity_image_select=0x2068;
   public static final int activity_image_setting=0x2069;
   public static final int activity_input_account=0x206a;
   public static final int activity_input_account_new=0x206b;
   public static final int activity_input_share_account=0x206c;
   public static final int activity_installing_bell=0x206d;
   public static final int activity_iot_device_bind=0x206e;
   public static final int activity_jingle_bind=0x206f;
   public static final int activity_jingle_main=0x2070;
   public static final int activity_jingle_msg=0x2071;
   public static final int activity_leave_message=0x2072;
   public static final int activity_light_manual_lighting_time=0x2073;
   public static final int activity_light_pir=0x2074;
   public static final int activity_light_schedule=0x2075;
   public static final int activity_light_setting=0x2076;
   public static final int activity_local_recording=0x2077;
   public static final int activity_location_manager=0x2078;
   public static final int activity_login_new=0x2079;
   public static final int activity_loop_task=0x207a;
   /**
    * The digit '2' (0x32) sorts before '_' (0x5F). So the order is activity_main at 0x207b, then
    * activity_main2 at 0x207c, then activity_main_fragment at 0x207d.
    */
   public static final int activity_main=0x207b;
   public static final int activity_main2=0x207c;
   public static final int activity_main_fragment=0x207d;
   public static final int activity_member_info=0x207e;
   public static final int activity_message_customer=0x207f;
   public static final int activity_message_filter=0x2080;
   public static final int activity_message_notify_setting=0x2081;
   public static final int activity_message_setting=0x2082;
   public static final int activity_motion_2=0x2083;
   public static final int activity_multi_video=0x2084;
   public static final int activity_music=0x2085;
   public static final int activity_my_information_new=0x2086;
   public static final int activity_my_qr_code=0x2087;
   public static final int activity_my_qr_code_new=0x2088;
   public static final int activity_my_setting_2=0x2089;
   public static final int activity_network_diagnostic=0x208a;
   public static final int activity_new_actionbar=0x208b;
   public static final int activity_new_actionbar_1=0x208c;
   public static final int activity_new_share_msg=0x208d;
   public static final int activity_night_light_setting=0x208e;
   public static final int activity_no_find_code_help=0x208f;
   public static final int activity_no_find_num=0x2090;
   /**
    * This name keeps its spelling as it stands. It sorts after activity_no_find_num because 'g'
    * comes after 'f'.
    */
   public static final int activity_no_glitterctivity=0x2091;
   public static final int activity_notification_test=0x2092;
   public static final int activity_nvr_channel_setting=0x2093;
   public static final int activity_nvr_disk_info=0x2094;
   public static final int activity_nvr_disk_manager=0x2095;
   public static final int activity_nvr_image_setting=0x2096;
   public static final int activity_nvr_information=0x2097;
   public static final int activity_nvr_main=0x2098;
   public static final int activity_nvr_main_setting=0x2099;
   public static final int activity_nvr_motion=0x209a;
   public static final int activity_nvr_not_found_device=0x209b;
   public static final int activity_nvr_qrcode=0x209c;
   public static final int activity_nvr_remove_camera=0x209d;
   public static final int activity_nvr_rename=0x209e;
   public static final int activity_nvr_search_device=0x209f;
   public static final int activity_nvr_search_result=0x20a0;
   public static final int activity_nvr_timing=0x20a1;
   public static final int activity_nvr_update=0x20a2;
   public static final int activity_online_help_select=0x20a3;
   public static final int activity_onvif_setting=0x20a4;
   public static final int activity_operation=0x20a5;
   public static final int activity_packet=0x20a6;
   public static final int activity_pager_image=0x20a7;
   public static final int activity_password=0x20a8;
   public static final int activity_per_install_bell=0x20a9;
   public static final int activity_permission_setting=0x20aa;
   public static final int activity_permission_settings=0x20ab;
   public static final int activity_pir_2=0x20ac;
   public static final int activity_pir_double=0x20ad;
   public static final int activity_play_video=0x20ae;
   public static final int activity_play_video_failed_help=0x20af;
   public static final int activity_playback_setting=0x20b0;
   public static final int activity_power_manage=0x20b1;
   public static final int activity_power_on=0x20b2;
   public static final int activity_power_protection=0x20b3;
   public static final int activity_power_saving_2=0x20b4;
   public static final int activity_preview=0x20b5;
   public static final int activity_preview_easy_photos=0x20b6;
   public static final int activity_preview_image=0x20b7;
   public static final int activity_preview_video=0x20b8;
   public static final int activity_problem_feed_back_list=0x20b9;
   public static final int activity_problem_feed_back_topic=0x20ba;
   public static final int activity_problem_feedback=0x20bb;
   public static final int activity_puzzle_easy_photos=0x20bc;
   public static final int activity_puzzle_selector_easy_photos=0x20bd;
   public static final int activity_qrcode=0x20be;
   public static final int activity_radio_signal=0x20bf;
   public static final int activity_receptacle_common_countdown_add=0x20c0;
   public static final int activity_receptacle_countdown=0x20c1;
   public static final int activity_receptacle_helper=0x20c2;
   public static final int activity_receptacle_main=0x20c3;
   public static final int activity_receptacle_timer=0x20c4;
   public static final int activity_receptacle_timer_add=0x20c5;
   public static final int activity_recording_duration=0x20c6;
   public static final int activity_recording_interval=0x20c7;
   public static final int activity_region=0x20c8;
   public static final int activity_register=0x20c9;
   public static final int activity_regularly_patrol=0x20ca;
   public static final int activity_reset_device=0x20cb;
   public static final int activity_ring_setting=0x20cc;
   public static final int activity_roi=0x20cd;
   public static final int activity_room_add_device=0x20ce;
   public static final int activity_room_manager=0x20cf;
   public static final int activity_router_setting_question=0x20d0;
   public static final int activity_scan_qr_code=0x20d1;
   public static final int activity_scan_qr_help=0x20d2;
   /**
    * This is the highest layout value, 0x20d3. The next value in the run would be 0x20d4.
    */
   public static final int activity_scanning=0x20d3;
    }
}
