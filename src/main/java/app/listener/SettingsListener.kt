package app.listener

interface SettingsListener{
    fun onValueChanged(value:String?)
    fun onStateChanged(isSelectionMode:Boolean)
    /**
     * selectedCount is nullable, so implementers must handle a null count.
     */
    fun onSelected(selectedCount:Int?,selected:Boolean)
}
