/*
 * A Kotlin object whose @JvmStatic members Java calls as plain static methods. The context helpers
 * treat one element as a context of size one. fold applies the operation once, get and minus match
 * only that element's key, and plus folds the other context onto this element.
 */
package state

import app.context.ContextFolder
import app.context.CoroutineContext
import app.context.Element
import app.context.EmptyContext
import app.context.Key
import app.game.model.AppPrefs
import java.net.NetworkInterface

/**
 * Static helpers: the user id and MAC address sent with backend requests, and the default
 * context operations of a single context element (used by AbstractContextElement).
 */
object AdStateHolder {

    /** The server-side user id saved from earlier replies ("tempOpenId"); "" before the first. */
    @JvmStatic
    fun getUserId(): String = AppPrefs.getInstance().tempOpenId ?: ""

    /** Hardware address of wlan0 as "aa:bb:...", or "02:00:00:00:00:00" when it is not readable. */
    @JvmStatic
    fun getMacAddress(): String {
        try {
            // getByName returns null when there is no wlan0 interface, and hardwareAddress can be
            // null or throw. Every such case falls through to the fixed fallback.
            val bytes = NetworkInterface.getByName("wlan0")?.hardwareAddress
            if (bytes != null && bytes.isNotEmpty()) {
                // Each byte becomes two lowercase hex digits, with negative bytes shown unsigned;
                // for example, bytes 0x0a and 0xff give "0a:ff".
                return bytes.joinToString(":") { String.format("%02x", it) }
            }
        } catch (e: Exception) {
            // no readable interface
        }
        return "02:00:00:00:00:00"
    }

    @JvmStatic
    fun <R> foldElement(element: Element, initial: R, operation: (R, Element) -> R): R = operation(initial, element)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <E : Element> getElement(element: Element, key: Key<E>): E? = if (element.key == key) element as E else null

    @JvmStatic
    fun minusElementKey(element: Element, key: Key<*>): CoroutineContext = if (element.key == key) EmptyContext else element

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun plusContext(element: Element, context: CoroutineContext): CoroutineContext =
        if (context === EmptyContext) element
        else context.fold(element as CoroutineContext, ContextFolder.plusFolder as (CoroutineContext, Element) -> CoroutineContext)
}
