package app.monitor;

import com.daltedex.lamech.push.upload.PushStatusUsageRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PushStatusUploadTask extends ScheduledJob {
  private PushStatusUsageRequest request;
  private Callback<Void> callback;
  public PushStatusUploadTask(PushStatusUsageRequest request) {
    this(request, new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {

      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {

      }
    });
  }

  public PushStatusUploadTask(PushStatusUsageRequest request, Callback<Void> callback) {
    this.request = request;
    this.callback = new Callback<Void>() {
      @Override
      public void onResponse(Call<Void> call, Response<Void> response) {
        callback.onResponse(call, response);
      }

      @Override
      public void onFailure(Call<Void> call, Throwable t) {
        callback.onFailure(call, t);
        // Add back job if failed.
        TaskDispatcher.getInstance().defer(new PushStatusUploadTask(request, callback));
      }
    };
  }

  @Override
  public void execute() {
    LamechApiClient.getInstance()
      .getPooledApi()
      .uploadPushStatus(request)
      .enqueue(callback);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    PushStatusUploadTask that = (PushStatusUploadTask) o;

    return request.equals(that.request);
  }

  @Override
  public int hashCode() {
    return request.hashCode();
  }
}
