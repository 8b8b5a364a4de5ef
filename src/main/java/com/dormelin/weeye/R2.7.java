package com.dormelin.weeye;

/**
 * Holds only compile-time int constants. Java copies such values into every class that reads them,
 * so after changing a number here, every class that uses it must be recompiled or it keeps the old
 * value.
 */
public final class R2 {

    /**
     * The values here run without gaps from 8876 to 8959, one per field, in declaration order. A
     * new entry breaks that run unless the later numbers are shifted, and shifting them changes
     * values that other classes may already have compiled in.
     */
    public static final class layout {

        /**
         * This is the lowest layout value. The layout range does not overlap the integer range
         * (8089 to 8127) or the id range (4824 to 5207).
         */
        public static final int mtrl_layout_snackbar_include = 8876;

        public static final int mtrl_navigation_rail_item = 8877;

        public static final int mtrl_picker_actions = 8878;

        public static final int mtrl_picker_dialog = 8879;

        public static final int mtrl_picker_fullscreen = 8880;

        public static final int mtrl_picker_header_dialog = 8881;

        public static final int mtrl_picker_header_fullscreen = 8882;

        public static final int mtrl_picker_header_selection_text = 8883;

        public static final int mtrl_picker_header_title_text = 8884;

        public static final int mtrl_picker_header_toggle = 8885;

        public static final int mtrl_picker_text_input_date = 8886;

        public static final int mtrl_picker_text_input_date_range = 8887;

        public static final int navigation_tab_layout = 8888;

        public static final int notification_action = 8889;

        public static final int notification_action_tombstone = 8890;

        public static final int notification_media_action = 8891;

        public static final int notification_media_cancel_action = 8892;

        public static final int notification_template_big_media = 8893;

        public static final int notification_template_big_media_custom = 8894;

        public static final int notification_template_big_media_narrow = 8895;

        public static final int notification_template_big_media_narrow_custom = 8896;

        public static final int notification_template_custom_big = 8897;

        public static final int notification_template_icon_group = 8898;

        public static final int notification_template_lines_media = 8899;

        public static final int notification_template_media = 8900;

        public static final int notification_template_media_custom = 8901;

        public static final int notification_template_part_chronometer = 8902;

        public static final int notification_template_part_time = 8903;

        public static final int pager_navigator_layout = 8904;

        public static final int pager_navigator_layout_no_scroll = 8905;

        public static final int pickerview_options = 8906;

        public static final int pickerview_time = 8907;

        public static final int pop_account = 8908;

        public static final int pop_pick_time = 8909;

        public static final int pop_scale_ruler = 8910;

        public static final int pop_search_device_failed = 8911;

        public static final int pop_select_photo = 8912;

        public static final int pop_select_question = 8913;

        public static final int pop_select_question_all = 8914;

        public static final int pop_select_wifi_list = 8915;

        public static final int pop_temp_hum = 8916;

        public static final int pop_time_options = 8917;

        public static final int pop_video_speed = 8918;

        public static final int pop_video_type = 8919;

        public static final int pull_to_refresh_header_horizontal = 8920;

        public static final int pull_to_refresh_header_vertical = 8921;

        public static final int quick_view_load_more = 8922;

        public static final int select_dialog_item_material = 8923;

        public static final int select_dialog_multichoice_material = 8924;

        public static final int select_dialog_singlechoice_material = 8925;

        public static final int support_simple_spinner_dropdown_item = 8926;

        public static final int sv_empty_layout = 8927;

        public static final int sv_error_layout = 8928;

        public static final int sv_loading_layout = 8929;

        public static final int table_media_info = 8930;

        public static final int table_media_info_row1 = 8931;

        public static final int table_media_info_row2 = 8932;

        public static final int table_media_info_section = 8933;

        /**
         * The single word `test` sorts before `test_action_chip`, so it takes the lower number.
         */
        public static final int test = 8934;

        public static final int test_action_chip = 8935;

        public static final int test_chip_zero_corner_radius = 8936;

        public static final int test_design_checkbox = 8937;

        public static final int test_design_radiobutton = 8938;

        public static final int test_navigation_bar_item_layout = 8939;

        public static final int test_network = 8940;

        public static final int test_reflow_chipgroup = 8941;

        public static final int test_toolbar = 8942;

        public static final int test_toolbar_custom_background = 8943;

        public static final int test_toolbar_elevation = 8944;

        public static final int test_toolbar_surface = 8945;

        public static final int text_view_with_line_height_from_appearance = 8946;

        public static final int text_view_with_line_height_from_layout = 8947;

        public static final int text_view_with_line_height_from_style = 8948;

        public static final int text_view_with_theme_line_height = 8949;

        public static final int text_view_without_line_height = 8950;

        public static final int tip_layout = 8951;

        public static final int toolbar = 8952;

        public static final int traffic_order_item = 8953;

        public static final int traffic_packet_history_item = 8954;

        public static final int traffic_packet_item = 8955;

        public static final int view_guild = 8956;

        public static final int viewpager = 8957;

        public static final int wifi_list_item = 8958;

        public static final int window_preview = 8959;

    }

    /**
     * Numbers in this class follow the sorted order of the names, not the order in which the
     * fields are written. That is why the first field listed does not hold the lowest value.
     */
    public static final class integer {

        /**
         * Although it is declared first, this field's value sits between 8099 and 8101. That is
         * the place its name takes when the names are sorted, after
         * `design_tab_indicator_anim_duration_ms` and before `hide_password_duration`.
         */
        public static final int google_play_services_version = 8100;

        /**
         * This is the lowest value in this class. The sequence starts here, not at the field
         * declared above.
         */
        public static final int abc_config_activityDefaultDur = 8089;

        public static final int abc_config_activityShortDur = 8090;

        public static final int activity_anim_dura = 8091;

        public static final int anim_duration_long = 8092;

        public static final int animation_default_duration = 8093;

        public static final int app_bar_elevation_anim_duration = 8094;

        public static final int bottom_sheet_slide_duration = 8095;

        public static final int cancel_button_image_alpha = 8096;

        public static final int config_tooltipAnimTime = 8097;

        public static final int design_snackbar_text_max_lines = 8098;

        public static final int design_tab_indicator_anim_duration_ms = 8099;

        /**
         * This field follows 8099 directly in the text but holds 8101. The gap is filled by the
         * field declared at the top of the class.
         */
        public static final int hide_password_duration = 8101;

        public static final int main_navigation_icon_size = 8102;

        public static final int main_navigation_text_size = 8103;

        public static final int material_motion_duration_long_1 = 8104;

        public static final int material_motion_duration_long_2 = 8105;

        public static final int material_motion_duration_medium_1 = 8106;

        public static final int material_motion_duration_medium_2 = 8107;

        public static final int material_motion_duration_short_1 = 8108;

        public static final int material_motion_duration_short_2 = 8109;

        public static final int material_motion_path = 8110;

        public static final int mtrl_badge_max_character_count = 8111;

        public static final int mtrl_btn_anim_delay_ms = 8112;

        public static final int mtrl_btn_anim_duration_ms = 8113;

        public static final int mtrl_calendar_header_orientation = 8114;

        public static final int mtrl_calendar_selection_text_lines = 8115;

        public static final int mtrl_calendar_year_selector_span = 8116;

        public static final int mtrl_card_anim_delay_ms = 8117;

        public static final int mtrl_card_anim_duration_ms = 8118;

        public static final int mtrl_chip_anim_duration = 8119;

        public static final int mtrl_tab_indicator_anim_duration_ms = 8120;

        public static final int photos_columns_easy_photos = 8121;

        public static final int show_password_duration = 8122;

        public static final int status_bar_notification_info_maxnum = 8123;

        public static final int type_child = 8124;

        public static final int type_empty = 8125;

        public static final int type_footer = 8126;

        public static final int type_header = 8127;

    }

    /**
     * Numbers follow a character-code sort of the names. Uppercase letters come before lowercase,
     * and digits and `_` are ranked by their codes, so the order is not a case-insensitive
     * dictionary order.
     */
    public static final class id {

        /**
         * This field is declared before `ALT` but holds 4825, one more than `ALT`. "ALT" sorts
         * first because 'L' comes before 'O'.
         */
        public static final int BOTTOM_END = 4825;

        /**
         * This is the lowest id value even though it is not the first field declared.
         */
        public static final int ALT = 4824;

        /**
         * This sorts before `BallBeat` because uppercase 'O' has a lower character code than
         * lowercase 'a'. The result is that the all-caps names and the mixed-case `Ball...` names
         * interleave by character code.
         */
        public static final int BOTTOM_START = 4826;

        public static final int BallBeat = 4827;

        public static final int BallClipRotate = 4828;

        public static final int BallClipRotateMultiple = 4829;

        public static final int BallClipRotatePulse = 4830;

        public static final int BallGridBeat = 4831;

        public static final int BallGridPulse = 4832;

        public static final int BallPulse = 4833;

        public static final int BallPulseRise = 4834;

        public static final int BallPulseSync = 4835;

        public static final int BallRotate = 4836;

        public static final int BallScale = 4837;

        public static final int BallScaleMultiple = 4838;

        public static final int BallScaleRipple = 4839;

        public static final int BallScaleRippleMultiple = 4840;

        public static final int BallSpinFadeLoader = 4841;

        public static final int BallTrianglePath = 4842;

        public static final int BallZigZag = 4843;

        public static final int BallZigZagDeflect = 4844;

        public static final int BaseQuickAdapter_databinding_support = 4845;

        public static final int BaseQuickAdapter_dragging_support = 4846;

        public static final int BaseQuickAdapter_swiping_support = 4847;

        public static final int BaseQuickAdapter_viewholder_support = 4848;

        /**
         * `BgFog` and `bgFog` (5013) are separate fields because Java names are case-sensitive.
         * They sit far apart because every uppercase-initial name is numbered before any lowercase
         * one.
         */
        public static final int BgFog = 4849;

        public static final int CENTER = 4850;

        public static final int CENTER_CROP = 4851;

        public static final int CENTER_INSIDE = 4852;

        public static final int CTRL = 4853;

        public static final int CubeTransition = 4854;

        public static final int FILL = 4855;

        public static final int FIT_CENTER = 4856;

        public static final int FIT_END = 4857;

        public static final int FIT_START = 4858;

        public static final int FIT_XY = 4859;

        public static final int FUNCTION = 4860;

        public static final int FixedBehind = 4861;

        public static final int FixedFront = 4862;

        public static final int LineScale = 4863;

        public static final int LineScaleParty = 4864;

        public static final int LineScalePulseOut = 4865;

        public static final int LineScalePulseOutRapid = 4866;

        public static final int LineSpinFadeLoader = 4867;

        public static final int MATRIX = 4868;

        public static final int META = 4869;

        public static final int MatchLayout = 4870;

        public static final int NO_DEBUG = 4871;

        public static final int Pacman = 4872;

        public static final int RULE_BOTTOM = 4873;

        public static final int RULE_CENTER = 4874;

        public static final int SHIFT = 4875;

        public static final int SHOW_ALL = 4876;

        public static final int SHOW_PATH = 4877;

        public static final int SHOW_PROGRESS = 4878;

        public static final int STROKE = 4879;

        public static final int SYM = 4880;

        public static final int Scale = 4881;

        public static final int SemiCircleSpin = 4882;

        public static final int SquareSpin = 4883;

        public static final int TOP_END = 4884;

        public static final int TOP_START = 4885;

        public static final int TYPE_DP = 4886;

        public static final int TYPE_SP = 4887;

        public static final int Translate = 4888;

        public static final int TriangleSkewSpin = 4889;

        /**
         * This is the first name starting with a lowercase letter. It takes the number right after
         * the last uppercase-initial name, `TriangleSkewSpin` (4889).
         */
        public static final int about_layout = 4890;

        public static final int about_rl = 4891;

        public static final int about_text = 4892;

        public static final int accelerate = 4893;

        public static final int accessibility_action_clickable_span = 4894;

        /**
         * The numbered `accessibility_custom_action_` fields are ordered as strings, not as
         * numbers. For example, _0 is 4895, _1 is 4896, _10 through _19 are 4897 to 4906, and _2
         * is 4907.
         */
        public static final int accessibility_custom_action_0 = 4895;

        public static final int accessibility_custom_action_1 = 4896;

        public static final int accessibility_custom_action_10 = 4897;

        public static final int accessibility_custom_action_11 = 4898;

        public static final int accessibility_custom_action_12 = 4899;

        public static final int accessibility_custom_action_13 = 4900;

        public static final int accessibility_custom_action_14 = 4901;

        public static final int accessibility_custom_action_15 = 4902;

        public static final int accessibility_custom_action_16 = 4903;

        public static final int accessibility_custom_action_17 = 4904;

        public static final int accessibility_custom_action_18 = 4905;

        public static final int accessibility_custom_action_19 = 4906;

        /**
         * This holds 4907 rather than 4897 because "_2" sorts after "_19" when compared character
         * by character.
         */
        public static final int accessibility_custom_action_2 = 4907;

        public static final int accessibility_custom_action_20 = 4908;

        public static final int accessibility_custom_action_21 = 4909;

        public static final int accessibility_custom_action_22 = 4910;

        public static final int accessibility_custom_action_23 = 4911;

        public static final int accessibility_custom_action_24 = 4912;

        public static final int accessibility_custom_action_25 = 4913;

        public static final int accessibility_custom_action_26 = 4914;

        public static final int accessibility_custom_action_27 = 4915;

        public static final int accessibility_custom_action_28 = 4916;

        public static final int accessibility_custom_action_29 = 4917;

        public static final int accessibility_custom_action_3 = 4918;

        /**
         * `_30` and `_31` (4919 and 4920) fall between `_3` and `_4` for the same string-ordering
         * reason.
         */
        public static final int accessibility_custom_action_30 = 4919;

        public static final int accessibility_custom_action_31 = 4920;

        public static final int accessibility_custom_action_4 = 4921;

        public static final int accessibility_custom_action_5 = 4922;

        public static final int accessibility_custom_action_6 = 4923;

        public static final int accessibility_custom_action_7 = 4924;

        public static final int accessibility_custom_action_8 = 4925;

        public static final int accessibility_custom_action_9 = 4926;

        public static final int accountNumFriend = 4927;

        public static final int accountNum_delete = 4928;

        public static final int accountNum_input = 4929;

        public static final int account_layout = 4930;

        public static final int account_name_tv = 4931;

        public static final int account_text = 4932;

        public static final int account_tv = 4933;

        /**
         * `action0` comes before `action_bar` because the digit '0' has a lower character code
         * than '_'.
         */
        public static final int action0 = 4934;

        public static final int action_bar = 4935;

        public static final int action_bar_activity_content = 4936;

        public static final int action_bar_container = 4937;

        public static final int action_bar_root = 4938;

        public static final int action_bar_spinner = 4939;

        public static final int action_bar_subtitle = 4940;

        public static final int action_bar_title = 4941;

        public static final int action_container = 4942;

        public static final int action_context_bar = 4943;

        public static final int action_divider = 4944;

        public static final int action_image = 4945;

        public static final int action_menu_divider = 4946;

        public static final int action_menu_presenter = 4947;

        public static final int action_mode_bar = 4948;

        public static final int action_mode_bar_stub = 4949;

        public static final int action_mode_close_button = 4950;

        public static final int action_settings = 4951;

        public static final int action_text = 4952;

        public static final int actionbar = 4953;

        public static final int actions = 4954;

        public static final int activity_chooser_view_content = 4955;

        public static final int ad_frame_easy_photos = 4956;

        public static final int add = 4957;

        public static final int addNoSuit = 4958;

        public static final int add_cameraclick = 4959;

        public static final int add_condition = 4960;

        public static final int add_rl = 4961;

        public static final int add_task = 4962;

        public static final int add_view_ll = 4963;

        public static final int adjust_height = 4964;

        public static final int adjust_width = 4965;

        public static final int agree = 4966;

        public static final int alarmContent = 4967;

        public static final int alarm_msg_recyclerview = 4968;

        public static final int album_open = 4969;

        public static final int alertTitle = 4970;

        public static final int alignBounds = 4971;

        public static final int alignMargins = 4972;

        public static final int aligned = 4973;

        public static final int alipay_img = 4974;

        public static final int alipay_rl = 4975;

        public static final int all = 4976;

        public static final int always = 4977;

        public static final int anchor_space = 4978;

        public static final int animateToEnd = 4979;

        public static final int animateToStart = 4980;

        public static final int app_version_layout = 4981;

        public static final int arc = 4982;

        public static final int arrow = 4983;

        public static final int arrow2 = 4984;

        public static final int arrow3 = 4985;

        public static final int arrow_day_color = 4986;

        public static final int arrow_day_night = 4987;

        public static final int arrow_img = 4988;

        public static final int arrow_light_duration = 4989;

        public static final int arrow_nickname = 4990;

        public static final int arrow_roi = 4991;

        public static final int arrow_sound_light = 4992;

        public static final int asConfigured = 4993;

        public static final int async = 4994;

        public static final int auto = 4995;

        public static final int autoComplete = 4996;

        public static final int autoCompleteToEnd = 4997;

        public static final int autoCompleteToStart = 4998;

        public static final int auto_focus = 4999;

        public static final int automatic = 5000;

        public static final int back = 5001;

        public static final int back_img = 5002;

        public static final int back_tiny = 5003;

        public static final int back_tv = 5004;

        public static final int barrier = 5005;

        public static final int baseline = 5006;

        public static final int battery_level = 5007;

        public static final int battery_manager_line = 5008;

        public static final int battery_time_layout = 5009;

        public static final int beginOnFirstDraw = 5010;

        public static final int beginning = 5011;

        public static final int below_section_mark = 5012;

        public static final int bgFog = 5013;

        public static final int bgFogNvr = 5014;

        public static final int bg_add_condition = 5015;

        public static final int bg_add_task = 5016;

        public static final int bg_loading = 5017;

        public static final int blocking = 5018;

        public static final int border = 5019;

        public static final int both = 5020;

        public static final int bottom = 5021;

        public static final int bottomLayout = 5022;

        public static final int bottom_calendar = 5023;

        public static final int bottom_enlarge = 5024;

        public static final int bottom_line = 5025;

        public static final int bottom_progress = 5026;

        public static final int bottom_pronunciation = 5027;

        public static final int bottom_record = 5028;

        public static final int bottom_seek_progress = 5029;

        public static final int bottom_sides = 5030;

        public static final int bottom_snop = 5031;

        public static final int bottom_tools = 5032;

        public static final int bottom_view = 5033;

        public static final int bottom_voice = 5034;

        public static final int bounce = 5035;

        public static final int box_count = 5036;

        public static final int brightness_progressbar = 5037;

        public static final int browser_actions_header_text = 5038;

        public static final int browser_actions_menu_item_icon = 5039;

        public static final int browser_actions_menu_item_text = 5040;

        public static final int browser_actions_menu_items = 5041;

        public static final int browser_actions_menu_view = 5042;

        /**
         * `btn` is a prefix of every following `btn...` name, so it sorts first and takes the
         * lowest number among them.
         */
        public static final int btn = 5043;

        /**
         * The `btnAdd` through `btnTest3` fields come before `btn_1` because uppercase letters
         * have lower codes than '_'. Camel-case names and underscore names with the same stem are
         * therefore numbered in two separate blocks.
         */
        public static final int btnAdd = 5044;

        public static final int btnCancel = 5045;

        public static final int btnFormat = 5046;

        public static final int btnSubmit = 5047;

        public static final int btnTest1 = 5048;

        public static final int btnTest2 = 5049;

        public static final int btnTest3 = 5050;

        /**
         * `btn_1`, `btn_2` and `btn_3` are ordered only by their final character. They are not
         * ranked against `btn_accept` and later fields by any numeric meaning.
         */
        public static final int btn_1 = 5051;

        public static final int btn_2 = 5052;

        public static final int btn_3 = 5053;

        public static final int btn_accept = 5054;

        public static final int btn_add = 5055;

        public static final int btn_bind = 5056;

        public static final int btn_bottom = 5057;

        public static final int btn_bottom_cancel = 5058;

        public static final int btn_cancel = 5059;

        public static final int btn_change_server = 5060;

        public static final int btn_connect = 5061;

        public static final int btn_custom = 5062;

        public static final int btn_delete = 5063;

        public static final int btn_done = 5064;

        public static final int btn_down_load = 5065;

        public static final int btn_drawer = 5066;

        public static final int btn_empty_view = 5067;

        public static final int btn_finish = 5068;

        public static final int btn_format = 5069;

        public static final int btn_guide_close = 5070;

        public static final int btn_know = 5071;

        public static final int btn_left_click = 5072;

        public static final int btn_message = 5073;

        public static final int btn_ok = 5074;

        public static final int btn_pair = 5075;

        public static final int btn_pay = 5076;

        public static final int btn_pick_photo = 5077;

        public static final int btn_pick_video = 5078;

        public static final int btn_play = 5079;

        public static final int btn_play_click = 5080;

        public static final int btn_preview = 5081;

        public static final int btn_refresh = 5082;

        public static final int btn_refuse = 5083;

        public static final int btn_remove = 5084;

        public static final int btn_reset = 5085;

        public static final int btn_right_click = 5086;

        public static final int btn_save = 5087;

        public static final int btn_song_mode = 5088;

        public static final int btn_song_name = 5089;

        public static final int btn_take_photo = 5090;

        public static final int btn_test = 5091;

        public static final int btn_test1 = 5092;

        public static final int btn_test2 = 5093;

        public static final int btn_ui_1 = 5094;

        public static final int btn_ui_2 = 5095;

        public static final int btn_ui_3 = 5096;

        public static final int btn_ui_4 = 5097;

        public static final int btn_unbind_device = 5098;

        public static final int btn_update = 5099;

        public static final int btn_upgrade = 5100;

        /**
         * The ten `btn_video_type_` fields stay in numeric order (5101 to 5110) only because each
         * suffix is a single digit. A suffix of 10 would sort between 1 and 2.
         */
        public static final int btn_video_type_0 = 5101;

        public static final int btn_video_type_1 = 5102;

        public static final int btn_video_type_2 = 5103;

        public static final int btn_video_type_3 = 5104;

        public static final int btn_video_type_4 = 5105;

        public static final int btn_video_type_5 = 5106;

        public static final int btn_video_type_6 = 5107;

        public static final int btn_video_type_7 = 5108;

        public static final int btn_video_type_8 = 5109;

        public static final int btn_video_type_9 = 5110;

        public static final int button = 5111;

        public static final int buttonPanel = 5112;

        public static final int buy_type_rg = 5113;

        public static final int cache_arrow = 5114;

        public static final int cache_measures = 5115;

        public static final int cache_size_text = 5116;

        public static final int calendar = 5117;

        public static final int calendarCenter = 5118;

        public static final int calendarLeft = 5119;

        public static final int calendarRight = 5120;

        public static final int camera = 5121;

        public static final int camera_layout = 5122;

        public static final int can_top = 5123;

        public static final int cancel = 5124;

        public static final int cancel_action = 5125;

        public static final int cancel_button = 5126;

        /**
         * `card` is a prefix of `card_0`, `card_1` and `cardview`, so it takes the number before
         * all of them.
         */
        public static final int card = 5127;

        public static final int card_0 = 5128;

        public static final int card_1 = 5129;

        public static final int cardview = 5130;

        public static final int cardview_more = 5131;

        public static final int cardview_single = 5132;

        public static final int cardview_webview = 5133;

        public static final int cbPolicy = 5134;

        public static final int cb_agree = 5135;

        public static final int cb_all = 5136;

        public static final int cb_close = 5137;

        public static final int cb_confirm = 5138;

        public static final int cb_event = 5139;

        public static final int cb_never_tip = 5140;

        public static final int cb_open = 5141;

        public static final int cb_show_pwd = 5142;

        public static final int cbx_mute = 5143;

        public static final int cbx_talk = 5144;

        public static final int cbx_user_policy = 5145;

        public static final int center = 5146;

        public static final int centerCrop = 5147;

        public static final int centerInside = 5148;

        public static final int center_horizontal = 5149;

        public static final int center_vertical = 5150;

        public static final int chain = 5151;

        public static final int chains = 5152;

        public static final int change_camera = 5153;

        public static final int change_language = 5154;

        public static final int change_password_layout = 5155;

        public static final int change_password_line = 5156;

        public static final int changing = 5157;

        public static final int checkbox = 5158;

        public static final int checkbox_pwd = 5159;

        public static final int checkbox_smart = 5160;

        public static final int checked = 5161;

        public static final int chime_next = 5162;

        public static final int chime_pause = 5163;

        public static final int chime_setting = 5164;

        public static final int chime_voice = 5165;

        /**
         * `chip` comes before `chip1` through `chip3`, and those come before `chip_group`, because
         * a shorter prefix sorts first and digits sort before '_'.
         */
        public static final int chip = 5166;

        public static final int chip1 = 5167;

        public static final int chip2 = 5168;

        public static final int chip3 = 5169;

        public static final int chip_group = 5170;

        public static final int chk_no_longer_show = 5171;

        public static final int chk_playback_playing = 5172;

        public static final int chronometer = 5173;

        public static final int circle_camera_preview = 5174;

        public static final int circle_center = 5175;

        public static final int circle_progress_view = 5176;

        public static final int city_layout = 5177;

        public static final int cl_1 = 5178;

        public static final int cl_root = 5179;

        public static final int clarity = 5180;

        public static final int clear_cache_layout = 5181;

        public static final int clear_ec_pwd = 5182;

        public static final int clear_ec_pwd_1 = 5183;

        public static final int clear_et_nickname = 5184;

        public static final int clear_et_pwd = 5185;

        public static final int clear_et_pwd1 = 5186;

        public static final int clear_old_pwd = 5187;

        public static final int clear_pwd = 5188;

        public static final int clear_pwd_config = 5189;

        public static final int clear_rl = 5190;

        public static final int clear_text = 5191;

        public static final int clip_horizontal = 5192;

        public static final int clip_vertical = 5193;

        public static final int clockwise = 5194;

        public static final int close = 5195;

        public static final int cloud_mount_tv = 5196;

        public static final int cloud_price_tv = 5197;

        public static final int collapseActionView = 5198;

        public static final int column = 5199;

        public static final int column_reverse = 5200;

        public static final int com_facebook_body_frame = 5201;

        public static final int com_facebook_button_xout = 5202;

        public static final int com_facebook_device_auth_instructions = 5203;

        public static final int com_facebook_fragment_container = 5204;

        public static final int com_facebook_login_fragment_progress_bar = 5205;

        public static final int com_facebook_smart_instructions_0 = 5206;

        /**
         * This is the highest id value shown. Adding any name that sorts before it would shift
         * this value and every value between.
         */
        public static final int com_facebook_smart_instructions_or = 5207;

    }
}
