package app.monitor

import android.content.res.Resources
import android.view.View

/**
 * The name a click is tracked under: the view's class, then `#` and its id's resource name when it has one.
 */
fun View.viewName(): String {
    val idName = if (id == View.NO_ID) null else try {
        resources.getResourceEntryName(id)
    } catch (e: Resources.NotFoundException) {
        null
    }
    return if (idName == null) javaClass.simpleName else javaClass.simpleName + "#" + idName
}
