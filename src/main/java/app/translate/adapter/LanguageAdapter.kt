/*
 * Shows each Language from the base adapter's filtered list as a row with a flag image, name and
 * code. A row's checkbox is visible only when its adapter position equals the base adapter's
 * selected position. A click calls onItemSelected and passes the position to the base adapter's
 * click listener. It then shows the checkbox and redraws every row, so each rebind sets the
 * checkbox again from getSelectedPosition.
 */
package app.translate.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.api.translate.Language
import app.listener.ItemClickListener
import com.galrifen.translator.R
import com.squareup.picasso.Picasso

class LanguageAdapter : BaseItemAdapter<Language>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(
                R.layout.languageadapter_layout,
                parent,
                false
            )
        return LanguageViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is LanguageViewHolder) {
            // Rows come from getItem, which reads the filtered list, so positions match
            // getItemCount.
            holder.bind(this.getItem(position))

        }
    }

    fun onItemSelected(position: Int) {

    }
    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view),
        View.OnClickListener {
        private val languageName: TextView= view.findViewById(R.id.tv_lang_name)
        private val code: TextView = view.findViewById(R.id.tv_lang_code)
        private val flag:ImageView = view.findViewById(R.id.iv_country_flag)


        private val checkbox: CheckBox = view.findViewById(R.id.checkbox)

        init {
            view.setOnClickListener(this)

        }

        fun bind(item: Language?) {
            val flagBaseUrl: String = "https://cdn.example/language/"
            val flagExtension: String = ".png"
            val stringBuilder: StringBuilder = StringBuilder()
            // The flag address is the base path, then the language code, then ".png". For code
            // "fr" it ends in "fr.png". A null item appends the text "null".
            stringBuilder.append(flagBaseUrl).append(item?.code).append(flagExtension)
            val flagUrl: String = stringBuilder.toString()
            // Picasso shows the default thumbnail until the image loads, then resizes it to 60 by
            // 50 pixels.
            Picasso.get().load(flagUrl).placeholder(R.drawable.default_thubnail)
                .resize(60, 50).into(flag)
            languageName.text = item?.name
            code.text = item?.code
            val position:Int = adapterPosition
            val selectedPosition: Int? = getSelectedPosition()
            // A null selected position leaves every row unchecked.
            if (selectedPosition != null && position == selectedPosition) {
                checkbox.visibility = View.VISIBLE
            } else {
                checkbox.visibility = View.GONE
            }
        }

        /**
         * Returning from here makes notifyDataSetChanged rebind all rows, and bind then decides
         * each checkbox from the selected position, not from this click.
         */
        override fun onClick(view: View) {
            onItemSelected(this.adapterPosition)
            val onItemClickListener: ItemClickListener? = getItemClickListener()
            onItemClickListener?.onItemClicked(this.adapterPosition, view)
            checkbox.visibility = View.VISIBLE
            this@LanguageAdapter.notifyDataSetChanged()

        }

    }

}
