package app.monitor;

import android.text.TextUtils;

import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.session.b;
import anet.channel.util.StringUtils;

public class SendRequestTask implements CancellableTask{

    RequestHolder requestHolder = null;

    private Request request = null;

    private volatile boolean cancelled = false;

    volatile Cancelable cancelable = null;

    int retryCount = 0;

    int redirectCount = 0;

    public SendRequestTask(RequestHolder requestHolder){
        this.requestHolder = requestHolder;
        this.request = requestHolder.requestConfig.getRequest();
    }

    @Override
    public void cancel() {
        cancelled = true;
        if(cancelable != null){
            cancelable.cancel();
        }
    }

    @Override
    public void run() {
        if(cancelled){
            return;
        }
        if(requestHolder.requestConfig.isCookieEnabled()){
            String cookies = CookieHelper.getCookie(requestHolder.requestConfig.getUrlString());
            if(!TextUtils.isEmpty(cookies)){
                Request.Builder rb = request.newBuilder();
                String originCookie = request.getHeaders().get(StringDecoder.decode(""));
                String newCookie = cookies;
                if(!TextUtils.isEmpty(originCookie)){
                    newCookie = StringUtils.concatString(originCookie,StringDecoder.decode(""),cookies);
                }
                rb.addHeader(StringDecoder.decode(""),newCookie);
                this.request = rb.build();
            }
        }
        this.request.a.degraded = 2;
        this.request.a.sendBeforeTime = System.currentTimeMillis() - request.a.reqStart;
        b.a(this.request,new RequestSendCallback(this));
    }
}
