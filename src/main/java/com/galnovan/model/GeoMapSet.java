package com.galnovan.model;

import java.util.Iterator;
import java.util.List;

/** The map sheets, in the order they were read. */
public class GeoMapSet
{
  private List maps;

  public GeoMapSet(List maps)
  {
    this.maps = maps;
  }

  public void accept(GeoMapVisitor visitor)
  {
    for (Iterator it = maps.iterator(); it.hasNext();) {
      visitor.visit((GeoMap)it.next());
    }
  }
}
