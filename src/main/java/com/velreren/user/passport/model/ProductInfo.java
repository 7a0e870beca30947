/*
 * Response envelope with code and message around one Product, exposed through setData and
 * getProduct.
 */
package com.velreren.user.passport.model;

public class ProductInfo {
    public String code = null;
    
    public Product data = null;
    
    public String msg = null;
    
    public void setData(Product r){
        data = r;
    }
    
    public Product getProduct(){
        return data;
    }

}
