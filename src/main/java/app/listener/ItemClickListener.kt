/*
 * Click callback receiving the item's position and its possibly null view.
 */
package app.listener

import android.view.View

interface ItemClickListener {
    fun onItemClicked(position: Int, view: View?)
}
