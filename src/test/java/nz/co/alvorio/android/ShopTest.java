package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import java.time.Duration;

import au.com.koganenergy.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.dialog.ProductDollarsDialogFragment;
import nz.co.alvorio.android.ui.home.HomeActivity;
import nz.co.alvorio.android.ui.shop.ProductDetailActivity;
import nz.co.alvorio.android.ui.shop.ShopActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class ShopTest extends StubServerTest {
    /** Lets the main thread (its clock too, for layout passes) and the background calls run until the condition holds (at most ten seconds). */
    static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    static String text(Activity activity) {
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(activity.getWindow().getDecorView(), text);
        return text.toString();
    }

    /** As on Android, an activity is paused and stopped under the next one (its bus listeners go). */
    static void stop(Activity activity) {
        android.app.Instrumentation instrumentation = new android.app.Instrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
    }

    /** Draws a second of frames, as the screen does while a drawer slides: a drawer moves only as it is drawn, and Robolectric draws no frames of its own. */
    static void drawFrames(Activity activity) {
        android.view.View root = activity.getWindow().getDecorView();
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            root.draw(canvas);
        }
    }

    /** Home → the drawer's shop item → the shop lists the account's products from the server. */
    static Activity openShop() throws Exception {
        Activity home = LaunchApp.home();
        Intent intent = SupportTest.drawer(home, R.id.mainMenu_shopButton);
        assertEquals(ShopActivity.class.getName(), intent.getComponent().getClassName());
        stop(home);
        Activity shop = LaunchApp.open(intent);
        await(() -> text(shop).contains("Weekend Pack"));
        return shop;
    }

    @Test
    public void browseShop() throws Exception {
        Activity shop = openShop();
        String text = text(shop);
        assertTrue(text, text.contains("Everyday Power") && text.contains("Weekend Pack") && text.contains("Summer Special"));
    }

    /** The row of the shop's list that shows the named product. */
    static android.view.View row(Activity shop, String name) {
        android.view.ViewGroup list = shop.findViewById(R.id.shopFragment_listView);
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder text = new StringBuilder();
            LaunchApp.collectText(list.getChildAt(i), text);
            if (text.toString().contains(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + name);
    }

    /** Shop → a product's icon → its detail screen, for a result (the cart is refreshed on OK). */
    static Activity openDetail(Activity shop, String name) throws Exception {
        LaunchApp.tap(row(shop, name).findViewById(R.id.product_icon));
        org.robolectric.shadows.ShadowActivity.IntentForResult detail = shadowOf(shop).getNextStartedActivityForResult();
        assertEquals(ProductDetailActivity.class.getName(), detail.intent.getComponent().getClassName());
        assertEquals(1, detail.requestCode);
        Activity activity = LaunchApp.open(detail.intent);
        await(() -> text(activity).contains(name));
        return activity;
    }

    @Test
    public void productDetail() throws Exception {
        Activity detail = openDetail(openShop(), "Weekend Pack");
        String text = text(detail);
        assertTrue(text, text.contains("Cheaper power on Saturdays and Sundays.") && text.contains("$9.00") && text.contains("$12.00"));
        HomeTest.assertSeen(detail.findViewById(R.id.product_title));
        assertEquals("Weekend Pack", detail.getTitle().toString());
    }

    /** The detail's rates section loads the product's rates for each property of the account. */
    @Test
    public void productDetailShowsTheProductsRates() throws Exception {
        Activity detail = openDetail(openShop(), "Weekend Pack");
        // The pack's 25% off the property's anytime rate, beside the rate without it.
        await(() -> text(detail).contains("19.50"));
        String text = text(detail);
        assertTrue(text, text.contains("Home\nAnytime\nM5001\n19.50\n26.00\n"));
    }

    /** The detail's explainers: dollars per day (the standard one, as the pack is no future pack) and powerpacks. */
    @Test
    public void productDetailOpensItsExplainers() throws Exception {
        Activity detail = openDetail(openShop(), "Weekend Pack");
        LaunchApp.tap(detail.findViewById(R.id.whats_dollars_per_day_button));
        Intent perDay = shadowOf(detail).getNextStartedActivity();
        assertEquals(nz.co.alvorio.android.ui.shop.DollarsPerDayActivity.class.getName(), perDay.getComponent().getClassName());
        assertTrue(text(LaunchApp.open(perDay)).contains("per day standard"));
        LaunchApp.tap(detail.findViewById(R.id.powerpack_explained_button));
        assertEquals(nz.co.alvorio.android.ui.shop.PowerpackExplainedActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("item_name=Clicked_powerpack_explained_button, product=Weekend_Pack, item_category=Powerpack_detail"));
    }

    /** In the shop, "Add to cart" on a pack puts one pack in the cart and the card then offers "Buy". */
    static app.core.state.ApplicationState addToCart(Activity shop, String name) throws Exception {
        app.core.state.ApplicationState state = ((nz.co.alvorio.android.core.AlvorioApplication) shop.getApplication()).userState;
        LaunchApp.tap(row(shop, name).findViewById(R.id.product_btnPositive));
        await(() -> state.getCart().itemCount() > 0);
        return state;
    }

    @Test
    public void addPackToCart() throws Exception {
        Activity shop = openShop();
        app.core.state.ApplicationState state = addToCart(shop, "Weekend Pack");
        assertEquals(1, state.getCart().itemCount());
        assertEquals(shop.getString(R.string.buy), ((android.widget.TextView) row(shop, "Weekend Pack").findViewById(R.id.product_btnPositive)).getText().toString());
        // Taking the pack out again empties the cart, and the preview bar slides away.
        LaunchApp.tap(row(shop, "Weekend Pack").findViewById(R.id.product_btnNegative));
        await(() -> state.getCart().itemCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(shop.findViewById(R.id.shopFragment_previewBar).isShown());
    }

    /** The text of the cart drawer's views (the drawer itself may still be sliding in). */
    static String drawerText(Activity shop) {
        android.view.ViewGroup drawer = shop.findViewById(R.id.right_drawer);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < drawer.getChildCount(); i++) {
            LaunchApp.collectText(drawer.getChildAt(i), text);
        }
        return text.toString();
    }

    /** Adds the product to the cart, then its card's "Buy" opens the cart drawer. */
    static app.core.state.ApplicationState openCartWith(Activity shop, String name) throws Exception {
        app.core.state.ApplicationState state = addToCart(shop, name);
        LaunchApp.tap(row(shop, name).findViewById(R.id.product_btnPositive));
        await(() -> shop.findViewById(R.id.menuShoppingCart_confirmAndPayButton) != null);
        drawFrames(shop);
        return state;
    }

    /** The seed's first account without its credit, so that a pack in the cart leaves something to pay. */
    void restartWithoutCredit(java.util.function.Consumer<com.google.gson.JsonObject> account) throws Exception {
        restartWithSeed(seed -> {
            com.google.gson.JsonObject first = seed.getAsJsonObject("customer").getAsJsonArray("accounts").get(0).getAsJsonObject();
            first.addProperty("balance", 0);
            account.accept(first);
        });
    }

    @Test
    public void checkoutPaysNowAndShowsTheResult() throws Exception {
        restartWithoutCredit(account -> { });
        Activity shop = openShop();
        openCartWith(shop, "Weekend Pack");
        // The cart is paid now by card, whose payment has no terms to accept.
        LaunchApp.tap(shop.findViewById(R.id.menuShoppingCart_payNowContainer));
        LaunchApp.tap(shop.findViewById(R.id.menuShoppingCart_confirmAndPayButton));

        // The purchase and its transaction status reach the server; the cart shows the result and
        // the reloaded shop shows the pack as bought.
        String success = shop.getString(R.string.purchaseSuccess);
        await(() -> drawerText(shop).contains(success) && text(shop).contains(shop.getString(R.string.you_already_have_this_powerpack)));
        assertTrue(drawerText(shop), drawerText(shop).contains(success));
        assertTrue(text(shop), text(shop).contains(shop.getString(R.string.you_already_have_this_powerpack)));
        HomeTest.assertSeen(shop.findViewById(R.id.menuShoppingCart_savingsMessage));
    }

    /** With credit on the account, the cart takes it off what is paid now, and the server takes the credit used off the balance. */
    @Test
    public void checkoutUsesTheAccountsCredit() throws Exception {
        restartWithoutCredit(account -> account.addProperty("balance", 4.8));
        Activity shop = openShop();
        openCartWith(shop, "Weekend Pack");
        // $4.80 of credit comes off the $9.00 pack.
        assertTrue(drawerText(shop), drawerText(shop).contains("Pay amount now: $4.20"));
        LaunchApp.tap(shop.findViewById(R.id.menuShoppingCart_payNowContainer));
        LaunchApp.tap(shop.findViewById(R.id.menuShoppingCart_confirmAndPayButton));
        await(() -> server.account("100234567").get("timeline").toString().contains("$9.00 of products bought."));
        assertEquals(0.0, server.account("100234567").get("balance").getAsDouble(), 0.0);
    }

    /** For an account without a payment method the cart, with a pack in it, offers to add one. */
    @Test
    public void cartWithoutAPaymentMethodOffersToAddOne() throws Exception {
        restartWithSeed(seed -> seed.getAsJsonObject("customer").getAsJsonArray("accounts").get(0).getAsJsonObject()
                .add("payment_methods", new com.google.gson.JsonArray()));
        Activity shop = openShop();
        openCartWith(shop, "Weekend Pack");
        assertFalse(shop.findViewById(R.id.radioGroupNoLimits).isShown());
        HomeTest.assertSeen(shop.findViewById(R.id.menuShoppingCart_addButton));
    }

    /** The cart's payment method can be changed: the chosen one becomes the cart's, and closing the picker is logged. */
    @Test
    public void cartChangesItsPaymentMethod() throws Exception {
        restartWithoutCredit(account -> { });
        Activity shop = openShop();
        app.core.state.ApplicationState state = openCartWith(shop, "Weekend Pack");
        LaunchApp.tap(shop.findViewById(R.id.menuShoppingCart_changePaymentMethod));
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.findViewById(R.id.paymentMethodFragment_list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        LaunchApp.tap(dialog.findViewById(R.id.paymentMethodFragment_btnPositive));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, state.getCart().paymentMethod.getId());
        assertTrue(SettingsTest.analyticsLog(), SettingsTest.analyticsLog().contains("item_name=Closed_payment_method_screen_from_cart"));
    }

    /** Pay later in the cart (an account with internet banking) takes that method, and the button then gets the pack instead of paying now. */
    @Test
    public void payLaterTakesTheAccountsPayLaterMethod() throws Exception {
        restartWithoutCredit(account -> account.getAsJsonArray("payment_methods")
                .add(com.google.gson.JsonParser.parseString("{\"id\":13,\"type\":\"online_banking\",\"name\":\"Internet banking\",\"default\":false}")));
        Activity shop = openShop();
        app.core.state.ApplicationState state = openCartWith(shop, "Weekend Pack");
        LaunchApp.tap(shop.findViewById(R.id.menuShoppingCart_payLaterContainer));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("online_banking", state.getCart().paymentMethod.getPaymentMethodType());
        assertEquals(shop.getResources().getQuantityString(R.plurals.get_powerpack_now, 1),
                ((android.widget.Button) shop.findViewById(R.id.menuShoppingCart_confirmAndPayButton)).getText().toString());
        // The label has no placeholder left unfilled.
        assertFalse(((android.widget.Button) shop.findViewById(R.id.menuShoppingCart_confirmAndPayButton)).getText().toString().contains("%"));
    }

    /** The new account's shop lists its starter credit, which has some left: an amount chosen for it goes in the cart. */
    @Test
    public void newAccountsShopSellsItsStarterCredit() throws Exception {
        Activity shop = starterCreditInCart();
        assertEquals(60f, ((AlvorioApplication) shop.getApplication()).userState.getCart().getProducts().get(0).getCost(), 0f);
    }

    /** The starter credit is bought by its dollar amount: the cart pays it, the server's timeline shows that amount, and the rest is left to buy. */
    @Test
    public void starterCreditIsBoughtByItsDollarAmount() throws Exception {
        // The new account's holder has added a card on the website, as the cart asks for a way to pay.
        restartWithSeed(seed -> {
            com.google.gson.JsonArray accounts = seed.getAsJsonObject("customer").getAsJsonArray("accounts");
            for (com.google.gson.JsonElement account : accounts) {
                if (account.getAsJsonObject().get("account_number").getAsString().equals("100311111")) {
                    account.getAsJsonObject().add("payment_methods", accounts.get(0).getAsJsonObject().get("payment_methods"));
                }
            }
        });
        Activity shop = starterCreditInCart();
        LaunchApp.tap(row(shop, "Starter Credit").findViewById(R.id.product_btnPositive));
        await(() -> shop.findViewById(R.id.menuShoppingCart_confirmAndPayButton) != null);
        drawFrames(shop);
        LaunchApp.tap(shop.findViewById(R.id.menuShoppingCart_confirmAndPayButton));
        await(() -> server.account("100311111").get("timeline").toString().contains("$60.00 of products bought."));
        assertTrue(drawerText(shop), server.account("100311111").get("timeline").toString().contains("$60.00 of products bought."));
        // $30 of the $90 is left to buy.
        com.google.gson.JsonObject starter = server.account("100311111").getAsJsonArray("products").get(0).getAsJsonObject();
        assertEquals(30.0, starter.get("remaining_price").getAsDouble(), 0.0);
    }

    /** From the new account's no-info dashboard to its shop, where $60 typed into the starter credit's dollars dialog puts it in the cart. */
    static Activity starterCreditInCart() throws Exception {
        Activity noInfo = LaunchApp.open(DashboardTest.switchTo("100311111"));
        ((androidx.drawerlayout.widget.DrawerLayout) noInfo.findViewById(R.id.drawer_layout)).openDrawer(android.view.Gravity.START, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        LaunchApp.tap(noInfo.findViewById(R.id.mainMenu_shopButton));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent intent = shadowOf(noInfo).getNextStartedActivity();
        stop(noInfo);
        Activity shop = LaunchApp.open(intent);
        await(() -> text(shop).contains("Starter Credit"));
        LaunchApp.tap(row(shop, "Starter Credit").findViewById(R.id.product_btnPositive));
        androidx.fragment.app.FragmentManager fragments = ((androidx.fragment.app.FragmentActivity) shop).getSupportFragmentManager();
        await(() -> fragments.getFragments().stream().anyMatch(f -> f instanceof ProductDollarsDialogFragment));
        android.app.Dialog dialog = ((ProductDollarsDialogFragment) fragments.getFragments().stream()
                .filter(f -> f instanceof ProductDollarsDialogFragment).findFirst().get()).getDialog();
        ((android.widget.EditText) dialog.findViewById(R.id.input_amount)).setText("60");
        LaunchApp.tap(dialog.findViewById(R.id.btn_ok));
        await(() -> ((AlvorioApplication) shop.getApplication()).userState.getCart().itemCount() == 1);
        return shop;
    }

    /** A shop link on the host of the app's web links, opened from outside, opens home, which shows the linked product once its data is ready. */
    @Test
    public void shopLinkOpensTheProduct() throws Exception {
        Activity home = LaunchApp.home();
        stop(home);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(AlvorioApplication.environment.getServiceUrl(home)).buildUpon().path("/shop/302").build())
                .addCategory(Intent.CATEGORY_BROWSABLE);
        android.content.pm.ResolveInfo handler = home.getPackageManager().resolveActivity(link, android.content.pm.PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(HomeActivity.class.getName(), handler.activityInfo.name);
        Activity linked = LaunchApp.open(link.setClassName(home, handler.activityInfo.name));
        Intent next = LaunchApp.awaitNextStarted(linked);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(-1, ((AlvorioApplication) linked.getApplication()).userState.mLastPropertyId);
    }
}
