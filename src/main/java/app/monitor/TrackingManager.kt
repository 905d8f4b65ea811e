package app.monitor

import com.cloud.typedef.TrackType

class TrackingManager private constructor() : TrackSink, Analytics, Tracker, EventFactory{
    companion object companion {
        @Volatile
        private var instance: TrackingManager? = null

        fun getInstance(): TrackingManager =
         instance ?: synchronized(this) {           
             instance ?: TrackingManager().also { instance = it }
         }

    }

    private var lastPageName: String? = null
    private var currentPage : TrackNode? = null
    private val pageIds by lazy { HashMap<String, String>() }
    private val pageTracker by lazy { TrackFactory() }
    private val eventTracker by lazy { SessionPageTracker() }
    private val sessionTracker by lazy { SessionTracker2() }
    private val adTracker by lazy { AdTracker() }

    override fun create(name: String, timestamp: Long, launchTimes: Long, source: String?, pt: TrackType.Page?): TrackNode {
        val tn = pageTracker.create(name, timestamp, launchTimes, pageIds[name], pt)
        currentPage=tn
        TrackerHub.eventSink.emit(TrackType.Event.PAGE_HIDE)
        return tn
    }
    override fun onPageEnd(event: String) {
        eventTracker.onPageEnd(event)
    }

    override fun onPageStart(event: String) { eventTracker.onPageStart(event) }

    override fun onSessionPause(event: String?) { eventTracker.onSessionPause(TrackerHub.eventSink.emit(TrackType.Event.SESSION_PAUSE)) }

    override fun onSessionEnd(event: String?) { eventTracker.onSessionEnd(TrackerHub.eventSink.emit(TrackType.Event.SESSION_END)) }

    override fun start() {
        sessionTracker.start()
    }

    override fun report() {
        sessionTracker.report()
    }

    override fun onPageShow(curPage: String, category: String?, action: String?, label: String?) {
        LogPanel.Companion.getInstance().log(StringDecoder.decode("") + curPage)
        // a fresh id is generated per shown page and remembered for later events
        eventTracker.onPageShow(curPage,currentPage?.name,currentPage?.id,Clock.generateId().apply {
            lastPageName = curPage
            pageIds[curPage] = this
        })
    }
    override fun onPageHide(now: String, category: String?, action: String?, label: String?) {
        LogPanel.Companion.getInstance().log(StringDecoder.decode("") + now)
        eventTracker.onPageHide(now,currentPage?.name,currentPage?.id,pageIds[now])
    }
    override fun onElementClick(now: String, name: String, category: String?) {
        val t: String = try {
            if (name.indexOf('#') == -1) name else name.substring(name.indexOf('#') + 1)
        } catch (e: Exception) {
            e.toString()
        }
        LogPanel.Companion.getInstance().log(StringDecoder.decode("") + t)
        eventTracker.onElementClick(now,name,pageId)
    }

    override fun trackScreen(name: String) {
        Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + name)
        TrackerHub.eventSink.flush()
        AppState.getInstance().setPushLaunch(true)
        adTracker.trackScreen(name)
    }

    override fun trackAd(eventType: TrackType.Ad, name: String, category: String?, action: String?, label: String?) {
        Logger.error(StringDecoder.decode(""), StringDecoder.decode("") + name)
        adTracker.trackAd(eventType,name,category,action,pageId)
    }

    val pageId: String? get() = pageIds[lastPageName]
}
