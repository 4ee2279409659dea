/*
 * Fills a RecyclerView with one row per ProductItem in billingList. onCreateViewHolder inflates
 * the row layout, PurchaseViewHolder looks up its views and bind fills in the image, price, title
 * and description. onBindViewHolder forwards clicks to AdCallbacks.onItemClick, then checks
 * billing_type against seven known plan names. When the matching AppConfig flag is set, or for
 * "free" when the user is not premium, it applies the selected background and dark text. Any other
 * billing_type gets the unselected background and grey text.
 */
package engine.app.billing

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso

import com.galrifen.translator.R
import engine.app.config.AppConfig
import engine.app.billing.config.ProductItem
import engine.app.listener.AdCallbacks

import java.util.ArrayList

/**
 * Shows one row per ProductItem plan and highlights the row whose plan is active according to the
 * AppConfig flags.
 */
class PurchaseAdapter(
    private val context: Context,
    private val billingList: ArrayList<ProductItem>,
    private val recyclerViewClickListener: AdCallbacks,
) : RecyclerView.Adapter<PurchaseAdapter.PurchaseViewHolder>() {

    fun getItem(position: Int): ProductItem {
        return billingList[position]
    }

    override fun onBindViewHolder(holder: PurchaseViewHolder, position: Int) {
        holder.bind(billingList[position])
        // The lambda captures the position passed to this bind, so the callback receives the row
        // index that was current when the row was bound.
        holder.parentlay.setOnClickListener { view ->
            recyclerViewClickListener.onItemClick(view, position)
        }

        // Set backgrounds and texts for each plan type
        when (billingList[position].billing_type) {
            "pro" -> if (AppConfig.isProPurchased) {
                holder.parentlay.setBackgroundResource(R.drawable.corner_color)
                setTextColors(ContextCompat.getColor(context, R.color.rate_us_black), holder)
            }

            "weekly" -> if (AppConfig.isWeeklyPurchased) {
                holder.parentlay.setBackgroundResource(R.drawable.corner_color)
                setTextColors(ContextCompat.getColor(context, R.color.rate_us_black), holder)
                // For an active plan, the plan name replaces whatever subsPrice showed. bind never
                // writes subsPrice.
                holder.subsPrice.text = "Weekly Subscription"
            }

            "monthly" -> if (AppConfig.isMonthlyPurchased) {
                holder.parentlay.setBackgroundResource(R.drawable.corner_color)
                setTextColors(ContextCompat.getColor(context, R.color.rate_us_black), holder)
                holder.subsPrice.text = "Monthly Subscription"
            }

            "quarterly" -> if (AppConfig.isQuarterlyPurchased) {
                holder.parentlay.setBackgroundResource(R.drawable.corner_color)
                setTextColors(ContextCompat.getColor(context, R.color.rate_us_black), holder)
                holder.subsPrice.text = "Quarterly Subscription"
            }

            "halfYear" -> if (AppConfig.isHalfYearPurchased) {
                holder.parentlay.setBackgroundResource(R.drawable.corner_color)
                setTextColors(ContextCompat.getColor(context, R.color.rate_us_black), holder)
                holder.subsPrice.text = "HalfYear Subscription"
            }

            "yearly" -> if (AppConfig.isYearlyPurchased) {
                holder.parentlay.setBackgroundResource(R.drawable.corner_color)
                setTextColors(ContextCompat.getColor(context, R.color.rate_us_black), holder)
                holder.subsPrice.text = "Yearly Subscription"
            }

            "free" -> if (!AppConfig.isPremium(context)) {
                // "free" is highlighted when AppConfig.isPremium reports no premium access, so it
                // marks the default plan.
                holder.parentlay.setBackgroundResource(R.drawable.corner_color)
                setTextColors(ContextCompat.getColor(context, R.color.rate_us_black), holder)
            }

            else -> {
                // Default case
                holder.parentlay.setBackgroundResource(R.drawable.inapp_corner_color_unselect)
                // Reached only when billing_type matches none of the seven strings above.
                setTextColors(ContextCompat.getColor(context, R.color.black_A1A1A1), holder)
            }
        }
    }

    /**
     * Recolors only the title and the description. The price views keep their layout colors.
     */
    private fun setTextColors(color: Int, holder: PurchaseViewHolder) {
        holder.title.setTextColor(color)
        holder.txt_description.setTextColor(color)

    }

    /**
     * The row count follows billingList directly, so the list must not change without the adapter
     * being notified.
     */
    override fun getItemCount(): Int {
        return billingList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_purchase_item_new, null)
        return PurchaseViewHolder(view)
    }

    /**
     * Looks up all views once per holder. title, txt_description, subsPrice and parentlay are
     * public so the adapter can restyle them after bind.
     */
    class PurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val image: ImageView = itemView.findViewById(R.id.iv_pro)
        private val txt_pro: TextView = itemView.findViewById(R.id.tv_price_pro)
        val title: TextView = itemView.findViewById(R.id.tv_pro_title)
        val txt_description: TextView = itemView.findViewById(R.id.tv_pro_subtitle)
        val subsPrice: TextView = itemView.findViewById(R.id.tv_price_subs)
        private val pro_btn: Button = itemView.findViewById(R.id.btn_pro)
        val parentlay: RelativeLayout = itemView.findViewById(R.id.rl_parentPro)


        /**
         * Html.fromHtml parses the markup in product_price, and toString keeps only its plain
         * text.
         */
        private fun htmlToString(htmlData: String): String {
            return Html.fromHtml(htmlData).toString()
        }

        fun bind(billingModel: ProductItem) {
            // Picasso loads product_image into the ImageView asynchronously, so the image may
            // appear after the rest of the row.
            Picasso.get().load(billingModel.product_image).into(image)
            txt_pro.text = htmlToString(billingModel.product_price)
            title.text = billingModel.product_title
            txt_description.text = billingModel.product_description

        }
    }
}
