package com.fenrofen.base;

/**
 * Holds only nested constant tables. Being final, it cannot be subclassed, so every reference is
 * spelled R2.id.<name>.
 */
public final class R2 {
    /**
     * Each field is a static final int set from a literal, so each is a compile-time constant. The
     * compiler copies the number into every class that reads it, and it can be used as a switch
     * case label. Changing a value here therefore has no effect on already-compiled readers until
     * they are rebuilt.
     */
    public static final class id {
        /**
         * Values start at 0x167e and rise by exactly one per field, ending at scrollable with
         * 0x18a4. 0x18a4 - 0x167e = 0x226 = 550, so the 551 names cover 551 values with no gap and
         * no repeat. Because no two names share a value, a switch over any of them cannot hit a
         * duplicate-label compile error. Names sort by plain character code rather than
         * case-folded dictionary order, and the values follow that order. Putting a new name in
         * the middle either breaks the +1 sequence or shifts every later value, and a shift
         * changes numbers that readers have already inlined.
         */
        public static final int layout_record_method=0x0000167e;
        public static final int layout_record_time=0x0000167f;
        public static final int layout_record_toggle=0x00001680;
        public static final int layout_record_voice=0x00001681;
        public static final int layout_region=0x00001682;
        public static final int layout_remaining_capacity=0x00001683;
        public static final int layout_remove_protect_alert=0x00001684;
        public static final int layout_retry=0x00001685;
        public static final int layout_ring=0x00001686;
        public static final int layout_roi=0x00001687;
        public static final int layout_rotate=0x00001688;
        public static final int layout_save=0x00001689;
        public static final int layout_scan=0x0000168a;
        public static final int layout_scaner_rect=0x0000168b;
        public static final int layout_sd_card=0x0000168c;
        public static final int layout_select_all=0x0000168d;
        public static final int layout_select_date=0x0000168e;
        public static final int layout_sensitivity=0x0000168f;
        public static final int layout_set=0x00001690;
        public static final int layout_setting_image=0x00001691;
        public static final int layout_share=0x00001692;
        public static final int layout_share_host=0x00001693;
        public static final int layout_share_image=0x00001694;
        public static final int layout_share_info=0x00001695;
        public static final int layout_share_sn=0x00001696;
        public static final int layout_share_video=0x00001697;
        public static final int layout_signal_strength=0x00001698;
        public static final int layout_single_bell=0x00001699;
        public static final int layout_sleep=0x0000169a;
        public static final int layout_sound_detection=0x0000169b;
        public static final int layout_sound_light=0x0000169c;
        public static final int layout_sound_settings=0x0000169d;
        public static final int layout_sound_speaker=0x0000169e;
        public static final int layout_speak=0x0000169f;
        public static final int layout_speak_sound=0x000016a0;
        public static final int layout_speaker_volume=0x000016a1;
        public static final int layout_sta=0x000016a2;
        public static final int layout_status=0x000016a3;
        public static final int layout_suit_bell=0x000016a4;
        public static final int layout_sun=0x000016a5;
        public static final int layout_tamper_alarm=0x000016a6;
        /**
         * 'H' (72) sorts below 'e' (101), so layout_tempHum (0x16a7) comes before
         * layout_temperature_unit_setting (0x16a8).
         */
        public static final int layout_tempHum=0x000016a7;
        public static final int layout_temperature_unit_setting=0x000016a8;
        public static final int layout_thu=0x000016a9;
        public static final int layout_time=0x000016aa;
        public static final int layout_time_list=0x000016ab;
        public static final int layout_time_setting=0x000016ac;
        public static final int layout_time_settings=0x000016ad;
        public static final int layout_timing_end=0x000016ae;
        public static final int layout_timing_open=0x000016af;
        public static final int layout_timing_patrol=0x000016b0;
        public static final int layout_timing_start=0x000016b1;
        public static final int layout_title=0x000016b2;
        public static final int layout_top=0x000016b3;
        public static final int layout_top_view=0x000016b4;
        public static final int layout_tue=0x000016b5;
        public static final int layout_upload_cloud=0x000016b6;
        public static final int layout_user_policy=0x000016b7;
        public static final int layout_verification=0x000016b8;
        public static final int layout_video=0x000016b9;
        public static final int layout_video_content=0x000016ba;
        public static final int layout_view=0x000016bb;
        public static final int layout_voice_mail=0x000016bc;
        public static final int layout_volume=0x000016bd;
        public static final int layout_volume_des=0x000016be;
        public static final int layout_wake_up_time=0x000016bf;
        public static final int layout_wen=0x000016c0;
        public static final int layout_wifi_name=0x000016c1;
        public static final int layout_window=0x000016c2;
        public static final int layout_wireless_bell=0x000016c3;
        /**
         * The layout_ names end at layout_wireless_bell (0x16c3), and the count carries straight
         * on with left at 0x16c4. Prefix groups share one running sequence instead of each
         * starting fresh.
         */
        public static final int left=0x000016c4;
        public static final int light=0x000016c5;
        public static final int line=0x000016c6;
        /**
         * line1 (0x16c7) and line3 (0x16c8) are adjacent values. There is no line2, and the
         * numbering has no hole for it.
         */
        public static final int line1=0x000016c7;
        public static final int line3=0x000016c8;
        public static final int line_about_us=0x000016c9;
        public static final int line_above_about_layout=0x000016ca;
        public static final int line_change_language=0x000016cb;
        public static final int line_dialog=0x000016cc;
        public static final int line_keepalive=0x000016cd;
        public static final int line_migrate_data=0x000016ce;
        public static final int line_status=0x000016cf;
        public static final int line_test_network=0x000016d0;
        public static final int linear=0x000016d1;
        /**
         * Uppercase 'M' (77) sorts below '_' (95), which is why listMode (0x16d2) comes ahead of
         * list_item (0x16d3).
         */
        public static final int listMode=0x000016d2;
        public static final int list_item=0x000016d3;
        public static final int listview=0x000016d4;
        public static final int listview_layout=0x000016d5;
        /**
         * ll (0x16d6) sorts ahead of every ll_ name because a shorter prefix comes first. ll_12
         * follows because digits sort below letters.
         */
        public static final int ll=0x000016d6;
        public static final int ll_12=0x000016d7;
        public static final int ll_alarm_plan=0x000016d8;
        public static final int ll_album=0x000016d9;
        public static final int ll_ap=0x000016da;
        public static final int ll_bg=0x000016db;
        public static final int ll_camera_info=0x000016dc;
        public static final int ll_camera_mode=0x000016dd;
        public static final int ll_capture=0x000016de;
        public static final int ll_card_group=0x000016df;
        public static final int ll_checkbox=0x000016e0;
        public static final int ll_close=0x000016e1;
        public static final int ll_cloud_encrypted=0x000016e2;
        public static final int ll_cloud_ex_tip=0x000016e3;
        public static final int ll_cloud_message=0x000016e4;
        public static final int ll_cloud_upload=0x000016e5;
        public static final int ll_code=0x000016e6;
        public static final int ll_color=0x000016e7;
        public static final int ll_common_features=0x000016e8;
        public static final int ll_content=0x000016e9;
        public static final int ll_content_text=0x000016ea;
        public static final int ll_create=0x000016eb;
        public static final int ll_delete=0x000016ec;
        public static final int ll_detail=0x000016ed;
        public static final int ll_empty=0x000016ee;
        public static final int ll_error=0x000016ef;
        public static final int ll_extension=0x000016f0;
        public static final int ll_flash=0x000016f1;
        public static final int ll_info=0x000016f2;
        public static final int ll_input_pwd=0x000016f3;
        public static final int ll_joker=0x000016f4;
        public static final int ll_last_day_tip=0x000016f5;
        public static final int ll_link=0x000016f6;
        public static final int ll_menu=0x000016f7;
        public static final int ll_mode_custom=0x000016f8;
        public static final int ll_mode_custom_con=0x000016f9;
        public static final int ll_mode_performance=0x000016fa;
        public static final int ll_mode_plug=0x000016fb;
        public static final int ll_mode_save=0x000016fc;
        public static final int ll_month=0x000016fd;
        /**
         * Suffixes order by character, not by number: ll_month_3 (0x16fe), ll_month_30 (0x16ff),
         * ll_month_7 (0x1700). The ll_quarter_ and ll_year_ names below follow the same pattern.
         * The step from 0x16ff to 0x1700 is an ordinary +1 with no gap.
         */
        public static final int ll_month_3=0x000016fe;
        public static final int ll_month_30=0x000016ff;
        public static final int ll_month_7=0x00001700;
        public static final int ll_msg=0x00001701;
        public static final int ll_my_device=0x00001702;
        public static final int ll_name=0x00001703;
        public static final int ll_next_day_tip=0x00001704;
        public static final int ll_no_use_traffic_statistics=0x00001705;
        public static final int ll_original=0x00001706;
        public static final int ll_other_features=0x00001707;
        public static final int ll_phone=0x00001708;
        public static final int ll_photo=0x00001709;
        public static final int ll_preview=0x0000170a;
        public static final int ll_qc=0x0000170b;
        public static final int ll_quarter_3=0x0000170c;
        public static final int ll_quarter_30=0x0000170d;
        public static final int ll_quarter_7=0x0000170e;
        public static final int ll_rec=0x0000170f;
        public static final int ll_remove_device=0x00001710;
        public static final int ll_remove_protect_alert=0x00001711;
        public static final int ll_route=0x00001712;
        public static final int ll_season=0x00001713;
        public static final int ll_select=0x00001714;
        public static final int ll_select_device=0x00001715;
        public static final int ll_select_device_sn=0x00001716;
        public static final int ll_select_msg_type=0x00001717;
        public static final int ll_select_question=0x00001718;
        public static final int ll_share_tip=0x00001719;
        public static final int ll_short_video=0x0000171a;
        public static final int ll_tab_15=0x0000171b;
        public static final int ll_tab_content=0x0000171c;
        public static final int ll_tool=0x0000171d;
        public static final int ll_tool_l=0x0000171e;
        public static final int ll_type=0x0000171f;
        public static final int ll_uncle=0x00001720;
        public static final int ll_update=0x00001721;
        public static final int ll_video=0x00001722;
        public static final int ll_video_view=0x00001723;
        public static final int ll_warning=0x00001724;
        public static final int ll_wired=0x00001725;
        public static final int ll_year=0x00001726;
        public static final int ll_year_3=0x00001727;
        public static final int ll_year_30=0x00001728;
        public static final int ll_year_7=0x00001729;
        public static final int load_more_load_complete_view=0x0000172a;
        public static final int load_more_load_end_view=0x0000172b;
        public static final int load_more_load_fail_view=0x0000172c;
        public static final int load_more_loading_view=0x0000172d;
        public static final int loading=0x0000172e;
        public static final int loadingView=0x0000172f;
        public static final int loading_dialog_img=0x00001730;
        public static final int loading_failed_img=0x00001731;
        public static final int loading_ok_img=0x00001732;
        public static final int loading_progress=0x00001733;
        public static final int loading_text=0x00001734;
        public static final int loading_upload_video=0x00001735;
        public static final int loading_view=0x00001736;
        public static final int location_layout=0x00001737;
        public static final int location_manager_line=0x00001738;
        public static final int logo_only=0x00001739;
        public static final int logout_tv=0x0000173a;
        /**
         * mBarChart (0x173b) precedes m_back_line (0x173c) because 'B' (66) is below '_' (95).
         */
        public static final int mBarChart=0x0000173b;
        public static final int m_back_line=0x0000173c;
        public static final int m_bar_root_view=0x0000173d;
        public static final int m_bottom_bar=0x0000173e;
        public static final int m_bottom_layout=0x0000173f;
        public static final int m_root_view=0x00001740;
        public static final int m_second_level_menu=0x00001741;
        public static final int m_seek_bar=0x00001742;
        public static final int m_selector=0x00001743;
        public static final int m_selector_root=0x00001744;
        public static final int m_tool_bar=0x00001745;
        public static final int m_tool_bar_bottom_line=0x00001746;
        public static final int m_top_bar=0x00001747;
        public static final int m_top_bar_layout=0x00001748;
        public static final int magic_indicator4=0x00001749;
        public static final int main_fl=0x0000174a;
        public static final int margin=0x0000174b;
        public static final int masked=0x0000174c;
        public static final int match_parent=0x0000174d;
        public static final int material=0x0000174e;
        public static final int fenrofen_view_pager=0x0000174f;
        public static final int media_actions=0x00001750;
        public static final int menu_image=0x00001751;
        public static final int menu_item_add_image=0x00001752;
        public static final int menu_layout=0x00001753;
        public static final int menu_text=0x00001754;
        public static final int message=0x00001755;
        public static final int message_tip=0x00001756;
        public static final int messenger_send_button=0x00001757;
        public static final int mfa_button=0x00001758;
        public static final int mfa_form=0x00001759;
        public static final int mfa_message=0x0000175a;
        public static final int mfa_title=0x0000175b;
        public static final int mfa_view=0x0000175c;
        public static final int middle=0x0000175d;
        public static final int min=0x0000175e;
        public static final int mini=0x0000175f;
        public static final int monochrome=0x00001760;
        public static final int month=0x00001761;
        public static final int month_buy_btn=0x00001762;
        public static final int month_grid=0x00001763;
        public static final int month_navigation_bar=0x00001764;
        public static final int month_navigation_fragment_toggle=0x00001765;
        public static final int month_navigation_next=0x00001766;
        public static final int month_navigation_previous=0x00001767;
        public static final int month_title=0x00001768;
        public static final int more_layout=0x00001769;
        public static final int motion_base=0x0000176a;
        public static final int msgIsReadFlag=0x0000176b;
        public static final int msg_point_tv=0x0000176c;
        public static final int msg_status=0x0000176d;
        public static final int msg_time=0x0000176e;
        /**
         * The mtrl_ names run from 0x176f to 0x1783, which is 21 consecutive values. 0x1783 -
         * 0x176f = 0x14 = 20, plus one for the first entry.
         */
        public static final int mtrl_calendar_day_selector_frame=0x0000176f;
        public static final int mtrl_calendar_days_of_week=0x00001770;
        public static final int mtrl_calendar_frame=0x00001771;
        public static final int mtrl_calendar_main_pane=0x00001772;
        public static final int mtrl_calendar_months=0x00001773;
        public static final int mtrl_calendar_selection_frame=0x00001774;
        public static final int mtrl_calendar_text_input_frame=0x00001775;
        public static final int mtrl_calendar_year_selector_frame=0x00001776;
        public static final int mtrl_card_checked_layer_id=0x00001777;
        public static final int mtrl_child_content_container=0x00001778;
        public static final int mtrl_internal_children_alpha_tag=0x00001779;
        public static final int mtrl_motion_snapshot_view=0x0000177a;
        public static final int mtrl_picker_fullscreen=0x0000177b;
        public static final int mtrl_picker_header=0x0000177c;
        public static final int mtrl_picker_header_selection_text=0x0000177d;
        public static final int mtrl_picker_header_title_and_selection=0x0000177e;
        public static final int mtrl_picker_header_toggle=0x0000177f;
        public static final int mtrl_picker_text_input_date=0x00001780;
        public static final int mtrl_picker_text_input_range_end=0x00001781;
        public static final int mtrl_picker_text_input_range_start=0x00001782;
        public static final int mtrl_picker_title_text=0x00001783;
        public static final int multiSelectgroup=0x00001784;
        public static final int multiple=0x00001785;
        public static final int multiply=0x00001786;
        public static final int name=0x00001787;
        public static final int navigation_header_container=0x00001788;
        public static final int navigation_ll=0x00001789;
        public static final int negativeButton=0x0000178a;
        public static final int negativeButton_layout=0x0000178b;
        public static final int never=0x0000178c;
        public static final int never_display=0x0000178d;
        public static final int new_ui=0x0000178e;
        public static final int next=0x0000178f;
        public static final int next_step=0x00001790;
        public static final int nickName=0x00001791;
        public static final int nickNameFriend=0x00001792;
        public static final int nick_name=0x00001793;
        public static final int nickmae_layout=0x00001794;
        public static final int nickname_layout=0x00001795;
        public static final int nickname_text=0x00001796;
        public static final int nickname_tv=0x00001797;
        public static final int none=0x00001798;
        public static final int normal=0x00001799;
        public static final int notification_background=0x0000179a;
        public static final int notification_main_column=0x0000179b;
        public static final int notification_main_column_container=0x0000179c;
        public static final int nowrap=0x0000179d;
        public static final int nv_bottom_tap=0x0000179e;
        public static final int nvr_img=0x0000179f;
        public static final int nvr_nickname=0x000017a0;
        public static final int off=0x000017a1;
        public static final int old=0x000017a2;
        public static final int on=0x000017a3;
        public static final int onAttachStateChangeListener=0x000017a4;
        public static final int onDateChanged=0x000017a5;
        public static final int open=0x000017a6;
        public static final int open_graph=0x000017a7;
        public static final int open_mqttpush_layout=0x000017a8;
        public static final int operation_layout=0x000017a9;
        public static final int options1=0x000017aa;
        public static final int options2=0x000017ab;
        public static final int options3=0x000017ac;
        public static final int options_hour=0x000017ad;
        public static final int options_min=0x000017ae;
        public static final int optionspicker=0x000017af;
        public static final int order_amount=0x000017b0;
        public static final int order_amount_tv=0x000017b1;
        public static final int order_create_tv=0x000017b2;
        public static final int order_end_tv=0x000017b3;
        public static final int order_ll=0x000017b4;
        public static final int order_no=0x000017b5;
        public static final int order_num_tv=0x000017b6;
        public static final int outline=0x000017b7;
        public static final int outmost_container=0x000017b8;
        public static final int packed=0x000017b9;
        public static final int page=0x000017ba;
        public static final int parallax=0x000017bb;
        public static final int parent=0x000017bc;
        public static final int parentPanel=0x000017bd;
        public static final int parentRelative=0x000017be;
        public static final int parent_layout=0x000017bf;
        public static final int parent_matrix=0x000017c0;
        public static final int parent_view=0x000017c1;
        public static final int password_toggle=0x000017c2;
        public static final int path=0x000017c3;
        public static final int pathRelative=0x000017c4;
        public static final int pay_btn=0x000017c5;
        public static final int pay_rl=0x000017c6;
        public static final int pay_tv=0x000017c7;
        public static final int paypal_img=0x000017c8;
        public static final int paypal_rl=0x000017c9;
        public static final int pbHeaderProgress=0x000017ca;
        public static final int pb_loading_iv=0x000017cb;
        public static final int pb_traffic_bar=0x000017cc;
        public static final int percent=0x000017cd;
        public static final int permission_tips_layout=0x000017ce;
        public static final int pin=0x000017cf;
        public static final int point=0x000017d0;
        public static final int point_content=0x000017d1;
        public static final int pop_layout=0x000017d2;
        public static final int position=0x000017d3;
        public static final int positiveButton=0x000017d4;
        public static final int positiveButton_layout=0x000017d5;
        public static final int postLayout=0x000017d6;
        public static final int pps_back_home=0x000017d7;
        public static final int pps_device_info=0x000017d8;
        public static final int pps_message_del_layout=0x000017d9;
        public static final int pps_message_mark_btn=0x000017da;
        public static final int pps_next=0x000017db;
        public static final int preview=0x000017dc;
        public static final int preview_container=0x000017dd;
        public static final int preview_loading_view=0x000017de;
        public static final int preview_surface=0x000017df;
        public static final int preview_view=0x000017e0;
        public static final int preview_view_pager=0x000017e1;
        public static final int previous_step=0x000017e2;
        public static final int price_tv=0x000017e3;
        public static final int prodlg_loading_iv=0x000017e4;
        public static final int prodlg_loading_layout=0x000017e5;
        public static final int prodlg_loading_msg=0x000017e6;
        public static final int production=0x000017e7;
        public static final int progress=0x000017e8;
        public static final int progressBar=0x000017e9;
        public static final int progress_bar=0x000017ea;
        public static final int progress_bar_album_select=0x000017eb;
        public static final int progress_bar_image_select=0x000017ec;
        public static final int progress_circular=0x000017ed;
        public static final int progress_frame=0x000017ee;
        public static final int progress_horizontal=0x000017ef;
        public static final int psImageView=0x000017f0;
        public static final int psw=0x000017f1;
        public static final int ptr_recycler_view=0x000017f2;
        public static final int pull_to_refresh_image=0x000017f3;
        public static final int pull_to_refresh_progress=0x000017f4;
        public static final int pull_to_refresh_sub_text=0x000017f5;
        public static final int pull_to_refresh_text=0x000017f6;
        public static final int pull_to_refresh_view=0x000017f7;
        public static final int puzzle=0x000017f8;
        public static final int puzzle_view=0x000017f9;
        public static final int pwd_et=0x000017fa;
        public static final int qr_code_image=0x000017fb;
        public static final int quit=0x000017fc;
        public static final int radio=0x000017fd;
        public static final int rb_always=0x000017fe;
        public static final int rb_breath=0x000017ff;
        public static final int rb_btn_0=0x00001800;
        public static final int rb_btn_1=0x00001801;
        public static final int rb_flow=0x00001802;
        public static final int rb_layout_two=0x00001803;
        public static final int rb_record_type_day=0x00001804;
        public static final int rb_record_type_event=0x00001805;
        public static final int reconnect=0x00001806;
        public static final int record=0x00001807;
        public static final int record_button=0x00001808;
        public static final int record_month_btn=0x00001809;
        public static final int record_three_btn=0x0000180a;
        public static final int record_time_des=0x0000180b;
        public static final int record_type_rg=0x0000180c;
        public static final int record_week_btn=0x0000180d;
        public static final int rectangles=0x0000180e;
        public static final int recyclerTool=0x0000180f;
        /**
         * recyclerView (0x1810), recyclerView2 (0x1811), recyclerViewFamily (0x1812) and
         * recycler_iew (0x1813) sit in that order. '2' (50) is below 'F' (70), and 'V' (86) is
         * below '_' (95).
         */
        public static final int recyclerView=0x00001810;
        public static final int recyclerView2=0x00001811;
        public static final int recyclerViewFamily=0x00001812;
        public static final int recycler_iew=0x00001813;
        public static final int recycler_region=0x00001814;
        public static final int recycler_view=0x00001815;
        public static final int recycler_view_alarm_frequency=0x00001816;
        public static final int recyclerview=0x00001817;
        public static final int recyclerview_detail=0x00001818;
        public static final int recyclerview_main=0x00001819;
        public static final int redAlarmMessage=0x0000181a;
        public static final int red_point=0x0000181b;
        public static final int reduce_text=0x0000181c;
        public static final int region_code_tv=0x0000181d;
        public static final int region_rl=0x0000181e;
        public static final int region_tv=0x0000181f;
        public static final int reject=0x00001820;
        public static final int remove=0x00001821;
        public static final int replay_text=0x00001822;
        public static final int resendInfoButton=0x00001823;
        public static final int restart_preview=0x00001824;
        public static final int retry_btn=0x00001825;
        public static final int retry_layout=0x00001826;
        public static final int return_scan_result=0x00001827;
        public static final int reverseSawtooth=0x00001828;
        public static final int rg_lighting_mode=0x00001829;
        public static final int rg_record_type=0x0000182a;
        public static final int right=0x0000182b;
        public static final int rightArrowsImgId=0x0000182c;
        public static final int right_icon=0x0000182d;
        public static final int right_side=0x0000182e;
        public static final int ring_name=0x0000182f;
        public static final int riv_ruler_item=0x00001830;
        public static final int rl=0x00001831;
        /**
         * rl_50Hz (0x1832) and rl_60Hz (0x1833) sort before rl_ai because digits precede lowercase
         * letters.
         */
        public static final int rl_50Hz=0x00001832;
        public static final int rl_60Hz=0x00001833;
        public static final int rl_ai=0x00001834;
        public static final int rl_alarm=0x00001835;
        public static final int rl_alarmImg=0x00001836;
        public static final int rl_alert=0x00001837;
        public static final int rl_anchor=0x00001838;
        public static final int rl_audio=0x00001839;
        public static final int rl_auto=0x0000183a;
        public static final int rl_baseinfo=0x0000183b;
        public static final int rl_bell_reminder=0x0000183c;
        public static final int rl_blue=0x0000183d;
        public static final int rl_bottom=0x0000183e;
        public static final int rl_camera_tools=0x0000183f;
        public static final int rl_cancel=0x00001840;
        public static final int rl_close=0x00001841;
        public static final int rl_cloud_control=0x00001842;
        public static final int rl_cloud_control_p=0x00001843;
        public static final int rl_cloud_status=0x00001844;
        public static final int rl_code=0x00001845;
        public static final int rl_container=0x00001846;
        public static final int rl_content=0x00001847;
        public static final int rl_device_info=0x00001848;
        public static final int rl_devivceHealth=0x00001849;
        public static final int rl_experience=0x0000184a;
        public static final int rl_expiration_time=0x0000184b;
        public static final int rl_face_preview=0x0000184c;
        public static final int rl_firmware=0x0000184d;
        public static final int rl_format=0x0000184e;
        public static final int rl_gif=0x0000184f;
        public static final int rl_ip=0x00001850;
        public static final int rl_mac=0x00001851;
        public static final int rl_mode_performance=0x00001852;
        public static final int rl_mode_plug=0x00001853;
        public static final int rl_mode_save=0x00001854;
        public static final int rl_motion=0x00001855;
        public static final int rl_msg=0x00001856;
        public static final int rl_network=0x00001857;
        public static final int rl_nickname=0x00001858;
        public static final int rl_no_device=0x00001859;
        public static final int rl_package_type=0x0000185a;
        public static final int rl_permissions_view=0x0000185b;
        public static final int rl_plan=0x0000185c;
        public static final int rl_record=0x0000185d;
        public static final int rl_red_blue=0x0000185e;
        public static final int rl_remaining=0x0000185f;
        public static final int rl_schedule=0x00001860;
        public static final int rl_sdManage=0x00001861;
        public static final int rl_search=0x00001862;
        public static final int rl_setting=0x00001863;
        public static final int rl_siren_time=0x00001864;
        public static final int rl_snooze=0x00001865;
        public static final int rl_sound_light=0x00001866;
        public static final int rl_stream_debug=0x00001867;
        public static final int rl_time=0x00001868;
        public static final int rl_time_progress=0x00001869;
        public static final int rl_tip=0x0000186a;
        public static final int rl_top=0x0000186b;
        public static final int rl_web=0x0000186c;
        public static final int rl_wifi_name=0x0000186d;
        public static final int roi_grid_view=0x0000186e;
        public static final int root_view_album_items=0x0000186f;
        public static final int rought_rule_layout=0x00001870;
        public static final int roundProgressBar1=0x00001871;
        public static final int round_progress_bar=0x00001872;
        public static final int rounded=0x00001873;
        /**
         * row (0x1874) comes before row_index_key (0x1875) and row_reverse (0x1876), since a bare
         * prefix sorts first.
         */
        public static final int row=0x00001874;
        public static final int row_index_key=0x00001875;
        public static final int row_reverse=0x00001876;
        public static final int rp_pre_type=0x00001877;
        public static final int rp_record_type=0x00001878;
        public static final int rpb_countdown=0x00001879;
        public static final int rv_accept=0x0000187a;
        public static final int rv_account=0x0000187b;
        public static final int rv_alarm=0x0000187c;
        public static final int rv_alarm_list=0x0000187d;
        public static final int rv_album_items=0x0000187e;
        public static final int rv_auto=0x0000187f;
        public static final int rv_cloud=0x00001880;
        public static final int rv_cloud_p=0x00001881;
        public static final int rv_content=0x00001882;
        public static final int rv_day=0x00001883;
        public static final int rv_device=0x00001884;
        public static final int rv_device_list=0x00001885;
        public static final int rv_face=0x00001886;
        public static final int rv_history=0x00001887;
        public static final int rv_photos=0x00001888;
        public static final int rv_preview_selected_photos=0x00001889;
        public static final int rv_puzzle_template=0x0000188a;
        public static final int rv_share=0x0000188b;
        public static final int rv_topbar=0x0000188c;
        public static final int sandbox=0x0000188d;
        public static final int satellite=0x0000188e;
        public static final int save=0x0000188f;
        public static final int save_image_matrix=0x00001890;
        public static final int save_non_transition_alpha=0x00001891;
        public static final int save_overlay_view=0x00001892;
        public static final int save_scale_type=0x00001893;
        public static final int sawtooth=0x00001894;
        public static final int sb_light=0x00001895;
        public static final int sb_motion=0x00001896;
        public static final int sb_upload_cloud=0x00001897;
        public static final int sb_volume=0x00001898;
        public static final int scale=0x00001899;
        public static final int scale_humidity=0x0000189a;
        public static final int scale_thermometer=0x0000189b;
        public static final int scan_camera_name=0x0000189c;
        public static final int scan_camera_type=0x0000189d;
        public static final int scoll_termp=0x0000189e;
        public static final int screen=0x0000189f;
        public static final int scrollIndicatorDown=0x000018a0;
        public static final int scrollIndicatorUp=0x000018a1;
        public static final int scrollView=0x000018a2;
        public static final int scroll_view=0x000018a3;
        /**
         * scrollable holds the highest value, 0x18a4. Under the +1 rule, a name sorting after it
         * would take 0x18a5 without moving any existing value.
         */
        public static final int scrollable=0x000018a4;
    }
}
