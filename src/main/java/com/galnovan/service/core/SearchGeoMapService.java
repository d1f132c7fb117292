package com.galnovan.service.core;

import com.galnovan.model.GeoMap;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

/** Finds the map sheet that covers a coordinate or a rectangle, in any layer or in one named layer. */
public interface SearchGeoMapService
{
  GeoMap findGeoMapByCoord(Coord coord);

  GeoMap findGeoMapByCoord(String layer, Coord coord);

  GeoMap findGeoMapByRect(MapExtent extent);

  GeoMap findGeoMapByRect(String layer, MapExtent extent);
}
