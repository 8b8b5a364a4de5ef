package com.fenrofen.base;

/**
 * Generated resource-constant class holding resource identifiers.
 */
public final class R2 {

    /**
     * Each field maps one string resource name to an int. Every field is a static final int set
     * from a literal, so each is a compile-time constant. Java copies such values into every class
     * that reads them, and a changed value only reaches callers that are recompiled. Because they
     * are constants, they can also serve as switch case labels and annotation arguments, which a
     * non-final field could not. All fields are plain int, so the compiler accepts any int where
     * one is expected. Passing the wrong field, or a bare literal, compiles without complaint.
     */
    public static final class string {
        /**
         * Values run without gaps, one per field in the order written, from 0x2527 here to 0x26ed
         * on the last field. That is 0x26ed - 0x2527 = 0x1c6 = 454 steps, so 455 constants, and no
         * two fields in this class share a value. Adding a name anywhere but the end raises every
         * later value by one.
         */
        public static final int device_voice_doorbell=0x2527;
        /**
         * Names are in case-sensitive character order, so uppercase sorts before lowercase. The
         * capitalised day names take 0x2528 to 0x252e, and the lowercase *_title names start after
         * them at 0x252f. device_week_Friday (0x2528) and device_week_friday_title (0x252f) are
         * separate constants seven apart, not one entry under two spellings.
         */
        public static final int device_week_Friday=0x2528;
        public static final int device_week_Monday=0x2529;
        public static final int device_week_Saturday=0x252a;
        public static final int device_week_Sunday=0x252b;
        public static final int device_week_Thursday=0x252c;
        public static final int device_week_Tuesday=0x252d;
        public static final int device_week_Wednesday=0x252e;
        /**
         * A day's *_title id is always 7 above its capitalised counterpart here, for example
         * Monday 0x2529 and monday_title 0x2530. That gap holds only while exactly seven names
         * sort from device_week_Friday to device_week_Wednesday, so name lookups are safer than
         * adding 7.
         */
        public static final int device_week_friday_title=0x252f;
        public static final int device_week_monday_title=0x2530;
        public static final int device_week_saturday_title=0x2531;
        public static final int device_week_sunday_title=0x2532;
        public static final int device_week_thursday_title=0x2533;
        public static final int device_week_tuesday_title=0x2534;
        public static final int device_week_wednesday_title=0x2535;
        public static final int done_easy_photos=0x2536;
        public static final int doorbell_setting_install_tips1=0x2537;
        public static final int doorbell_setting_install_tips2=0x2538;
        public static final int doorbell_setting_install_tips3=0x2539;
        public static final int dummy=0x253a;
        public static final int edit_easy_photos=0x253b;
        public static final int email_address_text=0x253c;
        public static final int empty_easy_photos=0x253d;
        public static final int enter_shared_account=0x253e;
        public static final int error_icon_content_description=0x253f;
        public static final int error_null_cursor=0x2540;
        public static final int exposed_dropdown_menu_content_description=0x2541;
        public static final int fab_transformation_scrim_behavior=0x2542;
        public static final int fab_transformation_sheet_behavior=0x2543;
        public static final int facebook_app_id=0x2544;
        public static final int facebook_client_token=0x2545;
        public static final int fb_login_protocol_scheme=0x2546;
        public static final int fcm_fallback_notification_channel_label=0x2547;
        public static final int feedback_ai_human_identification_error=0x2548;
        public static final int feedback_ai_identification_problem=0x2549;
        public static final int feedback_ai_package_identification_error=0x254a;
        public static final int feedback_ai_pet_identification_error=0x254b;
        public static final int feedback_ai_unrecognized_package=0x254c;
        public static final int feedback_ai_unrecognized_person=0x254d;
        public static final int feedback_ai_unrecognized_pet=0x254e;
        public static final int feedback_ai_unrecognized_vehicle=0x254f;
        public static final int feedback_ai_vehicle_identification_error=0x2550;
        public static final int feedback_audio_problem=0x2551;
        public static final int feedback_car_mistaken=0x2552;
        public static final int feedback_car_unrecognized=0x2553;
        public static final int feedback_fill_in_error_description=0x2554;
        public static final int feedback_operate_instruction=0x2555;
        public static final int feedback_package_mistaken=0x2556;
        public static final int feedback_package_unrecognized=0x2557;
        public static final int feedback_person_mistaken=0x2558;
        public static final int feedback_person_unrecognized=0x2559;
        public static final int feedback_pet_mistaken=0x255a;
        public static final int feedback_pet_unrecognized=0x255b;
        public static final int feedback_protocol_agree=0x255c;
        public static final int feedback_select_content_tip=0x255d;
        public static final int feedback_video_problem=0x255e;
        public static final int force_change_password_body=0x255f;
        public static final int force_change_password_button_hint=0x2560;
        public static final int force_change_password_header=0x2561;
        public static final int forgot_password_body=0x2562;
        public static final int forgot_password_button_hint=0x2563;
        public static final int forgot_password_header=0x2564;
        public static final int forgot_password_input_code_hint=0x2565;
        public static final int friend_accept_request=0x2566;
        public static final int friend_empty_title=0x2567;
        /**
         * The four des entries sit at 0x2568 to 0x256b and the four title entries at 0x256c to
         * 0x256f. So des_n and title_n are always 4 apart only while each set has exactly four
         * members. A fifth des entry would move every title up by one and widen the gap to 5.
         */
        public static final int friend_no_account_help_des_1=0x2568;
        public static final int friend_no_account_help_des_2=0x2569;
        public static final int friend_no_account_help_des_3=0x256a;
        public static final int friend_no_account_help_des_4=0x256b;
        public static final int friend_no_account_help_title_1=0x256c;
        public static final int friend_no_account_help_title_2=0x256d;
        public static final int friend_no_account_help_title_3=0x256e;
        public static final int friend_no_account_help_title_4=0x256f;
        public static final int friend_refuse_add=0x2570;
        public static final int friend_remark_title=0x2571;
        public static final int friend_send_request_add=0x2572;
        public static final int friend_share_device_cancel=0x2573;
        public static final int friend_title=0x2574;
        public static final int gif_easy_photos=0x2575;
        public static final int given_name_text=0x2576;
        public static final int gravity_center=0x2577;
        public static final int gravity_left=0x2578;
        public static final int gravity_right=0x2579;
        public static final int hello_blank_fragment=0x257a;
        public static final int hello_world=0x257b;
        public static final int hide_bottom_view_on_scroll_behavior=0x257c;
        public static final int hold_to_talk=0x257d;
        public static final int home_message_share=0x257e;
        public static final int home_message_share_failure=0x257f;
        public static final int home_message_share_request=0x2580;
        public static final int home_message_share_sucess=0x2581;
        public static final int home_share_other_accept_join_you=0x2582;
        public static final int home_share_other_accept_you_request=0x2583;
        public static final int home_share_other_deal_join_you=0x2584;
        public static final int home_share_other_deal_you_request=0x2585;
        public static final int home_share_other_refuse_join_you=0x2586;
        public static final int home_share_other_refuse_you_request=0x2587;
        public static final int home_share_other_request_join_you=0x2588;
        public static final int home_share_you_accept_other_join=0x2589;
        public static final int home_share_you_accpet_other_request=0x258a;
        public static final int home_share_you_deal_other_join=0x258b;
        public static final int home_share_you_deal_other_request=0x258c;
        public static final int home_share_you_refuse_other_join=0x258d;
        public static final int home_share_you_refuse_other_request=0x258e;
        public static final int icon_content_description=0x258f;
        public static final int image_view=0x2590;
        public static final int incorrect_username_or_password=0x2591;
        public static final int input_account=0x2592;
        public static final int issuer_image=0x2593;
        public static final int item_view_role_description=0x2594;
        public static final int jingle_not_disturb_mode=0x2595;
        public static final int jingle_not_disturb_off=0x2596;
        public static final int jingle_not_disturb_on=0x2597;
        public static final int joda_time_android_date_time=0x2598;
        public static final int joda_time_android_preposition_for_date=0x2599;
        public static final int joda_time_android_preposition_for_time=0x259a;
        public static final int joda_time_android_relative_time=0x259b;
        public static final int keep_alive=0x259c;
        public static final int learn_more_about_auth=0x259d;
        public static final int limit_exceeded=0x259e;
        public static final int login_failed=0x259f;
        public static final int low_batter_warning=0x25a0;
        public static final int material_slider_range_end=0x25a1;
        public static final int material_slider_range_start=0x25a2;
        public static final int me_login_glad=0x25a3;
        public static final int message_alarm_image_show=0x25a4;
        public static final int message_select_event_filter=0x25a5;
        public static final int message_select_event_multiple=0x25a6;
        public static final int message_select_event_single=0x25a7;
        public static final int messenger_send_button_text=0x25a8;
        public static final int mfa_code_empty=0x25a9;
        public static final int mfa_code_sent_message=0x25aa;
        public static final int mfa_failed=0x25ab;
        public static final int mfa_header=0x25ac;
        public static final int mine_feedback_msg_title=0x25ad;
        public static final int missed_call=0x25ae;
        /**
         * The shorter name sorts first, so missed_call is 0x25ae and missed_calls is 0x25af. Both
         * are int, so using one in place of the other still compiles and only changes which
         * resource is looked up.
         */
        public static final int missed_calls=0x25af;
        public static final int more_photo=0x25b0;
        public static final int msg_alarm=0x25b1;
        public static final int msg_alarm_detail_mark_read=0x25b2;
        public static final int msg_alarm_detail_selected=0x25b3;
        public static final int msg_alarm_detail_unselect_all=0x25b4;
        public static final int msg_alarm_messages=0x25b5;
        public static final int msg_cloudvideo_fail_desc=0x25b6;
        public static final int msg_cloudvideo_fail_reason=0x25b7;
        public static final int msg_cloudvideo_solution=0x25b8;
        public static final int msg_cloudvideo_solution_desc=0x25b9;
        public static final int msg_compress_failed=0x25ba;
        public static final int msg_crop_canceled=0x25bb;
        public static final int msg_crop_failed=0x25bc;
        public static final int msg_customer=0x25bd;
        public static final int msg_device_alarm_frequency=0x25be;
        public static final int msg_device_alarm_many=0x25bf;
        public static final int msg_no_camera_easy_photos=0x25c0;
        public static final int msg_operation_canceled=0x25c1;
        public static final int msg_request_share_device=0x25c2;
        public static final int msg_share=0x25c3;
        public static final int msg_share_accept=0x25c4;
        public static final int msg_share_messages=0x25c5;
        public static final int msg_share_reject=0x25c6;
        public static final int msg_share_request_him=0x25c7;
        public static final int msg_share_request_you=0x25c8;
        public static final int msg_system=0x25c9;
        public static final int msg_system_message=0x25ca;
        public static final int msg_tab_title=0x25cb;
        public static final int msg_title=0x25cc;
        public static final int msg_work_order=0x25cd;
        public static final int mtrl_badge_numberless_content_description=0x25ce;
        public static final int mtrl_chip_close_icon_content_description=0x25cf;
        public static final int mtrl_exceed_max_badge_number_content_description=0x25d0;
        public static final int mtrl_exceed_max_badge_number_suffix=0x25d1;
        public static final int mtrl_picker_a11y_next_month=0x25d2;
        public static final int mtrl_picker_a11y_prev_month=0x25d3;
        public static final int mtrl_picker_announce_current_selection=0x25d4;
        public static final int mtrl_picker_cancel=0x25d5;
        public static final int mtrl_picker_confirm=0x25d6;
        public static final int mtrl_picker_date_header_selected=0x25d7;
        public static final int mtrl_picker_date_header_title=0x25d8;
        public static final int mtrl_picker_date_header_unselected=0x25d9;
        public static final int mtrl_picker_day_of_week_column_header=0x25da;
        public static final int mtrl_picker_invalid_format=0x25db;
        public static final int mtrl_picker_invalid_format_example=0x25dc;
        public static final int mtrl_picker_invalid_format_use=0x25dd;
        public static final int mtrl_picker_invalid_range=0x25de;
        public static final int mtrl_picker_navigate_to_year_description=0x25df;
        public static final int mtrl_picker_out_of_range=0x25e0;
        public static final int mtrl_picker_range_header_only_end_selected=0x25e1;
        public static final int mtrl_picker_range_header_only_start_selected=0x25e2;
        public static final int mtrl_picker_range_header_selected=0x25e3;
        public static final int mtrl_picker_range_header_title=0x25e4;
        public static final int mtrl_picker_range_header_unselected=0x25e5;
        public static final int mtrl_picker_save=0x25e6;
        public static final int mtrl_picker_text_input_date_hint=0x25e7;
        public static final int mtrl_picker_text_input_date_range_end_hint=0x25e8;
        public static final int mtrl_picker_text_input_date_range_start_hint=0x25e9;
        public static final int mtrl_picker_text_input_day_abbr=0x25ea;
        public static final int mtrl_picker_text_input_month_abbr=0x25eb;
        public static final int mtrl_picker_text_input_year_abbr=0x25ec;
        public static final int mtrl_picker_toggle_to_calendar_input_mode=0x25ed;
        public static final int mtrl_picker_toggle_to_day_selection=0x25ee;
        public static final int mtrl_picker_toggle_to_text_input_mode=0x25ef;
        public static final int mtrl_picker_toggle_to_year_selection=0x25f0;
        public static final int need_some_help=0x25f1;
        public static final int net_status=0x25f2;
        public static final int new_feedback_work_oder_msg=0x25f3;
        public static final int next=0x25f4;
        public static final int no_photos_easy_photos=0x25f5;
        public static final int no_url=0x25f6;
        public static final int noti_push_desc=0x25f7;
        public static final int noti_push_title=0x25f8;
        public static final int notifi_eslogan=0x25f9;
        public static final int notification_test=0x25fa;
        public static final int notification_test_battery_usage_desc=0x25fb;
        public static final int notification_test_battery_usage_title=0x25fc;
        public static final int notification_test_dialog_desc=0x25fd;
        public static final int notification_test_dialog_title=0x25fe;
        /**
         * These five *_link ids, 0x25ff to 0x2603, are adjacent only because their names sort
         * together. A new notification_test_* name whose suffix sorts among them would land inside
         * the run and shift the rest.
         */
        public static final int notification_test_huawei_link=0x25ff;
        public static final int notification_test_oppo_link=0x2600;
        public static final int notification_test_samsung_link=0x2601;
        public static final int notification_test_vivo_link=0x2602;
        public static final int notification_test_xiaomi_link=0x2603;
        public static final int open=0x2604;
        public static final int open_float_window=0x2605;
        public static final int original_easy_photos=0x2606;
        public static final int package_name=0x2607;
        public static final int password_change_failed=0x2608;
        public static final int password_change_no_verification_failed=0x2609;
        public static final int password_change_success=0x260a;
        public static final int password_length_validation_failed=0x260b;
        public static final int password_toggle_content_description=0x260c;
        public static final int path_password_eye=0x260d;
        public static final int path_password_eye_mask_strike_through=0x260e;
        public static final int path_password_eye_mask_visible=0x260f;
        public static final int path_password_strike_through=0x2610;
        public static final int payment_security=0x2611;
        public static final int permission_force=0x2612;
        public static final int permission_info=0x2613;
        public static final int permission_ok=0x2614;
        public static final int permission_package=0x2615;
        public static final int permission_settings=0x2616;
        public static final int permissions_again_easy_photos=0x2617;
        public static final int permissions_die_easy_photos=0x2618;
        public static final int phone_number_text=0x2619;
        public static final int picture_selection_easy_photos=0x261a;
        public static final int please_wait=0x261b;
        public static final int preview_current_number_easy_photos=0x261c;
        public static final int processing=0x261d;
        public static final int ps_image=0x261e;
        public static final int push_msg=0x261f;
        public static final int push_msg_desc=0x2620;
        public static final int push_msg_setting=0x2621;
        public static final int puzzle_easy_photos=0x2622;
        public static final int receive_msg_alert=0x2623;
        public static final int records=0x2624;
        public static final int replay=0x2625;
        public static final int request_float_permission=0x2626;
        public static final int resend_code=0x2627;
        public static final int safety_patrol=0x2628;
        public static final int save_fail=0x2629;
        public static final int save_success=0x262a;
        public static final int scene_action_delay_lastone=0x262b;
        public static final int scene_action_delay_neighbour=0x262c;
        public static final int scene_action_delay_only=0x262d;
        public static final int scene_action_not_support_this_condition=0x262e;
        public static final int scene_action_type_unsupported=0x262f;
        public static final int scene_actions_not_empty=0x2630;
        public static final int scene_add_begin_time=0x2631;
        public static final int scene_add_conditon=0x2632;
        public static final int scene_add_create_scene=0x2633;
        public static final int scene_add_modify_one=0x2634;
        public static final int scene_add_operating_device=0x2635;
        public static final int scene_add_set_condition=0x2636;
        public static final int scene_add_tap_run=0x2637;
        public static final int scene_add_task=0x2638;
        public static final int scene_add_to_siri=0x2639;
        public static final int scene_all_day=0x263a;
        public static final int scene_all_day_sub=0x263b;
        public static final int scene_automatic_scene_disable=0x263c;
        public static final int scene_automatic_scene_enable=0x263d;
        public static final int scene_automation_to_run=0x263e;
        public static final int scene_choose_enable_auto_scene=0x263f;
        public static final int scene_choose_func=0x2640;
        public static final int scene_choose_scene=0x2641;
        public static final int scene_choose_tap_scene=0x2642;
        public static final int scene_condition_type_and=0x2643;
        public static final int scene_condition_type_or=0x2644;
        public static final int scene_condition_type_unsupported=0x2645;
        public static final int scene_conditions_not_empty=0x2646;
        public static final int scene_conditon=0x2647;
        public static final int scene_custom=0x2648;
        public static final int scene_custom_sub=0x2649;
        public static final int scene_day=0x264a;
        public static final int scene_day_sub=0x264b;
        public static final int scene_delay=0x264c;
        public static final int scene_device_status_change=0x264d;
        public static final int scene_disable=0x264e;
        public static final int scene_disable_automation=0x264f;
        public static final int scene_enable_auto_scene=0x2650;
        public static final int scene_enable_automation=0x2651;
        public static final int scene_excute_scene_unsupported=0x2652;
        public static final int scene_excute_start=0x2653;
        public static final int scene_excute_stop=0x2654;
        public static final int scene_execute_smart=0x2655;
        public static final int scene_expression_equal=0x2656;
        public static final int scene_expression_greater=0x2657;
        public static final int scene_expression_less=0x2658;
        public static final int scene_if=0x2659;
        public static final int scene_log_empty=0x265a;
        public static final int scene_log_exec_failure=0x265b;
        public static final int scene_log_exec_success=0x265c;
        public static final int scene_main_auto_execute=0x265d;
        public static final int scene_main_device_count=0x265e;
        public static final int scene_main_device_offline=0x265f;
        public static final int scene_menu_log=0x2660;
        public static final int scene_menu_manage=0x2661;
        public static final int scene_message_center=0x2662;
        public static final int scene_name_empty=0x2663;
        public static final int scene_next_day=0x2664;
        public static final int scene_night=0x2665;
        public static final int scene_night_sub=0x2666;
        public static final int scene_not_exist=0x2667;
        public static final int scene_not_support_add_the_condition=0x2668;
        public static final int scene_null=0x2669;
        public static final int scene_open_times=0x266a;
        public static final int scene_please_choose_enable_auto_scene=0x266b;
        public static final int scene_please_choose_tap_scene=0x266c;
        public static final int scene_push_action_add_tap_condition_toast=0x266d;
        public static final int scene_push_message_open=0x266e;
        public static final int scene_run_tap_scene=0x266f;
        public static final int scene_siri_shortcut=0x2670;
        public static final int scene_tap_condition_add_other_condition_toast=0x2671;
        public static final int scene_tap_condition_add_push_toast=0x2672;
        public static final int scene_tap_run_scene_run=0x2673;
        public static final int scene_tap_scene_cannot_add_tap_scene_action=0x2674;
        public static final int scene_tap_to_run=0x2675;
        public static final int scene_task=0x2676;
        public static final int scene_today=0x2677;
        public static final int scene_touch=0x2678;
        public static final int scene_valid_time=0x2679;
        public static final int scene_will_touch=0x267a;
        public static final int search_menu_title=0x267b;
        public static final int secured_checkout=0x267c;
        public static final int select_puzzle_photos=0x267d;
        public static final int selected=0x267e;
        public static final int selector_action_done_easy_photos=0x267f;
        public static final int selector_easy_photos=0x2680;
        public static final int selector_folder_all_easy_photos=0x2681;
        public static final int selector_folder_all_video_photo_easy_photos=0x2682;
        public static final int selector_folder_video_easy_photos=0x2683;
        public static final int selector_image_size_error_easy_photos=0x2684;
        public static final int selector_image_type_error_easy_photos=0x2685;
        public static final int selector_permission_error_easy_photos=0x2686;
        public static final int selector_preview_easy_photos=0x2687;
        public static final int selector_reach_max_hint_easy_photos=0x2688;
        public static final int selector_reach_max_image_hint_easy_photos=0x2689;
        public static final int selector_reach_max_video_hint_easy_photos=0x268a;
        public static final int service_buy_five_package=0x268b;
        public static final int service_buy_one_month=0x268c;
        public static final int service_buy_one_month_upgraded=0x268d;
        public static final int service_buy_one_year=0x268e;
        public static final int service_buy_one_year_upgraded=0x268f;
        public static final int service_buy_single_package=0x2690;
        public static final int service_package_device_add=0x2691;
        public static final int service_package_expiration_date=0x2692;
        public static final int service_package_list=0x2693;
        public static final int service_purchase_normal_ai=0x2694;
        public static final int service_purchase_notes=0x2695;
        public static final int service_purchase_notes_description=0x2696;
        public static final int service_purchase_upgraded_ai=0x2697;
        public static final int set_anti_interference=0x2698;
        public static final int set_lightadjust_tips=0x2699;
        public static final int set_share_permission=0x269a;
        public static final int set_share_permission_can_modified=0x269b;
        public static final int set_share_view_and_control=0x269c;
        public static final int set_share_view_and_control_des=0x269d;
        public static final int set_share_view_only=0x269e;
        public static final int set_share_view_only_des=0x269f;
        public static final int set_temperature_unit_choice=0x26a0;
        public static final int set_temperature_unit_setting=0x26a1;
        public static final int set_version_upgrade=0x26a2;
        public static final int set_version_upgrade_info=0x26a3;
        /**
         * The three steps are consecutive at 0x26a4, 0x26a5 and 0x26a6, but only by sort order,
         * not by step number. A name such as set_version_upgrade_process_10 would sort between _1
         * and _2, because "1" then "0" comes before "2". It would take 0x26a5 and push _2 to
         * 0x26a6 and _3 to 0x26a7, so base-plus-step arithmetic would pick the wrong entry.
         */
        public static final int set_version_upgrade_process_1=0x26a4;
        public static final int set_version_upgrade_process_2=0x26a5;
        public static final int set_version_upgrade_process_3=0x26a6;
        public static final int set_version_upgrade_wait_des=0x26a7;
        public static final int setting_permission_backstage_tip=0x26a8;
        public static final int setting_permission_backstage_title=0x26a9;
        public static final int setting_permission_different=0x26aa;
        public static final int setting_permission_notice_tip=0x26ab;
        public static final int setting_permission_tip=0x26ac;
        public static final int sign_in_button_text=0x26ad;
        public static final int sign_in_canceled_message_format=0x26ae;
        public static final int sign_in_failure_message_format=0x26af;
        public static final int sign_in_forgot_password=0x26b0;
        public static final int sign_in_hide_password=0x26b1;
        public static final int sign_in_new_account=0x26b2;
        public static final int sign_in_or=0x26b3;
        public static final int sign_in_password=0x26b4;
        public static final int sign_in_show_password=0x26b5;
        public static final int sign_in_succeeded_message_format=0x26b6;
        public static final int sign_in_username=0x26b7;
        public static final int sign_in_with=0x26b8;
        public static final int sign_up_confirm_code=0x26b9;
        public static final int sign_up_confirm_code_missing=0x26ba;
        public static final int sign_up_confirm_code_sent=0x26bb;
        public static final int sign_up_confirm_enter_code=0x26bc;
        public static final int sign_up_confirm_failed=0x26bd;
        public static final int sign_up_confirm_success=0x26be;
        public static final int sign_up_confirm_text=0x26bf;
        public static final int sign_up_confirm_title=0x26c0;
        public static final int sign_up_failed=0x26c1;
        public static final int sign_up_header=0x26c2;
        public static final int sign_up_in_progress=0x26c3;
        public static final int sign_up_success=0x26c4;
        public static final int sign_up_username_missing=0x26c5;
        public static final int singe_select_challenge_info=0x26c6;
        public static final int srl_component_falsify=0x26c7;
        public static final int srl_content_empty=0x26c8;
        public static final int ss_challengeinfo_lable=0x26c9;
        public static final int status_bar_notification_info_overflow=0x26ca;
        public static final int system_announcement=0x26cb;
        public static final int system_default_channel=0x26cc;
        public static final int template_easy_photos=0x26cd;
        public static final int text_sticker_date_easy_photos=0x26ce;
        public static final int text_sticker_easy_photos=0x26cf;
        public static final int text_sticker_hint_easy_photos=0x26d0;
        public static final int text_sticker_hint_name_easy_photos=0x26d1;
        public static final int textview=0x26d2;
        public static final int third_login_bind_email_confirm=0x26d3;
        public static final int third_login_change_email=0x26d4;
        public static final int third_login_change_email_des=0x26d5;
        public static final int third_login_email_confirm=0x26d6;
        public static final int third_login_email_des=0x26d7;
        public static final int third_login_email_title=0x26d8;
        public static final int third_login_verfy_psw_des=0x26d9;
        public static final int third_login_your_email=0x26da;
        public static final int tip_alarm_msg=0x26db;
        public static final int tip_compress=0x26dc;
        public static final int tip_compress_failed=0x26dd;
        public static final int tip_no_camera=0x26de;
        public static final int tip_permission_camera=0x26df;
        public static final int tip_permission_camera_storage=0x26e0;
        public static final int tip_please_set_schedule_first=0x26e1;
        public static final int tip_tips=0x26e2;
        public static final int tip_two_pwd_not_same=0x26e3;
        public static final int tip_type_not_image=0x26e4;
        public static final int tip_valid_pwd=0x26e5;
        public static final int tips_door_permission=0x26e6;
        public static final int tips_new_message=0x26e7;
        public static final int tips_not_wifi=0x26e8;
        public static final int tips_not_wifi_cancel=0x26e9;
        public static final int tips_not_wifi_confirm=0x26ea;
        public static final int tips_open_foreground=0x26eb;
        public static final int title_activity_force_change_password=0x26ec;
        /**
         * This is the end of the sequence at 0x26ed. A name sorting after it would continue at
         * 0x26ee, while a name sorting anywhere earlier raises this field to 0x26ee as well.
         */
        public static final int title_activity_forgot_password=0x26ed;
    }
}
