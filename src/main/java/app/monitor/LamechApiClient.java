package app.monitor;

import com.daltedex.lamech.push.network.LamechApi;

import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class LamechApiClient {

    private String baseUrl = "";

    private ConnectionPool connectionPool;
    private OkHttpClient pooledClient;
    private OkHttpClient client;

    private LamechApi pooledApi;
    private LamechApi api;

    static class InstanceHolder {
        private static LamechApiClient INSTANCE = new LamechApiClient();
    }

    private LamechApiClient() {
        if (this.connectionPool == null) {
            connectionPool = new ConnectionPool(15, 5, TimeUnit.MINUTES);
        }
    }

    public static LamechApiClient getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private OkHttpClient buildClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(7000L, TimeUnit.MILLISECONDS)
                .readTimeout(7000L, TimeUnit.MILLISECONDS)
                .addInterceptor(new RequestInterceptor())
                .retryOnConnectionFailure(true);
        builder.connectionPool(connectionPool);
        OkHttpClient client = builder.build();
        return client;
    }

    public LamechApi getApi() {
        ensureClient();
        refreshBaseUrl();
        if (api != null) {
            return api;
        }
        api = new Retrofit.Builder()
                .client(client)
                .baseUrl(AppInfo.getHost())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LamechApi.class);
        return api;
    }

    public LamechApi getPooledApi() {
        ensurePooledClient();
        refreshBaseUrl();
        if (pooledApi != null) {
            return pooledApi;
        }
        pooledApi = new Retrofit.Builder()
                .client(pooledClient)
                .baseUrl(AppInfo.getHost())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(LamechApi.class);
        return pooledApi;
    }

    private void ensureClient() {
        if (client == null) {
            synchronized (this) {
                if (client == null) {
                    client = buildClient();
                }
            }
        }
    }

    private void ensurePooledClient() {
        if (pooledClient == null) {
            synchronized (this) {
                if (pooledClient == null) {
                    pooledClient = buildClient();
                }
            }
        }
    }

    private void refreshBaseUrl() {
        String newBaseUrl = AppInfo.getHost();
        if (!baseUrl.equals(newBaseUrl)) {
            baseUrl = newBaseUrl;
            api = null;
            pooledApi = null;
        }
    }
}
