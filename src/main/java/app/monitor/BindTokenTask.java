package app.monitor;

import com.daltedex.lamech.common.model.SimpleResponse;
import com.daltedex.lamech.push.model.BindTokenRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BindTokenTask extends ScheduledJob {

    private BindTokenRequest request;

    private Callback<SimpleResponse> callback;

    private int hash;

    public BindTokenTask(BindTokenRequest request, final Callback<SimpleResponse> responseCallback) {
        this.request = request;
        this.callback = new Callback<SimpleResponse>() {
            @Override
            public void onResponse(Call<SimpleResponse> call, Response<SimpleResponse> response) {
                responseCallback.onResponse(call, response);
            }

            @Override
            public void onFailure(Call<SimpleResponse> call, Throwable t) {
                responseCallback.onFailure(call, t);
                TaskDispatcher.getInstance().defer(new BindTokenTask(request, responseCallback));
            }
        };
        hash = request.hashCode();
    }

    @Override
    public void execute() {
        LamechApiClient.getInstance().getApi().bindToken(request).enqueue(callback);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
