/*
 * Checks the four finds against the sheet names and layers of the shipped geomaps.csv, through one
 * service instance.
 */
package a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import org.junit.Test;

/** The four finds of SearchGeoMapServiceImpl, created as GeoMapSearchServiceMBean.createService() does, on the shipped geomaps.csv. */
public class SearchGeoMapServiceImplTest
{
  private SearchGeoMapServiceImpl service = new SearchGeoMapServiceImpl();

  @Test
  public void findsByCoord()
  {
    // (2,2) lies in both South-West and Whole; the find without a layer gives South-West as the
    // first covering sheet, while the overview layer gives Whole.
    assertEquals("South-West", service.findGeoMapByCoord(new Coord(2, 2)).getName());
    assertEquals("Whole", service.findGeoMapByCoord("overview", new Coord(2, 2)).getName());
  }

  @Test
  public void findsByRectWithEdgesIncluded()
  {
    assertEquals("Whole", service.findGeoMapByRect(new MapExtent(1, 1, 9, 9)).getName());
    // A rectangle reaching 10,10 still matches, because containment compares each bound with <=.
    assertEquals("North-East", service.findGeoMapByRect("quarter", new MapExtent(5, 5, 10, 10)).getName());
  }

  @Test
  public void givesNullWhenNothingCovers()
  {
    assertNull(service.findGeoMapByCoord(new Coord(20, 2)));
    assertNull(service.findGeoMapByRect(new MapExtent(-1, 1, 2, 2)));
    // This rectangle fits no quarter sheet, so the result is null even though a sheet of another
    // layer covers it.
    assertNull(service.findGeoMapByRect("quarter", new MapExtent(1, 1, 9, 9)));
    assertNull(service.findGeoMapByCoord("roads", new Coord(2, 2)));
  }

  @Test
  public void secondSearchOnSameThreadGivesItsOwnMap()
  {
    service.findGeoMapByCoord(new Coord(2, 2));
    // Each find primes the reused per-thread searcher afresh, so the earlier match at (2,2) does
    // not carry into this result.
    assertEquals("North-East", service.findGeoMapByCoord(new Coord(8, 8)).getName());
    service.findGeoMapByRect(new MapExtent(1, 1, 9, 9));
    assertEquals("South-East", service.findGeoMapByRect(new MapExtent(6, 1, 9, 4)).getName());
  }
}
