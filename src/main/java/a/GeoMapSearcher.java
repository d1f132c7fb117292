package a;

import com.galnovan.model.GeoMap;
import com.galnovan.model.GeoMapVisitor;
import com.galnovan.vo.MapExtent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The part that RectGeoMapSearcher and CoordGeoMapSearcher share: keeps each visited map whose
 * extent holds the whole target, edges included.
 */
abstract class GeoMapSearcher implements GeoMapVisitor
{
  private MapExtent target;
  private List found = new ArrayList();

  /** Sets what is searched and forgets the matches of the previous search. */
  void search(MapExtent target)
  {
    this.target = target;
    found.clear();
  }

  public void visit(GeoMap map)
  {
    MapExtent ext = map.getExtent();
    if (ext.getMinX() <= target.getMinX() && target.getMaxX() <= ext.getMaxX()
        && ext.getMinY() <= target.getMinY() && target.getMaxY() <= ext.getMaxY()) {
      found.add(map);
    }
  }

  /** The first map kept, or null. */
  public GeoMap getGeoMap()
  {
    return found.isEmpty() ? null : (GeoMap)found.get(0);
  }

  /** The first map kept of this layer, or null. */
  public GeoMap getGeoMap(String layer)
  {
    for (Iterator it = found.iterator(); it.hasNext();) {
      GeoMap map = (GeoMap)it.next();
      if (map.getLayer().equals(layer)) {
        return map;
      }
    }
    return null;
  }
}
