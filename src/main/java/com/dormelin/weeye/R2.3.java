package com.dormelin.weeye;

/**
 * Every constant here is a compile-time constant, so Java copies its value into each class that
 * reads it rather than looking it up at run time. If a value changes, every user must be
 * recompiled. A class built against the old number keeps the old number with no error.
 */
public final class R2 {
  /**
   * Each value in this class is distinct, and 13756 through 14095 are each used exactly once.
   * Because the entries are constants, they can serve as switch case labels. Two entries sharing a
   * value would make a switch on both fail to compile as a duplicate case label, so keep values
   * unique when adding or editing entries.
   */
  public static final class styleable {
    /**
     * The Motion entries run 13740 to 13742, and the next group listed starts at 13756.
     */
    public static final int Motion_motionStagger = 13740;
    public static final int Motion_pathMotionArc = 13741;
    public static final int Motion_transitionEasing = 13742;
    public static final int NavigationBarView_backgroundTint = 13756;
    /**
     * The same attribute name in different groups gets a different constant. elevation is 13757
     * under NavigationBarView, 13772 under NavigationView and 14091 under SnackbarLayout. Always
     * pick the constant whose group prefix matches the view being read.
     */
    public static final int NavigationBarView_elevation = 13757;
    public static final int NavigationBarView_itemBackground = 13758;
    public static final int NavigationBarView_itemIconSize = 13759;
    public static final int NavigationBarView_itemIconTint = 13760;
    public static final int NavigationBarView_itemRippleColor = 13761;
    public static final int NavigationBarView_itemTextAppearanceActive = 13762;
    public static final int NavigationBarView_itemTextAppearanceInactive = 13763;
    public static final int NavigationBarView_itemTextColor = 13764;
    public static final int NavigationBarView_labelVisibilityMode = 13765;
    public static final int NavigationBarView_menu = 13766;
    public static final int NavigationRailView_headerLayout = 13767;
    public static final int NavigationRailView_menuGravity = 13768;
    /**
     * NavigationView's android_ entries take the group's first three values, 13769 to 13771. The
     * remaining entries carry on from 13772 in name order.
     */
    public static final int NavigationView_android_background = 13769;
    public static final int NavigationView_android_fitsSystemWindows = 13770;
    public static final int NavigationView_android_maxWidth = 13771;
    public static final int NavigationView_elevation = 13772;
    public static final int NavigationView_headerLayout = 13773;
    public static final int NavigationView_itemBackground = 13774;
    public static final int NavigationView_itemHorizontalPadding = 13775;
    public static final int NavigationView_itemIconPadding = 13776;
    public static final int NavigationView_itemIconSize = 13777;
    public static final int NavigationView_itemIconTint = 13778;
    public static final int NavigationView_itemMaxLines = 13779;
    public static final int NavigationView_itemShapeAppearance = 13780;
    public static final int NavigationView_itemShapeAppearanceOverlay = 13781;
    public static final int NavigationView_itemShapeFillColor = 13782;
    public static final int NavigationView_itemShapeInsetBottom = 13783;
    public static final int NavigationView_itemShapeInsetEnd = 13784;
    public static final int NavigationView_itemShapeInsetStart = 13785;
    public static final int NavigationView_itemShapeInsetTop = 13786;
    public static final int NavigationView_itemTextAppearance = 13787;
    public static final int NavigationView_itemTextColor = 13788;
    public static final int NavigationView_menu = 13789;
    public static final int NavigationView_shapeAppearance = 13790;
    public static final int NavigationView_shapeAppearanceOverlay = 13791;
    public static final int NumberPickerView_npv_AlternativeHint = 13792;
    public static final int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 13793;
    public static final int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 13794;
    public static final int NumberPickerView_npv_DividerColor = 13795;
    public static final int NumberPickerView_npv_DividerHeight = 13796;
    public static final int NumberPickerView_npv_DividerMarginLeft = 13797;
    public static final int NumberPickerView_npv_DividerMarginRight = 13798;
    public static final int NumberPickerView_npv_EmptyItemHint = 13799;
    public static final int NumberPickerView_npv_HintText = 13800;
    public static final int NumberPickerView_npv_ItemPaddingHorizontal = 13801;
    public static final int NumberPickerView_npv_ItemPaddingVertical = 13802;
    public static final int NumberPickerView_npv_MarginEndOfHint = 13803;
    public static final int NumberPickerView_npv_MarginStartOfHint = 13804;
    public static final int NumberPickerView_npv_MaxValue = 13805;
    public static final int NumberPickerView_npv_MinValue = 13806;
    public static final int NumberPickerView_npv_RespondChangeInMainThread = 13807;
    public static final int NumberPickerView_npv_RespondChangeOnDetached = 13808;
    public static final int NumberPickerView_npv_ShowDivider = 13809;
    public static final int NumberPickerView_npv_ShownCount = 13810;
    public static final int NumberPickerView_npv_TextArray = 13811;
    public static final int NumberPickerView_npv_TextColorHint = 13812;
    public static final int NumberPickerView_npv_TextColorNormal = 13813;
    public static final int NumberPickerView_npv_TextColorSelected = 13814;
    public static final int NumberPickerView_npv_TextEllipsize = 13815;
    public static final int NumberPickerView_npv_TextSizeHint = 13816;
    public static final int NumberPickerView_npv_TextSizeNormal = 13817;
    public static final int NumberPickerView_npv_TextSizeSelected = 13818;
    public static final int NumberPickerView_npv_WrapSelectorWheel = 13819;
    public static final int OnClick_clickAction = 13820;
    public static final int OnClick_targetId = 13821;
    public static final int OnSwipe_dragDirection = 13822;
    public static final int OnSwipe_dragScale = 13823;
    public static final int OnSwipe_dragThreshold = 13824;
    public static final int OnSwipe_limitBoundsTo = 13825;
    public static final int OnSwipe_maxAcceleration = 13826;
    public static final int OnSwipe_maxVelocity = 13827;
    public static final int OnSwipe_moveWhenScrollAtTop = 13828;
    public static final int OnSwipe_nestedScrollFlags = 13829;
    public static final int OnSwipe_onTouchUp = 13830;
    public static final int OnSwipe_touchAnchorId = 13831;
    public static final int OnSwipe_touchAnchorSide = 13832;
    public static final int OnSwipe_touchRegionId = 13833;
    /**
     * This group has no android_ entries, so its values run in name order from 13834 to 13844 with
     * no reordering.
     */
    public static final int PagerSlidingTabStrip_pstsDividerColor = 13834;
    public static final int PagerSlidingTabStrip_pstsDividerPadding = 13835;
    public static final int PagerSlidingTabStrip_pstsIndicatorColor = 13836;
    public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 13837;
    public static final int PagerSlidingTabStrip_pstsScrollOffset = 13838;
    public static final int PagerSlidingTabStrip_pstsShouldExpand = 13839;
    public static final int PagerSlidingTabStrip_pstsTabBackground = 13840;
    public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 13841;
    public static final int PagerSlidingTabStrip_pstsTextAllCaps = 13842;
    public static final int PagerSlidingTabStrip_pstsUnderlineColor = 13843;
    public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 13844;
    /**
     * Declaration order does not give the value. popupAnimationStyle is listed first but holds
     * 13846, while popupBackground below holds 13845. Do not renumber entries by their position in
     * the file, and do not assume the next line holds the next number.
     */
    public static final int PopupWindow_android_popupAnimationStyle = 13846;
    public static final int PopupWindow_android_popupBackground = 13845;
    public static final int PopupWindow_overlapAnchor = 13847;
    public static final int PopupWindowBackgroundState_state_above_anchor = 13848;
    /**
     * In this group the android_ entries are numbered out of name order: visibility is 13849 and
     * alpha is 13850. The non-android entries then continue from 13851. Both android_ values are
     * lower than every other value in the group.
     */
    public static final int PropertySet_android_alpha = 13850;
    public static final int PropertySet_android_visibility = 13849;
    public static final int PropertySet_layout_constraintTag = 13851;
    public static final int PropertySet_motionProgress = 13852;
    public static final int PropertySet_visibilityMode = 13853;
    public static final int PullToRefresh_ptrAdapterViewBackground = 13854;
    public static final int PullToRefresh_ptrAnimationStyle = 13855;
    public static final int PullToRefresh_ptrDrawable = 13856;
    public static final int PullToRefresh_ptrDrawableBottom = 13857;
    public static final int PullToRefresh_ptrDrawableEnd = 13858;
    public static final int PullToRefresh_ptrDrawableStart = 13859;
    public static final int PullToRefresh_ptrDrawableTop = 13860;
    public static final int PullToRefresh_ptrHeaderBackground = 13861;
    public static final int PullToRefresh_ptrHeaderSubTextColor = 13862;
    public static final int PullToRefresh_ptrHeaderTextAppearance = 13863;
    public static final int PullToRefresh_ptrHeaderTextColor = 13864;
    public static final int PullToRefresh_ptrListViewExtrasEnabled = 13865;
    public static final int PullToRefresh_ptrMode = 13866;
    public static final int PullToRefresh_ptrOverScroll = 13867;
    public static final int PullToRefresh_ptrRefreshableViewBackground = 13868;
    public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 13869;
    public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 13870;
    public static final int PullToRefresh_ptrShowIndicator = 13871;
    public static final int PullToRefresh_ptrSubHeaderTextAppearance = 13872;
    /**
     * PuzzleView's values 13873 to 13881 follow name order. The underscore-separated names are
     * kept exactly as they stand so lookups by name match.
     */
    public static final int PuzzleView_animation_duration = 13873;
    public static final int PuzzleView_handle_bar_color = 13874;
    public static final int PuzzleView_line_color = 13875;
    public static final int PuzzleView_line_size = 13876;
    public static final int PuzzleView_need_draw_line = 13877;
    public static final int PuzzleView_need_draw_outer_line = 13878;
    public static final int PuzzleView_piece_padding = 13879;
    public static final int PuzzleView_radian = 13880;
    public static final int PuzzleView_selected_line_color = 13881;
    public static final int RadialViewGroup_materialCircleRadius = 13882;
    public static final int RangeSlider_minSeparation = 13883;
    public static final int RangeSlider_values = 13884;
    public static final int RecycleListView_paddingBottomNoButtons = 13885;
    public static final int RecycleListView_paddingTopNoTitle = 13886;
    /**
     * The three android_ entries in this group take the lowest values, 13887 to 13889.
     * orientation, listed last of the three, holds the lowest, 13887. The remaining RecyclerView
     * entries start at 13890 and do follow name order.
     */
    public static final int RecyclerView_android_clipToPadding = 13888;
    public static final int RecyclerView_android_descendantFocusability = 13889;
    public static final int RecyclerView_android_orientation = 13887;
    public static final int RecyclerView_fastScrollEnabled = 13890;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 13891;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 13892;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 13893;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 13894;
    public static final int RecyclerView_layoutManager = 13895;
    public static final int RecyclerView_reverseLayout = 13896;
    public static final int RecyclerView_spanCount = 13897;
    public static final int RecyclerView_stackFromEnd = 13898;
    public static final int RoiGridView_column = 13899;
    public static final int RoiGridView_fillColor = 13900;
    public static final int RoiGridView_row = 13901;
    /**
     * RoundProgressBar runs from 13902 to 13911 in name order. style here is its own constant,
     * unrelated to any style entry in another group.
     */
    public static final int RoundProgressBar_max = 13902;
    public static final int RoundProgressBar_percent = 13903;
    public static final int RoundProgressBar_percentIsDisplayable = 13904;
    public static final int RoundProgressBar_roundColor = 13905;
    public static final int RoundProgressBar_roundProgressColor = 13906;
    public static final int RoundProgressBar_roundWidth = 13907;
    public static final int RoundProgressBar_style = 13908;
    public static final int RoundProgressBar_textColor = 13909;
    public static final int RoundProgressBar_textIsDisplayable = 13910;
    public static final int RoundProgressBar_textSize = 13911;
    public static final int RoundRectLayout_rrl_radius = 13912;
    public static final int RoundRectLayout_rrl_round_mode = 13913;
    public static final int RulerView_defaultValue = 13914;
    public static final int RulerView_direction = 13915;
    public static final int RulerView_endValue = 13916;
    public static final int ScrimInsetsFrameLayout_insetForeground = 13917;
    public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 13918;
    /**
     * The four android_ entries here hold 13919 to 13922 but not in listing order. focusable is
     * 13919, maxWidth 13920, inputType 13921 and imeOptions 13922. Look up each value by name, not
     * by its offset from the first entry.
     */
    public static final int SearchView_android_focusable = 13919;
    public static final int SearchView_android_imeOptions = 13922;
    public static final int SearchView_android_inputType = 13921;
    public static final int SearchView_android_maxWidth = 13920;
    public static final int SearchView_closeIcon = 13923;
    public static final int SearchView_commitIcon = 13924;
    public static final int SearchView_defaultQueryHint = 13925;
    public static final int SearchView_goIcon = 13926;
    public static final int SearchView_iconifiedByDefault = 13927;
    public static final int SearchView_layout = 13928;
    public static final int SearchView_queryBackground = 13929;
    public static final int SearchView_queryHint = 13930;
    public static final int SearchView_searchHintIcon = 13931;
    public static final int SearchView_searchIcon = 13932;
    public static final int SearchView_submitBackground = 13933;
    public static final int SearchView_suggestionRowLayout = 13934;
    public static final int SearchView_voiceIcon = 13935;
    /**
     * ShadowLayout holds two sets of names, hl_ and sl_, and each set has its own cornerRadius,
     * dx, dy and shadowColor. hl_cornerRadius is 13937 and sl_cornerRadius is 13946, so the two
     * sets are separate constants with separate values.
     */
    public static final int ShadowLayout_hl_bottomShow = 13936;
    public static final int ShadowLayout_hl_cornerRadius = 13937;
    public static final int ShadowLayout_hl_dx = 13938;
    public static final int ShadowLayout_hl_dy = 13939;
    public static final int ShadowLayout_hl_leftShow = 13940;
    public static final int ShadowLayout_hl_rightShow = 13941;
    public static final int ShadowLayout_hl_shadowBackColor = 13942;
    public static final int ShadowLayout_hl_shadowColor = 13943;
    public static final int ShadowLayout_hl_shadowLimit = 13944;
    public static final int ShadowLayout_hl_topShow = 13945;
    public static final int ShadowLayout_sl_cornerRadius = 13946;
    public static final int ShadowLayout_sl_dx = 13947;
    public static final int ShadowLayout_sl_dy = 13948;
    public static final int ShadowLayout_sl_shadowColor = 13949;
    public static final int ShadowLayout_sl_shadowRadius = 13950;
    public static final int ShapeAppearance_cornerFamily = 13951;
    public static final int ShapeAppearance_cornerFamilyBottomLeft = 13952;
    public static final int ShapeAppearance_cornerFamilyBottomRight = 13953;
    public static final int ShapeAppearance_cornerFamilyTopLeft = 13954;
    public static final int ShapeAppearance_cornerFamilyTopRight = 13955;
    public static final int ShapeAppearance_cornerSize = 13956;
    public static final int ShapeAppearance_cornerSizeBottomLeft = 13957;
    public static final int ShapeAppearance_cornerSizeBottomRight = 13958;
    public static final int ShapeAppearance_cornerSizeTopLeft = 13959;
    public static final int ShapeAppearance_cornerSizeTopRight = 13960;
    public static final int ShapeableImageView_contentPadding = 13961;
    public static final int ShapeableImageView_contentPaddingBottom = 13962;
    public static final int ShapeableImageView_contentPaddingEnd = 13963;
    public static final int ShapeableImageView_contentPaddingLeft = 13964;
    public static final int ShapeableImageView_contentPaddingRight = 13965;
    public static final int ShapeableImageView_contentPaddingStart = 13966;
    public static final int ShapeableImageView_contentPaddingTop = 13967;
    public static final int ShapeableImageView_shapeAppearance = 13968;
    public static final int ShapeableImageView_shapeAppearanceOverlay = 13969;
    public static final int ShapeableImageView_strokeColor = 13970;
    public static final int ShapeableImageView_strokeWidth = 13971;
    /**
     * SignInButton_buttonSize sorts before SignInButton_button_style. Its values are 13972 and
     * 13973, matching that listed order.
     */
    public static final int SignInButton_buttonSize = 13972;
    public static final int SignInButton_button_style = 13973;
    public static final int SignInButton_colorScheme = 13974;
    public static final int SignInButton_scopeUris = 13975;
    public static final int SignInButton_text = 13976;
    public static final int SimpleDraweeView_actualImageResource = 13977;
    public static final int SimpleDraweeView_actualImageUri = 13978;
    public static final int SimpleDraweeView_backgroundImage = 13979;
    public static final int SimpleDraweeView_fadeDuration = 13980;
    public static final int SimpleDraweeView_failureImage = 13981;
    public static final int SimpleDraweeView_failureImageScaleType = 13982;
    public static final int SimpleDraweeView_overlayImage = 13983;
    public static final int SimpleDraweeView_placeholderImage = 13984;
    public static final int SimpleDraweeView_placeholderImageScaleType = 13985;
    public static final int SimpleDraweeView_pressedStateOverlayImage = 13986;
    public static final int SimpleDraweeView_progressBarAutoRotateInterval = 13987;
    public static final int SimpleDraweeView_progressBarImage = 13988;
    public static final int SimpleDraweeView_progressBarImageScaleType = 13989;
    public static final int SimpleDraweeView_retryImage = 13990;
    public static final int SimpleDraweeView_retryImageScaleType = 13991;
    public static final int SimpleDraweeView_roundAsCircle = 13992;
    public static final int SimpleDraweeView_roundBottomEnd = 13993;
    public static final int SimpleDraweeView_roundBottomLeft = 13994;
    public static final int SimpleDraweeView_roundBottomRight = 13995;
    public static final int SimpleDraweeView_roundBottomStart = 13996;
    public static final int SimpleDraweeView_roundTopEnd = 13997;
    public static final int SimpleDraweeView_roundTopLeft = 13998;
    public static final int SimpleDraweeView_roundTopRight = 13999;
    public static final int SimpleDraweeView_roundTopStart = 14000;
    public static final int SimpleDraweeView_roundWithOverlayColor = 14001;
    public static final int SimpleDraweeView_roundedCornerRadius = 14002;
    public static final int SimpleDraweeView_roundingBorderColor = 14003;
    public static final int SimpleDraweeView_roundingBorderPadding = 14004;
    public static final int SimpleDraweeView_roundingBorderWidth = 14005;
    public static final int SimpleDraweeView_viewAspectRatio = 14006;
    /**
     * Slider's android_ entries are also out of name order. value is 14008 and stepSize is 14009,
     * although stepSize is listed first. The other Slider entries continue from 14012 in name
     * order.
     */
    public static final int Slider_android_enabled = 14007;
    public static final int Slider_android_stepSize = 14009;
    public static final int Slider_android_value = 14008;
    public static final int Slider_android_valueFrom = 14010;
    public static final int Slider_android_valueTo = 14011;
    public static final int Slider_haloColor = 14012;
    public static final int Slider_haloRadius = 14013;
    public static final int Slider_labelBehavior = 14014;
    public static final int Slider_labelStyle = 14015;
    public static final int Slider_thumbColor = 14016;
    public static final int Slider_thumbElevation = 14017;
    public static final int Slider_thumbRadius = 14018;
    public static final int Slider_thumbStrokeColor = 14019;
    public static final int Slider_thumbStrokeWidth = 14020;
    public static final int Slider_tickColor = 14021;
    public static final int Slider_tickColorActive = 14022;
    public static final int Slider_tickColorInactive = 14023;
    public static final int Slider_tickVisible = 14024;
    public static final int Slider_trackColor = 14025;
    public static final int Slider_trackColorActive = 14026;
    public static final int Slider_trackColorInactive = 14027;
    public static final int Slider_trackHeight = 14028;
    public static final int SlidingMenu_behindOffset = 14029;
    public static final int SlidingMenu_behindScrollScale = 14030;
    public static final int SlidingMenu_behindWidth = 14031;
    public static final int SlidingMenu_fadeDegree = 14032;
    public static final int SlidingMenu_fadeEnabled = 14033;
    public static final int SlidingMenu_mode = 14034;
    public static final int SlidingMenu_selectorDrawable = 14035;
    public static final int SlidingMenu_selectorEnabled = 14036;
    public static final int SlidingMenu_shadowDrawable = 14037;
    public static final int SlidingMenu_shadowWidth = 14038;
    public static final int SlidingMenu_touchModeAbove = 14039;
    public static final int SlidingMenu_touchModeBehind = 14040;
    public static final int SlidingMenu_viewAbove = 14041;
    public static final int SlidingMenu_viewBehind = 14042;
    /**
     * These two SmartRefreshLayout_Layout_ entries sort ahead of the rest of the group by name,
     * yet hold the group's highest values, 14080 and 14081. They come after srlReboundDuration at
     * 14079 and before Snackbar_snackbarButtonStyle at 14082. Moving them to the top of the
     * numbering would shift every value from 14043 up.
     */
    public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 14080;
    public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 14081;
    /**
     * Inside SmartRefreshLayout the android_ entries start the group's numbering at 14043 and
     * 14044. The srl entries run on from 14045 to 14079 in name order.
     */
    public static final int SmartRefreshLayout_android_clipChildren = 14043;
    public static final int SmartRefreshLayout_android_clipToPadding = 14044;
    public static final int SmartRefreshLayout_srlAccentColor = 14045;
    public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 14046;
    public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 14047;
    public static final int SmartRefreshLayout_srlDragRate = 14048;
    public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 14049;
    public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 14050;
    public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 14051;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 14052;
    public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 14053;
    public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 14054;
    public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 14055;
    public static final int SmartRefreshLayout_srlEnableLoadMore = 14056;
    public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 14057;
    public static final int SmartRefreshLayout_srlEnableNestedScrolling = 14058;
    public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 14059;
    public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 14060;
    public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 14061;
    public static final int SmartRefreshLayout_srlEnablePureScrollMode = 14062;
    public static final int SmartRefreshLayout_srlEnableRefresh = 14063;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 14064;
    public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 14065;
    public static final int SmartRefreshLayout_srlFixedFooterViewId = 14066;
    public static final int SmartRefreshLayout_srlFixedHeaderViewId = 14067;
    public static final int SmartRefreshLayout_srlFooterHeight = 14068;
    public static final int SmartRefreshLayout_srlFooterInsetStart = 14069;
    public static final int SmartRefreshLayout_srlFooterMaxDragRate = 14070;
    public static final int SmartRefreshLayout_srlFooterTranslationViewId = 14071;
    public static final int SmartRefreshLayout_srlFooterTriggerRate = 14072;
    public static final int SmartRefreshLayout_srlHeaderHeight = 14073;
    public static final int SmartRefreshLayout_srlHeaderInsetStart = 14074;
    public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 14075;
    public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 14076;
    public static final int SmartRefreshLayout_srlHeaderTriggerRate = 14077;
    public static final int SmartRefreshLayout_srlPrimaryColor = 14078;
    public static final int SmartRefreshLayout_srlReboundDuration = 14079;
    public static final int Snackbar_snackbarButtonStyle = 14082;
    public static final int Snackbar_snackbarStyle = 14083;
    public static final int Snackbar_snackbarTextViewStyle = 14084;
    /**
     * The single android_ entry in SnackbarLayout holds the group's lowest value, 14085. The
     * remaining entries follow from 14086 to 14092.
     */
    public static final int SnackbarLayout_android_maxWidth = 14085;
    public static final int SnackbarLayout_actionTextColorAlpha = 14086;
    public static final int SnackbarLayout_animationMode = 14087;
    public static final int SnackbarLayout_backgroundOverlayColorAlpha = 14088;
    public static final int SnackbarLayout_backgroundTint = 14089;
    public static final int SnackbarLayout_backgroundTintMode = 14090;
    public static final int SnackbarLayout_elevation = 14091;
    public static final int SnackbarLayout_maxActionInlineWidth = 14092;
    public static final int SoundWaveView_wave_color = 14093;
    public static final int SoundWaveView_wave_height = 14094;
    public static final int SoundWaveView_wave_space = 14095;
  }
}
