package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertNotNull;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.common.adapter.GoAdapter;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.yinglan.alphatabs.AlphaTabsIndicator;
import com.yyydjk.library.BannerLayout;

import java.util.List;

/** Steps the catalog tests (home, search, find, category, product) share. */
final class Shop {

    private Shop() {
    }

    /** Closes the main screen's popup ad when it shows. */
    static void closePopupAd() {
        if (Host.latestDialog() != null && Host.latestDialog().isShowing()) {
            Host.click(Host.latestDialog().findViewById(R.id.iv_close));
        }
    }

    /** Shows the main screen's mine tab, the popup ad closed first; answers the tab's view. */
    static View mineTab(MainActivity main) {
        closePopupAd();
        Host.click(((AlphaTabsIndicator) main.findViewById(R.id.tab_bottom_nav)).getChildAt(4));
        return fragment(main, "mine").getView();
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(FragmentActivity activity, String tag) {
        return (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The items the list's adapter holds. */
    @SuppressWarnings("unchecked")
    static <T> List<T> items(View list) {
        return ((GoAdapter<T>) ((RecyclerView) list).getAdapter()).getDataAll();
    }

    /** The row shown for the adapter position, scrolled into view. */
    static View row(View list, int position) {
        RecyclerView recyclerView = (RecyclerView) list;
        recyclerView.scrollToPosition(position);
        Host.idle();
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not shown", holder);
        return holder.itemView;
    }

    static void tapRow(View list, int position) {
        Host.click(row(list, position));
    }

    /** Taps the banner's page at the position, as a user does after swiping to it. */
    static void tapBanner(BannerLayout banner, int position) {
        ViewPager pager = (ViewPager) banner.getChildAt(0);
        pager.setCurrentItem(position, false);
        Host.idle();
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (page.getLeft() == position * pager.getWidth()) {
                Host.click(page);
                return;
            }
        }
        throw new AssertionError("banner page " + position + " is not shown");
    }
}
