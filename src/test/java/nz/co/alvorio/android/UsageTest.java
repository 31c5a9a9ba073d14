package nz.co.alvorio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import au.com.koganenergy.android.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import nz.co.alvorio.android.core.AlvorioApplication;
import nz.co.alvorio.android.ui.dailyusage.AnnotationDetailFragment;
import nz.co.alvorio.android.ui.dailyusage.DailyUsageFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationActivity;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationCreateService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationDeleteService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationFragment;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationGetService;
import nz.co.alvorio.android.ui.dailyusage.annotations.AnnotationUpdateService;
import nz.co.alvorio.android.ui.dailyusage.annotations.CategoryCreateDialog;
import nz.co.alvorio.android.ui.home.HomeActivity;

@RunWith(RobolectricTestRunner.class)
public class UsageTest extends StubServerTest {
    /** Lets the main thread and the background calls run until the condition holds, for at most ten seconds. */
    static void settleUntil(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        settle();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void dailyUsageTabShowsTheUsageDays() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_daily_usage);
        // The usages show once their annotations are fetched (the service Robolectric leaves to the test).
        runStartedService(home, AnnotationGetService.class);
        DailyUsageFragment fragment = home.dailyUsageFragment;
        settleUntil(() -> fragment.graphAdapter.getUsages().size() > 0);
        // The centred day's cost from the stub's daily usage is shown.
        assertTrue(fragment.graphAdapter.getUsages().size() > 0);
        assertTrue(textOf(fragment).contains("$"));
        // Each loaded day takes its billing period: the latest day, centred, is in the current one.
        fragment.usageGraph.setCenteredBar(fragment.graphAdapter.getUsages().size() - 1);
        settle();
        assertEquals(home.getString(R.string.dailyUsage_smartCurrentDisclaimer), fragment.legendText.getText().toString());
        // The days are drawn as bars, the centred one in the window.
        HomeTest.assertSeen(findRecycler(fragment.usageGraph).findViewHolderForAdapterPosition(fragment.graphAdapter.getUsages().size() - 1).itemView);
    }

    static String textOf(androidx.fragment.app.Fragment fragment) {
        StringBuilder text = new StringBuilder();
        LaunchApp.collectText(fragment.getView(), text);
        return text.toString();
    }

    @Test
    public void insightsTabShowsTheBillingPeriods() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_insights);
        settle();
        // The billing periods from the account reviews label the graph; the stats show a cost.
        String text = textOf(home.getSupportFragmentManager().findFragmentById(R.id.home_content));
        assertTrue(text, text.contains("Average for period") && text.contains("$"));
        // The period's totals and its kWh per day.
        assertTrue(text, text.contains("Insights stats total cost: $131.04\n") && text.contains("Insights stats total usage: 314 kWh\n")
                && text.contains("Balance stats unit kwh: 10.5 kWh\n"));
        // The periods are drawn as bars.
        HomeTest.assertSeen(findRecycler(home.findViewById(R.id.graph)).getChildAt(0));
    }

    @Test
    public void smartTariffTabShowsTheDayInView() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_smart_tariff);
        settle();
        // The interval data's cost for the day in view comes from the statistics fragment.
        String text = textOf(home.getSupportFragmentManager().findFragmentById(R.id.home_content));
        assertTrue(text, text.contains("$"));
        // And the day's usage in kWh.
        assertTrue(text, text.contains("\nStats unit kwh: 10.2\n"));
    }

    @Test
    public void solarTabShowsTheFeedInDays() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_solar);
        settle();
        // The feed-in days are drawn and the centred day is titled.
        String text = textOf(home.getSupportFragmentManager().findFragmentById(R.id.home_content));
        assertTrue(text, text.contains("Monday"));
        // The centred day's half hours are complete, so its feed-in shows.
        assertTrue(text, text.matches("(?s).*\nTotal feed in: [0-9.]+ kWh\n.*"));
        HomeTest.assertSeen(findRecycler(home.findViewById(R.id.graph)).getChildAt(0));
    }

    /** Runs the next service the app started, which must be of the given class, as Android would. */
    static void runStartedService(android.app.Activity starter, Class<? extends android.app.IntentService> type) throws Exception {
        android.content.Intent intent = shadowOf(starter).getNextStartedService();
        for (int i = 0; i < 200 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
            intent = shadowOf(starter).getNextStartedService();
        }
        assertNotNull("no service started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        org.robolectric.Robolectric.buildIntentService(type, intent).create().handleIntent();
        settle();
    }

    static int annotationCount(HomeActivity home) {
        int count = 0;
        for (nz.co.alvorio.android.model.DailyUsage usage : ((AlvorioApplication) home.getApplication()).userState.getSelectedProperty().getDailyUsages()) {
            count += usage.getAnnotations() == null ? 0 : usage.getAnnotations().size();
        }
        return count;
    }

    @Test
    public void annotationsAreShownOnTheirDays() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_daily_usage);
        settle();
        runStartedService(home, AnnotationGetService.class);
        assertEquals(1, annotationCount(home));
    }

    @Test
    public void addAnnotationSavesItOnTheServer() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        home.bottomNavigation.setSelectedItemId(R.id.btn_daily_usage);
        settle();
        runStartedService(home, AnnotationGetService.class);
        DailyUsageFragment fragment = (DailyUsageFragment) home.getSupportFragmentManager().findFragmentById(R.id.home_content);
        LaunchApp.tap(fragment.createAnnotationButton);
        android.content.Intent create = shadowOf(home).getNextStartedActivity();
        assertEquals(AnnotationActivity.class.getName(), create.getComponent().getClassName());
        android.app.Activity editor = LaunchApp.open(create);
        settle();
        LaunchApp.tap(editor.findViewById(R.id.save));
        runStartedService(editor, AnnotationCreateService.class);
        assertTrue(editor.isFinishing());
        shadowOf(home).receiveResult(create, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        runStartedService(home, AnnotationGetService.class);
        assertEquals(2, annotationCount(home));
    }

    /** Opens the daily usage tab and has its annotations fetched. */
    static DailyUsageFragment dailyUsage(HomeActivity home) throws Exception {
        home.bottomNavigation.setSelectedItemId(R.id.btn_daily_usage);
        settle();
        runStartedService(home, AnnotationGetService.class);
        return home.dailyUsageFragment;
    }

    /** The first visible view under the root whose text is the given one. */
    static View findText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the item of the popup menu on screen that has the given title. */
    static void clickPopupItem(String title) throws Exception {
        Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
        views.setAccessible(true);
        java.util.List<?> roots = (java.util.List<?>) views.get(global);
        for (int r = roots.size() - 1; r >= 0; r--) {
            View item = findText((View) roots.get(r), title);
            if (item == null) continue;
            while (!(item.getParent() instanceof android.widget.ListView)) item = (View) item.getParent();
            android.widget.ListView list = (android.widget.ListView) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
            return;
        }
        throw new AssertionError("no popup item " + title);
    }

    /** Opens the annotated day's detail from the daily usage tab and its options menu. */
    static void openAnnotationOptions(HomeActivity home) throws Exception {
        DailyUsageFragment fragment = dailyUsage(home);
        // The annotated day's bar, once centred, opens the annotation's detail when tapped.
        java.util.List<nz.co.alvorio.android.model.DailyUsage> usages = fragment.graphAdapter.getUsages();
        int day = 0;
        while (usages.get(day).getAnnotations().isEmpty()) day++;
        fragment.usageGraph.setCenteredBar(day);
        settle();
        androidx.recyclerview.widget.RecyclerView bars = findRecycler(fragment.usageGraph);
        LaunchApp.tap(bars.findViewHolderForAdapterPosition(day).itemView);
        settle();
        AnnotationDetailFragment detail = (AnnotationDetailFragment) home.getSupportFragmentManager().findFragmentByTag("fragment_annotation_detail");
        View single = detail.getChildFragmentManager().getFragments().get(0).getView();
        LaunchApp.tap(single.findViewById(R.id.annotation_single_options));
        settle();
    }

    @Test
    public void editAnnotationFromItsDetail() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        int consumerId = ((AlvorioApplication) home.getApplication()).userState.getSelectedPropertyConsumerId();
        openAnnotationOptions(home);
        // The detail lies below the toolbar, over its own background.
        View detail = home.getSupportFragmentManager().findFragmentByTag("fragment_annotation_detail").getView();
        int[] detailAt = new int[2];
        detail.getLocationInWindow(detailAt);
        assertTrue(detail.getBackground() != null && detailAt[1] >= home.findViewById(R.id.toolbar).getHeight());
        clickPopupItem("Edit");
        androidx.appcompat.app.AppCompatActivity editor = (androidx.appcompat.app.AppCompatActivity) LaunchApp.open(shadowOf(home).getNextStartedActivity());
        settle();
        AnnotationFragment form = (AnnotationFragment) editor.getSupportFragmentManager().getFragments().get(0);
        form.descriptionEditText.setText("Heat pump left on");
        LaunchApp.tap(editor.findViewById(R.id.save));
        runStartedService(editor, AnnotationUpdateService.class);
        assertTrue(editor.isFinishing());
        assertEquals("Heat pump left on", server.property(consumerId).getAsJsonArray("annotations").get(0).getAsJsonObject().get("description").getAsString());
    }

    @Test
    public void deleteAnnotationFromItsDetail() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        int consumerId = ((AlvorioApplication) home.getApplication()).userState.getSelectedPropertyConsumerId();
        openAnnotationOptions(home);
        clickPopupItem("Delete");
        settle();
        LaunchApp.tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        runStartedService(home, AnnotationDeleteService.class);
        assertEquals(0, server.property(consumerId).getAsJsonArray("annotations").size());
        // With its last annotation gone the detail closes, and the day shows none.
        assertNull(home.getSupportFragmentManager().findFragmentByTag("fragment_annotation_detail"));
        assertEquals(0, annotationCount(home));
    }

    static androidx.recyclerview.widget.RecyclerView findRecycler(View root) {
        if (root instanceof androidx.recyclerview.widget.RecyclerView) return (androidx.recyclerview.widget.RecyclerView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                androidx.recyclerview.widget.RecyclerView found = findRecycler(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The page of the category pager that shows the category with the given id, swiped to as a user would. */
    static View categoryPage(AnnotationFragment editor, int id) throws InterruptedException {
        java.util.List<?> categories = ((annotation.ui.CategoryPagerAdapter) editor.categoryPager.getAdapter()).items;
        for (int i = 0; i < categories.size(); i++) {
            if (((nz.co.alvorio.android.model.Category) categories.get(i)).getId() == id) {
                editor.categoryPager.setCurrentItem(i, false);
            }
        }
        settle();
        for (int i = 0; i < editor.categoryPager.getChildCount(); i++) {
            View page = editor.categoryPager.getChildAt(i);
            if (page.getTag() instanceof annotation.ui.CategoryPagerAdapter.CategoryViewHolder
                    && ((annotation.ui.CategoryPagerAdapter.CategoryViewHolder) page.getTag()).categoryId == id) {
                return page;
            }
        }
        throw new AssertionError("no page for category " + id);
    }

    /** From the daily usage tab, the annotation editor that its create button opens. */
    static AnnotationFragment annotationEditor(HomeActivity home) throws Exception {
        LaunchApp.tap(dailyUsage(home).createAnnotationButton);
        androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) LaunchApp.open(shadowOf(home).getNextStartedActivity());
        settle();
        return (AnnotationFragment) activity.getSupportFragmentManager().findFragmentByTag(AnnotationFragment.FRAGMENT_CREATE_ANNOTATION);
    }

    /** The category dialog that the editor's "add new" category page opens. */
    static CategoryCreateDialog newCategoryDialog(AnnotationFragment editor) throws Exception {
        LaunchApp.tap(categoryPage(editor, -1).findViewById(R.id.annotation_category_image));
        settle();
        for (androidx.fragment.app.Fragment f : editor.requireActivity().getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryCreateDialog && f.isAdded()) return (CategoryCreateDialog) f;
        }
        throw new AssertionError("no category dialog");
    }

    com.google.gson.JsonArray categories(HomeActivity home) {
        return server.property(((AlvorioApplication) home.getApplication()).userState.getSelectedPropertyConsumerId()).getAsJsonArray("annotation_categories");
    }

    static String bubble(CategoryCreateDialog dialog) {
        LaunchApp.tap(dialog.doneButton);
        assertEquals(View.VISIBLE, dialog.errorBubble.getVisibility());
        return dialog.errorBubble.headingView.getText().toString();
    }

    @Test
    public void createAndDeleteACategory() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        AnnotationFragment editor = annotationEditor(home);
        CategoryCreateDialog dialog = newCategoryDialog(editor);
        // An icon and a name create the category and close the dialog.
        dialog.categoryPicker.performItemClick(null, 0, 0);
        dialog.activityNameField.setText("Pool pump");
        LaunchApp.tap(dialog.doneButton);
        settleUntil(() -> categories(home).size() == 5);
        com.google.gson.JsonObject created = categories(home).get(4).getAsJsonObject();
        assertEquals("Pool pump", created.get("name").getAsString());
        assertFalse(dialog.isAdded());
        // The new category's page offers delete, which a default category's page does not; confirming removes it on the server.
        assertFalse(categoryPage(editor, 101).findViewById(R.id.annotation_category_delete).isShown());
        LaunchApp.tap(categoryPage(editor, created.get("id").getAsInt()).findViewById(R.id.annotation_category_delete));
        settle();
        LaunchApp.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        settleUntil(() -> categories(home).size() == 4);
        assertEquals(4, categories(home).size());
    }

    /** A start date moved past the end takes the end along, half an hour after the start. */
    @Test
    public void laterStartDateMovesTheEnd() throws Exception {
        AnnotationFragment editor = annotationEditor((HomeActivity) LaunchApp.home());
        java.util.Calendar later = (java.util.Calendar) editor.startCalendar.clone();
        later.add(java.util.Calendar.DAY_OF_MONTH, 1);
        LaunchApp.tap(editor.startDateText);
        app.ui.product.item.DateRangePickerDialog picker = (app.ui.product.item.DateRangePickerDialog) ShadowDialog.getLatestDialog();
        settle();
        picker.datePicker.updateDate(later.get(java.util.Calendar.YEAR), later.get(java.util.Calendar.MONTH), later.get(java.util.Calendar.DAY_OF_MONTH));
        LaunchApp.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        settle();
        assertEquals(later.getTimeInMillis() + 30 * 60_000L, editor.endCalendar.getTimeInMillis());
        assertEquals(editor.startDateText.getText().toString(), editor.endDateText.getText().toString());
    }

    /** The dialog says what is missing, or that the category exists, and sends nothing then. */
    @Test
    public void categoryDialogRefusesAnIncompleteOrExistingCategory() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        AnnotationFragment editor = annotationEditor(home);
        CategoryCreateDialog dialog = newCategoryDialog(editor);
        assertEquals(home.getString(R.string.category_create_needsBoth), bubble(dialog));
        dialog.activityNameField.setText("Pool pump");
        assertEquals(home.getString(R.string.category_create_needsIcon), bubble(dialog));
        dialog.activityNameField.setText("");
        dialog.categoryPicker.performItemClick(null, 1, 1);
        assertEquals(home.getString(R.string.category_create_needsName), bubble(dialog));
        dialog.activityNameField.setText("Pool pump");
        LaunchApp.tap(dialog.doneButton);
        settleUntil(() -> categories(home).size() == 5);
        // The same name in another case with the same icon is refused; with another icon it is new.
        dialog = newCategoryDialog(editor);
        dialog.categoryPicker.performItemClick(null, 1, 1);
        dialog.activityNameField.setText("POOL PUMP");
        assertEquals(home.getString(R.string.category_create_exists), bubble(dialog));
        dialog.categoryPicker.performItemClick(null, 2, 2);
        LaunchApp.tap(dialog.doneButton);
        settleUntil(() -> categories(home).size() == 6);
        assertEquals(6, categories(home).size());
    }

    /**
     * The drawer keeps its graph entries hidden (NavigationDrawerFragment hides them on every
     * start), so no tap reaches a graph: it is opened with the intent its entry would start.
     */
    static android.content.Intent graphEntryIntent(HomeActivity home, String type) {
        return new android.content.Intent(home, nz.co.alvorio.android.ui.graph.GraphActivity.class).putExtra("type", type);
    }

    /**
     * The smart tariff graph from the drawer shows the days its data provider holds: the placeholder
     * days it starts with, named by today's date, until their usage loads.
     */
    @Test
    public void smartTariffGraphShowsTheCentredDay() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        android.app.Activity graph = LaunchApp.open(graphEntryIntent(home, "type_smart_tariff"));
        settle();
        assertEquals(View.INVISIBLE, graph.findViewById(R.id.loadingIndicator).getVisibility());
        String text = ShopTest.text(graph);
        assertTrue(text, text.contains(app.core.constants.DateUtils2.formatWeekdayDate(new java.util.Date()) + "\n0 kWh\n$0.0"));
    }

    /**
     * The daily usage graph from the drawer centres its last day once the first batch lands, shows
     * that day's usage from the daily usage asset, and its day chart takes that day's half hours
     * from the time-of-use asset. Back from the background, a tap on a day still downloading loads
     * the next batch.
     */
    @Test
    public void dailyUsageGraphShowsTheCentredDaysHalfHours() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        android.app.Activity graph = LaunchApp.open(graphEntryIntent(home, "type_daily_usage"));
        com.cynelin.android.graph.StaticGraph dayChart = graph.findViewById(R.id.fluxStaticGraph);
        settleUntil(() -> dayChart.getAdapter().getBarCount() > 0);
        assertEquals(48, dayChart.getAdapter().getBarCount());
        android.widget.TextView index = graph.findViewById(R.id.index);
        android.widget.TextView units = graph.findViewById(R.id.maxValue);
        assertEquals("1448", index.getText().toString());
        assertEquals("19.96", units.getText().toString());

        android.app.Instrumentation instrumentation = androidx.test.platform.app.InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(graph);
        instrumentation.callActivityOnStop(graph);
        instrumentation.callActivityOnRestart(graph);
        instrumentation.callActivityOnStart(graph);
        instrumentation.callActivityOnResume(graph);
        androidx.recyclerview.widget.RecyclerView bars = findRecycler(graph.findViewById(R.id.fluxGraph));
        // The first batch holds the last 84 days; the day before them is still downloading.
        ((com.cynelin.android.graph.ScrollableGraph) graph.findViewById(R.id.fluxGraph)).setCenteredBar(1364);
        settle();
        LaunchApp.tap(bars.findViewHolderForAdapterPosition(1364).itemView);
        settleUntil(() -> "1364".equals(index.getText().toString()));
        settleUntil(() -> graph.findViewById(R.id.loadingIndicator).getVisibility() == View.INVISIBLE);
        assertEquals(View.INVISIBLE, graph.findViewById(R.id.loadingIndicator).getVisibility());
        LaunchApp.tap(bars.findViewHolderForAdapterPosition(1363).itemView);
        settleUntil(() -> "1363".equals(index.getText().toString()));
        assertEquals("20.22", units.getText().toString());
    }

    /** The solar tab's day chart draws the centred day's feed-in from the server, not its consumption. */
    @Test
    public void solarTabChartsTheDaysFeedIn() throws Exception {
        HomeActivity home = (HomeActivity) LaunchApp.home();
        LaunchApp.tap(home.bottomNavigation.findViewById(R.id.btn_solar));
        settle();
        com.cynelin.android.graph.StaticGraph dayChart = home.solarFragment.getView().findViewById(R.id.staticGraph);
        nz.co.alvorio.android.model.HalfHourUsage day = ((app.ui.graph.dailyusage.UsageChartAdapter) dayChart.getAdapter()).getData();
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getUsageDate());
        com.google.gson.JsonElement feedIn = null;
        for (com.google.gson.JsonElement entry : server.property(5001).getAsJsonArray("feed_in_generation")) {
            feedIn = entry.getAsJsonObject().get("date").getAsString().equals(date) ? entry.getAsJsonObject().get("usage") : feedIn;
        }
        assertEquals(String.valueOf(feedIn), new com.google.gson.Gson().toJson(day.getIntervals()));
    }
}
