package a;

import com.galnovan.vo.MapExtent;

/** Searches the maps that cover a whole rectangle. */
public class RectGeoMapSearcher extends GeoMapSearcher
{
  public void a(MapExtent extent)
  {
    search(extent);
  }
}
