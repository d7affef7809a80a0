/*
 * Keeps a ViewPager in step with a tab bar by switching pages when a tab is selected; unselect and
 * reselect do nothing.
 */
package app.featuresrequest.ui;

import androidx.viewpager.widget.ViewPager;

import tabs.Tab;
import tabs.TabListener;

public final class ViewPagerTabListener implements TabListener {

    public final ViewPager viewPager;

    public ViewPagerTabListener(ViewPager viewPager) {
        this.viewPager = viewPager;
    }

    @Override
    public final void onTabSelected(Tab tab) {
        // The tab position is used directly as the page index.
        int i = tab.position;
        viewPager.setCurrentItem(i);
    }

    @Override
    public final void onTabUnselected(Tab tab) {
    }

    @Override
    public final void onTabReselected() {
    }
}
