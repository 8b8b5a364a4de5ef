package com.dormelin.weeye;

/**
 * Resource-ID holder; the nested dimen and color constant classes hold resource
 * identifiers for dimension and color values.
 */
public final class R2 {
  /**
   * Every field here is a static final int set from a literal, so it is a compile-time constant.
   * The Java compiler copies the number into each class that reads it instead of reading this
   * field at run time. Changing a value has no effect on callers that are already compiled until
   * they are rebuilt, and until then they keep the old number. Because they are constants, these
   * fields can also be switch case labels and annotation arguments. The lowercase nested class
   * name is part of every qualified reference such as R2.color.black, so renaming the class
   * changes every one of them.
   */
  public static final class color {
    /**
     * Names in each nested class are sorted by character code, not case-folded. That is why the
     * two capitalised names come before every lowercase "abc_" entry. Values follow that order one
     * step at a time, starting here at 1489.
     */
    public static final int ColorF3ECE4=1489;
    public static final int ColorFCF5FA=1490;
    public static final int abc_background_cache_hint_selector_material_dark=1491;
    public static final int abc_background_cache_hint_selector_material_light=1492;
    public static final int abc_btn_colored_borderless_text_material=1493;
    public static final int abc_btn_colored_text_material=1494;
    public static final int abc_color_highlight_material=1495;
    public static final int abc_decor_view_status_guard=1496;
    public static final int abc_decor_view_status_guard_light=1497;
    public static final int abc_hint_foreground_material_dark=1498;
    public static final int abc_hint_foreground_material_light=1499;
    public static final int abc_primary_text_disable_only_material_dark=1500;
    public static final int abc_primary_text_disable_only_material_light=1501;
    public static final int abc_primary_text_material_dark=1502;
    public static final int abc_primary_text_material_light=1503;
    public static final int abc_search_url_text=1504;
    public static final int abc_search_url_text_normal=1505;
    public static final int abc_search_url_text_pressed=1506;
    public static final int abc_search_url_text_selected=1507;
    public static final int abc_secondary_text_material_dark=1508;
    public static final int abc_secondary_text_material_light=1509;
    public static final int abc_tint_btn_checkable=1510;
    public static final int abc_tint_default=1511;
    public static final int abc_tint_edittext=1512;
    public static final int abc_tint_seek_thumb=1513;
    public static final int abc_tint_spinner=1514;
    public static final int abc_tint_switch_track=1515;
    public static final int accent_material_dark=1516;
    public static final int accent_material_light=1517;
    public static final int add_btn_bg_pressed=1518;
    public static final int add_scan=1519;
    public static final int alarm_visitor_color=1520;
    public static final int album_item_count_easy_photos=1521;
    public static final int album_item_name_easy_photos=1522;
    public static final int album_items_background_easy_photos=1523;
    public static final int androidx_core_ripple_material_light=1524;
    public static final int androidx_core_secondary_text_default_material_light=1525;
    public static final int background_floating_material_dark=1526;
    public static final int background_floating_material_light=1527;
    public static final int background_material_dark=1528;
    public static final int background_material_light=1529;
    public static final int background_tab_pressed=1530;
    public static final int bell_call_red_color=1531;
    public static final int bg_add_sketch=1532;
    public static final int bg_announcement_cannot_cancel=1533;
    public static final int bg_bell_call=1534;
    public static final int bg_black_alpha_00=1535;
    public static final int bg_cloud=1536;
    public static final int bg_color=1537;
    public static final int bg_color_black=1538;
    public static final int bg_color_custom_2=1539;
    public static final int bg_color_family=1540;
    public static final int bg_color_feedback=1541;
    public static final int bg_color_main=1542;
    public static final int bg_color_main_new=1543;
    public static final int bg_color_trans_black=1544;
    public static final int bg_color_trans_black_00=1545;
    public static final int bg_color_white=1546;
    public static final int bg_color_x=1547;
    public static final int bg_dialog=1548;
    public static final int bg_edit_text=1549;
    public static final int bg_edit_text_black=1550;
    public static final int bg_gray_search=1551;
    public static final int bg_home_app=1552;
    public static final int bg_home_preview=1553;
    public static final int bg_iot_dev_0=1554;
    public static final int bg_iot_dev_1=1555;
    public static final int bg_multi_view=1556;
    public static final int bg_preview_tool=1557;
    public static final int bg_scan_qr=1558;
    public static final int bg_seekbar_scene_value=1559;
    public static final int bg_singlevideo=1560;
    public static final int bg_video_play=1561;
    public static final int bg_wifi_scan=1562;
    public static final int black=1563;
    public static final int black_40=1564;
    public static final int black_b=1565;
    public static final int bottomGray=1566;
    public static final int bright_foreground_disabled_material_dark=1567;
    public static final int bright_foreground_disabled_material_light=1568;
    public static final int bright_foreground_inverse_material_dark=1569;
    public static final int bright_foreground_inverse_material_light=1570;
    public static final int bright_foreground_material_dark=1571;
    public static final int bright_foreground_material_light=1572;
    public static final int browser_actions_bg_grey=1573;
    public static final int browser_actions_divider_color=1574;
    public static final int browser_actions_text_color=1575;
    public static final int browser_actions_title_color=1576;
    public static final int btn_check_video=1577;
    public static final int btn_com_tools=1578;
    public static final int btn_com_tools_w=1579;
    public static final int btn_gray_green=1580;
    public static final int btn_gree_white=1581;
    public static final int btn_green_light=1582;
    /**
     * btn_gree_white (1581) and btn_green_white (1583) differ by one letter but are distinct
     * constants with distinct values. Either spelling compiles, so a slip between them goes
     * unnoticed at build time.
     */
    public static final int btn_green_white=1583;
    public static final int btn_light_on=1584;
    public static final int btn_tools_baby=1585;
    public static final int button_material_dark=1586;
    public static final int button_material_light=1587;
    public static final int cardview_dark_background=1588;
    public static final int cardview_light_background=1589;
    public static final int cardview_shadow_end_color=1590;
    public static final int cardview_shadow_start_color=1591;
    public static final int cc=1592;
    public static final int cell_press=1593;
    public static final int cell_select=1594;
    public static final int check_find_device=1595;
    public static final int checkbox_themeable_attribute_color=1596;
    public static final int color008FEB=1597;
    public static final int color0E0E0E=1598;
    public static final int color0F0F0F=1599;
    /**
     * Java names are case-sensitive, so color0F0F0F (1599) and color0f0f0f (1600) are two separate
     * constants with different values. Using one where the other was meant passes a different
     * number, and the compiler gives no error because both names exist.
     */
    public static final int color0f0f0f=1600;
    public static final int color10FF8535=1601;
    public static final int color111111=1602;
    public static final int color14FFFFFF=1603;
    public static final int color17AA1C=1604;
    public static final int color191919=1605;
    public static final int color1A1A1A=1606;
    public static final int color1C0B3A=1607;
    public static final int color1F1F1F=1608;
    public static final int color281744=1609;
    public static final int color2B2B2B=1610;
    public static final int color333333=1611;
    public static final int color38197A=1612;
    public static final int color3C3C3C=1613;
    public static final int color3D3D3D=1614;
    public static final int color3F3F3F=1615;
    public static final int color40B4B4B4=1616;
    public static final int color444444=1617;
    public static final int color4990E2=1618;
    public static final int color4A4A4A=1619;
    public static final int color4F4F4F=1620;
    public static final int color50000000=1621;
    public static final int color515151=1622;
    public static final int color5378AB=1623;
    public static final int color55000000=1624;
    public static final int color576F6F6F=1625;
    public static final int color577699=1626;
    public static final int color5A5A5A=1627;
    public static final int color5B5B5B=1628;
    public static final int color66000000=1629;
    public static final int color666666=1630;
    public static final int color6d6d6d=1631;
    public static final int color727272=1632;
    /**
     * The color values run without gaps from 1489 to 1633, which is 1633 − 1489 + 1 = 145
     * constants, and no value repeats. A new name placed in sorted order would need the number its
     * successor already holds unless every later constant is shifted up. Shifting changes numbers
     * that compiled callers have already inlined.
     */
    public static final int color73FF6602=1633;
  }
  /**
   * Holds only dimension identifiers. Its run starts at 2432, above the last color value of 1633,
   * so the two classes share no value. Neither class here uses 1634 through 2431.
   */
  public static final class dimen {
    public static final int mtrl_badge_text_horizontal_edge_offset=2432;
    public static final int mtrl_badge_text_size=2433;
    public static final int mtrl_badge_toolbar_action_menu_item_horizontal_offset=2434;
    public static final int mtrl_badge_toolbar_action_menu_item_vertical_offset=2435;
    public static final int mtrl_badge_with_text_radius=2436;
    /**
     * Capital O has a lower character code than '_', so fabOffsetEndMode (2437) comes before
     * fab_bottom_margin (2438). The same code-point order holds throughout both classes.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode=2437;
    public static final int mtrl_bottomappbar_fab_bottom_margin=2438;
    public static final int mtrl_bottomappbar_fab_cradle_margin=2439;
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius=2440;
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset=2441;
    public static final int mtrl_bottomappbar_height=2442;
    public static final int mtrl_btn_corner_radius=2443;
    public static final int mtrl_btn_dialog_btn_min_width=2444;
    public static final int mtrl_btn_disabled_elevation=2445;
    public static final int mtrl_btn_disabled_z=2446;
    public static final int mtrl_btn_elevation=2447;
    public static final int mtrl_btn_focused_z=2448;
    public static final int mtrl_btn_hovered_z=2449;
    public static final int mtrl_btn_icon_btn_padding_left=2450;
    public static final int mtrl_btn_icon_padding=2451;
    public static final int mtrl_btn_inset=2452;
    public static final int mtrl_btn_letter_spacing=2453;
    public static final int mtrl_btn_max_width=2454;
    public static final int mtrl_btn_padding_bottom=2455;
    public static final int mtrl_btn_padding_left=2456;
    public static final int mtrl_btn_padding_right=2457;
    public static final int mtrl_btn_padding_top=2458;
    public static final int mtrl_btn_pressed_z=2459;
    public static final int mtrl_btn_snackbar_margin_horizontal=2460;
    public static final int mtrl_btn_stroke_size=2461;
    public static final int mtrl_btn_text_btn_icon_padding=2462;
    public static final int mtrl_btn_text_btn_padding_left=2463;
    public static final int mtrl_btn_text_btn_padding_right=2464;
    public static final int mtrl_btn_text_size=2465;
    public static final int mtrl_btn_z=2466;
    public static final int mtrl_calendar_action_confirm_button_min_width=2467;
    public static final int mtrl_calendar_action_height=2468;
    public static final int mtrl_calendar_action_padding=2469;
    public static final int mtrl_calendar_bottom_padding=2470;
    public static final int mtrl_calendar_content_padding=2471;
    public static final int mtrl_calendar_day_corner=2472;
    public static final int mtrl_calendar_day_height=2473;
    public static final int mtrl_calendar_day_horizontal_padding=2474;
    public static final int mtrl_calendar_day_today_stroke=2475;
    public static final int mtrl_calendar_day_vertical_padding=2476;
    public static final int mtrl_calendar_day_width=2477;
    public static final int mtrl_calendar_days_of_week_height=2478;
    public static final int mtrl_calendar_dialog_background_inset=2479;
    public static final int mtrl_calendar_header_content_padding=2480;
    public static final int mtrl_calendar_header_content_padding_fullscreen=2481;
    public static final int mtrl_calendar_header_divider_thickness=2482;
    public static final int mtrl_calendar_header_height=2483;
    public static final int mtrl_calendar_header_height_fullscreen=2484;
    public static final int mtrl_calendar_header_selection_line_height=2485;
    public static final int mtrl_calendar_header_text_padding=2486;
    public static final int mtrl_calendar_header_toggle_margin_bottom=2487;
    public static final int mtrl_calendar_header_toggle_margin_top=2488;
    public static final int mtrl_calendar_landscape_header_width=2489;
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis=2490;
    public static final int mtrl_calendar_month_horizontal_padding=2491;
    public static final int mtrl_calendar_month_vertical_padding=2492;
    public static final int mtrl_calendar_navigation_bottom_padding=2493;
    public static final int mtrl_calendar_navigation_height=2494;
    public static final int mtrl_calendar_navigation_top_padding=2495;
    public static final int mtrl_calendar_pre_l_text_clip_padding=2496;
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen=2497;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom=2498;
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen=2499;
    public static final int mtrl_calendar_selection_text_baseline_to_top=2500;
    public static final int mtrl_calendar_text_input_padding_top=2501;
    public static final int mtrl_calendar_title_baseline_to_top=2502;
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen=2503;
    public static final int mtrl_calendar_year_corner=2504;
    public static final int mtrl_calendar_year_height=2505;
    public static final int mtrl_calendar_year_horizontal_padding=2506;
    public static final int mtrl_calendar_year_vertical_padding=2507;
    public static final int mtrl_calendar_year_width=2508;
    public static final int mtrl_card_checked_icon_margin=2509;
    public static final int mtrl_card_checked_icon_size=2510;
    public static final int mtrl_card_corner_radius=2511;
    public static final int mtrl_card_dragged_z=2512;
    public static final int mtrl_card_elevation=2513;
    public static final int mtrl_card_spacing=2514;
    public static final int mtrl_chip_pressed_translation_z=2515;
    public static final int mtrl_chip_text_size=2516;
    public static final int mtrl_edittext_rectangle_top_offset=2517;
    public static final int mtrl_exposed_dropdown_menu_popup_elevation=2518;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset=2519;
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding=2520;
    public static final int mtrl_extended_fab_bottom_padding=2521;
    public static final int mtrl_extended_fab_corner_radius=2522;
    public static final int mtrl_extended_fab_disabled_elevation=2523;
    public static final int mtrl_extended_fab_disabled_translation_z=2524;
    public static final int mtrl_extended_fab_elevation=2525;
    public static final int mtrl_extended_fab_end_padding=2526;
    public static final int mtrl_extended_fab_end_padding_icon=2527;
    public static final int mtrl_extended_fab_icon_size=2528;
    public static final int mtrl_extended_fab_icon_text_spacing=2529;
    public static final int mtrl_extended_fab_min_height=2530;
    public static final int mtrl_extended_fab_min_width=2531;
    public static final int mtrl_extended_fab_start_padding=2532;
    public static final int mtrl_extended_fab_start_padding_icon=2533;
    public static final int mtrl_extended_fab_top_padding=2534;
    public static final int mtrl_extended_fab_translation_z_base=2535;
    public static final int mtrl_extended_fab_translation_z_hovered_focused=2536;
    public static final int mtrl_extended_fab_translation_z_pressed=2537;
    public static final int mtrl_fab_elevation=2538;
    public static final int mtrl_fab_min_touch_target=2539;
    public static final int mtrl_fab_translation_z_hovered_focused=2540;
    public static final int mtrl_fab_translation_z_pressed=2541;
    public static final int mtrl_high_ripple_default_alpha=2542;
    public static final int mtrl_high_ripple_focused_alpha=2543;
    public static final int mtrl_high_ripple_hovered_alpha=2544;
    public static final int mtrl_high_ripple_pressed_alpha=2545;
    public static final int mtrl_large_touch_target=2546;
    public static final int mtrl_low_ripple_default_alpha=2547;
    public static final int mtrl_low_ripple_focused_alpha=2548;
    public static final int mtrl_low_ripple_hovered_alpha=2549;
    public static final int mtrl_low_ripple_pressed_alpha=2550;
    public static final int mtrl_min_touch_target_size=2551;
    public static final int mtrl_navigation_bar_item_default_icon_size=2552;
    public static final int mtrl_navigation_bar_item_default_margin=2553;
    public static final int mtrl_navigation_elevation=2554;
    public static final int mtrl_navigation_item_horizontal_padding=2555;
    public static final int mtrl_navigation_item_icon_padding=2556;
    public static final int mtrl_navigation_item_icon_size=2557;
    public static final int mtrl_navigation_item_shape_horizontal_margin=2558;
    public static final int mtrl_navigation_item_shape_vertical_margin=2559;
    public static final int mtrl_navigation_rail_active_text_size=2560;
    public static final int mtrl_navigation_rail_compact_width=2561;
    public static final int mtrl_navigation_rail_default_width=2562;
    public static final int mtrl_navigation_rail_elevation=2563;
    public static final int mtrl_navigation_rail_icon_margin=2564;
    public static final int mtrl_navigation_rail_icon_size=2565;
    public static final int mtrl_navigation_rail_margin=2566;
    public static final int mtrl_navigation_rail_text_bottom_margin=2567;
    public static final int mtrl_navigation_rail_text_size=2568;
    public static final int mtrl_progress_circular_inset=2569;
    public static final int mtrl_progress_circular_inset_extra_small=2570;
    public static final int mtrl_progress_circular_inset_medium=2571;
    public static final int mtrl_progress_circular_inset_small=2572;
    public static final int mtrl_progress_circular_radius=2573;
    public static final int mtrl_progress_circular_size=2574;
    public static final int mtrl_progress_circular_size_extra_small=2575;
    public static final int mtrl_progress_circular_size_medium=2576;
    public static final int mtrl_progress_circular_size_small=2577;
    public static final int mtrl_progress_circular_track_thickness_extra_small=2578;
    public static final int mtrl_progress_circular_track_thickness_medium=2579;
    public static final int mtrl_progress_circular_track_thickness_small=2580;
    public static final int mtrl_progress_indicator_full_rounded_corner_radius=2581;
    public static final int mtrl_progress_track_thickness=2582;
    public static final int mtrl_shape_corner_size_large_component=2583;
    public static final int mtrl_shape_corner_size_medium_component=2584;
    public static final int mtrl_shape_corner_size_small_component=2585;
    public static final int mtrl_slider_halo_radius=2586;
    public static final int mtrl_slider_label_padding=2587;
    public static final int mtrl_slider_label_radius=2588;
    public static final int mtrl_slider_label_square_side=2589;
    public static final int mtrl_slider_thumb_elevation=2590;
    public static final int mtrl_slider_thumb_radius=2591;
    public static final int mtrl_slider_track_height=2592;
    public static final int mtrl_slider_track_side_padding=2593;
    public static final int mtrl_slider_track_top=2594;
    public static final int mtrl_slider_widget_height=2595;
    public static final int mtrl_snackbar_action_text_color_alpha=2596;
    public static final int mtrl_snackbar_background_corner_radius=2597;
    public static final int mtrl_snackbar_background_overlay_color_alpha=2598;
    public static final int mtrl_snackbar_margin=2599;
    public static final int mtrl_snackbar_message_margin_horizontal=2600;
    public static final int mtrl_snackbar_padding_horizontal=2601;
    public static final int mtrl_switch_thumb_elevation=2602;
    public static final int mtrl_textinput_box_corner_radius_medium=2603;
    public static final int mtrl_textinput_box_corner_radius_small=2604;
    public static final int mtrl_textinput_box_label_cutout_padding=2605;
    public static final int mtrl_textinput_box_stroke_width_default=2606;
    public static final int mtrl_textinput_box_stroke_width_focused=2607;
    public static final int mtrl_textinput_counter_margin_start=2608;
    public static final int mtrl_textinput_end_icon_margin_start=2609;
    public static final int mtrl_textinput_outline_box_expanded_padding=2610;
    public static final int mtrl_textinput_start_icon_margin_end=2611;
    public static final int mtrl_toolbar_default_height=2612;
    public static final int mtrl_tooltip_arrowSize=2613;
    public static final int mtrl_tooltip_cornerSize=2614;
    public static final int mtrl_tooltip_minHeight=2615;
    public static final int mtrl_tooltip_minWidth=2616;
    public static final int mtrl_tooltip_padding=2617;
    public static final int mtrl_transition_shared_axis_slide_distance=2618;
    public static final int new_list_page_margin=2619;
    public static final int new_page_margin=2620;
    public static final int notification_action_icon_size=2621;
    public static final int notification_action_text_size=2622;
    public static final int notification_big_circle_margin=2623;
    public static final int notification_content_margin_start=2624;
    public static final int notification_large_icon_height=2625;
    public static final int notification_large_icon_width=2626;
    public static final int notification_main_column_padding_top=2627;
    public static final int notification_media_narrow_margin=2628;
    public static final int notification_right_icon_size=2629;
    public static final int notification_right_side_padding_top=2630;
    public static final int notification_small_icon_background_padding=2631;
    public static final int notification_small_icon_size_as_large=2632;
    public static final int notification_subtext_size=2633;
    public static final int notification_top_pad=2634;
    public static final int notification_top_pad_large_text=2635;
    public static final int pickerview_textsize=2636;
    public static final int pickerview_topbar_btn_textsize=2637;
    public static final int pickerview_topbar_height=2638;
    public static final int pickerview_topbar_padding=2639;
    public static final int pickerview_topbar_title_textsize=2640;
    public static final int right_title_margin=2641;
    public static final int round_progress_bar_size=2642;
    public static final int sp12=2643;
    public static final int sp13=2644;
    public static final int sp14=2645;
    public static final int sp15=2646;
    public static final int sp16=2647;
    public static final int sp17=2648;
    public static final int sp18=2649;
    public static final int sp20=2650;
    /**
     * sp_14 (2651) is a different constant from sp14 (2645). It sorts after sp20 (2650) because
     * '_' has a higher character code than any digit.
     */
    public static final int sp_14=2651;
    public static final int sticker_text_size_easy_photos=2652;
    public static final int subtitle_corner_radius=2653;
    public static final int subtitle_outline_width=2654;
    public static final int subtitle_shadow_offset=2655;
    public static final int subtitle_shadow_radius=2656;
    public static final int switch_button_height=2657;
    public static final int switch_button_width=2658;
    public static final int test_mtrl_calendar_day_cornerSize=2659;
    public static final int test_navigation_bar_active_item_max_width=2660;
    public static final int test_navigation_bar_active_item_min_width=2661;
    public static final int test_navigation_bar_active_text_size=2662;
    public static final int test_navigation_bar_elevation=2663;
    public static final int test_navigation_bar_height=2664;
    public static final int test_navigation_bar_icon_size=2665;
    public static final int test_navigation_bar_item_max_width=2666;
    public static final int test_navigation_bar_item_min_width=2667;
    public static final int test_navigation_bar_label_padding=2668;
    public static final int test_navigation_bar_shadow_height=2669;
    public static final int test_navigation_bar_text_size=2670;
    public static final int text_big_size=2671;
    public static final int text_normal_size=2672;
    public static final int text_small_size=2673;
    public static final int title_bar_height=2674;
    public static final int title_font_size=2675;
    public static final int title_margin=2676;
    public static final int toolbar_size_easy_photos=2677;
    public static final int tooltip_corner_radius=2678;
    public static final int tooltip_horizontal_padding=2679;
    public static final int tooltip_margin=2680;
    public static final int tooltip_precise_anchor_extra_offset=2681;
    public static final int tooltip_precise_anchor_threshold=2682;
    public static final int tooltip_vertical_padding=2683;
    public static final int tooltip_y_offset_non_touch=2684;
    public static final int tooltip_y_offset_touch=2685;
    public static final int top_des_yellow_padding=2686;
    /**
     * The dimen values run without gaps from 2432 to 2687, which is 2687 − 2432 + 1 = 256
     * constants. An entry appended after this one would take 2688 to keep the run contiguous.
     */
    public static final int ui_margin=2687;
  }
}
