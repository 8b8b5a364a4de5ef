// Stand-in for com.next.easynavigation.view.EasyNavigationBar (the EasyNavigation library, not served
// by the registry): a page pager of fragments over a bottom row of icon-and-text tabs, with a red
// hint point per tab. Only the builder calls and accessors the app makes.
package com.next.easynavigation.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a fragment ViewPager over a row of icon-and-text tabs, each with a hidden red dot, from
 * the values set before build(); a tap or selectTab restyles every tab and switches the page.
 * Unlike the library, switching tabs is never animated.
 */
public class EasyNavigationBar extends LinearLayout {

    public interface OnTabClickListener {
        /** True consumes the tap (the tab is not selected). */
        boolean onTabSelectEvent(View view, int position);

        boolean onTabReSelectEvent(View view, int position);
    }

    private final ViewPager viewPager;
    private final View line;
    private final LinearLayout tabLayout;
    private final List<ImageView> icons = new ArrayList<>();
    private final List<TextView> texts = new ArrayList<>();
    private final List<View> hints = new ArrayList<>();
    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentManager fragmentManager;
    private int iconSize = 22;
    private float tabTextSize = 11;
    private int navigationHeight = 50;
    private int selectTextColor = Color.BLACK;
    private int normalTextColor = Color.GRAY;
    private OnTabClickListener onTabClickListener;
    private int current = -1;

    public EasyNavigationBar(Context context) {
        this(context, null);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        line = new View(context);
        addView(line, new LayoutParams(LayoutParams.MATCH_PARENT, 1));
        tabLayout = new LinearLayout(context);
        addView(tabLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EasyNavigationBar titleItems(String[] titleItems) {
        this.titleItems = titleItems;
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] normalIconItems) {
        this.normalIconItems = normalIconItems;
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] selectIconItems) {
        this.selectIconItems = selectIconItems;
        return this;
    }

    public EasyNavigationBar fragmentList(List<Fragment> fragmentList) {
        this.fragmentList = fragmentList;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /** Icon size in dp. */
    public EasyNavigationBar iconSize(int iconSize) {
        this.iconSize = iconSize;
        return this;
    }

    /** Tab text size in sp. */
    public EasyNavigationBar tabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
        return this;
    }

    /** Height of the tab row in dp. */
    public EasyNavigationBar navigationHeight(int navigationHeight) {
        this.navigationHeight = navigationHeight;
        return this;
    }

    /** Swiping between pages is always off in this stand-in. */
    public EasyNavigationBar canScroll(boolean canScroll) {
        return this;
    }

    public EasyNavigationBar selectTextColor(int selectTextColor) {
        this.selectTextColor = selectTextColor;
        return this;
    }

    public EasyNavigationBar normalTextColor(int normalTextColor) {
        this.normalTextColor = normalTextColor;
        return this;
    }

    /** Where a centre button would go; this stand-in has none. */
    public EasyNavigationBar centerLayoutRule(int rule) {
        return this;
    }

    public EasyNavigationBar lineColor(int color) {
        line.setBackgroundColor(color);
        return this;
    }

    public EasyNavigationBar lineHeight(int height) {
        line.getLayoutParams().height = height;
        return this;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /** Builds the tabs and the pages from what was set. */
    public void build() {
        tabLayout.removeAllViews();
        icons.clear();
        texts.clear();
        hints.clear();
        float density = getResources().getDisplayMetrics().density;
        tabLayout.getLayoutParams().height = (int) (navigationHeight * density);
        for (int i = 0; i < normalIconItems.length; i++) {
            final int position = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            FrameLayout iconFrame = new FrameLayout(getContext());
            ImageView icon = new ImageView(getContext());
            int size = (int) (iconSize * density);
            iconFrame.addView(icon, new FrameLayout.LayoutParams(size, size));
            View hint = new View(getContext());
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            hint.setBackground(dot);
            hint.setVisibility(GONE);
            int dotSize = (int) (6 * density);
            iconFrame.addView(hint, new FrameLayout.LayoutParams(dotSize, dotSize, Gravity.END | Gravity.TOP));
            tab.addView(iconFrame);
            TextView text = new TextView(getContext());
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSize);
            if (i < titleItems.length) {
                text.setText(titleItems[i]);
            } else {
                text.setVisibility(GONE);
            }
            tab.addView(text);
            tab.setOnClickListener(v -> {
                if (position == current) {
                    if (onTabClickListener != null) onTabClickListener.onTabReSelectEvent(v, position);
                    return;
                }
                if (onTabClickListener != null && onTabClickListener.onTabSelectEvent(v, position)) return;
                selectTab(position, true);
            });
            tabLayout.addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            icons.add(icon);
            texts.add(text);
            hints.add(hint);
        }
        viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        });
        selectTab(current < 0 ? 0 : current, false);
    }

    public void selectTab(int position, boolean smoothScroll) {
        current = position;
        for (int i = 0; i < icons.size(); i++) {
            boolean selected = i == position;
            int[] items = selected ? selectIconItems : normalIconItems;
            if (i < items.length) icons.get(i).setImageResource(items[i]);
            texts.get(i).setTextColor(selected ? selectTextColor : normalTextColor);
        }
        if (viewPager.getAdapter() != null && position < viewPager.getAdapter().getCount()) {
            // smoothScroll is ignored here and the page always switches at once, where the library
            // passes the flag on to the ViewPager.
            viewPager.setCurrentItem(position, false);
        }
    }

    public void selectTab(int position, boolean smoothScroll, boolean showAnim) {
        // showAnim is dropped as well, so no tab animation is played.
        selectTab(position, smoothScroll);
    }

    public void updateNavigationIcon(int position, boolean isNormal, int iconRes) {
        if (position < icons.size()) {
            if (isNormal) normalIconItems[position] = iconRes;
            icons.get(position).setImageResource(iconRes);
        }
    }

    public void setHintPoint(int position, boolean isShow) {
        if (position < hints.size()) hints.get(position).setVisibility(isShow ? VISIBLE : GONE);
    }
}
