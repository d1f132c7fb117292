package com.galnovan.model;

import com.galnovan.vo.MapExtent;

/** A map sheet: its name, the layer it belongs to and the extent it covers. */
public class GeoMap
{
  private String name;
  private String layer;
  private MapExtent extent;

  public GeoMap(String name, String layer, MapExtent extent)
  {
    this.name = name;
    this.layer = layer;
    this.extent = extent;
  }

  public String getName()
  {
    return name;
  }

  public String getLayer()
  {
    return layer;
  }

  public MapExtent getExtent()
  {
    return extent;
  }
}
