package com.dormelin.weeye;

/**
 * Style resource constants.
 */
public final class R2 {
  /**
   * Each field is a compile-time constant int, so the Java compiler copies its value into every
   * class that reads it rather than looking it up at run time. Changing a number here has no
   * effect on callers that are already compiled until they are rebuilt too. Because the fields are
   * constant expressions, they can also be used as switch case labels and annotation arguments,
   * which a non-final or computed field could not.
   */
  public static final class style {

    /**
     * The values form one unbroken run from 11829 here to 12116 on Widget_Design_NavigationView:
     * 288 fields with 288 distinct numbers and no gaps. A new entry cannot take a free number
     * inside that span without shifting others. If two fields shared a number, a switch using both
     * as labels would fail to compile with a duplicate case label.
     */
    public static final int TextAppearance_AppCompat_Large = 11829;
    public static final int TextAppearance_AppCompat_Large_Inverse = 11830;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 11831;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 11832;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11833;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11834;
    public static final int TextAppearance_AppCompat_Medium = 11835;
    public static final int TextAppearance_AppCompat_Medium_Inverse = 11836;
    public static final int TextAppearance_AppCompat_Menu = 11837;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 11838;
    public static final int TextAppearance_AppCompat_SearchResult_Title = 11839;
    public static final int TextAppearance_AppCompat_Small = 11840;
    public static final int TextAppearance_AppCompat_Small_Inverse = 11841;
    public static final int TextAppearance_AppCompat_Subhead = 11842;
    public static final int TextAppearance_AppCompat_Subhead_Inverse = 11843;
    public static final int TextAppearance_AppCompat_Title = 11844;
    public static final int TextAppearance_AppCompat_Title_Inverse = 11845;
    public static final int TextAppearance_AppCompat_Tooltip = 11846;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 11847;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11848;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11849;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 11850;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11851;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11852;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 11853;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 11854;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 11855;
    public static final int TextAppearance_AppCompat_Widget_Button = 11856;
    public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11857;
    public static final int TextAppearance_AppCompat_Widget_Button_Colored = 11858;
    public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 11859;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem = 11860;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 11861;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 11862;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 11863;
    public static final int TextAppearance_AppCompat_Widget_Switch = 11864;
    public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11865;
    public static final int TextAppearance_Compat_Notification = 11866;
    public static final int TextAppearance_Compat_Notification_Info = 11867;
    public static final int TextAppearance_Compat_Notification_Info_Media = 11868;
    public static final int TextAppearance_Compat_Notification_Line2 = 11869;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 11870;
    public static final int TextAppearance_Compat_Notification_Media = 11871;
    public static final int TextAppearance_Compat_Notification_Time = 11872;
    public static final int TextAppearance_Compat_Notification_Time_Media = 11873;
    public static final int TextAppearance_Compat_Notification_Title = 11874;
    public static final int TextAppearance_Compat_Notification_Title_Media = 11875;
    public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 11876;
    public static final int TextAppearance_Design_Counter = 11877;
    public static final int TextAppearance_Design_Counter_Overflow = 11878;
    public static final int TextAppearance_Design_Error = 11879;
    public static final int TextAppearance_Design_HelperText = 11880;
    public static final int TextAppearance_Design_Hint = 11881;
    public static final int TextAppearance_Design_Placeholder = 11882;
    public static final int TextAppearance_Design_Prefix = 11883;
    public static final int TextAppearance_Design_Snackbar_Message = 11884;
    public static final int TextAppearance_Design_Suffix = 11885;
    public static final int TextAppearance_Design_Tab = 11886;
    public static final int TextAppearance_MaterialComponents_Badge = 11887;
    public static final int TextAppearance_MaterialComponents_Body1 = 11888;
    public static final int TextAppearance_MaterialComponents_Body2 = 11889;
    public static final int TextAppearance_MaterialComponents_Button = 11890;
    public static final int TextAppearance_MaterialComponents_Caption = 11891;
    public static final int TextAppearance_MaterialComponents_Chip = 11892;
    public static final int TextAppearance_MaterialComponents_Headline1 = 11893;
    public static final int TextAppearance_MaterialComponents_Headline2 = 11894;
    public static final int TextAppearance_MaterialComponents_Headline3 = 11895;
    public static final int TextAppearance_MaterialComponents_Headline4 = 11896;
    public static final int TextAppearance_MaterialComponents_Headline5 = 11897;
    public static final int TextAppearance_MaterialComponents_Headline6 = 11898;
    public static final int TextAppearance_MaterialComponents_Overline = 11899;
    public static final int TextAppearance_MaterialComponents_Subtitle1 = 11900;
    public static final int TextAppearance_MaterialComponents_Subtitle2 = 11901;
    public static final int TextAppearance_MaterialComponents_TimePicker_Title = 11902;
    public static final int TextAppearance_MaterialComponents_Tooltip = 11903;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11904;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11905;
    public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 11906;
    /**
     * From here on, declaration order and numbering sometimes disagree. A field's value cannot be
     * worked out from its position or by adding one to the field above it.
     */
    public static final int Theme_AppCompat = 11907;
    public static final int Theme_AppCompat_CompactMenu = 11908;
    public static final int Theme_AppCompat_DayNight = 11909;
    public static final int Theme_AppCompat_DayNight_DarkActionBar = 11910;
    public static final int Theme_AppCompat_DayNight_Dialog = 11911;
    /**
     * This is numbered after the two Dialog_ entries declared below it. Dialog is 11911,
     * Dialog_Alert 11912, Dialog_MinWidth 11913, and this one 11914, even though it is declared
     * second of the four.
     */
    public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 11914;
    public static final int Theme_AppCompat_DayNight_Dialog_Alert = 11912;
    public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 11913;
    public static final int Theme_AppCompat_DayNight_NoActionBar = 11915;
    public static final int Theme_AppCompat_Dialog = 11916;
    /**
     * This follows the same pattern as the DayNight group: Dialog is 11916, Dialog_Alert 11917,
     * Dialog_MinWidth 11918, and this one 11919.
     */
    public static final int Theme_AppCompat_DialogWhenLarge = 11919;
    public static final int Theme_AppCompat_Dialog_Alert = 11917;
    public static final int Theme_AppCompat_Dialog_MinWidth = 11918;
    public static final int Theme_AppCompat_Empty = 11920;
    public static final int Theme_AppCompat_Light = 11921;
    public static final int Theme_AppCompat_Light_DarkActionBar = 11922;
    public static final int Theme_AppCompat_Light_Dialog = 11923;
    /**
     * This is 11926, placed after Light_Dialog 11923, Light_Dialog_Alert 11924 and
     * Light_Dialog_MinWidth 11925, although it is declared between the first two.
     */
    public static final int Theme_AppCompat_Light_DialogWhenLarge = 11926;
    public static final int Theme_AppCompat_Light_Dialog_Alert = 11924;
    public static final int Theme_AppCompat_Light_Dialog_MinWidth = 11925;
    public static final int Theme_AppCompat_Light_NoActionBar = 11927;
    public static final int Theme_AppCompat_NoActionBar = 11928;
    public static final int Theme_Design = 11929;
    public static final int Theme_Design_BottomSheetDialog = 11930;
    public static final int Theme_Design_Light = 11931;
    public static final int Theme_Design_Light_BottomSheetDialog = 11932;
    public static final int Theme_Design_Light_NoActionBar = 11933;
    public static final int Theme_Design_NoActionBar = 11934;
    public static final int Theme_MaterialComponents = 11935;
    public static final int Theme_MaterialComponents_BottomSheetDialog = 11936;
    public static final int Theme_MaterialComponents_Bridge = 11937;
    public static final int Theme_MaterialComponents_CompactMenu = 11938;
    public static final int Theme_MaterialComponents_DayNight = 11939;
    public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 11940;
    public static final int Theme_MaterialComponents_DayNight_Bridge = 11941;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 11942;
    public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 11943;
    public static final int Theme_MaterialComponents_DayNight_Dialog = 11944;
    /**
     * This takes 11952, coming after the Dialog entries 11944 through 11951, seven of which are
     * declared after it.
     */
    public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 11952;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 11945;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 11946;
    public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 11947;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 11948;
    public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 11949;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 11950;
    public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 11951;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar = 11953;
    public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 11954;
    public static final int Theme_MaterialComponents_Dialog = 11955;
    /**
     * This takes 11963, after Dialog 11955 and the Dialog_ entries 11956 through 11962 declared
     * below it.
     */
    public static final int Theme_MaterialComponents_DialogWhenLarge = 11963;
    public static final int Theme_MaterialComponents_Dialog_Alert = 11956;
    public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 11957;
    public static final int Theme_MaterialComponents_Dialog_Bridge = 11958;
    public static final int Theme_MaterialComponents_Dialog_FixedSize = 11959;
    public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 11960;
    public static final int Theme_MaterialComponents_Dialog_MinWidth = 11961;
    public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 11962;
    public static final int Theme_MaterialComponents_Light = 11964;
    public static final int Theme_MaterialComponents_Light_BarSize = 11965;
    public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 11966;
    public static final int Theme_MaterialComponents_Light_Bridge = 11967;
    public static final int Theme_MaterialComponents_Light_DarkActionBar = 11968;
    public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11969;
    public static final int Theme_MaterialComponents_Light_Dialog = 11970;
    /**
     * This takes 11978, after Light_Dialog 11970 and the Light_Dialog_ entries 11971 through 11977
     * declared below it.
     */
    public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 11978;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert = 11971;
    public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 11972;
    public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 11973;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 11974;
    public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 11975;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 11976;
    public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 11977;
    /**
     * This takes 11979, directly after DialogWhenLarge's 11978 rather than after the last entry
     * declared above it (11977).
     */
    public static final int Theme_MaterialComponents_Light_LargeTouch = 11979;
    public static final int Theme_MaterialComponents_Light_NoActionBar = 11980;
    public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 11981;
    public static final int Theme_MaterialComponents_NoActionBar = 11982;
    public static final int Theme_MaterialComponents_NoActionBar_Bridge = 11983;
    public static final int ThemeOverlay_AppCompat = 11984;
    public static final int ThemeOverlay_AppCompat_ActionBar = 11985;
    public static final int ThemeOverlay_AppCompat_Dark = 11986;
    public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 11987;
    public static final int ThemeOverlay_AppCompat_DayNight = 11988;
    public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 11989;
    public static final int ThemeOverlay_AppCompat_Dialog = 11990;
    public static final int ThemeOverlay_AppCompat_Dialog_Alert = 11991;
    public static final int ThemeOverlay_AppCompat_Light = 11992;
    public static final int ThemeOverlay_Design_TextInputEditText = 11993;
    public static final int ThemeOverlay_MaterialComponents = 11994;
    public static final int ThemeOverlay_MaterialComponents_ActionBar = 11995;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 11996;
    public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 11997;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 11998;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 11999;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 12000;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 12001;
    public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 12002;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 12003;
    public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 12004;
    public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 12005;
    public static final int ThemeOverlay_MaterialComponents_Dark = 12006;
    public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 12007;
    public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 12008;
    public static final int ThemeOverlay_MaterialComponents_Dialog = 12009;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 12010;
    public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 12011;
    public static final int ThemeOverlay_MaterialComponents_Light = 12012;
    public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 12013;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 12014;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 12015;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 12016;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 12017;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 12018;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 12019;
    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 12020;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 12021;
    public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 12022;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 12023;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 12024;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 12025;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 12026;
    public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 12027;
    public static final int ThemeOverlay_MaterialComponents_TimePicker = 12028;
    public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 12029;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 12030;
    public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 12031;
    /**
     * ThemeOverlayColorAccentRed, Theme_VideoPlayer, TranslucentTheme and TransparentTheme take
     * 12032 through 12035. They sit between the last ThemeOverlay_ entry at 12031 and the first
     * Widget_ entry, so the Widget_ numbers start at 12036.
     */
    public static final int ThemeOverlayColorAccentRed = 12032;
    public static final int Theme_VideoPlayer = 12033;
    public static final int TranslucentTheme = 12034;
    public static final int TransparentTheme = 12035;
    public static final int Widget_AppCompat_ActionBar = 12036;
    public static final int Widget_AppCompat_ActionBar_Solid = 12037;
    public static final int Widget_AppCompat_ActionBar_TabBar = 12038;
    public static final int Widget_AppCompat_ActionBar_TabText = 12039;
    public static final int Widget_AppCompat_ActionBar_TabView = 12040;
    public static final int Widget_AppCompat_ActionButton = 12041;
    public static final int Widget_AppCompat_ActionButton_CloseMode = 12042;
    public static final int Widget_AppCompat_ActionButton_Overflow = 12043;
    public static final int Widget_AppCompat_ActionMode = 12044;
    public static final int Widget_AppCompat_ActivityChooserView = 12045;
    public static final int Widget_AppCompat_AutoCompleteTextView = 12046;
    public static final int Widget_AppCompat_Button = 12047;
    /**
     * ButtonBar at 12053 and ButtonBar_AlertDialog at 12054 are declared before the Button_
     * variants but numbered after them. Those variants run from Borderless at 12048 to Small at
     * 12052, so the CompoundButton entries resume at 12055.
     */
    public static final int Widget_AppCompat_ButtonBar = 12053;
    public static final int Widget_AppCompat_ButtonBar_AlertDialog = 12054;
    public static final int Widget_AppCompat_Button_Borderless = 12048;
    public static final int Widget_AppCompat_Button_Borderless_Colored = 12049;
    public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 12050;
    public static final int Widget_AppCompat_Button_Colored = 12051;
    public static final int Widget_AppCompat_Button_Small = 12052;
    public static final int Widget_AppCompat_CompoundButton_CheckBox = 12055;
    public static final int Widget_AppCompat_CompoundButton_RadioButton = 12056;
    public static final int Widget_AppCompat_CompoundButton_Switch = 12057;
    public static final int Widget_AppCompat_DrawerArrowToggle = 12058;
    public static final int Widget_AppCompat_DropDownItem_Spinner = 12059;
    public static final int Widget_AppCompat_EditText = 12060;
    public static final int Widget_AppCompat_ImageButton = 12061;
    public static final int Widget_AppCompat_Light_ActionBar = 12062;
    public static final int Widget_AppCompat_Light_ActionBar_Solid = 12063;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 12064;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar = 12065;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 12066;
    public static final int Widget_AppCompat_Light_ActionBar_TabText = 12067;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 12068;
    public static final int Widget_AppCompat_Light_ActionBar_TabView = 12069;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 12070;
    public static final int Widget_AppCompat_Light_ActionButton = 12071;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 12072;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow = 12073;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse = 12074;
    public static final int Widget_AppCompat_Light_ActivityChooserView = 12075;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView = 12076;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 12077;
    public static final int Widget_AppCompat_Light_ListPopupWindow = 12078;
    public static final int Widget_AppCompat_Light_ListView_DropDown = 12079;
    public static final int Widget_AppCompat_Light_PopupMenu = 12080;
    public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 12081;
    public static final int Widget_AppCompat_Light_SearchView = 12082;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 12083;
    public static final int Widget_AppCompat_ListMenuView = 12084;
    public static final int Widget_AppCompat_ListPopupWindow = 12085;
    public static final int Widget_AppCompat_ListView = 12086;
    public static final int Widget_AppCompat_ListView_DropDown = 12087;
    public static final int Widget_AppCompat_ListView_Menu = 12088;
    public static final int Widget_AppCompat_PopupMenu = 12089;
    public static final int Widget_AppCompat_PopupMenu_Overflow = 12090;
    public static final int Widget_AppCompat_PopupWindow = 12091;
    public static final int Widget_AppCompat_ProgressBar = 12092;
    public static final int Widget_AppCompat_ProgressBar_Horizontal = 12093;
    public static final int Widget_AppCompat_RatingBar = 12094;
    public static final int Widget_AppCompat_RatingBar_Indicator = 12095;
    public static final int Widget_AppCompat_RatingBar_Small = 12096;
    public static final int Widget_AppCompat_SearchView = 12097;
    public static final int Widget_AppCompat_SearchView_ActionBar = 12098;
    public static final int Widget_AppCompat_SeekBar = 12099;
    public static final int Widget_AppCompat_SeekBar_Discrete = 12100;
    public static final int Widget_AppCompat_Spinner = 12101;
    public static final int Widget_AppCompat_Spinner_DropDown = 12102;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 12103;
    public static final int Widget_AppCompat_Spinner_Underlined = 12104;
    public static final int Widget_AppCompat_TextView = 12105;
    public static final int Widget_AppCompat_TextView_SpinnerItem = 12106;
    public static final int Widget_AppCompat_Toolbar = 12107;
    public static final int Widget_AppCompat_Toolbar_Button_Navigation = 12108;
    public static final int Widget_Compat_NotificationActionContainer = 12109;
    public static final int Widget_Compat_NotificationActionText = 12110;
    public static final int Widget_Design_AppBarLayout = 12111;
    public static final int Widget_Design_BottomNavigationView = 12112;
    public static final int Widget_Design_BottomSheet_Modal = 12113;
    public static final int Widget_Design_CollapsingToolbar = 12114;
    public static final int Widget_Design_FloatingActionButton = 12115;
    /**
     * This is the highest value in the class. Its 12116 is 11829 plus 287, which matches the 288
     * fields declared, so the lowest number above the run that no field uses is 12117.
     */
    public static final int Widget_Design_NavigationView = 12116;
  }
}
