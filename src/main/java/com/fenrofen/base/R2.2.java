package com.fenrofen.base;

/**
 * Every field here is a static final int set from a literal, so each is a compile-time constant.
 * Java copies such values into any class that reads them, so a caller sees a changed value only
 * after that caller is recompiled.
 */
public final class R2 {
    /**
     * Because each field is a constant expression, it can be used in switch case labels and
     * annotation arguments, where a plain static field would not compile. Two fields with the same
     * value would make a duplicate case label if both were used in one switch. The lowest value
     * here is 12957 and the highest is 13340, and no two fields share a value.
     */
    public static final class styleable {
        /**
         * The two SnackbarLayout fields come before the Snackbar ones in the file but have higher
         * values (12966 and 12967, against 12957 to 12959). Position in the file does not follow
         * value order, so find a value by its name, not by working it out from the fields around
         * it.
         */
        public final static int SnackbarLayout_elevation = 12966;
        public final static int SnackbarLayout_maxActionInlineWidth = 12967;
        /**
         * Snackbar values go up by one in name order: 12957, 12958, 12959.
         */
        public final static int Snackbar_snackbarButtonStyle = 12957;
        public final static int Snackbar_snackbarStyle = 12958;
        public final static int Snackbar_snackbarTextViewStyle = 12959;
        /**
         * Numbering continues at 12968, one past SnackbarLayout_maxActionInlineWidth. From here to
         * the last field, each value is exactly one more than the field above it, giving 373
         * consecutive values from 12968 to 13340.
         */
        public final static int SoundWaveView_wave_color = 12968;
        public final static int SoundWaveView_wave_height = 12969;
        public final static int SoundWaveView_wave_space = 12970;
        public final static int SoundWaveView_wave_width = 12971;
        public final static int Spinner_android_dropDownWidth = 12972;
        public final static int Spinner_android_entries = 12973;
        public final static int Spinner_android_popupBackground = 12974;
        public final static int Spinner_android_prompt = 12975;
        public final static int Spinner_popupTheme = 12976;
        /**
         * A name with an android_ part, as here, stands for an attribute in the android namespace.
         * The other names in this group have no such part.
         */
        public final static int State_android_id = 12977;
        public final static int State_constraints = 12978;
        public final static int StateListDrawable_android_constantSize = 12979;
        public final static int StateListDrawable_android_dither = 12980;
        public final static int StateListDrawable_android_enterFadeDuration = 12981;
        public final static int StateListDrawable_android_exitFadeDuration = 12982;
        public final static int StateListDrawable_android_variablePadding = 12983;
        public final static int StateListDrawable_android_visible = 12984;
        public final static int StateListDrawableItem_android_drawable = 12985;
        public final static int StateSet_defaultState = 12986;
        public final static int StatusView_sv_empty_view = 12987;
        public final static int StatusView_sv_error_view = 12988;
        public final static int StatusView_sv_loading_view = 12989;
        public final static int SubsamplingScaleImageView_assetName = 12990;
        public final static int SubsamplingScaleImageView_panEnabled = 12991;
        public final static int SubsamplingScaleImageView_quickScaleEnabled = 12992;
        public final static int SubsamplingScaleImageView_src = 12993;
        public final static int SubsamplingScaleImageView_tileBackgroundColor = 12994;
        public final static int SubsamplingScaleImageView_zoomEnabled = 12995;
        public final static int SwitchCompat_android_textOff = 12996;
        public final static int SwitchCompat_android_textOn = 12997;
        public final static int SwitchCompat_android_thumb = 12998;
        public final static int SwitchCompat_showText = 12999;
        public final static int SwitchCompat_splitTrack = 13000;
        public final static int SwitchCompat_switchMinWidth = 13001;
        public final static int SwitchCompat_switchPadding = 13002;
        public final static int SwitchCompat_switchTextAppearance = 13003;
        public final static int SwitchCompat_thumbTextPadding = 13004;
        public final static int SwitchCompat_thumbTint = 13005;
        public final static int SwitchCompat_thumbTintMode = 13006;
        public final static int SwitchCompat_track = 13007;
        public final static int SwitchCompat_trackTint = 13008;
        public final static int SwitchCompat_trackTintMode = 13009;
        public final static int SwitchMaterial_useMaterialThemeColors = 13010;
        public final static int TabItem_android_icon = 13011;
        public final static int TabItem_android_layout = 13012;
        public final static int TabItem_android_text = 13013;
        public final static int TabLayout_tabBackground = 13014;
        public final static int TabLayout_tabContentStart = 13015;
        public final static int TabLayout_tabGravity = 13016;
        public final static int TabLayout_tabIconTint = 13017;
        public final static int TabLayout_tabIconTintMode = 13018;
        public final static int TabLayout_tabIndicator = 13019;
        public final static int TabLayout_tabIndicatorAnimationDuration = 13020;
        public final static int TabLayout_tabIndicatorColor = 13021;
        public final static int TabLayout_tabIndicatorFullWidth = 13022;
        public final static int TabLayout_tabIndicatorGravity = 13023;
        public final static int TabLayout_tabIndicatorHeight = 13024;
        public final static int TabLayout_tabInlineLabel = 13025;
        public final static int TabLayout_tabMaxWidth = 13026;
        public final static int TabLayout_tabMinWidth = 13027;
        public final static int TabLayout_tabMode = 13028;
        public final static int TabLayout_tabPadding = 13029;
        public final static int TabLayout_tabPaddingBottom = 13030;
        public final static int TabLayout_tabPaddingEnd = 13031;
        public final static int TabLayout_tabPaddingStart = 13032;
        public final static int TabLayout_tabPaddingTop = 13033;
        public final static int TabLayout_tabRippleColor = 13034;
        public final static int TabLayout_tabSelectedTextColor = 13035;
        public final static int TabLayout_tabTextAppearance = 13036;
        public final static int TabLayout_tabTextColor = 13037;
        public final static int TabLayout_tabUnboundedRipple = 13038;
        public final static int TagFlowLayout_max_select = 13039;
        public final static int TagFlowLayout_tag_gravity = 13040;
        public final static int TextAppearance_android_fontFamily = 13041;
        public final static int TextAppearance_android_shadowColor = 13042;
        public final static int TextAppearance_android_shadowDx = 13043;
        public final static int TextAppearance_android_shadowDy = 13044;
        public final static int TextAppearance_android_shadowRadius = 13045;
        public final static int TextAppearance_android_textColor = 13046;
        public final static int TextAppearance_android_textColorHint = 13047;
        public final static int TextAppearance_android_textColorLink = 13048;
        public final static int TextAppearance_android_textFontWeight = 13049;
        public final static int TextAppearance_android_textSize = 13050;
        public final static int TextAppearance_android_textStyle = 13051;
        public final static int TextAppearance_android_typeface = 13052;
        public final static int TextAppearance_fontFamily = 13053;
        public final static int TextAppearance_fontVariationSettings = 13054;
        public final static int TextAppearance_textAllCaps = 13055;
        public final static int TextAppearance_textLocale = 13056;
        public final static int TextInputEditText_textInputLayoutFocusedRectEnabled = 13057;
        public final static int TextInputLayout_android_enabled = 13058;
        public final static int TextInputLayout_android_hint = 13059;
        public final static int TextInputLayout_android_textColorHint = 13060;
        public final static int TextInputLayout_boxBackgroundColor = 13061;
        public final static int TextInputLayout_boxBackgroundMode = 13062;
        public final static int TextInputLayout_boxCollapsedPaddingTop = 13063;
        public final static int TextInputLayout_boxCornerRadiusBottomEnd = 13064;
        public final static int TextInputLayout_boxCornerRadiusBottomStart = 13065;
        public final static int TextInputLayout_boxCornerRadiusTopEnd = 13066;
        public final static int TextInputLayout_boxCornerRadiusTopStart = 13067;
        public final static int TextInputLayout_boxStrokeColor = 13068;
        public final static int TextInputLayout_boxStrokeErrorColor = 13069;
        public final static int TextInputLayout_boxStrokeWidth = 13070;
        public final static int TextInputLayout_boxStrokeWidthFocused = 13071;
        public final static int TextInputLayout_counterEnabled = 13072;
        public final static int TextInputLayout_counterMaxLength = 13073;
        public final static int TextInputLayout_counterOverflowTextAppearance = 13074;
        public final static int TextInputLayout_counterOverflowTextColor = 13075;
        public final static int TextInputLayout_counterTextAppearance = 13076;
        public final static int TextInputLayout_counterTextColor = 13077;
        public final static int TextInputLayout_endIconCheckable = 13078;
        public final static int TextInputLayout_endIconContentDescription = 13079;
        public final static int TextInputLayout_endIconDrawable = 13080;
        public final static int TextInputLayout_endIconMode = 13081;
        public final static int TextInputLayout_endIconTint = 13082;
        public final static int TextInputLayout_endIconTintMode = 13083;
        public final static int TextInputLayout_errorContentDescription = 13084;
        public final static int TextInputLayout_errorEnabled = 13085;
        public final static int TextInputLayout_errorIconDrawable = 13086;
        public final static int TextInputLayout_errorIconTint = 13087;
        public final static int TextInputLayout_errorIconTintMode = 13088;
        public final static int TextInputLayout_errorTextAppearance = 13089;
        public final static int TextInputLayout_errorTextColor = 13090;
        public final static int TextInputLayout_helperText = 13091;
        public final static int TextInputLayout_helperTextEnabled = 13092;
        public final static int TextInputLayout_helperTextTextAppearance = 13093;
        public final static int TextInputLayout_helperTextTextColor = 13094;
        public final static int TextInputLayout_hintAnimationEnabled = 13095;
        public final static int TextInputLayout_hintEnabled = 13096;
        public final static int TextInputLayout_hintTextAppearance = 13097;
        public final static int TextInputLayout_hintTextColor = 13098;
        public final static int TextInputLayout_passwordToggleContentDescription = 13099;
        public final static int TextInputLayout_passwordToggleDrawable = 13100;
        public final static int TextInputLayout_passwordToggleEnabled = 13101;
        public final static int TextInputLayout_passwordToggleTint = 13102;
        public final static int TextInputLayout_passwordToggleTintMode = 13103;
        public final static int TextInputLayout_placeholderText = 13104;
        public final static int TextInputLayout_placeholderTextAppearance = 13105;
        public final static int TextInputLayout_placeholderTextColor = 13106;
        public final static int TextInputLayout_prefixText = 13107;
        public final static int TextInputLayout_prefixTextAppearance = 13108;
        public final static int TextInputLayout_prefixTextColor = 13109;
        public final static int TextInputLayout_shapeAppearance = 13110;
        public final static int TextInputLayout_shapeAppearanceOverlay = 13111;
        public final static int TextInputLayout_startIconCheckable = 13112;
        public final static int TextInputLayout_startIconContentDescription = 13113;
        public final static int TextInputLayout_startIconDrawable = 13114;
        public final static int TextInputLayout_startIconTint = 13115;
        public final static int TextInputLayout_startIconTintMode = 13116;
        public final static int TextInputLayout_suffixText = 13117;
        public final static int TextInputLayout_suffixTextAppearance = 13118;
        public final static int TextInputLayout_suffixTextColor = 13119;
        /**
         * The Theme group is the largest block, with 108 values from 13120 to 13227. Adding a
         * field inside it while keeping the numbering consecutive would mean renumbering every
         * field below it.
         */
        public final static int Theme_actionBarDivider = 13120;
        public final static int Theme_actionBarItemBackground = 13121;
        public final static int Theme_actionBarPopupTheme = 13122;
        public final static int Theme_actionBarSize = 13123;
        public final static int Theme_actionBarSplitStyle = 13124;
        public final static int Theme_actionBarStyle = 13125;
        public final static int Theme_actionBarTabBarStyle = 13126;
        public final static int Theme_actionBarTabStyle = 13127;
        public final static int Theme_actionBarTabTextStyle = 13128;
        public final static int Theme_actionBarTheme = 13129;
        public final static int Theme_actionBarWidgetTheme = 13130;
        public final static int Theme_actionButtonStyle = 13131;
        public final static int Theme_actionDropDownStyle = 13132;
        public final static int Theme_actionMenuTextAppearance = 13133;
        public final static int Theme_actionMenuTextColor = 13134;
        public final static int Theme_actionModeBackground = 13135;
        public final static int Theme_actionModeCloseButtonStyle = 13136;
        public final static int Theme_actionModeCloseDrawable = 13137;
        public final static int Theme_actionModeCopyDrawable = 13138;
        public final static int Theme_actionModeCutDrawable = 13139;
        public final static int Theme_actionModeFindDrawable = 13140;
        public final static int Theme_actionModePasteDrawable = 13141;
        public final static int Theme_actionModePopupWindowStyle = 13142;
        public final static int Theme_actionModeSelectAllDrawable = 13143;
        public final static int Theme_actionModeShareDrawable = 13144;
        public final static int Theme_actionModeSplitBackground = 13145;
        public final static int Theme_actionModeStyle = 13146;
        public final static int Theme_actionModeWebSearchDrawable = 13147;
        public final static int Theme_actionOverflowButtonStyle = 13148;
        public final static int Theme_actionOverflowMenuStyle = 13149;
        public final static int Theme_activityChooserViewStyle = 13150;
        public final static int Theme_alertDialogButtonGroupStyle = 13151;
        public final static int Theme_alertDialogCenterButtons = 13152;
        public final static int Theme_alertDialogStyle = 13153;
        public final static int Theme_alertDialogTheme = 13154;
        public final static int Theme_android_windowAnimationStyle = 13155;
        public final static int Theme_android_windowIsFloating = 13156;
        public final static int Theme_autoCompleteTextViewStyle = 13157;
        public final static int Theme_borderlessButtonStyle = 13158;
        public final static int Theme_buttonBarButtonStyle = 13159;
        public final static int Theme_buttonBarNegativeButtonStyle = 13160;
        public final static int Theme_buttonBarNeutralButtonStyle = 13161;
        public final static int Theme_buttonBarPositiveButtonStyle = 13162;
        public final static int Theme_buttonBarStyle = 13163;
        public final static int Theme_buttonStyle = 13164;
        public final static int Theme_buttonStyleSmall = 13165;
        public final static int Theme_checkboxStyle = 13166;
        public final static int Theme_checkedTextViewStyle = 13167;
        public final static int Theme_colorAccent = 13168;
        public final static int Theme_colorButtonNormal = 13169;
        public final static int Theme_colorControlActivated = 13170;
        public final static int Theme_colorControlHighlight = 13171;
        public final static int Theme_colorControlNormal = 13172;
        public final static int Theme_colorPrimary = 13173;
        public final static int Theme_colorPrimaryDark = 13174;
        public final static int Theme_colorSwitchThumbNormal = 13175;
        public final static int Theme_controlBackground = 13176;
        public final static int Theme_dialogPreferredPadding = 13177;
        public final static int Theme_dialogTheme = 13178;
        public final static int Theme_dividerHorizontal = 13179;
        public final static int Theme_dividerVertical = 13180;
        public final static int Theme_dropDownListViewStyle = 13181;
        public final static int Theme_dropdownListPreferredItemHeight = 13182;
        public final static int Theme_editTextBackground = 13183;
        public final static int Theme_editTextColor = 13184;
        public final static int Theme_editTextStyle = 13185;
        public final static int Theme_homeAsUpIndicator = 13186;
        public final static int Theme_listChoiceBackgroundIndicator = 13187;
        public final static int Theme_listDividerAlertDialog = 13188;
        public final static int Theme_listPopupWindowStyle = 13189;
        public final static int Theme_listPreferredItemHeight = 13190;
        public final static int Theme_listPreferredItemHeightLarge = 13191;
        public final static int Theme_listPreferredItemHeightSmall = 13192;
        public final static int Theme_listPreferredItemPaddingLeft = 13193;
        public final static int Theme_listPreferredItemPaddingRight = 13194;
        public final static int Theme_panelBackground = 13195;
        public final static int Theme_panelMenuListTheme = 13196;
        public final static int Theme_panelMenuListWidth = 13197;
        public final static int Theme_popupMenuStyle = 13198;
        public final static int Theme_popupWindowStyle = 13199;
        public final static int Theme_radioButtonStyle = 13200;
        public final static int Theme_ratingBarStyle = 13201;
        public final static int Theme_searchViewStyle = 13202;
        public final static int Theme_selectableItemBackground = 13203;
        public final static int Theme_selectableItemBackgroundBorderless = 13204;
        public final static int Theme_spinnerDropDownItemStyle = 13205;
        public final static int Theme_spinnerStyle = 13206;
        public final static int Theme_switchStyle = 13207;
        public final static int Theme_textAppearanceLargePopupMenu = 13208;
        public final static int Theme_textAppearanceListItem = 13209;
        public final static int Theme_textAppearanceListItemSmall = 13210;
        public final static int Theme_textAppearanceSearchResultSubtitle = 13211;
        public final static int Theme_textAppearanceSearchResultTitle = 13212;
        public final static int Theme_textAppearanceSmallPopupMenu = 13213;
        public final static int Theme_textColorAlertDialogListItem = 13214;
        public final static int Theme_textColorSearchUrl = 13215;
        public final static int Theme_toolbarNavigationButtonStyle = 13216;
        public final static int Theme_toolbarStyle = 13217;
        public final static int Theme_windowActionBar = 13218;
        public final static int Theme_windowActionBarOverlay = 13219;
        public final static int Theme_windowActionModeOverlay = 13220;
        public final static int Theme_windowFixedHeightMajor = 13221;
        public final static int Theme_windowFixedHeightMinor = 13222;
        public final static int Theme_windowFixedWidthMajor = 13223;
        public final static int Theme_windowFixedWidthMinor = 13224;
        public final static int Theme_windowMinWidthMajor = 13225;
        public final static int Theme_windowMinWidthMinor = 13226;
        public final static int Theme_windowNoTitle = 13227;
        public final static int ThemeEnforcement_android_textAppearance = 13228;
        public final static int ThemeEnforcement_enforceMaterialTheme = 13229;
        public final static int ThemeEnforcement_enforceTextAppearance = 13230;
        public final static int Toolbar_android_gravity = 13231;
        public final static int Toolbar_android_minHeight = 13232;
        public final static int Toolbar_buttonGravity = 13233;
        public final static int Toolbar_collapseContentDescription = 13234;
        public final static int Toolbar_collapseIcon = 13235;
        public final static int Toolbar_contentInsetEnd = 13236;
        public final static int Toolbar_contentInsetEndWithActions = 13237;
        public final static int Toolbar_contentInsetLeft = 13238;
        public final static int Toolbar_contentInsetRight = 13239;
        public final static int Toolbar_contentInsetStart = 13240;
        public final static int Toolbar_contentInsetStartWithNavigation = 13241;
        public final static int Toolbar_logo = 13242;
        public final static int Toolbar_logoDescription = 13243;
        public final static int Toolbar_maxButtonHeight = 13244;
        public final static int Toolbar_menu = 13245;
        public final static int Toolbar_navigationContentDescription = 13246;
        public final static int Toolbar_navigationIcon = 13247;
        public final static int Toolbar_popupTheme = 13248;
        public final static int Toolbar_subtitle = 13249;
        public final static int Toolbar_subtitleTextAppearance = 13250;
        public final static int Toolbar_subtitleTextColor = 13251;
        public final static int Toolbar_title = 13252;
        public final static int Toolbar_titleMargin = 13253;
        public final static int Toolbar_titleMarginBottom = 13254;
        public final static int Toolbar_titleMarginEnd = 13255;
        public final static int Toolbar_titleMarginStart = 13256;
        public final static int Toolbar_titleMarginTop = 13257;
        public final static int Toolbar_titleMargins = 13258;
        public final static int Toolbar_titleTextAppearance = 13259;
        public final static int Toolbar_titleTextColor = 13260;
        public final static int Tooltip_android_layout_margin = 13261;
        public final static int Tooltip_android_minHeight = 13262;
        public final static int Tooltip_android_minWidth = 13263;
        public final static int Tooltip_android_padding = 13264;
        public final static int Tooltip_android_text = 13265;
        public final static int Tooltip_android_textAppearance = 13266;
        public final static int Tooltip_backgroundTint = 13267;
        public final static int Transform_android_elevation = 13268;
        public final static int Transform_android_rotation = 13269;
        public final static int Transform_android_rotationX = 13270;
        public final static int Transform_android_rotationY = 13271;
        public final static int Transform_android_scaleX = 13272;
        public final static int Transform_android_scaleY = 13273;
        public final static int Transform_android_transformPivotX = 13274;
        public final static int Transform_android_transformPivotY = 13275;
        public final static int Transform_android_translationX = 13276;
        public final static int Transform_android_translationY = 13277;
        public final static int Transform_android_translationZ = 13278;
        public final static int Transition_android_id = 13279;
        public final static int Transition_autoTransition = 13280;
        public final static int Transition_constraintSetEnd = 13281;
        public final static int Transition_constraintSetStart = 13282;
        public final static int Transition_duration = 13283;
        public final static int Transition_layoutDuringTransition = 13284;
        public final static int Transition_motionInterpolator = 13285;
        public final static int Transition_pathMotionArc = 13286;
        public final static int Transition_staggered = 13287;
        public final static int Transition_transitionDisable = 13288;
        public final static int Transition_transitionFlags = 13289;
        public final static int Variant_constraints = 13290;
        public final static int Variant_region_heightLessThan = 13291;
        public final static int Variant_region_heightMoreThan = 13292;
        public final static int Variant_region_widthLessThan = 13293;
        public final static int Variant_region_widthMoreThan = 13294;
        public final static int VerifyEditText_cursorDrawable = 13295;
        public final static int VerifyEditText_cursorVisible = 13296;
        public final static int VerifyEditText_defaultColor = 13297;
        public final static int VerifyEditText_focusColor = 13298;
        public final static int VerifyEditText_inputCount = 13299;
        public final static int VerifyEditText_inputSpace = 13300;
        public final static int VerifyEditText_isBold = 13301;
        public final static int VerifyEditText_uiVersion = 13302;
        public final static int VerifyEditText_underlineHeight = 13303;
        public final static int VerifyEditText_underlineSpace = 13304;
        public final static int VerifyEditText_verifyBackground = 13305;
        public final static int VerifyEditText_verifyTextColor = 13306;
        public final static int VerifyEditText_verifyTextSize = 13307;
        public final static int VerticalSeekBar_circle_color = 13308;
        public final static int VerticalSeekBar_circle_radius = 13309;
        public final static int VerticalSeekBar_dragable = 13310;
        public final static int VerticalSeekBar_image_background = 13311;
        public final static int VerticalSeekBar_vertical_color = 13312;
        public final static int View_android_focusable = 13313;
        public final static int View_android_theme = 13314;
        public final static int View_paddingEnd = 13315;
        public final static int View_paddingStart = 13316;
        public final static int View_theme = 13317;
        public final static int ViewBackgroundHelper_android_background = 13318;
        public final static int ViewBackgroundHelper_backgroundTint = 13319;
        public final static int ViewBackgroundHelper_backgroundTintMode = 13320;
        public final static int ViewPager2_android_orientation = 13321;
        public final static int ViewStubCompat_android_id = 13322;
        public final static int ViewStubCompat_android_inflatedId = 13323;
        public final static int ViewStubCompat_android_layout = 13324;
        public final static int ViewfinderView_inner_corner_color = 13325;
        public final static int ViewfinderView_inner_corner_length = 13326;
        public final static int ViewfinderView_inner_corner_width = 13327;
        public final static int ViewfinderView_inner_height = 13328;
        public final static int ViewfinderView_inner_margintop = 13329;
        public final static int ViewfinderView_inner_scan_bitmap = 13330;
        public final static int ViewfinderView_inner_scan_iscircle = 13331;
        public final static int ViewfinderView_inner_scan_speed = 13332;
        public final static int ViewfinderView_inner_width = 13333;
        public final static int WalletFragmentOptions_appTheme = 13334;
        public final static int WalletFragmentOptions_environment = 13335;
        public final static int WalletFragmentOptions_fragmentMode = 13336;
        public final static int WalletFragmentOptions_fragmentStyle = 13337;
        public final static int WalletFragmentStyle_buyButtonAppearance = 13338;
        public final static int WalletFragmentStyle_buyButtonHeight = 13339;
        /**
         * 13340 is the highest value in the class, so a new field given a larger value cannot
         * clash with an existing one.
         */
        public final static int WalletFragmentStyle_buyButtonText = 13340;
    };
}
