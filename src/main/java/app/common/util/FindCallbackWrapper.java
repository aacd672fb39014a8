package app.common.util;

import runtime.Intrinsics;

import com.parse.FindCallback;
import com.parse.ParseException;

import java.util.List;

import functions.Function1;

/**
 * Adapts a Parse FindCallback to a one-argument function that receives only the result list.
 */
public final class FindCallbackWrapper extends Object implements FindCallback {

    public final Function1 callBack;

    public FindCallbackWrapper(Function1 callBack) {
        this.callBack = callBack;
    }

    @Override
    public final void done(Object obj, Throwable th) {
        // A result that is not a List throws ClassCastException here, before the callback runs. A
        // null result reaches the callback as null.
        List list = (List) obj;
        ParseException parseException = (ParseException) th;
        Function1 callBack = this.callBack;
        Intrinsics.checkNotNullParameter(callBack, "$callBack");
        callBack.invoke(list);
    }
}
