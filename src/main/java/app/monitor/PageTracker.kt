package app.monitor

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.cloud.typedef.TrackType
import java.lang.ref.WeakReference

class PageTracker: ActivityStateListener{
    /**
     * 上报当前的统计数据
     */
    fun flush(){
        tracker.report()
    }

    /**
     * 记录当前activity，并安排页面检测
     */
    override fun onForeground(activity: Activity) {
        if (currentActivity?.get() == activity) {
            Logger.debug(tag, StringDecoder.decode("") + activity)
            return
        }
        currentActivity = WeakReference(activity)
        scheduleCheck(activity, StringDecoder.decode(""))
    }

    override fun onBackground(activity: Activity) {
        if (currentActivity?.get() != activity) {
            Logger.debug(tag, StringDecoder.decode("") + activity)
            return
        }
        currentActivity = null
        scheduleCheck(activity, StringDecoder.decode(""))
    }

    /**
     * 取消结束会话的消息，首次进入时开始统计
     */
    override fun onEnter(activity: Activity) {
        handler.removeMessages(stopWhat)
        if (firstVisit){
            tracker.start()
            firstVisit = false
            tracker.onPageEnd(resolvePageName(activity.javaClass))
        }else{
            tracker.onPageStart(resolvePageName(activity.javaClass))
        }
    }

    /**
     * 暂停会话，并延迟发送结束会话的消息
     */
    override fun onIdle(activity: Activity) {
        tracker.onSessionPause(resolvePageName(activity.javaClass))
        val message = handler.obtainMessage(stopWhat)
        message.obj = resolvePageName(activity.javaClass)
        val config = AppState.getInstance()
        handler.sendMessageDelayed(message, config.sessionTimeout)
    }



    /**
     * 延迟检测当前页面
     */
    private fun scheduleCheck(obj: Any?, callback: String) {
        Logger.error(tag, StringDecoder.decode("") + callback + StringDecoder.decode("") + obj)
        handler.removeMessages(checkWhat)
        val list: Long = if (callback.contains(StringDecoder.decode(""))){
            35L
        }else{
            100L
        }
        handler.sendEmptyMessageDelayed(checkWhat, list)
    }

    /**
     * 检测当前显示的页面，
     * 结束上一个页面的统计，开始新页面的统计
     */
    private fun checkCurrentPage(){
        val activity = currentActivity?.get()
        val targetPageName: Any? = activity?.let {
            findFragment(activity){ isFragmentShowing() }
        }?: activity
        // 获取上一次的页面
        val lastPageName: Any? = lastPage?.get()

        Logger.info(tag, StringDecoder.decode("") + lastPageName + StringDecoder.decode("") + targetPageName)

        if (targetPageName != null && AppState.getInstance().launchData == null)
            AppState.getInstance().launchData = getPageName(targetPageName.javaClass)
        if (targetPageName == lastPageName) {
            return
        }

        lastPageName?.let {
            when (lastPageName) {
                is Activity -> {
                    recordEnd(getPageName(lastPageName.javaClass), TrackType.Page.ACTIVITY)
                }

                is Fragment, is android.app.Fragment -> {
                    recordEnd(getPageName(it.javaClass), TrackType.Page.FULL_SCREEN_FRAGMENT)
                }

                else -> {
                    Logger.debug(tag, StringDecoder.decode("") + lastPageName)
                }
            }
        }

        targetPageName?.let {
            recordStart(getPageName(it.javaClass))
        }
        lastPage = WeakReference(targetPageName)
    }


    /**
     * 查找activity中满足条件的fragment，有多个时按视图层级确定
     */
    private fun findFragment(activity: Activity?, predicate: Fragment.() -> Boolean): Fragment? {
        if (activity is FragmentActivity) {
            val fm = activity.supportFragmentManager
            val showList = fm.fragments.asSequence()
                .filter { it.predicate() }
                .onEach { Logger.debug(tag, StringDecoder.decode("") + it) }
                .toList()
            showList.size.let {
                when{
                    it < 2 -> return showList.getOrNull(0)
                }
                val rootView = activity.window.decorView.rootView
                return findFragmentInView(rootView) { view -> showList.firstOrNull { it.view == view } }
            }
        }
        return null
    }

    /**
     * 在视图树中从后往前查找对应的fragment
     */
    private fun findFragmentInView(view: View?, finder: (View) -> Fragment?): Fragment? {
        if (view == null) {
            return null
        }
        finder(view)?.let {
            return it
        }
        when(view){
            is ViewGroup ->{
                for (i in view.childCount -1 downTo 0){
                    findFragmentInView(view.getChildAt(i), finder)?.let {return it}
                }
            }
        }
        return null
    }
    // 根据类名和注解判断是否为页面Fragment
    private fun Fragment?.isPageFragment(): Boolean {
        // 如果Fragment的类名与该类名相同，则返回false
        if (StringDecoder.decode("") == this?.javaClass?.name) return false
        when {
            // 如果Fragment携带了TypeTag，则返回true
            this?.javaClass?.isAnnotationPresent(TypeTag::class.java) == true -> return true
            // 如果Fragment携带了TypeAnnotation注解，则返回false
            this?.javaClass?.isAnnotationPresent(TypeAnnotation::class.java) == true -> return false
            // 如果Fragment携带了InheritedTypeAnnotation，则返回true
            this?.javaClass?.isAnnotationPresent(InheritedTypeAnnotation::class.java) == true -> return true
        }
        // 如果Fragment不携带任何注解，则返回false
        return false
    }

    // 判断fragment是否正在显示，父fragment也需可见
    private fun Fragment?.isFragmentShowing(): Boolean = this?.run {
        val parentFragmentListener = this.parentFragment?.let { it.userVisibleHint && FragmentUtils.isFragmentVisible(it) } ?: true
        isResumed && isPageFragment() && FragmentUtils.isFragmentVisible(this) && userVisibleHint && parentFragmentListener
    } ?: false

    private val stopWhat = 96172
    private val checkWhat = 96173

    private val tracker by lazy {TrackingManager.getInstance()}
    private val tag = StringDecoder.decode("")
    private val pageNameCache = HashMap<Class<*>, String>()
    private var lastPage: WeakReference<Any?>? = null
    private val handler : Handler by lazy{
        Handler(Looper.getMainLooper()){
            when(it.what){
                stopWhat -> {
                    firstVisit = true
                    tracker.onSessionEnd(it.obj as String)
                    flush()
                    AppState.getInstance().markResumed()
                }
                checkWhat -> {
                    checkCurrentPage()
                }
            }
            true
        }
    }
    private var currentActivity:WeakReference<Activity>? = null
    private val wallStartTimes = HashMap<String,Long>()
    private val elapsedStartTimes = HashMap<String,Long>()
    private var firstVisit = true

    private fun getPageName(clazz: Class<*>?): String = clazz?.run {
        if (pageNameCache.containsKey(this)) return pageNameCache[this]!!
        var typeDesc = ""
        val tag: TypeTag? = getAnnotation(TypeTag::class.java)
        when{
            tag != null && tag.value.isNotEmpty() -> typeDesc = tag.value
            typeDesc.isEmpty() -> this.canonicalName.apply {
                val pageNameArrays = split(Regex(StringDecoder.decode(""))).dropLastWhile { it.isEmpty() }.run{ toTypedArray() }
                typeDesc = if(pageNameArrays.size > 1) pageNameArrays[pageNameArrays.size -1] else this
            }
        }
        return typeDesc.also { pageNameCache[this] = it}
    } ?: ""

    private fun recordEnd(pageName: String, type: TrackType.Page) {
        if (wallStartTimes.containsKey(pageName) && elapsedStartTimes.containsKey(pageName)) {
            tracker.onPageHide(pageName, null, null, null)
            val wallStart = wallStartTimes[pageName]!!
            val elapsedStart = elapsedStartTimes[pageName]!!
            tracker.create(pageName, wallStart, elapsedStart, null, type)
            wallStartTimes.remove(pageName)
        }
    }

    private fun recordStart(pageName: String) {
        if (!wallStartTimes.containsKey(pageName)) {
            val currentTimestamp = System.currentTimeMillis()
            wallStartTimes[pageName] = currentTimestamp
            elapsedStartTimes[pageName] = SystemClock.elapsedRealtime()
            tracker.onPageShow(pageName, null, null, null)
        }
    }

    private fun resolvePageName(type: Class<*>): String = type.run {
        if (pageNameCache.containsKey(this)) return pageNameCache[this]!!
        var typeDesc = ""
        val tag: TypeTag? = getAnnotation(TypeTag::class.java)
        when{
            tag != null && tag.value.isNotEmpty() -> typeDesc =tag.value
            typeDesc.isEmpty() -> this.canonicalName.apply {
                val typeArrays = split(Regex(StringDecoder.decode(""))).dropLastWhile { it.isEmpty() }.run{ toTypedArray() }
                typeDesc = if(typeArrays.size > 1) typeArrays[typeArrays.size -1] else this
            }
        }
        return typeDesc.also { pageNameCache[this] = it}
    }
}
