// Stand-in for XTabLayout (com.androidkun:XTabLayout): a small working replacement with only the members
// this app uses (no registry serves XTabLayout). Not the original library. It reads no custom XML
// attributes: a row of TextView tabs, the selected one bold and coloured.
package com.androidkun.xtablayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Tabs follow the pager only through onPageSelected, so unlike the library no indicator is drawn
 * or slides, and the strip does not scroll to bring the selected tab into view while a page is
 * dragged or chosen.
 */
public class XTabLayout extends HorizontalScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** One tab: its position. */
    public static final class Tab {
        private final XTabLayout parent;
        private final TextView view;
        private int position;

        Tab(XTabLayout parent, TextView view) {
            this.parent = parent;
            this.view = view;
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this, true);
        }
    }

    private static final int COLOR_NORMAL = Color.parseColor("#999999");
    private static final int COLOR_SELECTED = Color.parseColor("#FF3B5C");

    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<Tab>();
    private Tab selectedTab;
    private OnTabSelectedListener selectedListener;

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            if (position >= 0 && position < tabs.size() && tabs.get(position) != selectedTab) {
                selectTab(tabs.get(position), true);
            }
        }
    };

    public XTabLayout(Context context) {
        this(context, null);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        strip.setGravity(Gravity.CENTER);
        super.addView(strip, 0, new HorizontalScrollView.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds one tab per page from the adapter's page titles and keeps tab and page selection in
     * step. Installs a selected-listener that moves the pager; setOnTabSelectedListener() replaces it.
     */
    public void setupWithViewPager(final ViewPager pager) {
        pager.addOnPageChangeListener(pageChangeListener);
        selectedListener = new OnTabSelectedListener() {
            @Override
            public void onTabSelected(Tab tab) {
                pager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(Tab tab) {
            }

            @Override
            public void onTabReselected(Tab tab) {
            }
        };
        populateFromPagerAdapter(pager);
    }

    /** The single selected-listener (replaces the one setupWithViewPager installed). */
    public void setOnTabSelectedListener(@Nullable OnTabSelectedListener listener) {
        selectedListener = listener;
    }

    /**
     * Unlike the library, which removes all existing tabs before it populates, this only appends,
     * so calling setupWithViewPager a second time leaves a duplicate tab for every page.
     */
    private void populateFromPagerAdapter(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            addTab(adapter.getPageTitle(i));
        }
        int current = pager.getCurrentItem();
        if (current >= 0 && current < count) {
            selectTab(tabs.get(current), true);
        }
    }

    private void addTab(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int h = dp(12);
        int v = dp(8);
        view.setPadding(h, v, h, v);
        view.setTextColor(COLOR_NORMAL);
        final Tab tab = new Tab(this, view);
        tab.position = tabs.size();
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tab.select();
            }
        });
        tabs.add(tab);
        strip.addView(view, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void selectTab(Tab tab, boolean dispatch) {
        Tab previous = selectedTab;
        if (previous == tab) {
            if (previous != null && dispatch && selectedListener != null) {
                selectedListener.onTabReselected(tab);
            }
            return;
        }
        if (previous != null) {
            styleTab(previous, false);
            if (dispatch && selectedListener != null) {
                selectedListener.onTabUnselected(previous);
            }
        }
        selectedTab = tab;
        if (tab != null) {
            styleTab(tab, true);
            if (dispatch && selectedListener != null) {
                selectedListener.onTabSelected(tab);
            }
        }
    }

    private void styleTab(Tab tab, boolean selected) {
        tab.view.setSelected(selected);
        tab.view.setTextColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
        tab.view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
