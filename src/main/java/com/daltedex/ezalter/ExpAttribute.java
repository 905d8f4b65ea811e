package com.daltedex.ezalter;

/** Who divides users into an experiment's groups: the experiment server, the app itself, or the business server. */
public enum ExpAttribute {
    SERVER_DIVERT,
    LOCAL_DIVERT,
    BIZ_SERVER_DIVERT
}
