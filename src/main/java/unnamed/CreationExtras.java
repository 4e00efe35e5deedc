package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras.Key;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras;
    public CreationExtras() {
        super( );
        LinkedHashMap linkedHashMap;
        this.extras = linkedHashMap = new LinkedHashMap();
    }
    public abstract Object get(Key key);

    @Override
    public final boolean equals(Object object) {
        boolean bl = object instanceof CreationExtras;
        if (bl) {
            object = (CreationExtras)object;
            object = ((CreationExtras)object).extras;
            LinkedHashMap linkedHashMap2 = this.extras;
            bl = Intrinsics.areEqual( linkedHashMap2, object );
            if (bl) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.extras.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        Object object = "CreationExtras(extras=";
        stringBuilder.append((String)object);
        object = this.extras;
        stringBuilder.append(object);
        object = ")";
        stringBuilder.append((String)object);
        return stringBuilder.toString();
    }
}
