/*
 * A point set only at construction; coordinate searches turn it into a zero-size extent.
 */
package com.galnovan.vo;

public class Coord
{
  private double x;
  private double y;

  public Coord(double x, double y)
  {
    this.x = x;
    this.y = y;
  }

  public double getX()
  {
    return x;
  }

  public double getY()
  {
    return y;
  }
}
