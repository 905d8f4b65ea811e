package app.monitor

import android.content.DialogInterface
import android.view.View

class ViewClickTracker {

    private val trackingManager by lazy{ TrackingManager.getInstance() }
    private var aliases: Map<String,String> = mapOf(
        StringDecoder.decode("") to StringDecoder.decode("")
    )
    private var last = ""
    private var pearl = ""

    private var tick:Long = 0
    companion object companion {

        @Volatile
        private var instance: ViewClickTracker? = null

        fun getInstance(): ViewClickTracker = 
            instance ?: synchronized(this) { 
                instance ?: ViewClickTracker().also { instance = it } 
            }
        
    }

    fun onViewClick(view: View) {
        if (!AppState.isInitialized()) return
        val n = view.viewName()
        Logger.error(StringDecoder.decode(""), StringDecoder.decode("")+ n)
        var t = (getClassName(view.javaClass) + if (n.contains('#')) n.substring(n.indexOf('#')) else "")!!
        for ((k, v) in aliases) {
            val key = k.trim()
            val v = v.trim()
            if (key.equals(n, ignoreCase = true)) {
                t = v
                break
            } else
                if (Regex(key.trim().simpleName(),RegexOption.IGNORE_CASE).containsMatchIn(n!!)) {
                t = v
                break
            }
        }
        val _t = System.currentTimeMillis()
        // the same click reported again within 50 ms is ignored
        if (n != last || t != pearl || Math.abs(_t - tick) >= 50) {
            last = n!!
            pearl = t
            tick = _t
            Logger.error(StringDecoder.decode(""),StringDecoder.decode("")+ t)
            trackingManager.onElementClick(t, n, null)
        }
    }

    fun String.simpleName() : String{
        return this.replace(StringDecoder.decode(""), StringDecoder.decode(""))
                      .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                      .replace(StringDecoder.decode(""), StringDecoder.decode(""))
                      .replace(StringDecoder.decode(""), StringDecoder.decode(""))
    }
    fun onDialogClick(di: DialogInterface, i: Int) {
        if (!AppState.isInitialized()) return
        val n = getClassName(di.javaClass)
        val t = getClassName(di.javaClass) + StringDecoder.decode("") + i.toString()
        val _t = System.currentTimeMillis()
        if(t!=last||n!=pearl||Math.abs(_t-tick)>=50) {
            last = t
            pearl = n
            tick = _t
            trackingManager.onElementClick(n, t, null)
        }
    }

    fun getClassName(clzz: Class<*>): String {
        if (clzz.isAnnotationPresent(TypeTag::class.java)) {
            val tc = clzz.getAnnotation(TypeTag::class.java)
            return tc.value
        }
        val cns = clzz.canonicalName.split(Regex(StringDecoder.decode(""))).dropLastWhile { it.isEmpty() }.toTypedArray()
        return if (cns.size > 1) cns[cns.size - 1] else clzz.canonicalName
    }
}
