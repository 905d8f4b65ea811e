package com.cloud.typedef;

/**
 * What a page record describes: the move from one page to the next.
 */
public enum TrackTarget {
    PAGE_TRANSFOR
}
