package com.daltedex.ads.naga.internal;

import android.webkit.WebChromeClient;

/**
 * Base of the SDK's chrome clients; pages get the platform's default handling.
 */
public class BaseWebChromeClient extends WebChromeClient {
}
