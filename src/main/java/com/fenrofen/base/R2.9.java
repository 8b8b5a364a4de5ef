package com.fenrofen.base;

/**
 * Holds only compile-time constants and cannot be subclassed. Java copies the value of a static
 * final int with a constant initializer into every class compiled against it. A class built
 * against an old value keeps that value until it is recompiled, so changing a number here means
 * rebuilding every user of it.
 */
public final class R2 {
  /**
   * Every field here is a constant expression, so it can be used in annotation arguments and
   * switch case labels. No two fields share a value, so a switch over several of them never gets
   * duplicate case labels. The fields run in name order, and each value is exactly one more than
   * the one before it.
   */
  public static final class drawable {
    /**
     * Start of the run. Values go from 0xe70 (3696) to 0xe35 + 0x200, that is 0x1035 (4149): 454
     * constants with no gaps. A name inserted in its sorted place, with the same one-step
     * numbering, would shift every later value by one. Any class compiled earlier would then
     * disagree with this table.
     */
    public static final int ic_label_share = 0xe70;

    public static final int ic_launcher_background = 0xe71;

    public static final int ic_launcher_foreground = 0xe72;

    public static final int ic_leave_delete = 0xe73;

    public static final int ic_left_song_n = 0xe74;

    public static final int ic_left_song_p = 0xe75;

    public static final int ic_light_brightness_d = 0xe76;

    public static final int ic_light_brightness_n = 0xe77;

    public static final int ic_light_brightness_p = 0xe78;

    public static final int ic_light_brightness_w = 0xe79;

    public static final int ic_light_schedule_d = 0xe7a;

    public static final int ic_light_schedule_n = 0xe7b;

    public static final int ic_light_schedule_p = 0xe7c;

    public static final int ic_light_schedule_w = 0xe7d;

    public static final int ic_loading = 0xe7e;

    /**
     * The twelve numbered entries are adjacent, so ic_loading_NN equals 0xe7e + NN. For example,
     * ic_loading_05 is 0xe7e + 5 = 0xe83. That relation holds only while no other name sorts
     * between them.
     */
    public static final int ic_loading_01 = 0xe7f;

    public static final int ic_loading_02 = 0xe80;

    public static final int ic_loading_03 = 0xe81;

    public static final int ic_loading_04 = 0xe82;

    public static final int ic_loading_05 = 0xe83;

    public static final int ic_loading_06 = 0xe84;

    public static final int ic_loading_07 = 0xe85;

    public static final int ic_loading_08 = 0xe86;

    public static final int ic_loading_09 = 0xe87;

    public static final int ic_loading_10 = 0xe88;

    public static final int ic_loading_11 = 0xe89;

    public static final int ic_loading_12 = 0xe8a;

    public static final int ic_loading_y = 0xe8b;

    public static final int ic_lock = 0xe8c;

    public static final int ic_lock_black = 0xe8d;

    public static final int ic_login_line = 0xe8e;

    public static final int ic_loop_task = 0xe8f;

    public static final int ic_main_msg_setting = 0xe90;

    public static final int ic_manage = 0xe91;

    public static final int ic_mc = 0xe92;

    public static final int ic_menu_3 = 0xe93;

    public static final int ic_menu_device_n = 0xe94;

    public static final int ic_menu_device_n_2 = 0xe95;

    public static final int ic_menu_device_n_3 = 0xe96;

    /**
     * ic_menu_device_p is 0xe97, three past ic_menu_device_n at 0xe94, because the _n_2 and _n_3
     * variants sort between them.
     */
    public static final int ic_menu_device_p = 0xe97;

    public static final int ic_menu_device_p_2 = 0xe98;

    public static final int ic_menu_device_p_3 = 0xe99;

    public static final int ic_menu_home = 0xe9a;

    public static final int ic_menu_home_n_2 = 0xe9b;

    public static final int ic_menu_home_p_2 = 0xe9c;

    public static final int ic_menu_me = 0xe9d;

    public static final int ic_menu_message = 0xe9e;

    /**
     * Sorting by name puts all _n variants ahead of the _p ones. So ic_menu_mine_p (0xea2) is
     * ic_menu_mine_n (0xe9f) + 3, not + 1. The same spacing of three applies to the msg and device
     * groups above, where each has _2 and _3 variants.
     */
    public static final int ic_menu_mine_n = 0xe9f;

    public static final int ic_menu_mine_n_2 = 0xea0;

    public static final int ic_menu_mine_n_3 = 0xea1;

    public static final int ic_menu_mine_p = 0xea2;

    public static final int ic_menu_mine_p_2 = 0xea3;

    public static final int ic_menu_mine_p_3 = 0xea4;

    public static final int ic_menu_msg_n = 0xea5;

    public static final int ic_menu_msg_n_2 = 0xea6;

    public static final int ic_menu_msg_n_3 = 0xea7;

    public static final int ic_menu_msg_p = 0xea8;

    public static final int ic_menu_msg_p_2 = 0xea9;

    public static final int ic_menu_msg_p_3 = 0xeaa;

    public static final int ic_menu_scenes_n_2 = 0xeab;

    public static final int ic_menu_scenes_p_2 = 0xeac;

    public static final int ic_message = 0xead;

    public static final int ic_message_cry_n = 0xeae;

    public static final int ic_message_cry_u = 0xeaf;

    public static final int ic_message_cry_y_n = 0xeb0;

    public static final int ic_message_decibel_n = 0xeb1;

    public static final int ic_message_decibel_u = 0xeb2;

    public static final int ic_message_decibel_y_n = 0xeb3;

    public static final int ic_message_fir_cry_n = 0xeb4;

    public static final int ic_message_fir_cry_u = 0xeb5;

    public static final int ic_message_fir_decibel_n = 0xeb6;

    public static final int ic_message_fir_decibel_u = 0xeb7;

    public static final int ic_message_fir_play_n = 0xeb8;

    public static final int ic_message_fir_play_p = 0xeb9;

    public static final int ic_message_fir_play_y_n = 0xeba;

    public static final int ic_message_h = 0xebb;

    public static final int ic_message_h_p = 0xebc;

    /**
     * ic_message_n is 0xebd and ic_message_p is 0xebe, adjacent. Between ic_message and these sit
     * the cry, decibel, fir and h entries, because those names sort ahead of "n".
     */
    public static final int ic_message_n = 0xebd;

    public static final int ic_message_p = 0xebe;

    public static final int ic_message_play_n = 0xebf;

    public static final int ic_message_play_p = 0xec0;

    public static final int ic_message_play_y_n = 0xec1;

    public static final int ic_message_tear_n = 0xec2;

    public static final int ic_message_tear_p = 0xec3;

    public static final int ic_mic = 0xec4;

    public static final int ic_mine_about = 0xec5;

    public static final int ic_mine_about_2 = 0xec6;

    public static final int ic_mine_about_3 = 0xec7;

    public static final int ic_mine_album = 0xec8;

    public static final int ic_mine_album_2 = 0xec9;

    public static final int ic_mine_album_3 = 0xeca;

    public static final int ic_mine_help_doc = 0xecb;

    public static final int ic_mine_help_doc_2 = 0xecc;

    public static final int ic_mine_help_doc_3 = 0xecd;

    public static final int ic_mine_help_online = 0xece;

    public static final int ic_mine_help_online_2 = 0xecf;

    public static final int ic_mine_help_online_3 = 0xed0;

    public static final int ic_mine_n = 0xed1;

    public static final int ic_mine_p = 0xed2;

    public static final int ic_mine_setting = 0xed3;

    public static final int ic_mine_setting_2 = 0xed4;

    public static final int ic_mine_setting_3 = 0xed5;

    public static final int ic_mine_share_device = 0xed6;

    public static final int ic_mine_share_device_2 = 0xed7;

    public static final int ic_mine_share_device_3 = 0xed8;

    public static final int ic_mine_version = 0xed9;

    public static final int ic_mine_version_2 = 0xeda;

    public static final int ic_mine_version_3 = 0xedb;

    public static final int ic_mode_select = 0xedc;

    public static final int ic_mode_select_setting_white = 0xedd;

    public static final int ic_mode_selected = 0xede;

    public static final int ic_more = 0xedf;

    public static final int ic_more_n = 0xee0;

    public static final int ic_more_p = 0xee1;

    public static final int ic_msg_alarm = 0xee2;

    public static final int ic_msg_alarm_2 = 0xee3;

    public static final int ic_msg_alarm_3 = 0xee4;

    public static final int ic_msg_customer = 0xee5;

    public static final int ic_msg_need_deal = 0xee6;

    /**
     * The _0 and _1 suffixes sort together, so each pair is adjacent, with _1 = _0 + 1. For
     * example, 0xee7 and 0xee8.
     */
    public static final int ic_msg_new_alarm_0 = 0xee7;

    public static final int ic_msg_new_alarm_1 = 0xee8;

    public static final int ic_msg_new_customer_service_0 = 0xee9;

    public static final int ic_msg_new_customer_service_1 = 0xeea;

    public static final int ic_msg_new_device_share = 0xeeb;

    public static final int ic_msg_new_home_share = 0xeec;

    public static final int ic_msg_new_share_history_0 = 0xeed;

    public static final int ic_msg_new_share_history_1 = 0xeee;

    public static final int ic_msg_new_system_0 = 0xeef;

    public static final int ic_msg_new_system_1 = 0xef0;

    public static final int ic_msg_share = 0xef1;

    public static final int ic_msg_share_2 = 0xef2;

    public static final int ic_msg_share_3 = 0xef3;

    public static final int ic_msg_system = 0xef4;

    public static final int ic_msg_system_2 = 0xef5;

    public static final int ic_msg_system_3 = 0xef6;

    public static final int ic_mtrl_checked_circle = 0xef7;

    public static final int ic_mtrl_chip_checked_black = 0xef8;

    public static final int ic_mtrl_chip_checked_circle = 0xef9;

    public static final int ic_mtrl_chip_close_circle = 0xefa;

    /**
     * ic_multi_view_* and ic_multiview_* (from 0xeff) are separate constants with different
     * values. '_' sorts before 'v', which is why this group comes first. Using one spelling never
     * refers to the other.
     */
    public static final int ic_multi_view_n = 0xefb;

    public static final int ic_multi_view_p = 0xefc;

    public static final int ic_multi_view_w = 0xefd;

    public static final int ic_multi_view_w_p = 0xefe;

    /**
     * First of the four ic_multiview_* constants, 0xeff to 0xf02, kept apart from the
     * ic_multi_view_* group above.
     */
    public static final int ic_multiview_d = 0xeff;

    public static final int ic_multiview_n = 0xf00;

    public static final int ic_multiview_p = 0xf01;

    public static final int ic_multiview_w = 0xf02;

    public static final int ic_musi_play = 0xf03;

    public static final int ic_music_play_d = 0xf04;

    public static final int ic_music_play_n = 0xf05;

    public static final int ic_music_play_p = 0xf06;

    public static final int ic_music_play_w = 0xf07;

    public static final int ic_music_play_y = 0xf08;

    public static final int ic_mute_home_off = 0xf09;

    public static final int ic_mute_home_on = 0xf0a;

    public static final int ic_new_customer_msg = 0xf0b;

    public static final int ic_new_customer_order = 0xf0c;

    public static final int ic_new_edit = 0xf0d;

    public static final int ic_next_song_d = 0xf0e;

    public static final int ic_next_song_p = 0xf0f;

    public static final int ic_night_clor_black = 0xf10;

    public static final int ic_night_clor_gray = 0xf11;

    public static final int ic_night_clor_main_color = 0xf12;

    public static final int ic_no_device = 0xf13;

    public static final int ic_notification_dialog = 0xf14;

    public static final int ic_notification_dialog_close = 0xf15;

    public static final int ic_notifications_easy_photos = 0xf16;

    public static final int ic_nvr_add = 0xf17;

    public static final int ic_nvr_version = 0xf18;

    public static final int ic_nvr_version_y = 0xf19;

    public static final int ic_offline_n = 0xf1a;

    public static final int ic_old_switch_list_ui = 0xf1b;

    public static final int ic_open_cloud_tip_arrow = 0xf1c;

    public static final int ic_open_manage_n = 0xf1d;

    public static final int ic_open_manage_p = 0xf1e;

    public static final int ic_open_voice_d = 0xf1f;

    public static final int ic_open_voice_p = 0xf20;

    public static final int ic_orange_easy_photos = 0xf21;

    public static final int ic_original_sound_call_selected = 0xf22;

    public static final int ic_original_sound_call_unselected = 0xf23;

    public static final int ic_original_sound_selected = 0xf24;

    public static final int ic_original_sound_unselected = 0xf25;

    public static final int ic_packet = 0xf26;

    public static final int ic_password = 0xf27;

    public static final int ic_password_del = 0xf28;

    public static final int ic_pause_baby_p = 0xf29;

    public static final int ic_pause_n = 0xf2a;

    public static final int ic_pause_p = 0xf2b;

    public static final int ic_pay_selected = 0xf2c;

    public static final int ic_paypal = 0xf2d;

    public static final int ic_pdf = 0xf2e;

    public static final int ic_person = 0xf2f;

    public static final int ic_pet = 0xf30;

    public static final int ic_picture_video_d = 0xf31;

    public static final int ic_picture_video_n = 0xf32;

    public static final int ic_picture_video_p = 0xf33;

    public static final int ic_picture_video_w = 0xf34;

    public static final int ic_picture_video_y = 0xf35;

    public static final int ic_pir_baby_p = 0xf36;

    public static final int ic_pir_d = 0xf37;

    public static final int ic_pir_n = 0xf38;

    public static final int ic_pir_p = 0xf39;

    public static final int ic_play_anin = 0xf3a;

    public static final int ic_play_easy_photos = 0xf3b;

    public static final int ic_play_n = 0xf3c;

    public static final int ic_play_no_sd = 0xf3d;

    public static final int ic_play_p = 0xf3e;

    public static final int ic_play_short_video_failed = 0xf3f;

    public static final int ic_play_status_n = 0xf40;

    public static final int ic_playback_n = 0xf41;

    public static final int ic_playback_p = 0xf42;

    public static final int ic_playing_loading = 0xf43;

    public static final int ic_pop_time = 0xf44;

    public static final int ic_power_protection = 0xf45;

    public static final int ic_preview_camera_close_dark_grey = 0xf46;

    public static final int ic_preview_camera_open_dark_grey = 0xf47;

    public static final int ic_preview_camrea = 0xf48;

    public static final int ic_preview_l_back = 0xf49;

    public static final int ic_preview_loading = 0xf4a;

    public static final int ic_preview_location_dark_grey = 0xf4b;

    public static final int ic_preview_time_dark_grey = 0xf4c;

    public static final int ic_progress = 0xf4d;

    public static final int ic_pronunciation_d = 0xf4e;

    public static final int ic_pronunciation_l_d = 0xf4f;

    public static final int ic_pronunciation_l_n = 0xf50;

    public static final int ic_pronunciation_l_p = 0xf51;

    public static final int ic_pronunciation_n = 0xf52;

    public static final int ic_pronunciation_p = 0xf53;

    public static final int ic_pronunciation_w = 0xf54;

    public static final int ic_pronunciation_y = 0xf55;

    public static final int ic_pt = 0xf56;

    public static final int ic_ptz_right = 0xf57;

    public static final int ic_purple_easy_photos = 0xf58;

    public static final int ic_push_sound = 0xf59;

    public static final int ic_puzzle_corner_easy_photos = 0xf5a;

    public static final int ic_puzzle_flip_easy_photos = 0xf5b;

    public static final int ic_puzzle_mirror_easy_photos = 0xf5c;

    public static final int ic_puzzle_padding_easy_photos = 0xf5d;

    public static final int ic_puzzle_replace_easy_photos = 0xf5e;

    public static final int ic_puzzle_rotate_easy_photos = 0xf5f;

    public static final int ic_qr_code_green = 0xf60;

    public static final int ic_qr_refresh = 0xf61;

    public static final int ic_radio_button_unchecked = 0xf62;

    public static final int ic_random_n = 0xf63;

    public static final int ic_random_p = 0xf64;

    public static final int ic_rec_video_baby_l_p = 0xf65;

    public static final int ic_rec_video_baby_p = 0xf66;

    public static final int ic_rec_video_d = 0xf67;

    public static final int ic_rec_video_l_d = 0xf68;

    public static final int ic_rec_video_l_n = 0xf69;

    public static final int ic_rec_video_l_p = 0xf6a;

    public static final int ic_rec_video_n = 0xf6b;

    public static final int ic_rec_video_p = 0xf6c;

    public static final int ic_rec_video_w = 0xf6d;

    public static final int ic_rec_video_y = 0xf6e;

    public static final int ic_record_home_n = 0xf6f;

    public static final int ic_record_home_p = 0xf70;

    public static final int ic_record_p_d = 0xf71;

    public static final int ic_record_p_n = 0xf72;

    public static final int ic_record_p_p = 0xf73;

    public static final int ic_red_easy_photos = 0xf74;

    public static final int ic_red_sim_card = 0xf75;

    public static final int ic_reduce_p_d = 0xf76;

    public static final int ic_reduce_p_n = 0xf77;

    public static final int ic_remove_distribute = 0xf78;

    public static final int ic_rgb_light_d = 0xf79;

    public static final int ic_rgb_light_off = 0xf7a;

    public static final int ic_rgb_light_on = 0xf7b;

    public static final int ic_right_arrow_n = 0xf7c;

    public static final int ic_ring_red_no = 0xf7d;

    public static final int ic_roi_back = 0xf7e;

    public static final int ic_scale = 0xf7f;

    public static final int ic_scale_2 = 0xf80;

    public static final int ic_search = 0xf81;

    /**
     * Same alphabetic order as the signal group: two_four (0xf82) comes before two_one (0xf83),
     * two_three (0xf84) and two_two (0xf85).
     */
    public static final int ic_see_help_tip_two_four = 0xf82;

    public static final int ic_see_help_tip_two_one = 0xf83;

    public static final int ic_see_help_tip_two_three = 0xf84;

    public static final int ic_see_help_tip_two_two = 0xf85;

    public static final int ic_seek_n = 0xf86;

    public static final int ic_seek_p = 0xf87;

    public static final int ic_select_wifi_list = 0xf88;

    public static final int ic_selector_easy_photos = 0xf89;

    public static final int ic_selector_true_easy_photos = 0xf8a;

    public static final int ic_set_ai_setting = 0xf8b;

    public static final int ic_set_alarm_push = 0xf8c;

    public static final int ic_set_alarm_setting = 0xf8d;

    public static final int ic_set_allow_be_find = 0xf8e;

    public static final int ic_set_anazon_echo = 0xf8f;

    public static final int ic_set_anti_interference = 0xf90;

    public static final int ic_set_batery_manager = 0xf91;

    public static final int ic_set_bind_device = 0xf92;

    public static final int ic_set_call_us = 0xf93;

    public static final int ic_set_cloud_service = 0xf94;

    public static final int ic_set_devcie_qrcode = 0xf95;

    public static final int ic_set_device_setting_speed = 0xf96;

    public static final int ic_set_device_version = 0xf97;

    public static final int ic_set_google_home = 0xf98;

    public static final int ic_set_guide = 0xf99;

    public static final int ic_set_human_frame = 0xf9a;

    public static final int ic_set_human_track = 0xf9b;

    public static final int ic_set_img_setting = 0xf9c;

    public static final int ic_set_light = 0xf9d;

    public static final int ic_set_light_plan = 0xf9e;

    public static final int ic_set_light_setting = 0xf9f;

    public static final int ic_set_link_light = 0xfa0;

    public static final int ic_set_location = 0xfa1;

    public static final int ic_set_master_speaker = 0xfa2;

    public static final int ic_set_night_light_setting = 0xfa3;

    public static final int ic_set_not_disturb = 0xfa4;

    public static final int ic_set_onvif_service = 0xfa5;

    public static final int ic_set_record_manager = 0xfa6;

    public static final int ic_set_ring_setting = 0xfa7;

    public static final int ic_set_secret_setting = 0xfa8;

    public static final int ic_set_share = 0xfa9;

    public static final int ic_set_sound_setting = 0xfaa;

    public static final int ic_set_storage_management = 0xfab;

    public static final int ic_set_temperature_unit = 0xfac;

    public static final int ic_set_time_setting = 0xfad;

    public static final int ic_set_video_entry = 0xfae;

    public static final int ic_set_web_service = 0xfaf;

    public static final int ic_setting_cloud = 0xfb0;

    public static final int ic_setting_customer_2 = 0xfb1;

    public static final int ic_setting_customer_2_p = 0xfb2;

    public static final int ic_setting_customer_w = 0xfb3;

    public static final int ic_setting_share = 0xfb4;

    public static final int ic_setting_upload_cloud = 0xfb5;

    public static final int ic_settings_easy_photos = 0xfb6;

    public static final int ic_shape_left = 0xfb7;

    public static final int ic_shape_right = 0xfb8;

    public static final int ic_share_help = 0xfb9;

    public static final int ic_share_n = 0xfba;

    public static final int ic_share_y = 0xfbb;

    /**
     * Values follow the spelled-out names alphabetically, not the counts they name. four = 0xfbc,
     * one = 0xfbd, three = 0xfbe, two = 0xfbf. A lookup that assumes "one" has the lowest value
     * would pick the wrong entry.
     */
    public static final int ic_signal_four = 0xfbc;

    public static final int ic_signal_one = 0xfbd;

    public static final int ic_signal_three = 0xfbe;

    public static final int ic_signal_two = 0xfbf;

    public static final int ic_single_n = 0xfc0;

    public static final int ic_single_p = 0xfc1;

    public static final int ic_single_video_living_selected_ui15 = 0xfc2;

    public static final int ic_single_video_living_unselected_ui15 = 0xfc3;

    public static final int ic_single_video_playback_cloud_selected_ui15 = 0xfc4;

    public static final int ic_single_video_playback_cloud_unselected_ui15 = 0xfc5;

    public static final int ic_single_video_playback_selected_ui15 = 0xfc6;

    public static final int ic_single_video_playback_unselected_ui15 = 0xfc7;

    public static final int ic_single_video_setting_unselected_ui15 = 0xfc8;

    public static final int ic_single_view_joker = 0xfc9;

    public static final int ic_single_view_joker_d = 0xfca;

    public static final int ic_single_view_joker_p = 0xfcb;

    public static final int ic_single_view_man = 0xfcc;

    public static final int ic_single_view_man_d = 0xfcd;

    public static final int ic_single_view_man_p = 0xfce;

    public static final int ic_single_view_normal = 0xfcf;

    public static final int ic_single_view_normal_d = 0xfd0;

    public static final int ic_single_view_normal_p = 0xfd1;

    public static final int ic_siren_d = 0xfd2;

    public static final int ic_siren_p = 0xfd3;

    public static final int ic_small_right_arrow = 0xfd4;

    public static final int ic_smart_monitor = 0xfd5;

    public static final int ic_smart_vision_bell = 0xfd6;

    public static final int ic_snap_baby_l_p = 0xfd7;

    public static final int ic_snap_d = 0xfd8;

    public static final int ic_snap_l_d = 0xfd9;

    public static final int ic_snap_l_n = 0xfda;

    public static final int ic_snap_l_p = 0xfdb;

    public static final int ic_snap_n = 0xfdc;

    public static final int ic_snap_p = 0xfdd;

    public static final int ic_snap_p_d = 0xfde;

    public static final int ic_snap_p_n = 0xfdf;

    public static final int ic_snap_p_p = 0xfe0;

    public static final int ic_snap_w = 0xfe1;

    public static final int ic_snop_y = 0xfe2;

    public static final int ic_sound_dis = 0xfe3;

    public static final int ic_sound_light_black = 0xfe4;

    public static final int ic_sound_light_gray = 0xfe5;

    public static final int ic_sound_light_main_clolor = 0xfe6;

    public static final int ic_sound_light_plan = 0xfe7;

    /**
     * The plan entries are in name order: plain (0xfe7), 24_hour (0xfe8), day (0xfe9), night
     * (0xfea). The digit-led suffix sorts before the letters.
     */
    public static final int ic_sound_light_plan_24_hour = 0xfe8;

    public static final int ic_sound_light_plan_day = 0xfe9;

    public static final int ic_sound_light_plan_night = 0xfea;

    public static final int ic_sound_n = 0xfeb;

    public static final int ic_square_nvr = 0xfec;

    public static final int ic_step_first = 0xfed;

    public static final int ic_step_sec = 0xfee;

    public static final int ic_sumbit_n = 0xfef;

    public static final int ic_sumbit_p = 0xff0;

    public static final int ic_switch_cloud_version_1_n = 0xff1;

    public static final int ic_switch_cloud_version_2_n = 0xff2;

    public static final int ic_tab_search = 0xff3;

    public static final int ic_tab_search_new = 0xff4;

    public static final int ic_tab_search_selected = 0xff5;

    public static final int ic_talk_p_d = 0xff6;

    public static final int ic_talk_p_n = 0xff7;

    public static final int ic_talk_p_p = 0xff8;

    public static final int ic_tamper_d = 0xff9;

    public static final int ic_tamper_n = 0xffa;

    public static final int ic_tamper_p = 0xffb;

    public static final int ic_tamper_w = 0xffc;

    public static final int ic_temp = 0xffd;

    public static final int ic_temp_hum_d = 0xffe;

    public static final int ic_temp_hum_n = 0xfff;

    /**
     * The run crosses from three to four hex digits here: 0xfff + 1 = 0x1000 (4096). The step is
     * still one, so nothing about ordering changes at this boundary.
     */
    public static final int ic_temp_hum_p = 0x1000;

    public static final int ic_temp_hum_w = 0x1001;

    public static final int ic_temp_hum_y = 0x1002;

    public static final int ic_termp = 0x1003;

    public static final int ic_time_poinit = 0x1004;

    public static final int ic_time_poinit_2 = 0x1005;

    public static final int ic_tour_play_d = 0x1006;

    public static final int ic_tour_play_n = 0x1007;

    public static final int ic_tour_play_p = 0x1008;

    public static final int ic_traffic_manager_expand_more = 0x1009;

    public static final int ic_traffic_manager_hidden_more = 0x100a;

    public static final int ic_traffic_packet_item_selected = 0x100b;

    public static final int ic_uncheck_box = 0x100c;

    public static final int ic_uncle_call_selected = 0x100d;

    public static final int ic_uncle_call_unselected = 0x100e;

    public static final int ic_uncle_selected = 0x100f;

    public static final int ic_uncle_unselected = 0x1010;

    public static final int ic_unexpand_selected = 0x1011;

    public static final int ic_unexpand_unselected = 0x1012;

    public static final int ic_user_instruction = 0x1013;

    public static final int ic_version = 0x1014;

    public static final int ic_version_tip_top_bg_0 = 0x1015;

    public static final int ic_version_tip_top_bg_1 = 0x1016;

    public static final int ic_video_fast_forward = 0x1017;

    /**
     * The 2x and 4x entries follow the plain entry in name order: 0x1017, 0x1018, 0x1019.
     */
    public static final int ic_video_fast_forward_2x = 0x1018;

    public static final int ic_video_fast_forward_4x = 0x1019;

    public static final int ic_vision_bell = 0x101a;

    public static final int ic_voice_close_l_d = 0x101b;

    public static final int ic_voice_close_l_n = 0x101c;

    public static final int ic_voice_close_l_p = 0x101d;

    public static final int ic_voice_close_n = 0x101e;

    public static final int ic_voice_close_n_2 = 0x101f;

    public static final int ic_voice_close_n_2_new = 0x1020;

    public static final int ic_voice_l_d = 0x1021;

    public static final int ic_voice_l_n = 0x1022;

    public static final int ic_voice_l_p = 0x1023;

    public static final int ic_voice_open_n = 0x1024;

    public static final int ic_voice_open_n_2 = 0x1025;

    public static final int ic_voice_open_n_2_new = 0x1026;

    public static final int ic_voice_p_d = 0x1027;

    public static final int ic_voice_p_m = 0x1028;

    public static final int ic_voice_p_n_d = 0x1029;

    public static final int ic_voice_p_n_n = 0x102a;

    public static final int ic_voice_y = 0x102b;

    public static final int ic_waiting = 0x102c;

    public static final int ic_white_easy_photos = 0x102d;

    /**
     * Unlike the spelled-out groups, these use digit suffixes, so name order matches number order.
     * ic_wifi_N equals 0x102e + N for N from 0 to 4. For example, ic_wifi_3 is 0x1031.
     */
    public static final int ic_wifi_0 = 0x102e;

    public static final int ic_wifi_1 = 0x102f;

    public static final int ic_wifi_2 = 0x1030;

    public static final int ic_wifi_3 = 0x1031;

    public static final int ic_wifi_4 = 0x1032;

    public static final int ic_wifi_home_60 = 0x1033;

    public static final int ic_wifi_home_70 = 0x1034;

    /**
     * Last constant, 0x1035. A name sorting after this one would take 0x1036 without shifting any
     * existing value.
     */
    public static final int ic_wifi_home_80 = 0x1035;
  }
}
