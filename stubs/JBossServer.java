// Stand-in for the JBoss application server, which is on no registry: it only creates the MBean,
// runs its life cycle as JBoss's ServiceController does and makes the one search its arguments name.

import com.galnovan.model.GeoMap;
import com.galnovan.server.core.jmx.GeoMapSearchServiceMBean;
import com.galnovan.vo.Coord;
import com.galnovan.vo.MapExtent;

import org.apache.log4j.BasicConfigurator;

public class JBossServer
{
  public static void main(String[] args) throws Exception
  {
    boolean coord = args.length == 3 || args.length == 4;
    boolean rect = args.length == 5 || args.length == 6;
    if (!(coord && args[0].equals("coord") || rect && args[0].equals("rect"))) {
      System.out.println("usage: coord X Y [LAYER] | rect MINX MINY MAXX MAXY [LAYER]");
      return;
    }
    BasicConfigurator.configure();
    GeoMapSearchServiceMBean service = new GeoMapSearchServiceMBean();
    service.create();
    service.start();
    double[] v = new double[4];
    for (int i = 1; i < (coord ? 3 : 5); i++) {
      v[i - 1] = Double.parseDouble(args[i]);
    }
    String layer = args.length % 2 == 0 ? args[args.length - 1] : null;
    GeoMap map;
    if (coord) {
      Coord c = new Coord(v[0], v[1]);
      map = layer == null ? service.findGeoMapByCoord(c) : service.findGeoMapByCoord(layer, c);
    } else {
      MapExtent r = new MapExtent(v[0], v[1], v[2], v[3]);
      map = layer == null ? service.findGeoMapByRect(r) : service.findGeoMapByRect(layer, r);
    }
    System.out.println(map == null ? "no map covers it" + (layer == null ? "" : " in layer " + layer)
        : map.getName() + ", layer " + map.getLayer() + ", extent " + map.getExtent());
    service.stop();
    service.destroy();
  }
}
