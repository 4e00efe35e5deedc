// Stands for kotlinx's Channel() factory with default arguments (R8 name zb4.b(capacity, mask, null)):
// mask bit 1 set means the default capacity, RENDEZVOUS.
package unnamed

import kotlinx.coroutines.channels.Channel

object zb4 {
    @JvmStatic
    fun b(capacity: Int, mask: Int, onUndeliveredElement: Any?): gu =
        gu(Channel(if (mask and 1 != 0) Channel.RENDEZVOUS else capacity))
}
