package engine.app.server.v2;

/**
 * One plan of the subscription screen. productId names the plan ("weekly", ..., "pro"),
 * subscriptionId is the store's product id and type the plan kind the list highlights.
 */
public class Billing {
    public String productId;
    public String subscriptionId;
    public String type;
    public String title;
    public String subtitle;
    public String planTitle;
    public String planMonth;
    public String productPrice = "";
}
