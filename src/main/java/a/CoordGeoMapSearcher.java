package a;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

/** Searches the maps that cover a coordinate. */
public class CoordGeoMapSearcher extends GeoMapSearcher
{
  public void a(Coord coord)
  {
    search(new MapExtent(coord.getX(), coord.getY(), coord.getX(), coord.getY()));
  }
}
