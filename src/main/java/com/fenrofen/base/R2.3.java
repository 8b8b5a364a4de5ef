package com.fenrofen.base;

/**
 * Integer identifiers for style resources.
 */
public final class R2 {

    /**
     * Holds one int constant per style name. The values together cover 10863 to 11179 with no gaps
     * and no repeats, 317 constants in all. Because each field is a static final int set from a
     * literal, it is a compile-time constant. Callers can therefore use it in annotation arguments
     * and switch case labels. The compiler also copies the number into every class that reads it,
     * so a changed value here does not reach already compiled callers until they are rebuilt. If
     * two fields were given the same value, a switch using both as case labels would stop
     * compiling with a duplicate label error.
     */
    public static final class style {
        /**
         * Lowercase names are declared first but hold the upper part of the range, 11107 to 11179.
         * Declaration order therefore does not match numeric order, so nothing should step through
         * these fields assuming it does. Numerically, the values rise in the character-code order
         * of the names. Every name starting with an uppercase letter comes before every name
         * starting with a lowercase one, which is why this block starts right after 11106.
         */
        public static final int bt_no_activity_animation = 11107;
        public static final int bt_transparent_activity = 11108;
        public static final int card_view_com = 11109;
        public static final int challengeLabelText = 11110;
        public static final int com_facebook_activity_theme = 11111;
        /**
         * A name that is a prefix of a longer one gets the smaller number.
         * com_facebook_auth_dialog is 11112 and com_facebook_auth_dialog_instructions_textview is
         * 11113.
         */
        public static final int com_facebook_auth_dialog = 11112;
        public static final int com_facebook_auth_dialog_instructions_textview = 11113;
        public static final int com_facebook_button = 11114;
        public static final int com_facebook_button_like = 11115;
        public static final int com_facebook_button_send = 11116;
        public static final int com_facebook_button_share = 11117;
        public static final int com_facebook_loginview_default_style = 11118;
        public static final int com_facebook_loginview_silver_style = 11119;
        /**
         * Names that differ only by a trailing digit keep that digit's order. This entry comes
         * after the com_facebook group because 'u' sorts after 'o'.
         */
        public static final int custom_dialog2 = 11120;
        public static final int dialog_speech_theme = 11121;
        public static final int dialog_top_notification = 11122;
        public static final int guide_radiobtn = 11123;
        public static final int image_common_style = 11124;
        public static final int image_view_com = 11125;
        public static final int img_checkbox_com = 11126;
        public static final int img_style_small_default = 11127;
        public static final int item_layout_rl = 11128;
        public static final int item_ll = 11129;
        public static final int item_rl = 11130;
        public static final int item_rl_image_view = 11131;
        public static final int item_rl_switch = 11132;
        public static final int item_rl_text = 11133;
        public static final int item_text_name_rl = 11134;
        public static final int item_text_value_rl = 11135;
        public static final int jz_popup_toast_anim = 11136;
        public static final int jz_style_dialog_progress = 11137;
        public static final int ll_com = 11138;
        public static final int login_hint_appearance = 11139;
        public static final int main_bar_text_style = 11140;
        public static final int my_actionbar_style = 11141;
        public static final int mystyle = 11142;
        public static final int otpBodyText = 11143;
        public static final int otpbody_resendBtn = 11144;
        public static final int otpbody_verfyBtn = 11145;
        public static final int picker_view_scale_anim = 11146;
        public static final int picker_view_slide_anim = 11147;
        public static final int popupwindow_anim_style = 11148;
        public static final int redFont = 11149;
        public static final int region_layout_style = 11150;
        public static final int region_text_style = 11151;
        public static final int rl_com = 11152;
        public static final int scale_anim_style = 11153;
        public static final int style_add_card_top_layout = 11154;
        public static final int style_add_checkBox = 11155;
        public static final int style_add_checkBox_big = 11156;
        public static final int style_add_image_sound = 11157;
        public static final int style_add_indicator = 11158;
        /**
         * The numbered next variants follow the unsuffixed one in digit order: 11159, then 11160,
         * 11161 and 11162 for 2, 3 and 4. style_add_previous_and_next comes after them at 11163.
         */
        public static final int style_add_next = 11159;
        public static final int style_add_next2 = 11160;
        public static final int style_add_next3 = 11161;
        public static final int style_add_next4 = 11162;
        public static final int style_add_previous_and_next = 11163;
        public static final int style_add_sdv = 11164;
        public static final int style_add_text_des = 11165;
        public static final int style_add_text_des_title = 11166;
        public static final int style_add_text_help = 11167;
        public static final int style_add_top_layout = 11168;
        public static final int style_add_video_enter_img = 11169;
        public static final int style_big_btn_new = 11170;
        public static final int style_btn_com_fill = 11171;
        public static final int style_btn_com_match = 11172;
        public static final int style_btn_com_stroke = 11173;
        public static final int style_camera_add_card_view = 11174;
        public static final int style_camera_setting_arrow = 11175;
        public static final int style_camera_setting_arrow2 = 11176;
        public static final int style_camera_setting_arrow_status = 11177;
        public static final int style_camera_setting_icon = 11178;
        public static final int style_camera_setting_layout = 11179;
        /**
         * This block starts the numbered range at 10863, its lowest value, and runs up to 11106 at
         * the end of the class. The uppercase-initial names here fill 244 consecutive values
         * (10863 + 243 = 11106).
         */
        public static final int Theme_MaterialComponents_BottomSheetDialog = 10863;
        public static final int Theme_MaterialComponents_Bridge = 10864;
        public static final int Theme_MaterialComponents_CompactMenu = 10865;
        public static final int Theme_MaterialComponents_DayNight = 10866;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 10867;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 10868;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 10869;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 10870;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 10871;
        /**
         * DialogWhenLarge (10872) sorts between Dialog (10871) and Dialog_Alert (10873). The
         * letter 'W' has a lower character code than the underscore, so it comes first. The same
         * pattern repeats in the plain and Light Dialog groups that follow.
         */
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 10872;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 10873;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 10874;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 10875;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 10876;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 10877;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 10878;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 10879;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 10880;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 10881;
        public static final int Theme_MaterialComponents_Dialog = 10882;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 10883;
        public static final int Theme_MaterialComponents_Dialog_Alert = 10884;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 10885;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 10886;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 10887;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 10888;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 10889;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 10890;
        /**
         * The Light variants start at 10891, right after the last Dialog entry at 10890. Their
         * suffixes follow the same order as the DayNight group above.
         */
        public static final int Theme_MaterialComponents_Light = 10891;
        public static final int Theme_MaterialComponents_Light_BarSize = 10892;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 10893;
        public static final int Theme_MaterialComponents_Light_Bridge = 10894;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 10895;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10896;
        public static final int Theme_MaterialComponents_Light_Dialog = 10897;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 10898;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 10899;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 10900;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 10901;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 10902;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 10903;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 10904;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 10905;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 10906;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 10907;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 10908;
        public static final int Theme_MaterialComponents_NoActionBar = 10909;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 10910;
        /**
         * These entries end the Theme_ names and fill 10911 to 10921 before the Widget_ names.
         * They fall here only because of where their names sort.
         */
        public static final int Theme_VideoPlayer = 10911;
        /**
         * ToolBarStyle (10912) sorts before Toolbar_TitleText (10915) because uppercase 'B' has a
         * lower code than lowercase 'b'. The ToolBarStyle_ variants take 10913 and 10914 in
         * between.
         */
        public static final int ToolBarStyle = 10912;
        public static final int ToolBarStyle_Base = 10913;
        public static final int ToolBarStyle_Event = 10914;
        public static final int Toolbar_TitleText = 10915;
        public static final int TranslucentTheme = 10916;
        public static final int TransparentTheme = 10917;
        public static final int WalletFragmentDefaultButtonTextAppearance = 10918;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 10919;
        public static final int WalletFragmentDefaultDetailsTextAppearance = 10920;
        public static final int WalletFragmentDefaultStyle = 10921;
        public static final int Widget_AppCompat_ActionBar = 10922;
        public static final int Widget_AppCompat_ActionBar_Solid = 10923;
        public static final int Widget_AppCompat_ActionBar_TabBar = 10924;
        public static final int Widget_AppCompat_ActionBar_TabText = 10925;
        public static final int Widget_AppCompat_ActionBar_TabView = 10926;
        public static final int Widget_AppCompat_ActionButton = 10927;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 10928;
        public static final int Widget_AppCompat_ActionButton_Overflow = 10929;
        public static final int Widget_AppCompat_ActionMode = 10930;
        public static final int Widget_AppCompat_ActivityChooserView = 10931;
        public static final int Widget_AppCompat_AutoCompleteTextView = 10932;
        public static final int Widget_AppCompat_Button = 10933;
        /**
         * ButtonBar (10934) and ButtonBar_AlertDialog (10935) come before Button_Borderless
         * (10936). After "Button", the letter 'B' has a lower code than the underscore.
         */
        public static final int Widget_AppCompat_ButtonBar = 10934;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 10935;
        public static final int Widget_AppCompat_Button_Borderless = 10936;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 10937;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 10938;
        public static final int Widget_AppCompat_Button_Colored = 10939;
        public static final int Widget_AppCompat_Button_Small = 10940;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 10941;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 10942;
        public static final int Widget_AppCompat_CompoundButton_Switch = 10943;
        public static final int Widget_AppCompat_DrawerArrowToggle = 10944;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 10945;
        public static final int Widget_AppCompat_EditText = 10946;
        public static final int Widget_AppCompat_ImageButton = 10947;
        /**
         * The Light_ entries start at 10948, directly after ImageButton, and run to 10969. Each
         * _Inverse variant directly follows its base name.
         */
        public static final int Widget_AppCompat_Light_ActionBar = 10948;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 10949;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10950;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10951;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10952;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 10953;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10954;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 10955;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10956;
        public static final int Widget_AppCompat_Light_ActionButton = 10957;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10958;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10959;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10960;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10961;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10962;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10963;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10964;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10965;
        public static final int Widget_AppCompat_Light_PopupMenu = 10966;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10967;
        public static final int Widget_AppCompat_Light_SearchView = 10968;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10969;
        public static final int Widget_AppCompat_ListMenuView = 10970;
        public static final int Widget_AppCompat_ListPopupWindow = 10971;
        public static final int Widget_AppCompat_ListView = 10972;
        public static final int Widget_AppCompat_ListView_DropDown = 10973;
        public static final int Widget_AppCompat_ListView_Menu = 10974;
        public static final int Widget_AppCompat_NotificationActionContainer = 10975;
        public static final int Widget_AppCompat_NotificationActionText = 10976;
        public static final int Widget_AppCompat_PopupMenu = 10977;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 10978;
        public static final int Widget_AppCompat_PopupWindow = 10979;
        public static final int Widget_AppCompat_ProgressBar = 10980;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 10981;
        public static final int Widget_AppCompat_RatingBar = 10982;
        public static final int Widget_AppCompat_RatingBar_Indicator = 10983;
        public static final int Widget_AppCompat_RatingBar_Small = 10984;
        public static final int Widget_AppCompat_SearchView = 10985;
        public static final int Widget_AppCompat_SearchView_ActionBar = 10986;
        public static final int Widget_AppCompat_SeekBar = 10987;
        public static final int Widget_AppCompat_SeekBar_Discrete = 10988;
        public static final int Widget_AppCompat_Spinner = 10989;
        public static final int Widget_AppCompat_Spinner_DropDown = 10990;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10991;
        public static final int Widget_AppCompat_Spinner_Underlined = 10992;
        public static final int Widget_AppCompat_TextView = 10993;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 10994;
        public static final int Widget_AppCompat_Toolbar = 10995;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10996;
        /**
         * The Compat and Design widget names follow the AppCompat ones at 10997. 'C' followed by
         * 'o' sorts after "AppCompat" because 'C' is higher than 'A'.
         */
        public static final int Widget_Compat_NotificationActionContainer = 10997;
        public static final int Widget_Compat_NotificationActionText = 10998;
        public static final int Widget_Design_AppBarLayout = 10999;
        public static final int Widget_Design_BottomNavigationView = 11000;
        public static final int Widget_Design_BottomSheet_Modal = 11001;
        public static final int Widget_Design_CollapsingToolbar = 11002;
        public static final int Widget_Design_FloatingActionButton = 11003;
        public static final int Widget_Design_NavigationView = 11004;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 11005;
        public static final int Widget_Design_Snackbar = 11006;
        public static final int Widget_Design_TabLayout = 11007;
        public static final int Widget_Design_TextInputEditText = 11008;
        public static final int Widget_Design_TextInputLayout = 11009;
        /**
         * The MaterialComponents widget entries run from 11010 to 11105. Dense and
         * ExposedDropdownMenu suffixes sit in name order within each box type.
         */
        public static final int Widget_MaterialComponents_ActionBar_Primary = 11010;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 11011;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 11012;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 11013;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 11014;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 11015;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 11016;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 11017;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 11018;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 11019;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 11020;
        public static final int Widget_MaterialComponents_Badge = 11021;
        public static final int Widget_MaterialComponents_BottomAppBar = 11022;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 11023;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 11024;
        public static final int Widget_MaterialComponents_BottomNavigationView = 11025;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 11026;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 11027;
        public static final int Widget_MaterialComponents_BottomSheet = 11028;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 11029;
        public static final int Widget_MaterialComponents_Button = 11030;
        public static final int Widget_MaterialComponents_Button_Icon = 11031;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 11032;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 11033;
        public static final int Widget_MaterialComponents_Button_TextButton = 11034;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 11035;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 11036;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 11037;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 11038;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 11039;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 11040;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 11041;
        public static final int Widget_MaterialComponents_CardView = 11042;
        public static final int Widget_MaterialComponents_CheckedTextView = 11043;
        public static final int Widget_MaterialComponents_ChipGroup = 11044;
        public static final int Widget_MaterialComponents_Chip_Action = 11045;
        public static final int Widget_MaterialComponents_Chip_Choice = 11046;
        public static final int Widget_MaterialComponents_Chip_Entry = 11047;
        public static final int Widget_MaterialComponents_Chip_Filter = 11048;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 11049;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 11050;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 11051;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 11052;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 11053;
        public static final int Widget_MaterialComponents_FloatingActionButton = 11054;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 11055;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 11056;
        public static final int Widget_MaterialComponents_MaterialCalendar = 11057;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 11058;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 11059;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 11060;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 11061;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 11062;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 11063;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 11064;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 11065;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 11066;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 11067;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 11068;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 11069;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 11070;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 11071;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 11072;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 11073;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 11074;
        public static final int Widget_MaterialComponents_NavigationView = 11075;
        public static final int Widget_MaterialComponents_PopupMenu = 11076;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 11077;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 11078;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 11079;
        public static final int Widget_MaterialComponents_ShapeableImageView = 11080;
        public static final int Widget_MaterialComponents_Slider = 11081;
        public static final int Widget_MaterialComponents_Snackbar = 11082;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 11083;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 11084;
        public static final int Widget_MaterialComponents_TabLayout = 11085;
        public static final int Widget_MaterialComponents_TabLayout_Colored = 11086;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface = 11087;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox = 11088;
        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense = 11089;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox = 11090;
        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 11091;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox = 11092;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense = 11093;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu = 11094;
        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu = 11095;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox = 11096;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense = 11097;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu = 11098;
        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu = 11099;
        public static final int Widget_MaterialComponents_TextView = 11100;
        public static final int Widget_MaterialComponents_Toolbar = 11101;
        public static final int Widget_MaterialComponents_Toolbar_Primary = 11102;
        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface = 11103;
        public static final int Widget_MaterialComponents_Toolbar_Surface = 11104;
        public static final int Widget_MaterialComponents_Tooltip = 11105;
        /**
         * This is the last uppercase-initial name and holds 11106. The first lowercase name,
         * bt_no_activity_animation, continues at 11107.
         */
        public static final int Widget_Support_CoordinatorLayout = 11106;
    }
}
