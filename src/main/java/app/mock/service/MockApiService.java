/*
 * Answers ApiService calls from JSON files under the app's mock assets instead of a server. Most
 * getters load their file on first use through AssetJsonLoader and keep it in a public field. An
 * IOException is swallowed, which leaves the field null, so null is returned and the next call
 * tries again. Some payloads are rewritten after loading so they read as current: meter readings,
 * billing periods, daily usage and product dates. getPaymentMethods reads the cached customer, so
 * getCustomer must have loaded it first.
 */
package app.mock.service;

import java.io.IOException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

import app.core.constants.DateUtils2;
import app.services.ApiService;
import app.ui.util.AssetJsonLoader;

import nz.co.alvorio.android.model.Account;
import nz.co.alvorio.android.model.BillingPeriod;
import nz.co.alvorio.android.model.Customer;
import nz.co.alvorio.android.model.DailyUsage;
import nz.co.alvorio.android.model.MeterRegister;
import nz.co.alvorio.android.model.PaymentMethod;
import nz.co.alvorio.android.model.PeriodList;
import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.Property;
import nz.co.alvorio.android.services.dto.AlertDto;
import nz.co.alvorio.android.services.dto.AnnotationsDto;
import nz.co.alvorio.android.services.dto.BaseResponse;
import nz.co.alvorio.android.services.dto.BillingPeriodsForPropertyDto;
import nz.co.alvorio.android.services.dto.ContactUsDto;
import nz.co.alvorio.android.services.dto.CustomerDto;
import nz.co.alvorio.android.services.dto.DailyUsageDto;
import nz.co.alvorio.android.services.dto.HalfHourUsageDto;
import nz.co.alvorio.android.services.dto.PaymentMethodsDto;
import nz.co.alvorio.android.services.dto.PostMeterReadingsDTO;
import nz.co.alvorio.android.services.dto.ProductRatesDto;
import nz.co.alvorio.android.services.dto.ProductsForPropertyDto;
import nz.co.alvorio.android.services.dto.PromotionDto;
import nz.co.alvorio.android.services.dto.PurchaseDTO;
import nz.co.alvorio.android.services.dto.SubmitMeterReadingResponse;
import nz.co.alvorio.android.services.dto.SwitchingMediaDto;
import nz.co.alvorio.android.services.dto.TokensDto;
import nz.co.alvorio.android.services.dto.TransactionResponseDto;

public class MockApiService implements ApiService {

    public final AssetJsonLoader assetLoader;

    /**
     * Cached responses. Each stays null until its getter loads it successfully, and the rewritten
     * ones are changed in place, so every later caller sees the same adjusted objects.
     */
    public CustomerDto customer;
    public BillingPeriodsForPropertyDto billingPeriods;
    public DailyUsageDto dailyUsage;
    public HalfHourUsageDto halfHourUsage;
    public ProductsForPropertyDto products;
    public AnnotationsDto annotations;
    /**
     * Set only by getTransactionResponse, which reloads it on every call; getTransactions returns
     * whatever it holds, null before the first load.
     */
    public TransactionResponseDto purchaseSuccess;
    public TransactionResponseDto pendingPurchase;

    public TokensDto tokens;
    public ContactUsDto contactUs;
    public SwitchingMediaDto switchingMedia;
    public SubmitMeterReadingResponse meterReadingResult;
    public PromotionDto promotion;
    public BaseResponse feedback;
    public AlertDto alerts;

    public MockApiService(AssetJsonLoader assetLoader) {
        this.assetLoader = assetLoader;
    }

    // Shifts all periods by whole weeks so the current one ends close to two weeks from today
    public static int shiftPeriodsToWeek(PeriodList periods) {
        // The target is midnight today plus 14 days; the time fields are cleared so the target
        // falls on a day boundary.
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        today.add(Calendar.DAY_OF_MONTH, 14);
        BillingPeriod currentPeriod = periods.currentPeriod();
        int days = DateUtils2.daysBetween(currentPeriod.getEndDate(), today.getTime());
        // Integer division truncates toward zero, keeping the shift a multiple of 7 so every date
        // keeps its weekday: 20 becomes 14 and -20 becomes -14.
        days = (days / 7) * 7;
        // The same Calendar is reused as scratch space. The start and end of every period, not
        // just the current one, move by the same amount.
        for (BillingPeriod period : periods) {
            today.setTime(period.getStartDate());
            today.add(Calendar.DATE, days);
            period.setStartDate(today.getTime());
            today.setTime(period.getEndDate());
            today.add(Calendar.DATE, days);
            period.setEndDate(today.getTime());
        }
        // getBillingPeriods passes this offset to fillDailyUsage so the daily entries move in step
        // with the periods.
        return days;
    }

    // Recomputes the current period's totals up to today; returns the price per unit
    public static double recalculatePeriod(PeriodList periods) {
        BillingPeriod period = periods.currentPeriod();
        // Adds one so both the start and the end day are counted.
        int daysTotal = DateUtils2.daysBetween(period.getStartDate(), period.getEndDate()) + 1;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        int daysPassed = DateUtils2.daysBetween(period.getStartDate(), today.getTime()) + 1;

        double ppd = period.averagePricePerDay;
        double upd = period.averageUnitsPerDay;
        // Price per unit, e.g. 3.00 a day over 12 units a day gives 0.25. Zero units a day makes
        // it infinite or NaN, which then spreads into every figure below.
        double ppu = ppd / upd;

        upd = upd * daysPassed / daysPassed;
        ppd = ppu * upd;
        period.averageUnitsPerDay = upd;
        period.averagePricePerDay = ppd;

        // Whole-period figures scale the daily price by the full length: 3.00 a day over 28 days
        // sets total value and utility cost to 84.00. 12 units a day gives 336 total units, with
        // the int cast dropping any fraction.
        double total = ppd * daysTotal;
        period.setTotalValue((float) total);
        period.setUtilityCost((float) total);
        period.totalUnits = (int) (upd * daysTotal);
        // Used-so-far figures scale by days elapsed, so on day 10 both become 30.00.
        total = ppd * daysPassed;
        period.setUnitsUsedValue((float) total);
        period.setUsedSoFarUtilityCost((float) total);
        // The balance converts dayBalance days into money at the daily price: 5 days at 3.00 gives
        // 15.00, stored as both the shopper and the utility balance.
        total = period.dayBalance * period.averagePricePerDay;
        period.setShopperDollarBalance((float) total);
        period.setUtilityDollarBalance((float) total);

        // Covered amounts add used-so-far and balance, 30.00 + 15.00 = 45.00. Covered days add
        // elapsed and balance days, 10 + 5 = 15.
        total = period.getUnitsUsedValue() + period.getShopperDollarBalance();
        period.setCoveredCost((float) total);
        total = period.getUsedSoFarUtilityCost() + period.getUtilityDollarBalance();
        period.setCoveredUtilityCost((float) total);
        period.setCoveredDays((int) (daysPassed + period.dayBalance));
        return ppu;
    }

    // Dates every last meter reading to yesterday
    public static void resetReadingDates(Customer customer) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, -1);
        // Only accounts with open properties and their active properties are visited, so readings
        // elsewhere keep their loaded dates. Registers with no last reading are skipped.
        for (Account account : customer.getAccountsWithOpenProperties()) {
            for (Property property : account.getActiveProperties()) {
                for (MeterRegister register : property.getRegisters()) {
                    if (register.getLastReading() != null) {
                        register.getLastReading().setReadingDate(calendar.getTime());
                    }
                }
            }
        }
    }

    /**
     * Shifts every entry by daysGap days and averages the last three weeks of shifted usage in two
     * day-of-week buckets. It then either trims entries from today onward or appends generated
     * days from just after the newest entry up to yesterday, costed at ppu.
     */
    public static void fillDailyUsage(DailyUsageDto usage, int daysGap, double ppu) {
        List<DailyUsage> list = usage.data.dailyUsages;
        // An empty list has no last entry to anchor the dates, so it is left as is.
        if (list.isEmpty()) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(list.get(list.size() - 1).getDate());
        // The cutoff is taken from the last entry before it is shifted, so daysGap is added here
        // too: a last entry on day 100 with a gap of 14 gives a cutoff at day 93.
        calendar.add(Calendar.DATE, daysGap - 21);
        Date lastThreeWeeks = calendar.getTime();
        double weekdays = 0;
        double weekdaysCount = 0;
        double weekends = 0;
        double weekendsCount = 0;
        for (DailyUsage item : list) {
            calendar.setTime(item.getDate());
            calendar.add(Calendar.DATE, daysGap);
            item.setDate(calendar.getTime());
            // Entries older than the cutoff are still shifted but left out of the averages.
            if (calendar.getTime().before(lastThreeWeeks)) {
                continue;
            }
            // Calendar numbers Sunday as 1 and Thursday as 5, so the weekends sums take Sunday to
            // Thursday and the weekdays sums take Friday and Saturday.
            if (calendar.get(Calendar.DAY_OF_WEEK) <= Calendar.THURSDAY) {
                weekends += item.getUnits();
                weekendsCount++;
            } else {
                weekdays += item.getUnits();
                weekdaysCount++;
            }
        }
        Random random = new Random();
        Date date = Calendar.getInstance().getTime();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        date = calendar.getTime();
        calendar.setTime(list.get(list.size() - 1).getDate());
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        Date lastDate = calendar.getTime();
        if (date.before(lastDate)) {
            // If daysBetween gives 3 here (newest entry on day 102, today day 100), the last three
            // entries are removed. Since i and index drop together, nothing is removed when days
            // is not less than the list size.
            int days = DateUtils2.daysBetween(date, lastDate);
            // drop the entries dated from today onwards
            for (int index = list.size(), i = days; i > 0 && i < index; i--, index--) {
                list.remove(index - 1);
            }
        } else {
            // If a bucket has no entries inside the window, its count is 0 and its average is NaN,
            // so the generated units for those days are NaN too.
            double weekendsAverage = weekends / weekendsCount;
            double weekendsDelta = weekendsAverage * 0.2; // 20%
            double weekdaysAverage = weekdays / weekdaysCount;
            double weekdaysDelta = weekdaysAverage * 0.2; // 20%
            // Adds one entry per day from lastDate until the day before today. Each entry gets its
            // bucket average plus standard normal noise scaled by that bucket's delta.
            while (date.after(calendar.getTime())) {
                DailyUsage item = new DailyUsage();
                item.setDate(calendar.getTime());
                item.setUsagePeriod(0);
                if (calendar.get(Calendar.DAY_OF_WEEK) > Calendar.THURSDAY) {
                    item.setUnits((float) (weekdaysAverage + random.nextGaussian() * weekdaysDelta));
                } else {
                    item.setUnits((float) (weekendsAverage + random.nextGaussian() * weekendsDelta));
                }
                // Cost uses the per-unit price from recalculatePeriod, e.g. 10 units at 0.25 gives
                // 2.50.
                item.setCost((float) (item.getUnits() * ppu));
                list.add(item);
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
    }

    public static void prepareProducts(ProductsForPropertyDto products) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, 1);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar = Calendar.getInstance();
        calendar.add(Calendar.WEEK_OF_YEAR, 1);
        for (Product product : products.data.products) {
            product.setNextAvailableDate(calendar.getTime());
            // Rewrites the bare image name into an asset URL. This runs once per load because
            // getProducts caches the result; a second pass would prefix the already prefixed
            // value.
            product.setImageUrl("file:///android_asset/mock/ProductIcons/" + product.getImageUrl() + ".png");
        }
    }

    @Override
    public TokensDto getTokens() {
        if (tokens == null) {
            try {
                tokens = assetLoader.loadAsset("mock/authorisation.json", TokensDto.class);
            } catch (IOException e) {
            }
        }
        return tokens;
    }

    @Override
    public ContactUsDto getContactUs() {
        if (contactUs == null) {
            try {
                contactUs = assetLoader.loadAsset("mock/contact_info.json", ContactUsDto.class);
            } catch (IOException e) {
            }
        }
        return contactUs;
    }

    @Override
    public AlertDto getAlerts() {
        if (alerts == null) {
            try {
                alerts = assetLoader.loadAsset("mock/alerts.json", AlertDto.class);
            } catch (IOException e) {
            }
        }
        return alerts;
    }

    @Override
    public CustomerDto getCustomer() {
        if (customer == null) {
            try {
                customer = assetLoader.loadAsset("mock/accounts.json", CustomerDto.class);
                // Reading dates are moved once, at load time, and the cached customer keeps them
                // even if later calls fall on another day.
                resetReadingDates(customer.data);
            } catch (IOException e) {
            }
        }
        return customer;
    }

    @Override
    public ProductsForPropertyDto getProducts() {
        if (products == null) {
            try {
                products = assetLoader.loadAsset("mock/products.json", ProductsForPropertyDto.class);
                prepareProducts(products);
            } catch (IOException e) {
            }
        }
        return products;
    }

    @Override
    public AnnotationsDto getAnnotations() {
        if (annotations == null) {
            try {
                annotations = assetLoader.loadAsset("mock/annotations.json", AnnotationsDto.class);
            } catch (IOException e) {
            }
        }
        return annotations;
    }

    @Override
    public BillingPeriodsForPropertyDto getBillingPeriods(String property) {
        if (billingPeriods == null) {
            try {
                billingPeriods = assetLoader.loadAsset("mock/account_reviews.json", BillingPeriodsForPropertyDto.class);
                // Order matters. Periods are shifted first, and the current period is then
                // recomputed against today using the shifted dates. Daily usage, loaded here if
                // needed, is moved by the same offset and priced at the returned per-unit figure.
                // Only this path adjusts daily usage, so getDailyUsage called alone returns it
                // unshifted.
                int offset = shiftPeriodsToWeek(billingPeriods.data.periods);
                double ppu = recalculatePeriod(billingPeriods.data.periods);
                fillDailyUsage(getDailyUsage(), offset, ppu);
            } catch (IOException e) {
            }
        }
        return billingPeriods;
    }

    @Override
    public DailyUsageDto getDailyUsage() {
        if (dailyUsage == null) {
            try {
                dailyUsage = assetLoader.loadAsset("mock/daily_usage.json", DailyUsageDto.class);
            } catch (IOException e) {
            }
        }
        return dailyUsage;
    }

    @Override
    public HalfHourUsageDto getHalfHourUsage() {
        if (halfHourUsage == null) {
            try {
                halfHourUsage = assetLoader.loadAsset("mock/half_hour_data.json", HalfHourUsageDto.class);
            } catch (IOException e) {
            }
        }
        return halfHourUsage;
    }

    @Override
    public PaymentMethodsDto getPaymentMethods(String account, int paymentMethodId, String paymentMethodType) {
        // Updates the payment methods of the cached customer: methods whose id and type both match
        // are marked preferred, and all others are cleared.
        List<PaymentMethod> methods = customer.data.getAccount(account).getPaymentMethods();
        for (PaymentMethod method : methods) {
            method.setPreferred(method.getId() == paymentMethodId &&
                    paymentMethodType.equals(method.getPaymentMethodType()));
        }
        PaymentMethodsDto response = new PaymentMethodsDto();
        response.data = new PaymentMethodsDto.PaymentMethodResult(methods);
        return response;
    }

    @Override
    public TransactionResponseDto purchase(PurchaseDTO purchaseDTO) {
        // Every purchase gets the same cached pending response, whatever the request holds.
        if (pendingPurchase == null) {
            try {
                pendingPurchase = assetLoader.loadAsset("mock/purchase_pending.json", TransactionResponseDto.class);
            } catch (IOException e) {
            }
        }
        return pendingPurchase;
    }

    @Override
    public TransactionResponseDto getTransactionResponse() {
        // Unlike the other getters, this reloads the file on each call; on failure the earlier
        // value, if any, stays.
        try {
            purchaseSuccess = assetLoader.loadAsset("mock/purchase_success.json", TransactionResponseDto.class);
        } catch (IOException e) {
        }
        return purchaseSuccess;
    }

    @Override
    public ProductRatesDto getProductRates(String propertyId, int productId) {
        return null;
    }

    @Override
    public TransactionResponseDto getTransactions() {
        return purchaseSuccess;
    }

    @Override
    public SwitchingMediaDto getSwitchingMedia() {
        if (switchingMedia == null) {
            try {
                switchingMedia = assetLoader.loadAsset("mock/switch_in_progress.json", SwitchingMediaDto.class);
            } catch (IOException e) {
            }
        }
        return switchingMedia;
    }

    @Override
    public PromotionDto getPromotion() {
        if (promotion == null) {
            try {
                promotion = assetLoader.loadAsset("mock/promotion.json", PromotionDto.class);
            } catch (IOException e) {
            }
        }
        return promotion;
    }

    @Override
    public SubmitMeterReadingResponse submitMeterReadings(int accountId, PostMeterReadingsDTO postMeterReadingDTO) {
        // Every submission gets the same cached success response.
        if (meterReadingResult == null) {
            try {
                meterReadingResult = assetLoader.loadAsset("mock/meter_read_success.json", SubmitMeterReadingResponse.class);
            } catch (IOException e) {
            }
        }
        return meterReadingResult;
    }

    @Override
    public BaseResponse getBaseResponse() {
        if (feedback == null) {
            try {
                feedback = assetLoader.loadAsset("mock/feedback.json", BaseResponse.class);
            } catch (IOException e) {
            }
        }
        return feedback;
    }
}
