package com.cloud.typedef;

/**
 * How the app was launched: the origin attached to every tracking record.
 */
public enum TrackOrigin {
    ICON_LAUNCH, PUSH_NOTIFICATION_LAUNCH, NOTIFICATION_LAUNCH, ONGOING_NOTIFICATION_LAUNCH, OUTER_POPUP_LAUNCH, RESUME
}
