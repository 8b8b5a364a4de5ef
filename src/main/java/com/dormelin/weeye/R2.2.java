package com.dormelin.weeye;

/**
 * Every field in this class is a compile-time constant. The Java compiler copies each value into
 * any class that reads it, so changing a number here has no effect on those classes until they are
 * recompiled.
 */
public final class R2 {
    /**
     * Values run from 0x3441 to 0x35bb and no two fields share one. Because of that, any of them
     * can appear together as case labels in one switch; a duplicated value would make such a
     * switch fail to compile. Fields are listed by name in ASCII order, not by value. Since '_'
     * sorts after uppercase letters, a longer group name such as GridLayoutX_ would be listed
     * before GridLayout_.
     */
    public static final class styleable {
        /**
         * The GridLayout fields take 0x3441 through 0x3446, consecutive and in name order.
         */
        public static final int GridLayout_columnCount = 0x00003441;
        public static final int GridLayout_columnOrderPreserved = 0x00003442;
        public static final int GridLayout_orientation = 0x00003443;
        public static final int GridLayout_rowCount = 0x00003444;
        public static final int GridLayout_rowOrderPreserved = 0x00003445;
        public static final int GridLayout_useDefaultMargins = 0x00003446;
        /**
         * No field here uses 0x3447 through 0x3454, which is 14 values.
         * IjkListPreference_entrySummaries sits alone at 0x3455.
         */
        public static final int IjkListPreference_entrySummaries = 0x00003455;
        public static final int ImageFilterView_altSrc = 0x00003456;
        public static final int ImageFilterView_brightness = 0x00003457;
        public static final int ImageFilterView_contrast = 0x00003458;
        public static final int ImageFilterView_crossfade = 0x00003459;
        public static final int ImageFilterView_overlay = 0x0000345a;
        public static final int ImageFilterView_round = 0x0000345b;
        public static final int ImageFilterView_roundPercent = 0x0000345c;
        public static final int ImageFilterView_saturation = 0x0000345d;
        public static final int ImageFilterView_warmth = 0x0000345e;
        public static final int IndicatorView_IndicatorSwitchAnimation = 0x0000345f;
        public static final int IndicatorView_dotClickEnable = 0x00003460;
        public static final int IndicatorView_dotColor = 0x00003461;
        public static final int IndicatorView_dotNum = 0x00003462;
        public static final int IndicatorView_dotSize = 0x00003463;
        public static final int IndicatorView_duration = 0x00003464;
        public static final int IndicatorView_indicatorColor = 0x00003465;
        public static final int IndicatorView_indicatorDragEnable = 0x00003466;
        public static final int IndicatorView_indicatorOrientation = 0x00003467;
        public static final int IndicatorView_indicatorPos = 0x00003468;
        public static final int IndicatorView_indicatorSize = 0x00003469;
        public static final int IndicatorView_lineColor = 0x0000346a;
        public static final int IndicatorView_lineLength = 0x0000346b;
        public static final int IndicatorView_lineVisible = 0x0000346c;
        public static final int IndicatorView_lineWidth = 0x0000346d;
        public static final int IndicatorView_touchEnable = 0x0000346e;
        public static final int Insets_paddingBottomSystemWindowInsets = 0x0000346f;
        public static final int Insets_paddingLeftSystemWindowInsets = 0x00003470;
        public static final int Insets_paddingRightSystemWindowInsets = 0x00003471;
        public static final int Insets_paddingTopSystemWindowInsets = 0x00003472;
        /**
         * The 18 KeyAttribute fields fill 0x3473 through 0x3484 without gaps. The 12 android_
         * fields use 0x3473 through 0x347e, but not in name order. The sequence is alpha 0x3473,
         * transformPivotX/Y 0x3474/0x3475, translationX/Y 0x3476/0x3477, scaleX/Y 0x3478/0x3479,
         * rotation/X/Y 0x347a to 0x347c, translationZ 0x347d and elevation 0x347e. The six
         * remaining fields follow in name order from 0x347f, so a value cannot be worked out from
         * a field's position in this listing.
         */
        public static final int KeyAttribute_android_alpha = 0x00003473;
        public static final int KeyAttribute_android_elevation = 0x0000347e;
        public static final int KeyAttribute_android_rotation = 0x0000347a;
        public static final int KeyAttribute_android_rotationX = 0x0000347b;
        public static final int KeyAttribute_android_rotationY = 0x0000347c;
        public static final int KeyAttribute_android_scaleX = 0x00003478;
        public static final int KeyAttribute_android_scaleY = 0x00003479;
        public static final int KeyAttribute_android_transformPivotX = 0x00003474;
        public static final int KeyAttribute_android_transformPivotY = 0x00003475;
        public static final int KeyAttribute_android_translationX = 0x00003476;
        public static final int KeyAttribute_android_translationY = 0x00003477;
        public static final int KeyAttribute_android_translationZ = 0x0000347d;
        public static final int KeyAttribute_curveFit = 0x0000347f;
        public static final int KeyAttribute_framePosition = 0x00003480;
        public static final int KeyAttribute_motionProgress = 0x00003481;
        public static final int KeyAttribute_motionTarget = 0x00003482;
        public static final int KeyAttribute_transitionEasing = 0x00003483;
        public static final int KeyAttribute_transitionPathRotate = 0x00003484;
        /**
         * KeyCycle repeats the android_ value pattern of KeyAttribute but has no transformPivot
         * fields. It runs alpha 0x3485, translationX/Y 0x3486/0x3487, scaleX/Y 0x3488/0x3489,
         * rotation/X/Y 0x348a to 0x348c, translationZ 0x348d and elevation 0x348e. The remaining
         * fields run in name order up to waveVariesBy at 0x3498.
         */
        public static final int KeyCycle_android_alpha = 0x00003485;
        public static final int KeyCycle_android_elevation = 0x0000348e;
        public static final int KeyCycle_android_rotation = 0x0000348a;
        public static final int KeyCycle_android_rotationX = 0x0000348b;
        public static final int KeyCycle_android_rotationY = 0x0000348c;
        public static final int KeyCycle_android_scaleX = 0x00003488;
        public static final int KeyCycle_android_scaleY = 0x00003489;
        public static final int KeyCycle_android_translationX = 0x00003486;
        public static final int KeyCycle_android_translationY = 0x00003487;
        public static final int KeyCycle_android_translationZ = 0x0000348d;
        public static final int KeyCycle_curveFit = 0x0000348f;
        public static final int KeyCycle_framePosition = 0x00003490;
        public static final int KeyCycle_motionProgress = 0x00003491;
        public static final int KeyCycle_motionTarget = 0x00003492;
        public static final int KeyCycle_transitionEasing = 0x00003493;
        public static final int KeyCycle_transitionPathRotate = 0x00003494;
        public static final int KeyCycle_waveOffset = 0x00003495;
        public static final int KeyCycle_wavePeriod = 0x00003496;
        public static final int KeyCycle_waveShape = 0x00003497;
        public static final int KeyCycle_waveVariesBy = 0x00003498;
        public static final int KeyPosition_curveFit = 0x00003499;
        public static final int KeyPosition_drawPath = 0x0000349a;
        public static final int KeyPosition_framePosition = 0x0000349b;
        public static final int KeyPosition_keyPositionType = 0x0000349c;
        public static final int KeyPosition_motionTarget = 0x0000349d;
        public static final int KeyPosition_pathMotionArc = 0x0000349e;
        public static final int KeyPosition_percentHeight = 0x0000349f;
        public static final int KeyPosition_percentWidth = 0x000034a0;
        public static final int KeyPosition_percentX = 0x000034a1;
        public static final int KeyPosition_percentY = 0x000034a2;
        public static final int KeyPosition_sizePercent = 0x000034a3;
        public static final int KeyPosition_transitionEasing = 0x000034a4;
        /**
         * The ten android_ fields of KeyTimeCycle sit exactly 0x20 above their KeyCycle
         * counterparts; for example, alpha is 0x34a5 against 0x3485. After them the two groups
         * differ: KeyTimeCycle has waveDecay at 0x34b5, has no waveVariesBy, and ends at 0x34b8.
         */
        public static final int KeyTimeCycle_android_alpha = 0x000034a5;
        public static final int KeyTimeCycle_android_elevation = 0x000034ae;
        public static final int KeyTimeCycle_android_rotation = 0x000034aa;
        public static final int KeyTimeCycle_android_rotationX = 0x000034ab;
        public static final int KeyTimeCycle_android_rotationY = 0x000034ac;
        public static final int KeyTimeCycle_android_scaleX = 0x000034a8;
        public static final int KeyTimeCycle_android_scaleY = 0x000034a9;
        public static final int KeyTimeCycle_android_translationX = 0x000034a6;
        public static final int KeyTimeCycle_android_translationY = 0x000034a7;
        public static final int KeyTimeCycle_android_translationZ = 0x000034ad;
        public static final int KeyTimeCycle_curveFit = 0x000034af;
        public static final int KeyTimeCycle_framePosition = 0x000034b0;
        public static final int KeyTimeCycle_motionProgress = 0x000034b1;
        public static final int KeyTimeCycle_motionTarget = 0x000034b2;
        public static final int KeyTimeCycle_transitionEasing = 0x000034b3;
        public static final int KeyTimeCycle_transitionPathRotate = 0x000034b4;
        public static final int KeyTimeCycle_waveDecay = 0x000034b5;
        public static final int KeyTimeCycle_waveOffset = 0x000034b6;
        public static final int KeyTimeCycle_wavePeriod = 0x000034b7;
        public static final int KeyTimeCycle_waveShape = 0x000034b8;
        public static final int KeyTrigger_framePosition = 0x000034b9;
        public static final int KeyTrigger_motionTarget = 0x000034ba;
        public static final int KeyTrigger_motion_postLayoutCollision = 0x000034bb;
        public static final int KeyTrigger_motion_triggerOnCollision = 0x000034bc;
        public static final int KeyTrigger_onCross = 0x000034bd;
        public static final int KeyTrigger_onNegativeCross = 0x000034be;
        public static final int KeyTrigger_onPositiveCross = 0x000034bf;
        public static final int KeyTrigger_triggerId = 0x000034c0;
        public static final int KeyTrigger_triggerReceiver = 0x000034c1;
        public static final int KeyTrigger_triggerSlack = 0x000034c2;
        /**
         * The android_ fields of Layout hold 0x34c3 through 0x34cb in this order: orientation,
         * width, height, marginLeft, marginTop, marginRight, marginBottom, marginStart, marginEnd.
         * Name sorting lists layout_height first even though orientation has the lowest value. The
         * other Layout fields run 0x34cc through 0x3506 in name order.
         */
        public static final int Layout_android_layout_height = 0x000034c5;
        public static final int Layout_android_layout_marginBottom = 0x000034c9;
        public static final int Layout_android_layout_marginEnd = 0x000034cb;
        public static final int Layout_android_layout_marginLeft = 0x000034c6;
        public static final int Layout_android_layout_marginRight = 0x000034c8;
        public static final int Layout_android_layout_marginStart = 0x000034ca;
        public static final int Layout_android_layout_marginTop = 0x000034c7;
        public static final int Layout_android_layout_width = 0x000034c4;
        public static final int Layout_android_orientation = 0x000034c3;
        public static final int Layout_barrierAllowsGoneWidgets = 0x000034cc;
        public static final int Layout_barrierDirection = 0x000034cd;
        public static final int Layout_barrierMargin = 0x000034ce;
        public static final int Layout_chainUseRtl = 0x000034cf;
        public static final int Layout_constraint_referenced_ids = 0x000034d0;
        public static final int Layout_constraint_referenced_tags = 0x000034d1;
        public static final int Layout_layout_constrainedHeight = 0x000034d2;
        public static final int Layout_layout_constrainedWidth = 0x000034d3;
        public static final int Layout_layout_constraintBaseline_creator = 0x000034d4;
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x000034d5;
        public static final int Layout_layout_constraintBottom_creator = 0x000034d6;
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x000034d7;
        public static final int Layout_layout_constraintBottom_toTopOf = 0x000034d8;
        public static final int Layout_layout_constraintCircle = 0x000034d9;
        public static final int Layout_layout_constraintCircleAngle = 0x000034da;
        public static final int Layout_layout_constraintCircleRadius = 0x000034db;
        public static final int Layout_layout_constraintDimensionRatio = 0x000034dc;
        public static final int Layout_layout_constraintEnd_toEndOf = 0x000034dd;
        public static final int Layout_layout_constraintEnd_toStartOf = 0x000034de;
        public static final int Layout_layout_constraintGuide_begin = 0x000034df;
        public static final int Layout_layout_constraintGuide_end = 0x000034e0;
        public static final int Layout_layout_constraintGuide_percent = 0x000034e1;
        public static final int Layout_layout_constraintHeight_default = 0x000034e2;
        public static final int Layout_layout_constraintHeight_max = 0x000034e3;
        public static final int Layout_layout_constraintHeight_min = 0x000034e4;
        public static final int Layout_layout_constraintHeight_percent = 0x000034e5;
        public static final int Layout_layout_constraintHorizontal_bias = 0x000034e6;
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x000034e7;
        public static final int Layout_layout_constraintHorizontal_weight = 0x000034e8;
        public static final int Layout_layout_constraintLeft_creator = 0x000034e9;
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x000034ea;
        public static final int Layout_layout_constraintLeft_toRightOf = 0x000034eb;
        public static final int Layout_layout_constraintRight_creator = 0x000034ec;
        public static final int Layout_layout_constraintRight_toLeftOf = 0x000034ed;
        public static final int Layout_layout_constraintRight_toRightOf = 0x000034ee;
        public static final int Layout_layout_constraintStart_toEndOf = 0x000034ef;
        public static final int Layout_layout_constraintStart_toStartOf = 0x000034f0;
        public static final int Layout_layout_constraintTop_creator = 0x000034f1;
        public static final int Layout_layout_constraintTop_toBottomOf = 0x000034f2;
        public static final int Layout_layout_constraintTop_toTopOf = 0x000034f3;
        public static final int Layout_layout_constraintVertical_bias = 0x000034f4;
        public static final int Layout_layout_constraintVertical_chainStyle = 0x000034f5;
        public static final int Layout_layout_constraintVertical_weight = 0x000034f6;
        public static final int Layout_layout_constraintWidth_default = 0x000034f7;
        public static final int Layout_layout_constraintWidth_max = 0x000034f8;
        public static final int Layout_layout_constraintWidth_min = 0x000034f9;
        public static final int Layout_layout_constraintWidth_percent = 0x000034fa;
        public static final int Layout_layout_editor_absoluteX = 0x000034fb;
        public static final int Layout_layout_editor_absoluteY = 0x000034fc;
        public static final int Layout_layout_goneMarginBottom = 0x000034fd;
        public static final int Layout_layout_goneMarginEnd = 0x000034fe;
        public static final int Layout_layout_goneMarginLeft = 0x000034ff;
        public static final int Layout_layout_goneMarginRight = 0x00003500;
        public static final int Layout_layout_goneMarginStart = 0x00003501;
        public static final int Layout_layout_goneMarginTop = 0x00003502;
        public static final int Layout_maxHeight = 0x00003503;
        public static final int Layout_maxWidth = 0x00003504;
        public static final int Layout_minHeight = 0x00003505;
        public static final int Layout_minWidth = 0x00003506;
        public static final int LightHsvView_hsv_center_image = 0x00003507;
        public static final int LightHsvView_hsv_circle_stroke_width = 0x00003508;
        public static final int LightHsvView_hsv_enable_small_circle_color = 0x00003509;
        public static final int LightHsvView_hsv_enable_switch = 0x0000350a;
        public static final int LightHsvView_hsv_small_circle_radius = 0x0000350b;
        /**
         * These LinearLayoutCompat_Layout_ fields come first by name but hold 0x3515 through
         * 0x3518. That is above every plain LinearLayoutCompat_ field, which together take 0x350c
         * through 0x3514.
         */
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x00003515;
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x00003517;
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x00003518;
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x00003516;
        public static final int LinearLayoutCompat_android_baselineAligned = 0x0000350e;
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x0000350f;
        public static final int LinearLayoutCompat_android_gravity = 0x0000350c;
        public static final int LinearLayoutCompat_android_orientation = 0x0000350d;
        public static final int LinearLayoutCompat_android_weightSum = 0x00003510;
        public static final int LinearLayoutCompat_divider = 0x00003511;
        public static final int LinearLayoutCompat_dividerPadding = 0x00003512;
        public static final int LinearLayoutCompat_measureWithLargestChild = 0x00003513;
        public static final int LinearLayoutCompat_showDividers = 0x00003514;
        public static final int LinearProgressIndicator_indeterminateAnimationType = 0x00003519;
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 0x0000351a;
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 0x0000351b;
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 0x0000351c;
        public static final int LoadingImageView_circleCrop = 0x0000351d;
        public static final int LoadingImageView_imageAspectRatio = 0x0000351e;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0x0000351f;
        /**
         * MaterialAlertDialogTheme_ is listed before MaterialAlertDialog_ because 'T' sorts before
         * '_'. Its values, 0x3524 through 0x3528, are nonetheless above the MaterialAlertDialog_
         * values of 0x3520 through 0x3523.
         */
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 0x00003524;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 0x00003525;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 0x00003526;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 0x00003527;
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 0x00003528;
        public static final int MaterialAlertDialog_backgroundInsetBottom = 0x00003520;
        public static final int MaterialAlertDialog_backgroundInsetEnd = 0x00003521;
        public static final int MaterialAlertDialog_backgroundInsetStart = 0x00003522;
        public static final int MaterialAlertDialog_backgroundInsetTop = 0x00003523;
        public static final int MaterialAutoCompleteTextView_android_inputType = 0x00003529;
        /**
         * The MaterialButtonToggleGroup fields, 0x353f through 0x3541, come before MaterialButton_
         * by name. By value they follow it, since the MaterialButton_ fields take 0x352a through
         * 0x353e.
         */
        public static final int MaterialButtonToggleGroup_checkedButton = 0x0000353f;
        public static final int MaterialButtonToggleGroup_selectionRequired = 0x00003540;
        public static final int MaterialButtonToggleGroup_singleSelection = 0x00003541;
        public static final int MaterialButton_android_background = 0x0000352a;
        public static final int MaterialButton_android_checkable = 0x0000352f;
        public static final int MaterialButton_android_insetBottom = 0x0000352e;
        public static final int MaterialButton_android_insetLeft = 0x0000352b;
        public static final int MaterialButton_android_insetRight = 0x0000352c;
        public static final int MaterialButton_android_insetTop = 0x0000352d;
        public static final int MaterialButton_backgroundTint = 0x00003530;
        public static final int MaterialButton_backgroundTintMode = 0x00003531;
        public static final int MaterialButton_cornerRadius = 0x00003532;
        public static final int MaterialButton_elevation = 0x00003533;
        public static final int MaterialButton_icon = 0x00003534;
        public static final int MaterialButton_iconGravity = 0x00003535;
        public static final int MaterialButton_iconPadding = 0x00003536;
        public static final int MaterialButton_iconSize = 0x00003537;
        public static final int MaterialButton_iconTint = 0x00003538;
        public static final int MaterialButton_iconTintMode = 0x00003539;
        public static final int MaterialButton_rippleColor = 0x0000353a;
        public static final int MaterialButton_shapeAppearance = 0x0000353b;
        public static final int MaterialButton_shapeAppearanceOverlay = 0x0000353c;
        public static final int MaterialButton_strokeColor = 0x0000353d;
        public static final int MaterialButton_strokeWidth = 0x0000353e;
        /**
         * The MaterialCalendarItem_ fields hold 0x354c through 0x3555, which follows the
         * MaterialCalendar_ range of 0x3542 through 0x354b despite being listed first.
         */
        public static final int MaterialCalendarItem_android_insetBottom = 0x0000354f;
        public static final int MaterialCalendarItem_android_insetLeft = 0x0000354c;
        public static final int MaterialCalendarItem_android_insetRight = 0x0000354d;
        public static final int MaterialCalendarItem_android_insetTop = 0x0000354e;
        public static final int MaterialCalendarItem_itemFillColor = 0x00003550;
        public static final int MaterialCalendarItem_itemShapeAppearance = 0x00003551;
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 0x00003552;
        public static final int MaterialCalendarItem_itemStrokeColor = 0x00003553;
        public static final int MaterialCalendarItem_itemStrokeWidth = 0x00003554;
        public static final int MaterialCalendarItem_itemTextColor = 0x00003555;
        public static final int MaterialCalendar_android_windowFullscreen = 0x00003542;
        public static final int MaterialCalendar_dayInvalidStyle = 0x00003543;
        public static final int MaterialCalendar_daySelectedStyle = 0x00003544;
        public static final int MaterialCalendar_dayStyle = 0x00003545;
        public static final int MaterialCalendar_dayTodayStyle = 0x00003546;
        public static final int MaterialCalendar_nestedScrollable = 0x00003547;
        public static final int MaterialCalendar_rangeFillColor = 0x00003548;
        public static final int MaterialCalendar_yearSelectedStyle = 0x00003549;
        public static final int MaterialCalendar_yearStyle = 0x0000354a;
        public static final int MaterialCalendar_yearTodayStyle = 0x0000354b;
        public static final int MaterialCardView_android_checkable = 0x00003556;
        public static final int MaterialCardView_cardForegroundColor = 0x00003557;
        public static final int MaterialCardView_checkedIcon = 0x00003558;
        public static final int MaterialCardView_checkedIconMargin = 0x00003559;
        public static final int MaterialCardView_checkedIconSize = 0x0000355a;
        public static final int MaterialCardView_checkedIconTint = 0x0000355b;
        public static final int MaterialCardView_rippleColor = 0x0000355c;
        public static final int MaterialCardView_shapeAppearance = 0x0000355d;
        public static final int MaterialCardView_shapeAppearanceOverlay = 0x0000355e;
        public static final int MaterialCardView_state_dragged = 0x0000355f;
        public static final int MaterialCardView_strokeColor = 0x00003560;
        public static final int MaterialCardView_strokeWidth = 0x00003561;
        public static final int MaterialCheckBox_buttonTint = 0x00003562;
        public static final int MaterialCheckBox_useMaterialThemeColors = 0x00003563;
        /**
         * The mh fields at 0x3564 through 0x3568 pair name for name with the srl fields at 0x3569
         * through 0x356d, each pair five apart. They are still separate constants, so code that
         * reads one value will not match the other.
         */
        public static final int MaterialHeader_mhPrimaryColor = 0x00003564;
        public static final int MaterialHeader_mhScrollableWhenRefreshing = 0x00003565;
        public static final int MaterialHeader_mhShadowColor = 0x00003566;
        public static final int MaterialHeader_mhShadowRadius = 0x00003567;
        public static final int MaterialHeader_mhShowBezierWave = 0x00003568;
        public static final int MaterialHeader_srlPrimaryColor = 0x00003569;
        public static final int MaterialHeader_srlScrollableWhenRefreshing = 0x0000356a;
        public static final int MaterialHeader_srlShadowColor = 0x0000356b;
        public static final int MaterialHeader_srlShadowRadius = 0x0000356c;
        public static final int MaterialHeader_srlShowBezierWave = 0x0000356d;
        public static final int MaterialRadioButton_buttonTint = 0x0000356e;
        public static final int MaterialRadioButton_useMaterialThemeColors = 0x0000356f;
        public static final int MaterialShape_shapeAppearance = 0x00003570;
        public static final int MaterialShape_shapeAppearanceOverlay = 0x00003571;
        public static final int MaterialTextAppearance_android_letterSpacing = 0x00003572;
        public static final int MaterialTextAppearance_android_lineHeight = 0x00003573;
        public static final int MaterialTextAppearance_lineHeight = 0x00003574;
        /**
         * MaterialTextView_android_textAppearance is 0x3575, lower than android_lineHeight at
         * 0x3576, even though it is listed after it.
         */
        public static final int MaterialTextView_android_lineHeight = 0x00003576;
        public static final int MaterialTextView_android_textAppearance = 0x00003575;
        public static final int MaterialTextView_lineHeight = 0x00003577;
        public static final int MaterialTimePicker_clockIcon = 0x00003578;
        public static final int MaterialTimePicker_keyboardIcon = 0x00003579;
        public static final int MaterialToolbar_navigationIconTint = 0x0000357a;
        public static final int MaterialToolbar_subtitleCentered = 0x0000357b;
        public static final int MaterialToolbar_titleCentered = 0x0000357c;
        /**
         * In value order the MenuGroup fields run enabled 0x357d, id 0x357e, visible 0x357f,
         * menuCategory 0x3580, orderInCategory 0x3581, checkableBehavior 0x3582.
         */
        public static final int MenuGroup_android_checkableBehavior = 0x00003582;
        public static final int MenuGroup_android_enabled = 0x0000357d;
        public static final int MenuGroup_android_id = 0x0000357e;
        public static final int MenuGroup_android_menuCategory = 0x00003580;
        public static final int MenuGroup_android_orderInCategory = 0x00003581;
        public static final int MenuGroup_android_visible = 0x0000357f;
        /**
         * The MenuItem fields without an android_ prefix hold 0x3590 through 0x3599. Name sorting
         * interleaves them with the android_ fields, which hold 0x3583 through 0x358f, with
         * android_icon lowest at 0x3583.
         */
        public static final int MenuItem_actionLayout = 0x00003590;
        public static final int MenuItem_actionProviderClass = 0x00003591;
        public static final int MenuItem_actionViewClass = 0x00003592;
        public static final int MenuItem_alphabeticModifiers = 0x00003593;
        public static final int MenuItem_android_alphabeticShortcut = 0x0000358c;
        public static final int MenuItem_android_checkable = 0x0000358e;
        public static final int MenuItem_android_checked = 0x00003586;
        public static final int MenuItem_android_enabled = 0x00003584;
        public static final int MenuItem_android_icon = 0x00003583;
        public static final int MenuItem_android_id = 0x00003585;
        public static final int MenuItem_android_menuCategory = 0x00003588;
        public static final int MenuItem_android_numericShortcut = 0x0000358d;
        public static final int MenuItem_android_onClick = 0x0000358f;
        public static final int MenuItem_android_orderInCategory = 0x00003589;
        public static final int MenuItem_android_title = 0x0000358a;
        public static final int MenuItem_android_titleCondensed = 0x0000358b;
        public static final int MenuItem_android_visible = 0x00003587;
        public static final int MenuItem_contentDescription = 0x00003594;
        public static final int MenuItem_iconTint = 0x00003595;
        public static final int MenuItem_iconTintMode = 0x00003596;
        public static final int MenuItem_numericModifiers = 0x00003597;
        public static final int MenuItem_showAsAction = 0x00003598;
        public static final int MenuItem_tooltipText = 0x00003599;
        public static final int MenuView_android_headerBackground = 0x0000359e;
        public static final int MenuView_android_horizontalDivider = 0x0000359c;
        public static final int MenuView_android_itemBackground = 0x0000359f;
        public static final int MenuView_android_itemIconDisabledAlpha = 0x000035a0;
        public static final int MenuView_android_itemTextAppearance = 0x0000359b;
        public static final int MenuView_android_verticalDivider = 0x0000359d;
        public static final int MenuView_android_windowAnimationStyle = 0x0000359a;
        public static final int MenuView_preserveIconSpacing = 0x000035a1;
        public static final int MenuView_subMenuArrow = 0x000035a2;
        public static final int MockView_mock_diagonalsColor = 0x000035a3;
        public static final int MockView_mock_label = 0x000035a4;
        public static final int MockView_mock_labelBackgroundColor = 0x000035a5;
        public static final int MockView_mock_labelColor = 0x000035a6;
        public static final int MockView_mock_showDiagonals = 0x000035a7;
        public static final int MockView_mock_showLabel = 0x000035a8;
        /**
         * The MotionHelper fields, 0x35af and 0x35b0, are listed before the Motion_ fields at
         * 0x35a9 through 0x35ab. No field here uses 0x35ac through 0x35ae.
         */
        public static final int MotionHelper_onHide = 0x000035af;
        public static final int MotionHelper_onShow = 0x000035b0;
        public static final int MotionLayout_applyMotionScene = 0x000035b1;
        public static final int MotionLayout_currentState = 0x000035b2;
        public static final int MotionLayout_layoutDescription = 0x000035b3;
        public static final int MotionLayout_motionDebug = 0x000035b4;
        public static final int MotionLayout_motionProgress = 0x000035b5;
        public static final int MotionLayout_showPaths = 0x000035b6;
        public static final int MotionScene_defaultDuration = 0x000035b7;
        public static final int MotionScene_layoutDuringTransition = 0x000035b8;
        /**
         * MotionTelltales_telltales_velocityMode, at 0x35bb, holds the highest value in the class.
         */
        public static final int MotionTelltales_telltales_tailColor = 0x000035b9;
        public static final int MotionTelltales_telltales_tailScale = 0x000035ba;
        public static final int MotionTelltales_telltales_velocityMode = 0x000035bb;
        public static final int Motion_animate_relativeTo = 0x000035a9;
        public static final int Motion_drawPath = 0x000035aa;
        public static final int Motion_motionPathRotate = 0x000035ab;
    }
}
