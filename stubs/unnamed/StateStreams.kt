// Adapters for kotlinx.coroutines flows in the call forms StreamingViewModel uses:
// `StateStreams.create(v)` is MutableStateFlow(v), whose `updateState(null, v)` (the inlined body of the
// value setter) and `assign(v)` both set the value; `ReadOnlyStateStream(s)` is `s.asStateFlow()`;
// `EventStreams.create(1, 5, null)` is MutableSharedFlow(extraBufferCapacity = 1), where 5 is the
// default-argument mask (replay and onBufferOverflow left at their defaults).
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class MutableStateStream<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow {
    /**
     * Ignores expectedState; in StateFlowImpl a non-null expectedState makes the set conditional
     * and the result a Boolean.
     */
    fun updateState(expectedState: Any?, newState: T) {
        flow.value = newState
    }

    fun assign(newValue: T) {
        flow.value = newValue
    }
}

object StateStreams {
    @JvmStatic
    fun <T> create(value: T) = MutableStateStream(MutableStateFlow(value))
}

class ReadOnlyStateStream<T>(state: StateFlow<T>) : StateFlow<T> by state

object EventStreams {
    @JvmStatic
    fun <T> create(extraBufferCapacity: Int, mask: Int, marker: Any?) = MutableSharedFlow<T>(extraBufferCapacity = extraBufferCapacity)
}
