package com.dormelin.weeye;

// Holds a run of the nested styleable resource-id constants of the R2 class.
public final class R2 {
	/**
	 * Every field here is a static final int set from a literal, so each is a compile-time
	 * constant. javac copies the value into every class that reads it, and such a field can serve
	 * as a switch case label or an annotation argument. Changing a value here does not reach
	 * already compiled callers until they are rebuilt too.
	 */
	public static final class styleable {
		
		/**
		 * Fields are listed in ASCII order of their names, not in order of value, so a line's
		 * position says nothing about its number. Uppercase letters sort before the underscore,
		 * which puts every ConstraintSet_ name ahead of every Constraint_ name. Yet the
		 * ConstraintSet_ values run higher: 0x336e through 0x338a here, 29 consecutive values for
		 * 29 names with no repeats.
		 */
		public static final int ConstraintSet_layout_constraintRight_toLeftOf =	0x336e;
      public static final int ConstraintSet_layout_constraintRight_toRightOf =	0x336f;
      public static final int ConstraintSet_layout_constraintStart_toEndOf =	0x3370;
      public static final int ConstraintSet_layout_constraintStart_toStartOf =	0x3371;
      public static final int ConstraintSet_layout_constraintTag =	0x3372;
      public static final int ConstraintSet_layout_constraintTop_creator =	0x3373;
      public static final int ConstraintSet_layout_constraintTop_toBottomOf =	0x3374;
      public static final int ConstraintSet_layout_constraintTop_toTopOf =	0x3375;
      public static final int ConstraintSet_layout_constraintVertical_bias =	0x3376;
      public static final int ConstraintSet_layout_constraintVertical_chainStyle =	0x3377;
      public static final int ConstraintSet_layout_constraintVertical_weight =	0x3378;
      public static final int ConstraintSet_layout_constraintWidth_default =	0x3379;
      public static final int ConstraintSet_layout_constraintWidth_max =	0x337a;
      public static final int ConstraintSet_layout_constraintWidth_min =	0x337b;
      public static final int ConstraintSet_layout_constraintWidth_percent =	0x337c;
      public static final int ConstraintSet_layout_editor_absoluteX =	0x337d;
      public static final int ConstraintSet_layout_editor_absoluteY =	0x337e;
      public static final int ConstraintSet_layout_goneMarginBottom =	0x337f;
      public static final int ConstraintSet_layout_goneMarginEnd =	0x3380;
      public static final int ConstraintSet_layout_goneMarginLeft =	0x3381;
      public static final int ConstraintSet_layout_goneMarginRight =	0x3382;
      public static final int ConstraintSet_layout_goneMarginStart =	0x3383;
      public static final int ConstraintSet_layout_goneMarginTop =	0x3384;
      public static final int ConstraintSet_motionProgress =	0x3385;
      public static final int ConstraintSet_motionStagger =	0x3386;
      public static final int ConstraintSet_pathMotionArc =	0x3387;
      public static final int ConstraintSet_pivotAnchor =	0x3388;
      public static final int ConstraintSet_transitionEasing =	0x3389;
      public static final int ConstraintSet_transitionPathRotate =	0x338a;
      /**
       * Within the Constraint_ group the android_ names sort first, but their values are
       * scattered. Alpha, listed first, is 0x325d, while orientation, listed much later, is the
       * lowest at 0x3250. Guessing a value from its neighbours in this listing gives the wrong
       * attribute.
       */
      public static final int Constraint_android_alpha =	0x325d;
      public static final int Constraint_android_elevation =	0x326a;
      public static final int Constraint_android_id =	0x3251;
      public static final int Constraint_android_layout_height =	0x3254;
      public static final int Constraint_android_layout_marginBottom =	0x3258;
      public static final int Constraint_android_layout_marginEnd =	0x3268;
      public static final int Constraint_android_layout_marginLeft =	0x3255;
      public static final int Constraint_android_layout_marginRight =	0x3257;
      public static final int Constraint_android_layout_marginStart =	0x3267;
      public static final int Constraint_android_layout_marginTop =	0x3256;
      public static final int Constraint_android_layout_width =	0x3253;
      public static final int Constraint_android_maxHeight =	0x325a;
      public static final int Constraint_android_maxWidth =	0x3259;
      public static final int Constraint_android_minHeight =	0x325c;
      public static final int Constraint_android_minWidth =	0x325b;
      /**
       * 0x3250 is 12880 in decimal, the lowest value of the Constraint_ group; id follows at
       * 0x3251 and visibility at 0x3252.
       */
      public static final int Constraint_android_orientation =	0x3250;
      public static final int Constraint_android_rotation =	0x3264;
      public static final int Constraint_android_rotationX =	0x3265;
      public static final int Constraint_android_rotationY =	0x3266;
      public static final int Constraint_android_scaleX =	0x3262;
      public static final int Constraint_android_scaleY =	0x3263;
      public static final int Constraint_android_transformPivotX =	0x325e;
      public static final int Constraint_android_transformPivotY =	0x325f;
      public static final int Constraint_android_translationX =	0x3260;
      public static final int Constraint_android_translationY =	0x3261;
      public static final int Constraint_android_translationZ =	0x3269;
      public static final int Constraint_android_visibility =	0x3252;
      public static final int Constraint_animate_relativeTo =	0x326b;
      public static final int Constraint_barrierAllowsGoneWidgets =	0x326c;
      public static final int Constraint_barrierDirection =	0x326d;
      public static final int Constraint_barrierMargin =	0x326e;
      public static final int Constraint_chainUseRtl =	0x326f;
      public static final int Constraint_constraint_referenced_ids =	0x3270;
      public static final int Constraint_constraint_referenced_tags =	0x3271;
      public static final int Constraint_drawPath =	0x3272;
      public static final int Constraint_flow_firstHorizontalBias =	0x3273;
      public static final int Constraint_flow_firstHorizontalStyle =	0x3274;
      public static final int Constraint_flow_firstVerticalBias =	0x3275;
      public static final int Constraint_flow_firstVerticalStyle =	0x3276;
      public static final int Constraint_flow_horizontalAlign =	0x3277;
      public static final int Constraint_flow_horizontalBias =	0x3278;
      public static final int Constraint_flow_horizontalGap =	0x3279;
      public static final int Constraint_flow_horizontalStyle =	0x327a;
      public static final int Constraint_flow_lastHorizontalBias =	0x327b;
      public static final int Constraint_flow_lastHorizontalStyle =	0x327c;
      public static final int Constraint_flow_lastVerticalBias =	0x327d;
      public static final int Constraint_flow_lastVerticalStyle =	0x327e;
      public static final int Constraint_flow_maxElementsWrap =	0x327f;
      public static final int Constraint_flow_verticalAlign =	0x3280;
      public static final int Constraint_flow_verticalBias =	0x3281;
      public static final int Constraint_flow_verticalGap =	0x3282;
      public static final int Constraint_flow_verticalStyle =	0x3283;
      public static final int Constraint_flow_wrapMode =	0x3284;
      public static final int Constraint_layout_constrainedHeight =	0x3285;
      public static final int Constraint_layout_constrainedWidth =	0x3286;
      public static final int Constraint_layout_constraintBaseline_creator =	0x3287;
      public static final int Constraint_layout_constraintBaseline_toBaselineOf =	0x3288;
      public static final int Constraint_layout_constraintBottom_creator =	0x3289;
      public static final int Constraint_layout_constraintBottom_toBottomOf =	0x328a;
      public static final int Constraint_layout_constraintBottom_toTopOf =	0x328b;
      public static final int Constraint_layout_constraintCircle =	0x328c;
      public static final int Constraint_layout_constraintCircleAngle =	0x328d;
      public static final int Constraint_layout_constraintCircleRadius =	0x328e;
      public static final int Constraint_layout_constraintDimensionRatio =	0x328f;
      public static final int Constraint_layout_constraintEnd_toEndOf =	0x3290;
      public static final int Constraint_layout_constraintEnd_toStartOf =	0x3291;
      public static final int Constraint_layout_constraintGuide_begin =	0x3292;
      public static final int Constraint_layout_constraintGuide_end =	0x3293;
      public static final int Constraint_layout_constraintGuide_percent =	0x3294;
      public static final int Constraint_layout_constraintHeight_default =	0x3295;
      public static final int Constraint_layout_constraintHeight_max =	0x3296;
      public static final int Constraint_layout_constraintHeight_min =	0x3297;
      public static final int Constraint_layout_constraintHeight_percent =	0x3298;
      public static final int Constraint_layout_constraintHorizontal_bias =	0x3299;
      public static final int Constraint_layout_constraintHorizontal_chainStyle =	0x329a;
      public static final int Constraint_layout_constraintHorizontal_weight =	0x329b;
      public static final int Constraint_layout_constraintLeft_creator =	0x329c;
      public static final int Constraint_layout_constraintLeft_toLeftOf =	0x329d;
      public static final int Constraint_layout_constraintLeft_toRightOf =	0x329e;
      public static final int Constraint_layout_constraintRight_creator =	0x329f;
      public static final int Constraint_layout_constraintRight_toLeftOf =	0x32a0;
      public static final int Constraint_layout_constraintRight_toRightOf =	0x32a1;
      public static final int Constraint_layout_constraintStart_toEndOf =	0x32a2;
      public static final int Constraint_layout_constraintStart_toStartOf =	0x32a3;
      public static final int Constraint_layout_constraintTag =	0x32a4;
      public static final int Constraint_layout_constraintTop_creator =	0x32a5;
      public static final int Constraint_layout_constraintTop_toBottomOf =	0x32a6;
      public static final int Constraint_layout_constraintTop_toTopOf =	0x32a7;
      public static final int Constraint_layout_constraintVertical_bias =	0x32a8;
      public static final int Constraint_layout_constraintVertical_chainStyle =	0x32a9;
      public static final int Constraint_layout_constraintVertical_weight =	0x32aa;
      public static final int Constraint_layout_constraintWidth_default =	0x32ab;
      public static final int Constraint_layout_constraintWidth_max =	0x32ac;
      public static final int Constraint_layout_constraintWidth_min =	0x32ad;
      public static final int Constraint_layout_constraintWidth_percent =	0x32ae;
      public static final int Constraint_layout_editor_absoluteX =	0x32af;
      public static final int Constraint_layout_editor_absoluteY =	0x32b0;
      public static final int Constraint_layout_goneMarginBottom =	0x32b1;
      public static final int Constraint_layout_goneMarginEnd =	0x32b2;
      public static final int Constraint_layout_goneMarginLeft =	0x32b3;
      public static final int Constraint_layout_goneMarginRight =	0x32b4;
      public static final int Constraint_layout_goneMarginStart =	0x32b5;
      public static final int Constraint_layout_goneMarginTop =	0x32b6;
      public static final int Constraint_motionProgress =	0x32b7;
      public static final int Constraint_motionStagger =	0x32b8;
      public static final int Constraint_pathMotionArc =	0x32b9;
      public static final int Constraint_pivotAnchor =	0x32ba;
      public static final int Constraint_transitionEasing =	0x32bb;
      public static final int Constraint_transitionPathRotate =	0x32bc;
      /**
       * This closes the Constraint_ group at 0x32bd, which is 12880 + 109 = 12989. The group holds
       * 110 names on 110 consecutive values from 0x3250, so any new value chosen inside that range
       * equals an existing constant.
       */
      public static final int Constraint_visibilityMode =	0x32bd;
      /**
       * CoordinatorLayout_Layout_ names sort before CoordinatorLayout_keylines because 'L'
       * precedes 'k' in ASCII. In value the order is reversed: keylines and statusBarBackground
       * take 0x338b and 0x338c, and the Layout_ entries follow from 0x338d to 0x3393.
       */
      public static final int CoordinatorLayout_Layout_android_layout_gravity =	0x338d;
      public static final int CoordinatorLayout_Layout_layout_anchor =	0x338e;
      public static final int CoordinatorLayout_Layout_layout_anchorGravity =	0x338f;
      public static final int CoordinatorLayout_Layout_layout_behavior =	0x3390;
      public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges =	0x3391;
      public static final int CoordinatorLayout_Layout_layout_insetEdge =	0x3392;
      public static final int CoordinatorLayout_Layout_layout_keyline =	0x3393;
      /**
       * 0x338b directly follows ConstraintSet_transitionPathRotate at 0x338a, so the numbering
       * continues across group boundaries here without a gap.
       */
      public static final int CoordinatorLayout_keylines =	0x338b;
      public static final int CoordinatorLayout_statusBarBackground =	0x338c;
      public static final int CropImageView_highlightColor =	0x3394;
      public static final int CropImageView_showCircle =	0x3395;
      public static final int CropImageView_showHandles =	0x3396;
      public static final int CropImageView_showThirds =	0x3397;
      public static final int CustomAttribute_attributeName =	0x3398;
      public static final int CustomAttribute_customBoolean =	0x3399;
      public static final int CustomAttribute_customColorDrawableValue =	0x339a;
      public static final int CustomAttribute_customColorValue =	0x339b;
      public static final int CustomAttribute_customDimension =	0x339c;
      public static final int CustomAttribute_customFloatValue =	0x339d;
      public static final int CustomAttribute_customIntegerValue =	0x339e;
      public static final int CustomAttribute_customPixelDimension =	0x339f;
      public static final int CustomAttribute_customStringValue =	0x33a0;
      public static final int CustomVisibleView_visible_mode =	0x33a1;
      public static final int DrawerArrowToggle_arrowHeadLength =	0x33a2;
      public static final int DrawerArrowToggle_arrowShaftLength =	0x33a3;
      public static final int DrawerArrowToggle_barLength =	0x33a4;
      public static final int DrawerArrowToggle_color =	0x33a5;
      public static final int DrawerArrowToggle_drawableSize =	0x33a6;
      public static final int DrawerArrowToggle_gapBetweenBars =	0x33a7;
      public static final int DrawerArrowToggle_spinBars =	0x33a8;
      public static final int DrawerArrowToggle_thickness =	0x33a9;
      /**
       * The EasyNavigationBar_Easy_ entries are numbered in name order, 0x33aa to 0x33ca, which is
       * 33 consecutive values for the 33 names.
       */
      public static final int EasyNavigationBar_Easy_centerAlignBottom =	0x33aa;
      public static final int EasyNavigationBar_Easy_centerAsFragment =	0x33ab;
      public static final int EasyNavigationBar_Easy_centerIconSize =	0x33ac;
      public static final int EasyNavigationBar_Easy_centerLayoutBottomMargin =	0x33ad;
      public static final int EasyNavigationBar_Easy_centerLayoutHeight =	0x33ae;
      public static final int EasyNavigationBar_Easy_centerLayoutRule =	0x33af;
      public static final int EasyNavigationBar_Easy_centerNormalTextColor =	0x33b0;
      public static final int EasyNavigationBar_Easy_centerSelectTextColor =	0x33b1;
      public static final int EasyNavigationBar_Easy_centerTextSize =	0x33b2;
      public static final int EasyNavigationBar_Easy_centerTextTopMargin =	0x33b3;
      public static final int EasyNavigationBar_Easy_hasPadding =	0x33b4;
      public static final int EasyNavigationBar_Easy_hintPointLeft =	0x33b5;
      public static final int EasyNavigationBar_Easy_hintPointSize =	0x33b6;
      public static final int EasyNavigationBar_Easy_hintPointTop =	0x33b7;
      public static final int EasyNavigationBar_Easy_lineColor =	0x33b8;
      public static final int EasyNavigationBar_Easy_lineHeight =	0x33b9;
      public static final int EasyNavigationBar_Easy_msgPointColor =	0x33ba;
      public static final int EasyNavigationBar_Easy_msgPointLeft =	0x33bb;
      public static final int EasyNavigationBar_Easy_msgPointMoreHeight =	0x33bc;
      public static final int EasyNavigationBar_Easy_msgPointMoreRadius =	0x33bd;
      public static final int EasyNavigationBar_Easy_msgPointMoreWidth =	0x33be;
      public static final int EasyNavigationBar_Easy_msgPointSize =	0x33bf;
      public static final int EasyNavigationBar_Easy_msgPointTextSize =	0x33c0;
      public static final int EasyNavigationBar_Easy_msgPointTop =	0x33c1;
      public static final int EasyNavigationBar_Easy_navigationBackground =	0x33c2;
      public static final int EasyNavigationBar_Easy_navigationHeight =	0x33c3;
      public static final int EasyNavigationBar_Easy_scaleType =	0x33c4;
      public static final int EasyNavigationBar_Easy_tabIconSize =	0x33c5;
      public static final int EasyNavigationBar_Easy_tabNormalColor =	0x33c6;
      public static final int EasyNavigationBar_Easy_tabSelectColor =	0x33c7;
      public static final int EasyNavigationBar_Easy_tabTextSize =	0x33c8;
      public static final int EasyNavigationBar_Easy_tabTextTop =	0x33c9;
      public static final int EasyNavigationBar_Easy_textSizeType =	0x33ca;
      /**
       * The Behavior_Layout_ entries are listed first but hold the two highest values of the
       * ExtendedFloatingActionButton_ group, 0x33d1 and 0x33d2. The six plain entries take 0x33cb
       * to 0x33d0.
       */
      public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide =	0x33d1;
      public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink =	0x33d2;
      public static final int ExtendedFloatingActionButton_collapsedSize =	0x33cb;
      public static final int ExtendedFloatingActionButton_elevation =	0x33cc;
      public static final int ExtendedFloatingActionButton_extendMotionSpec =	0x33cd;
      public static final int ExtendedFloatingActionButton_hideMotionSpec =	0x33ce;
      public static final int ExtendedFloatingActionButton_showMotionSpec =	0x33cf;
      public static final int ExtendedFloatingActionButton_shrinkMotionSpec =	0x33d0;
      /**
       * FlexboxLayout_Layout_ names are listed before FlexboxLayout_alignContent yet numbered
       * after the plain FlexboxLayout_ entries. The eleven plain ones take 0x33d3 to 0x33dd and
       * the ten Layout_ ones take 0x33de to 0x33e7.
       */
      public static final int FlexboxLayout_Layout_layout_alignSelf =	0x33de;
      public static final int FlexboxLayout_Layout_layout_flexBasisPercent =	0x33df;
      public static final int FlexboxLayout_Layout_layout_flexGrow =	0x33e0;
      public static final int FlexboxLayout_Layout_layout_flexShrink =	0x33e1;
      public static final int FlexboxLayout_Layout_layout_maxHeight =	0x33e2;
      public static final int FlexboxLayout_Layout_layout_maxWidth =	0x33e3;
      public static final int FlexboxLayout_Layout_layout_minHeight =	0x33e4;
      public static final int FlexboxLayout_Layout_layout_minWidth =	0x33e5;
      public static final int FlexboxLayout_Layout_layout_order =	0x33e6;
      public static final int FlexboxLayout_Layout_layout_wrapBefore =	0x33e7;
      public static final int FlexboxLayout_alignContent =	0x33d3;
      public static final int FlexboxLayout_alignItems =	0x33d4;
      public static final int FlexboxLayout_dividerDrawable =	0x33d5;
      public static final int FlexboxLayout_dividerDrawableHorizontal =	0x33d6;
      public static final int FlexboxLayout_dividerDrawableVertical =	0x33d7;
      public static final int FlexboxLayout_flexDirection =	0x33d8;
      public static final int FlexboxLayout_flexWrap =	0x33d9;
      public static final int FlexboxLayout_justifyContent =	0x33da;
      public static final int FlexboxLayout_showDivider =	0x33db;
      public static final int FlexboxLayout_showDividerHorizontal =	0x33dc;
      public static final int FlexboxLayout_showDividerVertical =	0x33dd;
      /**
       * This takes 0x33f9, one past the last plain FloatingActionButton_ entry, useCompatPadding
       * at 0x33f8. The seventeen plain entries run from 0x33e8 to 0x33f8.
       */
      public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide =	0x33f9;
      public static final int FloatingActionButton_android_enabled =	0x33e8;
      public static final int FloatingActionButton_backgroundTint =	0x33e9;
      public static final int FloatingActionButton_backgroundTintMode =	0x33ea;
      public static final int FloatingActionButton_borderWidth =	0x33eb;
      public static final int FloatingActionButton_elevation =	0x33ec;
      public static final int FloatingActionButton_ensureMinTouchTargetSize =	0x33ed;
      public static final int FloatingActionButton_fabCustomSize =	0x33ee;
      public static final int FloatingActionButton_fabSize =	0x33ef;
      public static final int FloatingActionButton_hideMotionSpec =	0x33f0;
      public static final int FloatingActionButton_hoveredFocusedTranslationZ =	0x33f1;
      public static final int FloatingActionButton_maxImageSize =	0x33f2;
      public static final int FloatingActionButton_pressedTranslationZ =	0x33f3;
      public static final int FloatingActionButton_rippleColor =	0x33f4;
      public static final int FloatingActionButton_shapeAppearance =	0x33f5;
      public static final int FloatingActionButton_shapeAppearanceOverlay =	0x33f6;
      public static final int FloatingActionButton_showMotionSpec =	0x33f7;
      public static final int FloatingActionButton_useCompatPadding =	0x33f8;
      public static final int FlowLayout_itemSpacing =	0x33fa;
      public static final int FlowLayout_lineSpacing =	0x33fb;
      /**
       * FontFamilyFont_ sorts before FontFamily_ because 'F' precedes '_', yet FontFamily_ holds
       * 0x33fc to 0x3402 and FontFamilyFont_ continues from 0x3403. Within this group the android_
       * entries are not numbered in name order: font 0x3403, fontWeight 0x3404, fontStyle 0x3405,
       * ttcIndex 0x3406, fontVariationSettings 0x3407.
       */
      public static final int FontFamilyFont_android_font =	0x3403;
      public static final int FontFamilyFont_android_fontStyle =	0x3405;
      public static final int FontFamilyFont_android_fontVariationSettings =	0x3407;
      public static final int FontFamilyFont_android_fontWeight =	0x3404;
      public static final int FontFamilyFont_android_ttcIndex =	0x3406;
      /**
       * The unprefixed font, fontStyle, fontVariationSettings, fontWeight and ttcIndex are
       * separate constants from the android_ ones with the same suffix. They are numbered 0x3408
       * to 0x340c, so taking the wrong one of a pair refers to a different id.
       */
      public static final int FontFamilyFont_font =	0x3408;
      public static final int FontFamilyFont_fontStyle =	0x3409;
      public static final int FontFamilyFont_fontVariationSettings =	0x340a;
      public static final int FontFamilyFont_fontWeight =	0x340b;
      public static final int FontFamilyFont_ttcIndex =	0x340c;
      public static final int FontFamily_fontProviderAuthority =	0x33fc;
      public static final int FontFamily_fontProviderCerts =	0x33fd;
      public static final int FontFamily_fontProviderFetchStrategy =	0x33fe;
      public static final int FontFamily_fontProviderFetchTimeout =	0x33ff;
      public static final int FontFamily_fontProviderPackage =	0x3400;
      public static final int FontFamily_fontProviderQuery =	0x3401;
      public static final int FontFamily_fontProviderSystemFontFamily =	0x3402;
      public static final int ForegroundLinearLayout_android_foreground =	0x340d;
      public static final int ForegroundLinearLayout_android_foregroundGravity =	0x340e;
      public static final int ForegroundLinearLayout_foregroundInsidePadding =	0x340f;
      /**
       * FragmentContainerView_ entries (0x3413, 0x3414) are listed before Fragment_ but numbered
       * after it, because 'C' sorts before '_' in the names.
       */
      public static final int FragmentContainerView_android_name =	0x3413;
      public static final int FragmentContainerView_android_tag =	0x3414;
      /**
       * Fragment_android_name is the lowest of the three at 0x3410, ahead of id (0x3411) and tag
       * (0x3412), despite being listed second.
       */
      public static final int Fragment_android_id =	0x3411;
      public static final int Fragment_android_name =	0x3410;
      public static final int Fragment_android_tag =	0x3412;
      /**
       * The GenericDraweeHierarchy_ entries are numbered in name order, 0x3415 to 0x3431, which is
       * 0x1c + 1 = 29 consecutive values for the 29 names. roundedCornerRadius comes after
       * roundWithOverlayColor because 'W' sorts before 'e'.
       */
      public static final int GenericDraweeHierarchy_actualImageScaleType =	0x3415;
      public static final int GenericDraweeHierarchy_backgroundImage =	0x3416;
      public static final int GenericDraweeHierarchy_fadeDuration =	0x3417;
      public static final int GenericDraweeHierarchy_failureImage =	0x3418;
      public static final int GenericDraweeHierarchy_failureImageScaleType =	0x3419;
      public static final int GenericDraweeHierarchy_overlayImage =	0x341a;
      public static final int GenericDraweeHierarchy_placeholderImage =	0x341b;
      public static final int GenericDraweeHierarchy_placeholderImageScaleType =	0x341c;
      public static final int GenericDraweeHierarchy_pressedStateOverlayImage =	0x341d;
      public static final int GenericDraweeHierarchy_progressBarAutoRotateInterval =	0x341e;
      public static final int GenericDraweeHierarchy_progressBarImage =	0x341f;
      public static final int GenericDraweeHierarchy_progressBarImageScaleType =	0x3420;
      public static final int GenericDraweeHierarchy_retryImage =	0x3421;
      public static final int GenericDraweeHierarchy_retryImageScaleType =	0x3422;
      public static final int GenericDraweeHierarchy_roundAsCircle =	0x3423;
      public static final int GenericDraweeHierarchy_roundBottomEnd =	0x3424;
      public static final int GenericDraweeHierarchy_roundBottomLeft =	0x3425;
      public static final int GenericDraweeHierarchy_roundBottomRight =	0x3426;
      public static final int GenericDraweeHierarchy_roundBottomStart =	0x3427;
      public static final int GenericDraweeHierarchy_roundTopEnd =	0x3428;
      public static final int GenericDraweeHierarchy_roundTopLeft =	0x3429;
      public static final int GenericDraweeHierarchy_roundTopRight =	0x342a;
      public static final int GenericDraweeHierarchy_roundTopStart =	0x342b;
      public static final int GenericDraweeHierarchy_roundWithOverlayColor =	0x342c;
      public static final int GenericDraweeHierarchy_roundedCornerRadius =	0x342d;
      public static final int GenericDraweeHierarchy_roundingBorderColor =	0x342e;
      public static final int GenericDraweeHierarchy_roundingBorderPadding =	0x342f;
      public static final int GenericDraweeHierarchy_roundingBorderWidth =	0x3430;
      public static final int GenericDraweeHierarchy_viewAspectRatio =	0x3431;
      /**
       * GradientColorItem_ is listed ahead of GradientColor_ but numbered after it. GradientColor_
       * spans 0x3432 to 0x343d, and the two item entries take 0x343e and 0x343f.
       */
      public static final int GradientColorItem_android_color =	0x343e;
      public static final int GradientColorItem_android_offset =	0x343f;
      /**
       * Within GradientColor_ the values do not follow the names: startColor is lowest at 0x3432,
       * then endColor 0x3433, type 0x3434, centerX 0x3435, with centerColor only at 0x3439.
       */
      public static final int GradientColor_android_centerColor =	0x3439;
      public static final int GradientColor_android_centerX =	0x3435;
      public static final int GradientColor_android_centerY =	0x3436;
      public static final int GradientColor_android_endColor =	0x3433;
      public static final int GradientColor_android_endX =	0x343c;
      public static final int GradientColor_android_endY =	0x343d;
      public static final int GradientColor_android_gradientRadius =	0x3437;
      public static final int GradientColor_android_startColor =	0x3432;
      public static final int GradientColor_android_startX =	0x343a;
      public static final int GradientColor_android_startY =	0x343b;
      public static final int GradientColor_android_tileMode =	0x3438;
      public static final int GradientColor_android_type =	0x3434;
      /**
       * GridLayout_Layout_ values run from 0x3447 (layout_width) to 0x3454. The android_ margins
       * inside it are not in name order: marginBottom is 0x344d, after marginRight at 0x344c and
       * marginTop at 0x344b.
       */
      public static final int GridLayout_Layout_android_layout_height =	0x3448;
      public static final int GridLayout_Layout_android_layout_margin =	0x3449;
      public static final int GridLayout_Layout_android_layout_marginBottom =	0x344d;
      public static final int GridLayout_Layout_android_layout_marginLeft =	0x344a;
      public static final int GridLayout_Layout_android_layout_marginRight =	0x344c;
      public static final int GridLayout_Layout_android_layout_marginTop =	0x344b;
      public static final int GridLayout_Layout_android_layout_width =	0x3447;
      public static final int GridLayout_Layout_layout_column =	0x344e;
      public static final int GridLayout_Layout_layout_columnSpan =	0x344f;
      public static final int GridLayout_Layout_layout_columnWeight =	0x3450;
      public static final int GridLayout_Layout_layout_gravity =	0x3451;
      public static final int GridLayout_Layout_layout_row =	0x3452;
      public static final int GridLayout_Layout_layout_rowSpan =	0x3453;
      public static final int GridLayout_Layout_layout_rowWeight =	0x3454;
      /**
       * GridLayout_alignmentMode is 0x3440, below every GridLayout_Layout_ value, even though it
       * is listed after them.
       */
      public static final int GridLayout_alignmentMode =	0x3440;
		
	}	
}
