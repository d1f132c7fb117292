package com.galnovan.service.core;

/** The one entry to the map data that the searches share. */
public class ServiceLocator
{
  private static ServiceLocator instance = new ServiceLocator();
  private GeoMapStore store = new GeoMapStore();

  public static ServiceLocator getInstance()
  {
    return instance;
  }

  public GeoMapStore getGeoMapStore()
  {
    return store;
  }
}
