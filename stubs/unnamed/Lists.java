// Stands for Kotlin's List.getOrNull(index), in the argument order the compiled call passes.
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

final class Lists {
    static Object getOrNull(int index, List list) {
        return CollectionsKt.getOrNull(list, index);
    }
}
