package com.sollelia.mybean;

/**
 * A home list entry: a name with its picture resource.
 */
public class HomeListModel {
    private String name;
    private int image;

    public HomeListModel(String name, int image) {
        this.name = name;
        this.image = image;
    }
}
