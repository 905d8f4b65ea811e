package app.monitor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.gbmx.aw.bean.Product;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

// 用于加载和管理产品的类
public class ProductLoader {
    private static final String storageKey = StringDecoder.decode("");
    // HTTP客户端实例
    private static OkHttpClient httpClient = new OkHttpClient();

    // 存储产品加载监听器的列表
    private static CopyOnWriteArrayList<ProductListener> callbacks = new CopyOnWriteArrayList<>();
    // 执行异步任务的线程池
    private static ExecutorService executor = Executors.newCachedThreadPool();

    // 分发产品到listener中
    private static void dispatchProduct(Product product) {
        ProductHolder.getInstance().setProduct(product);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (ProductListener callback : callbacks) {
                    if (callback != null) {
                        callback.onProductLoaded(ProductHolder.getInstance().getProduct());
                    }
                }
                callbacks.clear();
            }
        });
    }

    public static boolean hasProduct() {
        return ProductHolder.getInstance().getProduct() != null;
    }

    // 加载产品
    public static void loadProduct(final Context context) {
        String segmentId = AppUtils.readStoredText(context);
        if (!TextUtils.isEmpty(segmentId)) {
            ProductHolder.getInstance().setProductId(segmentId);
            Product product;
            try {
                product = new Gson().fromJson(segmentId, Product.class);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                product = null;
            }
            dispatchProduct(product);
        }
    }

    // 添加产品加载监听器
    public static void addCallback(ProductListener callback) {
        if (callback == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        if (ProductHolder.getInstance().getProduct() != null) {
            callback.onProductLoaded(ProductHolder.getInstance().getProduct());
        } else {
            callbacks.add(callback);
        }
    }


    public static void removeCallback(ProductListener callback) {
        callbacks.remove(callback);
    }

}
