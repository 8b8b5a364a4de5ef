package com.dormelin.weeye;

/**
 * Holds only int constants grouped by resource kind. Every field is static final with a literal
 * initializer, so each is a compile-time constant that javac copies into the classes that read it.
 * Changing a value here does not reach callers that are already compiled until they are rebuilt
 * too.
 */
public final class R2 {

    /**
     * Each name joins a container name and an attribute name with an underscore, as in Spinner
     * plus android_prompt. The values in this group run without gaps from 14096 to 14389, 294
     * entries, and none repeats. So any of them can share one switch as case labels, where a
     * repeated value would stop the switch from compiling.
     */
    public static final class styleable {
        /**
         * Fields here are ordered by name, not by value. dropDownWidth is 14100, while entries,
         * popupBackground and prompt take 14097 to 14099. Code that walks these fields in
         * declaration order must not assume the values rise.
         */
        public static final int Spinner_android_dropDownWidth = 14100;
        public static final int Spinner_android_entries = 14097;
        public static final int Spinner_android_popupBackground = 14098;
        public static final int Spinner_android_prompt = 14099;
        public static final int Spinner_popupTheme = 14101;
        public static final int State_android_id = 14102;
        public static final int State_constraints = 14103;
        /**
         * StateListDrawableItem is listed ahead of StateListDrawable, yet it holds the higher
         * value, 14110 against 14104 to 14109.
         */
        public static final int StateListDrawableItem_android_drawable = 14110;
        public static final int StateListDrawable_android_constantSize = 14107;
        public static final int StateListDrawable_android_dither = 14104;
        public static final int StateListDrawable_android_enterFadeDuration = 14108;
        public static final int StateListDrawable_android_exitFadeDuration = 14109;
        public static final int StateListDrawable_android_variablePadding = 14106;
        public static final int StateListDrawable_android_visible = 14105;
        public static final int StateSet_defaultState = 14111;
        public static final int StatusView_sv_empty_view = 14112;
        public static final int StatusView_sv_error_view = 14113;
        public static final int StatusView_sv_loading_view = 14114;
        public static final int SubsamplingScaleImageView_assetName = 14115;
        public static final int SubsamplingScaleImageView_panEnabled = 14116;
        public static final int SubsamplingScaleImageView_quickScaleEnabled = 14117;
        public static final int SubsamplingScaleImageView_src = 14118;
        public static final int SubsamplingScaleImageView_tileBackgroundColor = 14119;
        public static final int SubsamplingScaleImageView_zoomEnabled = 14120;
        /**
         * textOff is listed before textOn, while textOn has the lower value, 14121 against 14122.
         */
        public static final int SwitchCompat_android_textOff = 14122;
        public static final int SwitchCompat_android_textOn = 14121;
        public static final int SwitchCompat_android_thumb = 14123;
        public static final int SwitchCompat_showText = 14124;
        public static final int SwitchCompat_splitTrack = 14125;
        public static final int SwitchCompat_switchMinWidth = 14126;
        public static final int SwitchCompat_switchPadding = 14127;
        public static final int SwitchCompat_switchTextAppearance = 14128;
        public static final int SwitchCompat_thumbTextPadding = 14129;
        public static final int SwitchCompat_thumbTint = 14130;
        public static final int SwitchCompat_thumbTintMode = 14131;
        public static final int SwitchCompat_track = 14132;
        public static final int SwitchCompat_trackTint = 14133;
        public static final int SwitchCompat_trackTintMode = 14134;
        public static final int SwitchMaterial_useMaterialThemeColors = 14135;
        public static final int TabItem_android_icon = 14136;
        public static final int TabItem_android_layout = 14137;
        public static final int TabItem_android_text = 14138;
        public static final int TabLayout_tabBackground = 14139;
        public static final int TabLayout_tabContentStart = 14140;
        public static final int TabLayout_tabGravity = 14141;
        public static final int TabLayout_tabIconTint = 14142;
        public static final int TabLayout_tabIconTintMode = 14143;
        public static final int TabLayout_tabIndicator = 14144;
        public static final int TabLayout_tabIndicatorAnimationDuration = 14145;
        public static final int TabLayout_tabIndicatorAnimationMode = 14146;
        public static final int TabLayout_tabIndicatorColor = 14147;
        public static final int TabLayout_tabIndicatorFullWidth = 14148;
        public static final int TabLayout_tabIndicatorGravity = 14149;
        public static final int TabLayout_tabIndicatorHeight = 14150;
        public static final int TabLayout_tabInlineLabel = 14151;
        public static final int TabLayout_tabMaxWidth = 14152;
        public static final int TabLayout_tabMinWidth = 14153;
        public static final int TabLayout_tabMode = 14154;
        public static final int TabLayout_tabPadding = 14155;
        public static final int TabLayout_tabPaddingBottom = 14156;
        public static final int TabLayout_tabPaddingEnd = 14157;
        public static final int TabLayout_tabPaddingStart = 14158;
        public static final int TabLayout_tabPaddingTop = 14159;
        public static final int TabLayout_tabRippleColor = 14160;
        public static final int TabLayout_tabSelectedTextColor = 14161;
        public static final int TabLayout_tabTextAppearance = 14162;
        public static final int TabLayout_tabTextColor = 14163;
        public static final int TabLayout_tabUnboundedRipple = 14164;
        public static final int TagFlowLayout_max_select = 14165;
        public static final int TagFlowLayout_tag_gravity = 14166;
        /**
         * Within TextAppearance the values follow their own order, not the names. textSize is the
         * lowest at 14167 and textFontWeight ends the android_ block at 14178. The entries without
         * the android_ prefix then continue from 14179 to 14182.
         */
        public static final int TextAppearance_android_fontFamily = 14177;
        public static final int TextAppearance_android_shadowColor = 14173;
        public static final int TextAppearance_android_shadowDx = 14174;
        public static final int TextAppearance_android_shadowDy = 14175;
        public static final int TextAppearance_android_shadowRadius = 14176;
        public static final int TextAppearance_android_textColor = 14170;
        public static final int TextAppearance_android_textColorHint = 14171;
        public static final int TextAppearance_android_textColorLink = 14172;
        public static final int TextAppearance_android_textFontWeight = 14178;
        public static final int TextAppearance_android_textSize = 14167;
        public static final int TextAppearance_android_textStyle = 14169;
        public static final int TextAppearance_android_typeface = 14168;
        public static final int TextAppearance_fontFamily = 14179;
        public static final int TextAppearance_fontVariationSettings = 14180;
        public static final int TextAppearance_textAllCaps = 14181;
        public static final int TextAppearance_textLocale = 14182;
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 14183;
        /**
         * The android_ entries here span 14184 to 14188 in an order unrelated to their names, with
         * hint last at 14188.
         */
        public static final int TextInputLayout_android_enabled = 14184;
        public static final int TextInputLayout_android_hint = 14188;
        public static final int TextInputLayout_android_maxWidth = 14186;
        public static final int TextInputLayout_android_minWidth = 14187;
        public static final int TextInputLayout_android_textColorHint = 14185;
        public static final int TextInputLayout_boxBackgroundColor = 14189;
        public static final int TextInputLayout_boxBackgroundMode = 14190;
        public static final int TextInputLayout_boxCollapsedPaddingTop = 14191;
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 14192;
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 14193;
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 14194;
        public static final int TextInputLayout_boxCornerRadiusTopStart = 14195;
        public static final int TextInputLayout_boxStrokeColor = 14196;
        public static final int TextInputLayout_boxStrokeErrorColor = 14197;
        public static final int TextInputLayout_boxStrokeWidth = 14198;
        public static final int TextInputLayout_boxStrokeWidthFocused = 14199;
        public static final int TextInputLayout_counterEnabled = 14200;
        public static final int TextInputLayout_counterMaxLength = 14201;
        public static final int TextInputLayout_counterOverflowTextAppearance = 14202;
        public static final int TextInputLayout_counterOverflowTextColor = 14203;
        public static final int TextInputLayout_counterTextAppearance = 14204;
        public static final int TextInputLayout_counterTextColor = 14205;
        public static final int TextInputLayout_endIconCheckable = 14206;
        public static final int TextInputLayout_endIconContentDescription = 14207;
        public static final int TextInputLayout_endIconDrawable = 14208;
        public static final int TextInputLayout_endIconMode = 14209;
        public static final int TextInputLayout_endIconTint = 14210;
        public static final int TextInputLayout_endIconTintMode = 14211;
        public static final int TextInputLayout_errorContentDescription = 14212;
        public static final int TextInputLayout_errorEnabled = 14213;
        public static final int TextInputLayout_errorIconDrawable = 14214;
        public static final int TextInputLayout_errorIconTint = 14215;
        public static final int TextInputLayout_errorIconTintMode = 14216;
        public static final int TextInputLayout_errorTextAppearance = 14217;
        public static final int TextInputLayout_errorTextColor = 14218;
        public static final int TextInputLayout_expandedHintEnabled = 14219;
        public static final int TextInputLayout_helperText = 14220;
        public static final int TextInputLayout_helperTextEnabled = 14221;
        public static final int TextInputLayout_helperTextTextAppearance = 14222;
        public static final int TextInputLayout_helperTextTextColor = 14223;
        public static final int TextInputLayout_hintAnimationEnabled = 14224;
        public static final int TextInputLayout_hintEnabled = 14225;
        public static final int TextInputLayout_hintTextAppearance = 14226;
        public static final int TextInputLayout_hintTextColor = 14227;
        public static final int TextInputLayout_passwordToggleContentDescription = 14228;
        public static final int TextInputLayout_passwordToggleDrawable = 14229;
        public static final int TextInputLayout_passwordToggleEnabled = 14230;
        public static final int TextInputLayout_passwordToggleTint = 14231;
        public static final int TextInputLayout_passwordToggleTintMode = 14232;
        public static final int TextInputLayout_placeholderText = 14233;
        public static final int TextInputLayout_placeholderTextAppearance = 14234;
        public static final int TextInputLayout_placeholderTextColor = 14235;
        public static final int TextInputLayout_prefixText = 14236;
        public static final int TextInputLayout_prefixTextAppearance = 14237;
        public static final int TextInputLayout_prefixTextColor = 14238;
        public static final int TextInputLayout_shapeAppearance = 14239;
        public static final int TextInputLayout_shapeAppearanceOverlay = 14240;
        public static final int TextInputLayout_startIconCheckable = 14241;
        public static final int TextInputLayout_startIconContentDescription = 14242;
        public static final int TextInputLayout_startIconDrawable = 14243;
        public static final int TextInputLayout_startIconTint = 14244;
        public static final int TextInputLayout_startIconTintMode = 14245;
        public static final int TextInputLayout_suffixText = 14246;
        public static final int TextInputLayout_suffixTextAppearance = 14247;
        public static final int TextInputLayout_suffixTextColor = 14248;
        public static final int ThemeEnforcement_android_textAppearance = 14249;
        public static final int ThemeEnforcement_enforceMaterialTheme = 14250;
        public static final int ThemeEnforcement_enforceTextAppearance = 14251;
        public static final int Toolbar_android_gravity = 14252;
        public static final int Toolbar_android_minHeight = 14253;
        public static final int Toolbar_buttonGravity = 14254;
        public static final int Toolbar_collapseContentDescription = 14255;
        public static final int Toolbar_collapseIcon = 14256;
        public static final int Toolbar_contentInsetEnd = 14257;
        public static final int Toolbar_contentInsetEndWithActions = 14258;
        public static final int Toolbar_contentInsetLeft = 14259;
        public static final int Toolbar_contentInsetRight = 14260;
        public static final int Toolbar_contentInsetStart = 14261;
        public static final int Toolbar_contentInsetStartWithNavigation = 14262;
        public static final int Toolbar_logo = 14263;
        public static final int Toolbar_logoDescription = 14264;
        public static final int Toolbar_maxButtonHeight = 14265;
        public static final int Toolbar_menu = 14266;
        public static final int Toolbar_navigationContentDescription = 14267;
        public static final int Toolbar_navigationIcon = 14268;
        public static final int Toolbar_popupTheme = 14269;
        public static final int Toolbar_subtitle = 14270;
        public static final int Toolbar_subtitleTextAppearance = 14271;
        public static final int Toolbar_subtitleTextColor = 14272;
        public static final int Toolbar_title = 14273;
        public static final int Toolbar_titleMargin = 14274;
        public static final int Toolbar_titleMarginBottom = 14275;
        public static final int Toolbar_titleMarginEnd = 14276;
        public static final int Toolbar_titleMarginStart = 14277;
        public static final int Toolbar_titleMarginTop = 14278;
        public static final int Toolbar_titleMargins = 14279;
        public static final int Toolbar_titleTextAppearance = 14280;
        public static final int Toolbar_titleTextColor = 14281;
        /**
         * Tooltip values start at android_textAppearance, 14282, listed last of the android_
         * entries, and end at backgroundTint, 14288.
         */
        public static final int Tooltip_android_layout_margin = 14284;
        public static final int Tooltip_android_minHeight = 14286;
        public static final int Tooltip_android_minWidth = 14285;
        public static final int Tooltip_android_padding = 14283;
        public static final int Tooltip_android_text = 14287;
        public static final int Tooltip_android_textAppearance = 14282;
        public static final int Tooltip_backgroundTint = 14288;
        /**
         * Transform values run from transformPivotX at 14289 up to elevation at 14299, which is
         * listed first.
         */
        public static final int Transform_android_elevation = 14299;
        public static final int Transform_android_rotation = 14295;
        public static final int Transform_android_rotationX = 14296;
        public static final int Transform_android_rotationY = 14297;
        public static final int Transform_android_scaleX = 14293;
        public static final int Transform_android_scaleY = 14294;
        public static final int Transform_android_transformPivotX = 14289;
        public static final int Transform_android_transformPivotY = 14290;
        public static final int Transform_android_translationX = 14291;
        public static final int Transform_android_translationY = 14292;
        public static final int Transform_android_translationZ = 14298;
        public static final int Transition_android_id = 14300;
        public static final int Transition_autoTransition = 14301;
        public static final int Transition_constraintSetEnd = 14302;
        public static final int Transition_constraintSetStart = 14303;
        public static final int Transition_duration = 14304;
        public static final int Transition_layoutDuringTransition = 14305;
        public static final int Transition_motionInterpolator = 14306;
        public static final int Transition_pathMotionArc = 14307;
        public static final int Transition_staggered = 14308;
        public static final int Transition_transitionDisable = 14309;
        public static final int Transition_transitionFlags = 14310;
        public static final int Variant_constraints = 14311;
        public static final int Variant_region_heightLessThan = 14312;
        public static final int Variant_region_heightMoreThan = 14313;
        public static final int Variant_region_widthLessThan = 14314;
        public static final int Variant_region_widthMoreThan = 14315;
        public static final int VerifyEditText_cursorDrawable = 14316;
        public static final int VerifyEditText_cursorVisible = 14317;
        public static final int VerifyEditText_defaultColor = 14318;
        public static final int VerifyEditText_focusColor = 14319;
        public static final int VerifyEditText_inputCount = 14320;
        public static final int VerifyEditText_inputSpace = 14321;
        public static final int VerifyEditText_isBold = 14322;
        public static final int VerifyEditText_uiVersion = 14323;
        public static final int VerifyEditText_underlineHeight = 14324;
        public static final int VerifyEditText_underlineSpace = 14325;
        public static final int VerifyEditText_verifyBackground = 14326;
        public static final int VerifyEditText_verifyTextColor = 14327;
        public static final int VerifyEditText_verifyTextSize = 14328;
        public static final int VerticalSeekBar_circle_color = 14329;
        public static final int VerticalSeekBar_circle_radius = 14330;
        public static final int VerticalSeekBar_dragable = 14331;
        public static final int VerticalSeekBar_image_background = 14332;
        public static final int VerticalSeekBar_vertical_color = 14333;
        public static final int View_android_focusable = 14335;
        public static final int View_android_theme = 14334;
        public static final int View_paddingEnd = 14336;
        public static final int View_paddingStart = 14337;
        public static final int View_theme = 14338;
        public static final int ViewBackgroundHelper_android_background = 14339;
        public static final int ViewBackgroundHelper_backgroundTint = 14340;
        public static final int ViewBackgroundHelper_backgroundTintMode = 14341;
        public static final int ViewPager2_android_orientation = 14342;
        /**
         * inflatedId is listed before layout, yet it carries 14345 against 14344.
         */
        public static final int ViewStubCompat_android_id = 14343;
        public static final int ViewStubCompat_android_inflatedId = 14345;
        public static final int ViewStubCompat_android_layout = 14344;
        public static final int ViewfinderView_inner_corner_color = 14346;
        public static final int ViewfinderView_inner_corner_length = 14347;
        public static final int ViewfinderView_inner_corner_width = 14348;
        public static final int ViewfinderView_inner_height = 14349;
        public static final int ViewfinderView_inner_margintop = 14350;
        public static final int ViewfinderView_inner_scan_bitmap = 14351;
        public static final int ViewfinderView_inner_scan_iscircle = 14352;
        public static final int ViewfinderView_inner_scan_speed = 14353;
        public static final int ViewfinderView_inner_width = 14354;
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 14355;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 14356;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 14357;
        public static final int com_facebook_like_view_com_facebook_object_id = 14358;
        public static final int com_facebook_like_view_com_facebook_object_type = 14359;
        public static final int com_facebook_like_view_com_facebook_style = 14360;
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 14361;
        public static final int com_facebook_login_view_com_facebook_login_button_radius = 14362;
        public static final int com_facebook_login_view_com_facebook_login_button_transparency = 14363;
        public static final int com_facebook_login_view_com_facebook_login_text = 14364;
        public static final int com_facebook_login_view_com_facebook_logout_text = 14365;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 14366;
        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 14367;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 14368;
        public static final int innerrect_inner_corner_color = 14369;
        public static final int innerrect_inner_corner_length = 14370;
        public static final int innerrect_inner_corner_width = 14371;
        public static final int innerrect_inner_height = 14372;
        public static final int innerrect_inner_margintop = 14373;
        public static final int innerrect_inner_scan_bitmap = 14374;
        public static final int innerrect_inner_scan_iscircle = 14375;
        public static final int innerrect_inner_scan_speed = 14376;
        public static final int innerrect_inner_width = 14377;
        public static final int inputAttrs_closeTogDrawable = 14378;
        public static final int inputAttrs_closeTogEnabled = 14379;
        public static final int inputAttrs_passwordTogDrawableClose = 14380;
        public static final int inputAttrs_passwordTogDrawableOpen = 14381;
        public static final int inputAttrs_passwordTogEnabled = 14382;
        public static final int pickerview_wheelview_dividerColor = 14383;
        public static final int pickerview_wheelview_dividerWidth = 14384;
        public static final int pickerview_wheelview_gravity = 14385;
        public static final int pickerview_wheelview_lineSpacingMultiplier = 14386;
        public static final int pickerview_wheelview_textColorCenter = 14387;
        public static final int pickerview_wheelview_textColorOut = 14388;
        public static final int pickerview_wheelview_textSize = 14389;
        /**
         * This entry is listed last although it holds the lowest value in the group, 14096, one
         * below Spinner_android_entries at 14097.
         */
        public static final int SoundWaveView_wave_width = 14096;
    }

    /**
     * Values in this group lie between 11477 and 11713, below the styleable range that starts at
     * 14096. Among the fields shown, a style constant therefore never equals a styleable one.
     */
    public static final class style {
        /**
         * The first 62 entries run without gaps from 11477 to 11538.
         */
        public static final int ActionSheetDialogAnimation = 11477;
        public static final int ActivityAnim = 11478;
        public static final int AlertDialog_AppCompat = 11479;
        public static final int AlertDialog_AppCompat_Light = 11480;
        public static final int AndroidThemeColorAccentYellow = 11481;
        public static final int AnimBottom = 11482;
        public static final int Animation_AppCompat_Dialog = 11483;
        public static final int Animation_AppCompat_DropDownUp = 11484;
        public static final int Animation_AppCompat_Tooltip = 11485;
        public static final int Animation_Design_BottomSheetDialog = 11486;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 11487;
        public static final int AppBaseTheme = 11488;
        public static final int AppTheme = 11489;
        public static final int AppTheme_AppBarOverlay = 11490;
        public static final int AppTheme_PopupOverlay = 11491;
        public static final int AppTheme_common = 11492;
        public static final int Base_AlertDialog_AppCompat = 11493;
        public static final int Base_AlertDialog_AppCompat_Light = 11494;
        public static final int Base_Animation_AppCompat_Dialog = 11495;
        public static final int Base_Animation_AppCompat_DropDownUp = 11496;
        public static final int Base_Animation_AppCompat_Tooltip = 11497;
        public static final int Base_CardView = 11498;
        /**
         * This entry is listed ahead of Base_DialogWindowTitle_AppCompat by name, yet it is one
         * higher, 11500 against 11499.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 11500;
        public static final int Base_DialogWindowTitle_AppCompat = 11499;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 11501;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 11502;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 11503;
        public static final int Base_TextAppearance_AppCompat = 11504;
        public static final int Base_TextAppearance_AppCompat_Body1 = 11505;
        public static final int Base_TextAppearance_AppCompat_Body2 = 11506;
        public static final int Base_TextAppearance_AppCompat_Button = 11507;
        public static final int Base_TextAppearance_AppCompat_Caption = 11508;
        public static final int Base_TextAppearance_AppCompat_Display1 = 11509;
        public static final int Base_TextAppearance_AppCompat_Display2 = 11510;
        public static final int Base_TextAppearance_AppCompat_Display3 = 11511;
        public static final int Base_TextAppearance_AppCompat_Display4 = 11512;
        public static final int Base_TextAppearance_AppCompat_Headline = 11513;
        public static final int Base_TextAppearance_AppCompat_Inverse = 11514;
        public static final int Base_TextAppearance_AppCompat_Large = 11515;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 11516;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11517;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11518;
        public static final int Base_TextAppearance_AppCompat_Medium = 11519;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 11520;
        public static final int Base_TextAppearance_AppCompat_Menu = 11521;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 11522;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 11523;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 11524;
        public static final int Base_TextAppearance_AppCompat_Small = 11525;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 11526;
        public static final int Base_TextAppearance_AppCompat_Subhead = 11527;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 11528;
        public static final int Base_TextAppearance_AppCompat_Title = 11529;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 11530;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 11531;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 11532;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11533;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11534;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 11535;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11536;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11537;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 11538;
        /**
         * This value stands apart from the run above. 11713 leaves 174 values after 11538 that no
         * field in this class uses, so the numbers in this group are not contiguous.
         */
        public static final int BaseAppTheme = 11713;
    }
}
