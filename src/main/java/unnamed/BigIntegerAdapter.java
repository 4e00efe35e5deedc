package unnamed;

import java.math.BigInteger;

public class BigIntegerAdapter
     extends ta4 {
    @Override
    public final Object read(zq1 reader) {
        // For token value 9, reader.F is called and null is returned without reading any text.
        int token = reader.J();
        if (token == 9) {
            reader.F();
            return null;
        }
        String text = reader.H();
        try {
            wk0.l( text );
            return new BigInteger( text );
        }
        catch (NumberFormatException numberFormatException) {
            StringBuilder stringBuilder = e33.p( "Failed parsing '", text, "' as BigInteger; at path " );
            stringBuilder.append( reader.m( true ) );
            throw new hq1( stringBuilder.toString(), numberFormatException );
        }
    }
    @Override
    public final void write(cr1 writer,
            Object object) {
        // A value that is not a BigInteger throws ClassCastException here.
        writer.B( (BigInteger)object );
    }
}
