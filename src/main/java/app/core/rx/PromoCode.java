package app.core.rx;

/**
 * a simple promo code class
 */
public class PromoCode {

    /**
     * Public and mutable; no trimming or null check is applied.
     */
    public String code;

    public PromoCode(String code) {
        this.code = code;
    }
}
