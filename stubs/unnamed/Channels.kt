// Stands for kotlinx's Channel() factory with default arguments (create(capacity, mask, null)):
// mask bit 1 set means the default capacity, RENDEZVOUS.
package unnamed

import kotlinx.coroutines.channels.Channel

object Channels {
    /**
     * The onUndeliveredElement argument is ignored here, unlike in kotlinx's Channel().
     */
    @JvmStatic
    fun create(capacity: Int, mask: Int, onUndeliveredElement: Any?): ChannelAdapter =
        ChannelAdapter(Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity))
}
