/*
 * Holds a shop product's display, pricing, pack and availability details on top of the base
 * product fields, filled by Gson from JSON keys, and passes all of them through a Parcel. The base
 * class writes and reads its own fields first; this class then appends its fields in one fixed
 * order that the Parcel constructor must mirror exactly. Booleans travel as 1 or 0, boxed numbers
 * through writeValue so null survives, and dates as milliseconds with -1 for null. After loading,
 * only the image URL and the next available date can be changed.
 */
package nz.co.alvorio.android.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * A product offered in the shop, with its pricing and availability.
 */
public class Product extends BaseProduct {
    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel parcel) {
            return new Product(parcel);
        }

        @Override
        public Product[] newArray(int i) {
            return new Product[i];
        }
    };

    @SerializedName("can_add_or_remove_additional_packs")
    private boolean canAddOrRemoveAdditionalPacks;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("secondary_image_url")
    private String secondaryImageUrl;
    @SerializedName("gif_image")
    private boolean gifImage;
    /**
     * Primitive numeric fields such as this one read as 0 when the JSON key is absent, so a
     * missing value cannot be told from a real zero; the boxed fields keep null instead.
     */
    @SerializedName("max_purchase_price")
    private float maxPurchasePrice;
    @SerializedName("max_quantity")
    private Integer maxQuantity;
    @SerializedName("next_available_date")
    private Date nextAvailableDate;
    @SerializedName("percentage_discount")
    private Float percentageDiscount;
    @SerializedName("display_percentage_discount")
    private boolean displayPercentageDiscount;
    @SerializedName("premium_label")
    private String premiumLabel;
    @SerializedName("premium_price")
    private Float premiumPrice;
    @SerializedName("premium_unit_cost")
    private float premiumUnitCost;
    @SerializedName("premium_unit_quantity")
    private int premiumUnitQuantity;
    @SerializedName("price_per_pack")
    private Float pricePerPack;
    @SerializedName("value_per_pack")
    private Float valuePerPack;
    @SerializedName("remaining_packs")
    private Integer remainingPacks;
    @SerializedName("remaining_price")
    private Float remainingPrice;
    @SerializedName("remaining_value")
    private Float remainingValue;
    @SerializedName("start_date")
    private Date startDate;
    @SerializedName("featured_special")
    private boolean featuredSpecial;
    @SerializedName("future_pack")
    private boolean futurePack;
    @SerializedName("got_it")
    private boolean gotIt;
    @SerializedName("pack")
    private boolean pack;
    @SerializedName("sold_out")
    private boolean soldOut;
    @SerializedName("terms")
    private String terms;
    @SerializedName("cost_per_day")
    private Float costPerDay;
    @SerializedName("days_per_pack")
    private Integer daysPerPack;
    @SerializedName("reference_price")
    private float referencePrice;
    @SerializedName("reference_value")
    private float referenceValue;
    @SerializedName("power_value")
    private float powerValue;
    @SerializedName("power_value_description")
    private String powerValueDescription;
    @SerializedName("premium_product_description")
    private String premiumProductDescription;
    @SerializedName("premium_price_total_description")
    private String premiumPriceTotalDescription;
    @SerializedName("max_quantity_description")
    private String maxQuantityDescription;
    @SerializedName("premium_pack")
    private boolean premiumPack;

    /**
     * Sets only the base fields; every field declared in this class keeps its Java default (false,
     * 0 or null) unless Gson fills it or a setter is called.
     */
    public Product(int productId, String type, String name, String description) {
        super(productId, type, name, description);
    }

    public boolean canAddOrRemoveAdditionalPacks() {
        return canAddOrRemoveAdditionalPacks;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSecondaryImageUrl() {
        return secondaryImageUrl;
    }

    public boolean hasGifImage() {
        return gifImage;
    }

    public float getMaxPurchasePrice() {
        return maxPurchasePrice;
    }

    public Integer getMaxQuantity() {
        return maxQuantity;
    }

    public Date getNextAvailableDate() {
        return nextAvailableDate;
    }

    public Float getPercentageDiscount() {
        return percentageDiscount;
    }

    public boolean isDisplayPercentageDiscount() {
        return displayPercentageDiscount;
    }

    public String getPremiumLabel() {
        return premiumLabel;
    }

    public Float getPremiumPrice() {
        return premiumPrice;
    }

    public float getPremiumUnitCost() {
        return premiumUnitCost;
    }

    public int getPremiumUnitQuantity() {
        return premiumUnitQuantity;
    }

    public Float getPricePerPack() {
        return pricePerPack;
    }

    public Float getValuePerPack() {
        return valuePerPack;
    }

    public Integer getRemainingPacks() {
        return remainingPacks;
    }

    public Float getRemainingPrice() {
        return remainingPrice;
    }

    public Float getRemainingValue() {
        return remainingValue;
    }

    public Date getStartDate() {
        return startDate;
    }

    public boolean isFeaturedSpecial() {
        return featuredSpecial;
    }

    public boolean isFuturePack() {
        return futurePack;
    }

    public boolean isGotIt() {
        return gotIt;
    }

    public boolean isPack() {
        return pack;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    /**
     * Gives the same value as getType from the base class; it adds no logic of its own.
     */
    public ProductType getProductType() {
        return getType();
    }

    /**
     * One of two setters; the only other field that can change after loading is nextAvailableDate.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNextAvailableDate(Date nextAvailableDate) {
        this.nextAvailableDate = nextAvailableDate;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Must stay the first call, because the Parcel constructor starts with super(parcel),
        // which reads the base fields from the front of the parcel.
        super.writeToParcel(parcel, i);
        // The constructor reads each such int back with == 1, so any value other than 1 would come
        // back false.
        parcel.writeInt(canAddOrRemoveAdditionalPacks ? 1 : 0);
        parcel.writeString(imageUrl);
        parcel.writeString(secondaryImageUrl);
        parcel.writeInt(gifImage ? 1 : 0);
        parcel.writeFloat(maxPurchasePrice);
        // writeValue writes a type tag before the value, or only a null tag, which lets the
        // constructor's readValue give back either null or the boxed Integer.
        parcel.writeValue(maxQuantity);
        parcel.writeLong(nextAvailableDate != null ? nextAvailableDate.getTime() : -1);
        // percentageDiscount and the other Float fields take the same null-keeping writeValue path
        // as maxQuantity.
        parcel.writeValue(percentageDiscount);
        parcel.writeInt(displayPercentageDiscount ? 1 : 0);
        parcel.writeString(premiumLabel);
        parcel.writeValue(premiumPrice);
        parcel.writeFloat(premiumUnitCost);
        parcel.writeInt(premiumUnitQuantity);
        parcel.writeValue(pricePerPack);
        parcel.writeValue(valuePerPack);
        parcel.writeValue(remainingPacks);
        parcel.writeValue(remainingPrice);
        parcel.writeValue(remainingValue);
        // Writing startDate after remainingValue and before the flags is part of the layout;
        // moving it without moving readDate(parcel) in the constructor shifts every later field.
        parcel.writeLong(startDate != null ? startDate.getTime() : -1);
        parcel.writeInt(featuredSpecial ? 1 : 0);
        parcel.writeInt(futurePack ? 1 : 0);
        parcel.writeInt(gotIt ? 1 : 0);
        parcel.writeInt(pack ? 1 : 0);
        parcel.writeInt(soldOut ? 1 : 0);
        parcel.writeString(terms);
        parcel.writeValue(costPerDay);
        parcel.writeValue(daysPerPack);
        parcel.writeFloat(referencePrice);
        parcel.writeFloat(referenceValue);
        parcel.writeFloat(powerValue);
        parcel.writeString(powerValueDescription);
        parcel.writeString(premiumProductDescription);
        parcel.writeString(premiumPriceTotalDescription);
        parcel.writeString(maxQuantityDescription);
        // The last value written; anything added after it needs a matching read after premiumPack
        // in the constructor.
        parcel.writeInt(premiumPack ? 1 : 0);
    }

    /**
     * Each line reads the value written by the matching line of writeToParcel; one missing or
     * extra read misaligns all later fields, and reading a float where an int was written yields a
     * wrong value without any exception.
     */
    public Product(Parcel parcel) {
        super(parcel);
        canAddOrRemoveAdditionalPacks = parcel.readInt() == 1;
        imageUrl = parcel.readString();
        secondaryImageUrl = parcel.readString();
        gifImage = parcel.readInt() == 1;
        maxPurchasePrice = parcel.readFloat();
        // The cast matches the boxed type written for this field; a null written by writeValue
        // comes back as null and the cast passes it through.
        maxQuantity = (Integer) parcel.readValue(Integer.class.getClassLoader());
        // readDate consumes the long written for nextAvailableDate, so its position in this
        // sequence matters as much as any other read.
        nextAvailableDate = readDate(parcel);
        percentageDiscount = (Float) parcel.readValue(Float.class.getClassLoader());
        displayPercentageDiscount = parcel.readInt() == 1;
        premiumLabel = parcel.readString();
        premiumPrice = (Float) parcel.readValue(Float.class.getClassLoader());
        premiumUnitCost = parcel.readFloat();
        // premiumUnitQuantity is a primitive int read with readInt, while remainingPacks below is
        // a boxed Integer read through readValue; each read must use the form its write used.
        premiumUnitQuantity = parcel.readInt();
        pricePerPack = (Float) parcel.readValue(Float.class.getClassLoader());
        valuePerPack = (Float) parcel.readValue(Float.class.getClassLoader());
        remainingPacks = (Integer) parcel.readValue(Integer.class.getClassLoader());
        remainingPrice = (Float) parcel.readValue(Float.class.getClassLoader());
        remainingValue = (Float) parcel.readValue(Float.class.getClassLoader());
        startDate = readDate(parcel);
        featuredSpecial = parcel.readInt() == 1;
        futurePack = parcel.readInt() == 1;
        gotIt = parcel.readInt() == 1;
        pack = parcel.readInt() == 1;
        soldOut = parcel.readInt() == 1;
        terms = parcel.readString();
        costPerDay = (Float) parcel.readValue(Float.class.getClassLoader());
        daysPerPack = (Integer) parcel.readValue(Integer.class.getClassLoader());
        referencePrice = parcel.readFloat();
        referenceValue = parcel.readFloat();
        powerValue = parcel.readFloat();
        powerValueDescription = parcel.readString();
        premiumProductDescription = parcel.readString();
        premiumPriceTotalDescription = parcel.readString();
        maxQuantityDescription = parcel.readString();
        premiumPack = parcel.readInt() == 1;
    }

    public String getTerms() {
        return terms;
    }

    public Float getCostPerDay() {
        return costPerDay;
    }

    public Integer getDaysPerPack() {
        return daysPerPack;
    }

    public float getReferencePrice() {
        return referencePrice;
    }

    public float getReferenceValue() {
        return referenceValue;
    }

    public float getPowerValue() {
        return powerValue;
    }

    public String getPowerValueDescription() {
        return powerValueDescription;
    }

    public String getPremiumProductDescription() {
        return premiumProductDescription;
    }

    public String getPremiumPriceTotalDescription() {
        return premiumPriceTotalDescription;
    }

    public String getMaxQuantityDescription() {
        return maxQuantityDescription;
    }

    public boolean isPremiumPack() {
        return premiumPack;
    }

    /** The product's name, as its detail screen shows it in the title. */
    @Override
    public String toString() {
        return getName();
    }

    /**
     * Turns the sentinel -1 back into null; any other long becomes a Date that many milliseconds
     * from the epoch, for example 0 gives the epoch itself.
     */
    private static Date readDate(Parcel parcel) {
        long time = parcel.readLong();
        return time == -1 ? null : new Date(time);
    }
}
