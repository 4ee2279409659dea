package engine.app.billing.config;

/**
 * One plan of the engine's billing list. billing_type is "free", "weekly", "monthly",
 * "quarterly", "halfYear", "yearly" or "pro"; productId is the store's product id.
 */
public class ProductItem {
    public String billing_type;
    public String productId;
    public String planName;
    public String description;
    public String product_title;
    public String product_description;
    public String product_price = "";
    public String product_image;
}
