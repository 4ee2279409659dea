package engine.app.server.v2;

/**
 * One plan of the subscription screen. productId names the plan ("weekly", ..., "pro"),
 * subscriptionId is the store's product id.
 */
public class Billing {
    public String productId;
    public String subscriptionId;
    public String planTitle;
    public String planMonth;
    public String productPrice = "";
}
