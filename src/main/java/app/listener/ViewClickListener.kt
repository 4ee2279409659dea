/*
 * Click callback taking the view first and the position second, the reverse of ItemClickListener.
 */
package app.listener

import android.view.View

interface ViewClickListener {
    fun onViewClicked(view: View?, position: Int)
}
