/*
 * Answers map lookups by rectangle or by coordinate, optionally for a named layer. Each find
 * method takes this thread's searcher of the right kind, creating and storing it on first use. It
 * loads the query into the searcher with a, hands the searcher to the map set from
 * ServiceLocator's store through accept, and then reads the match back from that same searcher.
 * Because the searchers live in ThreadLocal fields, threads never share one, but every call on a
 * thread reuses the same instance.
 */
package a;

import com.galnovan.model.GeoMap;
import com.galnovan.service.core.SearchGeoMapService;
import com.galnovan.service.core.ServiceLocator;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import org.jboss.logging.Logger;

public class SearchGeoMapServiceImpl implements SearchGeoMapService
{
  /**
   * One CoordGeoMapSearcher per thread; the raw ThreadLocal type means each get needs a cast.
   */
  private static ThreadLocal coordSearchHolder = new ThreadLocal();
  
  /**
   * One RectGeoMapSearcher per thread, used by both rectangle lookups.
   */
  private static ThreadLocal extentSearchHolder = new ThreadLocal();
  private static Logger logger = Logger.getLogger(SearchGeoMapServiceImpl.class);
  
  /**
   * Always returns null; no adapters are offered.
   */
  public Object getAdapter(Class clazz)
  {
    return null;
  }
  
  public GeoMap findGeoMapByRect(MapExtent extent)
  {
    RectGeoMapSearcher searcher = 
      (RectGeoMapSearcher)extentSearchHolder.get();
    if (searcher == null) {
      searcher = 
        new RectGeoMapSearcher();
      extentSearchHolder.set(searcher);
    }
    // The new extent must be loaded before accept runs, since the reused searcher still holds this
    // thread's previous query.
    searcher.a(extent);
    ServiceLocator.getInstance().getGeoMapStore().getGeoMapSet().accept(searcher);
    
    // The holder returns the same instance as searcher on this thread, so this reads the result
    // that accept just produced.
    return ((RectGeoMapSearcher)extentSearchHolder.get()).getGeoMap();
  }
  
  public GeoMap findGeoMapByRect(String layer, MapExtent extent)
  {
    RectGeoMapSearcher searcher = 
      (RectGeoMapSearcher)extentSearchHolder.get();
    if (searcher == null) {
      searcher = 
        new RectGeoMapSearcher();
      extentSearchHolder.set(searcher);
    }
    searcher.a(extent);
    ServiceLocator.getInstance().getGeoMapStore().getGeoMapSet().accept(searcher);
    
    // The whole set is visited exactly as in the unlayered lookup; the layer only selects what is
    // read back from the searcher.
    return ((RectGeoMapSearcher)extentSearchHolder.get()).getGeoMap(layer);
  }
  
  public GeoMap findGeoMapByCoord(Coord coord) {
    CoordGeoMapSearcher searcher = 
      (CoordGeoMapSearcher)coordSearchHolder.get();
    if (searcher == null) {
      searcher = 
        new CoordGeoMapSearcher();
      coordSearchHolder.set(searcher);
    }
    // As with rectangles, the coordinate must be loaded before the visit because the searcher is
    // reused.
    searcher.a(coord);
    ServiceLocator.getInstance().getGeoMapStore().getGeoMapSet().accept(searcher);
    
    return ((CoordGeoMapSearcher)coordSearchHolder.get()).getGeoMap();
  }
  
  public GeoMap findGeoMapByCoord(String layer, Coord coord) {
    CoordGeoMapSearcher searcher = 
      (CoordGeoMapSearcher)coordSearchHolder.get();
    if (searcher == null) {
      searcher = 
        new CoordGeoMapSearcher();
      coordSearchHolder.set(searcher);
    }
    searcher.a(coord);
    ServiceLocator.getInstance().getGeoMapStore().getGeoMapSet().accept(searcher);
    
    return ((CoordGeoMapSearcher)coordSearchHolder.get()).getGeoMap(layer);
  }
}
