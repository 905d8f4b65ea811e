package app.monitor;

import com.gbmx.aw.bean.Product;

public interface ProductListener {
    void onProductLoaded(Product product);
}
