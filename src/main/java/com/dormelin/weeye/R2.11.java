package com.dormelin.weeye;

/**
 * Holds only int constants in nested groups. Nothing here is instantiated or changed, and the
 * class is final, so no subclass can add to or shadow the groups. Every field is static final with
 * a literal value, which makes each one a compile-time constant. javac copies the number into
 * every class that reads it, so changing a value here does not reach classes already compiled
 * against the old one until they are rebuilt.
 */
public final class R2 {

    /**
     * Values in this group run without gaps from 1483 to 1488, in the same order as the names.
     * They must stay distinct from each other and from the color group (1634 to 2079). A switch
     * over several of these constants rejects duplicate case labels, and a shared number would
     * make two names indistinguishable at run time.
     */
    public static final class bool {
		/**
		 * Because these are constant expressions, they can be used as case labels and annotation
		 * arguments. Turning a literal into a method call or a non-final field would break every
		 * such use at compile time.
		 */
		public static final int abc_action_bar_embed_tabs=1483;
		public static final int abc_config_actionMenuItemAllCaps=1484;
		public static final int customize_ad_enable=1485;
		public static final int enable_alexa_account_linking=1486;
		public static final int mtrl_btn_textappearance_all_caps=1487;
		/**
		 * Last entry of the group. The color group starts at 1634, so no constant in this file
		 * uses the numbers from 1489 to 1633.
		 */
		public static final int show_about_us=1488;
	}
	/**
	 * Same layout as the bool group: one number per name, increasing in name order, from 1634
	 * through 2079. Worked check: 2079 - 1634 + 1 = 446, which matches the number of fields, so no
	 * value is skipped or reused.
	 */
	public static final class color {
		/**
		 * The hex-like suffix is part of the identifier only. The int stored is a sequence number,
		 * here 1634, and not the digits spelled in the name, so it cannot be passed anywhere that
		 * expects those digits.
		 */
		public static final int color787878=1634;
		public static final int color7C7B7B=1635;
		public static final int color7F4A90E2=1636;
		public static final int color7F7F7F=1637;
		public static final int color80000000=1638;
		public static final int color808080=1639;
		public static final int color818181=1640;
		public static final int color838383=1641;
		public static final int color848484=1642;
		public static final int color89A4C9=1643;
		public static final int color8C8C8C=1644;
		public static final int color8DBEC4=1645;
		public static final int color8F8F8F=1646;
		public static final int color959595=1647;
		public static final int color959FA6=1648;
		public static final int color969696=1649;
		public static final int color979797=1650;
		public static final int color99000000=1651;
		public static final int color999999=1652;
		public static final int color9EA8EA=1653;
		public static final int colorA4A4A4=1654;
		public static final int colorABABAB=1655;
		/**
		 * Named and suffixed entries share one numbering sequence, sorted by plain character
		 * order. That is why colorAccent (1656) sits between colorABABAB (1655) and colorB0B0B0
		 * (1657): 'B' sorts before 'c', and 'A' before 'B'.
		 */
		public static final int colorAccent=1656;
		public static final int colorB0B0B0=1657;
		public static final int colorB9B9B9=1658;
		public static final int colorC3C3C3=1659;
		public static final int colorCC9900=1660;
		public static final int colorCCCCCC=1661;
		public static final int colorCDCDCD=1662;
		public static final int colorCECECE=1663;
		public static final int colorD0D0D0=1664;
		public static final int colorD4D4D4=1665;
		public static final int colorD8D8D8=1666;
		public static final int colorD9D9D9=1667;
		public static final int colorDCDCDC=1668;
		public static final int colorDDA66F=1669;
		public static final int colorDDDDDD=1670;
		public static final int colorE1E1E1=1671;
		public static final int colorE3E3EC=1672;
		public static final int colorE5E5E5=1673;
		public static final int colorE9E9E9=1674;
		public static final int colorECB408=1675;
		public static final int colorEDEDEE=1676;
		public static final int colorEECC76=1677;
		public static final int colorEF0000=1678;
		public static final int colorEF5F00=1679;
		public static final int colorF0F0F0=1680;
		public static final int colorF3F3F3=1681;
		public static final int colorF3F3F5=1682;
		public static final int colorF4F4F4=1683;
		public static final int colorF66100=1684;
		public static final int colorF6F5F4=1685;
		public static final int colorF6F6F6=1686;
		public static final int colorF7F4EA=1687;
		public static final int colorF7F7F7=1688;
		public static final int colorF8F8F8=1689;
		public static final int colorFAFAFA=1690;
		public static final int colorFEDAE4=1691;
		public static final int colorFEFBFB=1692;
		public static final int colorFF1010=1693;
		public static final int colorFF1313=1694;
		public static final int colorFF3B30=1695;
		public static final int colorFF444444=1696;
		public static final int colorFF4F4F=1697;
		public static final int colorFF5252=1698;
		public static final int colorFF552E=1699;
		public static final int colorFF6602=1700;
		public static final int colorFF8535=1701;
		public static final int colorFF8E44=1702;
		public static final int colorFFA467=1703;
		public static final int colorFFAD44=1704;
		public static final int colorFFB63F=1705;
		public static final int colorFFD571=1706;
		public static final int colorFFE89C=1707;
		/**
		 * colorPrimary and colorPrimaryDark come after colorFFE89C for the same reason: uppercase
		 * 'P' sorts after 'F'. A name that is a prefix of another sorts first, so colorPrimary
		 * (1708) precedes colorPrimaryDark (1709).
		 */
		public static final int colorPrimary=1708;
		public static final int colorPrimaryDark=1709;
		/**
		 * The underscore sorts after every uppercase letter and before every lowercase one. So the
		 * color_ entries follow colorPrimaryDark, and com_bg (1740) follows them because "col"
		 * sorts before "com".
		 */
		public static final int color_baby_monitor_main=1710;
		public static final int color_black=1711;
		public static final int color_camera_preview_info=1712;
		public static final int color_check_cloud=1713;
		public static final int color_cloud_pay=1714;
		public static final int color_cloud_short_video_play_bg=1715;
		public static final int color_dark_1=1716;
		public static final int color_device_assign_normal=1717;
		public static final int color_device_assign_selected=1718;
		public static final int color_gray99=1719;
		public static final int color_gray_ac=1720;
		public static final int color_gray_bg_e9=1721;
		public static final int color_jingle_night=1722;
		public static final int color_line=1723;
		public static final int color_line_red=1724;
		public static final int color_main=1725;
		public static final int color_main_disable=1726;
		public static final int color_main_pressed=1727;
		public static final int color_main_statusbar=1728;
		public static final int color_main_toolbar=1729;
		public static final int color_main_translate=1730;
		public static final int color_main_undertint=1731;
		public static final int color_new_divider_line=1732;
		public static final int color_preview_black=1733;
		public static final int color_preview_black_1=1734;
		public static final int color_preview_black_2=1735;
		public static final int color_ptz_center_gray=1736;
		public static final int color_red=1737;
		public static final int color_red_ff6969=1738;
		public static final int color_white=1739;
		public static final int com_bg=1740;
		public static final int com_blue=1741;
		public static final int com_facebook_blue=1742;
		public static final int com_facebook_button_background_color=1743;
		public static final int com_facebook_button_background_color_disabled=1744;
		public static final int com_facebook_button_background_color_pressed=1745;
		public static final int com_facebook_button_text_color=1746;
		public static final int com_facebook_device_auth_text=1747;
		public static final int com_facebook_likeboxcountview_border_color=1748;
		public static final int com_facebook_likeboxcountview_text_color=1749;
		public static final int com_facebook_likeview_text_color=1750;
		public static final int com_facebook_primary_button_disabled_text_color=1751;
		public static final int com_facebook_primary_button_pressed_text_color=1752;
		public static final int com_facebook_primary_button_text_color=1753;
		public static final int com_smart_login_code=1754;
		public static final int com_yellow=1755;
		public static final int com_yellow_pressed=1756;
		public static final int common_google_signin_btn_text_dark=1757;
		public static final int common_google_signin_btn_text_dark_default=1758;
		public static final int common_google_signin_btn_text_dark_disabled=1759;
		public static final int common_google_signin_btn_text_dark_focused=1760;
		public static final int common_google_signin_btn_text_dark_pressed=1761;
		public static final int common_google_signin_btn_text_light=1762;
		public static final int common_google_signin_btn_text_light_default=1763;
		public static final int common_google_signin_btn_text_light_disabled=1764;
		public static final int common_google_signin_btn_text_light_focused=1765;
		public static final int common_google_signin_btn_text_light_pressed=1766;
		public static final int common_google_signin_btn_tint=1767;
		public static final int contents_text=1768;
		public static final int crop__button_bar=1769;
		public static final int crop__button_text=1770;
		public static final int crop__selector_focused=1771;
		public static final int crop__selector_pressed=1772;
		public static final int dark=1773;
		public static final int default_fill_color=1774;
		public static final int default_shadow_color=1775;
		public static final int default_shadowback_color=1776;
		public static final int design_bottom_navigation_shadow_color=1777;
		public static final int design_box_stroke_color=1778;
		public static final int design_dark_default_color_background=1779;
		public static final int design_dark_default_color_error=1780;
		public static final int design_dark_default_color_on_background=1781;
		public static final int design_dark_default_color_on_error=1782;
		public static final int design_dark_default_color_on_primary=1783;
		public static final int design_dark_default_color_on_secondary=1784;
		public static final int design_dark_default_color_on_surface=1785;
		public static final int design_dark_default_color_primary=1786;
		public static final int design_dark_default_color_primary_dark=1787;
		public static final int design_dark_default_color_primary_variant=1788;
		public static final int design_dark_default_color_secondary=1789;
		public static final int design_dark_default_color_secondary_variant=1790;
		public static final int design_dark_default_color_surface=1791;
		public static final int design_default_color_background=1792;
		public static final int design_default_color_error=1793;
		public static final int design_default_color_on_background=1794;
		public static final int design_default_color_on_error=1795;
		public static final int design_default_color_on_primary=1796;
		public static final int design_default_color_on_secondary=1797;
		public static final int design_default_color_on_surface=1798;
		public static final int design_default_color_primary=1799;
		public static final int design_default_color_primary_dark=1800;
		public static final int design_default_color_primary_variant=1801;
		public static final int design_default_color_secondary=1802;
		public static final int design_default_color_secondary_variant=1803;
		public static final int design_default_color_surface=1804;
		public static final int design_error=1805;
		public static final int design_fab_shadow_end_color=1806;
		public static final int design_fab_shadow_mid_color=1807;
		public static final int design_fab_shadow_start_color=1808;
		public static final int design_fab_stroke_end_inner_color=1809;
		public static final int design_fab_stroke_end_outer_color=1810;
		public static final int design_fab_stroke_top_inner_color=1811;
		public static final int design_fab_stroke_top_outer_color=1812;
		public static final int design_icon_tint=1813;
		public static final int design_snackbar_background_color=1814;
		public static final int dim_foreground_disabled_material_dark=1815;
		public static final int dim_foreground_disabled_material_light=1816;
		public static final int dim_foreground_material_dark=1817;
		public static final int dim_foreground_material_light=1818;
		public static final int divide_gray=1819;
		public static final int divider_new=1820;
		public static final int dividing_line_com=1821;
		public static final int dlg_bg=1822;
		public static final int easy_photos_bar_primary=1823;
		public static final int easy_photos_bar_primary_dark=1824;
		public static final int easy_photos_bar_primary_translation=1825;
		public static final int easy_photos_bg_primary=1826;
		public static final int easy_photos_fg_accent=1827;
		public static final int easy_photos_fg_primary=1828;
		public static final int easy_photos_fg_primary_dark=1829;
		public static final int easy_photos_status_bar=1830;
		public static final int encode_view=1831;
		public static final int error_color_material_dark=1832;
		public static final int error_color_material_light=1833;
		public static final int font_arenti_gray=1834;
		public static final int font_arenti_title_black=1835;
		public static final int font_black=1836;
		public static final int font_dark=1837;
		public static final int font_dark_2=1838;
		public static final int font_dark_80=1839;
		public static final int font_des=1840;
		public static final int font_gray=1841;
		public static final int font_item_value=1842;
		public static final int font_jingle_night_disable=1843;
		public static final int font_jingle_night_enable=1844;
		public static final int font_light=1845;
		public static final int font_light_2=1846;
		public static final int font_light_tuya=1847;
		public static final int font_main=1848;
		public static final int font_nickname=1849;
		public static final int font_status=1850;
		public static final int font_white=1851;
		public static final int foreground_material_dark=1852;
		public static final int foreground_material_light=1853;
		public static final int gradient_center_color_n=1854;
		public static final int gradient_center_color_p=1855;
		public static final int gradient_end_color_n=1856;
		public static final int gradient_end_color_p=1857;
		public static final int gradient_start_color_n=1858;
		public static final int gradient_start_color_p=1859;
		public static final int gray_bg=1860;
		public static final int gray_shape=1861;
		public static final int grgray=1862;
		public static final int header=1863;
		public static final int help_button_view=1864;
		public static final int help_view=1865;
		public static final int highlighted_text_material_dark=1866;
		public static final int highlighted_text_material_light=1867;
		public static final int light_c8=1868;
		public static final int light_gray=1869;
		public static final int light_gray_80=1870;
		public static final int light_white=1871;
		public static final int little_gray=1872;
		public static final int main_navigation_txt_color=1873;
		public static final int material_blue_grey_800=1874;
		public static final int material_blue_grey_900=1875;
		public static final int material_blue_grey_950=1876;
		public static final int material_cursor_color=1877;
		public static final int material_deep_teal_200=1878;
		public static final int material_deep_teal_500=1879;
		public static final int material_grey_100=1880;
		public static final int material_grey_300=1881;
		public static final int material_grey_50=1882;
		public static final int material_grey_600=1883;
		public static final int material_grey_800=1884;
		public static final int material_grey_850=1885;
		public static final int material_grey_900=1886;
		public static final int material_on_background_disabled=1887;
		public static final int material_on_background_emphasis_high_type=1888;
		public static final int material_on_background_emphasis_medium=1889;
		public static final int material_on_primary_disabled=1890;
		public static final int material_on_primary_emphasis_high_type=1891;
		public static final int material_on_primary_emphasis_medium=1892;
		public static final int material_on_surface_disabled=1893;
		public static final int material_on_surface_emphasis_high_type=1894;
		public static final int material_on_surface_emphasis_medium=1895;
		public static final int material_on_surface_stroke=1896;
		public static final int material_slider_active_tick_marks_color=1897;
		public static final int material_slider_active_track_color=1898;
		public static final int material_slider_halo_color=1899;
		public static final int material_slider_inactive_tick_marks_color=1900;
		public static final int material_slider_inactive_track_color=1901;
		public static final int material_slider_thumb_color=1902;
		public static final int material_timepicker_button_background=1903;
		public static final int material_timepicker_button_stroke=1904;
		public static final int material_timepicker_clock_text_color=1905;
		public static final int material_timepicker_clockface=1906;
		public static final int material_timepicker_modebutton_tint=1907;
		public static final int menu_text_easy_photos=1908;
		public static final int mtrl_btn_bg_color_selector=1909;
		public static final int mtrl_btn_ripple_color=1910;
		public static final int mtrl_btn_stroke_color_selector=1911;
		public static final int mtrl_btn_text_btn_bg_color_selector=1912;
		public static final int mtrl_btn_text_btn_ripple_color=1913;
		public static final int mtrl_btn_text_color_disabled=1914;
		public static final int mtrl_btn_text_color_selector=1915;
		public static final int mtrl_btn_transparent_bg_color=1916;
		public static final int mtrl_calendar_item_stroke_color=1917;
		public static final int mtrl_calendar_selected_range=1918;
		public static final int mtrl_card_view_foreground=1919;
		public static final int mtrl_card_view_ripple=1920;
		public static final int mtrl_chip_background_color=1921;
		public static final int mtrl_chip_close_icon_tint=1922;
		public static final int mtrl_chip_surface_color=1923;
		public static final int mtrl_chip_text_color=1924;
		public static final int mtrl_choice_chip_background_color=1925;
		public static final int mtrl_choice_chip_ripple_color=1926;
		public static final int mtrl_choice_chip_text_color=1927;
		public static final int mtrl_error=1928;
		public static final int mtrl_fab_bg_color_selector=1929;
		public static final int mtrl_fab_icon_text_color_selector=1930;
		public static final int mtrl_fab_ripple_color=1931;
		public static final int mtrl_filled_background_color=1932;
		public static final int mtrl_filled_icon_tint=1933;
		public static final int mtrl_filled_stroke_color=1934;
		public static final int mtrl_indicator_text_color=1935;
		public static final int mtrl_navigation_bar_colored_item_tint=1936;
		public static final int mtrl_navigation_bar_colored_ripple_color=1937;
		public static final int mtrl_navigation_bar_item_tint=1938;
		public static final int mtrl_navigation_bar_ripple_color=1939;
		public static final int mtrl_navigation_item_background_color=1940;
		public static final int mtrl_navigation_item_icon_tint=1941;
		public static final int mtrl_navigation_item_text_color=1942;
		public static final int mtrl_on_primary_text_btn_text_color_selector=1943;
		public static final int mtrl_on_surface_ripple_color=1944;
		public static final int mtrl_outlined_icon_tint=1945;
		public static final int mtrl_outlined_stroke_color=1946;
		public static final int mtrl_popupmenu_overlay_color=1947;
		public static final int mtrl_scrim_color=1948;
		public static final int mtrl_tabs_colored_ripple_color=1949;
		public static final int mtrl_tabs_icon_color_selector=1950;
		public static final int mtrl_tabs_icon_color_selector_colored=1951;
		public static final int mtrl_tabs_legacy_text_color_selector=1952;
		public static final int mtrl_tabs_ripple_color=1953;
		public static final int mtrl_text_btn_text_color_selector=1954;
		public static final int mtrl_textinput_default_box_stroke_color=1955;
		public static final int mtrl_textinput_disabled_color=1956;
		public static final int mtrl_textinput_filled_box_default_background_color=1957;
		public static final int mtrl_textinput_focused_box_stroke_color=1958;
		public static final int mtrl_textinput_hovered_box_stroke_color=1959;
		public static final int multiple_image_select_accent=1960;
		public static final int multiple_image_select_albumTextBackground=1961;
		public static final int multiple_image_select_buttonText=1962;
		public static final int multiple_image_select_divider=1963;
		public static final int multiple_image_select_imageSelectBackground=1964;
		public static final int multiple_image_select_primary=1965;
		public static final int multiple_image_select_primaryDark=1966;
		public static final int multiple_image_select_primaryLight=1967;
		public static final int multiple_image_select_primaryText=1968;
		public static final int multiple_image_select_secondaryText=1969;
		public static final int multiple_image_select_toolbarPrimaryText=1970;
		public static final int nav_bottom_color=1971;
		public static final int notification_action_color_filter=1972;
		public static final int notification_icon_bg_color=1973;
		public static final int notification_material_background_media_default_color=1974;
		public static final int pickerview_bgColor_default=1975;
		public static final int pickerview_bgColor_overlay=1976;
		public static final int pickerview_bg_topbar=1977;
		public static final int pickerview_timebtn_nor=1978;
		public static final int pickerview_timebtn_pre=1979;
		public static final int pickerview_topbar_title=1980;
		public static final int pickerview_wheelview_textcolor_center=1981;
		public static final int pickerview_wheelview_textcolor_divider=1982;
		public static final int pickerview_wheelview_textcolor_out=1983;
		public static final int possible_result_points=1984;
		public static final int preview_bitrate=1985;
		public static final int primary_dark_material_dark=1986;
		public static final int primary_dark_material_light=1987;
		public static final int primary_material_dark=1988;
		public static final int primary_material_light=1989;
		public static final int primary_text_default_material_dark=1990;
		public static final int primary_text_default_material_light=1991;
		public static final int primary_text_disabled_material_dark=1992;
		public static final int primary_text_disabled_material_light=1993;
		public static final int progress_customer_video=1994;
		public static final int progress_gray=1995;
		public static final int ptz_bg=1996;
		public static final int ptz_press=1997;
		public static final int radiobutton_themeable_attribute_color=1998;
		public static final int red=1999;
		public static final int red_33=2000;
		public static final int result_image_border=2001;
		public static final int result_minor_text=2002;
		public static final int result_points=2003;
		public static final int result_text=2004;
		public static final int result_view=2005;
		public static final int ripple_material_dark=2006;
		public static final int ripple_material_light=2007;
		public static final int ruler_background=2008;
		public static final int sbc_header_text=2009;
		public static final int sbc_header_view=2010;
		public static final int sbc_layout_view=2011;
		public static final int sbc_list_item=2012;
		public static final int sbc_page_number_text=2013;
		public static final int sbc_snippet_text=2014;
		public static final int secondary_text_default_material_dark=2015;
		public static final int secondary_text_default_material_light=2016;
		public static final int secondary_text_disabled_material_dark=2017;
		public static final int secondary_text_disabled_material_light=2018;
		public static final int sel_color_msg_navigation=2019;
		public static final int sel_enable_new_text_color=2020;
		public static final int sel_select_color=2021;
		public static final int sel_tab_text_color=2022;
		public static final int selector_enable_color=2023;
		public static final int share_text=2024;
		public static final int share_view=2025;
		public static final int status_text=2026;
		public static final int status_view=2027;
		public static final int switch_thumb_disabled_material_dark=2028;
		public static final int switch_thumb_disabled_material_light=2029;
		public static final int switch_thumb_material_dark=2030;
		public static final int switch_thumb_material_light=2031;
		public static final int switch_thumb_normal_material_dark=2032;
		public static final int switch_thumb_normal_material_light=2033;
		public static final int test_mtrl_calendar_day=2034;
		public static final int test_mtrl_calendar_day_selected=2035;
		public static final int text_alarm_event=2036;
		public static final int text_common=2037;
		public static final int text_common_hint=2038;
		public static final int text_event_unread=2039;
		public static final int text_font_gray=2040;
		public static final int text_login_page_hint=2041;
		public static final int text_login_page_normal=2042;
		public static final int text_logout=2043;
		public static final int text_message_unread=2044;
		public static final int text_name=2045;
		public static final int text_orange=2046;
		public static final int text_red=2047;
		public static final int text_sticker_black_easy_photos=2048;
		public static final int text_sticker_blue_easy_photos=2049;
		public static final int text_sticker_cyan_easy_photos=2050;
		public static final int text_sticker_editor_fragment_bar_easy_photos=2051;
		public static final int text_sticker_editor_fragment_bg_easy_photos=2052;
		public static final int text_sticker_gray_easy_photos=2053;
		public static final int text_sticker_green_easy_photos=2054;
		public static final int text_sticker_orange_easy_photos=2055;
		public static final int text_sticker_purple_easy_photos=2056;
		public static final int text_sticker_red_easy_photos=2057;
		public static final int text_sticker_white_easy_photos=2058;
		public static final int text_sticker_yellow_easy_photos=2059;
		public static final int text_title=2060;
		public static final int text_title_normal=2061;
		public static final int text_yellow=2062;
		public static final int text_yellow_top=2063;
		public static final int tint_green=2064;
		public static final int tooltip_background_dark=2065;
		public static final int tooltip_background_light=2066;
		public static final int transparent=2067;
		public static final int transparent_easy_photos=2068;
		public static final int viewfinder_frame=2069;
		public static final int viewfinder_laser=2070;
		public static final int viewfinder_mask=2071;
		public static final int visit_yellow=2072;
		public static final int white=2073;
		public static final int white_80=2074;
		public static final int white_cc=2075;
		public static final int white_easy_photos=2076;
		public static final int white_ee=2077;
		public static final int yellow_bg=2078;
		/**
		 * End of the color group and the highest number in the file. A constant appended after it
		 * would take 2080 and keep the run unbroken without changing any existing value that other
		 * classes may already have inlined.
		 */
		public static final int yellow_warning=2079;
	}
}
