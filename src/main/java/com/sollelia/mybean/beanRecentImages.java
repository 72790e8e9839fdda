/*
 * Immutable Serializable holder for one image string, so instances can go through Java
 * serialization.
 */
package com.sollelia.mybean;

import java.io.Serializable;

public class beanRecentImages implements Serializable {
    private final String image;

    public beanRecentImages(String image) {
        this.image = image;
    }

    public String getImage()
    {
        return this.image;
    }
}
