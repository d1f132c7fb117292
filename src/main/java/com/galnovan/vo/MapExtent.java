/*
 * A rectangle given by its lower and upper corners; the searches test containment against these
 * bounds, edges included.
 */
package com.galnovan.vo;

public class MapExtent
{
  private double minX;
  private double minY;
  private double maxX;
  private double maxY;

  public MapExtent(double minX, double minY, double maxX, double maxY)
  {
    this.minX = minX;
    this.minY = minY;
    this.maxX = maxX;
    this.maxY = maxY;
  }

  public double getMinX()
  {
    return minX;
  }

  public double getMinY()
  {
    return minY;
  }

  public double getMaxX()
  {
    return maxX;
  }

  public double getMaxY()
  {
    return maxY;
  }

  public String toString()
  {
    // Prints both corners as doubles, e.g. (0.0, 0.0) - (5.0, 5.0).
    return "(" + minX + ", " + minY + ") - (" + maxX + ", " + maxY + ")";
  }
}
