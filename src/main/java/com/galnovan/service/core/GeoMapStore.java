/*
 * Reads the map sheets once from a classpath CSV into the GeoMapSet that the searches visit.
 * ServiceLocator builds its single store when that class loads. The sheets keep their file order,
 * so a search's first match is the earliest covering line.
 */
package com.galnovan.service.core;

import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapSet;
import com.galnovan.vo.MapExtent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/** Holds the map set, read once from /geomaps.csv on the classpath: name,layer,minX,minY,maxX,maxY a line. */
public class GeoMapStore
{
  private GeoMapSet geoMapSet;

  GeoMapStore()
  {
    List maps = new ArrayList();
    try (BufferedReader reader = new BufferedReader(new InputStreamReader(
        GeoMapStore.class.getResourceAsStream("/geomaps.csv"), "UTF-8"))) {
      String line;
      while ((line = reader.readLine()) != null) {
        if (line.trim().length() == 0)
          continue;
        // Trimming and this split pattern allow spaces around commas: "A , w, 0, 0, 5, 5" gives
        // six clean fields.
        String[] p = line.trim().split("\\s*,\\s*");
        maps.add(new GeoMap(p[0], p[1], new MapExtent(Double.parseDouble(p[2]),
            Double.parseDouble(p[3]), Double.parseDouble(p[4]), Double.parseDouble(p[5]))));
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    geoMapSet = new GeoMapSet(maps);
  }

  public GeoMapSet getGeoMapSet()
  {
    return geoMapSet;
  }
}
