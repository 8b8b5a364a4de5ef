package com.fenrofen.base;

/**
 * Every field in this class is a static final int with a constant initializer, so javac copies the
 * value into each class that reads it. Changing a number here has no effect on already compiled
 * callers until they are recompiled too. Because the fields are compile-time constants, they can
 * appear in switch case labels and annotation arguments, where non-constant ints are rejected.
 */
public final class R2 {
    /**
     * Each name is the owning prefix, an underscore, then the attribute name, for example
     * RoundProgressBar_max. Code should look values up by full name only. Equal suffixes under
     * different prefixes are distinct keys with distinct values:
     * RecyclerView_android_clipToPadding is 12768 while SmartRefreshLayout_android_clipToPadding
     * is 12919. The fields are public static, so the class is a holder of keys and is never needed
     * as an instance.
     */
    public static final class styleable {
        /**
         * Values rise by one per name in the order declared, starting at 12616 here. Every number
         * in this class is distinct, so any one of them can serve as a switch label next to the
         * others without a duplicate case error. Adding a name with a number already in use would
         * break such a switch at compile time.
         */
        public static final int MenuItem_iconTintMode = 12616;
        public static final int MenuItem_numericModifiers = 12617;
        public static final int MenuItem_showAsAction = 12618;
        public static final int MenuItem_tooltipText = 12619;
        public static final int MenuView_android_headerBackground = 12620;
        public static final int MenuView_android_horizontalDivider = 12621;
        public static final int MenuView_android_itemBackground = 12622;
        public static final int MenuView_android_itemIconDisabledAlpha = 12623;
        public static final int MenuView_android_itemTextAppearance = 12624;
        public static final int MenuView_android_verticalDivider = 12625;
        public static final int MenuView_android_windowAnimationStyle = 12626;
        public static final int MenuView_preserveIconSpacing = 12627;
        public static final int MenuView_subMenuArrow = 12628;
        public static final int MockView_mock_diagonalsColor = 12629;
        public static final int MockView_mock_label = 12630;
        public static final int MockView_mock_labelBackgroundColor = 12631;
        public static final int MockView_mock_labelColor = 12632;
        public static final int MockView_mock_showDiagonals = 12633;
        public static final int MockView_mock_showLabel = 12634;
        public static final int Motion_animate_relativeTo = 12635;
        public static final int Motion_drawPath = 12636;
        public static final int Motion_motionPathRotate = 12637;
        public static final int Motion_motionStagger = 12638;
        public static final int Motion_pathMotionArc = 12639;
        public static final int Motion_transitionEasing = 12640;
        public static final int MotionHelper_onHide = 12641;
        public static final int MotionHelper_onShow = 12642;
        public static final int MotionLayout_applyMotionScene = 12643;
        public static final int MotionLayout_currentState = 12644;
        public static final int MotionLayout_layoutDescription = 12645;
        public static final int MotionLayout_motionDebug = 12646;
        public static final int MotionLayout_motionProgress = 12647;
        public static final int MotionLayout_showPaths = 12648;
        public static final int MotionScene_defaultDuration = 12649;
        public static final int MotionScene_layoutDuringTransition = 12650;
        public static final int MotionTelltales_telltales_tailColor = 12651;
        public static final int MotionTelltales_telltales_tailScale = 12652;
        public static final int MotionTelltales_telltales_velocityMode = 12653;
        /**
         * The three maxWidth names are separate keys: NavigationView_android_maxWidth is 12656,
         * SearchView_android_maxWidth is 12803 and SnackbarLayout_android_maxWidth is 12961. A
         * lookup must use the one for its own prefix.
         */
        public static final int NavigationView_android_background = 12654;
        public static final int NavigationView_android_fitsSystemWindows = 12655;
        public static final int NavigationView_android_maxWidth = 12656;
        public static final int NavigationView_elevation = 12657;
        public static final int NavigationView_headerLayout = 12658;
        public static final int NavigationView_itemBackground = 12659;
        public static final int NavigationView_itemHorizontalPadding = 12660;
        public static final int NavigationView_itemIconPadding = 12661;
        public static final int NavigationView_itemIconSize = 12662;
        public static final int NavigationView_itemIconTint = 12663;
        public static final int NavigationView_itemMaxLines = 12664;
        public static final int NavigationView_itemShapeAppearance = 12665;
        public static final int NavigationView_itemShapeAppearanceOverlay = 12666;
        public static final int NavigationView_itemShapeFillColor = 12667;
        public static final int NavigationView_itemShapeInsetBottom = 12668;
        public static final int NavigationView_itemShapeInsetEnd = 12669;
        public static final int NavigationView_itemShapeInsetStart = 12670;
        public static final int NavigationView_itemShapeInsetTop = 12671;
        public static final int NavigationView_itemTextAppearance = 12672;
        public static final int NavigationView_itemTextColor = 12673;
        public static final int NavigationView_menu = 12674;
        public static final int NumberPickerView_npv_AlternativeHint = 12675;
        public static final int NumberPickerView_npv_AlternativeTextArrayWithMeasureHint = 12676;
        public static final int NumberPickerView_npv_AlternativeTextArrayWithoutMeasureHint = 12677;
        public static final int NumberPickerView_npv_DividerColor = 12678;
        public static final int NumberPickerView_npv_DividerHeight = 12679;
        public static final int NumberPickerView_npv_DividerMarginLeft = 12680;
        public static final int NumberPickerView_npv_DividerMarginRight = 12681;
        public static final int NumberPickerView_npv_EmptyItemHint = 12682;
        public static final int NumberPickerView_npv_HintText = 12683;
        public static final int NumberPickerView_npv_ItemPaddingHorizontal = 12684;
        public static final int NumberPickerView_npv_ItemPaddingVertical = 12685;
        public static final int NumberPickerView_npv_MarginEndOfHint = 12686;
        public static final int NumberPickerView_npv_MarginStartOfHint = 12687;
        public static final int NumberPickerView_npv_MaxValue = 12688;
        public static final int NumberPickerView_npv_MinValue = 12689;
        public static final int NumberPickerView_npv_RespondChangeInMainThread = 12690;
        public static final int NumberPickerView_npv_RespondChangeOnDetached = 12691;
        public static final int NumberPickerView_npv_ShowDivider = 12692;
        public static final int NumberPickerView_npv_ShownCount = 12693;
        public static final int NumberPickerView_npv_TextArray = 12694;
        public static final int NumberPickerView_npv_TextColorHint = 12695;
        public static final int NumberPickerView_npv_TextColorNormal = 12696;
        public static final int NumberPickerView_npv_TextColorSelected = 12697;
        public static final int NumberPickerView_npv_TextEllipsize = 12698;
        public static final int NumberPickerView_npv_TextSizeHint = 12699;
        public static final int NumberPickerView_npv_TextSizeNormal = 12700;
        public static final int NumberPickerView_npv_TextSizeSelected = 12701;
        public static final int NumberPickerView_npv_WrapSelectorWheel = 12702;
        public static final int OnClick_clickAction = 12703;
        public static final int OnClick_targetId = 12704;
        public static final int OnSwipe_dragDirection = 12705;
        public static final int OnSwipe_dragScale = 12706;
        public static final int OnSwipe_dragThreshold = 12707;
        public static final int OnSwipe_limitBoundsTo = 12708;
        public static final int OnSwipe_maxAcceleration = 12709;
        public static final int OnSwipe_maxVelocity = 12710;
        public static final int OnSwipe_moveWhenScrollAtTop = 12711;
        public static final int OnSwipe_nestedScrollFlags = 12712;
        public static final int OnSwipe_onTouchUp = 12713;
        public static final int OnSwipe_touchAnchorId = 12714;
        public static final int OnSwipe_touchAnchorSide = 12715;
        public static final int OnSwipe_touchRegionId = 12716;
        public static final int PagerSlidingTabStrip_pstsDividerColor = 12717;
        public static final int PagerSlidingTabStrip_pstsDividerPadding = 12718;
        public static final int PagerSlidingTabStrip_pstsIndicatorColor = 12719;
        public static final int PagerSlidingTabStrip_pstsIndicatorHeight = 12720;
        public static final int PagerSlidingTabStrip_pstsScrollOffset = 12721;
        public static final int PagerSlidingTabStrip_pstsShouldExpand = 12722;
        public static final int PagerSlidingTabStrip_pstsTabBackground = 12723;
        public static final int PagerSlidingTabStrip_pstsTabPaddingLeftRight = 12724;
        public static final int PagerSlidingTabStrip_pstsTextAllCaps = 12725;
        public static final int PagerSlidingTabStrip_pstsUnderlineColor = 12726;
        public static final int PagerSlidingTabStrip_pstsUnderlineHeight = 12727;
        public static final int PopupWindow_android_popupAnimationStyle = 12728;
        public static final int PopupWindow_android_popupBackground = 12729;
        public static final int PopupWindow_overlapAnchor = 12730;
        public static final int PopupWindowBackgroundState_state_above_anchor = 12731;
        public static final int PropertySet_android_alpha = 12732;
        public static final int PropertySet_android_visibility = 12733;
        public static final int PropertySet_layout_constraintTag = 12734;
        /**
         * PropertySet_motionProgress (12735) and MotionLayout_motionProgress (12647) share an
         * attribute name but not a value. Mapping one to the other would read the wrong slot.
         */
        public static final int PropertySet_motionProgress = 12735;
        public static final int PropertySet_visibilityMode = 12736;
        public static final int PullToRefresh_ptrAdapterViewBackground = 12737;
        public static final int PullToRefresh_ptrAnimationStyle = 12738;
        public static final int PullToRefresh_ptrDrawable = 12739;
        public static final int PullToRefresh_ptrDrawableBottom = 12740;
        public static final int PullToRefresh_ptrDrawableEnd = 12741;
        public static final int PullToRefresh_ptrDrawableStart = 12742;
        public static final int PullToRefresh_ptrDrawableTop = 12743;
        public static final int PullToRefresh_ptrHeaderBackground = 12744;
        public static final int PullToRefresh_ptrHeaderSubTextColor = 12745;
        public static final int PullToRefresh_ptrHeaderTextAppearance = 12746;
        public static final int PullToRefresh_ptrHeaderTextColor = 12747;
        public static final int PullToRefresh_ptrListViewExtrasEnabled = 12748;
        public static final int PullToRefresh_ptrMode = 12749;
        public static final int PullToRefresh_ptrOverScroll = 12750;
        public static final int PullToRefresh_ptrRefreshableViewBackground = 12751;
        public static final int PullToRefresh_ptrRotateDrawableWhilePulling = 12752;
        public static final int PullToRefresh_ptrScrollingWhileRefreshingEnabled = 12753;
        public static final int PullToRefresh_ptrShowIndicator = 12754;
        public static final int PullToRefresh_ptrSubHeaderTextAppearance = 12755;
        public static final int PuzzleView_animation_duration = 12756;
        public static final int PuzzleView_handle_bar_color = 12757;
        public static final int PuzzleView_line_color = 12758;
        public static final int PuzzleView_line_size = 12759;
        public static final int PuzzleView_need_draw_line = 12760;
        public static final int PuzzleView_need_draw_outer_line = 12761;
        public static final int PuzzleView_piece_padding = 12762;
        public static final int PuzzleView_radian = 12763;
        public static final int PuzzleView_selected_line_color = 12764;
        /**
         * This group has a single name, so its key sits directly between the PuzzleView and
         * RecycleListView groups with no gap.
         */
        public static final int RangeSlider_values = 12765;
        public static final int RecycleListView_paddingBottomNoButtons = 12766;
        public static final int RecycleListView_paddingTopNoTitle = 12767;
        public static final int RecyclerView_android_clipToPadding = 12768;
        public static final int RecyclerView_android_descendantFocusability = 12769;
        public static final int RecyclerView_android_orientation = 12770;
        public static final int RecyclerView_fastScrollEnabled = 12771;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 12772;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 12773;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 12774;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 12775;
        public static final int RecyclerView_layoutManager = 12776;
        public static final int RecyclerView_reverseLayout = 12777;
        public static final int RecyclerView_spanCount = 12778;
        public static final int RecyclerView_stackFromEnd = 12779;
        public static final int RoiGridView_column = 12780;
        public static final int RoiGridView_fillColor = 12781;
        public static final int RoiGridView_row = 12782;
        public static final int RoundProgressBar_max = 12783;
        public static final int RoundProgressBar_percent = 12784;
        public static final int RoundProgressBar_percentIsDisplayable = 12785;
        public static final int RoundProgressBar_roundColor = 12786;
        public static final int RoundProgressBar_roundProgressColor = 12787;
        public static final int RoundProgressBar_roundWidth = 12788;
        public static final int RoundProgressBar_style = 12789;
        public static final int RoundProgressBar_textColor = 12790;
        public static final int RoundProgressBar_textIsDisplayable = 12791;
        public static final int RoundProgressBar_textSize = 12792;
        public static final int RoundRectLayout_rrl_radius = 12793;
        public static final int RoundRectLayout_rrl_round_mode = 12794;
        public static final int RulerView_defaultValue = 12795;
        public static final int RulerView_direction = 12796;
        public static final int RulerView_endValue = 12797;
        public static final int ScrimInsetsFrameLayout_insetForeground = 12798;
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 12799;
        public static final int SearchView_android_focusable = 12800;
        public static final int SearchView_android_imeOptions = 12801;
        public static final int SearchView_android_inputType = 12802;
        public static final int SearchView_android_maxWidth = 12803;
        public static final int SearchView_closeIcon = 12804;
        public static final int SearchView_commitIcon = 12805;
        public static final int SearchView_defaultQueryHint = 12806;
        public static final int SearchView_goIcon = 12807;
        public static final int SearchView_iconifiedByDefault = 12808;
        public static final int SearchView_layout = 12809;
        public static final int SearchView_queryBackground = 12810;
        public static final int SearchView_queryHint = 12811;
        public static final int SearchView_searchHintIcon = 12812;
        public static final int SearchView_searchIcon = 12813;
        public static final int SearchView_submitBackground = 12814;
        public static final int SearchView_suggestionRowLayout = 12815;
        public static final int SearchView_voiceIcon = 12816;
        /**
         * ShadowLayout carries two families of names, hl_ (12817 to 12826) and sl_ (12827 to
         * 12831). Names such as hl_cornerRadius and sl_cornerRadius are separate keys with
         * different values and are not interchangeable.
         */
        public static final int ShadowLayout_hl_bottomShow = 12817;
        public static final int ShadowLayout_hl_cornerRadius = 12818;
        public static final int ShadowLayout_hl_dx = 12819;
        public static final int ShadowLayout_hl_dy = 12820;
        public static final int ShadowLayout_hl_leftShow = 12821;
        public static final int ShadowLayout_hl_rightShow = 12822;
        public static final int ShadowLayout_hl_shadowBackColor = 12823;
        public static final int ShadowLayout_hl_shadowColor = 12824;
        public static final int ShadowLayout_hl_shadowLimit = 12825;
        public static final int ShadowLayout_hl_topShow = 12826;
        public static final int ShadowLayout_sl_cornerRadius = 12827;
        public static final int ShadowLayout_sl_dx = 12828;
        public static final int ShadowLayout_sl_dy = 12829;
        public static final int ShadowLayout_sl_shadowColor = 12830;
        public static final int ShadowLayout_sl_shadowRadius = 12831;
        public static final int ShapeAppearance_cornerFamily = 12832;
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 12833;
        public static final int ShapeAppearance_cornerFamilyBottomRight = 12834;
        public static final int ShapeAppearance_cornerFamilyTopLeft = 12835;
        public static final int ShapeAppearance_cornerFamilyTopRight = 12836;
        /**
         * cornerSize and the four per-corner sizes are five independent keys (12837 to 12841).
         * Reading one never implies a value for the others.
         */
        public static final int ShapeAppearance_cornerSize = 12837;
        public static final int ShapeAppearance_cornerSizeBottomLeft = 12838;
        public static final int ShapeAppearance_cornerSizeBottomRight = 12839;
        public static final int ShapeAppearance_cornerSizeTopLeft = 12840;
        public static final int ShapeAppearance_cornerSizeTopRight = 12841;
        public static final int ShapeableImageView_shapeAppearance = 12842;
        public static final int ShapeableImageView_shapeAppearanceOverlay = 12843;
        public static final int ShapeableImageView_strokeColor = 12844;
        public static final int ShapeableImageView_strokeWidth = 12845;
        /**
         * SignInButton_button_style keeps its underscore inside the attribute part, so the prefix
         * cannot be found by splitting at the last underscore. Split at the first underscore after
         * the group name, or compare whole names.
         */
        public static final int SignInButton_buttonSize = 12846;
        public static final int SignInButton_button_style = 12847;
        public static final int SignInButton_colorScheme = 12848;
        public static final int SignInButton_scopeUris = 12849;
        public static final int SignInButton_text = 12850;
        public static final int SignInView_signInBackgroundColor = 12851;
        public static final int SignInView_signInImageResId = 12852;
        public static final int SignUpConfirmView_signUpConfirmViewBackgroundColor = 12853;
        public static final int SignUpView_signUpViewBackgroundColor = 12854;
        public static final int SimpleDraweeView_actualImageResource = 12855;
        public static final int SimpleDraweeView_actualImageUri = 12856;
        public static final int SimpleDraweeView_backgroundImage = 12857;
        public static final int SimpleDraweeView_fadeDuration = 12858;
        public static final int SimpleDraweeView_failureImage = 12859;
        public static final int SimpleDraweeView_failureImageScaleType = 12860;
        public static final int SimpleDraweeView_overlayImage = 12861;
        public static final int SimpleDraweeView_placeholderImage = 12862;
        public static final int SimpleDraweeView_placeholderImageScaleType = 12863;
        public static final int SimpleDraweeView_pressedStateOverlayImage = 12864;
        public static final int SimpleDraweeView_progressBarAutoRotateInterval = 12865;
        public static final int SimpleDraweeView_progressBarImage = 12866;
        public static final int SimpleDraweeView_progressBarImageScaleType = 12867;
        public static final int SimpleDraweeView_retryImage = 12868;
        public static final int SimpleDraweeView_retryImageScaleType = 12869;
        public static final int SimpleDraweeView_roundAsCircle = 12870;
        public static final int SimpleDraweeView_roundBottomEnd = 12871;
        public static final int SimpleDraweeView_roundBottomLeft = 12872;
        public static final int SimpleDraweeView_roundBottomRight = 12873;
        public static final int SimpleDraweeView_roundBottomStart = 12874;
        public static final int SimpleDraweeView_roundTopEnd = 12875;
        public static final int SimpleDraweeView_roundTopLeft = 12876;
        public static final int SimpleDraweeView_roundTopRight = 12877;
        public static final int SimpleDraweeView_roundTopStart = 12878;
        public static final int SimpleDraweeView_roundWithOverlayColor = 12879;
        public static final int SimpleDraweeView_roundedCornerRadius = 12880;
        public static final int SimpleDraweeView_roundingBorderColor = 12881;
        public static final int SimpleDraweeView_roundingBorderPadding = 12882;
        public static final int SimpleDraweeView_roundingBorderWidth = 12883;
        public static final int SimpleDraweeView_viewAspectRatio = 12884;
        public static final int Slider_android_enabled = 12885;
        public static final int Slider_android_stepSize = 12886;
        public static final int Slider_android_value = 12887;
        public static final int Slider_android_valueFrom = 12888;
        public static final int Slider_android_valueTo = 12889;
        public static final int Slider_haloColor = 12890;
        public static final int Slider_haloRadius = 12891;
        public static final int Slider_labelBehavior = 12892;
        public static final int Slider_labelStyle = 12893;
        public static final int Slider_thumbColor = 12894;
        public static final int Slider_thumbElevation = 12895;
        public static final int Slider_thumbRadius = 12896;
        public static final int Slider_tickColor = 12897;
        public static final int Slider_tickColorActive = 12898;
        public static final int Slider_tickColorInactive = 12899;
        public static final int Slider_trackColor = 12900;
        public static final int Slider_trackColorActive = 12901;
        public static final int Slider_trackColorInactive = 12902;
        public static final int Slider_trackHeight = 12903;
        public static final int SlidingMenu_behindOffset = 12904;
        public static final int SlidingMenu_behindScrollScale = 12905;
        public static final int SlidingMenu_behindWidth = 12906;
        public static final int SlidingMenu_fadeDegree = 12907;
        public static final int SlidingMenu_fadeEnabled = 12908;
        public static final int SlidingMenu_mode = 12909;
        public static final int SlidingMenu_selectorDrawable = 12910;
        public static final int SlidingMenu_selectorEnabled = 12911;
        public static final int SlidingMenu_shadowDrawable = 12912;
        public static final int SlidingMenu_shadowWidth = 12913;
        public static final int SlidingMenu_touchModeAbove = 12914;
        public static final int SlidingMenu_touchModeBehind = 12915;
        public static final int SlidingMenu_viewAbove = 12916;
        public static final int SlidingMenu_viewBehind = 12917;
        public static final int SmartRefreshLayout_android_clipChildren = 12918;
        public static final int SmartRefreshLayout_android_clipToPadding = 12919;
        public static final int SmartRefreshLayout_srlAccentColor = 12920;
        public static final int SmartRefreshLayout_srlDisableContentWhenLoading = 12921;
        public static final int SmartRefreshLayout_srlDisableContentWhenRefresh = 12922;
        public static final int SmartRefreshLayout_srlDragRate = 12923;
        public static final int SmartRefreshLayout_srlEnableAutoLoadMore = 12924;
        public static final int SmartRefreshLayout_srlEnableClipFooterWhenFixedBehind = 12925;
        public static final int SmartRefreshLayout_srlEnableClipHeaderWhenFixedBehind = 12926;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenLoadFinished = 12927;
        public static final int SmartRefreshLayout_srlEnableFooterFollowWhenNoMoreData = 12928;
        public static final int SmartRefreshLayout_srlEnableFooterTranslationContent = 12929;
        public static final int SmartRefreshLayout_srlEnableHeaderTranslationContent = 12930;
        public static final int SmartRefreshLayout_srlEnableLoadMore = 12931;
        public static final int SmartRefreshLayout_srlEnableLoadMoreWhenContentNotFull = 12932;
        public static final int SmartRefreshLayout_srlEnableNestedScrolling = 12933;
        public static final int SmartRefreshLayout_srlEnableOverScrollBounce = 12934;
        public static final int SmartRefreshLayout_srlEnableOverScrollDrag = 12935;
        public static final int SmartRefreshLayout_srlEnablePreviewInEditMode = 12936;
        public static final int SmartRefreshLayout_srlEnablePureScrollMode = 12937;
        public static final int SmartRefreshLayout_srlEnableRefresh = 12938;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenLoaded = 12939;
        public static final int SmartRefreshLayout_srlEnableScrollContentWhenRefreshed = 12940;
        public static final int SmartRefreshLayout_srlFixedFooterViewId = 12941;
        public static final int SmartRefreshLayout_srlFixedHeaderViewId = 12942;
        public static final int SmartRefreshLayout_srlFooterHeight = 12943;
        public static final int SmartRefreshLayout_srlFooterInsetStart = 12944;
        public static final int SmartRefreshLayout_srlFooterMaxDragRate = 12945;
        public static final int SmartRefreshLayout_srlFooterTranslationViewId = 12946;
        public static final int SmartRefreshLayout_srlFooterTriggerRate = 12947;
        public static final int SmartRefreshLayout_srlHeaderHeight = 12948;
        public static final int SmartRefreshLayout_srlHeaderInsetStart = 12949;
        public static final int SmartRefreshLayout_srlHeaderMaxDragRate = 12950;
        public static final int SmartRefreshLayout_srlHeaderTranslationViewId = 12951;
        public static final int SmartRefreshLayout_srlHeaderTriggerRate = 12952;
        public static final int SmartRefreshLayout_srlPrimaryColor = 12953;
        public static final int SmartRefreshLayout_srlReboundDuration = 12954;
        /**
         * SmartRefreshLayout_Layout is its own prefix, distinct from SmartRefreshLayout, even
         * though the names start the same. Its two keys, 12955 and 12956, follow straight on from
         * the SmartRefreshLayout group.
         */
        public static final int SmartRefreshLayout_Layout_layout_srlBackgroundColor = 12955;
        public static final int SmartRefreshLayout_Layout_layout_srlSpinnerStyle = 12956;
        /**
         * The numbering jumps here from 12956 to 12960. Code must therefore never derive one key
         * from another by adding an offset across groups. For example,
         * SmartRefreshLayout_Layout_layout_srlSpinnerStyle + 1 is 12957, which is not
         * SnackbarLayout_actionTextColorAlpha (12960). Inside this group the step is one again,
         * from 12960 to 12965.
         */
        public static final int SnackbarLayout_actionTextColorAlpha = 12960;
        public static final int SnackbarLayout_android_maxWidth = 12961;
        public static final int SnackbarLayout_animationMode = 12962;
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 12963;
        public static final int SnackbarLayout_backgroundTint = 12964;
        public static final int SnackbarLayout_backgroundTintMode = 12965;
    }
}
