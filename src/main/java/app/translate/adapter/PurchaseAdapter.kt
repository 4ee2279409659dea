/*
 * Shows a list of Billing plans, one row each, with the price, plan title and month label. Tapping
 * a row sends the row view and its position to the ViewClickListener passed in. productId picks
 * which AppConfig purchase flag to check, and the row's button is shown only when that flag is
 * set.
 */
package app.translate.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ViewClickListener
import com.galrifen.translator.R
import engine.app.config.AppConfig
import engine.app.server.v2.Billing

class PurchaseAdapter(
    private val billingList: ArrayList<Billing>,
    private val recyclerViewClickListener: ViewClickListener
) : RecyclerView.Adapter<PurchaseAdapter.PurchaseViewHolder>() {

    /**
     * The row views are looked up once in init, so each bind only sets their text.
     */
    class PurchaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val titleTextView: TextView
        private val subtitleTextView: TextView
        private val priceTextView: TextView
        private val button: TextView
        private val rowLayout: RelativeLayout

        init {
            priceTextView = itemView.findViewById(R.id.tv_price)
            titleTextView = itemView.findViewById(R.id.tv_title)
            subtitleTextView = itemView.findViewById(R.id.tv_title_sub)
            button = itemView.findViewById(R.id.btn)
            rowLayout = itemView.findViewById(R.id.rl)
        }

        /**
         * Html.fromHtml turns markup and entities in the price into plain text. For example,
         * "&amp;" becomes "&" and tags are dropped.
         */
        private fun htmlToPlainText(html: String): String {
            // The price may carry HTML markup. This step turns it into the plain text that is
            // shown.
            return Html.fromHtml(html).toString()
        }

        fun getButton(): TextView {
            return button
        }

        fun getRowLayout(): RelativeLayout {
            return rowLayout
        }

        fun bindAll(billing: Billing) {
            val price = billing.productPrice
            priceTextView.setText(htmlToPlainText(price))
            titleTextView.setText(billing.planTitle)
            subtitleTextView.setText(billing.planMonth)
        }
    }

    /**
     * The row is inflated with no parent given, and RecyclerView attaches it later.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseAdapter.PurchaseViewHolder {
        val lineView: View = LayoutInflater.from(parent.context).inflate(
            R.layout.adapter_purchase_item,
            null
        )
        return PurchaseViewHolder(lineView)
    }

    override fun onBindViewHolder(holder: PurchaseAdapter.PurchaseViewHolder, position: Int) {
        holder.bindAll(billingList.get(position))
        // The click lambda keeps the position from bind time, so the listener gets the index this
        // row had when it was bound.
        holder.getRowLayout().setOnClickListener({ view ->
            recyclerViewClickListener.onViewClicked(
                view,
                position
            )
        })
        // Six literal ids are matched: yearly, monthly, weekly, quarterly, halfYear and pro. Any
        // other id, or an unset flag, leaves the button's visibility as it was.
        when (billingList.get(position).productId
        ) {
            "yearly" -> if (AppConfig.isYearlyPurchased) {
                holder.getButton()?.setVisibility(View.VISIBLE)
            }

            "monthly" -> if (AppConfig.isMonthlyPurchased) {
                holder.getButton()?.setVisibility(View.VISIBLE)
            }

            "weekly" -> if (AppConfig.isWeeklyPurchased) {
                holder.getButton()?.setVisibility(View.VISIBLE)
            }

            "quarterly" -> if (AppConfig.isQuarterlyPurchased) {
                holder.getButton()?.setVisibility(View.VISIBLE)
            }

            "halfYear" -> if (AppConfig.isHalfYearPurchased) {
                holder.getButton()?.setVisibility(View.VISIBLE)
            }

            "pro" -> if (AppConfig.isProPurchased) {
                holder.getButton()?.setVisibility(View.VISIBLE)
            }
        }
    }

    /**
     * One row per Billing entry, in list order.
     */
    override fun getItemCount(): Int {
        return this.billingList.size
    }


}
