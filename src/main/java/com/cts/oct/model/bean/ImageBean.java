/*
 * Holds one image URL, read through its getter; there is no setter.
 */
package com.cts.oct.model.bean;

/**
 * Uploaded image: the URL the server stored it under.
 */
public class ImageBean {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }
}
