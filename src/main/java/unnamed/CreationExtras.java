/*
 * Base for typed extra values whose state lives in one LinkedHashMap. Subclasses supply get, while
 * equals, hashCode and toString look only at that map.
 */
package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras.Key;
import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;

public abstract class CreationExtras {
    public final LinkedHashMap extras;
    public CreationExtras() {
        super( );
        this.extras = new LinkedHashMap();
    }
    public abstract Object get(Key key);

    @Override
    public final boolean equals(Object object) {
        boolean matches = object instanceof CreationExtras;
        if (matches) {
            // The runtime classes are never compared, so two different CreationExtras subclasses
            // with equal maps are equal. The parameter is reused to hold the other object's map.
            object = ((CreationExtras)object).extras;
            matches = Intrinsics.areEqual( this.extras, object );
            if (matches) {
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
        stringBuilder.append("CreationExtras(extras=");
        stringBuilder.append(this.extras);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
