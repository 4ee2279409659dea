/*
 * Lists saved TranslationData rows with the text and the source and target languages, plus a
 * multi-select mode. A long press, unless disabled, turns on selection mode and toggles the row. A
 * plain click toggles the row while in selection mode, and otherwise opens ReadTranslationActivity
 * with the position and requests an interstitial ad. Selected indices are kept in
 * selectedPositions, and each change reports the count to SettingsListener.onSelected along with
 * whether it equals the list size. Each item's isFavorite field follows its checked icon, and
 * binding reads it back to draw the icons.
 */
package app.translate.adapter

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.SettingsListener
import app.model.TranslationData
import com.galrifen.translator.R
import com.galrifen.translator.ui.activity.ReadTranslationActivity
import engine.app.adshandler.AdsManager

class SavedTranslationAdapter(
    longClickDisabled: Boolean,
    context: Context,
    savedTranslations: List<TranslationData?>?,
    listener: SettingsListener
) : RecyclerView.Adapter<SavedTranslationAdapter.SavedTranslationViewHolder>() {
    /*
  * Context.
  */
    private val context: Context

    /*
     * To select Mode.
     */
    private var selectionMode: Boolean

    /*
     * To get Selected Positons.
     */
    private var selectedPositions: MutableList<Int?>?

    /*
     * Saved Translations Arraylist.
     */
    private var savedTranslations: List<TranslationData?>?
    private var callback: SettingsListener
    /**
     * This default is replaced by the constructor value in init.
     */
    private var longClickDisabled = false

    /*
     * ViewHolder.
     */
    inner class SavedTranslationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val cardLayout: RelativeLayout
        private val checkedIcon: ImageView
        private val uncheckedIcon: ImageView
        private val textTitle: TextView
        private val langText: TextView
        private val targetlangText: TextView
        private val savedCopyIcon: ImageView


        init {
            cardLayout = view.findViewById(R.id.cv_parent)
            checkedIcon = view.findViewById(R.id.iv_checked_icon)
            uncheckedIcon = view.findViewById(R.id.iv_unchecked_icon)
            textTitle = view.findViewById(R.id.tv_saved_text_title)
            targetlangText = view.findViewById(R.id.tv_saved_text_target_lang)
            langText = view.findViewById(R.id.tv_saved_text_lang)
            savedCopyIcon = view.findViewById(R.id.iv_saved_copy_icon)
        }

        fun getCheckedIcon(): ImageView {
            return checkedIcon
        }

        /**
         * getSavedCopyIcon and getCopyIcon return the same view, iv_saved_copy_icon.
         */
        fun getSavedCopyIcon(): ImageView {
            return savedCopyIcon
        }

        fun getCopyIcon(): ImageView {
            return savedCopyIcon
        }

        fun getLangText(): TextView {
            return langText
        }

        fun getCardLayout(): RelativeLayout {
            return cardLayout
        }

        fun getTargetlangText(): TextView {
            return targetlangText
        }

        fun getTextTitle(): TextView {
            return textTitle
        }

        fun getUncheckedIcon(): ImageView {
            return uncheckedIcon
        }
    }

    /*
     * To update Arraylist.
     */
    fun setSavedTranslations(savedTranslations: List<TranslationData?>?) {
        this.savedTranslations = savedTranslations
        // Clearing the selection reports a count of 0. The all-selected flag is true only for an
        // empty list, since 0 equals size 0. When the list is null, the 0 is compared with null,
        // which gives false.
        notifySelectionChanged()
        notifyDataSetChanged()
    }

    /*
     * to notify listener.
     */
    fun notifySelectionChanged() {
        selectedPositions?.clear()
        callback.onSelected(
            selectedCount,
            selectedCount == savedTranslations?.size
        )
    }

    /*
     * To toggle selectionMode.
     */
    fun setSelectionMode(selectionMode: Boolean) {
        this.selectionMode = selectionMode
    }

    /*
     * To select all.
     */
    fun selectAll() {
        selectedPositions?.clear()
        // Throws if savedTranslations is null. With 3 items the indices 0, 1 and 2 are added, and
        // the listener gets 3 and true. Only the selection list and the listener are updated here;
        // no rebind is requested.
        for (i in savedTranslations?.indices!!) {
            selectedPositions?.add(i)
        }
        callback.onSelected(
            selectedCount,
            selectedCount == savedTranslations?.size
        )
    }

    /*
     * To get Saved Translation.
     */
    fun getSavedTranslations(): List<TranslationData?>? {
        return savedTranslations
    }

    /*
     * To check if selection mode is on.
     */
    val isSelectionMode: Boolean
        get() {
            return selectionMode
        }

    /*
     * To get Selected count of items.
     */
    val selectedCount: Int?
        get() {
            // Null only if selectedPositions is null, and init always sets it to a list.
            return selectedPositions?.size
        }


    override fun getItemCount(): Int {
        return if (savedTranslations != null) savedTranslations!!.size else 0
    }

    /*
     * To bind data with viewholder.
     */
    override fun onBindViewHolder(holder: SavedTranslationViewHolder, position: Int) {
        // A null entry returns early and leaves the row's views as they were.
        val savedTrans: TranslationData = savedTranslations?.get(position) ?: return
        holder.getTextTitle().setText(savedTrans.text)
        holder.getLangText().setText(savedTrans.sourceLang)
        holder.getTargetlangText().setText(savedTrans.targetLang)
        // isFavorite acts as the row's checked state, and the click handlers keep it in step with
        // the checked icon.
        if (savedTrans.isFavorite) {
            holder.getCheckedIcon().setVisibility(View.VISIBLE)
            holder.getUncheckedIcon().setVisibility(View.GONE)
        } else {
            holder.getCheckedIcon().setVisibility(View.GONE)
            holder.getUncheckedIcon().setVisibility(View.VISIBLE)
        }

        // A long press is attached only when longClickDisabled is false.
        if (!longClickDisabled){
            // Returning true from handleLongClick consumes the long press, so the click listener
            // does not also run.
            holder.getCardLayout().setOnLongClickListener({ view: View? ->
                handleLongClick(
                    holder,
                    position,
                    savedTrans,
                    callback,
                    view
                )
            })
        }
        // Both handlers keep the position and item from bind time.
        holder.getCardLayout().setOnClickListener(
            { view: View? ->
                handleItemClick(
                    holder,
                    position,
                    callback,
                    savedTrans,
                    context,
                    view
                )
            })
        holder.getCopyIcon().setOnClickListener(
            { view: View? ->
                handleCopyClick(
                    savedTrans,
                    view
                )
            })
        // Selection mode hides the copy icon and shows the unchecked icon. Outside selection mode
        // both state icons are hidden, so only the copy icon is left.
        if (selectionMode) {
            holder.getSavedCopyIcon().setVisibility(View.GONE)
            holder.getUncheckedIcon().setVisibility(View.VISIBLE)
        } else {
            holder.getSavedCopyIcon().setVisibility(View.VISIBLE)
            holder.getUncheckedIcon().setVisibility(View.GONE)
            holder.getCheckedIcon().setVisibility(View.GONE)
        }
    }

    /*
     * To handle long click.
     */
    private fun handleLongClick(
        holder: SavedTranslationViewHolder,
        position: Int,
        savedTrans: TranslationData,
        listener: SettingsListener,
        view: View?
    ): Boolean {
        // Any long press turns on selection mode, even when it unselects a row. The checked icon's
        // current visibility decides whether the row is added or removed.
        selectionMode = true
        if (holder.getCheckedIcon().getVisibility() === View.VISIBLE) {
            // The list holds Int? values, so remove(position) removes the matching value, not the
            // element at that index.
            selectedPositions?.remove(position)
            holder.getCheckedIcon().setVisibility(View.GONE)
            holder.getUncheckedIcon().setVisibility(View.VISIBLE)
        } else {
            selectedPositions?.add(position)
            holder.getCheckedIcon().setVisibility(View.VISIBLE)
            holder.getUncheckedIcon().setVisibility(View.GONE)
        }
        // Stores the new checked state on the item, so the full rebind that follows draws the same
        // icons.
        savedTrans.isFavorite = holder.getCheckedIcon().getVisibility() === View.VISIBLE
        notifyDataSetChanged()
        // The listener learns the mode first, then the new count. For 2 of 5 items it gets 2 and
        // false.
        listener.onStateChanged(selectionMode)
        listener.onSelected(
            selectedCount,
            selectedCount == savedTranslations?.size
        )
        return true
    }

    /*
     * To handle normal click.
     */
    private fun handleItemClick(
        holder: SavedTranslationViewHolder,
        position: Int,
        listener: SettingsListener,
        savedTrans: TranslationData,
        context: Context,
        view: View?
    ) {
        // In selection mode a click only toggles the row and reports the count. Unlike a long
        // press, it does not rebind the other rows.
        if (this.selectionMode) {
            if (holder.getCheckedIcon().getVisibility() === View.VISIBLE) {
                selectedPositions?.remove(position)
                holder.getCheckedIcon().setVisibility(View.GONE)
                holder.getUncheckedIcon().setVisibility(View.VISIBLE)
            } else {
                selectedPositions?.add(position)
                holder.getCheckedIcon().setVisibility(View.VISIBLE)
                holder.getUncheckedIcon().setVisibility(View.GONE)
            }
            System.out.println("check size>> size of list>>" + selectedPositions + ",.," + selectedPositions?.size)
            listener.onSelected(
                selectedCount,
                selectedCount == savedTranslations?.size
            )
            savedTrans.isFavorite = holder.getCheckedIcon().getVisibility() === View.VISIBLE
        } else {
            // The reading screen gets only the list index, under the key "position", not the item
            // itself.
            val intent = Intent(context, ReadTranslationActivity::class.java)
            intent.putExtra("position", position)
            context.startActivity(intent)
            // The context must be an Activity, or this cast throws.
            AdsManager.getInstance().showInterstitialAd(context as Activity?, false)
        }
    }

    /*
     * To handle Copy click.
     */
    private fun handleCopyClick(savedTrans: TranslationData, view: View?) {
        // Only the text is passed on, and the listener decides what copying does.
        callback.onValueChanged(savedTrans.text)
    }

    /*
     * On create viewholder.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SavedTranslationViewHolder {
        // Inflating with the parent but without attaching keeps the layout params from the XML.
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.saved_translation_list, parent,
                false
            )
        return SavedTranslationViewHolder(view)
    }

    /*
     * Constructor.
     */
    init {
        // Every field is assigned here from the constructor arguments. The selection starts empty
        // and selection mode starts off.
        selectedPositions = ArrayList()
        selectionMode = false
        this.longClickDisabled = longClickDisabled
        this.context = context
        this.savedTranslations = savedTranslations
        callback = listener
    }
}
