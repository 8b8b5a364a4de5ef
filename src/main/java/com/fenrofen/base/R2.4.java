package com.fenrofen.base;

/**
 * Each nested class holds int constants that are read statically, for example
 * R2.string.add_camera; nothing here has instance state. Every field is static final with a
 * literal value, so Java treats it as a compile-time constant. Any class that refers to one gets
 * the number copied into its own class file. A value changed here reaches a caller only when that
 * caller is recompiled, and a stale caller keeps the old number with no error. Because they are
 * constants, these fields may also appear in switch case labels and annotation attributes, where a
 * non-final field would not compile.
 */
public final class R2 {

    /**
     * String constants run from 7808 to 8168, exactly one apart, which makes 361 names. They are
     * ordered by comparing the names character by character on their character codes, so uppercase
     * letters come before lowercase and digits come before the underscore. No two names in this
     * class share a value.
     */
    public static final class string {

        /**
         * A name's value here is 7808 plus its zero-based position in the list. For example, add
         * is 42 places after this one, so it holds 7850.
         */
        public static final int abc_action_bar_home_description = 7808;
        /**
         * A name comes right after any shorter name that is its prefix, so the _format variant
         * takes 7809, one above the plain description at 7808.
         */
        public static final int abc_action_bar_home_description_format = 7809;
        public static final int abc_action_bar_home_subtitle_description_format = 7810;
        public static final int abc_action_bar_up_description = 7811;
        public static final int abc_action_menu_overflow_description = 7812;
        public static final int abc_action_mode_done = 7813;
        public static final int abc_activity_chooser_view_see_all = 7814;
        public static final int abc_activitychooserview_choose_application = 7815;
        public static final int abc_capital_off = 7816;
        public static final int abc_capital_on = 7817;
        public static final int abc_font_family_body_1_material = 7818;
        public static final int abc_font_family_body_2_material = 7819;
        public static final int abc_font_family_button_material = 7820;
        public static final int abc_font_family_caption_material = 7821;
        public static final int abc_font_family_display_1_material = 7822;
        public static final int abc_font_family_display_2_material = 7823;
        public static final int abc_font_family_display_3_material = 7824;
        public static final int abc_font_family_display_4_material = 7825;
        public static final int abc_font_family_headline_material = 7826;
        public static final int abc_font_family_menu_material = 7827;
        public static final int abc_font_family_subhead_material = 7828;
        public static final int abc_font_family_title_material = 7829;
        public static final int abc_menu_alt_shortcut_label = 7830;
        public static final int abc_menu_ctrl_shortcut_label = 7831;
        public static final int abc_menu_delete_shortcut_label = 7832;
        public static final int abc_menu_enter_shortcut_label = 7833;
        public static final int abc_menu_function_shortcut_label = 7834;
        public static final int abc_menu_meta_shortcut_label = 7835;
        public static final int abc_menu_shift_shortcut_label = 7836;
        public static final int abc_menu_space_shortcut_label = 7837;
        public static final int abc_menu_sym_shortcut_label = 7838;
        public static final int abc_prepend_shortcut_label = 7839;
        public static final int abc_search_hint = 7840;
        public static final int abc_searchview_description_clear = 7841;
        public static final int abc_searchview_description_query = 7842;
        public static final int abc_searchview_description_search = 7843;
        public static final int abc_searchview_description_submit = 7844;
        public static final int abc_searchview_description_voice = 7845;
        public static final int abc_shareactionprovider_share_with = 7846;
        public static final int abc_shareactionprovider_share_with_application = 7847;
        public static final int abc_toolbar_collapse_description = 7848;
        public static final int action_settings = 7849;
        public static final int add = 7850;
        /**
         * This name sorts before add_4g because 'G' has a lower character code than 'g'. Putting
         * it after add_4g would break the one-apart ascending order of the values.
         */
        public static final int add_4G_camera = 7851;
        public static final int add_4g = 7852;
        public static final int add_4g_device_bad_detail_one = 7853;
        public static final int add_4g_device_bad_detail_one_detail = 7854;
        public static final int add_4g_device_bad_detail_scan = 7855;
        public static final int add_4g_device_bad_detail_three = 7856;
        public static final int add_4g_device_bad_detail_three_detail = 7857;
        /**
         * The trailing digit puts detail2 right after detail, because a longer name with the same
         * prefix sorts after the shorter one.
         */
        public static final int add_4g_device_bad_detail_three_detail2 = 7858;
        public static final int add_4g_device_bad_detail_two = 7859;
        public static final int add_4g_device_bad_detail_two_detail = 7860;
        public static final int add_4g_device_select_light_status = 7861;
        public static final int add_4g_device_select_light_status_blue = 7862;
        public static final int add_4g_device_select_light_status_red_blue = 7863;
        public static final int add_4g_device_select_light_status_red_blue_detail = 7864;
        public static final int add_4g_power_on_check = 7865;
        public static final int add_ap_config = 7866;
        public static final int add_ap_config_camera_des = 7867;
        public static final int add_ap_first_content = 7868;
        public static final int add_ap_last_content = 7869;
        public static final int add_ap_sec_content = 7870;
        public static final int add_auto_add_on = 7871;
        public static final int add_back_main_page = 7872;
        public static final int add_back_to_nvr = 7873;
        public static final int add_battery_camera_add = 7874;
        public static final int add_battery_camera_power_step = 7875;
        public static final int add_bell_power_check_des = 7876;
        public static final int add_blue_light_check = 7877;
        public static final int add_camera = 7878;
        public static final int add_camera_des = 7879;
        public static final int add_camera_not_found = 7880;
        public static final int add_change_wifi = 7881;
        public static final int add_chime_pro = 7882;
        public static final int add_choose_wifi = 7883;
        public static final int add_config_wifi_des = 7884;
        public static final int add_config_wifi_des_title_battery_camera = 7885;
        public static final int add_config_wifi_des_title_bell = 7886;
        public static final int add_configuration = 7887;
        public static final int add_configuration_ap_title = 7888;
        public static final int add_connect_available_wifi = 7889;
        public static final int add_connect_fail = 7890;
        public static final int add_connect_network = 7891;
        public static final int add_connect_wifi = 7892;
        public static final int add_connect_wifi_des = 7893;
        public static final int add_connectable_device = 7894;
        public static final int add_device = 7895;
        public static final int add_device_blue_flash = 7896;
        public static final int add_device_next_step = 7897;
        public static final int add_device_not_found = 7898;
        public static final int add_device_not_shared = 7899;
        public static final int add_device_red_flash = 7900;
        public static final int add_device_status = 7901;
        public static final int add_device_success = 7902;
        public static final int add_done_des = 7903;
        public static final int add_done_des_title = 7904;
        public static final int add_doorbell = 7905;
        public static final int add_fail_change_other = 7906;
        public static final int add_fail_des = 7907;
        public static final int add_fail_des2 = 7908;
        public static final int add_flight_camera = 7909;
        public static final int add_hear_hint = 7910;
        public static final int add_help_config_des5 = 7911;
        public static final int add_help_config_title1 = 7912;
        public static final int add_help_config_title2 = 7913;
        public static final int add_help_config_title3 = 7914;
        public static final int add_help_config_title5 = 7915;
        public static final int add_help_config_title6 = 7916;
        public static final int add_help_config_title7 = 7917;
        public static final int add_help_config_title8 = 7918;
        /**
         * title8_0 sits between title8 and title9. The two names agree up to "title8", and the
         * extra "_0" makes it longer, so it goes after title8. Title9 already differs at the '8'
         * versus '9' position.
         */
        public static final int add_help_config_title8_0 = 7919;
        public static final int add_help_config_title9 = 7920;
        public static final int add_help_desc_content1 = 7921;
        public static final int add_help_desc_content2 = 7922;
        public static final int add_help_desc_content3 = 7923;
        public static final int add_help_desc_content4 = 7924;
        public static final int add_help_old_des1 = 7925;
        public static final int add_help_old_des2 = 7926;
        public static final int add_help_old_des3 = 7927;
        public static final int add_help_old_des4 = 7928;
        public static final int add_help_old_des5 = 7929;
        public static final int add_help_status_light = 7930;
        public static final int add_help_video = 7931;
        public static final int add_input_onvif_pwd = 7932;
        public static final int add_input_sim = 7933;
        public static final int add_install_4G_camera_tip = 7934;
        public static final int add_install_bell_title = 7935;
        public static final int add_install_des_2 = 7936;
        public static final int add_install_des_title_1 = 7937;
        public static final int add_install_des_title_2 = 7938;
        public static final int add_install_des_title_3 = 7939;
        public static final int add_install_des_title_4 = 7940;
        public static final int add_install_doorbell = 7941;
        public static final int add_manual_add_on = 7942;
        public static final int add_manual_configuration = 7943;
        public static final int add_manually_des = 7944;
        public static final int add_more_net_config = 7945;
        public static final int add_more_smart_config = 7946;
        public static final int add_my_camera = 7947;
        public static final int add_my_nvr = 7948;
        public static final int add_no_bind_nvr = 7949;
        public static final int add_no_connect_worning = 7950;
        public static final int add_no_find_camera = 7951;
        public static final int add_no_input_sim = 7952;
        public static final int add_not_connect_tips = 7953;
        public static final int add_nvr = 7954;
        public static final int add_nvr_channel_fail_des = 7955;
        public static final int add_nvr_connect_wifi_des = 7956;
        public static final int add_nvr_fail_des = 7957;
        public static final int add_nvr_neutral = 7958;
        public static final int add_nvr_not_found_device_1 = 7959;
        public static final int add_nvr_not_found_device_2 = 7960;
        public static final int add_nvr_not_found_device_3 = 7961;
        public static final int add_nvr_qrcode = 7962;
        public static final int add_nvr_start_content_des = 7963;
        public static final int add_nvr_step_indicator = 7964;
        public static final int add_nvr_step_power = 7965;
        public static final int add_nvr_wifi_des = 7966;
        public static final int add_offline_camera = 7967;
        public static final int add_online_camera = 7968;
        public static final int add_operation_des = 7969;
        public static final int add_operation_title = 7970;
        public static final int add_power_on_check_des = 7971;
        public static final int add_power_on_des_title = 7972;
        public static final int add_power_on_nvr_des = 7973;
        public static final int add_power_on_nvr_des_title = 7974;
        public static final int add_prep_des = 7975;
        public static final int add_prep_des_title = 7976;
        public static final int add_prep_tips = 7977;
        public static final int add_qr_code = 7978;
        public static final int add_qr_code_config = 7979;
        /**
         * The underscore in add_qr_code sorts before the 'c' in add_qrcode, so the underscore
         * spellings take the lower values: 7978 and 7979 before 7980.
         */
        public static final int add_qrcode_configuration = 7980;
        public static final int add_qrcode_scan_des = 7981;
        public static final int add_qrcode_scan_des2 = 7982;
        public static final int add_reconfirm_pwd = 7983;
        public static final int add_reconfirm_wifi = 7984;
        public static final int add_reconfirm_wifi_pwd_title = 7985;
        public static final int add_red_light_flash = 7986;
        public static final int add_register_to_nvr = 7987;
        public static final int add_reset_check_des = 7988;
        public static final int add_reset_click_des1 = 7989;
        public static final int add_reset_click_des2 = 7990;
        public static final int add_reset_click_des3 = 7991;
        public static final int add_reset_click_title1 = 7992;
        public static final int add_reset_click_title2 = 7993;
        public static final int add_reset_des = 7994;
        public static final int add_reset_des_1 = 7995;
        public static final int add_reset_des_2 = 7996;
        public static final int add_reset_des_title = 7997;
        public static final int add_return_list = 7998;
        public static final int add_scan_qr = 7999;
        /**
         * The pattern here is add_scan_qr at 7999, _1 at 8000, _device at 8001, then
         * add_scan_qrcode at 8002. The digit sorts before the letter, and both underscore forms
         * sort before "qrcode".
         */
        public static final int add_scan_qr_1 = 8000;
        public static final int add_scan_qr_device = 8001;
        public static final int add_scan_qrcode = 8002;
        public static final int add_scan_tips = 8003;
        public static final int add_scanning = 8004;
        public static final int add_search_area_device = 8005;
        public static final int add_search_smart_plug_tips = 8006;
        public static final int add_search_smart_plug_two_tips = 8007;
        public static final int add_search_smart_tips = 8008;
        public static final int add_search_success = 8009;
        public static final int add_select_bell = 8010;
        public static final int add_select_chime_des = 8011;
        public static final int add_select_chime_title = 8012;
        public static final int add_select_device = 8013;
        public static final int add_select_device_title = 8014;
        public static final int add_shared = 8015;
        public static final int add_sharing = 8016;
        public static final int add_show_password = 8017;
        public static final int add_start_connect = 8018;
        public static final int add_try_again = 8019;
        public static final int add_un_hear_hint = 8020;
        public static final int add_wake_battery = 8021;
        public static final int add_warn_configure_wifi = 8022;
        public static final int add_wifi_check_fail = 8023;
        public static final int add_wifi_check_success = 8024;
        public static final int add_wifi_check_tips = 8025;
        public static final int add_wifi_config = 8026;
        public static final int add_wifi_select_des = 8027;
        public static final int add_wifi_setup = 8028;
        public static final int add_wifi_tip = 8029;
        public static final int ai_analysis = 8030;
        public static final int ai_analysis_instructions = 8031;
        /**
         * The numbered variants follow the unnumbered name directly, taking 8032 and 8033 after
         * 8031.
         */
        public static final int ai_analysis_instructions_2 = 8032;
        public static final int ai_analysis_instructions_3 = 8033;
        public static final int ai_analysis_package = 8034;
        public static final int ai_analysis_package_instructions = 8035;
        public static final int ai_analysis_people = 8036;
        public static final int ai_analysis_pet = 8037;
        public static final int ai_analysis_service_already_buy = 8038;
        public static final int ai_analysis_service_buy_tip = 8039;
        public static final int ai_analysis_service_encryp_tips = 8040;
        public static final int ai_analysis_vehicle = 8041;
        public static final int ai_feedback_placeholder = 8042;
        public static final int ai_feedback_protocol = 8043;
        public static final int ai_feedback_tip = 8044;
        public static final int ai_intelligent_analysis = 8045;
        public static final int ai_intelligent_recognition = 8046;
        public static final int ai_intelligent_service = 8047;
        public static final int ai_pay_success_des_1 = 8048;
        public static final int ai_project_choices = 8049;
        public static final int ai_promotion_discount_desc = 8050;
        public static final int ai_recognition_package_picked = 8051;
        public static final int ai_recognition_package_place = 8052;
        public static final int ai_recognition_package_stranded = 8053;
        public static final int ai_recognition_parcels_taken_away = 8054;
        public static final int ai_recognition_pet_passed_by = 8055;
        public static final int ai_recognition_someone_passed_by = 8056;
        public static final int ai_recognition_vehicles_coming = 8057;
        public static final int ai_recognition_vehicles_leave = 8058;
        public static final int ai_recognition_vehicles_stop = 8059;
        public static final int ai_service_buy = 8060;
        public static final int ai_service_detects_info = 8061;
        public static final int ai_service_function_introduction = 8062;
        public static final int ai_service_function_introduction_detail = 8063;
        public static final int ai_service_upgraded_detects_info = 8064;
        public static final int ai_service_use_guide1 = 8065;
        public static final int ai_service_use_guide2 = 8066;
        public static final int ai_service_use_guide3 = 8067;
        public static final int ai_switch_tip = 8068;
        public static final int alarm_all = 8069;
        public static final int alarm_bell_guest = 8070;
        public static final int alarm_choose_event = 8071;
        public static final int alarm_cry = 8072;
        public static final int alarm_device_destroyed = 8073;
        public static final int alarm_face = 8074;
        public static final int alarm_move = 8075;
        public static final int alarm_noise = 8076;
        public static final int alarm_sb = 8077;
        public static final int album_view = 8078;
        public static final int alert_account_not_exsit = 8079;
        public static final int alert_allow_discover = 8080;
        public static final int alert_app_force_update_close = 8081;
        public static final int alert_app_force_update_desc = 8082;
        public static final int alert_app_force_update_title = 8083;
        public static final int alert_app_need_update_cancel = 8084;
        public static final int alert_app_need_update_desc = 8085;
        public static final int alert_app_need_update_ok = 8086;
        public static final int alert_app_need_update_title = 8087;
        public static final int alert_baby_led_tips = 8088;
        public static final int alert_battery_lock = 8089;
        public static final int alert_beg_permission = 8090;
        public static final int alert_bell5c_machinery_bell = 8091;
        public static final int alert_bell_unbind = 8092;
        public static final int alert_cancel_add = 8093;
        public static final int alert_cancel_connect = 8094;
        public static final int alert_chime_delete = 8095;
        public static final int alert_clear_all_alarm_image = 8096;
        public static final int alert_clear_all_temporary_files = 8097;
        public static final int alert_clear_cache = 8098;
        public static final int alert_close_push_des = 8099;
        public static final int alert_close_push_title = 8100;
        public static final int alert_connect_failed_try_again = 8101;
        public static final int alert_data_migrate_fail = 8102;
        public static final int alert_delete = 8103;
        public static final int alert_delete_file_sure = 8104;
        public static final int alert_delete_friend = 8105;
        public static final int alert_delete_historical_share = 8106;
        public static final int alert_delete_history_message = 8107;
        public static final int alert_delete_image = 8108;
        public static final int alert_delete_select_msg = 8109;
        public static final int alert_device_cant_mic = 8110;
        public static final int alert_device_cant_speak = 8111;
        public static final int alert_device_not_found = 8112;
        public static final int alert_device_open_mic = 8113;
        public static final int alert_device_upgrading = 8114;
        public static final int alert_device_version_low = 8115;
        public static final int alert_device_version_low_msg = 8116;
        public static final int alert_device_version_low_must = 8117;
        public static final int alert_discard_changes = 8118;
        public static final int alert_family_delete_title = 8119;
        public static final int alert_family_leave_title = 8120;
        public static final int alert_feedback_tips = 8121;
        public static final int alert_format_nvr = 8122;
        public static final int alert_found_tips = 8123;
        public static final int alert_guide_grant_permissions = 8124;
        public static final int alert_init_config_failed = 8125;
        public static final int alert_install = 8126;
        public static final int alert_invite_join_family = 8127;
        public static final int alert_is_cancelling_share = 8128;
        public static final int alert_is_deleting = 8129;
        public static final int alert_know = 8130;
        public static final int alert_light_on_long = 8131;
        public static final int alert_loading = 8132;
        public static final int alert_location_permission = 8133;
        public static final int alert_logout_title = 8134;
        public static final int alert_message_alarm_changeinterval = 8135;
        public static final int alert_message_oneclick_optimization = 8136;
        public static final int alert_message_oneclick_reset = 8137;
        public static final int alert_message_oneclick_success = 8138;
        public static final int alert_message_optimization_des = 8139;
        public static final int alert_message_sdcard_time = 8140;
        public static final int alert_need_location_permission = 8141;
        public static final int alert_need_permissions = 8142;
        public static final int alert_no_device_try_again = 8143;
        public static final int alert_not_install = 8144;
        public static final int alert_notification_permissions_limited = 8145;
        public static final int alert_null_search = 8146;
        public static final int alert_open_notification = 8147;
        public static final int alert_play_not_smooth = 8148;
        public static final int alert_privacy_des = 8149;
        public static final int alert_push_location = 8150;
        public static final int alert_rate_appstore_desc = 8151;
        public static final int alert_rate_appstore_rate_bad = 8152;
        public static final int alert_rate_appstore_rate_good = 8153;
        public static final int alert_rate_appstore_rate_thank = 8154;
        public static final int alert_reconnect_wifi_des = 8155;
        public static final int alert_reconnect_wifi_title = 8156;
        public static final int alert_record_time_short = 8157;
        public static final int alert_recycle_account_des = 8158;
        public static final int alert_recycle_account_title = 8159;
        public static final int alert_registered_message = 8160;
        public static final int alert_remove_chime_subdevice = 8161;
        public static final int alert_request_device_des = 8162;
        public static final int alert_request_join_your_family = 8163;
        public static final int alert_retry = 8164;
        public static final int alert_revoke_invitation_title = 8165;
        public static final int alert_save_changes = 8166;
        public static final int alert_scene_add_conditionss = 8167;
        /**
         * This is the last string value, 8168. A new name that sorts after this one can take 8169
         * and leave every value above unchanged. A name inserted anywhere earlier shifts every
         * later value up by one, and each class that reads any of the shifted constants must then
         * be recompiled.
         */
        public static final int alert_scene_add_task = 8168;
    }

    /**
     * Style constants run from 11180 to 11277, which makes 98 names. They use the same one-apart,
     * character-code order as the string class. This range begins above 8168, so no number here
     * equals a string constant.
     */
    public static final class style {

        /**
         * A name's value here is 11180 plus its zero-based position in the list.
         */
        public static final int style_camera_setting_layout2 = 11180;
        public static final int style_camera_setting_layout3 = 11181;
        public static final int style_camera_setting_layout_status = 11182;
        public static final int style_camera_setting_loading = 11183;
        public static final int style_camera_setting_switch = 11184;
        public static final int style_camera_setting_switch2 = 11185;
        public static final int style_camera_setting_text = 11186;
        public static final int style_camera_setting_text2 = 11187;
        public static final int style_camera_setting_text_des = 11188;
        public static final int style_camera_setting_text_status = 11189;
        /**
         * status2 takes 11190 and status_alignend takes 11191, because the digit '2' sorts before
         * the underscore.
         */
        public static final int style_camera_setting_text_status2 = 11190;
        public static final int style_camera_setting_text_status_alignend = 11191;
        public static final int style_card_add_sdv = 11192;
        public static final int style_card_item = 11193;
        public static final int style_card_view = 11194;
        public static final int style_card_view2 = 11195;
        public static final int style_card_view3 = 11196;
        public static final int style_edit_text_com = 11197;
        public static final int style_edit_text_com2 = 11198;
        public static final int style_edit_text_com3 = 11199;
        public static final int style_fill_com = 11200;
        public static final int style_home_arenti_parent = 11201;
        public static final int style_image_com = 11202;
        public static final int style_item_ll_com = 11203;
        public static final int style_item_ll_com_2 = 11204;
        public static final int style_item_rl_com = 11205;
        public static final int style_layout_com = 11206;
        public static final int style_layout_com2 = 11207;
        public static final int style_layout_com3 = 11208;
        public static final int style_layout_com4 = 11209;
        public static final int style_layout_edit_name = 11210;
        public static final int style_layout_parent = 11211;
        public static final int style_leave_setting_layout = 11212;
        public static final int style_light_describe_bottom = 11213;
        public static final int style_light_describe_top = 11214;
        public static final int style_line_horizontal_com = 11215;
        public static final int style_line_horizontal_margin = 11216;
        /**
         * The names are compared character by character, not as numbers, so margin_15 (11217)
         * comes before margin_2 (11218) because '1' is lower than '2'.
         */
        public static final int style_line_horizontal_margin_15 = 11217;
        public static final int style_line_horizontal_margin_2 = 11218;
        public static final int style_line_horizontal_margin_setting = 11219;
        public static final int style_line_vertical_com = 11220;
        public static final int style_ll_horizontal = 11221;
        public static final int style_ll_vertical = 11222;
        public static final int style_new_card_view = 11223;
        public static final int style_new_card_view_cloud_msg = 11224;
        public static final int style_recycler_view_com = 11225;
        public static final int style_recycler_view_com2 = 11226;
        public static final int style_recycler_white = 11227;
        public static final int style_ripple = 11228;
        public static final int style_rl = 11229;
        public static final int style_setting_voice_play_image = 11230;
        public static final int style_setting_voice_type_title = 11231;
        public static final int style_switch_com = 11232;
        public static final int style_text_com = 11233;
        public static final int style_text_common_1 = 11234;
        public static final int style_text_dark = 11235;
        public static final int style_text_des = 11236;
        /**
         * des2 is 11237 and des_2 is 11238. These two names differ only by the underscore and must
         * stay in this order to keep the values one apart.
         */
        public static final int style_text_des2 = 11237;
        public static final int style_text_des_2 = 11238;
        public static final int style_text_des_top = 11239;
        public static final int style_text_gray_common_1 = 11240;
        public static final int style_text_item_end = 11241;
        public static final int style_text_light = 11242;
        public static final int style_text_light2 = 11243;
        public static final int style_text_light_common_1 = 11244;
        public static final int style_text_light_common_2 = 11245;
        public static final int style_text_light_hint = 11246;
        public static final int style_text_share = 11247;
        /**
         * The text_ names follow every style_ name because 't' sorts after 's'. This first one is
         * 11248, which is 11180 plus 68 earlier entries.
         */
        public static final int text_big_dark_style = 11248;
        public static final int text_big_gray_style = 11249;
        public static final int text_big_style = 11250;
        public static final int text_big_style_dark = 11251;
        public static final int text_big_style_gray = 11252;
        public static final int text_btn_select_style = 11253;
        public static final int text_cloud_gray_style = 11254;
        public static final int text_dark = 11255;
        public static final int text_input_layout_style = 11256;
        public static final int text_light = 11257;
        public static final int text_line_horizontal = 11258;
        public static final int text_line_vertical = 11259;
        public static final int text_main = 11260;
        public static final int text_match_dark_style = 11261;
        public static final int text_normal_dark_style = 11262;
        public static final int text_normal_gray_style = 11263;
        public static final int text_normal_style = 11264;
        public static final int text_small_dark_style = 11265;
        public static final int text_small_gray_style = 11266;
        public static final int text_small_style = 11267;
        public static final int text_title_style = 11268;
        public static final int timepopwindow_anim_style = 11269;
        public static final int tooltip_bubble_text = 11270;
        public static final int tuya_scene_radiobtn = 11271;
        public static final int user_login_big_title_style = 11272;
        public static final int user_login_btn_style = 11273;
        public static final int user_login_edittext_style = 11274;
        public static final int verify_edittext_type = 11275;
        public static final int yx_edit_default_normal = 11276;
        /**
         * This is the last style value: 11277 is 11180 plus 97, the last of 98 entries. A new name
         * that sorts after this one can take 11278 without renumbering anything earlier.
         */
        public static final int yx_text_small = 11277;
    }
}
