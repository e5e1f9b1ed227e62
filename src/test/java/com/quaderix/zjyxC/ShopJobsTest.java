/*
 * Robolectric tests that drive the shop screens against the server routes the base class reaches
 * through api: home, the online goods list, the health mall, the store list, search, goods detail
 * and favourites. The tests check three things: the text on screen, the intents the screens start,
 * and what the server holds afterwards. The helpers read server answers, click past the tap guard,
 * pop and check the next started activity, and open a goods detail that is ready for taps. The
 * application singleton's store id and token, and the server's cart, favourites and history,
 * outlive a test, so tests reset them first and put back what they changed.
 */
package com.quaderix.zjyxC;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quaderix.zjyxC.Bean.HeadGoodsDetailBean;
import com.quaderix.zjyxC.Tool.GPSUtils;
import com.quaderix.zjyxC.activity.Customization.SelfdomCustomizationMainActivity;
import com.quaderix.zjyxC.activity.FindSearchActivity;
import com.quaderix.zjyxC.activity.HomePage.HomePageMessageActivity;
import com.quaderix.zjyxC.activity.LoginNewActivity;
import com.quaderix.zjyxC.activity.MainNewActivity;
import com.quaderix.zjyxC.activity.Mine.MineCollectActivity;
import com.quaderix.zjyxC.activity.Mine.MineCollectEditActivity;
import com.quaderix.zjyxC.activity.Stores.FindFoodInfoListActivity;
import com.quaderix.zjyxC.activity.Stores.OnLinGoodFragment;
import com.quaderix.zjyxC.activity.Stores.StoresListActivity;
import com.quaderix.zjyxC.activity.SureNewOrderActivity;
import com.quaderix.zjyxC.activity.cart.MyCartActivity;
import com.quaderix.zjyxC.fragment.MainNewFragment01;
import com.quaderix.zjyxC.healthMarket.HealthDetailNewActivity;
import com.quaderix.zjyxC.healthMarket.HealthMainNewFragment;
import com.quaderix.zjyxC.healthMarket.HealthNewMainActivity;
import com.quaderix.zjyxC.util.MyCartUtils;
import com.tb.design.library.tbBase.TbApplication;
import com.youth.banner.Banner;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Map;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home, categories, stores, search, goods detail, favourites. */
public class ShopJobsTest extends AppTestBase {

    /** The "data" of the backend replacement's answer. */
    private static Object data(String path, String json) {
        // opt gives null when the answer has no "data" key, so a caller that casts the result gets
        // null rather than an exception.
        return api(path, json).opt("data");
    }

    /** The length of a list the server holds for the customer: "data" itself, or its key. */
    private static int held(String path, String key) {
        // Posts an empty body. A null key means "data" must itself be an array, as for the
        // favourite list; otherwise "data" is an object and key names its array, as
        // "searchHistory" does.
        try {
            Object d = data(path, "{}");
            return (key == null ? (JSONArray) d : ((JSONObject) d).getJSONArray(key)).length();
        } catch (Exception e) {
            // A wrong shape (ClassCastException) or a JSON error is rethrown unchecked, so held
            // can sit inside a waitFor lambda.
            throw new RuntimeException(e);
        }
    }

    /** Clicks past the app's one-second double-tap guard. */
    private static void click(View v) {
        try {
            // The wait is real wall-clock time, 10 ms beyond one second, so any two clicks through
            // this helper are more than a second apart; each click therefore costs over a second
            // of run time.
            Thread.sleep(1010);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
        v.performClick();
        // Runs what the click posted to the main looper, so a started activity or toast is in
        // place for the next assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static Intent next(android.app.Activity a, Class<?> expected) {
        // Each call pops one started intent, so checks must follow the taps in the same order.
        // When nothing was started, the call fails on the null intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static HeadGoodsDetailBean goods(Intent i) {
        // The detail screen receives the goods as the serializable "products" extra; null when the
        // intent lacks it.
        return (HeadGoodsDetailBean) i.getSerializableExtra("products");
    }

    private static HealthDetailNewActivity detail(int id, int spec) {
        // Only the id and spec id are set; the screen loads everything else from its own detail
        // request.
        HeadGoodsDetailBean b = new HeadGoodsDetailBean();
        b.setId(id);
        b.setSpec_id(spec);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), HealthDetailNewActivity.class).putExtra("products", b);
        HealthDetailNewActivity d = start(HealthDetailNewActivity.class, i);
        // The screen's own detail answer (which the cart and favourite taps need) comes after the tab's.
        waitFor(() -> texts(d.getWindow().getDecorView()).contains("人付款")
                && ReflectionHelpers.getField(d, "addCartBean") != null);
        // The returned screen has both answers in, so favourite and cart taps act on loaded data.
        return d;
    }

    private static void clearFavourites() throws Exception {
        // The list is fetched once, and each entry is then cancelled by its own wish_id, one
        // request per favourite; an empty list sends none.
        JSONArray fav = (JSONArray) data("customer/favoriteList", "{}");
        for (int i = 0; i < fav.length(); i++) {
            data("customer/cancelFavorite", "{data:[{wish_id:" + fav.getJSONObject(i).get("wish_id") + "}]}");
        }
    }

    private static String toast() {
        // Text of the latest toast Robolectric recorded; an older toast still counts until another
        // replaces it or ShadowToast.reset clears it.
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void homeShowsBannersHotGoodsAndOpensItsEntries() {
        login();
        // Set before MainNewActivity starts, so its startup sees the flag; SocialJobsTest does the
        // same before opening the main screen.
        MyApplicationMain.getInstance().setPersonageFirst(true);
        MainNewActivity main = start(MainNewActivity.class);
        RecyclerView grid = main.findViewById(R.id.goodsRecyclerView);
        // The grid is ready once its adapter holds the four goods the server answers with.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 4);
        assertEquals(2, ((Banner) main.findViewById(R.id.bannerPager)).getRealCount());
        Banner second = main.findViewById(R.id.bannerPager2);
        waitFor(() -> second.getAdapter() != null);
        assertEquals(1, second.getRealCount());
        // item 2 is the third grid entry, the one opened below.
        assertTrue(texts(item(grid, 2)).contains("五常大米(5kg)"));
        waitFor(() -> main.findViewById(R.id.message_red).getVisibility() == View.VISIBLE);

        // Pull to refresh reloads the grid and replaces the banner images rather than adding to them.
        RecyclerView.Adapter<?> before = grid.getAdapter();
        // The refresh is called straight on the home fragment with its refresh layout, with no
        // swipe gesture.
        main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MainNewFragment01).findFirst()
                .map(f -> (MainNewFragment01) f).get().onRefresh(main.findViewById(R.id.mainRefresh));
        // A finished refresh is seen as a new adapter instance, so the comparison is by identity;
        // the banner count then stays 2 rather than rising to 4.
        waitFor(() -> grid.getAdapter() != before);
        assertEquals(2, ((Banner) main.findViewById(R.id.bannerPager)).getRealCount());

        click(item(grid, 2).findViewById(R.id.goodsRoot));
        HeadGoodsDetailBean picked = goods(next(main, HealthDetailNewActivity.class));
        assertEquals(3, picked.getId());
        assertEquals(31, picked.getSpec_id());
        // The tiles and their categories do not follow id order: type01 sends "3", type03 sends
        // "2", and type02 opens the online list with TITLE "onlin".
        click(main.findViewById(R.id.type01));
        assertEquals("3", next(main, StoresListActivity.class).getStringExtra("parentCategory"));
        click(main.findViewById(R.id.type03));
        assertEquals("2", next(main, StoresListActivity.class).getStringExtra("parentCategory"));
        click(main.findViewById(R.id.type02));
        assertEquals("onlin", next(main, FindFoodInfoListActivity.class).getStringExtra("TITLE"));
        click(main.findViewById(R.id.type04));
        next(main, SelfdomCustomizationMainActivity.class);
        click(main.findViewById(R.id.msg_iv));
        next(main, HomePageMessageActivity.class);
        click(main.findViewById(R.id.smart));
        next(main, HealthNewMainActivity.class);
    }

    @Test
    public void onlineGoodsListsTheCategoryTabsAndOpensGoods() {
        // A chosen store does not hide the online goods.
        MyApplicationMain.getInstance().setStoreId(1);
        FindFoodInfoListActivity list = start(FindFoodInfoListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FindFoodInfoListActivity.class).putExtra("TITLE", "onlin"));
        ViewPager pager = list.findViewById(R.id.vp_pager);
        waitFor(() -> pager.getAdapter() != null);
        // Page 0 and page 2 titles come from the category answer; the middle tab is the one
        // exercised.
        assertEquals("热销推荐", pager.getAdapter().getPageTitle(0));
        assertEquals("滋补食材", pager.getAdapter().getPageTitle(2));
        pager.setCurrentItem(1);
        // The tab's view is reached through the adapter's getItem for position 1, the page just
        // selected.
        View tab = ((FindFoodInfoListActivity.StoresInfoVPagerAdapter) pager.getAdapter()).getItem(1).getView();
        waitFor(() -> texts(tab).contains("红枣枸杞茶"));
        // The tab lists only its own category, so goods of another category must be absent.
        assertFalse(texts(tab).contains("黑芝麻核桃粉"));
        click(item(tab.findViewById(R.id.rlv_find), 0).findViewById(R.id.goodsRoot));
        assertEquals(11, goods(next(list, HealthDetailNewActivity.class)).getSpec_id());
        ((OnLinGoodFragment) ((FindFoodInfoListActivity.StoresInfoVPagerAdapter) pager.getAdapter()).getItem(1)).onLoadMore(null);
        waitFor(() -> "数据已加载完毕".equals(toast()));
        // The store id goes back to 0 before the search tap, so later steps and tests see no
        // chosen store.
        MyApplicationMain.getInstance().setStoreId(0);
        click(list.findViewById(R.id.rl_find_search));
        next(list, FindSearchActivity.class);

        // The health mall opens on the tab of the category it is given.
        HealthNewMainActivity mall = start(HealthNewMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HealthNewMainActivity.class).putExtra("id", 7));
        ViewPager pages = mall.findViewById(R.id.view_pager);
        waitFor(() -> pages.getAdapter() != null && pages.getAdapter().getCount() == 3);
        // Category 7 maps to tab 1 of the three tabs.
        assertEquals(1, pages.getCurrentItem());
        RecyclerView theme = ((FragmentPagerAdapter) pages.getAdapter()).getItem(1).getView().findViewById(R.id.health_main_recycle);
        waitFor(() -> theme.getAdapter().getItemCount() == 1);
        click(item(theme, 0).findViewById(R.id.goodsRoot));
        assertEquals(4, goods(next(mall, HealthDetailNewActivity.class)).getId());
        // Refreshing empties the shown list at once, and the first page comes back.
        ((HealthMainNewFragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(1)).onRefresh(null);
        // Checked without idling the looper: the list must be empty at once, before the first page
        // comes back.
        assertNull(item(theme, 0));
        waitFor(() -> theme.getAdapter().getItemCount() == 1);

        // Brought back by the system (after a rotation, or after it ended the app), each tab keeps its own category.
        ActivityController<HealthNewMainActivity> back = Robolectric.buildActivity(HealthNewMainActivity.class, mall.getIntent()).setup().recreate();
        // FragmentPagerAdapter tags its fragments "android:switcher:<pager id>:<position>", so
        // this finds the fragment the system restored rather than one the adapter would build.
        RecyclerView restored = back.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":1").getView().findViewById(R.id.health_main_recycle);
        waitFor(() -> restored.getAdapter().getItemCount() == 1);
        // A closed screen is no longer the one told of network changes.
        back.pause().stop().destroy();
        assertNull(TbApplication.Companion.getInternetChangeListener());

        // A list the backend refuses (a lapsed session, or its failure answer with no data) sends the user to log in.
        Map<String, Object> routes = ReflectionHelpers.getStaticField(StubServer.class, "ROUTES");
        // ROUTES is a static map shared by all tests, so the real handler is kept and put back in
        // the finally block.
        Object goodsList = routes.get("catalog/product/goodsList");
        Class<?> handler = goodsList.getClass().getInterfaces()[0];
        // A dynamic proxy of the route's first interface throws on every call, so any goodsList
        // request fails while it is in place.
        routes.put("catalog/product/goodsList", Proxy.newProxyInstance(handler.getClassLoader(), new Class<?>[]{handler}, (p, m, a) -> {
            throw new IllegalStateException("refused");
        }));
        try {
            HealthNewMainActivity refused = start(HealthNewMainActivity.class, mall.getIntent());
            // The refused load finishes the screen before it starts the login screen.
            waitFor(refused::isFinishing);
            next(refused, LoginNewActivity.class);
        } finally {
            routes.put("catalog/product/goodsList", goodsList);
        }
    }

    @Test
    public void storesAreListedByDistanceAndATapOpensTheStoreGoods() {
        // Nulls the static instance field, so GPSUtils state left by an earlier test is not reused
        // with the location set up below.
        ReflectionHelpers.setStaticField(GPSUtils.class, "instance", null);
        Application app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted and the GPS provider is enabled, so the store list
        // can read the last known fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(29.82);
        here.setLongitude(121.55);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);

        StoresListActivity stores = start(StoresListActivity.class,
                new Intent(app, StoresListActivity.class).putExtra("parentCategory", "3"));
        RecyclerView rv = stores.findViewById(R.id.rv);
        // Category "3" holds one store.
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        View row = item(rv, 0);
        assertTrue(texts(row).contains("鄞州生鲜店"));
        assertTrue(texts(row).contains("距离您0.53公里"));
        // Clicked directly rather than through click, so no one-second wait comes first; the tap
        // records store 1 in the application before opening its goods.
        row.findViewById(R.id.top_linearLayout).performClick();
        assertEquals(1, MyApplicationMain.getInstance().getStoreId());
        FindFoodInfoListActivity goods = follow(stores, FindFoodInfoListActivity.class);
        assertEquals("鄞州生鲜店", ((TextView) goods.findViewById(R.id.title_name)).getText().toString());
        ViewPager pager = goods.findViewById(R.id.vp_pager);
        waitFor(() -> pager.getAdapter() != null);
        // The store's own goods list has two category tabs, unlike the three tabs of the online
        // list.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("新鲜水果", pager.getAdapter().getPageTitle(0));
        waitFor(() -> texts(pager).contains("奉化水蜜桃"));
        click(stores.findViewById(R.id.relativeLayout));
        next(stores, FindSearchActivity.class);
        // Reset so that the following start, and later tests, list without a chosen store.
        MyApplicationMain.getInstance().setStoreId(0);

        // No fix: the screen says so and lists from its fixed point.
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);
        StoresListActivity cooked = start(StoresListActivity.class,
                new Intent(app, StoresListActivity.class).putExtra("parentCategory", "2"));
        // Read right after start: the failure toast appears while the screen starts, before any
        // list answer.
        assertEquals("定位失败", toast());
        RecyclerView rv2 = cooked.findViewById(R.id.rv);
        waitFor(() -> rv2.getAdapter().getItemCount() == 1);
        // Category "2" gives a different single store than category "3" did.
        assertTrue(texts(item(rv2, 0)).contains("海曙熟食店"));
    }

    @Test
    public void searchSavesHistoryShowsHotWordsAndClearsHistory() throws Exception {
        login();
        // Server history is emptied first, so the counts below start at 0.
        data("customer/clearSearchHistory", "{}");
        MyApplicationMain.getInstance().setStoreId(0);
        FindSearchActivity search = start(FindSearchActivity.class);
        ViewGroup hot = search.findViewById(R.id.xcfl_search_hot);
        // Three hot words arrive; child 1 is the second one, and tapping it fills the input box.
        waitFor(() -> hot.getChildCount() == 3);
        click(hot.getChildAt(1));
        EditText input = search.findViewById(R.id.edt_find_search);
        assertEquals("蜂蜜", input.getText().toString());
        click(search.findViewById(R.id.tv_search_click));
        RecyclerView result = search.findViewById(R.id.rlv_find_search_result);
        waitFor(() -> result.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(result, 0)).contains("野生蜂蜜"));
        // The search is saved on the server, so the history there grows to one entry.
        waitFor(() -> held("customer/searchHistory", "searchHistory") == 1);
        click(item(result, 0).findViewById(R.id.goodsRoot));
        assertEquals(4, goods(next(search, HealthDetailNewActivity.class)).getId());

        // Emptying the input brings back the history panel, which now shows the saved word.
        input.setText("");
        ViewGroup history = search.findViewById(R.id.xcfl_search_history);
        waitFor(() -> history.getChildCount() == 1);
        assertEquals("蜂蜜", ((TextView) history.getChildAt(0)).getText().toString());
        click(search.findViewById(R.id.rl_delete_history_search));
        // The panel hides at once on the tap; the server's count is awaited after.
        assertEquals(View.GONE, history.getVisibility());
        waitFor(() -> held("customer/searchHistory", "searchHistory") == 0);

        input.setText("");
        // An empty query sent from the keyboard is refused with a toast, and no request follows.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入要搜索的内容", toast());
        input.setText("不存在");
        click(search.findViewById(R.id.tv_search_click));
        // A query with no match is answered by a toast once the request returns, hence the wait.
        waitFor(() -> "搜索的名称暂无商品".equals(toast()));
    }

    @Test
    public void goodsDetailFavouritesAddsToCartAndBuysNow() throws Exception {
        login();
        // Cart and favourites are emptied first, so the counts of 1 and 0 below are this test's
        // own.
        data("cart/clearCart", "{}");
        clearFavourites();
        MyApplicationMain.getInstance().setStoreId(0);
        HealthDetailNewActivity d = detail(1, 12);
        String shown = texts(d.getWindow().getDecorView());
        assertTrue(shown.contains("红枣枸杞茶(500g)"));
        assertTrue(shown.contains("共1条评价"));
        // The review tab switch moves the pager to page 1 and lists the single review with its
        // reply.
        click(d.findViewById(R.id.pingjia_reTx02));
        ViewPager tabs = d.findViewById(R.id.vp_shop);
        assertEquals(1, tabs.getCurrentItem());
        RecyclerView reviews = d.findViewById(R.id.rlv_evaluate);
        waitFor(() -> reviews.getAdapter() != null && reviews.getAdapter().getItemCount() == 1);
        assertTrue(texts(item(reviews, 0)).contains("感谢支持！"));

        click(d.findViewById(R.id.iv_collect_image));
        // The first tap adds a favourite on the server and the second removes it, so held goes 1
        // then 0.
        waitFor(() -> held("customer/favoriteList", null) == 1);

        click(d.findViewById(R.id.iv_collect_image));
        waitFor(() -> held("customer/favoriteList", null) == 0);

        click(d.findViewById(R.id.addCar));
        TextView badge = d.findViewById(R.id.rdtv_cartnum_show);
        // The badge shows 1 only after the add answer; the local cart store and the server's cart
        // both hold spec 12.
        waitFor(() -> badge.getVisibility() == View.VISIBLE && "1".contentEquals(badge.getText()));
        assertEquals(12, MyCartUtils.mCart.loadAll().get(0).getSpec_id());
        JSONObject cart = (JSONObject) data("cart/cart", "{}");
        assertEquals(12, cart.getJSONArray("products").getJSONObject(0).getInt("spec_id"));

        click(d.findViewById(R.id.btn_buy));
        // Buy-now passes a list of one detail entity, quantity 1, to the order screen.
        ArrayList<?> data = (ArrayList<?>) next(d, SureNewOrderActivity.class).getSerializableExtra("data");
        assertEquals(1, data.size());
        assertEquals(1, ((com.quaderix.zjyxC.entity.HealthDetailEntity) data.get(0)).getQuantity());
        click(d.findViewById(R.id.rl_back_mycart));
        next(d, MyCartActivity.class);
    }

    @Test
    public void goodsFromAnotherStoreReplaceTheCartAndLoggedOutActionsAskToLogIn() throws Exception {
        login();
        data("cart/clearCart", "{}");
        // The server cart is seeded with 2 of spec 11 while no store is chosen, so the online
        // detail's badge reads "2".
        data("cart/addToCart", "{product_id:1,spec_id:11,count:2}");
        MyApplicationMain.getInstance().setStoreId(0);
        HealthDetailNewActivity online = detail(1, 11);
        TextView badge = online.findViewById(R.id.rdtv_cartnum_show);
        waitFor(() -> "2".contentEquals(badge.getText()));

        // With store 1 chosen, adding that store's goods replaces the whole cart: agentId becomes
        // 1, one product is left and the badge reads "1".
        MyApplicationMain.getInstance().setStoreId(1);
        HealthDetailNewActivity store = detail(6, 61);
        click(store.findViewById(R.id.addCar));
        TextView badge2 = store.findViewById(R.id.rdtv_cartnum_show);
        waitFor(() -> "1".contentEquals(badge2.getText()));
        JSONObject cart = (JSONObject) data("cart/cart", "{}");
        assertEquals(1, cart.getInt("agentId"));
        assertEquals(1, cart.getJSONArray("products").length());
        assertEquals(1, MyCartUtils.mCart.loadAll().get(0).getStoreId());
        MyApplicationMain.getInstance().setStoreId(0);

        String token = MyApplicationMain.getInstance().getToken();
        // With no token, each gated tap opens the login screen instead; the real token goes back
        // in the finally block, even when a check fails.
        MyApplicationMain.getInstance().setToken(null);
        try {
            // Each pair is a tapped view id and the statuscode extra its login intent must carry.
            int[][] gated = {{R.id.addCar, 21}, {R.id.rl_back_mycart, 22}, {R.id.btn_buy, 23}, {R.id.iv_collect_image, 12}};
            for (int[] g : gated) {
                click(store.findViewById(g[0]));
                assertEquals(g[1], next(store, LoginNewActivity.class).getIntExtra("statuscode", 0));
            }
        } finally {
            MyApplicationMain.getInstance().setToken(token);
        }
    }

    @Test
    public void favouritesListRecommendsAndRemovesTheTickedOnes() throws Exception {
        login();
        clearFavourites();
        // Two favourites are seeded after clearing, in order, so row 1 is the second one.
        data("customer/favorite", "{id:2,spec_id:21}");
        data("customer/favorite", "{id:3,spec_id:31}");

        MineCollectActivity mine = start(MineCollectActivity.class);
        RecyclerView list = mine.findViewById(R.id.rlv_mine_collect_full);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        assertTrue(texts(item(list, 1)).contains("五常大米"));
        RecyclerView liked = mine.findViewById(R.id.rlv_mine_collect);
        // The recommendation list only has to fill; its contents are not checked.
        waitFor(() -> liked.getAdapter() != null && liked.getAdapter().getItemCount() > 0);
        click(item(list, 1));
        assertEquals(3, goods(next(mine, HealthDetailNewActivity.class)).getId());

        click(mine.findViewById(R.id.tv_mine_collect_edit));
        MineCollectEditActivity edit = follow(mine, MineCollectEditActivity.class);
        RecyclerView rows = edit.findViewById(R.id.rlv_collect_edit);
        waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        // With nothing ticked, delete is refused with a toast and no request.
        click(edit.findViewById(R.id.tv_mine_collect_dele));
        assertEquals("未选择收藏的商品！", toast());
        click(item(rows, 0).findViewById(R.id.ck_chose));
        click(edit.findViewById(R.id.tv_mine_collect_dele));
        // Ticking row 0 and deleting leaves one row; the server keeps only spec 31, the second
        // seeded favourite.
        waitFor(() -> rows.getAdapter().getItemCount() == 1);
        JSONArray left = (JSONArray) data("customer/favoriteList", "{}");
        assertEquals(1, left.length());
        assertEquals(31, left.getJSONObject(0).getInt("spec_id"));
    }
}
