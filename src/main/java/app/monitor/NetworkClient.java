/*
 * Hands out one Retrofit instance with Gson conversion and RxJava 2 call adapters, rebuilt
 * whenever bbase's server URL differs from the one it was built with.
 */
package app.monitor;

import com.daltedex.business.bbase;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client of the user API, at the server address of bbase's config.
 */
public final class NetworkClient {
    public static final NetworkClient INSTANCE = new NetworkClient();

    private Retrofit retrofit;
    private String baseUrl;

    private NetworkClient() {
    }

    /**
     * Synchronized so that retrofit and baseUrl always change together: if the URL goes from A to
     * B, the next call builds a new instance and later calls with B reuse it.
     */
    public synchronized Retrofit getRetrofit() {
        String url = bbase.getServerUrl();
        if (retrofit == null || !url.equals(baseUrl)) {
            // Retrofit's builder rejects a base URL whose path does not end in a slash.
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
            baseUrl = url;
        }
        return retrofit;
    }
}
