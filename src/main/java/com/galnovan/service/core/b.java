package com.galnovan.service.core;

/** The one entry to the map data that the searches share. */
public class b
{
  private static b instance = new b();
  private GeoMapStore store = new GeoMapStore();

  public static b b()
  {
    return instance;
  }

  public GeoMapStore void_()
  {
    return store;
  }
}
