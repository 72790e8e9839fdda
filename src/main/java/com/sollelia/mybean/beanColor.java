/*
 * Immutable holder for one int colour, fixed when it is constructed.
 */
package com.sollelia.mybean;

public class beanColor {
    private final int color;

    public beanColor(int color) {
        this.color = color;
    }

    public int getColor()
    {
        return this.color;
    }
}
