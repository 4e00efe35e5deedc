// Stands for kotlinx's Channel as R8 named it (gu): a real Channel, with trySend callable from Java as r.
package unnamed

import kotlinx.coroutines.channels.Channel

class gu(channel: Channel<Any?>) : Channel<Any?> by channel {
    fun r(element: Any?): Any = trySend(element)
}
