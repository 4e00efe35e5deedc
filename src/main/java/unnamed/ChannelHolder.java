package unnamed;

public final class ChannelHolder
     implements d24 {
    public final gu channel;
    public ChannelHolder() {
        super( );
        this.channel = zb4.b( 0, 7, null );
    }
    @Override
    public final void close() {
        be4 unit = be4.a;
        this.channel.r( unit );
    }
}
