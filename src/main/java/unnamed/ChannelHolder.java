package unnamed;

import kotlin.Unit;

public final class ChannelHolder
     implements AutoCloseable {
    public final gu channel;
    public ChannelHolder() {
        super( );
        this.channel = zb4.b( 0, 7, null );
    }
    @Override
    public final void close() {
        Unit unit = Unit.INSTANCE;
        this.channel.r( unit );
    }
}
