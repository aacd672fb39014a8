// Stand-in for the Parse Android SDK query callback (com.parse.FindCallback): receives the found
// objects, or the error of the query.
package com.parse;

import java.util.List;

public interface FindCallback<T extends ParseObject> extends ParseCallback2<List<T>, ParseException> {
}
