package com.baidu.mobads.interfaces.utils;

/** The SDK's logger: each call joins its arguments (a Throwable is logged with its stack) into one line. */
public interface IXAdLogger {
    int d(Object... msgs);

    int e(Object... msgs);

    int w(Object... msgs);

    int i(Object... msgs);
}
