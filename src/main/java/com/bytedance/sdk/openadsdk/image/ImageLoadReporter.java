/*
 * Image-load listener that reports failed loads as events. When enabled it owns one event builder;
 * callers fill in tag, sequence, group, value and carrier through the report methods, and onLoad
 * or onError then set an event type with its matching message and submit the builder to the
 * default event manager. When disabled, no builder is created and every method returns without
 * doing anything.
 */
package com.bytedance.sdk.openadsdk.image;

import android.graphics.Bitmap;

import com.bytedance.sdk.openadsdk.core.ErrorMessages;
import com.bytedance.sdk.openadsdk.report.event.EventBuilder;
import com.bytedance.sdk.openadsdk.report.store.EventManagerImpl;

import app.monitor.DataResult;
import app.monitor.ImageLoader;

public class ImageLoadReporter implements ImageLoader.ImageListener {

    /**
     * Created only when enabled and shared by every report call and both failure callbacks, so
     * values set before a load ends are carried in the reported event.
     */
    private EventBuilder builder;
    private boolean enabled;

    public void reportEventTag(String eventTag) {
        if (enabled && builder != null) {
            builder.setEventTag(eventTag);
        }

    }

    public void reportSequence(int sequence) {

        if (enabled && builder != null) {
            builder.setSequence(sequence);
        }

    }

    public void reportGroupId(String groupId) {
        if (enabled && builder != null) {
            builder.setGroupId(groupId);
        }

    }

    public void reportEventValue(String value) {

        if (enabled && builder != null) {
            builder.setEventValue(value);
        }

    }

    public void reportCarrier(String carrierName) {

        if (enabled && builder != null) {
            builder.setCarrier(carrierName);
        }
    }

    /**
     * The builder exists only when enabled, so the later null checks on builder also cover the
     * disabled case.
     */
    public ImageLoadReporter(boolean enabled) {
        this.enabled = enabled;
        if(this.enabled) {
            this.builder = EventBuilder.create();
        }
    }

    @Override
    public void onLoad(ImageLoader.ImageContainer container, boolean isImmediate) {

        if (!enabled || builder == null) {
            return;
        }

        // A container holding a bitmap counts as success and is not reported; only a null
        // container or a finished load with no bitmap leads to event type 202.
        if (container != null && container.getBitmap() != null) {
            return;
        }

        /* 请求结束, 但是结果为空 */
        builder.setEventType(202).setNetwork(ErrorMessages.getMessage(202));

        // The builder is reused, so a second report from this listener sends the same fields
        // again, with the latest event type.
        EventManagerImpl.getDefault().reportEvent(builder);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onError(DataResult<Bitmap> result) {

        if (!enabled || builder == null) {
            return;
        }

        /* 请求错误 */
        builder.setEventType(201).setNetwork(ErrorMessages.getMessage(201));

        // Errors are reported with event type 201 whatever the result contains; the result is not
        // inspected.
        EventManagerImpl.getDefault().reportEvent(builder);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onResponse(DataResult<Bitmap> result) {

    }
}
