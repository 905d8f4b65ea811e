/*
 * Base of the click commands. It captures the slot, the clicked ad and its resource once, and
 * derives the application context and the SDK logger, so every subclass shares them without
 * looking them up again.
 */
package com.baidu.mobads.command;

import android.content.Context;

import com.baidu.mobads.interfaces.IXAdInstanceInfo;
import com.baidu.mobads.interfaces.IXAdResource;
import com.baidu.mobads.interfaces.IXNonLinearAdSlot;
import com.baidu.mobads.interfaces.utils.IXAdLogger;
import com.baidu.mobads.utils.XAdSDKFoundationFacade;

/** A command run on an ad's click: the slot, the ad and what it offers. */
public abstract class CacheFetchTask {
    protected final IXNonLinearAdSlot slot;
    protected final IXAdInstanceInfo instanceInfo;
    protected final IXAdResource resource;
    protected final Context appContext;
    /**
     * Taken from the foundation facade each time an instance is built, not held statically.
     */
    protected final IXAdLogger logger = XAdSDKFoundationFacade.getInstance().getAdLogger();

    protected CacheFetchTask(IXNonLinearAdSlot slot, IXAdInstanceInfo instanceInfo, IXAdResource resource) {
        this.slot = slot;
        this.instanceInfo = instanceInfo;
        this.resource = resource;
        // Read from the slot in the constructor, so a null slot throws NullPointerException and no
        // command is created.
        this.appContext = slot.getApplicationContext();
    }
}
