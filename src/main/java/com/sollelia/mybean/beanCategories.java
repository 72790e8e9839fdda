package com.sollelia.mybean;

/**
 * A category name with its picture resource.
 */
public class beanCategories {
    private String name;
    private int image;

    public beanCategories(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
