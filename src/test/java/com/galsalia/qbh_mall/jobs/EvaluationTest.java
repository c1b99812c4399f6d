/*
 * Tests rating an order's products, reviewing one product and viewing evaluations, reusing list
 * and screen helpers from OrderTest and AfterSaleTest. page and tabTitle read the evaluation
 * centre's pager and tab titles. commentOfLine fetches the productComments record of an order line
 * straight from the stub's store, giving null when there is none. addPicture taps a product's
 * image grid, chooses the album, feeds in a picture and waits until the grid has grown by one, so
 * every picture step is finished before the next action.
 */
package com.galsalia.qbh_mall.jobs;

import static com.galsalia.qbh_mall.jobs.AfterSaleTest.screen;
import static com.galsalia.qbh_mall.jobs.OrderTest.findRow;
import static com.galsalia.qbh_mall.jobs.OrderTest.pick;
import static com.galsalia.qbh_mall.jobs.OrderTest.row;
import static com.galsalia.qbh_mall.jobs.OrderTest.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.mvp.mine.view.act.EvaluationCenterActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.EvaluationDetailsActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.MyOrderActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseCommentActivity;
import com.galsalia.qbh_mall.mvp.mine.view.act.ReleaseEvaluationActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The evaluation centre, rating an order's products, reviewing a product, viewing an evaluation. */
@RunWith(RobolectricTestRunner.class)
public class EvaluationTest {

    /**
     * Stub read by commentOfLine and status; set before each test.
     */
    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.loginDemo();
        // Storage read permission is granted before any screen starts, because the picture tests
        // read from the album.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * The page list is reached through the adapter's getItem at the given index.
     */
    private static RecyclerView page(EvaluationCenterActivity center, int index) {
        ViewPager pager = center.findViewById(R.id.vp_view_pager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.rv_recycler_view);
    }

    private static String tabTitle(EvaluationCenterActivity center, int index) {
        return ((TabLayout) center.findViewById(R.id.tl_tab_layout)).getTabAt(index).getText().toString();
    }

    /**
     * Matches on the orderProductId field, so the int line id is compared as its string form.
     */
    private JsonObject commentOfLine(int lineId) {
        return mall.inState(store -> store.find("productComments", "orderProductId", String.valueOf(lineId)));
    }

    /** Adds a picture to the product row's grid as the album would hand it over. */
    private static void addPicture(ReleaseEvaluationActivity release, RecyclerView grid) {
        // The grid's last child is tapped as the add cell; the wait ends when the count reaches
        // before + 1, then 20 ms more lets the new cell lay out.
        int before = grid.getAdapter().getItemCount();
        Host.click(grid.getChildAt(grid.getChildCount() - 1));
        pick("从相册选择");
        Host.pickPicture(release, 0xBC);
        Host.until(() -> grid.getAdapter().getItemCount() == before + 1);
        Host.advance(20);
    }

    @Test
    public void anOrderIsRatedWithPicturesAndLeavesTheWaitingList() {
        EvaluationCenterActivity center = Host.start(EvaluationCenterActivity.class);
        // Tab titles carry counts: 3 waiting and 2 rated, becoming 2 and 3 once one order is
        // rated.
        assertEquals("待评价(3)", tabTitle(center, 0));
        assertEquals("已评价(2)", tabTitle(center, 1));
        assertEquals(3, page(center, 0).getAdapter().getItemCount());

        // The evaluate button is reached from the order list row of order QBH20261203001.
        MyOrderActivity orders = OrderTest.myOrders(5);
        Host.click(row(OrderTest.list(orders, 5), "QBH20261203001").findViewById(R.id.tv_evaluation));
        ReleaseEvaluationActivity release = Host.next(ReleaseEvaluationActivity.class);
        View product = ((RecyclerView) release.findViewById(R.id.rv_evaluation_recycler_view)).getChildAt(0);
        ((RatingBar) product.findViewById(R.id.rb_star)).setRating(4);
        assertEquals("好", ((TextView) product.findViewById(R.id.tv_level)).getText().toString());
        ((TextView) product.findViewById(R.id.et_input_evaluation)).setText("充电很快，\"容量\"实在");

        RecyclerView grid = product.findViewById(R.id.rv_image_recycler_view);
        addPicture(release, grid);
        addPicture(release, grid);
        // Two pictures are added and one deleted; the store keeps one picture while the grid
        // counts 2, the picture plus the add cell.
        Host.click(grid.getChildAt(1));
        Host.click(grid.getChildAt(0).findViewById(R.id.iv_del));
        assertEquals(2, grid.getAdapter().getItemCount());

        Host.click(release, R.id.tv_toolbar_right);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());
        // The stored picture URL lies under the stub root's "files/", so it was uploaded, not kept
        // as a local path.
        JsonObject comment = commentOfLine(1012);
        assertEquals(4, comment.get("star").getAsInt());
        assertEquals("充电很快，\"容量\"实在", comment.get("content").getAsString());
        JsonArray pics = comment.getAsJsonArray("pics");
        assertEquals(1, pics.size());
        assertTrue(pics.get(0).getAsString().startsWith(mall.root() + "files/"));
        // Rating the order moves order 9 to "Complete".
        assertEquals("Complete", status(mall, 9));

        // A new centre is started so the tab counts are read afresh.
        EvaluationCenterActivity after = Host.start(EvaluationCenterActivity.class);
        assertEquals("待评价(2)", tabTitle(after, 0));
        assertEquals("已评价(3)", tabTitle(after, 1));
        assertNull(findRow(page(after, 0), "移动电源"));
    }

    @Test
    public void aProductIsReviewedFromTheCentreAndItsEvaluationShown() {
        EvaluationCenterActivity center = Host.start(EvaluationCenterActivity.class);
        // A waiting row's comment button opens the single-product review screen.
        Host.click(row(page(center, 0), "无线降噪耳机").findViewById(R.id.tv_comment));
        ReleaseCommentActivity review = Host.next(ReleaseCommentActivity.class);
        ((RatingBar) review.findViewById(R.id.rb_star)).setRating(3);
        // A rating of 3 shows the level "一般".
        assertEquals("一般", ((TextView) review.findViewById(R.id.tv_level)).getText().toString());
        Host.type(review, R.id.et_input_evaluation, "降噪一般，佩戴舒适");
        Host.click(review, R.id.tv_toolbar_right);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertTrue(review.isFinishing());
        assertEquals(3, commentOfLine(1006).get("star").getAsInt());
        // Here the original centre's titles change after settle, without starting a new centre.
        Host.settle();
        assertEquals("待评价(2)", tabTitle(center, 0));
        assertEquals("已评价(3)", tabTitle(center, 1));

        ((TabLayout) center.findViewById(R.id.tl_tab_layout)).getTabAt(1).select();
        Host.settle();
        // In the rated tab the same button opens the evaluation details.
        Host.click(row(page(center, 1), "智能手表").findViewById(R.id.tv_comment));
        EvaluationDetailsActivity details = Host.next(EvaluationDetailsActivity.class);
        String screen = Host.screenText(details);
        assertTrue(screen, screen.contains("表盘清晰，续航比预想的好，做工很精致。"));
        assertTrue(screen, screen.contains("非常好"));
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.rv_evaluation_details_recycler_view)).getAdapter().getItemCount());

        // A details screen opened by comment id shows the review just written, with its 3 stars.
        EvaluationDetailsActivity mine = screen(EvaluationDetailsActivity.class, "comment_id",
                commentOfLine(1006).get("id").getAsString());
        assertTrue(Host.screenText(mine).contains("降噪一般，佩戴舒适"));
        assertEquals(3f, ((RatingBar) mine.findViewById(R.id.rb_star)).getRating(), 0f);
    }

    @Test
    public void aPictureDeletedInOneProductLeavesTheOtherProductsPictures() {
        ReleaseEvaluationActivity release = screen(ReleaseEvaluationActivity.class, "order_no", "QBH20261205001");
        RecyclerView products = release.findViewById(R.id.rv_evaluation_recycler_view);
        RecyclerView first = products.getChildAt(0).findViewById(R.id.rv_image_recycler_view);
        addPicture(release, first);
        addPicture(release, products.getChildAt(1).findViewById(R.id.rv_image_recycler_view));
        // Deleting in the first grid must leave the second grid's picture, giving 0 and 1 stored
        // pictures.
        Host.click(first.getChildAt(0).findViewById(R.id.iv_del));
        ((TextView) products.getChildAt(0).findViewById(R.id.et_input_evaluation)).setText("音质不错");
        ((TextView) products.getChildAt(1).findViewById(R.id.et_input_evaluation)).setText("声音够大");

        Host.click(release, R.id.tv_toolbar_right);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, commentOfLine(1006).getAsJsonArray("pics").size());
        assertEquals(1, commentOfLine(1007).getAsJsonArray("pics").size());
    }

    @Test
    public void anEvaluationWithoutTextShowsTheServersMessage() {
        ReleaseEvaluationActivity release = screen(ReleaseEvaluationActivity.class, "order_no", "QBH20261205001");
        assertEquals(2, ((RecyclerView) release.findViewById(R.id.rv_evaluation_recycler_view)).getAdapter().getItemCount());
        // Submitting without text shows the refusal message, stores no comment and leaves order 5
        // at "WaitComment".
        Host.click(release, R.id.tv_toolbar_right);
        assertEquals("请填写评价内容", ShadowToast.getTextOfLatestToast());
        assertNull(commentOfLine(1006));
        assertEquals("WaitComment", status(mall, 5));
    }
}
