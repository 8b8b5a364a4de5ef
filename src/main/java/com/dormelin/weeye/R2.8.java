package com.dormelin.weeye;

/**
 * Holds one int constant per resource name, grouped into nested classes named after the resource
 * kind. Every field is static final with a literal initialiser, so each is a compile-time
 * constant. It can be used in switch case labels and annotation arguments, and javac copies its
 * value into every class that refers to it. Changing a number here therefore has no effect on a
 * class that was compiled against the old value until that class is recompiled too.
 */
public final class R2 {

    /**
     * Holds 253 drawable constants numbered 2688 to 2940 with no gaps: 2940 - 2688 + 1 = 253. A
     * value belongs to this class exactly when it falls in that closed range.
     */
    public static final class drawable {

        /**
         * Values rise by exactly one from each line to the next, starting here at 2688. Names are
         * listed in plain character-code order, so the n-th name, counting from zero, has the
         * value 2688 + n. Putting a name in the middle of the list would shift every later value
         * by one, and every class holding an inlined copy would then need rebuilding.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 2688;
        public static final int abc_action_bar_item_background_material = 2689;
        public static final int abc_btn_borderless_material = 2690;
        public static final int abc_btn_check_material = 2691;
        public static final int abc_btn_check_material_anim = 2692;
        public static final int abc_btn_check_to_on_mtrl_000 = 2693;
        public static final int abc_btn_check_to_on_mtrl_015 = 2694;
        public static final int abc_btn_colored_material = 2695;
        public static final int abc_btn_default_mtrl_shape = 2696;
        public static final int abc_btn_radio_material = 2697;
        public static final int abc_btn_radio_material_anim = 2698;
        public static final int abc_btn_radio_to_on_mtrl_000 = 2699;
        public static final int abc_btn_radio_to_on_mtrl_015 = 2700;
        public static final int abc_btn_switch_to_on_mtrl_00001 = 2701;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 2702;
        public static final int abc_cab_background_internal_bg = 2703;
        public static final int abc_cab_background_top_material = 2704;
        public static final int abc_cab_background_top_mtrl_alpha = 2705;
        public static final int abc_control_background_material = 2706;
        public static final int abc_dialog_material_background = 2707;
        public static final int abc_edit_text_material = 2708;
        public static final int abc_ic_ab_back_material = 2709;
        public static final int abc_ic_arrow_drop_right_black_24dp = 2710;
        public static final int abc_ic_clear_material = 2711;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 2712;
        public static final int abc_ic_go_search_api_material = 2713;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 2714;
        public static final int abc_ic_menu_cut_mtrl_alpha = 2715;
        public static final int abc_ic_menu_overflow_material = 2716;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 2717;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 2718;
        public static final int abc_ic_menu_share_mtrl_alpha = 2719;
        public static final int abc_ic_search_api_material = 2720;
        public static final int abc_ic_voice_search_api_material = 2721;
        public static final int abc_item_background_holo_dark = 2722;
        public static final int abc_item_background_holo_light = 2723;
        public static final int abc_list_divider_material = 2724;
        public static final int abc_list_divider_mtrl_alpha = 2725;
        public static final int abc_list_focused_holo = 2726;
        public static final int abc_list_longpressed_holo = 2727;
        public static final int abc_list_pressed_holo_dark = 2728;
        public static final int abc_list_pressed_holo_light = 2729;
        public static final int abc_list_selector_background_transition_holo_dark = 2730;
        public static final int abc_list_selector_background_transition_holo_light = 2731;
        public static final int abc_list_selector_disabled_holo_dark = 2732;
        public static final int abc_list_selector_disabled_holo_light = 2733;
        public static final int abc_list_selector_holo_dark = 2734;
        public static final int abc_list_selector_holo_light = 2735;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 2736;
        public static final int abc_popup_background_mtrl_mult = 2737;
        public static final int abc_ratingbar_indicator_material = 2738;
        public static final int abc_ratingbar_material = 2739;
        public static final int abc_ratingbar_small_material = 2740;
        public static final int abc_scrubber_control_off_mtrl_alpha = 2741;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2742;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2743;
        public static final int abc_scrubber_primary_mtrl_alpha = 2744;
        public static final int abc_scrubber_track_mtrl_alpha = 2745;
        public static final int abc_seekbar_thumb_material = 2746;
        public static final int abc_seekbar_tick_mark_material = 2747;
        public static final int abc_seekbar_track_material = 2748;
        public static final int abc_spinner_mtrl_am_alpha = 2749;
        public static final int abc_spinner_textfield_background_material = 2750;
        public static final int abc_star_black_48dp = 2751;
        public static final int abc_star_half_black_48dp = 2752;
        public static final int abc_switch_thumb_material = 2753;
        public static final int abc_switch_track_mtrl_alpha = 2754;
        public static final int abc_tab_indicator_material = 2755;
        public static final int abc_tab_indicator_mtrl_alpha = 2756;
        public static final int abc_text_cursor_material = 2757;
        public static final int abc_text_select_handle_left_mtrl = 2758;
        public static final int abc_text_select_handle_middle_mtrl = 2759;
        public static final int abc_text_select_handle_right_mtrl = 2760;
        public static final int abc_textfield_activated_mtrl_alpha = 2761;
        public static final int abc_textfield_default_mtrl_alpha = 2762;
        public static final int abc_textfield_search_activated_mtrl_alpha = 2763;
        public static final int abc_textfield_search_default_mtrl_alpha = 2764;
        public static final int abc_textfield_search_material = 2765;
        public static final int abc_vector_test = 2766;
        public static final int add_4g_insert_card = 2767;
        public static final int add_config_ap_ipc = 2768;
        public static final int add_config_wifi_battery_camera = 2769;
        public static final int add_config_wifi_bell5c = 2770;
        public static final int add_config_wifi_doorbell = 2771;
        public static final int add_config_wifi_doorbell_2 = 2772;
        public static final int add_config_wifi_flight_camera = 2773;
        public static final int add_config_wifi_ipc = 2774;
        public static final int add_connect_wifi_ap = 2775;
        public static final int add_device_connect_search_device = 2776;
        public static final int add_device_loading = 2777;
        public static final int add_device_reset_battery_camera = 2778;
        public static final int add_device_reset_bell5c = 2779;
        public static final int add_device_reset_flight_camera = 2780;
        public static final int add_device_reset_ipc = 2781;
        public static final int add_device_reset_ipc_1 = 2782;
        public static final int add_device_reset_ipc_2 = 2783;
        public static final int add_icon_ipc = 2784;
        public static final int add_img_play = 2785;
        public static final int add_power_on_doorbell = 2786;
        public static final int add_power_on_flight_camera = 2787;
        public static final int add_power_on_ipc = 2788;
        public static final int add_power_on_nvr = 2789;
        public static final int add_search_failed_battery_camera = 2790;
        public static final int add_search_failed_bell5c = 2791;
        public static final int add_search_failed_doorbell = 2792;
        public static final int add_search_failed_flight_camera = 2793;
        public static final int add_search_failed_ipc = 2794;
        public static final int add_wake_battery = 2795;
        public static final int add_wired_device_loading_cloud = 2796;
        public static final int add_wired_device_loading_init = 2797;
        public static final int add_wired_device_loading_search = 2798;
        public static final int alarm_message_play = 2799;
        public static final int arenti_add_headview_bg_first = 2800;
        public static final int arenti_add_headview_bg_last = 2801;
        public static final int arenti_btn_cloud_pay = 2802;
        public static final int arenti_btn_cloud_record_type_c = 2803;
        public static final int arenti_check_cloud_record_type = 2804;
        public static final int attention_img = 2805;
        public static final int avd_hide_password = 2806;
        public static final int avd_show_password = 2807;
        public static final int background_scene_condition_radiobutton = 2808;
        public static final int background_scene_condition_radiobutton_checked = 2809;
        public static final int background_scene_condition_radiobutton_unchecked = 2810;
        public static final int background_scene_condition_radiogroup = 2811;
        public static final int background_tab = 2812;
        /**
         * The sort is by characters, not by numeric value, so battery_ico_100 (2814) comes between
         * battery_ico_10 (2813) and battery_ico_20 (2815). Code that picks an icon by level cannot
         * add a fixed step to one of these values. It has to name the constant for each level.
         */
        public static final int battery_ico_10 = 2813;
        public static final int battery_ico_100 = 2814;
        public static final int battery_ico_20 = 2815;
        public static final int battery_ico_40 = 2816;
        public static final int battery_ico_60 = 2817;
        public static final int battery_ico_80 = 2818;
        /**
         * The charging set repeats the same character order, 10, 100, 20, 40, 60, 80. Each
         * charging value is the plain value plus 6: for example 2813 + 6 = 2819. That offset
         * depends only on both sets having six members next to each other in the listing.
         */
        public static final int battery_ico_charging_10 = 2819;
        public static final int battery_ico_charging_100 = 2820;
        public static final int battery_ico_charging_20 = 2821;
        public static final int battery_ico_charging_40 = 2822;
        public static final int battery_ico_charging_60 = 2823;
        public static final int battery_ico_charging_80 = 2824;
        public static final int bell5_guide_img1 = 2825;
        public static final int bell5_guide_img3 = 2826;
        public static final int bell5_guide_img4 = 2827;
        public static final int bell5_guide_img5 = 2828;
        public static final int bell5_guide_img6 = 2829;
        public static final int bg_above_timepicker = 2830;
        public static final int bg_account_head = 2831;
        public static final int bg_account_head_2 = 2832;
        public static final int bg_add_device_type = 2833;
        public static final int bg_ai_ex = 2834;
        public static final int bg_ai_ex_guide = 2835;
        public static final int bg_btn_custom_right_radius5 = 2836;
        public static final int bg_btn_gold_radius15 = 2837;
        public static final int bg_btn_gray_ac_radius10 = 2838;
        public static final int bg_btn_gray_color_e8_bottom_radius5 = 2839;
        public static final int bg_btn_gray_color_left_top_radius10 = 2840;
        public static final int bg_btn_gray_e8_radius10 = 2841;
        public static final int bg_btn_gray_e8_radius5 = 2842;
        public static final int bg_btn_gray_f4_radius5 = 2843;
        public static final int bg_btn_gray_radius2 = 2844;
        public static final int bg_btn_gray_radius20 = 2845;
        public static final int bg_btn_gray_radius4 = 2846;
        public static final int bg_btn_gray_radius5 = 2847;
        public static final int bg_btn_line_and_middle_main_color_radius10 = 2848;
        public static final int bg_btn_line_gray_a_radius10 = 2849;
        public static final int bg_btn_line_gray_a_radius5 = 2850;
        public static final int bg_btn_line_gray_bg_radius10 = 2851;
        public static final int bg_btn_line_gray_radius10 = 2852;
        public static final int bg_btn_line_gray_radius14 = 2853;
        public static final int bg_btn_line_gray_radius15 = 2854;
        public static final int bg_btn_line_gray_radius20 = 2855;
        public static final int bg_btn_line_gray_radius5 = 2856;
        public static final int bg_btn_line_main_color_left_radius18 = 2857;
        public static final int bg_btn_line_main_color_radius10 = 2858;
        public static final int bg_btn_line_main_color_radius20 = 2859;
        public static final int bg_btn_line_red_radius20 = 2860;
        public static final int bg_btn_line_white_bg_radius10 = 2861;
        public static final int bg_btn_main_color_left_top_radius10 = 2862;
        public static final int bg_btn_main_color_radius10 = 2863;
        public static final int bg_btn_main_color_radius14 = 2864;
        public static final int bg_btn_main_color_radius20 = 2865;
        public static final int bg_btn_main_color_radius25 = 2866;
        public static final int bg_btn_main_color_radius5 = 2867;
        public static final int bg_btn_main_color_top_radius5 = 2868;
        public static final int bg_btn_receptacle_helper = 2869;
        public static final int bg_btn_red_radius14 = 2870;
        public static final int bg_btn_tint_green_radius10 = 2871;
        public static final int bg_btn_white_color_left_bottom_radius10 = 2872;
        public static final int bg_btn_white_color_right_bottom_radius10 = 2873;
        public static final int bg_btn_white_radius10 = 2874;
        public static final int bg_btn_white_radius15 = 2875;
        public static final int bg_btn_white_radius5 = 2876;
        public static final int bg_btn_white_shape = 2877;
        public static final int bg_btn_white_top_radius10 = 2878;
        public static final int bg_btn_white_top_radius5 = 2879;
        public static final int bg_calendar = 2880;
        public static final int bg_card_custom_3 = 2881;
        public static final int bg_change_head = 2882;
        public static final int bg_cloud_control = 2883;
        public static final int bg_cloud_control_black = 2884;
        public static final int bg_cloud_control_multi = 2885;
        public static final int bg_cloud_ex = 2886;
        public static final int bg_cloud_ex_guide = 2887;
        public static final int bg_cloud_plan = 2888;
        public static final int bg_cloud_status = 2889;
        public static final int bg_cloud_status_change = 2890;
        public static final int bg_cloud_status_d = 2891;
        public static final int bg_cloud_status_d_change = 2892;
        public static final int bg_cloudsave = 2893;
        public static final int bg_customer_add = 2894;
        public static final int bg_customer_edittext = 2895;
        public static final int bg_customer_left_gray = 2896;
        public static final int bg_customer_left_white = 2897;
        public static final int bg_customer_right = 2898;
        public static final int bg_device_status = 2899;
        public static final int bg_dialog_album_items_background_easy_photos = 2900;
        public static final int bg_drawer_top = 2901;
        public static final int bg_gray_transparent_radius5 = 2902;
        public static final int bg_guide_close = 2903;
        public static final int bg_humidity = 2904;
        public static final int bg_index_item = 2905;
        public static final int bg_item_card = 2906;
        public static final int bg_iten_line_gray_bg_radius10 = 2907;
        public static final int bg_line_timepicker = 2908;
        public static final int bg_location_shape = 2909;
        public static final int bg_login_line_left = 2910;
        public static final int bg_login_line_right = 2911;
        public static final int bg_main_menu = 2912;
        public static final int bg_menu_done_easy_photos = 2913;
        public static final int bg_mine_account_top = 2914;
        public static final int bg_mix_line_charts = 2915;
        public static final int bg_network_diagnostic_bitrate = 2916;
        public static final int bg_network_diagnostic_preview = 2917;
        public static final int bg_play_control = 2918;
        public static final int bg_play_control_2 = 2919;
        public static final int bg_play_control_black = 2920;
        public static final int bg_play_control_line = 2921;
        public static final int bg_play_control_pop_black = 2922;
        public static final int bg_pop_add = 2923;
        public static final int bg_pop_home = 2924;
        public static final int bg_pop_transport = 2925;
        public static final int bg_preview_voice_bell = 2926;
        public static final int bg_room_type = 2927;
        public static final int bg_room_type_null = 2928;
        public static final int bg_rule = 2929;
        public static final int bg_second_level_menu_easy_photos = 2930;
        public static final int bg_seek_bar_alpha_easy_photos = 2931;
        public static final int bg_select_false_easy_photos = 2932;
        public static final int bg_select_false_unable_easy_photos = 2933;
        public static final int bg_select_true_easy_photos = 2934;
        public static final int bg_selected_frame_easy_photos = 2935;
        public static final int bg_selected_frame_puzzle_easy_photos = 2936;
        public static final int bg_shape = 2937;
        public static final int bg_splash = 2938;
        public static final int bg_temper = 2939;
        /**
         * This is the top of the drawable range. It is below 7887, the first id value, so the
         * ranges of the two nested classes never overlap, and a number from one class can never
         * match a constant of the other.
         */
        public static final int bg_text_sticker_editor_easy_photos = 2940;
    }

    /**
     * Holds 202 id constants numbered 7887 to 8088 with no gaps: 8088 - 7887 + 1 = 202. The same
     * rule holds as in drawable: names in character-code order, each value one more than the one
     * before.
     */
    public static final class id {

        /**
         * The first id value, 7887. Any id with list position n, counting from zero, equals 7887 +
         * n.
         */
        public static final int tv_tip = 7887;
        public static final int tv_tip_content = 7888;
        public static final int tv_tip_network = 7889;
        public static final int tv_tip_one = 7890;
        public static final int tv_tip_title = 7891;
        public static final int tv_tip_two = 7892;
        public static final int tv_tips = 7893;
        public static final int tv_tips_content = 7894;
        public static final int tv_title = 7895;
        public static final int tv_title_ip = 7896;
        public static final int tv_title_mac = 7897;
        public static final int tv_to_bottom = 7898;
        public static final int tv_to_feedback = 7899;
        public static final int tv_top = 7900;
        public static final int tv_total_buy = 7901;
        public static final int tv_total_content = 7902;
        public static final int tv_total_number = 7903;
        public static final int tv_total_time = 7904;
        public static final int tv_traffic_number = 7905;
        public static final int tv_traffic_number_date = 7906;
        public static final int tv_traffic_packet_number = 7907;
        public static final int tv_traffic_packet_title = 7908;
        public static final int tv_traffic_packet_title_alert = 7909;
        public static final int tv_traffic_remain = 7910;
        public static final int tv_traffic_tip = 7911;
        public static final int tv_two = 7912;
        public static final int tv_two_detail = 7913;
        public static final int tv_type = 7914;
        public static final int tv_type_extra = 7915;
        public static final int tv_type_name = 7916;
        public static final int tv_uncle_sound = 7917;
        public static final int tv_update_content = 7918;
        public static final int tv_update_des = 7919;
        public static final int tv_upgrade_des = 7920;
        public static final int tv_upload_not_complete = 7921;
        public static final int tv_url = 7922;
        public static final int tv_use_guide = 7923;
        public static final int tv_used_end = 7924;
        public static final int tv_used_ing = 7925;
        public static final int tv_user_account = 7926;
        public static final int tv_user_policy = 7927;
        public static final int tv_version = 7928;
        public static final int tv_video_tag = 7929;
        public static final int tv_view_help = 7930;
        public static final int tv_vip = 7931;
        public static final int tv_vivo_link = 7932;
        public static final int tv_voice = 7933;
        public static final int tv_voice_status = 7934;
        public static final int tv_volume = 7935;
        public static final int tv_warning = 7936;
        public static final int tv_way = 7937;
        public static final int tv_website = 7938;
        public static final int tv_website_title = 7939;
        public static final int tv_week = 7940;
        public static final int tv_wifi = 7941;
        public static final int tv_wifi_bind = 7942;
        public static final int tv_wifi_content = 7943;
        public static final int tv_wifi_content_dot = 7944;
        public static final int tv_wifi_device = 7945;
        public static final int tv_wifi_name = 7946;
        public static final int tv_wifi_strength = 7947;
        public static final int tv_wireless_bell = 7948;
        public static final int tv_word = 7949;
        public static final int tv_wt = 7950;
        public static final int tv_x = 7951;
        public static final int tv_xiaomi_link = 7952;
        /**
         * Character order puts tv_year_30 (7954) between tv_year_3 (7953) and tv_year_7 (7955).
         * The numeric order of the suffixes does not follow the numeric order of the values.
         */
        public static final int tv_year_3 = 7953;
        public static final int tv_year_30 = 7954;
        public static final int tv_year_7 = 7955;
        public static final int tv_zone = 7956;
        public static final int txtName = 7957;
        public static final int txt_time_v = 7958;
        public static final int type_action = 7959;
        /**
         * The type_ names do not form a block of their own. type_motion (7968) and type_ring
         * (7972) fall among the language-coded names, so the type_ constants cannot be treated as
         * one run of values, from type_cn at 7960 through type_tw at 7974.
         */
        public static final int type_cn = 7960;
        public static final int type_de = 7961;
        public static final int type_en = 7962;
        public static final int type_es = 7963;
        public static final int type_fr = 7964;
        public static final int type_it = 7965;
        public static final int type_ja = 7966;
        public static final int type_ko = 7967;
        public static final int type_motion = 7968;
        public static final int type_nl = 7969;
        public static final int type_pl = 7970;
        public static final int type_pt = 7971;
        public static final int type_ring = 7972;
        public static final int type_ru = 7973;
        public static final int type_tw = 7974;
        public static final int unchecked = 7975;
        public static final int uniform = 7976;
        public static final int unknown = 7977;
        public static final int unlabeled = 7978;
        public static final int up = 7979;
        public static final int updata_progress = 7980;
        public static final int update = 7981;
        /**
         * An upper-case letter sorts before '_' ('P' is 0x50, '_' is 0x5F). That is why
         * updateProgress (7982) sits between update (7981) and update_device_text (7983), not
         * after all the update_ names.
         */
        public static final int updateProgress = 7982;
        public static final int update_device_text = 7983;
        public static final int update_dot = 7984;
        public static final int update_layout = 7985;
        public static final int update_progress = 7986;
        public static final int update_text = 7987;
        public static final int upload_jni_log = 7988;
        /**
         * Upper case also sorts before lower case ('L' is 0x4C, 'r' is 0x72), so useLogo (7989)
         * comes before user_brower (7990).
         */
        public static final int useLogo = 7989;
        public static final int user_brower = 7990;
        public static final int user_help = 7991;
        public static final int user_information_layout = 7992;
        public static final int user_layout = 7993;
        public static final int user_text = 7994;
        public static final int v = 7995;
        public static final int v1 = 7996;
        public static final int v2 = 7997;
        /**
         * '_' (0x5F) sorts after the digits (0x30 to 0x39), so v_50Hz (7998) follows the
         * digit-suffixed names before it instead of coming ahead of them.
         */
        public static final int v_50Hz = 7998;
        public static final int v_60Hz = 7999;
        public static final int v_arrow = 8000;
        public static final int v_bg = 8001;
        public static final int v_call = 8002;
        public static final int v_close = 8003;
        public static final int v_create_home = 8004;
        public static final int v_customer_msg = 8005;
        public static final int v_customer_order = 8006;
        public static final int v_debug_anchor = 8007;
        public static final int v_delete = 8008;
        public static final int v_device_share = 8009;
        public static final int v_divider = 8010;
        public static final int v_edit = 8011;
        public static final int v_empty = 8012;
        public static final int v_fitsSystemWindow = 8013;
        public static final int v_history = 8014;
        public static final int v_home_share = 8015;
        public static final int v_home_title = 8016;
        public static final int v_line = 8017;
        public static final int v_mode = 8018;
        public static final int v_no_home_title = 8019;
        public static final int v_no_sd = 8020;
        public static final int v_permission_0 = 8021;
        public static final int v_permission_1 = 8022;
        public static final int v_red_dot = 8023;
        public static final int v_red_dot_device = 8024;
        public static final int v_red_dot_home = 8025;
        public static final int v_red_dot_msg = 8026;
        public static final int v_red_dot_order = 8027;
        public static final int v_selector = 8028;
        public static final int v_top = 8029;
        public static final int v_top_navigation_bar = 8030;
        public static final int v_tran = 8031;
        public static final int validity_tv = 8032;
        public static final int value = 8033;
        public static final int verify_edit_text = 8034;
        public static final int version_1 = 8035;
        public static final int version_text = 8036;
        public static final int vertical = 8037;
        public static final int video_current_time = 8038;
        public static final int video_item = 8039;
        public static final int video_play = 8040;
        public static final int video_quality_wrapper_area = 8041;
        public static final int video_view = 8042;
        public static final int videoplayer = 8043;
        /**
         * viewPager (8044) is placed before view_alpha (8045) and the rest of the view_ names,
         * since 'P' sorts before '_'. It is also separate from view_pager (8048), which differs
         * only in case and the underscore. The two are distinct constants with distinct values.
         */
        public static final int viewPager = 8044;
        public static final int view_alpha = 8045;
        public static final int view_center = 8046;
        public static final int view_offset_helper = 8047;
        public static final int view_pager = 8048;
        public static final int view_stub_device_list_add_member = 8049;
        public static final int view_stub_device_share = 8050;
        public static final int view_stub_home_list_join_member = 8051;
        public static final int view_tree_lifecycle_owner = 8052;
        public static final int view_tree_on_back_pressed_dispatcher_owner = 8053;
        public static final int view_tree_saved_state_registry_owner = 8054;
        public static final int view_tree_view_model_store_owner = 8055;
        public static final int viewfinder_view = 8056;
        public static final int viewpump_layout_res = 8057;
        public static final int viewpump_tag_id = 8058;
        public static final int visible = 8059;
        public static final int visible_removing_fragment_view_tag = 8060;
        public static final int voice_max = 8061;
        public static final int voice_min = 8062;
        public static final int voice_name = 8063;
        public static final int voice_time = 8064;
        public static final int voice_time2 = 8065;
        public static final int voice_week = 8066;
        public static final int volume_image_tip = 8067;
        public static final int volume_progressbar = 8068;
        public static final int vp_install_guide = 8069;
        public static final int vp_layout = 8070;
        public static final int vp_play = 8071;
        public static final int vp_playback = 8072;
        public static final int vp_single_play = 8073;
        public static final int vs_seek_bar = 8074;
        public static final int webview = 8075;
        public static final int wide = 8076;
        public static final int wifiName = 8077;
        public static final int wifi_name_et = 8078;
        public static final int window_layout = 8079;
        /**
         * withText (8080) sorts before withinBounds (8081) because 'T' (0x54) comes before 'i'
         * (0x69). Capitalisation, not the word, decides the order.
         */
        public static final int withText = 8080;
        public static final int withinBounds = 8081;
        public static final int wrap = 8082;
        /**
         * wrap (8082), wrap_content (8083) and wrap_reverse (8084) follow the rule that a name
         * sorts before every longer name it begins: wrap is a prefix of the other two.
         */
        public static final int wrap_content = 8083;
        public static final int wrap_reverse = 8084;
        public static final int xxx = 8085;
        public static final int year = 8086;
        public static final int year_buy_btn = 8087;
        /**
         * This is the top of the id range. A new name sorting after zero_corner_chip would get
         * 8089, and no existing value would change. A name sorting anywhere earlier would shift
         * every value from its slot up to here.
         */
        public static final int zero_corner_chip = 8088;
    }
}
