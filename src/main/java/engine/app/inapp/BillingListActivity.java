/*
 * Shows the plans from the shared product catalog as a list, starts a billing flow when a row is
 * tapped, and records purchases that complete. onCreate builds the views, a BillingHelper that
 * reports back through the InAppCallbacks methods, and a PurchaseAdapter that reports row taps
 * through onItemClick. A tapped plan is checked against static purchase flags in AppConfig before
 * startPurchase passes its product id to BillingHelper. When purchases arrive, markPurchased
 * stores each matched plan in PurchaseChecker, copies it into AppConfig and shows a dialog that
 * either closes the screen or relaunches the app. onProductsLoaded instead writes false for every
 * catalog plan.
 */
package engine.app.inapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.Purchase;

import com.galrifen.translator.R;

import engine.app.billing.PurchaseAdapter;
import engine.app.adshandler.AdsHandler;
import engine.app.config.AppConfig;
import engine.app.billing.config.ProductCatalog;
import engine.app.billing.config.ProductItem;
import engine.app.billing.config.UserInfo;
import engine.app.fcm.FcmManager;
import engine.app.listener.AdCallbacks;
import engine.app.listener.InAppCallbacks;

import java.util.ArrayList;
import java.util.List;

public class BillingListActivity extends Activity implements AdCallbacks, View.OnClickListener, InAppCallbacks {

    /**
     * Created only when the catalog holds at least one product, so it stays null for an empty or
     * null catalog.
     */
    private PurchaseAdapter mAdapter;
    private TextView descText;
    private BillingHelper billingHelper;
    /**
     * Adapter positions index straight into this list, so onItemClick relies on the adapter
     * showing this same list in the same order.
     */
    private ArrayList<ProductItem> purchaseItems;
    private Button subs_now;
    private TextView continue_with_ads, manage_subscription;
    private ImageView iv_back, purchased_billing_icon;
    private PurchaseChecker purchaseChecker;
    private FcmManager fcmManager;
    /**
     * Static, so one value is shared by every instance of this screen. onCreate sets it before the
     * badge helpers read it.
     */
    private static String packageName;
    /**
     * Plan name of the row tapped last. It is set even when the purchase is refused, and the
     * success dialog prints it, so it stays null until a row is tapped.
     */
    private String subId;


    /**
     * Each billing type blocks the purchase when its own flag or a flag of a plan ranked at or
     * above it is set. For example, tapping "monthly" while isYearlyPurchased is true shows the
     * toast, while tapping "yearly" with only isMonthlyPurchased set starts a purchase. "free"
     * checks AppConfig.isPremium instead, and an unknown type does nothing.
     */
    @Override
    public void onItemClick(View view, int position) {
        ProductItem product = purchaseItems.get(position);
        subId = product.planName;
        switch (product.billing_type) {

            case "free" ://
                if (AppConfig.isPremium(this)) {
                    Toast.makeText(BillingListActivity.this, "You are already a premium member", Toast.LENGTH_SHORT).show();
                } else {
                    startPurchase(product);
                    break;
                }
                break;

            case "weekly" ://
                if (AppConfig.isProPurchased || AppConfig.isYearlyPurchased || AppConfig.isHalfYearPurchased || AppConfig.isQuarterlyPurchased || AppConfig.isMonthlyPurchased || AppConfig.isWeeklyPurchased) {
                    Toast.makeText(BillingListActivity.this, "You are already a premium member", Toast.LENGTH_SHORT).show();
                } else {

                    startPurchase(product);
                    break;
                }
                break;

            case "halfYear" ://
                if (AppConfig.isProPurchased || AppConfig.isYearlyPurchased || AppConfig.isHalfYearPurchased) {
                    Toast.makeText(BillingListActivity.this, "You are already a premium member", Toast.LENGTH_SHORT).show();
                } else {

                    startPurchase(product);
                    break;
                }
                break;

            case "monthly" ://
                if (AppConfig.isProPurchased || AppConfig.isYearlyPurchased || AppConfig.isHalfYearPurchased || AppConfig.isQuarterlyPurchased || AppConfig.isMonthlyPurchased) {
                    Toast.makeText(BillingListActivity.this, "You are already a premium member", Toast.LENGTH_SHORT).show();
                } else {
                    startPurchase(product);
                    break;
                }
                break;

            case "quarterly" ://
                if (AppConfig.isProPurchased || AppConfig.isYearlyPurchased || AppConfig.isHalfYearPurchased || AppConfig.isQuarterlyPurchased) {
                    Toast.makeText(BillingListActivity.this, "You are already a premium member", Toast.LENGTH_SHORT).show();
                } else {

                    startPurchase(product);
                    break;
                }
                break;

            case "yearly" ://
                if (AppConfig.isProPurchased || AppConfig.isYearlyPurchased) {
                    Toast.makeText(BillingListActivity.this, "You are already a premium member", Toast.LENGTH_SHORT).show();
                } else {
                    startPurchase(product);
                    break;
                }
                break;
            case "pro" ://
                if (AppConfig.isProPurchased) {
                    Toast.makeText(BillingListActivity.this, "You are already a premium member", Toast.LENGTH_SHORT).show();
                } else {
                    startPurchase(product);
                    break;
                }
                break;
        }
    }

    /**
     * Every purchase hands its whole sku list to markPurchased, then each sku goes to a new
     * AdsHandler. A purchase carrying two skus therefore creates two handlers and two
     * handlePurchase calls.
     */
    @Override
    public void onPurchasesUpdated(ArrayList<Purchase> list) {
        for (Purchase item : list) {
            markPurchased(item.getSkus());
            for (String execute : item.getSkus())
                new AdsHandler(this).handlePurchase(execute);
        }
    }

    /**
     * "pro", compared without regard to case, is launched as a one-time "inapp" product. Every
     * other type, "free" included, is launched as "subs", each time with a one-element id list.
     */
    private void startPurchase(ProductItem product) {
        if (product.billing_type.equalsIgnoreCase("pro")) {
            ArrayList<String> productIds = new ArrayList<>();
            productIds.add(product.productId);
            billingHelper.launchPurchase("inapp", productIds, false);

        } else {

            ArrayList<String> productIds = new ArrayList<>();
            productIds.add(product.productId);
            billingHelper.launchPurchase("subs", productIds, false);
        }


    }

    @Override
    public void onViewTagged(View view, String tag) {
    }

    /**
     * finishWithResult runs first so the result is set before the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        finishWithResult();
        super.onBackPressed();
    }

    /**
     * Returns the launching intent itself as result data, so the caller gets back any extras it
     * sent with RESULT_OK.
     */
    private void finishWithResult() {
        setResult(Activity.RESULT_OK, getIntent());
        finish();
    }

    /**
     * Only package names containing the listed substrings, or equal to one of the listed names,
     * get the pro drawable as background and become visible. Any other package leaves the icon as
     * the layout and updateBadgeVisibility left it.
     */
    private void showProBadge() {
        if (packageName != null) {

            if (packageName.contains("m24apps") || packageName.contains("m24")
                    || packageName.contains("q4u") || packageName.equalsIgnoreCase("com.pnd.shareall")
                    || packageName.equalsIgnoreCase("app.phone2location") || packageName.equalsIgnoreCase("com.pnd.fourgspeed")
                    || packageName.equalsIgnoreCase("com.q4u.qrscanner")) {
                purchased_billing_icon.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_pro_icon_purchase));
                purchased_billing_icon.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Runs before updateContinueButton in onCreate, so for the second group of names the icon
     * starts hidden and showProBadge may reveal it afterwards for premium users. Names in the
     * first group show the icon at once, and names matching neither group keep the layout default.
     */
    private void updateBadgeVisibility() {
        if (packageName != null && (packageName.contains("m24apps") || packageName.contains("m24"))) {
            purchased_billing_icon.setVisibility(View.VISIBLE);

        } else if ((packageName != null && (packageName.contains("q4u"))) || packageName.equalsIgnoreCase("com.pnd.shareall")
                || packageName.equalsIgnoreCase("app.phone2location")|| packageName.equalsIgnoreCase("com.pnd.fourgspeed")
                || packageName.equalsIgnoreCase("com.q4u.qrscanner")) {
            purchased_billing_icon.setVisibility(View.GONE);
        }
    }

    /**
     * For a premium user the continue link becomes INVISIBLE, which keeps its space, the back
     * arrow shows, the subscribe button is removed and the badge may appear. Otherwise only the
     * link changes, to the continue-with-ads text, and the back arrow and button keep their layout
     * state.
     */
    private void updateContinueButton() {
        if (AppConfig.isPremium(this)) {
            continue_with_ads.setText(getResources().getString(R.string.continuet));
            continue_with_ads.setVisibility(View.INVISIBLE);
            iv_back.setVisibility(View.VISIBLE);
            subs_now.setVisibility(View.GONE);
            showProBadge();
        } else {
            continue_with_ads.setText(getResources().getString(R.string.continue_with_ads));
            continue_with_ads.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The order matters here. packageName must be set and the views found before
     * updateBadgeVisibility and updateContinueButton use them. BillingHelper is given this
     * activity as its callback target, which routes its results to onProductsLoaded and
     * onPurchasesUpdated.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.billing_list_layout);

        packageName = getPackageName();
        if (getIntent() != null) {
            getIntent().getBooleanExtra("isShowBackArrow", false);
        }

        fcmManager = new FcmManager(this);
        purchaseChecker = new PurchaseChecker(this);

        purchaseItems = ProductCatalog.getInstance().getProducts();

        descText = findViewById(R.id.tv_description);
        iv_back = findViewById(R.id.iv_back);
        purchased_billing_icon = findViewById(R.id.purchased_billing_icon);
        billingHelper = new BillingHelper(this, this);
        subs_now = findViewById(R.id.subs_now);
        manage_subscription = findViewById(R.id.tv_manage_subscription);
        continue_with_ads = findViewById(R.id.conti_with_ads);
        // OR-ing in the underline flag keeps the paint flags the view already has.
        continue_with_ads.setPaintFlags(continue_with_ads.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        updateBadgeVisibility();
        updateContinueButton();

        subs_now.setOnClickListener(this);
        continue_with_ads.setOnClickListener(this);
        manage_subscription.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // With an empty or null catalog, no adapter is set, so the list stays blank and the
        // description keeps its layout text.
        if (purchaseItems != null && purchaseItems.size() > 0) {
            mAdapter = new PurchaseAdapter(this, purchaseItems, this);
            recyclerView.setAdapter(mAdapter);

            // The header text comes only from the first product's description.
            if (mAdapter.getItem(0).description != null)
                descText.setText(mAdapter.getItem(0).description);

        }
    }

    /**
     * Opens the store's subscription page through an ACTION_VIEW intent. Any exception, such as no
     * app being able to handle the intent, is caught so that the screen stays open.
     */
    private void openSubscriptionsPage() {
        try {
            String url = "https://play.google.com/store/account/subscriptions";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);

        } catch (Exception e) {
            // ignored
        }

    }

    /**
     * The subscribe button only shows a hint, because purchases start from list rows. Both the
     * continue link and the back arrow close the screen with RESULT_OK.
     */
    @Override
    public void onClick(View view) {

        int viewId = view.getId();
        if (viewId == R.id.subs_now) {
            Toast.makeText(this, getResources().getString(R.string.tap_on_select_plans), Toast.LENGTH_SHORT).show();
        } else if (viewId == R.id.conti_with_ads) {
            finishWithResult();
        } else if (viewId == R.id.iv_back) {
            finishWithResult();
        } else if (viewId == R.id.tv_manage_subscription) {
            openSubscriptionsPage();
        }
    }

    /**
     * Writes false for both the premium flag and the premium value through FcmManager, then
     * restarts the app's launch activity. NEW_TASK with CLEAR_TASK removes the activities of the
     * current task. If no launch intent exists, the flags are still written but nothing starts.
     */
    private void restartApp() {


        fcmManager.setPremiumFlag(false);
        fcmManager.setPremiumValue("false");

        Intent launchIntent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        if (launchIntent != null) {
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(launchIntent);
        }
    }

    /**
     * The id list is ignored, and the call only resets the plan flags.
     */
    @Override
    public void onProductsLoaded(List<String> list) {

        refreshPurchaseFlags();
    }

    /**
     * For each catalog product, writes false to PurchaseChecker for its type and copies the value
     * read back into AppConfig, so both sources agree. Types outside the six listed, such as
     * "free", are skipped.
     */
    private void refreshPurchaseFlags() {
        for (ProductItem item : ProductCatalog.getInstance().getProducts()) {
            switch (item.billing_type) {
                case "weekly":
                    purchaseChecker.setWeekly(false);
                    AppConfig.isWeeklyPurchased = purchaseChecker.getWeekly();
                    break;
                case "monthly":
                    purchaseChecker.setMonthly(false);
                    AppConfig.isMonthlyPurchased = purchaseChecker.getMonthly();
                    break;
                case "quarterly":
                    purchaseChecker.setQuarterly(false);
                    AppConfig.isQuarterlyPurchased = purchaseChecker.getQuarterly();
                    break;
                case "halfYear":
                    purchaseChecker.setHalfYear(false);
                    AppConfig.isHalfYearPurchased = purchaseChecker.getHalfYear();
                    break;
                case "yearly":
                    purchaseChecker.setYearly(false);
                    AppConfig.isYearlyPurchased = purchaseChecker.getYearly();
                    break;
                case "pro":
                    purchaseChecker.setPro(false);
                    AppConfig.isProPurchased = purchaseChecker.getPro();
                    break;
            }
        }
    }

    // Flags every purchased plan as active and tells the user about the upgrade.
    private void markPurchased(ArrayList<String> list) {
        // One dialog opens per catalog product whose id is in the list. A purchase covering two
        // catalog entries therefore stacks two dialogs.
        for (ProductItem item : ProductCatalog.getInstance().getProducts()) {
            switch (item.billing_type) {
                case "weekly":
                    if (list.contains(item.productId)) {
                        purchaseChecker.setWeekly(true);
                        AppConfig.isWeeklyPurchased = purchaseChecker.getWeekly();
                        showPurchaseDialog();
                    }
                    break;
                case "monthly":
                    if (list.contains(item.productId)) {
                        purchaseChecker.setMonthly(true);
                        AppConfig.isMonthlyPurchased = purchaseChecker.getMonthly();
                        showPurchaseDialog();
                    }
                    break;
                case "quarterly":
                    if (list.contains(item.productId)) {
                        purchaseChecker.setQuarterly(true);
                        AppConfig.isQuarterlyPurchased = purchaseChecker.getQuarterly();
                        showPurchaseDialog();
                    }
                    break;
                case "halfYear":
                    if (list.contains(item.productId)) {
                        purchaseChecker.setHalfYear(true);
                        AppConfig.isHalfYearPurchased = purchaseChecker.getHalfYear();
                        showPurchaseDialog();
                        break;

                    }

                case "yearly":
                    if (list.contains(item.productId)) {
                        purchaseChecker.setYearly(true);
                        AppConfig.isYearlyPurchased = purchaseChecker.getYearly();
                        showPurchaseDialog();
                    }
                    break;
                case "pro":
                    if (list.contains(item.productId)) {
                        purchaseChecker.setPro(true);
                        AppConfig.isProPurchased = purchaseChecker.getPro();
                        showPurchaseDialog();
                    }
                    break;
            }
        }
    }

    /**
     * The dialog can't be cancelled, so only its two buttons act on it. The transparent window
     * background lets the layout's own shape show through.
     */
    private void showPurchaseDialog() {
        final Dialog dialog = new Dialog(this, R.style.BaseTheme);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The platform requires requestWindowFeature before setContentView, which is why it
        // precedes it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.purchase_ok);
        TextView tv_header = dialog.findViewById(R.id.tv_header);
        TextView tv_description = dialog.findViewById(R.id.tv_description);

        UserInfo userInfo = new UserInfo(this);
        String displayName = userInfo.getUserName();

        // '#' characters are stripped before the name is bolded; for example "a#b" becomes "ab".
        if (displayName.contains("#")) {
            displayName = displayName.replace("#", "");
        }
        String userName = "<b>" + displayName + "</b>";
        tv_header.setText(Html.fromHtml(userName + " User,"));


        // subId is whichever row was tapped last on this screen, not necessarily the sku that was
        // just bought.
        tv_description.setText(Html.fromHtml("You have been upgraded to <b>" + subId + "</b> successfully."));

        LinearLayout restart_later = dialog.findViewById(R.id.restartLater);
        LinearLayout restart_now = dialog.findViewById(R.id.restartNow);


        // Closes the dialog and this screen without relaunching anything; finish is called here
        // directly rather than through finishWithResult.
        restart_later.setOnClickListener(v -> {
            dialog.cancel();
            finish();

        });

        // The dialog is left open, since the relaunch clears the whole task anyway.
        restart_now.setOnClickListener(v -> {

            restartApp();
        });

        dialog.show();
    }


}
