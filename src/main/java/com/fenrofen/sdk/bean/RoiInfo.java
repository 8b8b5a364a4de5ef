package com.fenrofen.sdk.bean;

/**
 * A region of interest on the picture; the detection-area grid gives it as enable (1 on), its
 * width and height in cells and the cells' bitmap in hex.
 */
public class RoiInfo implements java.io.Serializable {
    private static final long serialVersionUID = 1L;
    private int x;
    private int y;
    private int width;
    private int height;
    private int enable;
    private String bitmap;

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getEnable() {
        return enable;
    }

    public void setEnable(int enable) {
        this.enable = enable;
    }

    public String getBitmap() {
        return bitmap;
    }

    public void setBitmap(String bitmap) {
        this.bitmap = bitmap;
    }
}
