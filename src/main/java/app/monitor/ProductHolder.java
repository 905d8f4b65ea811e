package app.monitor;

import com.gbmx.aw.bean.Product;

public class ProductHolder {
    private static ProductHolder instance;

    private ProductHolder(){}

    public static ProductHolder getInstance(){
        if (instance == null){
            synchronized (ProductHolder.class){
                if (instance == null)
                    instance = new ProductHolder();
            }
        }
        return instance;
    }

    private Product product;
    private String productId;

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductId() {
        return productId;
    }
}
