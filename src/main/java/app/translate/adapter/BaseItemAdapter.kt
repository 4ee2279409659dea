package app.translate.adapter

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.api.translate.Language
import app.listener.ItemClickListener

abstract class BaseItemAdapter<T> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /*
     * Adapter Base .
     */
    private var itemClickListener: ItemClickListener? = null

    private var allItems : ArrayList<Language>? = ArrayList()
    private var filteredItems : ArrayList<Language>? = ArrayList()
    private var selectedPosition : Int? = 0

    /**
     * Posting to the main looper makes the refresh run on the UI thread, whichever thread calls
     * setItems or setFilteredItems.
     */
    private fun notifyOnMainThread() {
        Handler(Looper.getMainLooper()).post { notifyDataSetChanged() }
    }

    /*
     * To set current ArrayList.
     */
    fun setItems(items: ArrayList<Language>) {
        // Both lists are cleared and refilled from the argument, so the passed list itself is
        // never kept. Later changes to it do not reach the adapter, though the elements are the
        // same objects.
        allItems?.clear()
        filteredItems?.clear()
        allItems?.addAll(items)
        filteredItems?.addAll(items)
        notifyOnMainThread()
    }

    /*
     * To set new Filtered ArrayList
     */
    fun setFilteredItems(items: ArrayList<Language>) {
        // Only the filtered list changes. allItems keeps the full set, so a new filter can start
        // again from getAllItems().
        filteredItems?.clear()
        filteredItems?.addAll(items)
        notifyOnMainThread()
    }


    /*
     * To get Item
     */
    fun getItem(i: Int): Language? {
        // The index refers to the filtered list, not allItems. An index outside it throws
        // IndexOutOfBoundsException.
        return filteredItems?.get(i)
    }

    /*
     * to get Item Click Listener
     */
    protected fun getItemClickListener(): ItemClickListener? {
        return itemClickListener
    }

    /*
     * To get Size of filtered ArrayList
     */
    override fun getItemCount(): Int {
        return filteredItems!!.size
    }

    /*
     * To get AllItems.
     */
    fun getAllItems(): ArrayList<Language>? {
        return allItems
    }

    /*
     * To get selected Position.
     */
    fun getSelectedPosition(): Int? {
        return selectedPosition
    }

    /*
     * To set Click Listener.
     */
    fun setItemClickListener(onItemClickListener: ItemClickListener) {
        this.itemClickListener = onItemClickListener
    }

    /*
     * To set selected positon.
     */
    fun setSelectedPosition(pos: Int?) {
        // Null means no row shows its checkbox in LanguageAdapter.bind. The value is an adapter
        // index into the filtered list.
        selectedPosition = pos
    }
}
