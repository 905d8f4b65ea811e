package app.monitor;

public interface TaskFactory {
    SyncResponse createRequest(PushMessage message, PushContext link);

    ExpFetchResponse createHandler(PushMessage message);

}
