package com.daltedex.eden;

/**
 * How this start activates the install: a first install, or an upgrade over an earlier one.
 */
public enum ActivateType {
    NEW,
    UPGRADE
}
