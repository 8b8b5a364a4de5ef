package com.dormelin.weeye;

/**
 * Every member is static and the class is final, so it cannot be subclassed and an instance of it
 * would hold no state. Code reads the values through the nested class, as in R2.drawable.ic_close.
 */
public final class R2 {

    /**
     * Each field here is a constant variable in the Java sense, since it is static, final and set
     * from a literal. The compiler therefore copies the number into every class that reads it. A
     * changed value reaches already-compiled callers only once they are recompiled too.
     */
    public static final class drawable {

        /**
         * The values start at 0xd35 and rise by exactly one per field. They follow the names
         * sorted by character code. The last one, 0xeef, gives 0xeef - 0xd35 + 1 = 443 fields with
         * no gaps and no repeats. Inserting a name in the middle while keeping this order and
         * spacing moves every later value up by one.
         */
        public static final int ic_bg_alarm_msg_tip_dialog = 0xd35;

        public static final int ic_bg_alarm_msg_tip_dialog_1 = 0xd36;

        public static final int ic_bg_camera_preview = 0xd37;

        public static final int ic_bg_no_sd = 0xd38;

        public static final int ic_bg_nvr_main = 0xd39;

        public static final int ic_black_easy_photos = 0xd3a;

        public static final int ic_blue_easy_photos = 0xd3b;

        public static final int ic_bottom_customer_service = 0xd3c;

        public static final int ic_brower = 0xd3d;

        public static final int ic_ca_baby_left = 0xd3e;

        public static final int ic_ca_left = 0xd3f;

        public static final int ic_calendar_baby_p = 0xd40;

        public static final int ic_calendar_d = 0xd41;

        public static final int ic_calendar_l_d = 0xd42;

        public static final int ic_calendar_l_n = 0xd43;

        public static final int ic_calendar_l_p = 0xd44;

        public static final int ic_calendar_n = 0xd45;

        public static final int ic_calendar_next_n = 0xd46;

        public static final int ic_calendar_next_p = 0xd47;

        public static final int ic_calendar_p = 0xd48;

        public static final int ic_calendar_previous_n = 0xd49;

        public static final int ic_calendar_previous_p = 0xd4a;

        public static final int ic_calendar_w = 0xd4b;

        public static final int ic_calendar_y = 0xd4c;

        public static final int ic_call_accepted = 0xd4d;

        public static final int ic_call_not_accepted = 0xd4e;

        public static final int ic_camera = 0xd4f;

        public static final int ic_camera_add = 0xd50;

        public static final int ic_camera_easy_photos = 0xd51;

        public static final int ic_camera_list_msg_n = 0xd52;

        public static final int ic_camera_list_msg_n_2 = 0xd53;

        public static final int ic_camera_list_msg_n_3 = 0xd54;

        public static final int ic_camera_list_msg_p = 0xd55;

        public static final int ic_camera_list_msg_p_2 = 0xd56;

        public static final int ic_camera_list_msg_p_3 = 0xd57;

        public static final int ic_camera_list_msg_red_n_2 = 0xd58;

        public static final int ic_camera_list_msg_red_n_3 = 0xd59;

        public static final int ic_camera_list_msg_red_p_2 = 0xd5a;

        public static final int ic_camera_list_msg_red_p_3 = 0xd5b;

        public static final int ic_camera_loading = 0xd5c;

        public static final int ic_camera_off_line = 0xd5d;

        public static final int ic_camera_static_blue = 0xd5e;

        public static final int ic_can_baby_right = 0xd5f;

        public static final int ic_can_right = 0xd60;

        public static final int ic_capture_face_n = 0xd61;

        public static final int ic_car = 0xd62;

        public static final int ic_charm_d = 0xd63;

        public static final int ic_charm_n = 0xd64;

        public static final int ic_charm_p = 0xd65;

        public static final int ic_charm_w = 0xd66;

        public static final int ic_check_mid_n = 0xd67;

        public static final int ic_check_mid_p = 0xd68;

        public static final int ic_checkbox_circle_big_n = 0xd69;

        public static final int ic_checkbox_circle_big_p = 0xd6a;

        public static final int ic_checkbox_circle_mid_n = 0xd6b;

        public static final int ic_checkbox_circle_mid_p = 0xd6c;

        public static final int ic_checkbox_circle_small_n = 0xd6d;

        public static final int ic_checkbox_circle_small_p = 0xd6e;

        public static final int ic_checkbox_square_n = 0xd6f;

        public static final int ic_checkbox_square_p = 0xd70;

        public static final int ic_clear_easy_photos = 0xd71;

        public static final int ic_clock_black_24dp = 0xd72;

        public static final int ic_close = 0xd73;

        public static final int ic_close_camera_d = 0xd74;

        public static final int ic_close_camera_n = 0xd75;

        public static final int ic_close_camera_p = 0xd76;

        public static final int ic_cloud_active_2 = 0xd77;

        public static final int ic_cloud_active_3 = 0xd78;

        public static final int ic_cloud_add = 0xd79;

        public static final int ic_cloud_add_disa = 0xd7a;

        public static final int ic_cloud_control = 0xd7b;

        public static final int ic_cloud_control_d = 0xd7c;

        public static final int ic_cloud_control_l_d = 0xd7d;

        public static final int ic_cloud_control_l_n = 0xd7e;

        public static final int ic_cloud_control_l_p = 0xd7f;

        public static final int ic_cloud_control_n = 0xd80;

        public static final int ic_cloud_control_p = 0xd81;

        public static final int ic_cloud_control_w = 0xd82;

        public static final int ic_cloud_diamond = 0xd83;

        public static final int ic_cloud_dis = 0xd84;

        public static final int ic_cloud_disabled = 0xd85;

        public static final int ic_cloud_enabled = 0xd86;

        public static final int ic_cloud_get_cloud_guide = 0xd87;

        public static final int ic_cloud_gray = 0xd88;

        public static final int ic_cloud_hint = 0xd89;

        public static final int ic_cloud_inactive_2 = 0xd8a;

        public static final int ic_cloud_inactive_3 = 0xd8b;

        public static final int ic_cloud_minus = 0xd8c;

        public static final int ic_cloud_minus_disa = 0xd8d;

        public static final int ic_cloud_p_2 = 0xd8e;

        public static final int ic_cloud_p_3 = 0xd8f;

        public static final int ic_cloud_pic = 0xd90;

        public static final int ic_cloud_question = 0xd91;

        public static final int ic_cloud_run = 0xd92;

        /**
         * This name and the next differ only by a trailing underscore. They hold different values,
         * 0xd93 and 0xd94, so a reference to one never resolves to the other.
         */
        public static final int ic_cloud_selected = 0xd93;

        public static final int ic_cloud_selected_ = 0xd94;

        public static final int ic_cloud_short_video_backward_bottom = 0xd95;

        public static final int ic_cloud_short_video_forward_bottom = 0xd96;

        public static final int ic_cloud_short_video_more = 0xd97;

        public static final int ic_cloud_short_video_pause_bottom = 0xd98;

        public static final int ic_cloud_short_video_play_bottom = 0xd99;

        public static final int ic_cloud_short_video_voice_close = 0xd9a;

        public static final int ic_cloud_short_video_voice_open = 0xd9b;

        public static final int ic_cloud_storage = 0xd9c;

        public static final int ic_cloud_unlimited_storage = 0xd9d;

        public static final int ic_cloud_video_full_screen = 0xd9e;

        public static final int ic_copy = 0xd9f;

        public static final int ic_copy_black = 0xda0;

        public static final int ic_create_home = 0xda1;

        public static final int ic_custom_to_email = 0xda2;

        public static final int ic_customer_head_img = 0xda3;

        public static final int ic_customer_solve_already_select = 0xda4;

        public static final int ic_customer_solve_un_select = 0xda5;

        public static final int ic_customer_to_bottom = 0xda6;

        public static final int ic_customer_unsolve_already_select = 0xda7;

        public static final int ic_customer_unsolve_un_select = 0xda8;

        public static final int ic_cyan_easy_photos = 0xda9;

        public static final int ic_cycle_30day = 0xdaa;

        public static final int ic_cycle_3day = 0xdab;

        public static final int ic_cycle_7day = 0xdac;

        public static final int ic_data_migration = 0xdad;

        public static final int ic_default_ipc = 0xdae;

        public static final int ic_default_n = 0xdaf;

        public static final int ic_default_nvr_channel = 0xdb0;

        public static final int ic_delete = 0xdb1;

        public static final int ic_delete_cloud_d = 0xdb2;

        public static final int ic_delete_cloud_n = 0xdb3;

        public static final int ic_delete_cloud_p = 0xdb4;

        public static final int ic_delete_easyy_photos = 0xdb5;

        public static final int ic_delete_message_p = 0xdb6;

        public static final int ic_delete_n = 0xdb7;

        public static final int ic_delete_p = 0xdb8;

        public static final int ic_delete_red = 0xdb9;

        public static final int ic_delete_trash_can_0 = 0xdba;

        public static final int ic_delete_trash_can_1 = 0xdbb;

        public static final int ic_delete_w = 0xdbc;

        public static final int ic_device_4g_camera_guide_four = 0xdbd;

        public static final int ic_device_4g_camera_guide_one = 0xdbe;

        public static final int ic_device_4g_camera_guide_power = 0xdbf;

        public static final int ic_device_4g_camera_guide_two = 0xdc0;

        /**
         * The double underscore is part of the name as it stands, and references must match it
         * exactly. It sorts after the ic_device_4g... names and before ic_device_add_room because
         * '_' falls between digits and lowercase letters in character order.
         */
        public static final int ic_device__guide_sunshine = 0xdc1;

        public static final int ic_device_add_room = 0xdc2;

        public static final int ic_device_baby_camera = 0xdc3;

        public static final int ic_device_baby_camera_guide_one = 0xdc4;

        public static final int ic_device_baby_camera_guide_two = 0xdc5;

        public static final int ic_device_battery_camera = 0xdc6;

        public static final int ic_device_bell_camera_guide_one = 0xdc7;

        public static final int ic_device_bell_camera_guide_two = 0xdc8;

        public static final int ic_device_camera = 0xdc9;

        public static final int ic_device_chime = 0xdca;

        public static final int ic_device_doorbell = 0xdcb;

        public static final int ic_device_edit_name = 0xdcc;

        public static final int ic_device_flight_camera = 0xdcd;

        public static final int ic_device_light_camera_guide_one = 0xdce;

        public static final int ic_device_light_camera_guide_two = 0xdcf;

        public static final int ic_device_list_operation = 0xdd0;

        public static final int ic_device_low_power_camera_guide_four = 0xdd1;

        public static final int ic_device_low_power_camera_guide_one = 0xdd2;

        public static final int ic_device_low_power_camera_guide_pir = 0xdd3;

        public static final int ic_device_low_power_camera_guide_power = 0xdd4;

        public static final int ic_device_low_power_camera_guide_two = 0xdd5;

        public static final int ic_device_msg_video_play = 0xdd6;

        public static final int ic_device_n = 0xdd7;

        public static final int ic_device_no_share = 0xdd8;

        public static final int ic_device_p = 0xdd9;

        public static final int ic_device_power_plug_camera_guide_one = 0xdda;

        public static final int ic_device_power_plug_camera_guide_two = 0xddb;

        /**
         * The ic_device_type_X_Y fields are separate constants, not an indexed table. Their values
         * run unbroken from 0xddc to 0xdee, which makes 19 fields. The suffix pairs skip some
         * combinations, since there is no 1_1 and no 4_1. Code that steps through them by number
         * cannot assume every pair exists or that a value follows from its suffix.
         */
        public static final int ic_device_type_0_0 = 0xddc;

        public static final int ic_device_type_0_1 = 0xddd;

        public static final int ic_device_type_1_0 = 0xdde;

        public static final int ic_device_type_2_0 = 0xddf;

        public static final int ic_device_type_2_1 = 0xde0;

        public static final int ic_device_type_3_0 = 0xde1;

        public static final int ic_device_type_3_1 = 0xde2;

        public static final int ic_device_type_4_0 = 0xde3;

        public static final int ic_device_type_5_0 = 0xde4;

        public static final int ic_device_type_5_1 = 0xde5;

        public static final int ic_device_type_6_0 = 0xde6;

        public static final int ic_device_type_6_1 = 0xde7;

        public static final int ic_device_type_6_2 = 0xde8;

        public static final int ic_device_type_6_3 = 0xde9;

        public static final int ic_device_type_6_4 = 0xdea;

        public static final int ic_device_type_6_5 = 0xdeb;

        public static final int ic_device_type_6_6 = 0xdec;

        public static final int ic_device_type_6_7 = 0xded;

        public static final int ic_device_type_6_8 = 0xdee;

        public static final int ic_device_type_jingle = 0xdef;

        public static final int ic_device_wired_camera = 0xdf0;

        public static final int ic_dialog_selected = 0xdf1;

        public static final int ic_done_white = 0xdf2;

        public static final int ic_down = 0xdf3;

        public static final int ic_edit_easy_photos = 0xdf4;

        public static final int ic_edit_head = 0xdf5;

        public static final int ic_empty_cloud_video = 0xdf6;

        public static final int ic_empty_home_device = 0xdf7;

        public static final int ic_empty_load_failed = 0xdf8;

        public static final int ic_empty_pic_video = 0xdf9;

        public static final int ic_empty_room_add_device = 0xdfa;

        public static final int ic_empty_shared_devices = 0xdfb;

        public static final int ic_empty_view_no_devices = 0xdfc;

        public static final int ic_empty_view_no_messages = 0xdfd;

        public static final int ic_empty_view_no_share_history = 0xdfe;

        public static final int ic_encoded_img = 0xdff;

        public static final int ic_encrypt_upload = 0xe00;

        public static final int ic_encryption_danger = 0xe01;

        public static final int ic_encryption_dismiss = 0xe02;

        public static final int ic_encryption_exit = 0xe03;

        public static final int ic_encryption_key = 0xe04;

        public static final int ic_encryption_know = 0xe05;

        public static final int ic_encryption_lock = 0xe06;

        public static final int ic_encryption_phone = 0xe07;

        public static final int ic_encryption_reset = 0xe08;

        public static final int ic_enlarge_p_d = 0xe09;

        public static final int ic_enlarge_p_n = 0xe0a;

        public static final int ic_error = 0xe0b;

        public static final int ic_expand_selected = 0xe0c;

        public static final int ic_expand_unselected = 0xe0d;

        public static final int ic_eye = 0xe0e;

        public static final int ic_eye_green = 0xe0f;

        public static final int ic_face_cancel = 0xe10;

        public static final int ic_face_select_n = 0xe11;

        public static final int ic_face_select_p = 0xe12;

        public static final int ic_faq_4g_camera = 0xe13;

        public static final int ic_faq_account = 0xe14;

        public static final int ic_faq_app_ex = 0xe15;

        public static final int ic_faq_battery_camera = 0xe16;

        public static final int ic_faq_camera = 0xe17;

        public static final int ic_faq_dorbell = 0xe18;

        public static final int ic_faq_feedback = 0xe19;

        public static final int ic_feedback = 0xe1a;

        public static final int ic_feedback_2 = 0xe1b;

        public static final int ic_feedback_3 = 0xe1c;

        public static final int ic_feedback_service_tip_top_bg = 0xe1d;

        public static final int ic_flight = 0xe1e;

        public static final int ic_flight_d = 0xe1f;

        public static final int ic_flight_motion = 0xe20;

        public static final int ic_flight_off_d = 0xe21;

        public static final int ic_flight_off_n = 0xe22;

        public static final int ic_flight_off_p = 0xe23;

        public static final int ic_flight_on_d = 0xe24;

        public static final int ic_flight_on_n = 0xe25;

        public static final int ic_flight_on_p = 0xe26;

        public static final int ic_flight_time = 0xe27;

        public static final int ic_flight_warning = 0xe28;

        public static final int ic_float_close = 0xe29;

        public static final int ic_friend_n = 0xe2a;

        public static final int ic_friend_p = 0xe2b;

        public static final int ic_full_screen_d = 0xe2c;

        public static final int ic_full_screen_n = 0xe2d;

        public static final int ic_full_screen_new = 0xe2e;

        public static final int ic_full_screen_p = 0xe2f;

        public static final int ic_full_screen_p_2 = 0xe30;

        public static final int ic_get_more_traffic = 0xe31;

        public static final int ic_gray_easy_photos = 0xe32;

        public static final int ic_green_easy_photos = 0xe33;

        public static final int ic_guide_checked = 0xe34;

        public static final int ic_guide_flip = 0xe35;

        public static final int ic_guide_long_press = 0xe36;

        public static final int ic_guide_scale = 0xe37;

        public static final int ic_guide_unchecked = 0xe38;

        public static final int ic_hard = 0xe39;

        public static final int ic_hardware_acceleration = 0xe3a;

        public static final int ic_help = 0xe3b;

        public static final int ic_help_list_account = 0xe3c;

        public static final int ic_help_list_app_function = 0xe3d;

        public static final int ic_help_list_camera = 0xe3e;

        public static final int ic_help_list_doorbell = 0xe3f;

        public static final int ic_help_list_short_camera = 0xe40;

        public static final int ic_home_customer = 0xe41;

        public static final int ic_home_device_config = 0xe42;

        public static final int ic_home_new_device_setting = 0xe43;

        public static final int ic_home_set_all = 0xe44;

        public static final int ic_home_setting_n = 0xe45;

        public static final int ic_home_setting_n_3 = 0xe46;

        public static final int ic_home_setting_p = 0xe47;

        public static final int ic_home_setting_p_3 = 0xe48;

        public static final int ic_hum = 0xe49;

        public static final int ic_humiduty = 0xe4a;

        public static final int ic_ic_setting_red_customer_2 = 0xe4b;

        public static final int ic_img_slect_all = 0xe4c;

        public static final int ic_index_share_n = 0xe4d;

        public static final int ic_index_share_n_2 = 0xe4e;

        public static final int ic_index_share_n_3 = 0xe4f;

        public static final int ic_index_share_p = 0xe50;

        public static final int ic_index_share_p_2 = 0xe51;

        public static final int ic_index_share_p_3 = 0xe52;

        public static final int ic_index_share_w = 0xe53;

        public static final int ic_indicator = 0xe54;

        public static final int ic_instruction_voice_close = 0xe55;

        public static final int ic_instruction_voice_open = 0xe56;

        /**
         * For the five ic_instruction_wifi fields the suffix equals the value minus 0xe57. For
         * example, ic_instruction_wifi_3 is 0xe57 + 3 = 0xe5a. This holds only while they stay
         * adjacent and in this order.
         */
        public static final int ic_instruction_wifi_0 = 0xe57;

        public static final int ic_instruction_wifi_1 = 0xe58;

        public static final int ic_instruction_wifi_2 = 0xe59;

        public static final int ic_instruction_wifi_3 = 0xe5a;

        public static final int ic_instruction_wifi_4 = 0xe5b;

        public static final int ic_intercom_home_d = 0xe5c;

        public static final int ic_intercom_home_n = 0xe5d;

        public static final int ic_iot_dev_big_offline = 0xe5e;

        public static final int ic_jingle = 0xe5f;

        public static final int ic_jingle_low_battery = 0xe60;

        public static final int ic_jingle_msg_history = 0xe61;

        public static final int ic_jingle_not_bind = 0xe62;

        public static final int ic_jingle_offline_wifi = 0xe63;

        public static final int ic_jingle_online_wifi = 0xe64;

        public static final int ic_jingle_sleep_schedule = 0xe65;

        public static final int ic_joker_call_selected = 0xe66;

        public static final int ic_joker_call_unselected = 0xe67;

        public static final int ic_joker_selected = 0xe68;

        public static final int ic_joker_unselected = 0xe69;

        public static final int ic_keyboard_black_24dp = 0xe6a;

        public static final int ic_label_about = 0xe6b;

        public static final int ic_label_ai = 0xe6c;

        public static final int ic_label_cloud_service = 0xe6d;

        public static final int ic_label_feedback = 0xe6e;

        public static final int ic_label_home_manage = 0xe6f;

        public static final int ic_label_msg_alarm_messages = 0xe70;

        public static final int ic_label_msg_customer_msg = 0xe71;

        public static final int ic_label_msg_share_messages = 0xe72;

        public static final int ic_label_msg_system_message = 0xe73;

        public static final int ic_label_online_help = 0xe74;

        public static final int ic_label_photo_album = 0xe75;

        public static final int ic_label_protocol = 0xe76;

        public static final int ic_label_setting = 0xe77;

        public static final int ic_label_share = 0xe78;

        public static final int ic_launcher_background = 0xe79;

        public static final int ic_launcher_foreground = 0xe7a;

        public static final int ic_leave_delete = 0xe7b;

        public static final int ic_left_song_n = 0xe7c;

        public static final int ic_left_song_p = 0xe7d;

        public static final int ic_light_brightness_d = 0xe7e;

        public static final int ic_light_brightness_n = 0xe7f;

        public static final int ic_light_brightness_p = 0xe80;

        public static final int ic_light_brightness_w = 0xe81;

        public static final int ic_light_schedule_d = 0xe82;

        public static final int ic_light_schedule_n = 0xe83;

        public static final int ic_light_schedule_p = 0xe84;

        public static final int ic_light_schedule_w = 0xe85;

        public static final int ic_loading = 0xe86;

        /**
         * With two-digit suffixes the name order equals the numeric order. So ic_loading_01
         * through ic_loading_12 map to 0xe87 through 0xe92 ascending, that is, 0xe87 + 11 = 0xe92.
         * Plain ic_loading sorts just before them and ic_loading_y just after.
         */
        public static final int ic_loading_01 = 0xe87;

        public static final int ic_loading_02 = 0xe88;

        public static final int ic_loading_03 = 0xe89;

        public static final int ic_loading_04 = 0xe8a;

        public static final int ic_loading_05 = 0xe8b;

        public static final int ic_loading_06 = 0xe8c;

        public static final int ic_loading_07 = 0xe8d;

        public static final int ic_loading_08 = 0xe8e;

        public static final int ic_loading_09 = 0xe8f;

        public static final int ic_loading_10 = 0xe90;

        public static final int ic_loading_11 = 0xe91;

        public static final int ic_loading_12 = 0xe92;

        public static final int ic_loading_y = 0xe93;

        public static final int ic_lock = 0xe94;

        public static final int ic_lock_black = 0xe95;

        public static final int ic_login_line = 0xe96;

        public static final int ic_logo_pic = 0xe97;

        public static final int ic_loop_task = 0xe98;

        public static final int ic_main_msg_setting = 0xe99;

        public static final int ic_manage = 0xe9a;

        public static final int ic_mc = 0xe9b;

        public static final int ic_menu_3 = 0xe9c;

        public static final int ic_menu_device_n = 0xe9d;

        public static final int ic_menu_device_n_2 = 0xe9e;

        public static final int ic_menu_device_n_3 = 0xe9f;

        public static final int ic_menu_device_p = 0xea0;

        public static final int ic_menu_device_p_2 = 0xea1;

        public static final int ic_menu_device_p_3 = 0xea2;

        public static final int ic_menu_home = 0xea3;

        public static final int ic_menu_home_n_2 = 0xea4;

        public static final int ic_menu_home_p_2 = 0xea5;

        public static final int ic_menu_me = 0xea6;

        public static final int ic_menu_message = 0xea7;

        public static final int ic_menu_mine_n = 0xea8;

        public static final int ic_menu_mine_n_2 = 0xea9;

        public static final int ic_menu_mine_n_3 = 0xeaa;

        public static final int ic_menu_mine_p = 0xeab;

        public static final int ic_menu_mine_p_2 = 0xeac;

        public static final int ic_menu_mine_p_3 = 0xead;

        public static final int ic_menu_msg_n = 0xeae;

        public static final int ic_menu_msg_n_2 = 0xeaf;

        public static final int ic_menu_msg_n_3 = 0xeb0;

        public static final int ic_menu_msg_p = 0xeb1;

        public static final int ic_menu_msg_p_2 = 0xeb2;

        public static final int ic_menu_msg_p_3 = 0xeb3;

        public static final int ic_menu_scenes_n_2 = 0xeb4;

        public static final int ic_menu_scenes_p_2 = 0xeb5;

        public static final int ic_message = 0xeb6;

        public static final int ic_message_cry_n = 0xeb7;

        public static final int ic_message_cry_u = 0xeb8;

        public static final int ic_message_cry_y_n = 0xeb9;

        public static final int ic_message_decibel_n = 0xeba;

        public static final int ic_message_decibel_u = 0xebb;

        public static final int ic_message_decibel_y_n = 0xebc;

        public static final int ic_message_fir_cry_n = 0xebd;

        public static final int ic_message_fir_cry_u = 0xebe;

        public static final int ic_message_fir_decibel_n = 0xebf;

        public static final int ic_message_fir_decibel_u = 0xec0;

        public static final int ic_message_fir_play_n = 0xec1;

        public static final int ic_message_fir_play_p = 0xec2;

        public static final int ic_message_fir_play_y_n = 0xec3;

        public static final int ic_message_h = 0xec4;

        public static final int ic_message_h_p = 0xec5;

        public static final int ic_message_n = 0xec6;

        public static final int ic_message_p = 0xec7;

        public static final int ic_message_play_n = 0xec8;

        public static final int ic_message_play_p = 0xec9;

        public static final int ic_message_play_y_n = 0xeca;

        public static final int ic_message_tear_n = 0xecb;

        public static final int ic_message_tear_p = 0xecc;

        public static final int ic_mic = 0xecd;

        public static final int ic_mine_about = 0xece;

        public static final int ic_mine_about_2 = 0xecf;

        public static final int ic_mine_about_3 = 0xed0;

        public static final int ic_mine_album = 0xed1;

        public static final int ic_mine_album_2 = 0xed2;

        public static final int ic_mine_album_3 = 0xed3;

        public static final int ic_mine_help_doc = 0xed4;

        public static final int ic_mine_help_doc_2 = 0xed5;

        public static final int ic_mine_help_doc_3 = 0xed6;

        public static final int ic_mine_help_online = 0xed7;

        public static final int ic_mine_help_online_2 = 0xed8;

        public static final int ic_mine_help_online_3 = 0xed9;

        public static final int ic_mine_n = 0xeda;

        public static final int ic_mine_p = 0xedb;

        public static final int ic_mine_setting = 0xedc;

        public static final int ic_mine_setting_2 = 0xedd;

        public static final int ic_mine_setting_3 = 0xede;

        public static final int ic_mine_share_device = 0xedf;

        public static final int ic_mine_share_device_2 = 0xee0;

        public static final int ic_mine_share_device_3 = 0xee1;

        public static final int ic_mine_version = 0xee2;

        public static final int ic_mine_version_2 = 0xee3;

        public static final int ic_mine_version_3 = 0xee4;

        public static final int ic_mode_select = 0xee5;

        public static final int ic_mode_select_setting_white = 0xee6;

        public static final int ic_mode_selected = 0xee7;

        public static final int ic_more = 0xee8;

        public static final int ic_more_n = 0xee9;

        public static final int ic_more_p = 0xeea;

        public static final int ic_msg_alarm = 0xeeb;

        public static final int ic_msg_alarm_2 = 0xeec;

        public static final int ic_msg_alarm_3 = 0xeed;

        public static final int ic_msg_customer = 0xeee;

        /**
         * This is the last field, with value 0xeef. A name that sorts after it would take 0xef0 to
         * keep the run unbroken.
         */
        public static final int ic_msg_need_deal = 0xeef;
    }
}
