package com.renrelia.smartcommunity.pojo;

/** A product of the Life tab (GETINCOGOODS): name, page URL and image. */
public class LifeShangping {
    private String name, productUrl, productImg;

    public LifeShangping(String name, String productUrl, String productImg) {
        this.name = name;
        this.productUrl = productUrl;
        this.productImg = productImg;
    }

    public String getName() {
        return name;
    }

    public String getProductUrl() {
        return productUrl;
    }

    /** The product image URL. */
    public String getImg() {
        return productImg;
    }
}
