package app.monitor;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;

import anet.channel.bytes.ByteArray;
import anet.channel.bytes.a;
import anet.channel.util.ALog;
import anet.channel.util.StringUtils;

import anetwork.channel.aidl.NetworkListener;
import anetwork.channel.aidl.NetworkResponse;
import anetwork.channel.aidl.ParcelableRequest;
import anetwork.channel.aidl.RemoteNetwork;
import anetwork.channel.aidl.Response2;
import anetwork.channel.aidl.ResponseBody2;
import anetwork.channel.aidl.ResponseSink;
import anetwork.channel.http.NetworkSdkSetting;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.Future;

public abstract class RequestServiceStub extends RemoteNetwork.RemoteService {
    private static final String TAG = StringDecoder.decode("");
    public int retryCount = 1;

    public RequestServiceStub(Context context) {
        NetworkSdkSetting.init(context);
    }

    @Override
    public NetworkResponse sendRequest(ParcelableRequest request) throws RemoteException {
        return syncRequest(request);
    }

    @Override
    public ResponseSink asyncRequest(ParcelableRequest request, NetworkListener callback) throws RemoteException {
        try {
            RequestConfig rc = new RequestConfig(request, retryCount, false);
            return startCall(rc, callback);
        } catch (Exception e) {
            ALog.e(TAG, StringDecoder.decode(""), request.seqNo, e);
            throw new RemoteException(e.getMessage());
        }
    }


    private ResponseSink startCall(RequestConfig rc, NetworkListener callback) throws RemoteException {
        ListenerWrapper wrapper = new ListenerWrapper(callback, rc);
        CallFlow call = new CallFlow(rc, wrapper);
        Future future = call.start();

        return new CancelableCall(future);
    }

    @Override
    public Response2 openStream(ParcelableRequest request) throws RemoteException {
        try {
            RequestConfig rc = new RequestConfig(request, retryCount, true);
            ResponseHolder holder = new ResponseHolder(rc);
            NetworkListener callback = new StreamListener(holder, null, null);
            ResponseSink cancelable = startCall(rc, callback);
            holder.setCancelable(cancelable);
            return holder;
        } catch (Exception e) {
            ALog.e(TAG, StringDecoder.decode(""), request.seqNo, e);
            throw new RemoteException(e.getMessage());
        }
    }

    private NetworkResponse syncRequest(ParcelableRequest request) {
        NetworkResponse resp = new NetworkResponse();
        try {
            ResponseHolder holder = (ResponseHolder) openStream(request);
            // response byte data
            ResponseBody2 stream = holder.getBody();
            if (stream != null) {
                ByteArrayOutputStream output = new ByteArrayOutputStream(stream.length() > 0 ? stream.length() : 1024);
                ByteArray buffer = a.a.a.a(2048);
                int len;
                while ((len = stream.read(buffer.getBuffer())) != -1) {
                    output.write(buffer.getBuffer(), 0, len);
                }
                resp.setBytedata(output.toByteArray());
            }

            // response http code
            int statusCode = holder.getStatusCode();
            if (statusCode < 0) {
                resp.setBytedata((byte[]) null);
            } else {
                resp.setHeaders(holder.getHeaders());
            }
            resp.setStatusCode(statusCode);
            resp.setStatistic(holder.getStatistics());
        } catch (RemoteException e) {
            resp.setStatusCode(-103);
            String msg = e.getMessage();
            if (!TextUtils.isEmpty(msg)) {
                resp.setDesc(StringUtils.concatString(resp.getDesc(), StringDecoder.decode(""), msg));
            }
        } catch (Exception e) {
            resp.setStatusCode(-201);
        }
        return resp;
    }
}
