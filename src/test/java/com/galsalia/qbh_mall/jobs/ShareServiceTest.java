/*
 * Robolectric tests share products, security items and articles through the share dialog. They
 * check the stub's share records, the toast each target shows, and how a copied share command
 * resolves on the main screen. They also open the customer service chat with and without a product
 * card. setUp starts the SDKs as the launch screen does after consent, before any test taps a
 * share or chat button. Each share goes through share(), which taps a button and then a row of the
 * newest dialog; findText walks a view tree to find a text in the chat dialog.
 */
package com.galsalia.qbh_mall.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.galsalia.qbh_mall.Host;
import com.galsalia.qbh_mall.R;
import com.galsalia.qbh_mall.app.App;
import com.galsalia.qbh_mall.dialog.ShareEarnDialog;
import com.galsalia.qbh_mall.mvp.MainActivity;
import com.galsalia.qbh_mall.mvp.account.view.act.LoginActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.ProductDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.act.SecurityDetailsActivity;
import com.galsalia.qbh_mall.mvp.category.view.frg.ProductFragment;
import com.galsalia.qbh_mall.mvp.find.view.act.FindDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.white.easysp.EasySP;

import mallstub.MallServer;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sharing from the product, security and article pages; customer service. */
@RunWith(RobolectricTestRunner.class)
public class ShareServiceTest {

    /**
     * The toast shown when a WeChat target is tapped, since the test device has no WeChat client.
     */
    private static final String NO_WECHAT = "您还未安装微信客户端";

    private MallServer mall;

    @Before
    public void setUp() {
        mall = Host.mall();
        Host.guideSeen();
        // As the launch screen does once the user has agreed: the share and chat SDKs start.
        ((App) RuntimeEnvironment.getApplication()).initSdk();
    }

    @Test
    public void aProductShareStoresTheUsersShareCodeThatTheMainScreenResolves() {
        Host.loginDemo();
        ProductDetailsActivity page = ProductTest.open("1");
        View product = ProductTest.fragment(page, ProductFragment.class).getView();
        // WeChat gets the product's link once its picture is loaded; there is no WeChat here.
        share(product.findViewById(R.id.iv_share), 0);
        Host.until(() -> NO_WECHAT.equals(ShadowToast.getTextOfLatestToast()));
        // After the first share user 1 has exactly one share record; its shareStr is the code the
        // friend's clipboard text carries later.
        JsonArray shares = mall.inState(store -> store.where("shares", "userId", "1"));
        assertEquals(1, shares.size());
        String shareStr = shares.get(0).getAsJsonObject().get("shareStr").getAsString();
        assertEquals("1", shares.get(0).getAsJsonObject().get("productId").getAsString());

        // QQ reports its failure; Weibo takes the link silently. Both reuse the same code.
        share(page.findViewById(R.id.iv_share), 3);
        // QQ fails with a toast. The toast is then reset so the next checks start with none.
        assertEquals("失败QQ分享不可用", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        share(product.findViewById(R.id.iv_share), 2);
        // One record in the list is not from this test, so subtracting it shows the two further
        // shares added no record beyond the first.
        assertEquals(1, (int) mall.inState(store -> store.list("shares").size() - 1));

        // Share to earn sends the command text ￥code￥.
        share(product.findViewById(R.id.ll_share_earn), 1);
        assertEquals(NO_WECHAT, ShadowToast.getTextOfLatestToast());

        // The friend copies the command; the main screen resolves it to the product.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard text puts the code between ￥ marks; a second user then logs in and opens
        // MainActivity.
        clipboard.setPrimaryClip(ClipData.newPlainText("share", "【无线降噪耳机】￥" + shareStr + "￥ 复制这条消息，打开商城App即可查看"));
        Host.login("13900139000", "qbh654321");
        Host.start(MainActivity.class);
        String shown = "";
        // Every shown dialog is scanned, keeping the text of the last ShareEarnDialog found.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ShareEarnDialog) {
                shown = String.join(" | ", Host.texts(dialog.getWindow().getDecorView()));
            }
        }
        // The dialog must name the product and the sharing user; on failure the message shows the
        // collected text.
        assertTrue(shown, shown.contains("无线降噪耳机") && shown.contains("演示用户"));
    }

    @Test
    public void theSecurityAndArticlePagesShareTheirLinks() {
        Host.loginDemo();
        SecurityDetailsActivity security = Host.start(SecurityDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityDetailsActivity.class).putExtra("security_id", "901"));
        share(security.findViewById(R.id.iv_share), 0);
        assertEquals(NO_WECHAT, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        share(security.findViewById(R.id.iv_share), 2);
        // Sharing a security page to Weibo shows no toast at all.
        assertEquals(null, ShadowToast.getTextOfLatestToast());

        FindDetailsActivity article = Host.start(FindDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindDetailsActivity.class).putExtra("article_id", "1"));
        share(article.findViewById(R.id.iv_share), 1);
        assertEquals(NO_WECHAT, ShadowToast.getTextOfLatestToast());
        // Neither the security share nor the article share adds a share record.
        assertEquals(0, (int) mall.inState(store -> store.list("shares").size() - 1));
    }

    @Test
    public void customerServiceOpensTheChatWithTheProductCardWhichOpensTheProduct() {
        // Logs in through the screen, with the protocol box ticked, and then checks the chat
        // username stored under hx_username as username_1.
        LoginActivity login = Host.start(LoginActivity.class);
        Host.type(login, R.id.et_input_pwd_phone, Host.DEMO_PHONE);
        Host.type(login, R.id.et_input_pwd_pwd, Host.DEMO_PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_protocol)).setChecked(true);
        Host.click(login, R.id.btn_login);
        Host.next(MainActivity.class);
        assertEquals("username_1", EasySP.init(login).getString("hx_username"));
        Shop.closePopupAd();

        ProductDetailsActivity page = ProductTest.open("3");
        Host.click(page, R.id.ll_call_customer_service);
        String chat = Host.dialogText();
        // The chat dialog text must include the product card with name, spec and price.
        assertTrue(chat, chat.contains("在线客服") && chat.contains("便携蓝牙音箱 IPX7防水 360°环绕音 海蓝色  ￥149.00"));
        TextView card = findText(Host.latestDialog().getWindow().getDecorView(), "便携蓝牙音箱");
        // Tapping the card must open ProductDetailsActivity for product 3.
        Host.click(card);
        Intent opened = Host.nextIntent();
        assertEquals(ProductDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("3", opened.getStringExtra("product_id"));

        // Without a product the chat opens with no card.
        SecurityDetailsActivity security = Host.start(SecurityDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SecurityDetailsActivity.class).putExtra("security_id", "901"));
        Host.click(security, R.id.ll_call_customer_service);
        assertTrue(Host.dialogText().contains("在线客服"));
        // With no product, no text in the dialog contains ￥, so no price card is shown.
        assertEquals(null, findText(Host.latestDialog().getWindow().getDecorView(), "￥"));
    }

    /** Opens the share dialog from the button and taps the target (微信, 朋友圈, 微博, QQ). */
    private static void share(View button, int target) {
        Host.click(button);
        // The targets are the rows of the newest dialog's share list, tapped by index.
        View targets = Host.latestDialog().findViewById(R.id.rv_share_recycler_view);
        Shop.tapRow(targets, target);
    }

    /**
     * Searches depth-first in child order and returns the first TextView whose text contains part.
     * Returns null when nothing matches, including when root is neither a TextView nor a
     * ViewGroup.
     */
    private static TextView findText(View root, String part) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(part)) {
            return (TextView) root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
