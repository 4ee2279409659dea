package app.core.translate.data.helper

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

object LayoutAnimator {

    /**
     * Moves each overlay across to the other dropdown. Only when the move ends are the two labels
     * swapped, the dropdowns shown again and the overlays hidden, so right after this call the
     * labels still hold their old texts.
     */
    fun animate(
        context: Context,
        primaryLabel: TextView,
        targetLabel: TextView,
        priLayout: RelativeLayout,
        tarLayout: RelativeLayout,
        animPriLayout: RelativeLayout,
        animTarLayout: RelativeLayout
    ) {
        val primaryLocation = IntArray(2)
        val targetLocation = IntArray(2)
        priLayout.getLocationOnScreen(primaryLocation)
        tarLayout.getLocationOnScreen(targetLocation)

        val swap = AnimatorSet()
        swap.playTogether(
            ObjectAnimator.ofFloat(animPriLayout, View.X, targetLocation[0].toFloat()),
            ObjectAnimator.ofFloat(animTarLayout, View.X, primaryLocation[0].toFloat())
        )
        swap.duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
        swap.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                val primaryText = primaryLabel.text
                primaryLabel.text = targetLabel.text
                targetLabel.text = primaryText
                priLayout.visibility = View.VISIBLE
                tarLayout.visibility = View.VISIBLE
                animPriLayout.visibility = View.GONE
                animTarLayout.visibility = View.GONE
            }
        })
        swap.start()
    }
}
