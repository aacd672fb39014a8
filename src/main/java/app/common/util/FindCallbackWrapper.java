/*
 * Bridges a Parse find callback to a Kotlin function: when the query completes, the raw result is
 * cast to a list and handed to the stored function, and only that list reaches it.
 */
package app.common.util;

import kotlin.jvm.internal.Intrinsics;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FindCallbackWrapper implements FindCallback {

    public final Function1<? super List<ParseObject>, Unit> callBack;

    public FindCallbackWrapper(Function1<? super List<ParseObject>, Unit> callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void done(Object objects, Throwable e) {
        // The cast accepts null, so a null result reaches the function as null.
        List list = (List) objects;
        ParseException parseException = (ParseException) e;
        Function1 callBack = this.callBack;
        // Fails fast if the stored function is null, before it would be invoked.
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        callBack.invoke(list);
    }
}
