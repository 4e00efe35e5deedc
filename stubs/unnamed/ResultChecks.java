// Stands for Kotlin's Result.throwOnFailure, called on the result a suspend body resumes with.
package unnamed;

import kotlin.ResultKt;

public final class ResultChecks {
    public static void checkResult(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
