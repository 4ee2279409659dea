/*
 * Fills BaseViewModel's four abstract hooks with empty bodies and adds no state of its own.
 */
package com.galrifen.translator.viewmodel

import com.galrifen.translator.base.BaseViewModel

class ProViewModel : BaseViewModel() {
    override fun onViewStart() {}

    override fun onViewStop() {}

    override fun <T> onApiSuccess(data: T?) {}

    override fun <T> onApiError(error: T?) {}
}
