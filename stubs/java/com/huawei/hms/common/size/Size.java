/*
 * Stand-in for HMS's Size (HMS is not served by any registry): written for this project, a width
 * and height in pixels.
 */
package com.huawei.hms.common.size;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
