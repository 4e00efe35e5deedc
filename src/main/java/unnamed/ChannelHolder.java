/*
 * Owns a channel made by Channels.create(0, 7, null), and closing sends Unit.INSTANCE into it
 * through trySend.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelHolder
     implements AutoCloseable {
    public final ChannelAdapter channel;
    public ChannelHolder() {
        super( );
        this.channel = Channels.create( 0, 7, null );
    }
    @Override
    public final void close() {
        this.channel.trySend( Unit.INSTANCE );
    }
}
