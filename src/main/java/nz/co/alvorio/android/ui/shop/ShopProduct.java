package nz.co.alvorio.android.ui.shop;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import nz.co.alvorio.android.model.Product;
import nz.co.alvorio.android.model.ProductType;

/**
 * Cart entry for one Product, holding the quantity the user picked. Equality and hash code go by
 * the wrapped product alone, so two entries for the same product collide in sets and maps.
 */
public class ShopProduct implements Parcelable {

    public int quantitySelected;
    public Product product;
    public int packQuantity;
    /**
     * Set if the quantity to purchase is selected in number of units to buy instead of quantity
     * of packs.
     */
    public float selectedUnits;

    public ShopProduct(Product product) {
        this.product = product;
        // Every other method dereferences product, so this constructor rejects a null product up
        // front.
        Objects.requireNonNull(product, "Product cannot be null");
        packQuantity = 1;
        quantitySelected = 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (other instanceof ShopProduct) {
            ShopProduct obj = (ShopProduct) other;
            return product.equals(obj.product);
        }
        // A bare Product also compares equal when it equals the wrapped one, so a cart can be
        // searched with either type.
        if (other instanceof Product) {
            return product.equals(other);
        }
        return false;
    }

    public float getCost() {
        // In unit mode the selected units are the cost itself, so 25 units costs 25. Otherwise
        // cost is pack price times packs, e.g. 12.50 × 2 = 25.
        if (canSelectUnits()) {
            return selectedUnits;
        }
        return product.getPricePerPack() * packQuantity;
    }

    /**
     * If true, this product requires the number of units to be selected. If false (default) a quantity
     * of packs to buy can be selected.
     *
     * @return True if cost should be calculated based off selected unit quantity.
     */
    public boolean canSelectUnits() {
        // Unit mode applies only to non-pack products that have a value per pack.
        return !product.isPack() && product.getValuePerPack() != null;
    }

    public float getCostAfterPremium() {
        if (canSelectUnits()) {
            float discount = 0;
            if (product.getPremiumUnitQuantity() > 0) {
                // The premium share is rounded up before pricing. With a premium quantity of 20,
                // 30 units and a unit cost of 0.5: ceil(2 × 30) = 60, 60 × 0.5 = 30 off, leaving
                // 0.
                discount = (float) Math.ceil((product.getPremiumUnitQuantity() / 10) * selectedUnits) * product.getPremiumUnitCost();
            }
            return selectedUnits - discount;
        } else {
            return getCost();
        }
    }

    public int getMaxSelectableQuantity() {
        // A null or non-positive maximum falls back to 9999.
        if (product.getMaxQuantity() != null && product.getMaxQuantity() > 0) {
            return product.getMaxQuantity();
        }

        // Default when the product sets no maximum.
        return 9999;
    }

    public Date getStartDate() {
        return product.getStartDate();
    }

    public ProductType getProductType() {
        return product.getProductType();
    }

    public Float getDiscountAmount() {
        // Discount amount is max purchase price for the product minus the remaining price
        Float remainingPrice = product.getRemainingPrice();
        // Both values are unboxed, so a null from either getter throws. Example: a maximum of 100
        // and 60 remaining gives 40.
        return product.getMaxPurchasePrice() - remainingPrice;
    }

    public Float getPremiumPrice() {
        return product.getPremiumPrice();
    }

    public String getPremiumLabel() {
        return product.getPremiumLabel();
    }

    public Float getPercentageDiscount() {
        return product.getPercentageDiscount();
    }

    public Float getRemainingPrice() {
        return product.getRemainingPrice();
    }

    /**
     * Get value of one unit of the product.
     *
     * @return Value of a single unit of the product, or null if one unit doesn't have a value.
     */
    public Float getValuePerPack() {
        return product.getValuePerPack();
    }

    /**
     * Set total units purchased.
     *
     * @param units Number of units to purchase.
     */
    public void setSelectedUnits(float units) {
        // Pack products can't take units, so selectedUnits stays 0 for them.
        if (!canSelectUnits()) {
            throw new IllegalArgumentException("Can't select units on this product");
        }
        selectedUnits = units;
    }

    /**
     * Sets the amount to buy in dollars: the units themselves in unit mode, else enough packs to
     * reach it.
     */
    public void updateAmount(float amount) {
        if (canSelectUnits()) {
            selectedUnits = amount;
        } else {
            packQuantity = Math.max(1, (int) Math.ceil(amount / product.getPricePerPack()));
        }
    }

    @Override
    public String toString() {
        String prodType;
        switch (getProductType()) {
            case NOMINATED_BILLER:
                prodType = "nominated";
                break;
            case POWERPACK:
                prodType = "powerpack";
                break;
            case SPECIAL:
                prodType = "special";
                break;
            case EVERYDAY_POWERPACK:
                prodType = "everyday";
                break;
            default:
                prodType = "err";
                break;
        }
        // Locale.ENGLISH keeps the decimal point fixed whatever the device locale. Unlisted
        // product types print as "err".
        return String.format(Locale.ENGLISH, "Name=%s QuantitySelected=%d,  Type=%s, Cost=$%.2f Start=%s", getName(), quantitySelected, prodType, getCost(), getStartDate());
    }

    public String getName() {
        return product.getName();
    }

    @Override
    public int hashCode() {
        return product.hashCode();
    }

    /*
     * Parcelable Implementation
    */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The write order must match the read order in the Parcel constructor.
        out.writeParcelable(product, product.describeContents());
        out.writeInt(quantitySelected);
        out.writeInt(packQuantity);
        out.writeFloat(selectedUnits);
    }

    public static final Creator<ShopProduct> CREATOR = new Creator<ShopProduct>() {
        public ShopProduct createFromParcel(Parcel in) {
            return new ShopProduct(in);
        }

        public ShopProduct[] newArray(int size) {
            return new ShopProduct[size];
        }
    };

    /**
     * Fields are read back in the exact order writeToParcel wrote them.
     */
    public ShopProduct(Parcel in) {
        product = in.readParcelable(Product.class.getClassLoader());
        quantitySelected = in.readInt();
        packQuantity = in.readInt();
        selectedUnits = in.readFloat();
    }
}
