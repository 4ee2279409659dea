package app.listener

interface SettingsListener{
    fun onValueChanged(persistValue:String?)
    fun onStateChanged(persistStatus:Boolean)
    /**
     * index is nullable, so implementers must handle a null index.
     */
    fun onSelected(index:Int?,status:Boolean)
}
