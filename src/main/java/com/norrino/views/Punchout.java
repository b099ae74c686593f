package com.norrino.views;

/**
 * A hole that {@link HaCoachMark} cuts into its overlay: a rectangle, or a circle within it, at a
 * position in window coordinates.
 */
public class Punchout {
    private int xAxis;
    private int yAxis;
    private int width;
    private int height;
    private boolean circle;

    public int getxAxis() {
        return xAxis;
    }

    public void setxAxis(int xAxis) {
        this.xAxis = xAxis;
    }

    public int getyAxis() {
        return yAxis;
    }

    public void setyAxis(int yAxis) {
        this.yAxis = yAxis;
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

    public boolean isCircle() {
        return circle;
    }

    public void setCircle(boolean circle) {
        this.circle = circle;
    }
}
