/*
 * Holds the totals and product lines of a mini statement as read by Gson, and passes them between
 * components as a Parcelable. Two getters build lists rather than just returning fields:
 * getCreditsAndRebates appends a negative discount line when a discount total is set, and
 * retrieveAllProducts appends the premium provider's label and cost as a product line. Those added
 * lines exist only in the returned copies, so the stored lists and the parcel contents never hold
 * them, and repeated calls do not stack them.
 */
package nz.co.alvorio.android.model.ministatement;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

import nz.co.alvorio.android.model.BaseModel;

public class ProductsUsedP4 extends BaseModel {

    /**
     * Label for the line that getCreditsAndRebates builds from discountsAppliedTotal.
     */
    private static final String DISCOUNTS_APPLIED_LABEL = "Discount applied";

    @SerializedName("total_savings_price") private float totalSavingsPrice;
    @SerializedName("usage_rebate_total") private float usageRebateTotal;
    @SerializedName("concession_total") private float concessionTotal;
    @SerializedName("feed_in_total") private float feedInTotal;
    @SerializedName("products") private List<UsedProductP4> products;
    @SerializedName("credits_and_rebates") private List<UsedProductP4> creditsAndRebates;
    @SerializedName("premium_provider_details") private PremiumProviderDetails premiumProviderDetails;
    @SerializedName("discounts_applied_total") private float discountsAppliedTotal;
    @SerializedName("total_cost") private float totalCost;

    public float getTotalSavingsPrice() { return totalSavingsPrice; }

    public float getUsageRebateTotal() { return usageRebateTotal; }

    public float getConcessionTotal() { return concessionTotal; }

    public List<UsedProductP4> getCreditsAndRebates() {
        // Stores an empty list in place of null, so later calls and writeTypedList see an empty
        // list.
        if (creditsAndRebates == null) {
            creditsAndRebates = new ArrayList<>();
        }
        // The check is an exact float comparison; for example a total of 12.5 yields a copy ending
        // in ("Discount applied", -12.5), and the stored list stays unchanged.
        if (discountsAppliedTotal != 0) {
            final List<UsedProductP4> creditsAndRebates = new ArrayList<>(this.creditsAndRebates);
            creditsAndRebates.add(new UsedProductP4(DISCOUNTS_APPLIED_LABEL, -discountsAppliedTotal));
            return creditsAndRebates;
        } else {
            // With no discount the stored list itself is returned, so a caller's edits change this
            // object.
            return creditsAndRebates;
        }

    }

    public float getFeedInTotal()
    { return feedInTotal; }

    public List<UsedProductP4> retrieveAllProducts() {
        // Products must be non-null when provider details exist, because the copy constructor
        // throws on null; without provider details a null products list is returned as null.
        if (premiumProviderDetails != null) {
            final List<UsedProductP4> allProducts = new ArrayList<>(products);
            allProducts.add(new UsedProductP4(premiumProviderDetails.getLabel(), premiumProviderDetails.getCost()));
            return allProducts;
        }
        return products;
    }

    public float getTotalCost() { return totalCost; }

    // Parcelable =======================================================================
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.totalSavingsPrice);
        dest.writeFloat(this.usageRebateTotal);
        dest.writeFloat(this.concessionTotal);
        dest.writeFloat(this.feedInTotal);
        dest.writeTypedList(this.products);
        dest.writeTypedList(this.creditsAndRebates);
        // writeParcelable records the class name, so a null provider is written and read back as
        // null.
        dest.writeParcelable(this.premiumProviderDetails, flags);
        // The two totals written after the provider must keep this order to match the Parcel
        // constructor.
        dest.writeFloat(this.discountsAppliedTotal);
        dest.writeFloat(this.totalCost);
    }

    public ProductsUsedP4(Parcel in) {
        this.totalSavingsPrice = in.readFloat();
        this.usageRebateTotal = in.readFloat();
        this.concessionTotal = in.readFloat();
        this.feedInTotal = in.readFloat();
        this.products = in.createTypedArrayList(UsedProductP4.CREATOR);
        this.creditsAndRebates = in.createTypedArrayList(UsedProductP4.CREATOR);
        // Uses the provider class's loader to find its CREATOR from the class name written into
        // the parcel.
        this.premiumProviderDetails = in.readParcelable(PremiumProviderDetails.class.getClassLoader());
        this.discountsAppliedTotal = in.readFloat();
        this.totalCost = in.readFloat();
    }

    public static final Parcelable.Creator<ProductsUsedP4> CREATOR = new Parcelable.Creator<ProductsUsedP4>() {
        @Override
        public ProductsUsedP4 createFromParcel(Parcel source) {
            return new ProductsUsedP4(source);
        }

        @Override
        public ProductsUsedP4[] newArray(int size) {
            return new ProductsUsedP4[size];
        }
    };
}
