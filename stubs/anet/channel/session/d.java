/* Stand-in for the awcn network SDK (not served by any registry): a plain HTTP session: each request runs on the SDK's pool. */
package anet.channel.session;

import android.content.Context;

import anet.channel.RequestCb;
import anet.channel.Session;
import anet.channel.entity.a;
import anet.channel.request.Cancelable;
import anet.channel.request.Request;
import anet.channel.thread.ThreadPoolExecutorFactory;

public class d extends Session {
    public d(Context context, a info) {
        super(context, info.host);
    }

    @Override
    public Cancelable request(final Request request, final RequestCb callback) {
        request.a.protocolType = "http";
        return new anet.channel.request.b(ThreadPoolExecutorFactory.submitPriorityTask(() -> b.a(request, callback),
                ThreadPoolExecutorFactory.Priority.NORMAL), request.getSeq());
    }
}
