/*
 * An empty interface with no members.
 */
package com.daltedex.ads.naga.internal;

public interface Marker {
}
