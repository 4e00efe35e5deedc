// Stands for kotlinx's Channel as Java code calls it: a real Channel, with trySend callable from Java.
package unnamed

import kotlinx.coroutines.channels.Channel

class ChannelAdapter(channel: Channel<Any?>) : Channel<Any?> by channel {
    @JvmName("trySend")
    fun trySendFromJava(element: Any?): Any = trySend(element)
}
